/*
 * Binds each notice entity into a list row by setting its title and published-time text and giving
 * the content container a generated rectangle background. The layout resource passed to the
 * constructor must contain the llNoticeContent, tvDate and tvTitleView views that convert looks
 * up.
 */
package com.drabetro.client.ui.blog.notice;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.NoticeInfoEntity;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class BlogNoticeAdapter extends BaseQuickAdapter<NoticeInfoEntity, BaseViewHolder> {

    public BlogNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    // 将数据转化到指定的视图里面
    @Override
    public void convert(BaseViewHolder helper, NoticeInfoEntity item) {
        LinearLayout llNoticeContent = helper.getView(R.id.llNoticeContent);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvTitleView = helper.getView(R.id.tvTitleView);
        tvTitleView.setText(item.title);
        tvDate.setText(item.pubTimeStr);
        // A new drawable is built for every bound row from the qb_px_4 dimension and the
        // fiveLevelsBackground color.
        GradientDrawable drawable = ViewUtils.createRectangleGradientDrawable(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_4),
                ContextCompat.getColor(getContext(),R.color.fiveLevelsBackground));
        llNoticeContent.setBackground(drawable);
    }

}
