/*
 * Fetches creation-center activities from the cloud request client: a paged list filtered by type,
 * one activity by id, and the paged contents of one activity. Each method builds its parameters
 * and issues a GET through a CallbackSubscriber bound to the stored context. It then passes either
 * the response or the error text to ActivityCallback.onResult.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 创作中心-活动
 */
public class CreationActivityApi {

    public static CreationActivityApi instance;
    public Context context;

    public CreationActivityApi(Context context) {
        this.context = context;
    }

    /**
     * Created on first use and cached in the static field, so the context passed first is the one
     * every later request uses.
     */
    public static CreationActivityApi getInstance(Context context) {
        if (instance == null) {
            instance = new CreationActivityApi(context);
        }
        return instance;
    }

    public void getActivities(String type, int pageIndex, int pageSize, final ActivityCallback callback) {
        Params params = new Params();
        // The type string, page index and page size are sent as type, pageindex and pagesize.
        params.put("type", type);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/activity", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String t) {
                callback.onResult(t);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    public void getActivity(String id, final ActivityCallback callback) {
        Params params = new Params();
        // The id is appended to the path as given, e.g. "7" gives
        // /guzzle/v2/creation_center/activity/7; the Params set stays empty.
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/activity/" + id, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String t) {
                callback.onResult(t);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    public void getActivityContents(String id, int pageIndex, int pageSize, final ActivityCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        // Only paging is sent as parameters; the activity id sits in the path before /contents.
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/activity/" + id + "/contents", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String t) {
                callback.onResult(t);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * The same method receives success bodies and failure messages.
     */
    public interface ActivityCallback {
        void onResult(String result);

    }
}
