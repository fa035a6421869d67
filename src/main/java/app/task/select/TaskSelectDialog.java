/*
 * Full-height bottom dialog that lists tasks page by page from a TaskPresenter and lets the user
 * filter them by a typed keyword. The tapped task goes to a TaskSelectListener once TaskChecker
 * accepts it. Browsing and searching keep separate page counters and separate cached lists, and
 * updatePageIndex copies the active counter into currentPage before each request. loadTasks lets
 * one request run at a time and records the keyword it sent. showTasks uses that keyword to
 * discard stale search replies before it replaces or appends adapter rows. Every text edit runs
 * searchTask, and clearing the search restores the cached browse rows.
 */
package app.task.select;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.CommonDialog;
import app.blog.task.TaskChecker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.TaskSelectDialogBinding;
import com.drabetro.client.ui.blog.task.BlogAddTaskAdapter;
import com.drabetro.client.ui.blog.task.TaskPresenter;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class TaskSelectDialog extends CommonDialog implements OnRefreshLoadMoreListener, TaskSelectView {

    public TaskSelectDialogBinding binding;
    public TaskPresenter presenter;
    public TaskSelectListener listener;
    public BlogAddTaskAdapter adapter;
    public Context context3;
    /**
     * The currently chosen task. The adapter marks it as selected, and its activityId scopes every
     * request; when it is null, an empty activity id is sent.
     */
    public TaskEntity task;

    /**
     * Rows already loaded while browsing, kept so that clearing the search can show them again
     * without a new request.
     */
    public List<TaskEntity> taskList;
    /**
     * Rows loaded for the current keyword; emptied when the search is cleared.
     */
    public List<TaskEntity> searchList;

    /**
     * Next browse page to request; it starts at 1 and rises by one for each accepted reply.
     */
    public int page = 1;
    /**
     * Next search page to request; searchTask and onClearClick reset it to 1 for each new keyword.
     */
    public int searchPage = 1;
    public int pageSize = 20;
    /**
     * Page actually sent by loadTasks, copied from page or searchPage. showTasks compares it with
     * 1 to detect an empty first page.
     */
    public int currentPage;
    public String keyword;

    public boolean isRefresh;
    /**
     * Set by loadTasks and cleared by both showTasks and hideLoading.
     */
    public boolean isLoading;
    /** The keyword of the request in flight. */
    public String loadingKeyword;

    public TaskSelectDialog(@NonNull Context context, TaskEntity task, TaskSelectListener listener) {
        super(context, R.style.CommonDialogStyle);
        this.context3 = context;
        this.listener = listener;
        this.task = task;
        presenter = new TaskPresenter(context);
        presenter.attachView(this);
        taskList = new ArrayList<>();
        searchList = new ArrayList<>();
        // Lets the presenter follow the host activity's lifecycle; with any other context it is
        // never registered as an observer.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        }
    }

    private void onCancelClick(View view) {
        cancel();
    }

    /**
     * Uses this.adapter because the parameter shadows the field. A task that TaskChecker refuses
     * leaves the dialog open with the toast shown.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskEntity task = this.adapter.getItem(position);
        if (!TaskChecker.isTaskAvailable(getContext(), task)) return;
        if (listener != null) {
            listener.onTaskSelected(task);
        }

        cancel();
    }

    /**
     * Resets the search state and shows the cached browse rows again without reloading.
     * setText("") runs searchTask through the watcher, which empties the adapter, so taskList has
     * to be set back after that call.
     */
    private void onClearClick(View view) {
        searchList.clear();
        keyword = null;
        adapter.setHighlightKeyword(null);
        adapter.setList(null);
        binding.etSearchTask.setText("");
        binding.loadingView.setLoadSuccessLayout();
        adapter.setList(taskList);
        searchPage = 1;
        // Re-enables load more, because the search may have marked its own list as complete.
        binding.smartRefreshLayout.setNoMoreData(false);
    }

    /**
     * Runs on every text edit. An empty box only empties the list. Otherwise the search restarts
     * at page 1; if a request is still in flight, loadTasks returns early, and showTasks re-issues
     * the search when that reply's keyword no longer matches.
     */
    public final void searchTask() {
        keyword = binding.etSearchTask.getText().toString();
        searchPage = 1;
        if (TextUtils.isEmpty(keyword)) {
            adapter.setList(null);
        } else {
            //搜索结果
            binding.tvTaskTitle.setText(R.string.search_result);
            loadTasks();
        }
    }

    /**
     * Example: keyword "art" with searchPage 3 sends page 3, while a null or empty keyword sends
     * the browse page instead.
     */
    public final void updatePageIndex() {
        if (!TextUtils.isEmpty(keyword)) {
            currentPage = searchPage;
        } else {
            currentPage = page;
        }
    }

    @Override
    public void showTasks(List<TaskEntity> data, int total) {
        // Cleared before the stale-reply check, so that the follow-up search below is not skipped
        // by loadTasks.
        isLoading = false;
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // A reply for a keyword that was typed over while it loaded is dropped, and the keyword
        // now in the box is searched instead (null and empty both mean browsing).
        if (!TextUtils.equals(TextUtils.isEmpty(keyword) ? "" : keyword, TextUtils.isEmpty(loadingKeyword) ? "" : loadingKeyword)) {
            if (!TextUtils.isEmpty(keyword)) {
                loadTasks();
            }
            return;
        }
        // An empty first page shows the no-content state and leaves the adapter and counters
        // untouched. An empty later page falls through and still advances its counter.
        if (currentPage == 1 && (data == null || data.size() == 0)) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        } else {
            binding.loadingView.setLoadSuccessLayout();
        }

        // Highlights matches of the current keyword; a null or empty keyword is passed as it is
        // while browsing.
        adapter.setHighlightKeyword(keyword);

        if (TextUtils.isEmpty(keyword)) {
            // Page 1 replaces the rows and later pages append. Example: browsing with page 2
            // appends up to 20 rows and moves page to 3.
            if (page == 1) {
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
            taskList.clear();
            // Mirrors every loaded browse row so that onClearClick can restore them.
            taskList.addAll(adapter.getData());
            page++;
        } else {
            if (searchPage == 1) {
                adapter.setList(data);
            } else {
                adapter.addData(data);
            }
            searchList.clear();
            // Mirrors every loaded search row for the current keyword.
            searchList.addAll(adapter.getData());
            searchPage++;
        }
        //当数据加载完成的时候，禁止加载更多
        if (total == adapter.getItemCount()) {
            //加载完成
            binding.smartRefreshLayout.setNoMoreData(true);
        } else {
            // Any row count other than total keeps load more on. Example: total 45 with 40 rows
            // after two pages of 20 stays open, and a third page reaching 45 closes it.
            binding.smartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Clears the in-flight flag so the next loadTasks call can proceed; showLoading does
        // nothing.
        isLoading = false;
    }

    /**
     * Receives the task the user tapped once TaskChecker has accepted it; the dialog closes right
     * after.
     */
    public interface TaskSelectListener {
        void onTaskSelected(TaskEntity task);
    }

    /**
     * Must run after onCreate has inflated binding. It builds the adapter that the watcher, the
     * click handlers and showTasks all use, then requests the first browse page.
     */
    public final void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context3));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new BlogAddTaskAdapter(R.layout.search_task_item);
        adapter.setSelectedTask(task);
        binding.recyclerView.setAdapter(adapter);

        // 设置背景和圆角
        int radius = context3.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context3, binding.llTaskSelect, 0, R.color.primaryBackground, R.color.primaryBackground, radius, 0);

        binding.tvSearchCancel.setOnClickListener(v -> onClearClick(v));

        binding.tvCancel.setOnClickListener(v -> onCancelClick(v));

        // Every edit, including the clear done in onClearClick, restarts the search.
        binding.etSearchTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchTask();
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        //获取任务
        loadTasks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskSelectDialogBinding.inflate(LayoutInflater.from(context3));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceUtils.getScreenWidth(context3);
        // Full width and full height at the bottom, set before initViews triggers the first load.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initViews();
    }

    public final void loadTasks() {
        // Skips a request while isLoading is set; every reply clears it in hideLoading.
        if (isLoading) {
            return;
        }
        updatePageIndex();
        isLoading = true;
        // Remembered so that showTasks can tell whether its reply still matches the text in the
        // box.
        loadingKeyword = keyword;
        // Sends currentPage with pageSize 20 and the keyword, which is null when browsing before
        // any typing.
        presenter.requestTasks(currentPage, pageSize, keyword, isRefresh, task!=null ? task.activityId : "");
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continues whichever counter is active, browse or search.
        loadTasks();
    }

    // 下拉刷新，从第一页重新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the active counter is reset, so the other list keeps its position. A refresh during
        // an in-flight load is skipped by loadTasks.
        if (TextUtils.isEmpty(keyword)) {
            page = 1;
        } else {
            searchPage = 1;
        }
        loadTasks();
    }
}
