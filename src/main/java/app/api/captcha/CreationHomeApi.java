/*
 * Loads the creation-center home data with one parameterless GET on the /peony path and passes the
 * response or the failure text to HomeCallback.onResult.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 创作中心-首页
 */
public class CreationHomeApi {

    public static CreationHomeApi instance;
    public Context context;

    public CreationHomeApi(Context context) {
        this.context = context;
    }

    /**
     * The first call fixes the stored context; later calls return the cached instance.
     */
    public static CreationHomeApi getInstance(Context context) {
        if (instance == null) {
            instance = new CreationHomeApi(context);
        }
        return instance;
    }

    public void getHome(final HomeCallback callback) {
        Params params = new Params();
        // The Params object is sent empty.
        CloudBlobRequest.getInstance().getData("/peony/v2/creation_center/home", params, String.class, new CallbackSubscriber<String>(context) {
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
     * Receives both success bodies and error messages.
     */
    public interface HomeCallback {
        void onResult(String result);

    }
}
