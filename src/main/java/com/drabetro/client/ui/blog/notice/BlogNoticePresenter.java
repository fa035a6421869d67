/*
 * Fetches a page of notices through NoticeApi and turns the JSON reply into a MessageEntity for
 * the attached MessageView. fetchNotices passes pageNum and pageSize on, and the reply callback
 * runs handleResponse. That method calls showMessage with the parsed entity when code is 0, and
 * with null on any other code or a parse error. A view must be attached for replies to reach
 * anyone; after detachView they are dropped.
 */
package com.drabetro.client.ui.blog.notice;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.NoticeApi;
import app.base.LoadingView2;
import app.message.MessageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MessageEntity;

public class BlogNoticePresenter implements IBasePresenter {

    public NoticeApi model;

    public Context context;
    public MessageView view;

    public BlogNoticePresenter(Context context) {
        this.context = context;
        this.model = NoticeApi.getInstance(context);
    }

    private void handleResponse(String response) {
        // Returns early when no view is attached, for example when a reply arrives after
        // detachView.
        if (view == null) {
            return;
        }
        try {
            JSONObject responseObject = JSON.parseObject(response);
            int code = responseObject.getIntValue("code");
            String message = responseObject.getString("message");
            // Only code 0 reaches the view with data; every other code falls through to
            // showMessage(null).
            if (code == 0) {
                JSONObject data = responseObject.getJSONObject("data");
                MessageEntity user = MessageEntity.createMessageEntityFromJson(data);
                view.showMessage(user);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parse errors also end here, and the activity treats null as an empty page.
        view.showMessage(null);
    }


    @Override
    public void attachView(LoadingView2 view) {
        // The cast throws ClassCastException if the given view is not also a MessageView.
        attachView((MessageView) view);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        this.view = null;
    }

    public void attachView(MessageView view) {
        this.view = view;
    }

    public void fetchNotices(int pageNum, int pageSize) {
        model.getNotices(pageNum, pageSize, response -> handleResponse(response));
    }
}
