/*
 * Client for the media-platform endpoints: media accounts with their categories, catalogs and
 * info, content lookup and search, collecting, starring, following, reporting, video creation and
 * update, statistics, popup cancellation and post deletion. Each method builds either a Params set
 * for GET or a fastjson JSONObject serialised to a string for POST. It sends that through the
 * cloud request client with a CallbackSubscriber bound to the stored context and passes the
 * response or the failure text to MediaCallback.onResult. Collect, star and follow also read a
 * successful response's code and, when it is 0, post an EventBus event carrying the id and the new
 * state.
 */
package app.api.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.event.AttentionEvent;
import com.drabetro.client.event.CollectEvent;
import com.drabetro.client.event.LikeEvent;
import com.drabetro.common.LogUtil;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;
import org.greenrobot.eventbus.EventBus;

public class MediaPlatformApi {
    /**
     * Log tag used by updateVideo.
     */
    public static final String TAG = "c";
    public static MediaPlatformApi instance;
    public Context context;

    public MediaPlatformApi(Context context) {
        this.context = context;
    }

    /**
     * Lazily cached; the first caller's context is kept for all later requests.
     */
    public static MediaPlatformApi getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlatformApi(context);
        }
        return instance;
    }

    /**
     * Pages through the category list with pageindex and pagesize.
     */
    public void getCategories(int pageIndex, int pageSize, final MediaCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/categorys", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * type, page and pageSize are always sent. The category goes out under the name catalog and
     * only when non-empty, so null or "" leaves that parameter off the request.
     */
    public void getMediaList(int type, String category, int page, int pageSize, final MediaCallback callback) {
        Params params = new Params();
        params.put("type", type);
        params.put("pageindex", page);
        params.put("pagesize", pageSize);
        if (!TextUtils.isEmpty(category)) {
            params.put("catalog", category);
        }
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * 获取媒体号分组列表
     */
    public void getCatalogs(int pageIndex, int pageSize, final MediaCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/catalog", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * media_id is appended to the info path, and the paging parameters go with it.
     */
    public void getMediaInfo(String media_id, int pageIndex, int pageSize, final MediaCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/info/" + media_id, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * favor true sends type add and false sends del, with the content id as cid; guzzle picks the
     * /guzzle or /peony path. The serialised body and contentId are both handed to postData.
     */
    public void setCollection(final boolean guzzle, final boolean favor, final String contentId, final MediaCallback callback) {
        JSONObject params = new JSONObject();
        if (favor) {
            params.put("type", "add");
        } else {
            params.put("type", "del");
        }
        params.put("cid", contentId);
        String url = guzzle ? "/guzzle/v1/collection" : "/peony/v1/collection";
        CloudBlobRequest.getInstance().postData(url, params.toJSONString(), contentId, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                // This runs before the caller's callback, so a successful collect posts its
                // CollectEvent first. If parsing the result throws, the callback is not reached.
                handleCollectResult(favor, contentId, guzzle, _result);
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * now selects star value 1 when true or 2 when false. forComment selects type 2 with
     * comment_id, otherwise type 1 with media_id. The body is posted as JSON to the /guzzle or
     * /peony star path.
     */
    public void setStar(final boolean guzzle, final boolean now, final boolean forComment, final String id, final MediaCallback callback) {
        JSONObject json = new JSONObject();
        if (now) {
            json.put("star", 1);
        } else {
            json.put("star", 2);
        }
        if (forComment) {
            json.put("type", 2);
            json.put("comment_id", id);
        } else {
            json.put("type", 1);
            json.put("media_id", id);
        }
        String url = guzzle ? "/guzzle/v1/star" : "/peony/v1/star";
        CloudBlobRequest.getInstance().postJsonData(url, json.toJSONString(), String.class, new CallbackSubscriber<String>(context) {

            @Override
            public void onSuccess(String _result) {
                // Only non-comment stars post a LikeEvent; comment stars just return the response.
                if (!forComment) {
                    handleLikeResult(now, id, guzzle, _result);
                }
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * Always uses the /guzzle content path with no parameters.
     */
    public void getContent(String contentId, final MediaCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/guzzle/v1/content/" + contentId, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * reportId and reportType go in the JSON body, and guzzle chooses the system/report path
     * prefix.
     */
    public void reportContent(boolean guzzle, int reportType, String reportId, final MediaCallback callback) {
        JSONObject json = new JSONObject();
        json.put("report_id", reportId);
        json.put("report_type", reportType);
        CloudBlobRequest.getInstance().postJsonData(guzzle ? "/guzzle/v1/system/report" : "/peony/v1/system/report", json.toJSONString(), String.class, new CallbackSubscriber<String>(context) {

            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * followState is sent as type, and mediaId is passed to postData separately from the body. On
     * success, handleAttentionResult runs before the caller's callback.
     */
    public void follow(final int followState, final String mediaId, final MediaCallback callback) {
        JSONObject json = new JSONObject();
        json.put("type", followState);
        CloudBlobRequest.getInstance().postData("/guzzle/v1/mp/follow", json.toJSONString(), mediaId, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                handleAttentionResult(followState, mediaId, _result);
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * Same endpoint as getMediaList, but only type is sent, with no paging or category.
     */
    public void getMediaByType(int type, final MediaCallback callback) {
        Params params = new Params();
        params.put("type", type);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * post_id is sent only when the entity has a non-empty one, which lets the same call carry an
     * existing post id. series is always svideo, and the other fields are copied from the entity
     * as they are.
     */
    public void createVideo(BlogReleaseEntity entity, final MediaCallback callback) {
        JSONObject params = new JSONObject();
        if (!TextUtils.isEmpty(entity.postId)) {
            params.put("post_id", entity.postId);
        }
        params.put("title", entity.title);
        params.put("topic_id", entity.topicIds);
        params.put("category_id", entity.categoryId);
        params.put("contents", entity.contents);
        params.put("series", "svideo");
        // origin, duration, scale and orientation keep whatever types the entity fields hold.
        params.put("origin", entity.isOrigin);
        params.put("object_key", entity.videoUrl);
        params.put("thumbnail", entity.thumbnail);
        params.put("duration", entity.duration);
        params.put("scale", entity.scale);
        params.put("orientation", entity.orientation);
        // Posted as a JSON string to the guzzle create path; the response reaches the callback
        // unchanged.
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/video/create", params.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * Sends only title, post_id, contents and thumbnail, and logs the body first. The callback may
     * be null, in which case the result is dropped.
     */
    public void updateVideo(BlogReleaseEntity entity, final MediaCallback callback) {
        JSONObject params = new JSONObject();
        params.put("title", entity.title);
        params.put("post_id", entity.postId);
        params.put("contents", entity.contents);
        params.put("thumbnail", entity.thumbnail);
        LogUtil.e(TAG, params.toJSONString());
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/video/update", params.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                if (callback != null) {
                    callback.onResult(_result);
                }
            }

            @Override
            public void onFailure(String _errorInfo) {
                if (callback != null) {
                    callback.onResult(_errorInfo);
                }
            }
        });
    }

    /**
     * 上报统计，忽略结果
     */
    public void sendStats(String id) {
        Params params = new Params();
        // Both outcomes are ignored, but CallbackSubscriber still shows its no-network toast in
        // onStart.
        CloudBlobRequest.getInstance().getData("/guzzle/v1/stats/" + id, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(String _errorInfo) {

            }
        });
    }

    /**
     * Lists content on /guzzle/v1/mp/content filtered by status, paged with pageindex and
     * pagesize.
     */
    public void getContentByStatus(String status, int pageIndex, int pageSize, final MediaCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("status", status);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/content", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * Same endpoint as getContentByStatus with keyword, order and asc added; all six are put into
     * Params whatever their values.
     */
    public void searchContents(String status, int pageIndex, int pageSize, String keyword, String order, boolean asc, final MediaCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("status", status);
        params.put("keyword", keyword);
        params.put("order", order);
        params.put("asc", asc);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/content", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * Posts an empty JSON object, "{}", to the cancel path for the id; a null callback is
     * tolerated.
     */
    public void cancelPopupResult(String id, final MediaCallback callback) {
        JSONObject params = new JSONObject();
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/popupresult/cancel/" + id, params.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                if (callback != null) {
                    callback.onResult(_result);
                }
            }

            @Override
            public void onFailure(String _errorInfo) {
                if (callback != null) {
                    callback.onResult(_errorInfo);
                }
            }
        });
    }

    /**
     * 删除内容
     */
    public void deletePost(String id, final MediaCallback callback) {
        // The id is sent as post_id in the body, not in the path.
        JSONObject params = new JSONObject();
        params.put("post_id", id);
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/mp/content/delete", params.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String _result) {
                callback.onResult(_result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * Only guzzle requests post a CollectEvent carrying the id and the favor state.
     */
    public final void handleCollectResult(boolean favor, String id, boolean guzzle, String jsonString) {
        if (!guzzle) {
            return;
        }
        // fastjson's getIntValue yields 0 when code is absent, so such a response also counts as
        // success. JSON.parseObject throws on a body that is not valid JSON, and this runs inside
        // onSuccess.
        int code = JSON.parseObject(jsonString).getIntValue("code");
        if (code == 0) {
            EventBus.getDefault().post(new CollectEvent(id, favor));
        }
    }

    /**
     * Unlike the collect and like handlers, this runs for every follow, and follow always uses the
     * guzzle path. The event's flag is true only when followState is 0, e.g. 0 gives true and 1
     * gives false.
     */
    public final void handleAttentionResult(int followState, String accountId, String jsonString) {
        int code = JSON.parseObject(jsonString).getIntValue("code");
        if (code == 0) {
            EventBus.getDefault().post(new AttentionEvent(accountId, followState == 0));
        }
    }

    /**
     * Mirrors handleCollectResult but posts a LikeEvent; it is skipped for the peony path.
     */
    public final void handleLikeResult(boolean favor, String id, boolean guzzle, String jsonString) {
        if (!guzzle) {
            return;
        }
        // Uses the same code check as the collect handler, with the same result when code is
        // absent.
        int code = JSON.parseObject(jsonString).getIntValue("code");
        if (code == 0) {
            EventBus.getDefault().post(new LikeEvent(id, favor));
        }
    }

    /**
     * Receives success bodies and failure messages alike.
     */
    public interface MediaCallback {
        void onResult(String result);

    }
}
