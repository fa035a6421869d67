/*
 * Receives user info, a success flag with a message, and a third loading toggle whose flag is
 * named cancel.
 */
package app.user.presenter;

import app.base.LoadingView2;

import com.drabetro.client.data.model.UserInfo;

public interface UserInfoView extends LoadingView2 {
    void showUserInfo(UserInfo info);

    void showResult(boolean success, String msg);

    void showLoading3(boolean cancel);
}
