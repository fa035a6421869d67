/*
 * Binds each revenue record row: a name chosen by changeType, a signed amount colored by
 * direction, and the creation time.
 */
package com.drabetro.client.ui.wallet;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.data.model.RevenueRecord;
import com.drabetro.common.InputFormatUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class WalletAdapter extends BaseQuickAdapter<RevenueRecord, BaseViewHolder> {
    public WalletAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, RevenueRecord item) {
        TextView tvDealName = helper.getView(R.id.tvDealName);
        TextView tvDealTime = helper.getView(R.id.tvDealTime);
        TextView tvDealOperator = helper.getView(R.id.tvDealOperator);

        // Codes 0 to 3 each pick a string; any other code leaves the name empty.
        int changeType = item.changeType;
        String doubleToTwo = InputFormatUtils.doubleToTwo(item.amount);
        String content = "";
        if (changeType == 0) {
            content = getContext().getString(R.string.copyright_sales);
        } else if (changeType == 1) {
            content = getContext().getString(R.string.initiate_withdrawal);
        } else if (changeType == 2) {
            content = getContext().getString(R.string.withdrawal_rejection);
        } else if (changeType == 3) {
            content = getContext().getString(R.string.awards);
        }

        // Only a type of exactly "in" counts as income, shown with a + prefix in the theme color;
        // any other value, null included, gets a - prefix in the primary text color. Both branches
        // set the color because row views are reused.
        if ("in".equals(item.type)) {
            tvDealOperator.setTextColor(ContextCompat.getColor(getContext(), R.color.themeColor));
            doubleToTwo = "+" + doubleToTwo;
        } else {
            tvDealOperator.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            doubleToTwo = "-" + doubleToTwo;
        }

        tvDealOperator.setText(doubleToTwo);
        tvDealName.setText(content);
        tvDealTime.setText(item.createdAt);
    }
}
