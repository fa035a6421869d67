/*
 * Shows one message notice taken from the launching intent. initPresenter reads the
 * SystemNoticeInfo extra, and initViews then fills the time, title and body according to
 * noticeType. For prize notices (type 7) the body ends with a clickable "view now" span that opens
 * AwardListActivity. Before that span is added, countLines measures the text so the link is either
 * kept inline or moved to its own line.
 */
package com.drabetro.client.ui.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.databinding.ActivityMessageNoticeDetailBinding;
import com.drabetro.client.ui.award.list.AwardListActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class MessageNoticeDetailActivity extends BaseActivity<ActivityMessageNoticeDetailBinding> {
    /**
     * Set by initPresenter and read by initViews, so initPresenter must run first. If the extra is
     * missing, notice stays null and initViews leaves the views untouched.
     */
    public SystemNoticeInfo notice;

    /**
     * Static bridges called from the anonymous ClickableSpan: one starts the award list, the other
     * gives the span the host Activity for colour lookup.
     */
    public static void openAwardList(MessageNoticeDetailActivity activity) {
        activity.startAwardList();
    }

    public static Activity getHostActivity(MessageNoticeDetailActivity activity) {
        return activity.mActivity;
    }

    @Override
    public void initViews() {
        if (notice != null) {
            binding.tvNoticeTime.setText(notice.noticeTimeStr);
            if (notice.noticeType == 1) {
                binding.tvNoticeDetail.setText(notice.systemArticleTitle);
                binding.tvNoticeTitle.setText(R.string.review_notice);
                return;
            } else if (notice.noticeType == 7) {
                binding.tvNoticeTitle.setText(R.string.win_prize_notice);
                // LinkMovementMethod is required for the ClickableSpan set below to receive taps.
                // Without it, the link text would draw but not respond.
                binding.tvNoticeDetail.setMovementMethod(LinkMovementMethod.getInstance());
                String awardName = "  ";
                // The body starts with two plain spaces. It then gets the title and an ideographic
                // space (U+3000) as a wide separator before the link text.
                SpannableStringBuilder content = new SpannableStringBuilder(awardName).append((CharSequence) (notice.systemArticleTitle + "\u3000"));
                String viewNow = getString(R.string.view_now);
                // The line count is taken before the link text is appended, so the two counts
                // below can be compared.
                int lines = countLines(content.toString());
                content.append((CharSequence) viewNow);
                // countLines measures with the text view's paint and a fixed width, not with the
                // text view's contents, so this plain text is replaced by the spanned text below.
                binding.tvNoticeDetail.setText(content.toString());
                // If appending the link wraps the text, put the link on its own line
                if (countLines(content.toString()) > lines) {
                    // The ideographic space is swapped for a newline, so the link text starts on a
                    // fresh line instead of being split across a wrap.
                    content = new SpannableStringBuilder(awardName).append((CharSequence) (notice.systemArticleTitle + "\n")).append((CharSequence) viewNow);
                } else {
                    content = new SpannableStringBuilder(awardName).append((CharSequence) (notice.systemArticleTitle + "\u3000")).append((CharSequence) viewNow);
                }
                // The span covers exactly the trailing link text. For a 30-character body and a
                // 4-character viewNow, it covers 26 to 30. The flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                // absorbed into the link.
                content.setSpan(createLinkSpan(), content.length() - viewNow.length(), content.length(), 33);
                // A transparent highlight removes the coloured block that a LinkMovementMethod
                // press would otherwise paint behind the link.
                binding.tvNoticeDetail.setHighlightColor(0);
                binding.tvNoticeDetail.setText(content);
            } else {
                binding.tvNoticeDetail.setText(notice.systemArticleTitle);
                binding.tvNoticeTitle.setText(R.string.message_notification);
            }
        }
    }

    @Override
    public void initPresenter() {
        if (getIntent() != null) {
            notice = (SystemNoticeInfo) getIntent().getSerializableExtra("SystemNoticeInfo");
        }
    }

    /**
     * Builds the link span. A tap opens the award list, and drawing uses themeColor with no
     * shadow, no background and no underline, so the link reads as coloured text only.
     */
    public final ClickableSpan createLinkSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MessageNoticeDetailActivity.openAwardList(MessageNoticeDetailActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(MessageNoticeDetailActivity.getHostActivity(MessageNoticeDetailActivity.this), R.color.themeColor));
                ds.clearShadowLayer();
                ds.bgColor = 0;
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Lays the text out with the text view's paint in a width equal to the screen width minus the
     * qb_px_30 dimension. It returns the resulting line count, which initViews compares before and
     * after appending the link.
     */
    public final int countLines(String value) {
        TextPaint paint = binding.tvNoticeDetail.getPaint();
        return StaticLayout.Builder.obtain(value, 0, value.length(), paint, DeviceUtils.getScreenWidth(mActivity) - getResources().getDimensionPixelSize(R.dimen.qb_px_30)).build().getLineCount();
    }

    public final void startAwardList() {
        // Opens AwardListActivity through AnimationUtil with the slide-right-in, left-out
        // transition.
        AnimationUtil.setActivityAnimation(mActivity, new Intent(mActivity, AwardListActivity.class), AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }
}
