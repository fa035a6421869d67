/*
 * Loads blog profile pages and sends follow or unfollow requests through MediaPlatformApi, parses
 * the JSON replies with fastjson and reports to the BlogMainView. attachView stores the view and
 * detachView clears it. Each reply handler returns without reporting once the view is null, so
 * replies that arrive after detach are dropped.
 */
package com.drabetro.client.ui.blog.main;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.base.LoadingView2;
import app.api.captcha.MediaPlatformApi;
import app.blog.main.BlogMainView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.BlogMainEntity;

public class BlogHomePagePresenter implements IBasePresenter {
    /**
     * Set by attachView and cleared by detachView; both request methods call it directly, so they
     * need an attached view.
     */
    public BlogMainView view;
    public Context context;

    public MediaPlatformApi dataManager;

    public BlogHomePagePresenter(Context context) {

        this.context = context;
        dataManager = MediaPlatformApi.getInstance(context);
    }

    @Override
    public void attachView(LoadingView2 view) {
        setView((BlogMainView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    public void setView(BlogMainView view) {
        this.view = view;
    }

    public void loadBlogInfo(String blogId, int pageNo, int pageSize) {
        view.showLoading();
        // The reply is handled in handleBlogInfoResponse.
        dataManager.getMediaInfo(blogId, pageNo, pageSize, response -> handleBlogInfoResponse(response));
    }

    public void requestFollow(int state, String blogId) {
        view.showLoading();
        // state is passed through unchanged so showPage knows which action the reply belongs to.
        dataManager.follow(state, blogId, response -> handleFollowResponse(state,response));
    }

    private void handleFollowResponse(int state, String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        String message = null;
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            message =jsonObject.getString(String.valueOf("message"));
            int code = jsonObject.getIntValue("code");
            // Code 0 is success with no message; 20029 also counts as success but shows the server
            // message; any other code or a parse error reports failure with whatever message was
            // read.
            if(code==0){
                view.showPage(state,true,null);
                return;
            }else if(20029 == code){
                view.showPage(state,true,message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showPage(state,false,message);
    }

    private void handleBlogInfoResponse(String response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            int code = jsonObject.getIntValue("code");
            // Only code 0 produces an entity; any other code or an exception falls through to
            // showBlogMain(null), which the page shows as the blog not existing.
            if(code==0){
                JSONObject data = jsonObject.getJSONObject("data");
                BlogMainEntity entity = BlogMainEntity.createBlogMainEntityFromJson(data);
                view.showBlogMain(entity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //请求失败
        view.showBlogMain(null);
    }

}
