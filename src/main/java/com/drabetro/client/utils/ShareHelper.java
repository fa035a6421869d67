/*
 * Shares a web page or an image to the Wechat and WechatMoments platforms through ShareSDK and
 * reports the outcome as a toast. shareWechat and shareWechatMoments choose the platform and share
 * type. share then fills in the title, text, links and image and attaches a listener. The listener
 * turns the complete, error and cancel callbacks into messages with codes 1, 2 and 3 in arg1 and
 * sends them to a ShareHandler. That handler forwards each message to handleMessage, which looks
 * up a string resource by name against the current activity and shows it. One instance is kept,
 * holding the context passed on first use. showShareDialog instead starts a separate dialog
 * activity and passes the parameters as an extra.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.manager.ActivityManager2;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drabetro.client.ui.share.ShareDialogActivity;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.common.ShareSDKUtils;
import com.mob.tools.utils.ResHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareHelper {
    /**
     * Created once by getInstance; later calls ignore their context argument.
     */
    private static ShareHelper INSTANCE;
    private static final int MSG_ACTION_CALLBACK = 1;
    /**
     * Built with the no-argument Handler constructor, so share outcome messages are handled on the
     * looper of the thread that first calls getInstance.
     */
    private Handler handler;
    private Context context;

    private ShareHelper(Context context) {
        this.context = context;
        handler = new ShareHandler(this);
    }

    public static ShareHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ShareHelper(context);
        }
        return INSTANCE;
    }

    private void handleMessage(Message msg) {
        // Toasts use whichever activity is current when the message arrives, which may not be the
        // one that started the share.
        Activity activity = ActivityManager2.getInstance().getCurrentActivity();
        int resId;
        switch (msg.what) {
            case MSG_ACTION_CALLBACK:
                // Codes set by the listener in share: 1 is completed, 2 is an error with the
                // Throwable in obj, and 3 is cancelled.
                switch (msg.arg1) {
                    case 1: {
                        // 成功
                        resId = ResHelper.getStringRes(activity, "share_completed");
                        // A toast appears only when the named string resource resolves to a
                        // positive id.
                        if (resId > 0)
                            CustomToastUtils.show(activity, resId);
                    }
                    break;
                    case 2: {
                        // 失败
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)
                                || "WechatFavoriteNotSupportedException".equals(expName)) {
                            resId = ResHelper.getStringRes(activity, "wechat_client_inavailable");
                            if (resId > 0)
                                CustomToastUtils.show(activity, resId);
                        } else if ("QQClientNotExistException".equals(expName)) {
                            resId = ResHelper.getStringRes(activity, "qq_client_inavailable");
                            if (resId > 0)
                                CustomToastUtils.show(activity, resId);

                        } else {
                            resId = ResHelper.getStringRes(activity, "share_failed");
                            if (resId > 0)
                                CustomToastUtils.show(activity, resId);

                        }
                    }
                    break;
                    case 3: {
                        // 取消
                        resId = ResHelper.getStringRes(activity, "share_canceled");
                        if (resId > 0)
                            CustomToastUtils.show(activity, resId);

                    }
                    break;
                }
                break;
        }
    }


    public void share(Platform platform, Platform.ShareParams sp,
                      String url, String imagePath, String title, String content) {
        if (platform == null) {
            return;
        }

        sp.setTitle(title);
        // Empty or null content falls back to a fixed string resource.
        if (TextUtils.isEmpty(content)) {
            sp.setText(context.getString(R.string.the_wonderful_content_is_in_the_people_video));
        } else {
            sp.setText(content);
        }
        sp.setTitleUrl(url);
        if (!TextUtils.isEmpty(imagePath) && (imagePath.contains("http://") || imagePath.contains("https://"))) {
            sp.setImageUrl(imagePath);
        } else {
            sp.setImagePath(ShareSDKUtils.copyImage2Data(com.drabetro.common.R.mipmap.ic_launcher, context));
        }
        // The same url serves as both the title link and the page link.
        sp.setUrl(url);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int i) {
                // Each callback becomes a message so the toast is shown on the handler's thread;
                // arg2 carries the action code the platform reported.
                Message msg = new Message();
                msg.what = MSG_ACTION_CALLBACK;
                msg.arg1 = 3;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = MSG_ACTION_CALLBACK;
                msg.arg1 = 1;
                msg.arg2 = i;
                msg.obj = platform;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = MSG_ACTION_CALLBACK;
                msg.arg1 = 2;
                msg.arg2 = i;
                // Error messages carry the Throwable rather than the platform, because
                // handleMessage inspects its class name.
                msg.obj = throwable;
                handler.sendMessage(msg);
                ShareSDK.logDemoEvent(4, platform);
            }
        });

        // 执行图文分享
        platform.share(sp);
    }


    public void shareWechat(
            String url, String imageUrl, String title, String content) {
        // -1 is not Platform.SHARE_IMAGE, so this overload and the matching moments overload
        // always share a web page.
        this.shareWechat(url, imageUrl, title, content, -1);
    }

    public void shareWechatMoments(
            String url, String imageUrl, String title, String content) {
        this.shareWechatMoments(url, imageUrl, title, content, -1);
    }

    public void showShareDialog(Context context, ShareParams shareParams) {
        Intent intent = new Intent(context, ShareDialogActivity.class);
        intent.putExtra("shareParams", shareParams);
        context.startActivity(intent);
        // The transition animation is turned off only when the caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }


    public void shareWechat(
            String url, String imageUrl, String title, String content, int shareType) {

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();
        // Only SHARE_IMAGE is kept; any other value, including -1 from the shorter overloads,
        // becomes SHARE_WEBPAGE.
        if (shareType == Platform.SHARE_IMAGE) {
            sp.setShareType(shareType);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(platform, sp, url, imageUrl, title, content);
    }

    public void shareWechatMoments(
            String url, String imageUrl, String title, String content, int shareType) {

        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            sp.setShareType(shareType);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(platform, sp, url, imageUrl, title, content);
    }

    /**
     * Holds the helper through a WeakReference, so a pending message does not keep it reachable;
     * if the helper has been collected, the message is dropped.
     */
    public static class ShareHandler extends Handler {
        private WeakReference<ShareHelper> weakReference;

        public ShareHandler(ShareHelper activity) {
            this.weakReference = new WeakReference<ShareHelper>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ShareHelper activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.handleMessage(msg);
        }
    }
}
