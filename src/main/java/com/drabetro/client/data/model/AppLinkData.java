/*
 * Turns an incoming link into DetailParams for a content page, then starts the right screen. Both
 * factories read the same four keys, "stype", "id", "url" and "content_link": one from a URI query
 * string, the other from a JSON string. They map the stype page name onto a content type through
 * the same chain of comparisons. openActivity then consumes the result, opening the detail screen
 * directly or handing the params to the splash screen.
 */
package com.drabetro.client.data.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.client.utils.ActivityUtils;

import java.io.Serializable;

public class AppLinkData implements Serializable {
    /**
     * Page names accepted in the stype value. Each maps to one content type string in both
     * factories, e.g. "videoDetailspage" becomes "video".
     */
    private static final String BLOG_HOM_PAGE = "mpHomepage";
    private static final String BLOG_VIDEO_DETAIL = "mpVideoDetailspage";
    private static final String TOPIC_HOME_PAGE = "topicHomepage";
    private static final String VIDEO_DETAILS_PAGE = "videoDetailspage";
    private static final String SPECIAL_HOME_PAGE = "specialHomepage";
    private static final String LIVE_DETAILS_PAGE = "liveDetailspage";
    private static final String AUDIO_DETAIL = "audioDetailspage";
    private static final String DOC_DETAIL = "docDetailspage";
    private static final String GALLERY_DETAIL = "galleryDetailspage";
    private static final String ACTIVITY_CONTRIBUTE_PAGE = "contributepage";
    private static final String ACTIVITY_LIST = "taskListpage";
    public String id;
    public String sType;

    /**
     * Never returns null: a null uri gives fresh params with nothing set. An stype not among the
     * constants leaves contentType unassigned, while url and postId are still filled.
     */
    public static DetailParams createAppLinkData(Uri uri) {
        DetailParams detailParams = new DetailParams();
        if (uri == null) {
            return detailParams;
        }
        try {
            // Uri.getQueryParameter throws UnsupportedOperationException on an opaque URI such as
            // a mailto link. The catch turns that into params with no fields set.
            String stype = uri.getQueryParameter("stype");
            String itemId = uri.getQueryParameter("id");
            String url = uri.getQueryParameter("url");
            String content_link = uri.getQueryParameter("content_link");
            // TextUtils.isEmpty treats null and "" alike, so a link with an empty url and
            // content_link "x" gets url "x". If both are missing, url is null.
            detailParams.url = TextUtils.isEmpty(url) ? content_link : url;
            detailParams.postId = itemId;
            // equals is called on the constant, so a null stype simply matches no branch.
            if (BLOG_HOM_PAGE.equals(stype)) {
                detailParams.contentType = "ugc";
            } else if (BLOG_VIDEO_DETAIL.equals(stype)) {
                detailParams.contentType = "svideo";
            } else if (TOPIC_HOME_PAGE.equals(stype)) {
                detailParams.contentType = "task";
            } else if (VIDEO_DETAILS_PAGE.equals(stype)) {
                detailParams.contentType = "video";
            } else if (SPECIAL_HOME_PAGE.equals(stype)) {
                detailParams.contentType = "topic";
            } else if (LIVE_DETAILS_PAGE.equals(stype)) {
                detailParams.contentType = "live";
            } else if (AUDIO_DETAIL.equals(stype)) {
                detailParams.contentType = "audio";
            } else if (DOC_DETAIL.equals(stype)) {
                detailParams.contentType = "article";
            } else if (GALLERY_DETAIL.equals(stype)) {
                detailParams.contentType = "image";
            } else if (ACTIVITY_CONTRIBUTE_PAGE.equals(stype)) {
                detailParams.contentType = "mp_activity";
            } else if (ACTIVITY_LIST.equals(stype)) {
                detailParams.contentType = "mp_activity_list";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailParams;
    }

    /**
     * Same mapping as createAppLinkData, with the keys read from a JSON object. A null or empty
     * string returns empty params, and text that fastjson cannot parse is caught and also gives
     * params with nothing set.
     */
    public static DetailParams createDetailParams(String json) {
        DetailParams detailParams = new DetailParams();
        if (TextUtils.isEmpty(json)) {
            return detailParams;
        }
        try {
            JSONObject pushInfo = JSON.parseObject(json);
            String stype = pushInfo.getString("stype");
            String itemId = pushInfo.getString("id");
            String url = pushInfo.getString("url");
            String content_link = pushInfo.getString("content_link");
            detailParams.url = TextUtils.isEmpty(url) ? content_link : url;
            detailParams.postId = itemId;
            if (BLOG_HOM_PAGE.equals(stype)) {
                detailParams.contentType = "ugc";
            } else if (BLOG_VIDEO_DETAIL.equals(stype)) {
                detailParams.contentType = "svideo";
            } else if (TOPIC_HOME_PAGE.equals(stype)) {
                detailParams.contentType = "task";
            } else if (VIDEO_DETAILS_PAGE.equals(stype)) {
                detailParams.contentType = "video";
            } else if (SPECIAL_HOME_PAGE.equals(stype)) {
                detailParams.contentType = "topic";
            } else if (LIVE_DETAILS_PAGE.equals(stype)) {
                detailParams.contentType = "live";
            } else if (AUDIO_DETAIL.equals(stype)) {
                detailParams.contentType = "audio";
            } else if (DOC_DETAIL.equals(stype)) {
                detailParams.contentType = "article";
            } else if (GALLERY_DETAIL.equals(stype)) {
                detailParams.contentType = "image";
            } else if (ACTIVITY_CONTRIBUTE_PAGE.equals(stype)) {
                detailParams.contentType = "mp_activity";
            } else if (ACTIVITY_LIST.equals(stype)) {
                detailParams.contentType = "mp_activity_list";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailParams;
    }

    /**
     * The branch depends on ActivityUtils.isMainActivityRunning. When it is true, the detail
     * screen starts at once. Otherwise the app starts from SplashActivity, with the params carried
     * in the "detailParams" extra.
     */
    public static void openActivity(Context context, DetailParams detailParams) {
        if (ActivityUtils.isMainActivityRunning) {
            Intent detailIntent = new Intent();
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, such as
            // the application context or a receiver, so both branches set it.
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startDetailActivity(context, detailIntent, detailParams);
        } else {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("detailParams", detailParams);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
