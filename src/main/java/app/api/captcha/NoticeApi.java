/*
 * Fetches one page of creation-center notices with a GET on CloudBlobRequest and hands the raw
 * reply to a single-method callback.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 公告通知API
 */
public class NoticeApi {
    public static NoticeApi instance;
    public Context context;

    public NoticeApi(Context context) {
        this.context = context;
    }

    /**
     * Lazily created on the first call; the first context passed is kept.
     */
    public static NoticeApi getInstance(Context context) {
        if (instance == null) {
            instance = new NoticeApi(context);
        }
        return instance;
    }

    /**
     * The success body and the failure string arrive through the same onResult, so the caller must
     * parse the string to know which it got.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * 获取公告通知
     *
     * @param pageindex
     * @param pagesize
     * @param callback
     */
    public void getNotices(int pageindex, int pagesize, final ResultCallback callback) {
        Params params = new Params();
        // Paging values are passed through unchanged, and this class does no bounds checks.
        params.put("pageindex", pageindex);
        params.put("pagesize", pagesize);
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/notices", params, String.class, new CallbackSubscriber<String>(context) {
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
