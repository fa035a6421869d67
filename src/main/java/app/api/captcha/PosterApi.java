/*
 * Requests one poster entry for an ad type and an optional menu or post, parses it into a
 * PosterEntity, and passes that entity or null to a PosterCallback. getInstance creates a single
 * shared object under both a synchronized method and a class lock, and keeps the first Context it
 * is given.
 */
package app.api.captcha;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.PosterEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class PosterApi {
    public static PosterApi instance = null;
    public Context context;

    public PosterApi(Context context) {
        this.context = context;
    }

    public static synchronized PosterApi getInstance(Context context) {
        if (instance == null) {
            synchronized (PosterApi.class) {
                if (instance == null) {
                    instance = new PosterApi(context);
                }
            }
        }

        return instance;
    }

    public void getPoster(int adType, String menuId, String contentId, PosterCallback callback) {
        Params params = new Params();
        params.put("ad_type", adType);
        if (!TextUtils.isEmpty(menuId)) {
            params.put("menu_id", menuId);
        }
        if (!TextUtils.isEmpty(contentId)) {
            params.put("post_id", contentId);
        }
        // The subscriber gets the application Context rather than the stored one.
        CloudBlobRequest.getInstance().getData("/peony/v1/ad/system", params, String.class, new CallbackSubscriber<String>(context.getApplicationContext()) {
            @Override
            public void onSuccess(String str) {
                PosterEntity posterEntity = null;
                try {
                    JSONObject json = JSON.parseObject(str);
                    // fastjson's getIntValue yields 0 when "code" is missing, so a body without a
                    // code is also taken as success.
                    if (json.getIntValue("code") == 0) {
                        JSONObject data = json.getJSONObject("data");
                        posterEntity = PosterEntity.createPosterEntityFromJson(data);
                        callback.onResult(posterEntity);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onResult(null);
            }

            @Override
            public void onFailure(String result) {
                // Network or server failures are reported the same way as a non-zero code: as a
                // null entity, with the message dropped.
                callback.onResult(null);
            }
        });
    }

    public interface PosterCallback {
        void onResult(PosterEntity posterEntity);
    }
}
