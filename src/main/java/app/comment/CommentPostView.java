/*
 * Callback a comment composer implements to learn whether a post succeeded.
 */
package app.comment;

import app.base.LoadingView2;

public interface CommentPostView extends LoadingView2 {
    /**
     * 显示评论发表结果
     */
    void showPostResult(boolean success);
}
