/*
 * Sends the signed-in user's profile edits and fetches that profile through the shared
 * CloudBlobRequest client, handing the raw response string to an AccountCallback. getInstance
 * keeps one lazily created object, which holds the first Context it receives. Each method reads
 * the user id from that Context through AccountUtils. Success and failure both arrive as a plain
 * string on the same onResult, so callers must tell them apart from the text itself.
 */
package app.api.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class AccountApi2 {
    public static AccountApi2 instance = null;
    public Context context;

    public AccountApi2(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore their Context argument.
     */
    public static AccountApi2 getInstance(Context context) {
        if (instance == null) {
            instance = new AccountApi2(context);
        }

        return instance;
    }

    /**
     * Null or empty arguments are left out of the body, so only changed fields are sent. With all
     * three empty, the body is "{}".
     */
    public void updateProfile(String alias, String avatar, String sign, AccountCallback callback) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(alias)) {
            jsonObject.put("alias", alias);
        }
        if (!TextUtils.isEmpty(avatar)) {
            jsonObject.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(sign)) {
            jsonObject.put("sign", sign);
        }
        String json = jsonObject.toJSONString();
        CloudBlobRequest.getInstance().putData("/peony/v1/account", json, AccountUtils.getUserId(context), String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    public void getProfile(AccountCallback callback) {
        Params params = new Params();
        // The user id is part of the path rather than a query parameter: an id of "42" requests
        // /peony/v1/account/42.
        CloudBlobRequest.getInstance().getData("/peony/v1/account/" + AccountUtils.getUserId(context), params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    public interface AccountCallback {
        void onResult(String result);
    }
}
