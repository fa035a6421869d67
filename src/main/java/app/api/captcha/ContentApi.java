/*
 * Groups content requests as asynchronous calls on the CloudBlobRequest singleton: person info,
 * groups, labels, login settings, votes, paged content lists, ads, version check, and interest and
 * section updates. Most methods send query Params or a JSON body and forward whatever string
 * arrives, on success or failure, to the single onResult of the nested ResultCallback.
 * getLoginSetting differs: it parses the reply, caches a SettingEntity locally through FileUtils,
 * and calls back only when the server code is 0. The posting methods build their JSON arrays from
 * entity lists in list order.
 */
package app.api.captcha;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.InterestEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.common.FileUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import java.util.List;

/**
 * 内容相关API
 */
public class ContentApi {
    public static ContentApi instance;
    public Context appContext;

    /**
     * Stores the passed context as is, not the application context as AccountApi does. The first
     * one given to getInstance is kept for every later call.
     */
    public ContentApi(Context context) {
        this.appContext = context;
    }

    public static ContentApi getInstance(Context context) {
        if (instance == null) {
            instance = new ContentApi(context);
        }
        return instance;
    }

    /**
     * The same method gets the success body and the failure string, so callers must parse the
     * content to tell them apart.
     */
    public interface ResultCallback {
        void onResult(String s);
    }

    public void getPersonInfo(final ResultCallback callback) {
        Params params = new Params();
        // Empty Params, so the GET carries no query fields of its own.
        CloudBlobRequest.getInstance().getData("/peony/v1/system/person", params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 获取分组内容
     *
     * @param callback
     */
    public void getGroups(final ResultCallback callback) {
        Params params = new Params();
        // new_version is sent as the boolean true on every call.
        params.put("new_version", true);
        CloudBlobRequest.getInstance().getData("/peony/v1/group", params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 获取我的标签
     *
     * @param callback
     */
    public void getLabels(final ResultCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/peony/v1/label", params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * The callback is never invoked on failure or on a non-zero code, so a caller waiting on it
     * hears nothing in those cases. A null callback is tolerated on the success path.
     */
    public void getLoginSetting(final ResultCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/peony/v1/system/loginsetting", params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                // 解析返回的结果
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getIntValue("code") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    SettingEntity setting = SettingEntity.createSettingEntityFromJson(data);
                    // The parsed setting is handed to FileUtils under the key login_setting_cache
                    // before the callback runs.
                    FileUtils.saveDataToLocate(appContext, "login_setting_cache", setting);
                    if (null != callback) {
                        callback.onResult(s);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * 投票
     *
     * @param voteId
     * @param itemId
     * @param callback
     */
    public void vote(String voteId, String itemId, final ResultCallback callback) {
        Params params = new Params();
        params.put("item_id", itemId);
        // This POSTs form Params with item_id, with the vote id placed in the path itself.
        // getVotes reads the same path with GET.
        CloudBlobRequest.getInstance().postData("/yucca/open/v1/votes/" + voteId, params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 获取分组内容
     *
     * @param isGuzzleApi
     * @param groupId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getContents(boolean isGuzzleApi, String groupId, int pageIndex, int pageSize, final ResultCallback callback) {
        Params params = new Params();
        params.put("gid", groupId);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        String subPath = "/peony/v1/content";
        // isGuzzleApi only switches the path prefix from peony to guzzle; gid, pageindex and
        // pagesize are the same either way.
        if (isGuzzleApi) {
            subPath = "/guzzle/v1/content";
        }
        CloudBlobRequest.getInstance().getData(subPath, params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * @param gid       栏目分组Id
     * @param catalogId
     * @param groupType
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getContentsByCatalog(String gid, String catalogId, String groupType, int pageIndex, int pageSize, final ResultCallback callback) {
        Params params = new Params();
        params.put("gid", gid);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("catalog_id", catalogId);
        params.put("group_type", groupType);
        // batch_size is fixed at 10 whatever pageSize is. Example: pageSize 20 sends pagesize=20
        // and batch_size=10. The guzzle content path is used unconditionally, unlike getContents.
        params.put("batch_size",10);
        String subPath = "/guzzle/v1/content";
        CloudBlobRequest.getInstance().getData(subPath, params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 获取广告内容
     *
     * @param w
     * @param h
     * @param callback
     */
    public void getAds(int w, int h, final ResultCallback callback) {
        Params params = new Params();
        // Width and height go out unchanged as the query values w and h.
        params.put("w", w);
        params.put("h", h);
        CloudBlobRequest.getInstance().getData("/peony/v1/ad", params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 检测应用版本
     *
     * @param version
     * @param callback
     */
    public void checkVersion(int version, final ResultCallback callback) {
        Params params = new Params();
        // platform is fixed to "android", and version is the integer passed in. For example, 42
        // gives version=42.
        params.put("platform", "android");
        params.put("version", version);
        CloudBlobRequest.getInstance().getData("/peony/v1/system/version", params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 设置我的关注,内容推荐
     *
     * @param interestsEntities  我的关注
     * @param recommendEntities 内容推荐
     * @param callback
     */
    public void updateInterests(List<InterestEntity> interestsEntities, List<InterestEntity> recommendEntities,
                                final ResultCallback callback) {
        // Both lists must be non-null, since size() is called on each. An empty list yields an
        // empty JSON array.
        JSONObject jsonObject = new JSONObject();
        JSONArray intersts = new JSONArray();
        JSONArray introduces = new JSONArray();
        for (int i = 0; i < interestsEntities.size(); i++) {
            // Only each entity's label is sent, in list order, under the keys intersts and
            // introduces.
            intersts.add(interestsEntities.get(i).label);
        }
        for (int i = 0; i < recommendEntities.size(); i++) {
            introduces.add(recommendEntities.get(i).label);
        }
        jsonObject.put("intersts", intersts);
        jsonObject.put("introduces", introduces);
        String json = jsonObject.toJSONString();
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/label", json, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 栏目排序
     *
     * @param sectionEntities 栏目列表
     * @param callback
     */
    public void sortSections(List<MenuEntity> sectionEntities, final ResultCallback callback) {
        // Sends only each MenuEntity's id, in list order, which is the ordering the request
        // conveys. Example: ids a, b, c give {"sections":["a","b","c"]}.
        JSONArray sections = new JSONArray();
        for (int i = 0; i < sectionEntities.size(); i++) {
            sections.add(sectionEntities.get(i).id);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sections", sections);
        String json = jsonObject.toJSONString();
        CloudBlobRequest.getInstance().postJsonData("/peony/v1/section/sort", json, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }

    /**
     * 获取投票
     *
     * @param voteId
     * @param callback
     */
    public void getVotes(String voteId, ResultCallback callback) {
        // Same path as vote, read with GET and no parameters.
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/yucca/open/v1/votes/" + voteId, params, String.class, new CallbackSubscriber<String>(appContext) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(s);
            }
        });
    }
}
