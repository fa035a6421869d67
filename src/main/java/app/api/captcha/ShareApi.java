/*
 * Reports sharing activity to the server. postPoster sends a post's id and type and returns the
 * response through a ShareCallback, while share records a share event and ignores the outcome.
 * Both choose the peony or guzzle path from the isGuzzle flag and post a fastjson body through
 * postJsonData.
 */
package app.api.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;

public class ShareApi {
    public static ShareApi instance = null;
    public Context context;

    public ShareApi(Context context) {
        this.context = context;
    }

    /**
     * Keeps the first Context passed; later arguments are ignored once instance is set.
     */
    public static ShareApi getInstance(Context context) {
        if (instance == null) {
            instance = new ShareApi(context);
        }

        return instance;
    }

    public void postPoster(String postId, String contentType, boolean isGuzzle, String mediaUid, ShareCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("post_id", postId);
        jsonObject.put("content_type", contentType);
        // media_uid is optional and is left out when null or empty, while post_id and content_type
        // are always put.
        if (!TextUtils.isEmpty(mediaUid)) {
            jsonObject.put("media_uid", mediaUid);
        }
        String json = jsonObject.toJSONString();
        // The peony path is the default; isGuzzle true replaces it with the guzzle one.
        String url = "/peony/v1/poster";
        if (isGuzzle) {
            url = "/guzzle/v1/poster";
        }
        CloudBlobRequest.getInstance().postJsonData(url, json, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
                callback.onResult(true, data);
            }

            @Override
            public void onFailure(String message) {
                callback.onResult(false, message);
            }
        });
    }

    /**
     * No callback is taken and both subscriber methods are empty, so the caller never learns
     * whether the share was recorded.
     */
    public void share(String contentId, String title, int postType, int shareType, boolean isGuzzle) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", contentId);
        jsonObject.put("title", title);
        jsonObject.put("type", postType);
        jsonObject.put("share_type", shareType);
        String json = jsonObject.toJSONString();
        String url = "/peony/v1/share";
        if (isGuzzle) {
            url = "/guzzle/v1/share";
        }
        CloudBlobRequest.getInstance().postJsonData(url, json, String.class, new CallbackSubscriber<String>(context) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public interface ShareCallback {
        void onResult(boolean success, String json);
    }
}
