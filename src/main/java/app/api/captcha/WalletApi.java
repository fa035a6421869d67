/*
 * Reads the user's wallet summary and its paged balance records, passing each raw response string
 * or failure message to a WalletCallback. getInstance builds one shared instance inside a
 * synchronized method plus a class lock, and keeps the first Context it gets.
 */
package app.api.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class WalletApi {
    public static WalletApi instance = null;
    public Context context;

    public WalletApi(Context context) {
        this.context = context;
    }

    public static synchronized WalletApi getInstance(Context context) {
        if (instance == null) {
            synchronized (WalletApi.class) {
                if (instance == null) {
                    instance = new WalletApi(context);
                }
            }
        }

        return instance;
    }

    /**
     * Takes no filters: an empty Params is sent, and the reply is forwarded unparsed.
     */
    public void getWallet(WalletCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/teak/wallet/my", params, String.class, new CallbackSubscriber<String>(context) {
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

    /**
     * changeStart, changeEnd and type are sent only when non-empty, and changeType only when it is
     * zero or more. page and per_page are always sent, so with every filter empty and changeType
     * -1 the query holds just page and per_page.
     */
    public void getBalanceRecords(String changeStart, String changeEnd, String type, int changeType, int page, int per_page, WalletCallback callback) {
        Params params = new Params();
        if (!TextUtils.isEmpty(changeStart)) {
            params.put("changeStart", changeStart);
        }
        if (!TextUtils.isEmpty(changeEnd)) {
            params.put("changeEnd", changeEnd);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (changeType >= 0) {
            params.put("changeType", changeType);
        }
        params.put("page", page);
        params.put("per_page", per_page);
        CloudBlobRequest.getInstance().getData("/teak/wallet/balance_record", params, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(data);
            }

            // Failures reach the same onResult as data, so the caller must distinguish them by
            // their content.
            @Override
            public void onFailure(String message) {
                callback.onResult(message);
            }
        });
    }

    public interface WalletCallback {
        void onResult(String result);
    }
}
