/*
 * Receives user profile data and the result of a save, including whether the nickname changed.
 */
package app.user.presenter;

import app.base.LoadingView2;

import com.drabetro.client.data.model.UserInfo;

public interface ProfileView extends LoadingView2 {
    void showProfile(UserInfo userInfo);

    void showProfileSaved(boolean success, boolean nicknameChanged);
}
