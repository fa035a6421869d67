/*
 * Declares a presenter that loads pages of comments for a content item or reply and passes comment
 * counts on to a CommentDetailView; detachView runs on the lifecycle owner's ON_DESTROY event.
 */
package app.comment.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface CommentDetailPresenter extends IBasePresenter<CommentDetailView> {
    void loadComments(boolean main, boolean refresh, String contentId, String replyId, int pageIndex);

    void showCommentCount(int num, int rootNum);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void detachView(LifecycleOwner owner);
}
