package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class CopyrightApi {
    /**
     * Volatile, so the double-checked creation in getInstance gives other threads a fully built
     * object.
     */
    public static volatile CopyrightApi instance;
    public Context context;

    public CopyrightApi(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept; later calls get the same instance and their context
     * argument is ignored.
     */
    public static CopyrightApi getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (CopyrightApi.class) {
                if (instance == null) {
                    instance = new CopyrightApi(context);
                }
            }

        }
        return instance;
    }

    /**
     * str is posted unchanged as the JSON body, so its shape is up to the caller.
     */
    public void submitCopyright(String str, final CopyrightCallback callback) {

        CloudBlobRequest.getInstance().postJsonData("/guzzle/v2/copyright/content", str, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    public void getCopyrightCategories(String cid, final CopyrightCallback callback) {
        Params params = new Params();
        String path = "/guzzle/v2/copyright/repo/:cid/category";
        CloudBlobRequest.getInstance().getData(path.replace(":cid", cid), params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * status, pageIndex and pageSize go out as request parameters named status, pageindex and
     * pagesize.
     */
    public void getCopyrightContents(int status, int pageIndex, int pageSize, final CopyrightCallback callback) {
        Params params = new Params();
        params.put("status", status);
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v2/copyright/content", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * 撤回已提交版权内容
     */
    public void retractContent(String jsonString, final CopyrightCallback callback) {
        // jsonString is sent unchanged, as in deleteContent and resubmitContent below; only the
        // endpoint path differs between the three.
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v2/copyright/content/retract", jsonString, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    public void deleteContent(String jsonString, final CopyrightCallback callback) {
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v2/copyright/content/del", jsonString, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    public void resubmitContent(String jsonString, final CopyrightCallback callback) {
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v2/copyright/content/resubmit", jsonString, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(_errorInfo);
            }
        });
    }

    /**
     * One callback serves both outcomes: onResult receives either the server response or the
     * failure message.
     */
    public interface CopyrightCallback {
        void onResult(String response);
    }
}
