/*
 * Binds a SystemNoticeInfo into a message notice row. It sets the row's background, title and time
 * text, and picks a label from the notice type.
 */
package com.drabetro.client.ui.notice;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class MessageNoticeAdapter extends BaseQuickAdapter<SystemNoticeInfo, BaseViewHolder> {
    public MessageNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SystemNoticeInfo info) {
        TextView date = (TextView) holder.getView(R.id.tvDate);
        TextView title = (TextView) holder.getView(R.id.tvTitleView);
        TextView type = (TextView) holder.getView(R.id.tvNotice);
        LinearLayout notice = (LinearLayout) holder.getView(R.id.llNoticeContent);

        // Fill and border both use fiveLevelsBackground, with a final argument of 4 passed to
        // ViewUtils. This runs for every row, so recycled holders always get the same background.
        ViewUtils.setBackground(getContext(), notice, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        title.setText(info.systemArticleTitle);
        date.setText(info.noticeTimeStr);

        // Type 1 shows the review label and type 7 the prize label. Every other value, including
        // 0, falls back to the generic message notification label.
        if (info.noticeType == 1) {
            type.setText(R.string.review_notice);
        } else if (info.noticeType == 7) {
            type.setText(R.string.win_prize_notice);
        } else {
            type.setText(R.string.message_notification);
        }
    }
}
