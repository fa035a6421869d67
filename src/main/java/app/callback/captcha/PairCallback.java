/*
 * Declares a callback that receives a code string and a message string.
 */
package app.callback.captcha;

public interface PairCallback {
    void onPair(String code, String message);
}
