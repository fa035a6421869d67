/*
 * Login footer that combines third-party sign-in buttons with an agreement checkbox and a text
 * line linking to the user agreement and privacy policy pages. Construction inflates the layout,
 * builds the linked text, wires the clicks and fetches the login setting on an io thread; the
 * WeChat button is shown on the main thread when that setting allows it. A login is handed to
 * ThirdLoginManager only once the checkbox flag is on; otherwise a toast asks the user to accept.
 * Detaching from the window calls destroy on the manager.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfigManager;
import app.config.WebUrls;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.drabetro.client.data.model.SettingEntity;
import com.drabetro.client.databinding.ThirdLoginAndPrivacyLayoutBinding;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ThirdLoginManager;
import com.pdmi.studio.newmedia.people.video.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThirdLoginAndPrivacyView extends FrameLayout implements View.OnClickListener {
    private boolean isAgreementChecked;
    private boolean isDestroyed;
    private ThirdLoginManager.PageManagerInterface pageManagerInterface;
    private ThirdLoginAndPrivacyLayoutBinding viewBinding;

    public ThirdLoginAndPrivacyView(@NonNull Context context) {
        this(context, null);
    }

    public ThirdLoginAndPrivacyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * getLoginSetting runs on an RxJava io thread and its result is delivered to initView on the
     * main thread, where view visibility can be changed.
     */
    private void checkoutJurisdiction() {
        Observable.<SettingEntity>create(subscriber -> subscriber.onNext(AppConfigManager.getInstance().getLoginSetting(getContext())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initView);
    }

    private void init(Context context) {
        viewBinding = ThirdLoginAndPrivacyLayoutBinding.inflate(LayoutInflater.from(context));
        addView(viewBinding.getRoot());
        setAgreementAndPrivacyView(context);
        viewBinding.imRadio.setOnClickListener(this);
        viewBinding.ivWeChat.setOnClickListener(this);
        viewBinding.ivQQ.setOnClickListener(this);
        viewBinding.ivWeiBo.setOnClickListener(this);
        checkoutJurisdiction();
    }

    /**
     * A null setting, or isWechat false, leaves the WeChat button in whatever visibility the
     * layout gives it.
     */
    private void initView(SettingEntity data) {
        if (data == null) {
            return;
        }
        if (data.isWechat) {
            viewBinding.ivWeChat.setVisibility(View.VISIBLE);
        }
    }

    private void login(Platform platform) {
        if (!isAgreementChecked) {
            CustomToastUtils.show(getContext(), R.string.please_check_the_agreement);
            return;
        }
        ThirdLoginManager.getInstance(getContext()).authorize(platform);
    }

    private void setAgreementAndPrivacyView(Context context) {
        SpannableString spannableString = new SpannableString(context.getString(R.string.user_agreement_and_privacy_policy));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.themeColor));
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("linkUrl", WebUrls.getUserAgreementUrl(context));
                intent.putExtra("title", context.getString(R.string.agreement_label));
                AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            }

            // Skipping the super call drops the default link color and underline, leaving the
            // ForegroundColorSpan's theme color as the only styling.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

        };
        // The agreement link covers characters 5 to 10 and the privacy link 11 to the end of the
        // string resource, so rewording that string means updating these offsets.
        spannableString.setSpan(colorSpan, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickSpan, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanPrivacy = new ForegroundColorSpan(getResources().getColor(R.color.themeColor));
        ClickableSpan clickSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("linkUrl", WebUrls.getPrivacyPolicyUrl(context));
                intent.putExtra("title", context.getString(R.string.privacy_label));
                AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // A transparent highlight hides the background flash when a link is tapped; the
        // LinkMovementMethod set below is what lets the ClickableSpans receive taps at all.
        viewBinding.tvAgreementAndPrivacy.setHighlightColor(Color.TRANSPARENT);
        spannableString.setSpan(colorSpanPrivacy, 11, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickSpanPrivacy, 11, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewBinding.tvAgreementAndPrivacy.setText(spannableString);
        viewBinding.tvAgreementAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isAgreementChecked() {
        return isAgreementChecked;
    }

    @Override
    public void onClick(View view) {
        // Only the checkbox and WeChat ids are dispatched here; clicks on the other registered
        // buttons reach no branch.
        int id = view.getId();
        if (id == R.id.imRadio) {
            privacyBtnClick();
        } else if (id == R.id.ivWeChat) {
            login(ShareSDK.getPlatform(Wechat.NAME));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isDestroyed = true;
        // The manager is fetched through getInstance on each use, so login and
        // setPageManagerInterface obtain it the same way after this call.
        ThirdLoginManager.getInstance(getContext()).destroy();
    }

    /**
     * Public, so a host can toggle the agreement as well; the icon is swapped after each flip to
     * match the new flag.
     */
    public void privacyBtnClick() {
        isAgreementChecked = !isAgreementChecked;
        if (isAgreementChecked) {
            viewBinding.imRadio.setImageResource(R.mipmap.icon_checked);
        } else {
            viewBinding.imRadio.setImageResource(R.mipmap.icon_unchecked);
        }
    }

    /**
     * The interface is passed straight on to ThirdLoginManager rather than kept on this view.
     */
    public void setPageManagerInterface(ThirdLoginManager.PageManagerInterface pageManagerInterface) {
        ThirdLoginManager.getInstance(getContext()).setPageManagerInterface(pageManagerInterface);
    }

    public void shake() {
        AnimationUtil.shake(viewBinding.llAgreementAndPrivacy);
    }
}
