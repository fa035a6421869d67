/*
 * Fetches one page of creation-center comments through CloudBlobRequest and passes the raw
 * response to the caller's callback.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 评论API
 */
public class CommentApi {
    public static CommentApi instance;
    public Context context;

    /**
     * Keeps the context exactly as given. getInstance keeps the first one, so later calls with
     * another context reuse it.
     */
    public CommentApi(Context context) {
        this.context = context;
    }

    public static CommentApi getInstance(Context context) {
        if (instance == null) {
            instance = new CommentApi(context);
        }
        return instance;
    }

    /**
     * One method serves both success and failure; the string is either the raw reply or the
     * failure message.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * 获取评论列表
     *
     * @param pageindex
     * @param pagesize
     * @param callback
     */
    public void getComments(int pageindex, int pagesize, final ResultCallback callback) {
        Params params = new Params();
        // Page index and size go out as query parameters unchanged, with no range check here.
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/content/comments", params, String.class, new CallbackSubscriber<String>(context) {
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
