/*
 * Shows the user's works in three status tabs, with one search box and a filter dialog for the
 * current tab. initPresenter reads the title and starting tab from intent extras and builds the
 * tab menus. initViews then binds the tab indicator and a WorksPageAdapter to those menus, so it
 * needs those fields set first. Filtering changes the WorksParam of the tab recorded in
 * currentTab, while search writes the keyword into every tab's WorksParam. Each change ends with a
 * call to the fragment's onInvisible.
 */
package com.drabetro.client.ui.works;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.profile.WorksFilterDialog;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.ActivityWorksManagerBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.keyboard.KeyboardUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class WorksManagerActivity extends BaseActivity<ActivityWorksManagerBinding> implements TextView.OnEditorActionListener, WorksFilterDialog.OnFilterListener {

    public String title;
    public List<MenuEntity> menus;

    public WorksPageAdapter pageAdapter;
    public int currentTab;
    public WorksFilterDialog filterDialog;
    public int initialIndex;

    @Override
    public void initViews() {
        binding.titleView.setTitle(title);

        FontUtils.setDefaultTextIcon(mActivity, binding.tvSearchIcon, R.color.tertiaryText, R.string.txt_icon_search);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvFilterIcon, R.color.primaryText, R.string.txt_icon_filter);
        binding.rlSearch.setBackground(ViewUtils.createRectangleGradientDrawable(getResources().getDimensionPixelSize(R.dimen.qb_px_4), ContextCompat.getColor(mActivity, R.color.tertiaryBackground)));
        FontUtils.setDefaultTextIcon(this, binding.tvSearchClean, R.color.closeBtnColor, R.string.txt_icon_close);

        binding.etSearch.setOnEditorActionListener(this);
        // With three menus, a limit of three reaches every page from any selected tab.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tvSearchClean.setOnClickListener(view -> onClearClick(view));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while there is text, so setting empty text from the
                // clear button hides it again.
                String text = binding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    binding.tvSearchClean.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSearchClean.setVisibility(View.GONE);
                }
            }
        });
        binding.tvFilterIcon.setOnClickListener(view -> onFilterClick(view));

        binding.tabIndicator.init(mActivity, menus, binding.viewPager, true);
        binding.tabIndicator.setStyle(false);
        binding.tabIndicator.setNormalTextSize(16);
        binding.tabIndicator.setSelectTextSize(16);
        binding.tabIndicator.setHasBottomLine(true);
        binding.tabIndicator.setSelectColor(ContextCompat.getColor(mActivity, R.color.primaryText));
        binding.tabIndicator.setNormalColor(ContextCompat.getColor(mActivity, R.color.tertiaryText));
        // This only records the index; the filter methods read it to pick a fragment, and it stays
        // 0 until the listener fires.
        binding.tabIndicator.setListener(this::setCurrentTab);

        pageAdapter = new WorksPageAdapter(getSupportFragmentManager(), menus);
        binding.viewPager.setAdapter(pageAdapter);
        binding.tabIndicator.setCurrentItem(initialIndex);
    }

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            initialIndex = getIntent().getIntExtra("currentIndex", 0);
        }

        // Each menu id is a WorksParam status code (14 published, 10 under review, 13 rejected),
        // and the adapter copies it into that tab's fragment.
        menus = new ArrayList<>();
        menus.add(new MenuEntity(String.valueOf(14), getString(R.string.published)));
        menus.add(new MenuEntity(String.valueOf(10), getString(R.string.under_review)));
        menus.add(new MenuEntity(String.valueOf(13), getString(R.string.rejected)));
    }

    /**
     * 记录当前选中的tab
     */
    private void setCurrentTab(int position) {
        currentTab = position;
    }

    /**
     * 清除搜索内容
     */
    private void onClearClick(View view) {
        // Running search with empty text resets every tab's keyword to "" instead of leaving the
        // old term.
        binding.etSearch.setText("");
        search();
    }

    /**
     * 筛选
     */
    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * 展示筛选弹框
     */
    public final void showFilterDialog() {
        if (pageAdapter == null) {
            return;
        }
        // The dialog receives the current tab's own WorksParam object, not a fresh one.
        WorksFragment fragment = pageAdapter.getItem(currentTab);
        WorksParam param = fragment.getWorksParam();
        filterDialog = new WorksFilterDialog(mActivity, binding.tvFilterIcon, param);
        filterDialog.setListener(this);
        filterDialog.show();
    }

    @Override
    public void onFilterApplied(WorksParam param) {
        if (pageAdapter == null){
            return;
        }

        // Only the tab selected when the filter is applied gets the new parameters; the other tabs
        // keep theirs.
        WorksFragment fragment = pageAdapter.getItem(currentTab);
        fragment.setWorksParam(param);
        fragment.onInvisible();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes the search action; any other action returns false so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    /**
     * 搜索
     */
    public final void search() {
        // The keyword is read once and copied into each page's WorksParam, so all tabs share one
        // term but keep their own status and sort. With text "abc", all three fragments get
        // keyword "abc".
        KeyboardUtils.hideSoftInput(mActivity);
        String keywords = binding.etSearch.getText().toString();
        int size = pageAdapter.getCount();
        for (int i = 0; i < size; i++) {
            WorksFragment fragment = pageAdapter.getItem(i);
            WorksParam param = fragment.getWorksParam();
            param.keyword = keywords;
            fragment.setWorksParam(param);
            fragment.onInvisible();
        }
    }
}
