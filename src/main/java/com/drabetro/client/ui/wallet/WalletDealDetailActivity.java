/*
 * Shows one revenue record passed in by WalletActivity: initPresenter reads the "revenueRecord"
 * extra and initViews fills the labels from it, so initViews depends on initPresenter having run
 * first. Without a record, nothing is bound.
 */
package com.drabetro.client.ui.wallet;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.RevenueRecord;
import com.drabetro.client.databinding.ActivityDealDetailBinding;
import com.drabetro.common.InputFormatUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class WalletDealDetailActivity extends BaseActivity<ActivityDealDetailBinding> {
    public RevenueRecord revenueRecord;

    @Override
    public void initViews() {
        if (revenueRecord == null) return;
        binding.titleView.setTitle(R.string.revenue_details);
        int changeType = revenueRecord.changeType;
        String doubleToTwo = InputFormatUtils.doubleToTwo(revenueRecord.amount);
        String content = "";
        if (changeType == 0) {
            content = getString(R.string.copyright_sales);
        } else if (changeType == 1) {
            content = getString(R.string.initiate_withdrawal);
        } else if (changeType == 2) {
            content = getString(R.string.withdrawal_rejection);
        } else if (changeType == 3) {
            content = getString(R.string.awards);
        }
        String money;
        String way;
        // Same direction rule as WalletAdapter: only "in" gives a + amount labelled income, and
        // anything else a - amount labelled pay.
        if ("in".equals(revenueRecord.type)) {
            money = "+" + doubleToTwo;
            way = getString(R.string.income);
        } else {
            way = getString(R.string.pay);
            money = "-" + doubleToTwo;
        }

        binding.tvDealName.setText(content);
        // awards show their remark as the reason
        if (changeType == 3) {
            binding.tvChargeReason.setText(revenueRecord.remark);
        } else {
            // For other codes the reason repeats the name, which is empty when the code is outside
            // 0 to 3.
            binding.tvChargeReason.setText(content);
        }
        binding.tvDealAmount.setText(money);
        binding.tvRechargeChannelName.setText(way);
        // The record's own balance field, formatted the same way as the amount.
        binding.tvChangeBalance.setText(InputFormatUtils.doubleToTwo(revenueRecord.balance));
        binding.tvRechargeTimeValue.setText(revenueRecord.createdAt);
    }

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            // The cast expects the extra to be a RevenueRecord; when the extra is absent the field
            // stays null and initViews binds nothing.
            revenueRecord = (RevenueRecord) getIntent().getSerializableExtra("revenueRecord");
        }

    }
}
