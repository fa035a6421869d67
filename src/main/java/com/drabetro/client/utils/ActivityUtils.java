/*
 * Launches the app's screens and external apps from content items, ad entries, menu actions and
 * publish requests, and decides which screen fits each case. Most paths end in a DetailParams
 * object that startDetailActivity(Context, Intent, DetailParams) routes by its contentType string.
 * Every launch goes through AnimationUtil.setActivityAnimation, which starts the intent and then
 * applies the slide transition. Publishing and authentication first read the stored account
 * through AccountUtils, and send the user to login or to the self-media application form when a
 * check fails. Callers pass in the Intent to fill, so any extras or flags they add beforehand are
 * kept.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.config.WebUrls;
import app.dialog.CommonDialog;
import app.manager.ActivityManager2;
import app.manager.LoginHelper;
import app.model.ListConfig;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.activity.SolicitationActivitiesActivity;
import com.drabetro.client.ui.activity.detail.ActivityDetailActivity;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.blog.main.BlogHomePageActivity;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.ui.topic.topicdetail.TaskDetailActivity;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
import com.drabetro.client.video.CaptureActivity;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ActivityUtils {

    public static final String ACTION_BLOG_HOME = "mpHomepage";

    public static boolean isMainActivityRunning;

    /**
     * position must be a valid index into items. Short videos get the whole list, so the player is
     * built from it together with the chosen item; every other type goes through the general
     * detail router.
     */
    public static void openDetail(Context context, int position, List<NewsItemEntity> items) {
        NewsItemEntity item = items.get(position);
        if ("svideo".equals(item.contentType))//短视频
            openBlogVideoDetail(context, new Intent(), VideoParams.createParams(items, item));
        else
            startDetailActivity(context, new Intent(), item);
    }

    /**
     * Fills the extras the video detail screen reads, then starts it with the right-in, left-out
     * slide.
     */
    public static void startVideoDetailActivity(Context context, Intent intent, boolean isMp, String postId, String contentType) {
        intent.setClass(context, VideoDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("contentType", contentType);
        intent.putExtra("isMp", isMp);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void bring2Front(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list.size() == 0) return;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                info.processName.equals(context.getPackageName());
            }
        }
    }

    /**
     * Opens the store page for this app's own package through a market: URI.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. Returns false when
     * startActivity throws, for example when no installed app handles the URI.
     */
    public static boolean openAppMarket(Context context) {
        boolean flag = true;
        String str = "market://details?id=" + context.getPackageName();
        Uri localUri = Uri.parse(str);
        Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
        try {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent);
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }


    /**
     * Null gives false. Only a FragmentActivity is checked for being destroyed or finishing; any
     * other non-null context counts as showing.
     */
    public static boolean isActivityIsShowing(Context context) {
        if (context == null) return false;
        Activity mActivity = null;
        if (context instanceof FragmentActivity) mActivity = (Activity) context;
        boolean result = true;
        if (mActivity != null)
            result = mActivity.isDestroyed() || mActivity.isFinishing();
        return !result;
    }

    /**
     * True when any running process is in the foreground and has exactly the given process name.
     * An empty process list gives false.
     */
    public static boolean isTopActivity(Context context, String currentPackageName) {
        boolean flag = false;
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes.size() == 0) return flag;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName.equals(currentPackageName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    public static void startCaptureActivity(Activity activity) {
        if (activity.getApplication() instanceof CloudBlobApplication) {
            CloudBlobApplication application = (CloudBlobApplication) activity.getApplication();
            if (application.userAgreed) {
                CustomToastUtils.show(activity, R.string.publish_one_content_one_time);
                return;
            }
        }
        Intent intent = new Intent(activity, CaptureActivity.class);
        AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * Returns silently for a non-Activity context. Not logged in leads to login, and a failed
     * self-media check leads to the application form; in both cases nothing is published.
     */
    public static void publishBlog(Context context, TaskEntity taskEntity) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (!AccountUtils.isLogin(activity)) {
            LoginHelper.startLogin(activity);
            return;
        }
        if (!checkUserMpState(activity)) return;
        CloudBlobApplication application = (CloudBlobApplication) activity.getApplication();
        // The task is stored on the application before the capture screen starts.
        application.setTask(taskEntity);
        ActivityUtils.startCaptureActivity(activity);
    }

    /**
     * Passes only for a logged-in user with a non-empty mpUserId and mpStatus equal to 3. Each
     * failing case opens the application form and returns false, so callers only need to stop.
     */
    public static boolean checkUserMpState(Context context) {
        UserInfo userInfo = AccountUtils.getUserInfo(context);
        if(!AccountUtils.isLogin(context)){
            authentication(context);
            return false;
        }
        if (TextUtils.isEmpty(userInfo.mpUserId)) {
            authentication(context);
            return false;
        }
        if (!TextUtils.isEmpty(userInfo.mpUserId) && (3 != userInfo.mpStatus)) {
            authentication(context);
            return false;
        }
        return !(TextUtils.isEmpty(userInfo.mpUserId)) && 3 == userInfo.mpStatus;
    }

    /**
     * Acts on menu.slipType. 5 and 11 open slipUrl as an h5 page, and 11 also hides the title. 1
     * switches the channel and closes the screens above the main one. 12 starts the caller's
     * intent with postId and title. Any other value does nothing.
     */
    public static void doMoreAction(Context context, NewsItemEntity menu, Intent intent) {
        DetailParams params = new DetailParams(menu.title, menu.slipUrl);
        int actionType = menu.slipType;
        if (5 == actionType || 11 == actionType) {
            params.contentType = "h5";
            params.hideTitle = 11 == actionType;
            startDetailActivity(context, new Intent(), params);
        } else if (1 == actionType) {// 切换栏目
            EventBus.getDefault().post(new ListConfig(0));
            EventBus.getDefault().post(new MenuEntity(menu.slipUrl, null));
            ActivityManager2.getInstance().finishActivitiesAboveMain();
        } else if (12 == actionType) {
            intent.putExtra("postId", menu.postId);
            intent.putExtra("title", menu.title);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    /**
     * Opens the application-status page. When called from a StateActivity, that screen finishes
     * after starting the new one, so status pages do not stack.
     */
    public static void openStateLinkActivity(Context context) {
        Intent intent = new Intent(context, com.drabetro.client.ui.link.StateActivity.class);
        intent.putExtra("linkUrl", WebUrls.getApplyStateUrl(context));
        intent.putExtra("hideTitle", false);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        if (context instanceof com.drabetro.client.ui.link.StateActivity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Opens the self-media application form in a StateActivity. A StateActivity caller finishes
     * itself after the launch so form screens do not stack.
     */
    public static void authentication(final Context context) {
        Intent intent = new Intent(context, com.drabetro.client.ui.link.StateActivity.class);
        intent.putExtra("linkUrl", WebUrls.getApplyFormUrl(context));
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        if (context instanceof com.drabetro.client.ui.link.StateActivity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows a two-button dialog; the listener on the certification button opens the application
     * form.
     */
    public static void showHint(final Context context) {
        new CommonDialog(context)
                .setLeftText(context.getString(R.string.cancel))
                .setRightText(context.getString(R.string.certification))
                .setTitleText(context.getString(R.string.certification_hint))
                .setListener(() -> authentication(context))
                .show();
    }

    /**
     * Hands params.url to whatever app handles ACTION_VIEW. Any exception from parsing or
     * launching is printed and swallowed, so the caller gets no signal.
     */
    public static void openExternalBrowser(Context context, DetailParams params) {
        try {
            AnimationUtil.setActivityAnimation(context, new Intent(Intent.ACTION_VIEW, Uri.parse(params.url)), AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null launcher does nothing. The picker asks for any video type, and the chosen item comes
     * back through the launcher's registered callback.
     */
    public static void openGallery(ActivityResultLauncher<Intent> launcher) {
        if (launcher == null) return;
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        launcher.launch(intent);
    }


    /**
     * When appDownUrl is empty, postId is used as the url. For example, an ad with no download URL
     * and postId "abc" sends url "abc" to the router, which reads it for the link-type screens.
     */
    public static void openAdDetail(Context context, StartAdEntity ad) {
        DetailParams params = new DetailParams();
        params.url = ad.appDownUrl;
        params.postId = ad.postId;
        params.contentType = ad.contentType;
        params.isMp = ad.isMp;
        if (TextUtils.isEmpty(params.url))
            params.url = ad.postId;
        startDetailActivity(context, new Intent(), params);
    }

    /**
     * Opens the short video player without jumping to comments.
     */
    public static void openBlogVideoDetail(Context context, Intent intent, String postId) {
        openBlogVideoDetail(context, intent, postId, false);
    }

    /**
     * Wraps the blog id in a VideoParams; any exception on the way is printed and the launch is
     * dropped.
     */
    public static void openBlogVideoDetail(Context context, Intent intent, String postId, boolean openComment) {
        try {
            VideoParams params = new VideoParams();
            params.blogId = postId;
            params.openComment = openComment;
            openBlogVideoDetail(context, intent, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The player reads the whole VideoParams from the "videoParams" extra.
     */
    public static void openBlogVideoDetail(Context context, Intent intent, VideoParams params) {
        intent.setClass(context, ShortVideoActivity.class);
        intent.putExtra("videoParams", params);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }


    /**
     * Converts a feed item to DetailParams. A null item does nothing.
     */
    public static void startDetailActivity(Context context, Intent intent, NewsItemEntity menu) {
        if (menu == null) return;
        DetailParams params = new DetailParams(menu.mp, menu.postId, menu.contentType, true);
        // Live items use the watch URL and all others the real URL, both taken from the payload
        // when there is one.
        if (menu.payload != null) {
            if ("live".equals(menu.contentType)) {
                params.url = menu.payload.watchUrl;
            } else {
                params.url = menu.payload.realUrl;
            }
        }
        // Topics always use contentLink, even when the payload had a URL. Other types fall back to
        // it only when the URL is empty, for example an article with no payload.
        if ("topic".equals(menu.contentType) || TextUtils.isEmpty(params.url))
            params.url = menu.contentLink;
        params.title = menu.title;
        startDetailActivity(context, intent, params);
    }


    /**
     * Routes on contentType; a null or unrecognised type starts nothing. Detail, atlas and
     * activity screens receive the whole params under "DetailParams", while the other branches
     * pass only ids or link fields.
     */
    public static void startDetailActivity(Context context, Intent intent, DetailParams params) {
        if ("video".equals(params.contentType)) {
            startVideoDetailActivity(context, intent, params.isMp, params.postId, params.contentType);
        } else if ("svideo".equals(params.contentType)) { // 短视频详情  postId==blogId
            // For short videos postId is the blog id.
            openBlogVideoDetail(context, intent, params.postId, params.openComment);
        } else if ("link".equals(params.contentType) || "live".equals(params.contentType) ||
                "h5".equals(params.contentType) || "topic".equals(params.contentType)) {
            openLinkActivity(context, intent, params);
        } else if ("ugc".equals(params.contentType)) {
            // For ugc, postId is the author's blog id.
            startBlogHomePageActivity(context, intent, params.postId);
        } else if ("task".equals(params.contentType)) {
            startTaskDetailActivity(context, intent, params.postId);
        } else if ("app_link".equals(params.contentType)) {
            openExternalBrowser(context, params);
        } else if ("image".equals(params.contentType)) {
            intent.setClass(context, AtlasActivity.class);
            intent.putExtra("DetailParams", params);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else if ("article".equals(params.contentType) || "audio".equals(params.contentType)) {
            intent.setClass(context, ManuscriptDetailActivity.class);
            intent.putExtra("DetailParams", params);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
        else if ("mp_activity_list".equals(params.contentType)) {
            intent.setClass(context, SolicitationActivitiesActivity.class);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else if ("mp_activity".equals(params.contentType)) {
            intent.setClass(context, ActivityDetailActivity.class);
            intent.putExtra("DetailParams", params);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    /**
     * hideTitle is only put when true, either for topics or when the params ask for it, so the
     * receiving screen sees the extra missing otherwise.
     */
    public static void openLinkActivity(Context context, Intent intent, DetailParams params) {
        intent.setClass(context, LinkActivity.class);
        if ("topic".equals(params.contentType)) {
            intent.putExtra("hideTitle", true);
        } else if (params.hideTitle) {
            intent.putExtra("hideTitle", true);
        }
        intent.putExtra("linkUrl", params.url);
        intent.putExtra("title", params.title);
        intent.putExtra("isLive", params.isLive);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * Your own blog id, or an empty one, opens the personal home page; any other id opens that
     * blogger's public home page.
     */
    public static void startBlogHomePageActivity(Context context, Intent intent, String blogId) {
        if (AccountUtils.isYourSelf(context, blogId) || TextUtils.isEmpty(blogId)) {
            intent.setClass(context, PersonalHomePageActivity.class);
        } else {
            intent.setClass(context, BlogHomePageActivity.class);
        }
        intent.putExtra("blogId", blogId);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    /**
     * Unlike startBlogHomePageActivity, always opens the public blog home page, even for the
     * user's own id.
     */
    public static void startBlogHomeActivity(Context context, Intent intent, String blogId) {
        intent.setClass(context, BlogHomePageActivity.class);
        intent.putExtra("blogId", blogId);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }


    public static void startTaskDetailActivity(Context context, Intent intent, String taskId) {
        intent.setClass(context, TaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

}
