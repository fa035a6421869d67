/*
 * Shows one award's details, loaded by the id from the launching intent, and lets the user confirm
 * the award. initPresenter stores awardId, and every onResume asks AwardDetailPresenter to load
 * it. The presenter answers through showAward, which fills the views and keeps the entity in
 * awardEntity for the click handlers. Confirming either prompts for bank details, when no card
 * number is known, or shows the progress dialog and sends the confirm request. A success reply
 * reaches setProgressVisible(true), which posts an AwardEvent and reloads, and the reload's
 * showAward closes the dialog.
 */
package com.drabetro.client.ui.award.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.config.WebUrls;
import app.award.detail.AwardView;
import app.dialog.CommonDialog;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.AwardEntity;
import com.drabetro.client.databinding.ActivityAwardDetailBinding;
import com.drabetro.client.event.AwardEvent;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.LoadingView;
import com.drabetro.common.InputFormatUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 奖励详情
 */
public class AwardDetailActivity extends BaseMvpActivity<ActivityAwardDetailBinding, AwardDetailPresenter> implements AwardView {

    /**
     * Read from the "awardId" extra in initPresenter. It stays null if the intent has no such
     * extra, and it is passed as-is to every detail request.
     */
    public String awardId;
    /**
     * Created in initViews and shared by confirmAward, setProgressVisible and showAward. Each of
     * them checks it for null and for its showing state before acting.
     */
    public Dialog progressDialog;
    /**
     * Null until the first successful detail load, and confirmAward and onWorksClick treat null as
     * not loaded. A later failed load does not clear it.
     */
    public AwardEntity awardEntity;

    private void onConfirmClick(View v) {
        //确认
        confirmAward();
    }

    /**
     * Uses postId of the loaded entity, so it does nothing until showAward has run at least once.
     */
    private void onWorksClick(View v) {
        //领奖作品
        if (awardEntity == null) {
            return;
        }
        ActivityUtils.openBlogVideoDetail(mActivity, new Intent(), awardEntity.postId);
    }

    @Override
    public void initViews() {
        super.initViews();

        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(null);
        binding.titleView.setTitle(R.string.award_detail);

        ViewUtils.setBackground(mActivity, binding.rlAwardInfo, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        ViewUtils.setBackground(mActivity, binding.llAwardDesc, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        ViewUtils.setBackground(mActivity, binding.llBankInfo, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        ViewUtils.setBackground(mActivity, binding.tvConfirm, 0, R.color.themeColor, R.color.themeColor, 6);

        // Underlines the works title so it reads as a link. Tapping it opens the post through
        // onWorksClick.
        binding.tvAwardWorks.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.tvAwardWorks.setOnClickListener(this::onWorksClick);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getIntent() != null) {
            awardId = getIntent().getStringExtra("awardId");
        }
    }

    /**
     * 确认
     */
    public final void confirmAward() {
        // A missing entity counts the same as a missing card number, so a tap before the detail
        // has loaded leads to the bank-info prompt rather than a request.
        if (awardEntity == null || TextUtils.isEmpty(awardEntity.cardNumber)) {
            //打开银行卡认证
            CommonDialog dialog = new CommonDialog(mActivity);
            dialog.setTitleText(getString(R.string.bank_info_hint))
                    .setRightText(getString(R.string.to_improve))
                    .setRightColor(ContextCompat.getColor(mActivity, R.color.themeColor))
                    .setListener(this::openBankInfoLink)
                    .show();
        } else {
            // The isShowing guard stops repeated taps from re-showing a dialog that is already
            // visible. The dialog stays up until setProgressVisible(false) or the next showAward
            // cancels it.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            presenter.confirmAward(awardEntity.id);
        }
    }

    @Override
    public AwardDetailPresenter createPresenter() {
        return new AwardDetailPresenter(mActivity);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The presenter passes true only after a successful confirm and false after a failed one.
        // On true the user gets a hint toast, an AwardEvent tells subscribers such as the list
        // screen to refresh, and the detail is fetched again. The progress dialog is left open for
        // showAward to close.
        if (visible) {
            CustomToastUtils.show(mActivity, R.string.reward_confirm_hint);
            EventBus.getDefault().post(new AwardEvent());
            loadDetail();
        } else {
            // On failure the presenter has already shown the error toast, so only the dialog is
            // closed here.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
    }

    public final void loadDetail() {
        presenter.loadDetail(awardId);
    }

    /**
     * 打开银行卡填写
     */
    private void openBankInfoLink() {
        // No result is awaited from this screen; a card number entered there is picked up by the
        // reload in onResume when the user comes back.
        Intent intent = new Intent(mActivity, LinkActivity.class);
        intent.putExtra("linkUrl", WebUrls.getBankUrl(mActivity));
        intent.putExtra("hideTitle", true);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume performs the first load and also refreshes the data after
        // returning from the bank-info page or a works screen.
        loadDetail();
    }

    /**
     * 刷新详情页面
     *
     * @param award entity
     */
    @Override
    public void showAward(AwardEntity award) {
        // Cancelled first, so the dialog from a confirm is closed whether or not the reply carried
        // data.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        // A null award means the request failed or returned a non-zero code. The previous
        // awardEntity is kept, so the buttons still act on the last data that loaded.
        if (award == null) {
            binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            return;
        }

        binding.loadingView.setLoadSuccessLayout();
        this.awardEntity = award;
        binding.tvAwardAmount.setText("￥" + InputFormatUtils.doubleToTwo(award.coin));
        binding.tvAwardDate.setText(award.createTimeStr);
        binding.tvAwardDegree.setText(award.rewardName);
        binding.tvTaskName.setText(award.activityAlias);
        binding.tvAwardWorks.setText(award.title);
        // A null or empty card number or bank name shows "-" instead of a blank field.
        if (TextUtils.isEmpty(award.cardNumber)) {
            binding.tvBankCardNumber.setText("-");
        } else {
            binding.tvBankCardNumber.setText(award.cardNumber);
        }
        if (TextUtils.isEmpty(award.bankName)) {
            binding.tvOpenBank.setText("-");
        } else {
            binding.tvOpenBank.setText(award.bankName);
        }
        binding.tvAwardDeadline.setText(award.rewardCutoffTimeStr);
        String hint = getString(R.string.award_settlement_deadline_hint);
        // The hint resource is a format string that takes one argument, here filled with the
        // cut-off time text.
        binding.tvAwardDeadlineHint.setText(String.format(hint, award.rewardCutoffTimeStr));
        // updateState sets the status label. The block below also toggles the deadline hint, so
        // the button and the hint are both visible only while state is 0.
        updateState(award.state);
        if (award.state == 0) {
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvAwardDeadlineHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvConfirm.setVisibility(View.INVISIBLE);
            binding.tvAwardDeadlineHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 刷新奖励状态
     *
     * @param state 状态
     */
    public final void updateState(int state) {
        String txt = "";
        // Hidden first, so every state other than 0, including unknown values, leaves the button
        // hidden.
        binding.tvConfirm.setVisibility(View.INVISIBLE);
        switch (state) {
            case 0:
                binding.tvConfirm.setVisibility(View.VISIBLE);
                txt = getString(R.string.to_be_confirmed);
                break;
            case 1:
                txt = getString(R.string.to_be_distributed);
                break;
            case 2:
                txt = getString(R.string.give_out);
                break;
            case 3:
                txt = getString(R.string.expired);
                break;
            // An unknown state leaves the label empty.
            default:
                break;
        }

        binding.tvAwardState.setText(txt);
    }
}
