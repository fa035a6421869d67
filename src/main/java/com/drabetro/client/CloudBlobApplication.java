/*
 * Application entry point that sets up app-wide services at process start. A static block installs
 * default refresh header, footer and transparent colours before any SmartRefreshLayout exists.
 * onCreate then registers activity tracking, turns data collection off, records the dark-mode
 * state, pre-initialises analytics, selects the Ijk video player and configures the network
 * client. The push, analytics and verification SDKs start only when the stored user_agreement flag
 * is true. Later, onConfigurationChanged compares the system theme with the recorded nightMode and
 * restarts the app when they differ.
 */
package com.drabetro.client;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;

import app.manager.ActivityManager2;
import com.drabetro.client.video.utils.AppManager;
import app.client.base.push.PushHelper;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.client.video.utils.Logger;
import com.drabetro.client.view.CustomRefreshFooter;
import com.drabetro.client.view.CustomRefreshHeader;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.config.CloudNetWorkConfig;
import com.pdmi.studio.newmedia.people.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class CloudBlobApplication extends Application {

    public static final String TAG = CloudBlobApplication.class.getSimpleName();

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
        {
            return new CustomRefreshHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new CustomRefreshFooter(context);
        });
        //全局设置主题颜色
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent,R.color.transparent);
        });
    }

    public boolean userAgreed;
    /**
     * Null until setTask is called; holds whatever task the caller last stored.
     */
    public TaskEntity task;
    /**
     * Assigned at the start of onCreate and null before that.
     */
    public static Application appInstance;
    /**
     * Dark state captured at startup, only above API 28; on older devices it stays false.
     */
    public boolean nightMode;

    /**
     * Reads base URL, token and device id at call time and passes them in one config to the
     * CloudBlobRequest singleton.
     */
    public static void initCloudRequest(Context context) {
        CloudNetWorkConfig config = new CloudNetWorkConfig.Builder(context)
                .baseUrl(SwitchServerUtils.getLocalDomain(context))
                .token(AccountUtils.getToken(context))
                .deviceId(DeviceUtils.getDeviceId(context))
                .appVersion("4.2.15")
                .build();
        CloudBlobRequest.getInstance().init(config);
    }

    /**
     * 创建通知渠道，8.0 以上需要手动创建
     */
    public final void createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知管理者
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 通道的名称
            CharSequence name = getString(com.umeng.umzid.R.string.app_name);
            // 通道描述
            String description = getString(com.umeng.umzid.R.string.app_name);
            // 设置通道等级（重要性）
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications must post with this channel id to get these lights and vibration
            // settings.
            NotificationChannel mChannel = new NotificationChannel("people3.0", name, importance);
            mChannel.setDescription(description);
            // 开启指示灯，如果设备有的话。
            mChannel.enableLights(true);
            // 设置指示灯颜色
            mChannel.setLightColor(Color.RED);
            // 开启震动
            mChannel.enableVibration(true);
            // 设置震动模式
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Creating a channel whose id already exists does not add a duplicate, so repeated
            // calls are harmless.
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public TaskEntity getTask() {
        return task;
    }

    public void setTask(TaskEntity task) {
        this.task = task;
    }

    /**
     * Grants collection consent first, undoing the setAuth(false) in onCreate, then starts each
     * SDK; the push alias is set only after push init.
     */
    public void initThirdPartySdks() {
        JCollectionAuth.setAuth(this, true);
        JVerificationInterface.setDebugMode(false);
        //初始化sdk
        JVerificationInterface.init(this, (code, msg) -> {
            Logger.d("CloudBlobApplication", "JVerificationInterface.init:code=" + code + ",content=" + msg);
        });
        //友盟
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "com.pdmi.studio.newmedia.people.video", UMConfigure.DEVICE_TYPE_PHONE, "");
        //极光推送及统计
        JPushInterface.setDebugMode(false);
        JCollectionAuth.enableAutoWakeup(this, false);//关闭自动唤醒功能
        JPushInterface.init(this);
        PushHelper.init(this);
        PushHelper.setAlias(this, AccountUtils.getJPushId(this));
        createNotificationChannel();
    }

    public final void restartForNightMode() {
        // At API 28 and below night mode was never initialised, so no restart happens.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return;
        }

        NightModeUtil.restartApp(ActivityManager2.getInstance().getCurrentActivity());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: started light (false), system turns dark, isSystemDark returns true, the values
        // differ and a restart follows; nightMode itself is not updated here.
        if (nightMode != NightModeUtil.isSystemDark(this)) {
            restartForNightMode();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else so code running later in startup can reach the application.
        appInstance = this;
        ActivityManager2.getInstance().register(this);
        AppManager.getInstance().init(this);

        // Collection stays off until initThirdPartySdks re-enables it after agreement.
        JCollectionAuth.setAuth(this, false);//禁止任何采集行为
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            NightModeUtil.initNightMode(this);
            nightMode = NightModeUtil.isSystemDark(this);
        }
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "com.pdmi.studio.newmedia.people.video");
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
        // Configured whether or not the user has agreed, since it does not depend on consent.
        initCloudRequest(this);

        // Defaults to false, so on a fresh install with no stored key the third-party SDKs are not
        // started.
        boolean userAgreement = SharedPreferencesHelper.getInstance(this)
                .getKeyBooleanValue("user_agreement", false);
        //初始化第三方的sdk
        if (userAgreement) initThirdPartySdks();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        super.onTerminate();
        // 程序终止的时候执行
        ActivityManager2.getInstance().unregister(this);
    }

}
