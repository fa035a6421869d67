/*
 * Task-center requests: fetching a content detail, reporting read and live durations, and
 * reporting that push was opened. The detail and read calls choose the /guzzle or /peony prefix
 * from the guzzle flag, while live and openpush always use /peony. Each method accepts a null
 * callback and otherwise passes the response or the failure text to TaskCallback.onResult.
 */
package app.api.captcha;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class TaskCenterApi {
    public static TaskCenterApi instance;
    public Context context;

    public TaskCenterApi(Context context) {
        this.context = context;
    }

    /**
     * Cached after the first call, whose context serves every later request.
     */
    public static TaskCenterApi getInstance(Context context) {
        if (instance == null) {
            instance = new TaskCenterApi(context);
        }
        return instance;
    }

    /**
     * The content id is appended after the prefix path, e.g. guzzle true and id "9" gives
     * /guzzle/v1/content/9, with type as the only parameter.
     */
    public void getContentDetail(boolean guzzle, String contentId, String type, final TaskCallback callback) {
        Params params = new Params();
        params.put("type", type);
        String url = guzzle ? "/guzzle/v1/content" : "/peony/v1/content";
        CloudBlobRequest.getInstance().getData(url + "/" + contentId, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                // With a null callback the request still runs but its result is dropped.
                if (callback != null) {
                    callback.onResult(result);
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
     * duration is sent as a long and post_id names the content; the caller sets the unit of
     * duration.
     */
    public void reportReadDuration(boolean guzzle, long duration, String postId, final TaskCallback callback) {
        JSONObject params = new JSONObject();
        params.put("duration", duration);
        params.put("post_id", postId);
        String url = guzzle ? "/guzzle/v1/taskcenter/read" : "/peony/v1/taskcenter/read";
        // The serialised JSON object is posted as the body.
        CloudBlobRequest.getInstance().postJsonData(url, params.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onResult(result);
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
     * Only the duration is sent, always to the peony live path.
     */
    public void reportLiveDuration(long duration, final TaskCallback callback) {
        JSONObject params = new JSONObject();
        params.put("duration", duration);
        String url = "/peony/v1/taskcenter/live";
        CloudBlobRequest.getInstance().postJsonData(url, params.toJSONString(), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onResult(result);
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
     * Posts an empty Params set, so the endpoint path is the whole request.
     */
    public void openPush(final TaskCallback callback) {
        Params params = new Params();
        String url = "/peony/v1/taskcenter/openpush";
        CloudBlobRequest.getInstance().postData(url, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onResult(result);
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
     * Receives either the server response or the failure message.
     */
    public interface TaskCallback {
        void onResult(String result);
    }
}
