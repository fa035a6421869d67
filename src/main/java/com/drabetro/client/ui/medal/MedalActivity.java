/*
 * Shows the user's medal wall: avatar, name, a three-column grid of medals, and a count line. The
 * presenter loads the list, and showMedalList fills the views from it. Tapping a medal opens the
 * detail screen for that medal's id. The activity registers with EventBus in initPresenter and
 * unregisters in onDestroy. A MedalEvent, such as the one the detail screen posts after a medal is
 * worn, triggers a reload.
 */
package com.drabetro.client.ui.medal;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.medal.list.MedalListView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.MedalEntity;
import com.drabetro.client.data.model.MedalListEntity;
import com.drabetro.client.databinding.ActivityMedalBinding;
import com.drabetro.client.event.MedalEvent;
import com.drabetro.client.ui.medaldetail.MedalDetailActivity;
import com.drabetro.client.ui.membership.MedalAdapter;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MedalActivity extends BaseMvpActivity<ActivityMedalBinding, MedalPresenter> implements MedalListView {
    public MedalAdapter medalAdapter;

    @Override
    public void showMedalList(MedalListEntity medalList) {
        // A failed or unparsed load arrives as null and leaves the screen as it is.
        if (medalList == null) return;
        // 用户公众号标识
        Glide.with(mActivity)
                .load(medalList.mpLogo)
                .placeholder(R.mipmap.default_user_icon)
                .error(R.mipmap.default_user_icon)
                .into(binding.ivUserAvatar);
        // 用户昵称
        binding.tvUserName.setText(medalList.mpName);
        // 用户拥有勋章
        medalAdapter.setList(medalList.medals);
        // 用户拥有的勋章数
        if (medalList.ownerMedalCount <= 0) {
            // Zero, or a negative count, shows the "not won" text instead of a number.
            binding.tvMedalSum.setText(R.string.have_not_won_the_medal);
        } else {
            String consecutiveString = getString(R.string.medal_obtained);
            String obtainedMedalCountStr = String.valueOf(medalList.ownerMedalCount);
            // The count is inserted into the medal_obtained format string, then only the digits
            // are styled.
            String medalString = String.format(consecutiveString, medalList.ownerMedalCount);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(medalString);
            AbsoluteSizeSpan fontSizeSpan = new AbsoluteSizeSpan(16, true);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_DA9870));
            // Finds the first occurrence of the count's digits in the formatted text. For a count
            // of 12, the spans cover the two characters starting at that index.
            int start = medalString.indexOf(obtainedMedalCountStr);
            //设置字体大小
            spannableStringBuilder.setSpan(fontSizeSpan, start, start + obtainedMedalCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, start, start + obtainedMedalCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvMedalSum.setText(spannableStringBuilder);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.titleView.setThemeColor(com.drabetro.common.R.color.white);
        medalAdapter = new MedalAdapter(R.layout.medal_item_view);
        // Three medals per row.
        binding.rvMedal.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.rvMedal.setAdapter(medalAdapter);
        medalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the adapter's own item at the clicked position, so the id matches what is
                // displayed.
                MedalEntity medalEntity = medalAdapter.getItem(position);
                Intent intent = new Intent(mActivity, MedalDetailActivity.class);
                intent.putExtra("medalId", medalEntity.medalId);
                AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            }
        });
        ((FrameLayout.LayoutParams) binding.scrollView.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(mActivity);
        // Runs last, because showMedalList writes into medalAdapter, which must already exist.
        loadMedals();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Registration here is paired with unregister in onDestroy. Without that pairing, EventBus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarAlpha(1.0F).navigationBarDarkIcon(false).init();
    }

    @Override
    public MedalPresenter createPresenter() {
        return new MedalPresenter(mActivity);
    }

    public final void loadMedals() {
        presenter.loadMedals();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because loadMedals leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MedalEvent event) {
        if (event == null) return;
        loadMedals();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
