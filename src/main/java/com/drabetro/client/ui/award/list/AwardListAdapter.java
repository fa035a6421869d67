/*
 * Binds award entities to list rows: a prize icon chosen by rewardOrder, the cash amount, the
 * activity name, the creation time and a coloured status label. The confirm button and the gap
 * line are shown only for state 0. Both branches set them explicitly because a recycled row keeps
 * the visibility of the item bound before it.
 */
package com.drabetro.client.ui.award.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.AwardEntity;
import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class AwardListAdapter extends BaseQuickAdapter<AwardEntity, BaseViewHolder> {

    public AwardListAdapter(int layoutResId) {
        super(layoutResId);
        // Registers tvAwardConfirm for child-click callbacks, which are separate from the row
        // click that the activity sets.
        addChildClickViewIds(R.id.tvAwardConfirm);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AwardEntity award) {

        LinearLayout llItem = holder.getView(R.id.llAwardItem);
        TextView tvConfirm = holder.getView(R.id.tvAwardConfirm);

        ViewUtils.setBackground(getContext(), tvConfirm, 0, R.color.themeColor, R.color.themeColor, 2);
        ViewUtils.setBackground(getContext(), llItem, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);

        ImageView ivIcon = holder.getView(R.id.ivAwardIcon);
        TextView tvName = holder.getView(R.id.tvAwardName);
        TextView tvActivityName = holder.getView(R.id.tvActivityName);
        TextView tvTime = holder.getView(R.id.tvAwardDate);
        TextView tvState = holder.getView(R.id.tvAwardState);

        tvTime.setText(award.createTimeStr);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_default_1_1);
        // The same default drawable serves as the placeholder while loading and as the fallback
        // when the icon fails to load.
        Glide.with(getContext())
                .load(getRewardIcon(award.rewardOrder))
                .placeholder(drawable)
                .error(drawable)
                .into(ivIcon);
        // The coin is inserted with String.valueOf, so a coin of 100 appears as 100.0 in the
        // award_cash text.
        tvName.setText(String.format(getContext().getString(R.string.award_cash), String.valueOf(award.coin)));
        tvActivityName.setText(award.activityAlias);

        int state = award.state;
        if (state == 0) {
            tvConfirm.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.gapLine, true);
        } else {
            tvConfirm.setVisibility(View.GONE);
            holder.setGone(R.id.gapLine, true);
        }

        setStateText(state, tvState);
    }

    public final void setStateText(int state, TextView textView) {
        String txt = "";
        // Theme colour is the default, used for states 1 and 2. State 0 and unknown states use
        // color_ED7B2F, and state 3 uses tertiaryText.
        int color = R.color.themeColor;
        switch (state) {
            case 0:
                txt = getContext().getString(R.string.to_be_confirmed);
                color = R.color.color_ED7B2F;
                break;
            case 1:
                txt = getContext().getString(R.string.to_be_distributed);
                break;
            case 2:
                txt = getContext().getString(R.string.give_out);
                break;
            case 3:
                txt = getContext().getString(R.string.expired);
                color = R.color.tertiaryText;
                break;
            // Unknown states get an empty label but the same colour as state 0.
            default:
                color = R.color.color_ED7B2F;
                break;
        }
        textView.setText(txt);
        textView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public final int getRewardIcon(int rewardOrder) {
        // Orders 1 to 5 each pick their own icon. Any other value, including 0, negatives and
        // anything above 5, falls back to the sixth-prize icon.
        int res = R.mipmap.icon_sixth_prize;
        switch (rewardOrder) {
            case 1:
                res = R.mipmap.icon_first_prize;
                break;
            case 2:
                res = R.mipmap.icon_second_prize;
                break;
            case 3:
                res = R.mipmap.icon_third_prize;
                break;
            case 4:
                res = R.mipmap.icon_fourth_prize;
                break;
            case 5:
                res = R.mipmap.icon_fifth_prize;
                break;
            default:
                break;
        }
        return res;
    }
}
