/*
 * Receives comment detail data and the result of a comment action at a list position, in addition
 * to the LoadingView2 callbacks.
 */
package app.comment.presenter;

import app.base.LoadingView2;

import com.drabetro.client.data.model.CommentDetailEntity;

public interface CommentDetailView extends LoadingView2 {
    void showCommentDetail(CommentDetailEntity entity);

    void showCommentResult(boolean disable, int position);
}
