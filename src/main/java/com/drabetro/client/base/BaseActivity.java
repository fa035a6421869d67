/*
 * Base screen that builds its content view from the ViewBinding class given as its first type
 * argument and runs a fixed setup order in onCreate. The order is splash redirect check, status
 * bar styling, binding inflation, the subclass's initPresenter, then initViews, and finally the
 * optional grayscale filter. The filter runs after setContentView, so the content is already in
 * place under the decor view it filters. onResume and onPause report page start and end to the
 * analytics agent under the running subclass's simple name.
 */
package com.drabetro.client.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.config.AppConfigManager;
import app.manager.ActivityManager2;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.ui.start.SplashActivity;
import com.drabetro.common.NightModeUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description : setStatusBar 沉浸状态栏
 *               redirectToSplashIfNeeded: 模式为 -1 时强制回到SplashActivity
 *               applyGrayscaleIfNeeded: 灰色模式
 *               initBinding: ViewBinding 用于从泛型参数 VB 动态加载视图绑定实例
 */

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Static and taken from BaseActivity itself. onPageStart and onPageEnd use the simple name
     * of the running subclass instead.
     */
    public static String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set by initBinding before initPresenter and initViews run; stays null if inflation fails.
     */
    public VB binding;
    /**
     * Points at this activity once onCreate starts; the night-mode and config checks read it.
     */
    public Activity mActivity;

    /**
     * Dark mode uses light status-bar text and light mode uses dark text; both paths otherwise
     * apply identical bar settings.
     */
    public void setStatusBar() {
        //沉浸状态栏
        if (NightModeUtil.isDark(mActivity)) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .barAlpha(1f)
                    .keyboardEnable(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .barAlpha(1f)
                    .keyboardEnable(false)
                    .init();
        }
    }


    public final void applyGrayscaleIfNeeded() {
        // Returns early unless the config manager reports silence mode for this activity.
        if (!AppConfigManager.getInstance().isSilenceModeEnabled(mActivity))return;
        // 灰色全局
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps every color to its gray level.
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // A hardware layer drawn with this paint filters the whole decor view, so every child
        // window view renders in grayscale.
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }


    /**
     * 模式为 -1 时强制回到SplashActivity
     */
    public void redirectToSplashIfNeeded() {
        // This return exits only this method, so onCreate still runs the remaining setup steps
        // after gotoSplash has started the splash screen.
        if (ActivityManager2.getInstance().getMode() == -1) {
            gotoSplash();
            return;
        }
    }

    public final void gotoSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        // Finishing removes this screen from the back stack so back does not return to it.
        finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Runs before the binding exists, so subclasses overriding it must not touch binding.
        redirectToSplashIfNeeded();
        setStatusBar();
        initBinding();
        initPresenter();
        initViews();
        applyGrayscaleIfNeeded();
    }

    public final void initBinding() {
        // 通过泛型 VB 的 inflate 方法生成view
        Type superclass = getClass().getGenericSuperclass();
        // The class's direct generic superclass must be parameterized, and its first type argument
        // must be the binding class. BaseMvpActivity keeps VB first, so its subclasses work too.
        Class clazz = (Class) ((ParameterizedType) superclass).getActualTypeArguments()[0];
        try {
            Method inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            // Calls the binding's static inflate(LayoutInflater); the null receiver works because
            // that method is static.
            binding = (VB) inflate.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception e) {
            // On failure, no content view is set and binding stays null.
            e.printStackTrace();
        }
    }

    public abstract void initViews();

    public abstract void initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }


}
