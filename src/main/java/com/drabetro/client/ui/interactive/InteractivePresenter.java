/*
 * Serves the comment screen: pages of comments come from CommentApi, and like toggles go through
 * CommentRepository. showCommentCount fetches a comment page, and loadComments sends a like
 * request. Each callback parses the JSON reply and forwards the result to the attached view. Code
 * 0 means success, while any other code or an exception yields null for a comment page or false
 * for a like. Replies that arrive after detachView are dropped.
 */
package com.drabetro.client.ui.interactive;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.api.captcha.CommentApi;
import app.comment.CommentRepository;
import app.comment.presenter.CommentDetailPresenter;
import app.comment.presenter.CommentDetailView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.CommentDetailEntity;

public class InteractivePresenter implements CommentDetailPresenter {

    public Context context;
    public CommentApi dataSource;
    public CommentRepository likeSource;
    public CommentDetailView view;

    public InteractivePresenter(Context context) {

        this.context = context;
        dataSource = CommentApi.getInstance(context);
        likeSource = CommentRepository.getInstance(context);
    }

    @Override
    public void attachView(CommentDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView(LifecycleOwner owner) {
        view = null;
    }

    @Override
    public void showCommentCount(int page, int pageSize) {
        dataSource.getComments(page, pageSize, result ->
                onCommentDetailResult(result));
    }

    /**
     * 点赞或取消点赞评论
     */
    @Override
    public void loadComments(boolean isMp, boolean star, String gid, String mediaId, int position) {
        // position is captured in the callback so the view can update the row that was tapped.
        likeSource.starComment(isMp, star, gid, mediaId, result -> onLikeResult(position, result));
    }

    private void onCommentDetailResult( String result) {
        if (view == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            // Only code 0 with a parsable body produces an entity; a parse error falls through to
            // report null, the same as a non-zero code.
            if (code == 0) {
                CommentDetailEntity commentEntity = CommentDetailEntity.createCommentDetailEntityFromJson(jsonObject.getJSONObject("data"));
                view.showCommentDetail(commentEntity);
                return;
            }
        } catch (Exception ignored) {
        }
        view.showCommentDetail(null);
    }

    private void onLikeResult(int position, String result) {
        if (view == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            // Any parsed code other than 0 reports failure, which leaves the row's like state
            // unchanged in the view.
            if (code == 0) {
                view.showCommentResult(true, position);
            } else {
                view.showCommentResult(false, position);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or the view call throws, e.g. on a null or malformed reply.
        view.showCommentResult(false, position);
    }


}
