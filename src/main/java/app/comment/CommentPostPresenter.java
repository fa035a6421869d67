/*
 * Presenter contract for posting a comment or reply, bound to a CommentPostView through the base
 * presenter interface.
 */
package app.comment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface CommentPostPresenter extends IBasePresenter<CommentPostView> {
    /**
     * 发表评论
     * @param isGuzzle 是否是Guzzle平台
     * @param commentType 评论类型: 0: 评论，1: 回复， 2: 回复回复
     */
    void postComment(
            boolean isGuzzle,
            String parentId,
            String gid,
            int commentType,
            String content,
            String mediaId
    );

    /**
     * The ON_DESTROY annotation makes a lifecycle owner that observes this presenter call
     * detachView when the owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
