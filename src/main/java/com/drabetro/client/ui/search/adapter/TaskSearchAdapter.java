/*
 * Binds a TaskEntity to a search row. The row shows a square thumbnail, the task name prefixed
 * with "# " and highlighted by the keyword, and a works count. Taps on the participate button
 * reach the adapter's child-click listener.
 */
package com.drabetro.client.ui.search.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 任务
 */
public class TaskSearchAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {
    public String keyword;

    public TaskSearchAdapter(int layoutResId) {
        super(layoutResId);
        // Registers tvParticipate so that taps on it go to the child-click listener rather than
        // being handled only as a row tap.
        addChildClickViewIds(R.id.tvParticipate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskEntity item) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        RequestBuilder<Drawable> drawableRequest = Glide.with(getContext()).load(item.thumb);
        // Square 1:1 default image for both placeholder and error. No disk cache strategy is
        // given, unlike the topic adapter.
        drawableRequest.placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1)).into(ivThumb);
        helper.setText(R.id.tvTitle, "# " + item.taskName);

        TextView titleView = helper.getView(R.id.tvTitle);
        // Runs after the "# "-prefixed title is set, so the highlight works on that text.
        ViewUtils.setTitleHighLight(titleView, keyword);
        // For example, a count passed through friendlyPv is followed directly by the works label,
        // with no separator added here.
        helper.setText(R.id.tvWorksNum, Common.friendlyPv(item.count) + getContext().getString(R.string.works_label));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
