/*
 * A generic presenter for a LoadingView2 view: it loads user data, confirms a night-mode switch,
 * starts login and opens the profile with a replace flag. detachView is bound to the owner's
 * ON_DESTROY.
 */
package app.user.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.LoadingView2;

import com.drabetro.client.base.IBasePresenter;

public interface UserPresenter<V extends LoadingView2> extends IBasePresenter<V> {

    void loadUserData();

    void confirmNightModeSwitch(Context context);

    void login();

    void openProfile(Context context, boolean replace);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
