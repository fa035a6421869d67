/*
 * Fetches a page of in-app messages through CloudBlobRequest, passing the caller's integer type
 * straight through. It reports the outcome through a boolean flag plus the raw reply string.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 站内消息
 */
public class MessageApi {
    /**
     * Same volatile double-checked singleton as MedalApi; the first context passed is the one
     * kept.
     */
    public static volatile MessageApi instance;
    public Context context;

    public MessageApi(Context context) {
        this.context = context;
    }

    public static MessageApi getInstance(Context context) {
        if (instance == null) {
            synchronized (MessageApi.class) {
                if (instance == null) {
                    instance = new MessageApi(context);
                }
            }
        }
        return instance;
    }

    public interface ResultCallback {
        void onResult(boolean result, String msg);
    }

    /**
     * 获取点赞消息或评论消息
     *
     * @param type
     * @param pageindex
     * @param pagesize
     * @param callback
     */
    public void getMessages(int type, int pageindex, int pagesize, final ResultCallback callback) {
        Params params = new Params();
        // type, pageindex and pagesize are sent unchanged as query parameters; no mapping of type
        // values happens here.
        params.put("type", type);
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/message", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                // true marks the success path and false the failure path below, each with the raw
                // string.
                callback.onResult(true, s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(false, s);
            }
        });
    }
}
