/*
 * Declares a presenter that loads membership levels for a MembershipLevelView and detaches from it
 * on the lifecycle owner's ON_DESTROY event.
 */
package app.membership.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.IBasePresenter;

public interface MembershipPresenter extends IBasePresenter<MembershipLevelView> {
    void loadMembershipLevels();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
