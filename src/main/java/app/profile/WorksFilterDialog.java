/*
 * Shows a full-width panel below an anchor view for choosing a sort field and direction for a
 * works list. The choice goes into the WorksParam passed in, and finish hands that object to
 * OnFilterListener. onCreate positions the window, builds the options and wires the views, then
 * selects params.order (submit_time if empty) and applies params.asc. It returns right after
 * inflating when params is null. The sort direction is written into params on every tap, but the
 * order field only when finish applies the filter.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;

import app.base.CommonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.DialogWorksFilterBinding;
import com.drabetro.client.ui.works.WorksFilterAdapter;
import com.drabetro.client.ui.works.WorksParam;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class WorksFilterDialog extends CommonDialog {

    public WorksParam params;
    public View anchor;
    public List<FilterOption> options;
    public DialogWorksFilterBinding binding;
    /**
     * Indexes into options; applyFilter reads options.get(selectedIndex), so the value must stay
     * within the current list's size.
     */
    public int selectedIndex = 0;
    public OnFilterListener listener;

    public WorksFilterDialog(Context context, View anchor, WorksParam worksParam) {
        super(context, R.style.CommonDialogStyle);
        this.anchor = anchor;
        params = worksParam;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The dialog's context is cast to BaseActivity, so the dialog must be created from one.
        // The bar styling is reapplied on every attach.
        ImmersionBar.with((BaseActivity) context)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarAlpha(1f)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogWorksFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (params == null) {
            return;
        }
        updateWindowPosition();
        initOptions();
        initViews();
        // Defaulting to submit_time always matches the first option, which initOptions always
        // adds.
        if (TextUtils.isEmpty(params.order)) {
            params.order = "submit_time";
        }
        selectOption(params.order);
        setSortOrder(params.asc);
    }

    public final void updateWindowPosition() {
        int anchorLocation[] = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        Window window = getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        int bottomHeight = 0;
        if (StatusBarHelper.isNavigationBarShown(context)) {
            bottomHeight = StatusBarHelper.getNavigationBarHeight(context);
        }
        lp.width = DeviceUtils.getScreenWidth(context);
        // Fills the screen height minus the status bar, the qb_px_145 offset and the navigation
        // bar when shown: 2400 - 80 - 200 - 120 = 2000 px.
        lp.height = DeviceUtils.getScreenHeight(context) - StatusBarHelper.getStatusBarHeight(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_145) - bottomHeight;
        // place the dialog just below the anchor view
        lp.x = anchorLocation[0];
        // The status bar height is subtracted from the anchor's on-screen y and the qb_px_57
        // offset is added: 300 - 80 + 90 gives y = 310.
        lp.y = anchorLocation[1] - StatusBarHelper.getStatusBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.qb_px_57);
        // A zero dim amount leaves the screen behind the panel undimmed.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }

    public final void initOptions() {
        // A new list is built on each call, so reset drops every earlier selection flag.
        options = new ArrayList<>();
        options.add(new FilterOption(context.getString(R.string.submit_time), "submit_time", true));
        // The four count-based options appear only when status is the string "14"; otherwise the
        // list holds submit_time alone.
        if (params != null && String.valueOf(14).equals(params.status)) {

            options.add(new FilterOption(context.getString(R.string.play_times), "view_count"));

            options.add(new FilterOption(context.getString(R.string.number_of_comments), "comment_count"));

            options.add(new FilterOption(context.getString(R.string.number_of_likes), "star_count"));

            options.add(new FilterOption(context.getString(R.string.number_of_share), "share_count"));
        }

    }

    public final void initViews() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        WorksFilterAdapter adapter = new WorksFilterAdapter(R.layout.works_fliter_item);
        binding.recyclerView.setAdapter(adapter);
        adapter.setList(options);
        // A tap records the position, marks only that option selected and reloads the list so the
        // adapter redraws the selection state.
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            FilterOption option = adapter.getItem(position);
            selectedIndex = position;
            selectOption(option.value);
            adapter.setList(options);
        }));
        binding.tvReset.setOnClickListener(v -> {
            // Reset selects submit_time at index 0 and writes descending into params at once.
            // params.order keeps its old value until finish applies the filter.
            initOptions();
            selectedIndex = 0;
            setSortOrder(false);
            adapter.setList(options);
        });

        // A tap on the root cancels without applying. Any direction already tapped stays written
        // in params.
        binding.getRoot().setOnClickListener((v) -> cancel());
        binding.tvFinish.setOnClickListener((v) -> {
            applyFilter();
        });

        binding.tvDesc.setOnClickListener((v) -> {
            setSortOrder(false);
        });

        binding.tvAsc.setOnClickListener((v) -> {
            setSortOrder(true);
        });

        playEnterAnimation();
    }

    public final void selectOption(String order) {
        // If order matches no option, every option ends up deselected and selectedIndex keeps its
        // previous value.
        for (int i = 0; i < options.size(); i++) {
            FilterOption option = options.get(i);
            if (order.equals(option.value)) {
                selectedIndex = i;
                option.selected = true;
            } else {
                option.selected = false;
            }
        }
    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public final void setSortOrder(boolean asc) {
        // The flag is written straight into the shared params, before any apply.
        params.asc = asc;
        if (asc) {
            binding.tvAsc.setSelected(true);
            binding.tvDesc.setSelected(false);
            binding.tvAsc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.themeColorAlpha10));
            binding.tvAsc.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
            binding.tvDesc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.quaternaryGapLine));
            binding.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.secondText));
        } else {
            binding.tvAsc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.quaternaryGapLine));
            binding.tvAsc.setTextColor(ContextCompat.getColor(getContext(), R.color.secondText));
            binding.tvDesc.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.themeColorAlpha10));
            binding.tvDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
            binding.tvAsc.setSelected(false);
            binding.tvDesc.setSelected(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void playEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_enter);
        binding.flRootView.startAnimation(animation);
        binding.llFilterContent.setVisibility(View.VISIBLE);
        Animation bottomInAnim = AnimationUtils.loadAnimation(context, R.anim.option_entry_from_top);
        binding.llFilterContent.startAnimation(bottomInAnim);
    }

    /**
     * An empty or null option list returns without closing the dialog. Otherwise the content is
     * hidden, the order of the selected option is copied into params, and the listener is called
     * before the dialog cancels.
     */
    public final void applyFilter() {
        if (params == null) {
            params = new WorksParam();
        }
        if (options == null || options.size() == 0) {
            return;
        }
        binding.llFilterContent.setVisibility(View.INVISIBLE);
        params.order = options.get(selectedIndex).value;
        if (listener != null) {
            listener.onFilterApplied(params);
        }
        cancel();
    }

    /**
     * The listener receives the same WorksParam object the dialog changed in place, not a copy.
     */
    public interface OnFilterListener {
        /**
         * 回调返回过滤项
         */
        void onFilterApplied(WorksParam params);
    }
}
