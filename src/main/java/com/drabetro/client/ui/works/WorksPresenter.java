/*
 * Requests a page of works from MediaPlatformApi and hands the parsed result to an attached
 * MyHomePageView. fetchWorks passes its arguments straight to searchContents, whose callback
 * delivers the raw response string to handleWorksResponse. attachView sets the view field and
 * detachView clears it, so responses that arrive after detach are dropped.
 */
package com.drabetro.client.ui.works;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MediaPlatformApi;
import app.base.LoadingView2;
import app.profile.MyHomePageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.common.LogUtil;

public class WorksPresenter implements IBasePresenter {

    public MediaPlatformApi repository;
    public Context context;
    public MyHomePageView view;

    public static final String TAG = "WorksPresenter";

    public WorksPresenter(Context context) {
        this.context = context;
        repository = MediaPlatformApi.getInstance(context);
    }


    /**
     * 按关键字、状态和排序分页获取作品
     */
    public void fetchWorks(String keywords,
                           int pageIndex,
                           int pageSize,
                           String state,
                           String order,
                           boolean isAsc) {
        repository.searchContents(keywords, pageIndex, pageSize, state, order, isAsc,
                response -> handleWorksResponse(response));
    }

    private void handleWorksResponse(String response) {
        if (view == null) {
            return;
        }
        LogUtil.e("getWorks", response);
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            // Only code 0 yields an entity; any other code, or a parse failure, falls through to
            // showHomePage(null), so the view must treat null as a failed load.
            if (jsonObject.getIntValue("code") == 0) {
                MyHomePageEntity myHomePageEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                view.showHomePage(myHomePageEntity);
                return;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        view.showHomePage(null);
    }

    @Override
    public void attachView(LoadingView2 view) {
        // The cast throws ClassCastException unless the view also implements MyHomePageView.
        setView((MyHomePageView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    public void setView(MyHomePageView view) {
        this.view = view;
    }
}
