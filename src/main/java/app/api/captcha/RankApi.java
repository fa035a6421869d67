/*
 * Fetches a ranking list of the given type and reports it to a RankPresenter.ResultCallback. On
 * success it passes true and the response string; on failure it passes false and the failure
 * message.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.client.ui.rank.RankPresenter;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class RankApi {
    public static RankApi instance = null;
    public Context context;

    public RankApi(Context context) {
        this.context = context;
    }

    /**
     * Lazily builds one shared instance. The Context passed on the first call is the one kept for
     * every later request.
     */
    public static RankApi getInstance(Context context) {
        if (instance == null) {
            instance = new RankApi(context);
        }

        return instance;
    }

    public void getRankingList(String type, RankPresenter.ResultCallback callback) {
        Params params = new Params();
        params.put("type", type);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/rankinglist", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(true, data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(false, message);
            }
        });
    }
}
