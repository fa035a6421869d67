/*
 * Serves topic and follow-list requests: a check before creating a video for a topic, paged topic
 * lists, and paged follow lists with optional filters. Each request goes through CloudBlobRequest
 * and hands the raw string, or the failure message, to a TopicCallback's single onResult. One
 * shared instance, created lazily, holds the Context for the subscribers.
 */
package app.api.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class TopicApi {
    public static TopicApi instance = null;
    public Context context;

    public TopicApi(Context context) {
        this.context = context;
    }

    /**
     * The first Context passed wins; later calls return the same object.
     */
    public static TopicApi getInstance(Context context) {
        if (instance == null) {
            instance = new TopicApi(context);
        }

        return instance;
    }

    public void checkVideoCreate(String topicId, TopicCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("topic_id", topicId);
        // Posts only topic_id as a JSON body, and the reply is passed on as-is for the caller to
        // interpret.
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/video/create/check", jsonObject.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    public void getTopics(int pageIndex, int pageSize, String k, boolean top, String id, TopicCallback callback) {
        Params params = new Params();
        // activity_id and keyword are added only when non-empty, while paging and top are always
        // sent. For example, top=false with no keyword and no id sends only pageindex, pagesize
        // and top.
        if (!TextUtils.isEmpty(id)) {
            params.put("activity_id", id);
        }
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("top", top);
        if (!TextUtils.isEmpty(k)) {
            params.put("keyword", k);
        }
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/topics", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    public void getFollowList(int pageIndex, int pageSize, int type, String cid, int cType, String lastId, String maxId, TopicCallback callback) {
        Params params = new Params();
        if (!TextUtils.isEmpty(cid)) {
            params.put("cid", cid);
        }
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        // A negative type or cType means no filter: with type -1 and cType 2, only c_type is sent.
        if (type >= 0) {
            params.put("type", type);
        }
        if (cType >= 0) {
            params.put("c_type", cType);
        }
        // last_id and max_id are each sent only when non-empty, so they can be combined with
        // pageindex in the same query.
        if (!TextUtils.isEmpty(lastId)) {
            params.put("last_id", lastId);
        }
        if (!TextUtils.isEmpty(maxId)) {
            params.put("max_id", maxId);
        }
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/followlist", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    /**
     * Uses the same endpoint as getFollowList but without the optional filters. type is always
     * sent, even when negative, because there is no >= 0 check here.
     */
    public void getFollowListByType(int pageIndex, int pageSize, int type, TopicCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("type", type);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/followlist", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    public interface TopicCallback {
        void onResult(String result);
    }
}
