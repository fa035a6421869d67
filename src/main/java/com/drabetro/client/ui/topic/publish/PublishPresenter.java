/*
 * Asks the topic API whether a video post may be created for an id and reports a pass or fail to
 * the attached PublishView. attachView and detachView set and clear the view. publish shows
 * loading and passes the reply to handleResult through a callback. handleResult hides loading and
 * calls checkPublishResult.
 */
package com.drabetro.client.ui.topic.publish;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.TopicApi;
import app.publish.PublishView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.LogUtil;

public class PublishPresenter implements PublishContract$IPublishPresenter {
    public static final String TAG = PublishPresenter.class.getSimpleName();
    public Context context;
    public PublishView view;
    public TopicApi publishRepository;

    public PublishPresenter(Context context) {
        this.context = context;
        publishRepository = TopicApi.getInstance(context);
    }

    private void handleResult(String result) {
        // A reply that arrives after detachView finds no view and is dropped, so a destroyed
        // screen is not touched.
        if (view == null) {
            return;
        }
        view.hideLoading();
        String message = null;
        try {
            JSONObject json = JSON.parseObject(result);
            // Only code 0 is a pass. Any other code, or a parse failure that leaves message null,
            // toasts that message and reports false.
            if (json.getIntValue("code") == 0) {
                view.checkPublishResult(true);
                return;
            } else {
                message = json.getString("message");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        CustomToastUtils.show(context,message);
        view.checkPublishResult(false);
    }

    @Override
    public void detachView(@NonNull LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(PublishView view) {
        this.view = view;
    }

    @Override
    public void publish(String postId) {
        view.showLoading();
        publishRepository.checkVideoCreate(postId, this::handleResult);
    }
}
