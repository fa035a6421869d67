/*
 * Search screen. The search button, the keyboard's search key and a tap on a hot word all lead to
 * doSearch, which asks the presenter for page 1 of results for the current keyword. Before a
 * search the hot-word panel is shown; a result replaces it with a pager that has one tab per
 * category. Clearing the field, by the clean button or by deleting the text, brings the hot-word
 * panel back. afterTextChanged keeps keyword in step with the field, and doSearch reads it, so the
 * text watcher must be registered before any search runs.
 */
package com.drabetro.client.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.news.adapter.NewsItemViews;
import app.client.core.ui.search.SearchView;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.ActivitySearchBinding;
import com.drabetro.client.ui.search.adapter.SearchMainAdapter;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.MultipleTextView;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.keyboard.KeyboardUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<ActivitySearchBinding, SearchContract$ISearchPresenter> implements
        SearchView, TextWatcher, MultipleTextView.OnItemClickListener, TextView.OnEditorActionListener {
    public String keyword;
    /**
     * Not changed anywhere in this class, so every search from here requests page 1 with 20 items.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public void initViews() {
        super.initViews();
        FontUtils.setDefaultTextIcon(this, binding.tvSearchClean,
                R.color.quaternaryBackground, R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBack,
                R.color.primaryText, R.string.txt_icon_back);
        ViewUtils.setBackground(mActivity, binding.rlSearch, 1,
                R.color.secondGapLine, R.color.fiveLevelsBackground, 4, 0);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvSearchIcon,
                R.color.quaternaryTextLight, R.string.txt_icon_search);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llSearchBar.getLayoutParams();
        // Offsets the search bar by the status bar height so that it sits below the status bar.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(mActivity);

        binding.tvBack.setOnClickListener(v -> onBackClick(v));
        binding.tvSearch.setOnClickListener(v -> onSearchClick(v));
        binding.tvSearchClean.setOnClickListener(v -> onClearClick(v));
        binding.etSearch.addTextChangedListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.hotSearchView.setOnItemClickListener(this);
        // Hot words are fetched once, during view setup. An empty reply is ignored by
        // showHotWords.
        presenter.loadHotWords();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        doSearch();
    }

    private void onClearClick(View v) {
        // Setting empty text also fires afterTextChanged, which makes the same visibility switch.
        binding.etSearch.setText("");
        binding.hotSearchView.setVisibility(View.VISIBLE);
        binding.rlSearchContent.setVisibility(View.GONE);
    }

    @Override
    public void showHotWords(List<String> hotWordsData) {
        if (hotWordsData == null || hotWordsData.size() == 0) return;
        binding.hotSearchView.initHotWords(hotWordsData);
    }

    @Override
    public void showSearchResult(SearchEntity data) {
        // A missing result or category list leaves the screen as it is, so the hot-word panel
        // stays visible.
        if (data == null || data.categoryList == null) return;
        binding.hotSearchView.setVisibility(View.GONE);
        binding.rlSearchContent.setVisibility(View.VISIBLE);
        bindSearchResult(data);
    }

    public final void bindSearchResult(SearchEntity entity) {
        List<MenuEntity> categoryList = entity.categoryList;
        // Walks backwards so that a removal shifts only entries already checked. For A, B, C with
        // B unsupported: i=2 keeps C, i=1 removes B (C moves to index 1, already checked), and i=0
        // keeps A.
        int i = categoryList.size() - 1;
        while (i >= 0) {
            MenuEntity menu = categoryList.get(i);
            // Keeps only categories whose key NewsItemViews.isJumpType accepts. The list is
            // changed in place, so entity.categoryList below is this same filtered list.
            if (!NewsItemViews.isJumpType(menu.key)) {
                categoryList.remove(i);
            }
            i--;
        }
        // The previous pager is removed, and a new one is built for each result.
        binding.viewPagerContainer.removeAllViews();
        SearchMainAdapter adapter = new SearchMainAdapter(getSupportFragmentManager(), entity.categoryList, keyword);
        ViewPager viewPager = new ViewPager(mActivity);
        // A fragment-backed pager needs a view id to host its pages, and generateViewId gives each
        // new pager a distinct one.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        viewPager.setAdapter(adapter);

        // The indicator tabs come from the same filtered list, so each tab lines up with a pager
        // page.
        binding.magicIndicator.init(mActivity, categoryList, viewPager);
        binding.magicIndicator.setStyle(false);
        binding.viewPagerContainer.addView(viewPager);
    }

    @Override
    public SearchContract$ISearchPresenter createPresenter() {
        return new SearchPresenter(mActivity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so keyword matches the field text whenever doSearch reads it.
        keyword = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            binding.tvSearchClean.setVisibility(View.VISIBLE);
        } else {
            binding.tvSearchClean.setVisibility(View.GONE);
            binding.hotSearchView.setVisibility(View.VISIBLE);
            binding.rlSearchContent.setVisibility(View.GONE);
        }
    }

    public final void doSearch() {
        // An empty field returns before the keyboard is hidden or any history is recorded.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) return;
        KeyboardUtils.hideSoftInput(mActivity);
        binding.hotSearchView.addHistory(keyword);
        // Passes true where the category fragments pass category.isMp, and an empty category key,
        // together with the first page.
        presenter.search(true, page, pageSize, "",keyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the search action, and only with non-empty text. Other actions return
        // false so that default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            KeyboardUtils.hideSoftInput(mActivity);
            doSearch();
            return true;
        }
        return false;
    }

    @Override
    public void updateFollowState(int id, boolean status) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onItemClick(int position, String itemText) {
        binding.hotSearchView.addHistory(itemText);
        // setText fires afterTextChanged, which updates keyword before doSearch reads it. The
        // cursor is then moved to the end of the text.
        binding.etSearch.setText(itemText);
        binding.etSearch.setSelection(itemText.length());
        doSearch();
    }
}
