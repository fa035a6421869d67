/*
 * Hosts a blog home with attention, recommendation and topic tabs, switched by a pager and a tab
 * indicator. initData builds the menu, takes the start tab from the "index" argument (default 1)
 * and seeds the activity-scoped video params; loadData relies on that state to wire the adapter
 * and indicator and select the start tab. onTabSelected forwards hide and visible calls to the
 * child fragments, flags tab 1 for refresh in MainViewModel and, outside dark mode, switches
 * indicator style and status-bar font and posts FlagConfig. EventBus events switch tabs, hide the
 * indicator or update release progress.
 */
package com.drabetro.client.ui.blog.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import app.model.FlagConfig;
import app.model.ListConfig;
import app.model.ToggleConfig;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.data.viewmodel.MainViewModel;
import com.drabetro.client.data.viewmodel.VideoViewModel;
import com.drabetro.client.databinding.FragmentBlogMainBinding;
import com.drabetro.client.event.RefreshRecommendVideoEvent;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogMainFragment extends BaseFragment<FragmentBlogMainBinding> {
    public List<MenuEntity> menuList;
    public BlogMainAdapter adapter;
    public BaseFragment previousFragment;
    public BaseFragment currentFragment;
    /**
     * The tab shown now; onTabSelected compares against it to tell a re-tap from a change.
     */
    public int currentIndex;
    public MainViewModel mainViewModel;

    /**
     * The start tab. loadData treats any value but 0 as tab 1.
     */
    public int initialIndex = 1;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        applyStatusBar();
        EventBus.getDefault().register(this);
        // The recommendation tab title is replaced by the view model's pendingUrl when that is not
        // empty.
        String recommend = getString(R.string.recommendation);
        mainViewModel = new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(MainViewModel.class);
        if (mainViewModel != null && !TextUtils.isEmpty(mainViewModel.pendingUrl)) {
            recommend = mainViewModel.pendingUrl;
        }
        menuList = new ArrayList<>();
        menuList.add(new MenuEntity("0", getString(R.string.attention)));
        menuList.add(new MenuEntity("1", recommend));
        menuList.add(new MenuEntity("2", getString(R.string.topic)));
        // currentIndex keeps the raw argument value until loadData narrows it to 0 or 1.
        Bundle args = getArguments();
        if (args != null) {
            currentIndex = args.getInt("index", 1);
            initialIndex = currentIndex;
        }
        initVideoParams();
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        // If loadData hasn't run yet, adapter is null; the exception is swallowed and
        // currentFragment stays as it was.
        try {
            currentFragment = adapter.getItem(currentIndex);

        } catch (Exception ignored) {

        }
        if (currentFragment != null) {
            currentFragment.onFragmentHidden();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // adEnabled is also the dark-font flag read by applyStatusBar, so tab 1 gets non-dark
        // status-bar text and the other tabs dark text.
        if (currentFragment != null) {
            currentFragment.onFragmentVisible();
            if (currentIndex == 1) {
                adEnabled = false;
            } else {
                adEnabled = true;

            }
        }
    }

    /**
     * 初始化推荐页面视频参数
     */
    public final void initVideoParams() {
        // Stored on the activity-scoped view model, so other fragments of the same activity get
        // this same params object.
        VideoViewModel videoViewModel = new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(VideoViewModel.class);
        VideoParams videoParams = new VideoParams();
        videoParams.type = 7;
        videoParams.lastId = "";
        videoParams.dataType = DataType.RECOMMEND_BLOG;
        videoViewModel.params = videoParams;
    }

    @Override
    public void loadData() {
        // Offsets the indicator by the status bar height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.magicIndicator.getLayoutParams();
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(activity);
        binding.magicIndicator.setLayoutParams(layoutParams);
        adapter = new BlogMainAdapter(getChildFragmentManager(), menuList);
        binding.magicIndicator.init(activity, menuList, binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.magicIndicator.setListener(this::onTabSelected);
        // Start tab 0 gets dark font and the plain style. Any other start shows tab 1, marks it
        // for refresh and posts FlagConfig(true), as onTabSelected does for tab 1.
        if (initialIndex == 0) {
            binding.magicIndicator.setCurrentItem(0);
            binding.magicIndicator.setStyle(false);
            adEnabled = true;
        } else {
            adEnabled = false;
            mainViewModel.needsRefresh = true;
            EventBus.getDefault().post(new FlagConfig(true));
            binding.magicIndicator.setCurrentItem(1);
            binding.magicIndicator.setStyle(true);
        }
        // Posted, so the status bar is reapplied on a later main-thread pass, after the adEnabled
        // choice above.
        binding.magicIndicator.post(this::refreshStatusBar);
        FrameLayout.LayoutParams progressParams = (FrameLayout.LayoutParams) binding.blogReleaseProgressView.getLayoutParams();
        // Places the release progress view below the status bar plus the qb_px_50 dimension.
        progressParams.topMargin = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(R.dimen.qb_px_50);
        progressParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_10);
        currentIndex = initialIndex == 0 ? 0 : 1;
        // From here on, the child fragments get their hide and visible calls through
        // currentFragment.
        currentFragment = adapter.getItem(currentIndex);
    }

    /**
     * Reads adEnabled at call time, so callers set the flag first; true gives a dark status-bar
     * font.
     */
    public final void applyStatusBar() {
        ImmersionBar.with(activity)
                .statusBarDarkFont(adEnabled)
                .fitsSystemWindows(true)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListConfig config) {
        // refresh true or hasMore false selects tab 1; only refresh false with hasMore true
        // selects tab 0. For example, refresh=false with hasMore=false gives 1.
        int position = config.refresh || !config.hasMore ? 1 : 0;
        if (currentIndex == position) {
            return;
        }
        binding.magicIndicator.setCurrentItem(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleConfig config) {
        if (config == null) {
            return;
        }
        // INVISIBLE rather than GONE hides the indicator but keeps its space.
        if (config.enabled) {
            binding.magicIndicator.setVisibility(View.INVISIBLE);
        } else {
            binding.magicIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlogReleaseEntity event) {
        if (event != null) {
            // Events flagged isUpdate are ignored; only the others drive the progress view.
            if (binding.blogReleaseProgressView != null && !event.isUpdate) {
                binding.blogReleaseProgressView.updateProgressView(event);
            }
        }
    }

    //全局刷新StatusBar
    private void refreshStatusBar() {
        applyStatusBar();
    }

    private void onTabSelected(int position) {
        // Tapping the active tab is not a change. On tab 1 it asks for a feed refresh through
        // RefreshRecommendVideoEvent.
        if (position == currentIndex) {
            if (position == 1) {
                EventBus.getDefault().post(new RefreshRecommendVideoEvent(true));
            }
            return;
        }
        // The old child is hidden before the new one is shown, and only then is the index
        // recorded, so the next tap compares against the right tab.
        previousFragment = adapter.getItem(currentIndex);
        previousFragment.onFragmentHidden();
        currentFragment = adapter.getItem(position);
        currentFragment.onFragmentVisible();
        currentIndex = position;
        mainViewModel.needsRefresh = position == 1;
        // In dark mode the indicator style, FlagConfig and status bar stay as they are, but
        // needsRefresh and the child visibility above are still updated.
        if (NightModeUtil.isDark(activity)) return;
        if (1 == currentIndex) {
            binding.magicIndicator.setStyle(true, currentIndex);
            EventBus.getDefault().post(new FlagConfig(true));
            adEnabled = false;
        } else {
            binding.magicIndicator.setStyle(false, currentIndex);
            EventBus.getDefault().post(new FlagConfig(false));
            adEnabled = true;
        }
        applyStatusBar();
    }
}
