/*
 * Keeps the signed-in user as one UserInfo, cached in a static field and persisted as JSON under
 * the "user_info" preferences key. getUserInfo fills the cache lazily from preferences and
 * discards records without a token. The field getters and login checks all go through it and
 * return null or false when no user is found. saveUserInfo replaces the record outright,
 * refreshUserInfo merges an incoming UserInfo into the cached one, and clearUserInfo empties both
 * copies.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.text.TextUtils;

import app.client.base.push.PushHelper;

import com.drabetro.client.data.model.UserInfo;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.SharedPreferencesHelper;

public class AccountUtils {
    public static final String ANONYMOUS = "anonymous";

    private static UserInfo mUserInfo;

    /**
     * 清除用户信息
     */
    public static void clearUserInfo(Context context) {
        // Writing "" rather than removing the key makes the next getUserInfo take its empty-string
        // early return.
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", "");
        mUserInfo = null;
    }

    public static String getJPushId(Context context) {
        UserInfo info = getUserInfo(context);
        return null != info ? info.jPushId : null;
    }

    /**
     * 获取已登录用户手机号码
     */
    public static String getMobile(Context mContext) {
        UserInfo info = getUserInfo(mContext);
        return null != info ? info.tel : null;
    }

    /**
     * 媒体用户ID
     */
    public static String getMpUserId(Context mContext) {
        UserInfo info = getUserInfo(mContext);
        return null != info ? info.mpUserId : null;
    }

    /**
     * 获取已登录用户token
     */
    public static String getToken(Context mContext) {
        UserInfo info = getUserInfo(mContext);
        return null != info ? info.token : null;
    }

    /**
     * 获取已登录用户id
     *
     * @return 用户id字符串；未登录为空
     */
    public static String getUserId(Context mContext) {
        UserInfo info = getUserInfo(mContext);
        return null != info ? info.userId : null;
    }

    /**
     * 获取用户信息对象
     */
    public static UserInfo getUserInfo(Context mContext) {
        // 内存中已有用户数据直接返回
        if (null != mUserInfo) {
            return mUserInfo;
        }

        // 此处做预防，如果缓存中的登录信息没有token，则清理数据
        String userStr = SharedPreferencesHelper.getInstance(mContext).getKeyStringValue("user_info", "");
        if (TextUtils.isEmpty(userStr)) {
            return null;
        }
        try {
            // A parse failure is swallowed and leaves the cache null, so the method returns null
            // as if the user were logged out.
            mUserInfo = FastJsonTools.createJsonBean(userStr, UserInfo.class);
        } catch (Exception e) {
        }

        // A record without a token is also wiped from preferences, so later calls stop re-reading
        // it.
        if (mUserInfo != null && TextUtils.isEmpty(mUserInfo.token)) {
            clearUserInfo(mContext);
            return null;
        }
        return mUserInfo;
    }

    /**
     * 获取用户信息
     */
    public static String getUserInfoJson(Context mContext) {
        // Returns the stored string as is, skipping the cache and the token check, so it can
        // return a record that getUserInfo rejects, or "" when nothing is saved.
        String userStr = SharedPreferencesHelper.getInstance(mContext).getKeyStringValue("user_info", "");
        return userStr;

    }

    /**
     * 是否已登录
     */
    public static boolean isLogin(Context context) {

        UserInfo userInfo = getUserInfo(context);
        if (userInfo != null) {
            // The anonymous placeholder user counts as logged out even though a record with a
            // token exists.
            if (AccountUtils.ANONYMOUS.equals(userInfo.userId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean isMp(Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo == null) {
            return false;
        }

        return !TextUtils.isEmpty(userInfo.mpUserId);
    }

    /**
     * 是否显示任务中心
     */
    public static boolean isTaskCenterAvailable(Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo == null) {
            return false;
        }

        return userInfo.showTaskCenter;
    }

    /**
     * 是否本人
     */
    public static boolean isYourSelf(Context context, String mpUserId) {
        UserInfo userInfo = getUserInfo(context);
        // Compares against the cached mpUserId; an empty argument never matches, even when the
        // user has no mpUserId.
        if (userInfo == null || TextUtils.isEmpty(mpUserId) || !mpUserId.equals(userInfo.mpUserId)) {
            return false;
        }
        return true;
    }

    /**
     * 刷新用户信息
     */
    public static synchronized void refreshUserInfo(Context context, UserInfo userInfo) {
        // Merges only when both objects exist, and it reads the static field directly, so if
        // nothing was loaded yet the incoming object replaces whatever preferences hold. token and
        // avatar change only when the new value is non-empty, and tel changes only when the cached
        // one is empty; every other listed field is overwritten, nulls included.
        if (null != mUserInfo && userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.token)) {
                mUserInfo.token = userInfo.token;
            }
            mUserInfo.alias = userInfo.alias;
            mUserInfo.sign = userInfo.sign;
            mUserInfo.mpUserId = userInfo.mpUserId;
            mUserInfo.mpStatus = userInfo.mpStatus;
            mUserInfo.state = userInfo.state;
            mUserInfo.notice = userInfo.notice;

            if (!TextUtils.isEmpty(userInfo.avatar)) {
                mUserInfo.avatar = userInfo.avatar;
            }
            if (TextUtils.isEmpty(mUserInfo.tel)) {
                mUserInfo.tel = userInfo.tel;
            }

            mUserInfo.avatarReviewing = userInfo.avatarReviewing;
            mUserInfo.aliasReviewing = userInfo.aliasReviewing;
            mUserInfo.signReviewing = userInfo.signReviewing;
            mUserInfo.degreeInfo = userInfo.degreeInfo;
            mUserInfo.fansNum = userInfo.fansNum;
            mUserInfo.followersNum = userInfo.followersNum;
            mUserInfo.integral = userInfo.integral;
            mUserInfo.commentCount = userInfo.commentCount;
            mUserInfo.showDegree = userInfo.showDegree;
            mUserInfo.showTaskCenter = userInfo.showTaskCenter;
            mUserInfo.mpIdCard = userInfo.mpIdCard;

        } else if (null == mUserInfo) {
            mUserInfo = userInfo;
        }
        // The merged or adopted object is written back so that a later cold start sees the same
        // data.
        String userStr = null;
        try {
            userStr = FastJsonTools.createJsonString(mUserInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", userStr);
    }

    /**
     * 保存用户信息
     */
    public static synchronized void saveUserInfo(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        PushHelper.setAlias(context, userInfo.jPushId);
        String userStr = null;
        try {
            userStr = FastJsonTools.createJsonString(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cache takes the new object even if serialization failed, in which case saveKey
        // receives null.
        mUserInfo = userInfo;
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", userStr);
    }

}
