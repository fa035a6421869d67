/*
 * Lists, fetches and confirms creation-center rewards. Listing and fetching use GET, and
 * confirmation uses POST with an empty parameter set. All three pass either the server's response
 * or the failure message to RewardCallback.onResult through a CallbackSubscriber bound to the
 * stored context.
 */
package app.api.captcha;

import android.content.Context;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * 创作中心-奖励
 */
public class CreationRewardApi {

    public static CreationRewardApi instance;
    public Context context;

    public CreationRewardApi(Context context) {
        this.context = context;
    }

    /**
     * Lazily cached; the context from the first call is reused by every request.
     */
    public static CreationRewardApi getInstance(Context context) {
        if (instance == null) {
            instance = new CreationRewardApi(context);
        }
        return instance;
    }

    /**
     * Sends the page as pageindex and pagesize.
     */
    public void getRewards(int pageIndex, int pageSize, final RewardCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/reward", params, String.class, new CallbackSubscriber<String>(context) {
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

    public void getReward(String id, final RewardCallback callback) {
        Params params = new Params();
        // The reward id is appended straight onto the path.
        CloudBlobRequest.getInstance().getData("/guzzle/v2/creation_center/reward/" + id, params, String.class, new CallbackSubscriber<String>(context) {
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

    public void confirmReward(String id, final RewardCallback callback) {
        Params params = new Params();
        // The :id placeholder is replaced, so id "5" posts to
        // /guzzle/v2/creation_center/reward/5/confirm. String.replace swaps every occurrence,
        // though this template has one.
        String path = "/guzzle/v2/creation_center/reward/:id/confirm";
        CloudBlobRequest.getInstance().postData(path.replace(":id", id), params, String.class, new CallbackSubscriber<String>(context) {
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
     * A single entry point for both outcomes.
     */
    public interface RewardCallback {
        void onResult(String result);

    }
}
