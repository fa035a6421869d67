/*
 * Shows a seven-day sign-in grid, four cells in a first row and three in a second, under a summary
 * line that highlights the consecutive-day count. The constructor measures cell sizes from the
 * screen width, creates both rows and places them in the inflated layout. bindData then clears the
 * rows and fills them with one cell per settings entry, styled as signed or not by lastDays. Both
 * rules views open the same sign-in rules page.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.WebUrls;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.data.model.SignEntity;
import com.drabetro.client.data.model.SignSettingEntity;
import com.drabetro.client.databinding.SignedInItemBinding;
import com.drabetro.client.databinding.SignedInViewBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class SignedInView extends LinearLayout
{

    /**
     * Days in the cycle; the cell at index SIGN_DAY - 1 gets the reward icon and double width.
     */
    public static final int SIGN_DAY = 7;
    private Context context;
    private SignedInViewBinding binding;
    /**
     * Pixel sizes set once in initData, which the constructor runs before initView so they exist
     * before any row or cell is built.
     */
    private int itemWidth, itemMargin, padding;
    private LinearLayout signRowOne, signRowTwo;

    public SignedInView(Context context)
    {
        this(context, null);
    }

    public SignedInView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initData();
        initView();
    }

    /**
     * Only the second row gets explicit layout params, adding a top gap equal to padding; the
     * first row takes the default params of the container it is added to.
     */
    private LinearLayout createRow(int rowIndex)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (rowIndex == 1)
        {
            params.topMargin = padding;
            layout.setLayoutParams(params);
        }
        return layout;
    }

    private void createSignItem(SignSettingEntity settingEntity, boolean isSigned, int position)
    {
        SignedInItemBinding itemBinding = SignedInItemBinding.inflate(LayoutInflater.from(context));
        if (isSigned)
        {
            itemBinding.tvSignState.setText(R.string.signed_in);
            itemBinding.tvSignState.setTextColor(Color.WHITE);
            itemBinding.tvGrowth.setTextColor(Color.WHITE);
            itemBinding.tvIntegral.setTextColor(Color.WHITE);
            itemBinding.ivSignState.setImageResource(R.mipmap.icon_checked_in);
            ViewUtils.setBackground(context, itemBinding.getRoot(), 0, R.color.themeColor, R.color.themeColor, 4);
        }
        else
        {
            itemBinding.tvSignState.setTextColor(ContextCompat.getColor(getContext(), R.color.secondText));
            itemBinding.tvGrowth.setTextColor(ContextCompat.getColor(getContext(), R.color.tertiaryText));
            itemBinding.tvIntegral.setTextColor(ContextCompat.getColor(getContext(), R.color.tertiaryText));
            // Days are shown one-based: position 0 reads as day 1.
            itemBinding.tvSignState.setText(String.format(context.getString(R.string.sign_in_day), position + 1));
            itemBinding.ivSignState.setImageResource(R.mipmap.icon_not_signed_in);
            ViewUtils.setBackground(context, itemBinding.getRoot(), 0, R.color.tertiaryBackground, R.color.tertiaryBackground, 4);
        }
        // The reward icon replaces the state icon for the last day whether or not it is signed.
        if (position == SIGN_DAY - 1)
        {
            itemBinding.ivSignState.setImageResource(R.mipmap.icon_signed_reward);
        }
        itemBinding.tvGrowth.setText(String.format(context.getString(R.string.increase_growth_value), settingEntity.growth));
        itemBinding.tvIntegral.setText(String.format(context.getString(R.string.increase_integral_value), settingEntity.integral));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Widths keep both rows equal: row one is four cells and three margins, with no margin
        // after position 3, and row two is two cells plus a last cell of 2 x itemWidth +
        // itemMargin, giving the same 4 x itemWidth + 3 x itemMargin. With itemWidth 248 and
        // itemMargin 11, both rows span 1025 px.
        if (position == SIGN_DAY - 1)
        {
            layoutParams.width = itemWidth * 2 + itemMargin;
        }
        else
        {
            layoutParams.width = itemWidth;
        }
        if (position == SIGN_DAY - 1 || position == 3)
        {
            layoutParams.setMarginEnd(0);
        }
        else
        {
            layoutParams.setMarginEnd(itemMargin);
        }
        itemBinding.getRoot().setLayoutParams(layoutParams);
        // Positions 0 to 3 go to the first row; every later position goes to the second.
        if (position <= 3)
        {
            signRowOne.addView(itemBinding.getRoot());
        }
        else
        {
            signRowTwo.addView(itemBinding.getRoot());
        }
    }

    private void initData()
    {
        itemMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_11);
        padding = getResources().getDimensionPixelSize(R.dimen.qb_px_12);
        // Four cells share the screen width minus a fixed reserved amount, rounded down; a 1080 px
        // screen with 87 px reserved gives (1080 - 87) / 4 = 248 px.
        itemWidth = (DeviceUtils.getScreenWidth(context) - getResources().getDimensionPixelSize(R.dimen.qb_px_87))/4;
        setPadding(padding, padding, padding, padding);
    }

    private void initView()
    {
        signRowOne = createRow(0);
        signRowTwo = createRow(1);
        // The rows exist before inflation so they can be added to llSignContent at once; the
        // inflated root is then attached to this view.
        binding = SignedInViewBinding.inflate(LayoutInflater.from(context));
        binding.llSignContent.addView(signRowOne);
        binding.llSignContent.addView(signRowTwo);
        addView(binding.getRoot());
        ViewUtils.setBackground(context, this, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 8);
        FontUtils.setDefaultTextIcon(context, binding.tvSignRulesIcon, R.color.tertiaryText, R.string.txt_icon_question_mark);
        binding.tvSignRules.setOnClickListener(v -> ActivityUtils.openLinkActivity(getContext(), new Intent(), new DetailParams(getContext().getString(R.string.sign_in_rules), WebUrls.getSigninRemarkUrl(context))));
        binding.tvSignRulesIcon.setOnClickListener(v -> ActivityUtils.openLinkActivity(getContext(), new Intent(), new DetailParams(getContext().getString(R.string.sign_in_rules), WebUrls.getSigninRemarkUrl(context))));
    }

    public void bindData(SignEntity signEntity)
    {
        // The summary text is set before the cells and reads only lastDays.
        setLastDaysStyle(signEntity);
        List<Integer> indexEntity = signEntity.indexes;
        List<SignSettingEntity> signSettingEntities = signEntity.settings;
        // Clearing both rows first lets bindData run again without duplicating cells.
        signRowOne.removeAllViews();
        signRowTwo.removeAllViews();
        for (int i = 0; i < signSettingEntities.size(); i++)
        {
            // The first lastDays cells show as signed: with lastDays 3, positions 0, 1 and 2 are
            // signed and 3 to 6 are not.
            boolean isSigned = i < signEntity.lastDays;
            createSignItem(signSettingEntities.get(i), isSigned, i);
        }
    }

    public void setLastDaysStyle(SignEntity signEntity)
    {
        String value = String.format(context.getString(R.string.sign_in_now), signEntity.lastDays);
        String days = signEntity.lastDays + "";
        // indexOf finds the first place the count's digits occur in the formatted text; for
        // lastDays 12 the span covers the two characters of "12".
        int startPosition = value.indexOf(days);
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getColor(R.color.themeColor));
        // Highlight only the digits of the day count
        builder.setSpan(colorSpan, startPosition, startPosition + days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContinuousSignIn.setText(builder);
    }

}
