/*
 * Reads one medal, reads the medal list, and wears a medal through creation-center endpoints on
 * CloudBlobRequest. Each call reports through the nested ResultCallback with true on the success
 * path and false on failure, together with the raw string, so callers can branch on the flag. The
 * singleton uses double-checked locking on a volatile field.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 勋章API
 */
public class MedalApi {
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the first, unlocked check.
     */
    public static volatile MedalApi instance;
    public Context context;

    public MedalApi(Context context) {
        this.context = context;
    }

    public static MedalApi getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two instances. The context of whichever thread enters first is
            // kept.
            synchronized (MedalApi.class) {
                if (instance == null) {
                    instance = new MedalApi(context);
                }
            }
        }
        return instance;
    }

    public interface ResultCallback {
        void onResult(boolean result, String msg);
    }

    /**
     * 获取勋章详情
     *
     * @param medalId
     * @param callback
     */
    public void getMedal(String medalId, final ResultCallback callback) {
        Params params = new Params();
        // medalId is appended to the path as is; a null id becomes the text "null" under Java
        // string concatenation.
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/medal/" + medalId, params, String.class, new CallbackSubscriber<String>(context) {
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

    /**
     * 获取勋章列表
     *
     * @param callback
     */
    public void getMedals(final ResultCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/medals", params, String.class, new CallbackSubscriber<String>(context) {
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

    /**
     * 佩戴勋章
     *
     * @param medalId
     * @param callback
     */
    public void wearMedal(String medalId, final ResultCallback callback) {
        Params params = new Params();
        // POST with empty Params; the action is carried entirely by the path ending in /wear.
        CloudBlobRequest.getInstance().postData("/guzzle/v2/creation_center/medal/" + medalId + "/wear", params, String.class, new CallbackSubscriber<String>(context) {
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
