/*
 * Requests the points total and the paged points log from the task-center endpoints, reporting
 * each outcome to an IntegralPresenter.ResultCallback. Unlike the string-only callbacks in the
 * sibling classes, its boolean argument separates success (true) from failure (false), with the
 * response string alongside.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.client.ui.integral.IntegralPresenter;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 积分API
 */
public class IntegralApi {
    public static IntegralApi instance;
    public Context context;

    public IntegralApi(Context context) {
        this.context = context;
    }

    /**
     * The instance is built once, from the first context passed in; later contexts are ignored.
     */
    public static IntegralApi getInstance(Context context) {
        if (instance == null) {
            instance = new IntegralApi(context);
        }
        return instance;
    }

    /**
     * 积分统计
     *
     * @param callback
     */
    public void getIntegral(final IntegralPresenter.ResultCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/peony/v1/taskcenter/integral", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                // true marks the success path. The string is the raw reply, left for the presenter
                // to parse.
                callback.onResult(true, s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(false, s);
            }
        });
    }

    /**
     * 积分记录
     *
     * @param pageindex
     * @param callback
     */
    public void getIntegralLog(int pageindex, int pageSize, final IntegralPresenter.ResultCallback callback) {
        Params params = new Params();
        // The pageSize parameter goes out under the lowercase key pagesize, as in the other paged
        // calls.
        params.put("pageindex", pageindex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/peony/v1/taskcenter/integrallog", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String s) {
                callback.onResult(true, s);
            }

            @Override
            public void onFailure(String s) {
                callback.onResult(false, s);
            }
        });
    }

}
