/*
 * Sends three kinds of content requests and reports each reply to the attached NewsDetailView as a
 * success flag or a parsed entity. loadNewsDetail calls MediaPlatformApi.setStar and reports
 * through showFavorite. loadComments calls MediaPlatformApi.setCollection and reports through
 * showLoading2. shareNews calls TaskCenterApi.getContentDetail and reports through showNewsDetail.
 * All three callbacks treat a reply code of 0 as success.
 */
package com.drabetro.client.ui.videodetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.MediaPlatformApi;
import app.api.captcha.TaskCenterApi;
import app.presenter.newsdetail.NewsDetailPresenter;
import app.presenter.newsdetail.NewsDetailView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.NewsDetailEntity;

public class VideoDetailPresenter implements NewsDetailPresenter {

    public MediaPlatformApi dataManager;
    public NewsDetailView view;
    public Context context;
    /**
     * A second API singleton; only shareNews uses it.
     */
    public TaskCenterApi accountManager;

    public VideoDetailPresenter(Context ctx) {
        this.context = ctx;
        accountManager = TaskCenterApi.getInstance(ctx);
        dataManager = MediaPlatformApi.getInstance(ctx);
    }
    @Override
    public void loadNewsDetail(boolean isCollect, boolean isSubmit, boolean b, String newsId) {
        // The reply goes to onSubmitResponse, which maps it to showFavorite.
        dataManager.setStar(isCollect, isSubmit,b, newsId, this::onSubmitResponse);
    }

    @Override
    public void loadComments(boolean submit , boolean stars,String share) {
        // The reply goes to onStatusResponse, which maps it to showLoading2.
        dataManager.setCollection(submit, stars, share, this::onStatusResponse);
    }


    @Override
    public void shareNews(boolean isCancelLogin, String type, String newsId) {
        // The reply goes to onDetailResponse, which parses a NewsDetailEntity.
        accountManager.getContentDetail(isCancelLogin, type, newsId, this::onDetailResponse);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(NewsDetailView view) {
        this.view = view;
    }

    private void onStatusResponse(String response) {
        try {
            // The null check is inside the try. The catch below only runs after it has passed, so
            // view is non-null there.
            if (view == null) {
                return;
            }
            JSONObject responseObject = JSON.parseObject(response);
            int code = responseObject.getIntValue("code");
            // Any non-zero code and any parse failure both become false, so the view cannot tell
            // them apart.
            if (code == 0) {
                view.showLoading2(true);
            }else {
                view.showLoading2(false);
            }
        } catch (Exception ex) {
            //解析失败
            ex.printStackTrace();
            view.showLoading2(false);
        }
    }

    private void onDetailResponse(String response) {
        if (view == null) {
            return;
        }
        // Starts at 0, so a parse failure ends with showNewsDetail(0, null). The view must treat a
        // null entity as failure even when the code is 0.
        int code = 0;
        try {
            JSONObject responseObject = JSON.parseObject(response);
            code = responseObject.getIntValue("code");
            if (code == 0) {
                JSONObject dataObject = responseObject.getJSONObject("data");
                NewsDetailEntity newsDetailEntity = NewsDetailEntity.createNewsDetailEntityFromJson(dataObject);
                view.showNewsDetail(0, newsDetailEntity);
                return;
            }
        } catch (Exception ex) {
            //解析失败
            ex.printStackTrace();
        }
        // Reached for a non-zero server code, passed through unchanged, or after an exception.
        view.showNewsDetail(code, null);
    }

    private void onSubmitResponse(String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject responseObject = JSON.parseObject(response);
            int code = responseObject.getIntValue("code");
            // Reports true only for code 0; other codes and malformed replies report false.
            if (code == 0) {
                view.showFavorite(true);
            }else {
                view.showFavorite(false);
            }

        } catch (Exception ex) {
            //解析失败
            ex.printStackTrace();
            view.showFavorite(false);
        }
    }
}
