/*
 * Shows a horizontally scrolling row of task items built from a list of TaskEntity, highlights the
 * selected one and reports taps to a single listener. setData keeps the list reference and
 * rebuilds one inflated item per entry. Each item's colors come from the entry's isSelect flag and
 * from the disable flag at build time. A tap sets the previously selected child back to the
 * unselected colors through updateView, colors the tapped one and moves selectPos before the
 * listener is called.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.databinding.BlogReleaseTaskItemBinding;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

/**
 * 任务卡片布局
 */
public class TaskCustomView extends HorizontalScrollView {
    private OnItemClickListener onItemClickListener;
    private List<TaskEntity> list;
    private LinearLayout linearLayout;
    /**
     * Child index of the highlighted item. createItem writes it for each entry with isSelect set,
     * so the last such entry wins, and each handled tap writes it too.
     */
    private int selectPos;
    private int selectColor;//选中颜色
    private int unSelectColor;//未选中颜色
    /**
     * Read when items are built to pick their colors, and again at tap time, so changing it after
     * setData blocks or allows taps but leaves the existing item colors as they were.
     */
    private boolean disable;

    public interface OnItemClickListener {
        void onItemClick(TaskEntity taskEntity);
    }

    public TaskCustomView(Context context) {
        this(context, null);
    }

    public TaskCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setHorizontalScrollBarEnabled(false);
        linearLayout = new LinearLayout(getContext());
        selectColor = ContextCompat.getColor(getContext(), R.color.quaternaryText);
        unSelectColor = ContextCompat.getColor(getContext(), R.color.secondText);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout);
    }

    public List<TaskEntity> getList() {
        return list;
    }

    /**
     * 重置view
     */
    public void resetView() {
        // Clears isSelect on every entry and rebuilds, so all items come back in the unselected
        // color; selectPos is not changed here, since createItem only writes it for selected
        // entries.
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        setData(list);
    }

    /**
     * The list must be non-null because size() is called on it. It is stored by reference, so
     * resetView later changes the caller's own entities.
     */
    public void setData(List<TaskEntity> list) {
        this.list = list;
        linearLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            createItem(i);
        }
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    private void createItem(int pos) {
        BlogReleaseTaskItemBinding itemBinding = BlogReleaseTaskItemBinding.inflate(LayoutInflater.from(getContext()));
        View itemView = itemBinding.getRoot();
        TaskEntity taskEntity = list.get(pos);
        itemBinding.tvTaskName.setText(list.get(pos).taskName);
        FontUtils.setDefaultTextIcon(getContext(), itemBinding.tvTaskSymbol, R.color.secondText, R.string.txt_icon_no);
        if (taskEntity.isSelect) {
            selectPos = pos;
            itemBinding.tvTaskName.setTextColor(selectColor);
            itemBinding.tvTaskSymbol.setTextColor(selectColor);
        } else {
            itemBinding.tvTaskName.setTextColor(unSelectColor);
            itemBinding.tvTaskSymbol.setTextColor(unSelectColor);
        }
        // Disabled items take the quaternaryText color, the same resource used for selectColor,
        // which overrides the colors chosen just above.
        if (disable) {
            itemBinding.tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));
            itemBinding.tvTaskSymbol.setTextColor(ContextCompat.getColor(getContext(), R.color.quaternaryText));

        }
        itemView.setOnClickListener(v -> {
            if (disable) {
                return;
            }
            // Without a listener a tap changes nothing, not even the highlight. Example: with
            // selectPos 2, tapping item 4 turns child 2 back to unSelectColor, colors item 4, sets
            // selectPos to 4 and then calls the listener.
            if (onItemClickListener != null) {
                updateView();
                itemBinding.tvTaskName.setTextColor(selectColor);
                itemBinding.tvTaskSymbol.setTextColor(selectColor);
                selectPos = pos;
                onItemClickListener.onItemClick(taskEntity);
            }
        });
        linearLayout.addView(itemView);

    }

    /**
     * Only the child at selectPos is recolored before the loop stops; the isSelect flags in the
     * list are left as they are.
     */
    private void updateView() {
        if (linearLayout == null) {
            return;
        }
        int count = linearLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = linearLayout.getChildAt(i);
            TextView tvTaskName = view.findViewById(R.id.tvTaskName);
            TextView tvTaskSymbol = view.findViewById(R.id.tvTaskSymbol);
            if (i == selectPos) {
                tvTaskName.setTextColor(unSelectColor);
                tvTaskSymbol.setTextColor(unSelectColor);
                break;
            }
        }
    }

    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
