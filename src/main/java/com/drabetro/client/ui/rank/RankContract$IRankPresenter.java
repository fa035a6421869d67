/*
 * Presenter contract for both rank list fragments: load a ranking by type, and follow or unfollow
 * a user.
 */
package com.drabetro.client.ui.rank;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.client.core.contract.rank.RankView;

import com.drabetro.client.base.IBasePresenter;

public interface RankContract$IRankPresenter extends IBasePresenter<RankView> {
    void getRankList(String type);

    void follow(int type, String UserId);

    /**
     * Marked for ON_DESTROY, so an observing lifecycle detaches the view automatically.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void detachView(LifecycleOwner viewModel);
}
