/*
 * Declares the presenter calls the comment dialog uses: toggling a star, loading replies under one
 * comment, and loading pages of top-level comments. The position arguments come back in the view
 * callbacks so the right row is updated, and detachView is bound to ON_DESTROY.
 */
package com.drabetro.client.ui.comment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.comment.CommentDetailView;

import com.drabetro.client.base.IBasePresenter;

public interface CommentContract {
    interface ICommentPresenter extends IBasePresenter<CommentDetailView> {
        void toggleStar(boolean isMpContent, boolean isUp, String gid, String contentId, int position);

        void loadReplies(boolean isMpContent, String contentId, String gid, int page, int pageSize, int position);

        void loadComments(boolean isMpContent, String contentId, int page, int pageSize);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void detachView(LifecycleOwner owner);
    }
}
