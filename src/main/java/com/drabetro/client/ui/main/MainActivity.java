/*
 * Hosts the app's bottom-tab shell: a five-item navigation bar whose taps reach onTabSelected,
 * which either swaps content through selectTab or, for the centre item at index 2, checks login,
 * account state and camera permission before starting video capture. Tab fragments are created on
 * first use, tagged with their index as a string and kept in the fragment manager, so later
 * selections find them again. currentFragment and the view model's selectedTab record which tab is
 * shown. initViews relies on initPresenter having already set the view model and fragment manager.
 * EventBus messages drive tab switches, bar styling, token updates and forced logout, and
 * onDestroy ends the subscription.
 */
package com.drabetro.client.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.api.captcha.AccountApi;
import app.api.captcha.ContentApi;
import app.config.AppConfigManager;
import app.config.WebUrls;
import app.manager.ActivityManager2;
import app.manager.LoginHelper;
import app.model.FlagConfig;
import app.model.ListConfig;
import app.dialog.CommonDialog;
import app.update.UpdateDialog;
import app.update.view.UpdateView;

import com.gyf.immersionbar.ImmersionBar;

import cn.jpush.android.api.JPushInterface;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.MenuModel;
import com.drabetro.client.data.model.UpdateEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.viewmodel.MainViewModel;
import com.drabetro.client.databinding.ActivityMainBinding;
import com.drabetro.client.event.PrizeNoticeEvent;
import com.drabetro.client.event.RefreshMainEvent;
import com.drabetro.client.event.RefreshRecommendVideoEvent;
import com.drabetro.client.ui.blog.main.BlogMainFragment;
import com.drabetro.client.ui.blog.release.BlogReleaseActivity;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.mine.MineFragment;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AdHelper;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.WXHelper;
import com.drabetro.client.view.BottomNavigationView;
import com.drabetro.common.FileUtils;
import com.drabetro.common.LogUtil;
import com.drabetro.common.NightModeUtil;
import com.drabetro.ctmediacloud.config.KickLineEvent;
import com.drabetro.ctmediacloud.config.TokenEvent;
import com.pdmi.studio.newmedia.people.video.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseMvpActivity<ActivityMainBinding, MainContract$IMainPresenter> implements BottomNavigationView.OnTabSelectedListener, EasyPermissions.PermissionCallbacks, UpdateView {
    /**
     * Set in initPresenter; selectTab uses it to find earlier tab fragments by their index tag.
     */
    public FragmentManager fragmentManager;
    /**
     * Null until the first selectTab, which is why selectTab then shows without hiding anything
     * and onResume returns early.
     */
    public BaseFragment currentFragment;
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Kept so showLoginExpiredDialog can skip opening a second dialog while this one is still
     * showing.
     */
    public CommonDialog loginDialog;
    public MainViewModel mainViewModel;
    /**
     * Starts at 0, so the first back press always lands at least 1000 ms later and shows the exit
     * toast.
     */
    public long lastBackPressTime = 0L;
    /**
     * Passed as the "index" argument only when selectTab creates a new BlogMainFragment;
     * ListConfig events set it to 0 or 1, and every selectTab resets it to 1, so it affects only
     * the next creation.
     */
    public int blogIndex = 1;
    // 视频选择的回调
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * A null entity, or one whose update flag is false, shows nothing; otherwise an UpdateDialog
     * opens over this activity.
     */
    @Override
    public void showUpdate(UpdateEntity updateEntity) {
        if (updateEntity == null) {
            return;
        }
        if (updateEntity.update) {
            new UpdateDialog(mActivity, updateEntity).show();
        }
    }

    /**
     * Each menu entry's first argument matches its position in the bar; entry 2 has no title and
     * uses one icon for both states. The bar and the content are then both set to the view model's
     * selectedTab, so a recreated activity reopens the same tab.
     */
    @Override
    public void initViews() {
        super.initViews();
        binding.bottomNavigationView
                .addItem(new MenuModel(0, R.string.main, R.mipmap.icon_main_select, R.mipmap.icon_main_unselect, false))
                .addItem(new MenuModel(1, R.string.pro_camera, R.mipmap.icon_pro_camera_select, R.mipmap.icon_pro_camera_unselect, false))
                .addItem(new MenuModel(2, 0, R.mipmap.icon_pre_camera_publish, R.mipmap.icon_pre_camera_publish, true))
                .addItem(new MenuModel(3, R.string.live, R.mipmap.icon_live_select, R.mipmap.icon_live_unselect, false))
                .addItem(new MenuModel(4, R.string.mine, R.mipmap.icon_mine_select, R.mipmap.icon_mine_unselect, false))
                .select(mainViewModel.selectedTab)
                .setonTabSelectedListener(this);
        selectTab(mainViewModel.selectedTab);
        presenter.sendVersion(202501221);
        // Logs the push registration ID for this device.
        LogUtil.e("JIGUANG", "regid = " + JPushInterface.getRegistrationID(mActivity));
    }

    /**
     * The view model comes from an AndroidViewModelFactory, so selectedTab survives configuration
     * changes. registerForActivityResult has to be called before the activity reaches STARTED,
     * which is why the launcher is created here rather than on demand.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        WXHelper.regToWX(this);
        ActivityUtils.isMainActivityRunning = true;
        EventBus.getDefault().register(this);
        mainViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MainViewModel.class);
        fragmentManager = getSupportFragmentManager();
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleVideoResult
        );
        ContentApi.getInstance(mActivity).getLoginSetting(this::onRegistrationIdReady);
        AccountApi.getInstance(mActivity).registerDevice();
        LogUtil.e(TAG, JPushInterface.getRegistrationID(mActivity));
    }

    private void handleVideoResult(ActivityResult result) { // 处理视频选择结果
        // Only RESULT_OK continues: the picked content Uri is turned into a file path, passed as
        // "videoPath" and BlogReleaseActivity opens with a slide-in animation; a cancelled pick
        // does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = new Intent(mActivity, BlogReleaseActivity.class);
            intent.putExtra("videoPath", FileUtils.getPath(mActivity, result.getData().getData()));
            AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    private void onRegistrationIdReady(String registrationId) {
        // Runs when the login-setting request in initPresenter calls back, storing the recommend
        // text as the view model's pendingUrl.
        mainViewModel.pendingUrl = AppConfigManager.getInstance().getRecommendText(mActivity);
    }

    /**
     * Example: the first call with 0 finds no tag "0", creates a MainFragment, adds it under "0"
     * and shows it because currentFragment is null. A later call with 4 adds a MineFragment under
     * "4" and hides the MainFragment; going back to 0 finds tag "0" and reuses the same instance
     * without adding it again. Only 0, 1, 3 and 4 create fragments here; index 2 is routed
     * elsewhere by onTabSelected and filtered out by the ListConfig handler.
     */
    public final void selectTab(int index) {
        mainViewModel.selectedTab = index;
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag("" + index);
        Bundle bundle = new Bundle();
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new MainFragment();
                    break;

                case 1:
                    fragment = new BlogMainFragment();
                    bundle.putInt("index", blogIndex);
                    fragment.setArguments(bundle);
                    break;

                case 3:
                    fragment = new LinkFragment();
                    bundle.putString("linkUrl", WebUrls.getLiveListUrl(mActivity));
                    fragment.setArguments(bundle);
                    break;

                case 4:
                    fragment = new MineFragment();
                    break;
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(com.google.android.material.R.id.container, fragment, "" + index);
        }
        if (currentFragment == null) {
            transaction.show(fragment);
        } else {
            // The fragment being hidden receives onFragmentHidden, and the one being shown
            // receives onFragmentVisible below; onResume makes the same onFragmentVisible call on
            // the shown fragment.
            currentFragment.onFragmentHidden();
            transaction.hide(currentFragment).show(fragment);
        }
        fragment.onFragmentVisible();
        // Committing synchronously means the status bar and bottom styling below already see the
        // new fragment; the state-loss variant does not throw if the activity state has been
        // saved.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
        // In light mode the status bar font follows the new tab's adEnabled flag; in night mode it
        // is left as it is.
        if (!NightModeUtil.isDark(mActivity)) {
            ImmersionBar.with(mActivity).statusBarDarkFont(currentFragment.adEnabled).init();
        }

        blogIndex = 1;
        updateBottomStyle();
    }

    /**
     * When both camera and write-storage permissions are already held, capture starts at once;
     * otherwise a prompt dialog is shown, and its confirm action also starts capture.
     */
    public final void checkCameraPermission() {
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            startCaptureActivity();
        } else {
            showRecordVideoPrompt();
        }
    }

    private void startCaptureActivity() {
        ActivityUtils.startCaptureActivity(mActivity);
    }

    @Override
    public MainContract$IMainPresenter createPresenter() {
        return new MainPresenter(mActivity);
    }

    /**
     * Example: on the blog tab with currentIndex 1 the bar takes the blog style, the
     * mainBottomGapLine colour and light status bar icons; with any other blog index or any other
     * tab it takes the normal style and quaternaryGapLine. The mine tab also sets a dark status
     * bar font unless night mode is on.
     */
    public final void updateBottomStyle() {
        if (currentFragment instanceof BlogMainFragment) {
            boolean isPro = ((BlogMainFragment) currentFragment).currentIndex == 1;
            if (isPro) {
                binding.mainBottomGapLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.mainBottomGapLine));
                binding.bottomNavigationView.setBlogStyle();
                ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarDarkIcon(false).init();
            } else {
                binding.bottomNavigationView.setNormalStyle();
                binding.mainBottomGapLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.quaternaryGapLine));
            }
        } else {
            binding.bottomNavigationView.setNormalStyle();
            binding.mainBottomGapLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.quaternaryGapLine));
        }
        if (currentFragment instanceof MineFragment) {
            ImmersionBar.with(this).statusBarDarkFont(!NightModeUtil.isDark(mActivity)).fitsSystemWindows(true).navigationBarDarkIcon(false).init();
        }
    }

    /**
     * The dialog shows the record-video permission hint, and its listener starts capture.
     */
    public final void showRecordVideoPrompt() {
        CommonDialog hintDialog = new CommonDialog(mActivity).setListener(() -> {
            startCaptureActivity();
        });
        hintDialog.setHint(getString(R.string.use_record_video_permission_prompt));
        hintDialog.show();
    }

    /**
     * Used by refresh(0); does nothing before any tab has been selected.
     */
    public final void refreshCurrentFragment() {
        if (currentFragment != null) {
            currentFragment.onInvisible();
        }
    }

    /**
     * Returns early while a dialog is already showing, or when no user info is stored, since then
     * there is no session left to end. The dialog is built on the activity that ActivityManager2
     * reports as current, so it appears over whatever screen is on top rather than necessarily
     * this one.
     */
    public final void showLoginExpiredDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        if (AccountUtils.getUserInfo(mActivity) == null) {
            return;
        }
        Activity currentActivity = ActivityManager2.getInstance().getCurrentActivity();
        loginDialog = new CommonDialog(currentActivity);
        loginDialog.setTitleText(getString(R.string.login_has_expired_please_login_again)).setHideLeft(true).setListener(() -> {
            logoutAndRestart(currentActivity);
        }).show();
    }

    /**
     * The body is empty and super is not called, so the framework's default restoration of view
     * state from the bundle does not run; the selected tab is read from the view model in
     * initViews instead.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    /**
     * Clears the running flag and unregisters from EventBus, matching what initPresenter set up,
     * and cancels any pending toast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.isMainActivityRunning = false;
        EventBus.getDefault().unregister(this);
        CustomToastUtils.cancel();
    }

    /**
     * Back is offered first to the live tab's web history, then to the home tab's inner link page,
     * and only then to the double-press exit. Example: a press at 5000 ms with last 0 shows the
     * toast and stores 5000; a press at 5600 ms is 600 ms later, so analytics is told the process
     * is ending and the activity finishes. A press at 6200 ms would show the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment instanceof LinkFragment) {
                LinkFragment linkFragment = (LinkFragment) currentFragment;
                if (linkFragment.canGoBack()) {
                    linkFragment.goBack();
                    return true;
                }
            }

            if (currentFragment instanceof MainFragment) {
                MainFragment mainFragment = (MainFragment) currentFragment;
                if (mainFragment.handleBackPress()) {
                    return true;
                }
            }

            // 1000ms内再按一次返回键才退出App
            if (System.currentTimeMillis() - lastBackPressTime >= 1000) {
                CustomToastUtils.show(MainActivity.this, getString(R.string.exit_app_press) + getString(com.umeng.umzid.R.string.app_name));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            }
            MobclickAgent.onKillProcess(mActivity);
            finish();
        }
        // Keys other than back, and a back press that finished the activity, fall through to the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * listConfig.limit is used as the target tab index. If that tab is already selected the event
     * is ignored, and blogIndex stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListConfig listConfig) {
        int limit = listConfig.limit;
        if (mainViewModel.selectedTab == limit) {
            return;
        }
        // hasMore chooses the blog fragment's starting index, and only takes effect if the blog
        // tab has not been created yet. Example: limit 1 with hasMore true and no blog tab yet
        // creates BlogMainFragment with index 0, after which selectTab resets blogIndex to 1.
        if (listConfig.hasMore) {
            blogIndex = 0;
        } else {
            blogIndex = 1;
        }
        // An index outside the bar or the centre item 2 is not selected, though blogIndex has
        // already been changed.
        if (limit >= binding.bottomNavigationView.getMenus().size() || limit == 2) {
            return;
        }
        binding.bottomNavigationView.select(limit);
        selectTab(limit);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only calls super; setIntent is not called, so getIntent keeps returning the intent the
        // activity started with.
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the results back to onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        // Before the first tab exists there is nothing to notify; afterwards the shown tab gets
        // onFragmentVisible again and user data is refreshed on each resume.
        super.onResume();
        if (currentFragment == null) {
            return;
        }
        currentFragment.onFragmentVisible();
        presenter.refreshUserData();
    }

    @Override
    public void onTabSelected(int index) {
        // The centre item never changes content: a logged-out user is sent to login, a failed
        // account-state check stops, and otherwise camera permission is checked.
        if (index == 2) {
            if (!AccountUtils.isLogin(mActivity)) {
                LoginHelper.startLogin(mActivity);
                return;
            }
            if (!ActivityUtils.checkUserMpState(mActivity)) {
                return;
            }
            checkCameraPermission();
        } else {
            selectTab(index);
        }
    }

    @Override
    public void refresh(int flag) {
        // Flag 1 posts a recommend-video refresh only when the view model says one is needed; flag
        // 0 asks the current tab to refresh; any other flag does nothing.
        if (flag == 1) {
            if (mainViewModel.needsRefresh) {
                RefreshRecommendVideoEvent event = new RefreshRecommendVideoEvent(true);
                EventBus.getDefault().post(event);
            }
        } else if (flag == 0) {
            refreshCurrentFragment();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code is not checked, so any granted request opens the gallery; the pick
        // comes back through resultLauncher to handleVideoResult.
        ActivityUtils.openGallery(resultLauncher);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial does nothing; only a permanent denial opens the app settings dialog with
        // the file read/write rationale.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(mActivity).setRationale(R.string.file_read_write_permission).build().show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenEvent tokenEvent) {
        // A non-empty token replaces the stored user's token. With no stored user the method
        // returns without refreshing; with an empty token saving is skipped but user data is still
        // refreshed.
        if (tokenEvent == null) {
            return;
        }
        if (!TextUtils.isEmpty(tokenEvent.token)) {
            UserInfo userInfo = AccountUtils.getUserInfo(mActivity);
            if (userInfo == null) {
                return;
            }
            userInfo.token = tokenEvent.token;
            AccountUtils.saveUserInfo(mActivity, userInfo);
        }
        presenter.refreshUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KickLineEvent kickLineEvent) {
        if (kickLineEvent == null) {
            return;
        }
        showLoginExpiredDialog();
    }

    /**
     * The replacement MainActivity is started from the given activity after every tracked activity
     * has been finished, so the app returns to a single fresh main screen with no stored user.
     */
    private void logoutAndRestart(Activity activity) {
        AccountUtils.clearUserInfo(mActivity);
        AccountApi.getInstance(mActivity).authenticate(null);
        Intent intent = new Intent(activity, MainActivity.class);
        ActivityManager2.getInstance().finishAll();
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMainEvent event) {
        // Only events whose refresh flag is false stop item 0's rotation; the second argument says
        // whether item 0 is currently selected.
        if (event == null || event.refresh) {
            return;
        }
        binding.bottomNavigationView.stopRotateAnimation(0, binding.bottomNavigationView.getCurrent() == 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlagConfig flagConfig) {
        if (flagConfig == null) {
            return;
        }
        // Applies the same two bar and gap-line styles as updateBottomStyle, but chosen by the
        // event's flag instead of by the current tab.
        if (flagConfig.enabled) {
            binding.bottomNavigationView.setBlogStyle();
            binding.mainBottomGapLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.mainBottomGapLine));
        } else {
            binding.bottomNavigationView.setNormalStyle();
            binding.mainBottomGapLineView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.quaternaryGapLine));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrizeNoticeEvent prizeNoticeEvent) {
        if (prizeNoticeEvent == null) {
            return;
        }
        UserInfo userInfo = prizeNoticeEvent.userInfo;
        // The prize notice is shown only when the event carries user info that has a notice.
        if (userInfo != null && userInfo.notice != null) {
            AdHelper.showWinPrizeNotice(mActivity, userInfo.notice);
        }
    }
}
