/*
 * Callbacks that a comment-detail screen implements, in addition to its loading contract, to
 * render a comment, a like state, and one updated entry by position.
 */
package app.comment;

import app.base.LoadingView2;

import com.drabetro.client.data.model.CommentDetailEntity;

public interface CommentDetailView extends LoadingView2 {
    /**
     * 显示评论详情
     */
    void showCommentDetail(CommentDetailEntity comment);

    /**
     * 显示点赞状态
     */
    void showLikeState(boolean isCommentItem, int position);

    /**
     * 更新某个位置的评论
     */
    void updateCommentAt(CommentDetailEntity comment, int position);
}
