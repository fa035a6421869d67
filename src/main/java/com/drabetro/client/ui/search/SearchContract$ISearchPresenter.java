/*
 * Presenter contract for the search screens: hot words, paged search, login and follow toggling,
 * with each result pushed back to a SearchView, and detachView run on the owner's ON_DESTROY.
 */
package com.drabetro.client.ui.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.client.core.ui.search.SearchView;

import com.drabetro.client.base.IBasePresenter;

public interface SearchContract$ISearchPresenter extends IBasePresenter<SearchView> {

    void loadHotWords();

    void search(boolean isMp, int page, int pageSize, String categoryKey, String keyword);

    void login();

    void toggleFollow(int action, String mpId);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);

}
