/*
 * Builds a search landing panel with three parts: a two-column grid of hot words, a search history
 * list persisted to a local file, and a tabbed rank pager. Construction inflates the layout, wires
 * the hot word and delete clicks, and starts loading the stored history on an IO thread. History
 * lives in historyList on the main thread. Keywords added before the load finishes are merged with
 * the loaded ones, and saves are skipped until that load has run. At most MAX_HISTORY_RECORD
 * entries are shown, while the full list is what gets saved.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.HotSearchViewBinding;
import com.drabetro.client.ui.rank.RankMainAdapter;
import com.drabetro.client.ui.search.adapter.HotWordAdapter;
import com.drabetro.common.FileUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotSearchView extends FrameLayout {

    /**
     * Limits only how many entries are displayed. historyList itself is never trimmed.
     */
    private static final int MAX_HISTORY_RECORD = 10;
    private Context context;

    private HotSearchViewBinding binding;
    private HotWordAdapter hotWordAdapter;
    private List<String> historyList;
    /**
     * Set on the main thread when the load emits. Until then, saveToLocalHistory returns early, so
     * an add or delete cannot overwrite the file before it has been read.
     */
    private boolean historyLoaded;
    /**
     * Receives both hot word clicks (with index -1) and history clicks, since
     * setOnItemClickListener also passes it to searchHistory.
     */
    private MultipleTextView.OnItemClickListener onItemClickListener;

    public HotSearchView(Context context) {
        this(context, null);
    }

    public HotSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Reads the history file on an IO thread and handles the result on the main thread. The
     * emitted object is cast to List<String>, so the file must hold that type.
     */
    private void initData() {
        Observable.create(emitter -> {
            // The loaded list is emitted and merged into this.historyList on the main thread.
            emitter.onNext(FileUtils.loadDataFromLocate(context, "search_history_hot_file"));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(historyList -> {
                    List<String> loaded = (List<String>) historyList;
                    historyLoaded = true;
                    // If no keyword was added during the load, the loaded list is adopted as is,
                    // possibly null, and nothing is saved. Otherwise the keywords added first stay
                    // at the front and loaded words not already present are appended. For example,
                    // ["b"] merged with a stored ["a","b"] gives ["b","a"], which is then saved.
                    if (this.historyList == null) {
                        this.historyList = loaded;
                    } else {
                        if (loaded != null) {
                            for (String word : loaded) {
                                if (!this.historyList.contains(word)) {
                                    this.historyList.add(word);
                                }
                            }
                        }
                        saveToLocalHistory();
                    }
                    // Both history views are hidden when nothing is stored and nothing was added.
                    if (this.historyList == null || this.historyList.size() == 0) {
                        binding.rlHistorySearch.setVisibility(GONE);
                        binding.searchHistory.setVisibility(GONE);
                    } else {
                        // subList is a view of the first ten entries. With 12 entries, indices 0
                        // to 9 are shown.
                        if (this.historyList.size() > MAX_HISTORY_RECORD) {
                            List<String> maxHistoryList = this.historyList.subList(0, MAX_HISTORY_RECORD);
                            binding.searchHistory.bindData(maxHistoryList);
                        } else {
                            binding.searchHistory.bindData(this.historyList);
                        }
                    }
                });
    }

    /**
     * Three fixed tabs with ids "0", "1" and "2". The context is cast to FragmentActivity, so this
     * view must be created with a FragmentActivity context or construction throws.
     */
    private void initHotRankView() {
        List<MenuEntity> data = new ArrayList<>();
        data.add(new MenuEntity("0", context.getString(R.string.hot_list)));
        data.add(new MenuEntity("1", context.getString(R.string.blog_list)));
        data.add(new MenuEntity("2", context.getString(R.string.task_list)));

        RankMainAdapter rankMainAdapter = new RankMainAdapter(((FragmentActivity) context).getSupportFragmentManager(), data);
        binding.viewPager.setAdapter(rankMainAdapter);
        binding.tabIndicator.init(context, data, binding.viewPager);
        binding.tabIndicator.setStyle(false);
        binding.tabIndicator.setSelectColor(context.getColor(R.color.themeColor));
        binding.tabIndicator.setSelectTextSize(18);
    }

    private void initView(Context context) {
        // Inflated without a parent, then added as this frame's single child.
        binding = HotSearchViewBinding.inflate(LayoutInflater.from(context));
        binding.rvHotSearch.setLayoutManager(new GridLayoutManager(context, 2));
        addView(binding.getRoot());
        hotWordAdapter = new HotWordAdapter(R.layout.hot_search_view_item);
        binding.rvHotSearch.setAdapter(hotWordAdapter);

        // Hot word clicks report index -1 with the word. The field is read at click time, so a
        // listener set later still receives the click.
        hotWordAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(-1, hotWordAdapter.getItem(position));
            }
        });

        // Clears the list in place and hides both history views. If the load has not run yet, the
        // save is skipped and the later load puts the stored words back into the list.
        binding.ivDelete.setOnClickListener(v -> {
            if (historyList != null) {
                historyList.clear();
            }
            saveToLocalHistory();
            binding.rlHistorySearch.setVisibility(GONE);
            binding.searchHistory.setVisibility(GONE);
        });

        // History loading starts first, but its result arrives asynchronously, so the rank tabs
        // are built before any history is shown.
        initData();
        initHotRankView();
    }

    /**
     * Each call starts a new HandlerThread, writes a copy of historyList on it and lets the thread
     * end. Nothing is written before the stored history has been loaded. The file name must match
     * the one initData reads.
     */
    private void saveToLocalHistory() {
        if (!historyLoaded) {
            return;
        }
        // The copy lets the background write work on a fixed list while the main thread keeps
        // changing historyList.
        final List<String> snapshot = historyList == null ? null : new ArrayList<>(historyList);
        HandlerThread st = new HandlerThread(getClass().getName());
        st.start();
        // The message is queued on the new thread's looper before quitSafely. quitSafely still
        // delivers messages that are already due, so the write runs and then the thread ends.
        new Handler(st.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                FileUtils.saveDataToLocate(context, "search_history_hot_file", snapshot);
            }
        }.sendEmptyMessage(0);
        st.quitSafely();
    }

    /**
     * 添加搜索历史记录
     */
    public void addHistory(String keyword) {
        // Null or empty keywords are ignored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // A repeated keyword moves to the front instead of appearing twice. For example,
        // ["a","b","c"] plus "b" gives ["b","a","c"].
        if (historyList.contains(keyword)) {
            historyList.remove(keyword);
        }
        historyList.add(0, keyword);
        if (historyList.size() > MAX_HISTORY_RECORD) {
            List<String> maxHistoryList = historyList.subList(0, MAX_HISTORY_RECORD);
            binding.searchHistory.bindData(maxHistoryList);
        } else {
            binding.searchHistory.bindData(historyList);
        }
        // Both views are shown again, even if a delete or an empty load had hidden them.
        binding.rlHistorySearch.setVisibility(VISIBLE);
        binding.searchHistory.setVisibility(VISIBLE);

        // Skipped until the load completes. The merge in initData then saves the combined list.
        saveToLocalHistory();
    }

    public void initHotWords(List<String> hotWords) {
        if (hotWordAdapter == null) {
            return;
        }
        // Replaces the grid's words with the given list. The adapter is created in the
        // constructor, so the guard only matters if it is absent.
        hotWordAdapter.setList(hotWords);
    }

    public void setOnItemClickListener(MultipleTextView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Also passed to the history view so history clicks reach the same listener.
        binding.searchHistory.setOnItemClickListener(onItemClickListener);
    }
}
