/*
 * Loads one page of menu news through ContentApi and hands the parsed result to the attached
 * NewsListView. attachView must be called before a response arrives, or parseMenuNews ignores the
 * response. detachView clears the view so that late callbacks are dropped.
 */
package com.drabetro.client.ui.news;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.ContentApi;
import app.base.LoadingView2;
import app.news.adapter.NewsListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.MenuNewsEntity;

public class NewsPresenter implements NewsContract$INewsPresenter {
    public Context context;
    public ContentApi repository;
    public NewsListView view;

    public NewsPresenter(Context context2) {
        this.context = context2;
        this.repository = ContentApi.getInstance(context2);
    }

    /**
     * Runs only while a view is attached. It hides the loading state first, and then always calls
     * showNewsItem exactly once. A response whose code is 0 yields the parsed entity from its
     * "data" object. A non-zero code, unparsable JSON or any parse exception yields null.
     */
    private void parseMenuNews(String data) {
        if (this.view != null) {
            LoadingView2 loadingView2 = this.view;
            loadingView2.hideLoading();
            try {
                JSONObject responseData = JSON.parseObject(data);
                if (responseData.getIntValue("code") == 0) {
                    this.view.showNewsItem(MenuNewsEntity.createMenuNewsEntityFromJson(responseData.getJSONObject("data")));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.view.showNewsItem((MenuNewsEntity) null);
        }
    }

    @Override
    public void loadNews(boolean isCache, String menuId, int pageIndex, int requestCount) {
        // The repository's result string is routed to parseMenuNews. The presenter does not check
        // the cache flag, paging or count values; it passes them through unchanged.
        this.repository.getContents(isCache, menuId, pageIndex, requestCount, result -> parseMenuNews(result));
    }

    @Override
    public void attachView(NewsListView view2) {
        this.view = view2;
    }

    @Override
    public void detachView(LifecycleOwner context2) {
        // The LifecycleOwner argument is not used. Only the view reference is cleared.
        this.view = null;
    }
}
