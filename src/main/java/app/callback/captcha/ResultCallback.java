/*
 * Declares a callback that receives a single integer result value.
 */
package app.callback.captcha;

public interface ResultCallback {
    void onResult(int result);
}
