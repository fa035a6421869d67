package app.client.core.contract.rank;

import app.base.LoadingView2;

import com.drabetro.client.data.model.RankListEntity;

/**
 * A null list means the request failed. onFollowResult gets back the type the follow request
 * was sent with; message is the server's text on failure.
 */
public interface RankView extends LoadingView2 {
    void showRankList(RankListEntity rankListEntity);

    void onFollowResult(int type, boolean isSuccess, String message);
}
