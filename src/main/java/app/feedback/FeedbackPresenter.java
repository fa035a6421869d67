/*
 * Presenter contract for a FeedbackView. submitFeedback sends text with an id, an anonymity flag
 * and a contact, and detachView is bound to ON_DESTROY.
 */
package app.feedback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface FeedbackPresenter extends IBasePresenter<FeedbackView> {

    void submitFeedback(String cid, String text, boolean anonymous, String contact);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
