/*
 * Binds one system notice per list row: the title text, a thumbnail loaded through Glide and sized
 * from the screen width at a 325:183 ratio, a rounded background on the content block, and the
 * notice time formatted to the minute. The thumbnail is hidden when the notice has no image URL.
 */
package com.drabetro.client.ui.notice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeInfo, BaseViewHolder> {
    public SystemNoticeAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, SystemNoticeInfo noticeInfo) {
        //词条内容
        viewHolder.setText(R.id.tvNoticeTitle, noticeInfo.systemArticleTitle);

        //推送文章图
        ImageView ivNoticeThumb = viewHolder.getView(R.id.ivNoticeThumb);
        // The same default drawable is used as placeholder while loading and as fallback on
        // failure, so a recycled row shows the default image instead of the previous row's
        // picture.
        Glide.with(getContext())
                .load(noticeInfo.systemArticleThumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_4_3))
                .into(ivNoticeThumb);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivNoticeThumb.getLayoutParams();
        // Width is the screen width minus the qb_px_30 dimension, and height keeps 325:183 with
        // integer division: a width of 1000 px gives 1000 * 183 / 325 = 563 px. The cast requires
        // the image's parent to be a LinearLayout.
        layoutParams.width = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        layoutParams.height = layoutParams.width * 183 / 325;
        ivNoticeThumb.setLayoutParams(layoutParams);
        // Both branches set visibility because holders are reused. An empty or null URL makes the
        // image GONE, so it takes no space.
        if (TextUtils.isEmpty(noticeInfo.systemArticleThumb)) {
            ivNoticeThumb.setVisibility(View.GONE);
        } else {
            ivNoticeThumb.setVisibility(View.VISIBLE);
        }

        //推送背景
        LinearLayout llNoticeContent = viewHolder.getView(R.id.llNoticeContent);
        ViewUtils.setBackground(getContext(), llNoticeContent, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);

        //时间
        long fiveDays = noticeInfo.noticeTime;
        // noticeTime is in seconds; multiplying the long by 1000 gives the milliseconds Date
        // expects. The format uses the device's default time zone and locale.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(fiveDays * 1000));
        viewHolder.setText(R.id.tvDate, dateStr);
    }
}
