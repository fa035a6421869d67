/*
 * Fetches a works list by status from MediaPlatformApi and hands the parsed entity to an attached
 * MyHomePageView. A view is attached first through attachView or setView, and responses that
 * arrive after detachView has cleared the view are dropped. Both handlers parse the JSON, pass a
 * built MyHomePageEntity when code is 0 and pass null otherwise, parse exceptions included.
 */
package com.drabetro.client.ui.blog.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MediaPlatformApi;
import app.base.LoadingView2;
import app.blog.main.MyHomePageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MyHomePageEntity;

public class MyBlogHomePresenter implements IBasePresenter {

    public MyHomePageView view;
    public Context context;
    public MediaPlatformApi model;

    public MyBlogHomePresenter(Context context) {
        this.context = context;
        model = MediaPlatformApi.getInstance(context);
    }



    private void handleHomePageResponse(String response) {
        // A response that arrives after detach is ignored, so no callback reaches a detached view.
        if (view == null) {
            return;
        }
        // Loading is hidden before parsing, so it ends whether or not the reply is usable.
        view.hideLoading();

        try {
            JSONObject jsonObject = JSON.parseObject(response);
            // Any code other than 0, or an exception while parsing, falls through to
            // showHomePage(null).
            if (jsonObject.getIntValue("code") == 0) {
                MyHomePageEntity myHomePageEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                view.showHomePage(myHomePageEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.showHomePage(null);
    }


    /**
     * Handled the same way as handleHomePageResponse; both end in showHomePage.
     */
    private void handleMyPageResponse(String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();

        try {
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getIntValue("code") == 0) {
                MyHomePageEntity myHomePageEntity = MyHomePageEntity.createMyHomePageEntityFromJson(jsonObject.getJSONObject("data"));
                view.showHomePage(myHomePageEntity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showHomePage(null);
    }

    @Override
    public void attachView(LoadingView2 loadingView2) {
        // The cast requires the view to implement MyHomePageView; any other LoadingView2 throws
        // ClassCastException.
        setView((MyHomePageView) loadingView2);

    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        this.view = null;
    }

    public void setView(MyHomePageView view) {
        this.view = view;
    }


    public void loadMyHomePage(int height) {
        // The header comes with any works list; the published one ("14", the first tab) is asked
        // for with page size height, which is 0 when only the header is wanted.
        model.getContentByStatus("14", 1, height, response -> handleHomePageResponse(response));
    }

    /**
     * Loading is shown before the request, and the matching hideLoading comes in
     * handleMyPageResponse.
     */
    public void loadFilteredPage(String type, int pageIndex, int height) {
        view.showLoading();
        model.getContentByStatus(type, pageIndex, height, response -> handleMyPageResponse(response));
    }

}
