/*
 * Builds the home tab: a ViewPager of pages, one per home menu entry, with a magic indicator above
 * it and an edit button that opens the menu editor. initData loads and filters the menus and
 * restores the saved selection, and loadData builds the pager from that list; menu events later
 * rebuild the whole pager. currentIndex is the shared cursor into menus and the adapter: lifecycle
 * calls from MainActivity are passed on to the page at that index, and the header style follows
 * that page's adEnabled flag unless night mode forces the dark header.
 */
package com.drabetro.client.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.config.AppConfigManager;
import lib.app.core.model.MenuChangeEvent;
import app.model.SizedToggleConfig;
import app.model.SwitchConfig;

import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentMainBinding;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.menu.MenuActivity;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.NightModeUtil;
import com.drabetro.common.R;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.common.StatusBarHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment<FragmentMainBinding> {
    public ViewPager viewPager;
    public List<MenuEntity> menus;
    public MainNewsAdapter newsAdapter;
    /**
     * Position of the selected page in both menus and the adapter; set by restoreSelectedMenu,
     * indicator taps and menu events, and reset to 0 when a new list is too short for it.
     */
    public int currentIndex;

    /**
     * A null or empty list returns before restoreSelectedMenu, leaving currentIndex at 0.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        menus = AppConfigManager.getInstance().getMenuList(activity);
        if (menus == null || menus.size() == 0) {
            return;
        }
        // Walking backwards keeps removals from shifting entries not yet visited, and stopping at
        // 1 keeps entry 0 even when it is marked notShowHome. Example: [A, B hidden, C hidden]
        // drops C at i=2, then B at i=1, leaving [A].
        for (int i = menus.size() - 1; i > 0; i--) {
            MenuEntity menu = menus.get(i);
            if (menu.notShowHome) {
                menus.remove(i);
            }
        }
        restoreSelectedMenu();
    }

    /**
     * Opens the editor only when currentIndex is inside the list, passing both the position and
     * the selected entry.
     */
    private void openMenuEditor(View view) {
        Intent intent = new Intent(activity, MenuActivity.class);
        if (menus != null && menus.size() > currentIndex) {
            intent.putExtra("selectPosition", currentIndex);
            intent.putExtra("MenuEntity", menus.get(currentIndex));
            AnimationUtil.setActivityAnimation(activity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        }
    }

    @Override
    public void initView() {
        loadHeaderBackground();
    }

    /**
     * Passes !adEnabled as the dark flag, so a page with adEnabled true gets the light header with
     * dark icons.
     */
    private void onMenuTabSelected(int position) {
        BaseFragment fragment = newsAdapter.getItem(position);
        currentIndex = position;
        SizedToggleConfig config = new SizedToggleConfig(!fragment.adEnabled);
        applyTabState(config, position);
    }

    /**
     * Guarded by the adapter count so an index left over from a longer list is not used.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        BaseFragment fragment = null;
        if (newsAdapter.getCount() > currentIndex) {
            fragment = newsAdapter.getItem(currentIndex);
        }
        if (fragment != null) {
            fragment.onInvisible();
        }
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        if (newsAdapter == null || newsAdapter.getCount() <= currentIndex) {
            return;
        }
        BaseFragment cur = newsAdapter.getItem(currentIndex);
        if (cur != null){
            cur.onFragmentHidden();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (newsAdapter == null || newsAdapter.getCount() <= currentIndex){
            return;
        }
        BaseFragment cur = newsAdapter.getItem(currentIndex);
        if (cur != null) {
            cur.onFragmentVisible();
        }
    }

    /**
     * Returns true only when the selected page is a LinkFragment with history to go back to; any
     * exception, such as the adapter not being built yet, counts as not handled.
     */
    public boolean handleBackPress() {
        try {
            BaseFragment fragment = newsAdapter.getItem(currentIndex);
            if (fragment instanceof LinkFragment){
                LinkFragment linkFragment = (LinkFragment) fragment;
                if (linkFragment.canGoBack()) {
                    linkFragment.goBack();
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * The second parameter is a page index. Night mode always uses the dark header, whatever the
     * config or page. Otherwise the page must exist; a NewsFragment also gets adEnabled = !enabled
     * so its flag matches the header it was given.
     */
    public final void applyTabState(SizedToggleConfig config, int size) {
        if (NightModeUtil.isDark(activity)) {
            applyHeaderStyle(true);
            return;
        }
        if (newsAdapter == null || newsAdapter.getCount() <= size) {
            return;
        }
        BaseFragment fragment = newsAdapter.getItem(size);
        if (fragment instanceof NewsFragment) {
            NewsFragment newsFragment = (NewsFragment) fragment;
            applyHeaderStyle(config.enabled);
            newsFragment.adEnabled = !config.enabled;
        } else {
            applyHeaderStyle(config.enabled);
        }
    }

    @Override
    public void loadData() {
        binding.ivMenuEdit.setImageTintList(getResources().getColorStateList(R.color.white, null));
        binding.ivMenuEdit.setOnClickListener(this::openMenuEditor);
        setupPager();
    }

    /**
     * Example: dark true sets the dark indicator and header, a white edit icon, adEnabled false
     * and a light status bar font. MainActivity.selectTab reads the same adEnabled field when this
     * tab is shown again.
     */
    public final void applyHeaderStyle(boolean dark) {
        if (dark) {
            binding.magicIndicator.setStyle(true);
            binding.headerView.changeViewColor(true);
            binding.ivMenuEdit.setImageTintList(getResources().getColorStateList(R.color.white, null));
        } else {
            binding.magicIndicator.setStyle(false);
            binding.headerView.changeViewColor(false);
            binding.ivMenuEdit.setImageTintList(getResources().getColorStateList(com.pdmi.studio.newmedia.people.video.R.color.color_212223, null));
        }
        // 状态栏白色需要黑色字体
        adEnabled = !dark;
        ImmersionBar.with(activity).statusBarDarkFont(adEnabled).init();
    }

    /**
     * Removes the old pager and builds a new one with a new adapter on the child fragment manager,
     * so each rebuild starts from the current menus.
     */
    public final void setupPager() {
        binding.newsContainer.removeAllViews();
        newsAdapter = new MainNewsAdapter(getChildFragmentManager(), menus);
        viewPager = new ViewPager(activity);
        viewPager.setAdapter(newsAdapter);
        binding.magicIndicator.setSelectColor(ContextCompat.getColor(activity, com.pdmi.studio.newmedia.people.video.R.color.primaryText))
                .setNormalColor(ContextCompat.getColor(activity, com.pdmi.studio.newmedia.people.video.R.color.tertiaryText))
                .init(activity, menus, viewPager);
        // A ViewPager made in code has no id; one is generated before it is attached, because a
        // pager whose adapter hosts fragments needs a container id.
        viewPager.setId(View.generateViewId());
        binding.magicIndicator.setCurrentItem(currentIndex);
        binding.magicIndicator.setListener(this::onMenuTabSelected);
        // Re-applies the header for the restored page from this fragment's own adEnabled, so a
        // rebuilt pager keeps the header look it had.
        SizedToggleConfig config = new SizedToggleConfig(!adEnabled);
        applyTabState(config, currentIndex);
        binding.newsContainer.addView(viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMenu(MenuChangeEvent menuChanged) {
        if (menuChanged == null) {
            return;
        }
        menus = menuChanged.menus;
        // currentIndex is kept across the rebuild while it is still inside the new list.
        if (menus != null && currentIndex >= menus.size()) {
            currentIndex = 0;
        }
        setupPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void restoreSelectedMenu() {
        // With a saved id the entry whose id matches is selected, and if none matches currentIndex
        // is left unchanged. Without a saved id and with more than one menu the second entry,
        // index 1, is selected.
        String id = SharedPreferencesHelper.getInstance(activity).getKeyStringValue("app_home_page_menu_id", null);
        if (!TextUtils.isEmpty(id) || menus.size() <= 1) {
            for (int i = 0; i < menus.size(); i++) {
                MenuEntity menu = menus.get(i);
                if (menu.id.equals(id)) {
                    currentIndex = i;
                    break;
                }
            }
        } else {
            currentIndex = 1;
        }
    }

    public final void loadHeaderBackground() {
        // The cast requires the header background view to sit in a FrameLayout. Example: a 72 px
        // status bar and a 132 px qb_px_44 give 72 + 264 = 336 px.
        ViewGroup.LayoutParams layoutParams = binding.mainHeaderBgView.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.height = StatusBarHelper.getStatusBarHeight(activity) + getResources().getDimensionPixelSize(com.pdmi.studio.newmedia.people.video.R.dimen.qb_px_44) * 2;
        ViewUtils.loadTopBg(activity, binding.mainHeaderBgView, NightModeUtil.isDark(activity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SizedToggleConfig sizedToggleConfig) {
        if (sizedToggleConfig == null) {
            return;
        }
        int sized = sizedToggleConfig.size;
        if (sized != currentIndex) {
            return;
        }
        applyTabState(sizedToggleConfig, sized);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchConfig event) {
        if (event == null) {
            return;
        }
        // Refreshes the custom icon in the header view whenever a switch event arrives.
        binding.headerView.setCustomIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MenuEntity menuEntity) {
        if (menuEntity == null || menus == null || menus.size() == 0) {
            return;
        }
        if (!menus.contains(menuEntity)) {
            menus.add(menuEntity);
            currentIndex = (menus.size() - 1);
            setupPager();
        }
        // This local shadows the field, so the search below moves only the indicator; for an entry
        // already present, such as B in [A, B], the indicator goes to 1 and the field is
        // unchanged.
        int currentIndex = -1;
        for (int i = 0; i < menus.size(); i++) {
            MenuEntity menu = menus.get(i);
            if (menuEntity.equals(menu)) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex == -1) {
            return;
        }
        binding.magicIndicator.setCurrentItem(currentIndex);
    }
}
