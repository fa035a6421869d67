/*
 * Binds each point-log entry to a row that shows its name, its creation time and its signed
 * amount, with gains colored and prefixed by a plus sign.
 */
package com.drabetro.client.ui.integral;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.IntegralLogEntity;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * desc   : 会员积分页面适配器
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralLogEntity, BaseViewHolder> {


    public IntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IntegralLogEntity item) {
        holder.setText(R.id.tvTaskName, item.name);
        holder.setText(R.id.tvIntegralData, item.createdAt);
        // num is shown as it is, so a negative value already carries its minus sign; e.g. 5
        // becomes "+5" in themeColor, while -3 stays "-3" and 0 stays "0" in primaryText.
        String operator = item.num + "";
        if (item.num > 0) {
            holder.setTextColor(R.id.tvIntegralOperator, ContextCompat.getColor(getContext(), R.color.themeColor));
            operator = "+" + operator;
        } else {
            holder.setTextColor(R.id.tvIntegralOperator, ContextCompat.getColor(getContext(), R.color.primaryText));
        }
        holder.setText(R.id.tvIntegralOperator, operator);

    }
}
