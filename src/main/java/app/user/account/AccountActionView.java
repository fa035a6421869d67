/*
 * Receives the results of collect, praise, follow, subscribe, favorite and report actions; each
 * carries a direction flag and an error message, and collect also carries a count.
 */
package app.user.account;

import app.base.LoadingView2;

public interface AccountActionView extends LoadingView2 {
    void showCollectResult(boolean isDel, int collectCount, String errorMessage);

    void showPraiseResult(boolean unPraise, String errorMessage);

    void showFollowResult(boolean unFollow, String errorMessage);

    void showSubscribeResult(boolean unSubscribe, String errorMessage);

    void showFavoriteResult(boolean unFavorite, String errorMessage);

    void showReportResult(boolean report, String errorMessage);
}
