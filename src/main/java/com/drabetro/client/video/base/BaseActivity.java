/*
 * Gives screens a shared setup path: on creation it obtains the shared streaming context and asset
 * manager and registers the activity with AppManager. It then applies the layout and status-bar
 * style and calls the four abstract setup hooks in a fixed order. Subclasses supply the layout id
 * and fill in initViews, initListeners, initData and loadData, which run after setContentView, so
 * views can be looked up. The streaming context is stopped on creation and again whenever the app
 * goes to the background.
 */
package com.drabetro.client.video.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.Util;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.drabetro.common.NightModeUtil;
import com.meicam.sdk.NvsStreamingContext;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public NvsStreamingContext streamingContext;
    public NvAssetManager assetManager;
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void loadData();

    /**
     * Locks on the NvAssetManager class, so concurrent callers reuse the existing shared instance
     * or create it once, with this activity as its context.
     */
    public NvAssetManager getAssetManager() {
        synchronized (NvAssetManager.class) {
            if (assetManager == null) {
                assetManager = NvAssetManager.sharedInstance();
                if (assetManager == null) {
                    assetManager = NvAssetManager.init(this);
                }
            }
        }

        return assetManager;
    }

    /**
     * The field is tested both outside and inside the class lock; a new context is initialised
     * from the bundled licence asset only when getInstance returns null.
     */
    public NvsStreamingContext getStreamingContext() {
        if (streamingContext == null) {
            synchronized (NvsStreamingContext.class) {
                if (streamingContext == null) {
                    streamingContext = NvsStreamingContext.getInstance();
                    if (streamingContext == null) {
                        streamingContext = NvsStreamingContext.init(this.getApplicationContext(), "assets:/meishesdk.lic", 1);
                    }
                }
            }
        }
        return streamingContext;
    }

    public void applyStatusBarTheme() {
        if (NightModeUtil.isDark(this)){
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .navigationBarDarkIcon(false)
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .navigationBarDarkIcon(false)
                    .init();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity launched only to be brought to the front finishes at once and skips all
        // setup and registration.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        streamingContext = getStreamingContext();
        streamingContext.stop();
        assetManager = getAssetManager();


        // Paired with finishActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        applyStatusBarTheme();

        // These hooks run after setContentView and theming, in this order, so loadData can rely on
        // the views and listeners set up by the earlier hooks.
        initViews();
        initListeners();
        initData();
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Streaming stops only when Util reports the app is in the background, so moving between
        // this app's own activities leaves it running.
        if (Util.isBackground(this)) {
            streamingContext.stop();
        }
    }

}
