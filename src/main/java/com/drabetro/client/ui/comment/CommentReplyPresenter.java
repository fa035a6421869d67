/*
 * Sends a new comment or reply through CommentRepository and reports the outcome to the attached
 * CommentPostView with a toast and a boolean result. When the JSON response arrives, loading is
 * cleared first. A "code" of 0 then counts as success, any other code shows the server's
 * "message", and a parse exception shows a generic failure string.
 */
package com.drabetro.client.ui.comment;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.comment.CommentPostPresenter;
import app.comment.CommentPostView;
import app.comment.CommentRepository;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.CustomToastUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class CommentReplyPresenter implements CommentPostPresenter {
    public CommentPostView view;
    public Context context;
    public CommentRepository repository;

    public CommentReplyPresenter(Context context) {
        this.context = context;
        repository = CommentRepository.getInstance(context);
    }

    private void handleReplyResponse(String response) {
        // If the view was detached meanwhile, no toast or result is shown.
        if (view == null) {
            return;
        }
        // Loading is cleared before parsing, so it ends on success, server error and parse failure
        // alike.
        view.hideLoading();
        try {
            JSONObject json = JSON.parseObject(response);
            if (json.getIntValue("code") == 0) {
                CustomToastUtils.show(context, R.string.comment_success);
                view.showPostResult(true);
            } else {
                CustomToastUtils.show(context, json.getString("message"));
                view.showPostResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CustomToastUtils.show(context, R.string.requestfail);
            view.showPostResult(false);
        }
    }

    @Override
    public void postComment(boolean isMp, String contentId, String targetId, int targetType, String content, String options) {
        repository.publishComment(isMp, contentId, targetId, targetType, content, options, response -> handleReplyResponse(response));
    }

    @Override
    public void attachView(CommentPostView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner view) {
        this.view = null;
    }
}
