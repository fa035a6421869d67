package app.api.captcha;

/**
 * Callback types of the user-info calls (AccountApi.getUserInfo).
 */
public class UserInfoApi {

    /**
     * Receives the raw response body on success, or the failure text.
     */
    public interface UserInfoCallback {
        void onResult(String result);
    }
}
