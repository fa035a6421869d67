// Stand-in for the JVerification SDK's JVerificationInterface (not served): one-click sign-in
// through the carrier is not available here. Every request is answered, on the main thread, with
// CODE_UNAVAILABLE (not 2000 "token", 6000 "signed in" or 6002 "cancelled"), so callers take their
// own SMS sign-in path; no auth page is ever shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "one-click sign-in is not available";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            post(() -> callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
        }
    }

    /**
     * Always false: the service is never ready.
     */
    public static boolean isInitSuccess() {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            post(() -> listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
        }
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        if (listener != null) {
            post(() -> listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null, null));
        }
    }

    /**
     * The auth page does not open, so eventListener gets no event.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            post(() -> listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null, null));
        }
    }

    public static void dismissLoginAuthActivity() {
    }

    /**
     * The look of an auth page that never opens.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
