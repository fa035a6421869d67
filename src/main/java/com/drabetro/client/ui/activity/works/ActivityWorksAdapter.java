package com.drabetro.client.ui.activity.works;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.CopyRightAdapter;
import com.pdmi.studio.newmedia.people.video.R;

public class ActivityWorksAdapter extends CopyRightAdapter {

    public ActivityWorksAdapter(int resourceId) {
        super(resourceId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemEntity item) {
        super.convert(helper, item);
        TextView tvTag = helper.findView(R.id.tvTag);
        if (item.isSelect) {
            tvTag.setText(R.string.selected_works);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            // Hiding explicitly also clears a tag left visible on a recycled holder from a
            // selected item.
            tvTag.setVisibility(View.GONE);
        }
    }
}
