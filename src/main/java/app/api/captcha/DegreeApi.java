/*
 * Fetches the creation-center degree list with a parameterless GET on CloudBlobRequest and passes
 * the raw reply string to the caller.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 等级API
 */
public class DegreeApi {
    public static DegreeApi instance;
    public Context context;

    public DegreeApi(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for all later ones.
     */
    public static DegreeApi getInstance(Context context) {
        if (instance == null) {
            instance = new DegreeApi(context);
        }
        return instance;
    }

    /**
     * Gets the reply body on success and the failure string on failure through the same method.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * 获取等级列表
     *
     * @param callback
     */
    public void getDegrees(final ResultCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/degrees", params, String.class, new CallbackSubscriber<String>(context) {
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
