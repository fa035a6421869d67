/*
 * A generic presenter for any LoadingView2 view type that requests a password change from a
 * username and the old and new passwords, and detaches on the owner's ON_DESTROY.
 */
package app.user.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.LoadingView2;

import com.drabetro.client.base.IBasePresenter;

public interface AccountPresenter<V extends LoadingView2> extends IBasePresenter<V> {
    void changePassword(String username, String oldPassword, String newPassword);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
