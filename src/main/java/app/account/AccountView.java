/*
 * View contract that reports an operation's outcome to its screen as a success flag with a
 * message.
 */
package app.account;

import app.base.LoadingView2;

public interface AccountView extends LoadingView2 {

    void showSuccess(boolean success, String message);

    void showFailure(boolean success, String message);
}
