/*
 * Fetches degree data from /peony/v1/mydegree and reports it to a presenter callback. Unlike the
 * other API classes here, that callback receives a flag: true with the response on success, false
 * with the error message on failure.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.client.ui.level.MyGradePresenter;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class GradeApi {
    public static GradeApi instance;
    public Context context;

    public GradeApi(Context context) {
        this.context = context;
    }

    /**
     * Cached after the first call, which fixes the context used by every request.
     */
    public static GradeApi getInstance(Context context) {
        if (instance == null) {
            instance = new GradeApi(context);
        }
        return instance;
    }

    public void getDegree(final MyGradePresenter.ResultCallback callback) {
        Params params = new Params();
        String url = "/peony/v1/mydegree";
        CloudBlobRequest.getInstance().getData(url, params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String result) {
                callback.onResult(true, result);
            }

            @Override
            public void onFailure(String _errorInfo) {
                callback.onResult(false, _errorInfo);
            }
        });
    }
}
