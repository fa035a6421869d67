/*
 * Loads a comment's detail and replies and toggles stars through CommentRepository, turning each
 * JSON string response into a call on the attached CommentDetailView. Each request passes the
 * repository a callback. The handler first checks that a view is still attached, then treats a
 * "code" of 0 as success and otherwise reports failure. The view field is the only state the
 * handlers share, so results are shown only between attachView and detachView.
 */
package com.drabetro.client.ui.comment;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.comment.CommentDetailView;
import app.comment.CommentRepository;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.CommentDetailEntity;

public class CommentPresenter implements CommentContract.ICommentPresenter {
    public CommentRepository repository;
    public CommentDetailView view;
    public Context context;

    public CommentPresenter(Context context) {
        // The repository comes from CommentRepository.getInstance rather than a new object, so
        // presenters share whatever instance it returns.
        repository = CommentRepository.getInstance(context);
        this.context = context;
    }

    @Override
    public void attachView(CommentDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner view) {
        this.view = null;
    }

    @Override
    public void loadComments(boolean isMp, String contentId, int skip, int limit) {
        repository.getComments(isMp, contentId, skip, limit, this::handleDetailResponse);
    }

    private void handleDetailResponse(String response) {
        // A response arriving after detachView cleared the view is dropped without touching any
        // UI.
        if (view == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(response);
            if (json.getIntValue("code") == 0) {
                // Top-level detail is built with the flag true, while the reply handler builds the
                // same entity type with false.
                CommentDetailEntity entity = CommentDetailEntity.createCommentDetailEntityFromJson(json.getJSONObject("data"), true);
                view.showCommentDetail(entity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on a non-zero code and on any exception while parsing, so null is the view's
        // failure signal.
        view.showCommentDetail(null);
    }

    private void handleReplyListResponse(int position, String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(response);
            if (json.getIntValue("code") == 0) {
                CommentDetailEntity entity = CommentDetailEntity.createCommentDetailEntityFromJson(json.getJSONObject("data"), false);
                // The position captured in loadReplies tells the view which row to update, and the
                // same position is passed with null on failure.
                view.updateCommentAt(entity, position);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.updateCommentAt(null, position);
    }

    @Override
    public void toggleStar(boolean isMp, boolean isStar, String gid, String commentType, int position) {
        repository.starComment(isMp, isStar, gid, commentType, response -> handleStarResponse(position, response));
    }

    @Override
    public void loadReplies(boolean isMp, String gid, String commentId, int skip, int limit, int position) {
        repository.getCommentReplies(isMp, gid, commentId, skip, limit, response -> handleReplyListResponse(position, response));
    }

    private void handleStarResponse(int position, String response) {
        if (view == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(response);
            // Only code 0 reports true; a non-zero code or a parse failure reports false for the
            // same position.
            if (json.getIntValue("code") == 0) {
                view.showLikeState(true, position);
                return;
            } else {
                view.showLikeState(false, position);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.showLikeState(false, position);
    }
}
