/*
 * Wraps four search-related requests: following an account, hot words, paged content search and
 * channel search. Each is sent through CloudBlobRequest and reported as a raw string to a
 * SearchCallback. One lazily created instance holds the Context that is handed to its subscribers.
 * Success data and failure messages share the same onResult, so the caller has to recognise an
 * error from the text.
 */
package app.api.captcha;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class SearchApi {
    public static SearchApi instance = null;
    public Context context;

    public SearchApi(Context context) {
        this.context = context;
    }

    public static SearchApi getInstance(Context context) {
        if (instance == null) {
            instance = new SearchApi(context);
        }

        return instance;
    }

    /**
     * followType goes into the JSON body, while uid is passed to postData separately rather than
     * in the body.
     */
    public void followMp(int followType, String uid, SearchCallback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", followType);
        CloudBlobRequest.getInstance().postData("/guzzle/v1/mp/follow", jsonObject.toJSONString(), uid, String.class, new CallbackSubscriber<String>(context) {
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
     * Sends no query parameters; the empty Params only fills getData's argument.
     */
    public void getHotWords(SearchCallback callback) {
        Params params = new Params();
        CloudBlobRequest.getInstance().getData("/peony/v1/search/hot-words", params, String.class, new CallbackSubscriber<String>(context) {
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
     * isGuzzle only switches the endpoint; the parameters are identical for both. new_version and
     * enable_task are always sent as true.
     */
    public void search(boolean isGuzzle, int pageIndex, int pageSize, String contentType, String k, SearchCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("content_type", contentType);
        // keyword is sent as given, even when null or empty, unlike the optional fields in the
        // other request builders here.
        params.put("keyword", k);
        params.put("new_version", true);
        params.put("enable_task", true);
        String url = "/peony/v1/search";
        if (isGuzzle) {
            url = "/guzzle/v1/search";
        }
        CloudBlobRequest.getInstance().getData(url, params, String.class, new CallbackSubscriber<String>(context) {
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
     * Uses page and per_page rather than pageindex and pagesize, and always asks for 20 results
     * per page whatever the caller wants.
     */
    public void searchChannels(int page, String k, SearchCallback callback) {
        Params params = new Params();
        params.put("page", page);
        params.put("k", k);
        params.put("per_page", 20);
        CloudBlobRequest.getInstance().getData("/polyv/channel/search", params, String.class, new CallbackSubscriber<String>(context) {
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

    public interface SearchCallback {
        void onResult(String json);
    }
}
