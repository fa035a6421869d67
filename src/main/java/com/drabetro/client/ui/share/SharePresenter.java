/*
 * Submits a poster share request through ShareApi and reports the outcome to an attached
 * FeedbackView. attachView must run before submitFeedback for a result to reach any view, and
 * detachView clears the view so callbacks that arrive later are dropped.
 */
package com.drabetro.client.ui.share;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.ShareApi;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Share Presenter
 */
public class SharePresenter implements FeedbackPresenter {

    public Context context;
    public FeedbackView view;
    public ShareApi shareRequest;

    public SharePresenter(Context context) {
        this.context = context;
        shareRequest = ShareApi.getInstance(context);
    }

    /**
     * Decides by the JSON code field alone. Code 0 passes the data string to the view, while any
     * other code, a missing field or a parse exception ends in showFeedbackResult(null).
     */
    private void handleShareResult(boolean isOK, String result) {
        if (view == null) return;
        try {
            JSONObject jsondata = JSON.parseObject(result);
            int code = jsondata.getIntValue("code");
            if (code == 0) {
                String id = jsondata.getString("data");
                view.showFeedbackResult(id);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showFeedbackResult(null);
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void attachView(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void submitFeedback(String id, String message, boolean isData, String curKey) {
        // The callback can arrive after a detach, so handleShareResult checks view again at that
        // time.
        shareRequest.postPoster(id, message, isData, curKey, this::handleShareResult);
    }


}
