/*
 * Maps task action strings to in-app navigation: opening screens, starting capture, posting
 * EventBus ListConfig events, or finishing the current screen. init stores a router in the static
 * instance field. Both dispatch methods switch on the string, with null or empty mapped to an
 * empty string first. Branches that close the screen act only when the held context is an
 * Activity. Capture and finish-on-bind steps first require ActivityUtils.checkUserMpState to pass.
 */
package app.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.manager.ActivityManager2;
import app.manager.LoginHelper;
import app.model.ListConfig;

import com.drabetro.client.ui.activity.SolicitationActivitiesActivity;
import com.drabetro.client.ui.creative.CreativeCenterActivity;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.mine.UserInfoActivity;
import com.drabetro.client.ui.setting.SettingActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.video.utils.Util;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

public class ActionRouter {

    /**
     * This context is used for every intent and finish; screen-closing steps need it to be an
     * Activity.
     */
    public Context context;

    public static ActionRouter instance;


    public ActionRouter(Context context) {
        this.context = context;
    }


    /**
     * Replaces any earlier router, and instance stays null until this runs, so callers must call
     * init before reading it.
     */
    public static ActionRouter init(Context context) {
        instance = new ActionRouter(context);
        return instance;
    }


    public void dispatchAction(String action) {
        // A switch on a null String throws NullPointerException, so null becomes an empty string,
        // which matches no case here and does nothing.
        if (TextUtils.isEmpty(action)) action = "";
        switch (action) {

            case "publish_content":
            case "period_publish_content":
                startCapture();
                break;
            case "finish_star":
            case "publish_comment":
            case "finish_share":

                // Repeated taps that Util.isFastClick reports as too fast are dropped before any
                // screen is closed or any event is posted.
                if (Util.isFastClick()) return;


                // Screens above the main one are closed first, then ListConfig(1, false) is posted
                // for subscribers.
                ActivityManager2.getInstance().finishActivitiesAboveMain();
                EventBus.getDefault().post(new ListConfig(1, false));
                break;

            case "gain_fans":
            case "gain_read_count":
            case "gain_star_count":
                finishIfMpBound();
                break;
            case "do_contribute_activity":
                // Passes the held context explicitly; openSolicitation starts the activity with
                // whichever context it is given.
                openSolicitation(context);
                break;
        }
    }


    public void dispatchViewAction(String actionView) {
        // Unlike dispatchAction, the empty string reaches the default branch here, so a missing or
        // unknown view finishes the current Activity.
        if (TextUtils.isEmpty(actionView)) actionView = "";
        switch (actionView) {

            case "open_push":
                openSettings();
                break;

            case "bind_wechat":
            case "complete_info":
                openUserInfo();
                break;

            case "invite_register":
                openInviteCode();
                break;

            case "pub_svideo":
            case "first_pub_svideo":
            case "star_count_cumulative":
            case "view_count_cumulative":
            case "fans_count_cumulative":
            case "content_count_cumulative":
                startCapture();
                break;

            case "praise":
            case "collect":
            case "share":
            case "view_video":
            case "comment":
                handleTaskAction();
                break;

            case "mp_auth":

                // The returned flag is ignored; nothing else happens on this branch.
                ActivityUtils.checkUserMpState(context);
                break;

            case "focus":
                // The event is posted before the screen finishes, in the same call.
                EventBus.getDefault().post(new ListConfig(1, true));
                if (context instanceof Activity) {

                    ((Activity) context).finish();
                }
                break;

            case "view_live":
                EventBus.getDefault().post(new ListConfig(3));

                if (context instanceof Activity) {

                    ((Activity) context).finish();
                }
                break;
            default:


                if (context instanceof Activity) {

                    ((Activity) context).finish();
                }
                break;

        }
    }


    public final void openInviteCode() {
        Intent intent = new Intent(context, LinkActivity.class);
        intent.putExtra("linkUrl", WebUrls.getInviteUrl(context));
        intent.putExtra("title",context.getString(R.string.my_invitation_code));
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }


    /**
     * Does nothing unless checkUserMpState passes and the context is an AppCompatActivity, which
     * the capture launcher requires.
     */
    public final void startCapture() {

        if (!ActivityUtils.checkUserMpState(context)) return;
        AppCompatActivity activity = null;
        if (context != null && context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        if (activity == null) return;
        ActivityUtils.startCaptureActivity(activity);
    }


    public final void openSolicitation(Context context) {
        Intent intent = new Intent(context, SolicitationActivitiesActivity.class);
        context.startActivity(intent);
    }


    /**
     * Uses the same two guards as startCapture but closes the current screen instead of launching
     * capture.
     */
    public final void finishIfMpBound() {

        if (!ActivityUtils.checkUserMpState(context)) return;
        AppCompatActivity activity = null;
        if (context != null && context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
        if (activity == null) return;
        activity.finish();
    }


    public final void openUserInfo() {
        // Logged-in users get the profile screen opened with a slide animation; everyone else is
        // sent to login.
        if (AccountUtils.isLogin(context)) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        } else {
            LoginHelper.startLogin(context);
        }
    }


    public final void openSettings() {
        Intent intent = new Intent(context, SettingActivity.class);
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }


    /**
     * Posts ListConfig(0) only when logged in and otherwise starts login. In both cases it then
     * finishes the previous activity if that is a CreativeCenterActivity, and finishes the current
     * Activity. A null previous activity fails the instanceof test and is skipped.
     */
    public final void handleTaskAction() {
        if (AccountUtils.isLogin(context)) {
            EventBus.getDefault().post(new ListConfig(0));
        } else {
            LoginHelper.startLogin(context);
        }
        Activity pre = ActivityManager2.getInstance().getPreviousActivity();
        if (pre instanceof CreativeCenterActivity) {

            pre.finish();
        }


        if (context instanceof Activity) {

            ((Activity) context).finish();
        }
    }
}
