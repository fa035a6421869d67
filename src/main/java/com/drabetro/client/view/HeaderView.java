/*
 * Builds the top navigation bar with a logo, a search box and a personalised entry icon, placed
 * below the status bar. changeViewColor switches between the immersion style and the normal style
 * by reloading the logo, reconfiguring the custom icon and recolouring the search box; initView
 * applies the immersion style once at construction. Logo and custom entry configuration is read
 * from AppConfigManager on every call. The custom icon is either a square link icon or a round
 * user avatar, and clicking it either opens a link page or posts a ListConfig event.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.config.AppConfigManager;
import app.model.ListConfig;

import com.drabetro.client.data.model.ApplicationEntity;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.databinding.HeaderViewLayoutBinding;
import com.drabetro.client.ui.search.SearchActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import org.greenrobot.eventbus.EventBus;

public class HeaderView extends FrameLayout {

    private int clickCount;
    private HeaderViewLayoutBinding binding;
    private Context context;

    public HeaderView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet atts) {
        super(context, atts);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = HeaderViewLayoutBinding.inflate(LayoutInflater.from(context));
        ((LinearLayout.LayoutParams) binding.llHeader.getLayoutParams()).topMargin = StatusBarHelper.getStatusBarHeight(context);
        changeViewColor(true);
        binding.rlSearch.setOnClickListener(v -> {
            Intent intent = new Intent(context, SearchActivity.class);
            AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        });

        binding.ivCustom.setOnClickListener(v -> {
            customViewClick();
        });
        addView(binding.getRoot());
        binding.ivLogo.setOnClickListener(v -> {
        });
    }

    /**
     * 导航栏Logo调整展示位
     *
     * @param isImmersionMode 沉浸模式(沉浸模式和非沉浸模式)
     */
    private void loadLogo(boolean isImmersionMode) {
        // Immersion mode pairs the dark logo URL with icon_logo as fallback, and normal mode pairs
        // the regular URL with icon_logo_red.
        int placeholderId = isImmersionMode ? R.mipmap.icon_logo : R.mipmap.icon_logo_red;
        String url = isImmersionMode ? AppConfigManager.getInstance().getNavigationLogoDark(getContext()) : AppConfigManager.getInstance().getNavigationLogo(getContext());
        // This first load into a plain target only measures the image; the visible load into
        // ivLogo happens in onResourceReady once the width is known.
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        int height = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                        // Keeps the aspect ratio at a fixed qb_px_30 height: a 300 by 90 image
                        // with a 30 px height gives 300 * 30 / 90 = 100 px width, with integer
                        // division truncating.
                        int width = intrinsicWidth * height / intrinsicHeight;
                        binding.ivLogo.getLayoutParams().width = width;
                        Glide.with(getContext()).load(url).error(placeholderId).placeholder(placeholderId).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivLogo);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure the width is left as is and only the placeholder image is
                        // shown.
                        binding.ivLogo.setImageResource(placeholderId);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    /**
     * 导航栏个性化展示区域
     *
     * @param mode   沉浸模式(沉浸模式和非沉浸模式)
     */
    private void showCustomView(boolean mode) {
        ApplicationEntity applicationEntity = AppConfigManager.getInstance().getNavigationApplication(getContext());
        // The icon is hidden when personalisation is off or when no navigation application is
        // configured; either condition alone is enough.
        if (!AppConfigManager.getInstance().isPersonalShow(context) || applicationEntity == null) {
            binding.ivCustom.setVisibility(GONE);
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivCustom.getLayoutParams();
        // Default size is qb_px_22, kept by link icons; the avatar branch overrides it with
        // qb_px_32.
        layoutParams.width = layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.qb_px_22);
        binding.ivCustom.setVisibility(VISIBLE);
        // The mode only chooses between iconDark and icon, which are used just for link entries;
        // the avatar branch ignores it.
        String url = mode ? applicationEntity.iconDark : applicationEntity.icon;
        if ("link".equals(applicationEntity.category)) {
            binding.ivCustom.setOval(false);
            binding.ivCustom.setCornerRadius(0);
            Glide.with(getContext()).load(url).placeholder(R.mipmap.default_user_icon).error(R.mipmap.default_user_icon).into(binding.ivCustom);
        } else {
            binding.ivCustom.setOval(true);
            binding.ivCustom.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.qb_px_32);
            layoutParams.width = layoutParams.height = dimensionPixelSize;
            binding.ivCustom.setCornerRadius(dimensionPixelSize);
            // Avatar entries are round and centre-cropped at qb_px_32, and they get their image
            // from setCustomIcon.
            setCustomIcon();
        }

    }

    /**
     * 修改导航栏的样式
     * 包含沉浸还有非沉浸模式
     *
     * @param mode 沉浸模式
     */
    public void changeViewColor(boolean mode) {
        loadLogo(mode);
        showCustomView(mode);
        // The immersion style uses white_60 and white_90 for the search box background and
        // white_30 for its icon and text; the normal style uses search_bg_border and white for the
        // background, primaryText for the icon and quaternaryText for the text.
        if (mode) {
            ViewUtils.setBackground(context, binding.rlSearch, 1,
                    R.color.white_60, R.color.white_90, 4, 0);
            FontUtils.setDefaultTextIcon(context, binding.tvSearchIcon,
                    R.color.white_30, R.string.txt_icon_search);
            binding.tvSearch.setTextColor(ContextCompat.getColor(context, R.color.white_30));
        } else {
            ViewUtils.setBackground(context, binding.rlSearch, 1,
                    R.color.search_bg_border, com.drabetro.common.R.color.white, 4, 0);
            FontUtils.setDefaultTextIcon(context, binding.tvSearchIcon,
                    R.color.primaryText, R.string.txt_icon_search);
            binding.tvSearch.setTextColor(ContextCompat.getColor(context, R.color.quaternaryText));
        }
    }

    private void customViewClick() {
        ApplicationEntity applicationEntity = AppConfigManager.getInstance().getNavigationApplication(getContext());
        // Configuration is reread at click time, so the action follows the current entry; with no
        // entry configured, the tap does nothing.
        if (applicationEntity == null) return;
        if ("link".equals(applicationEntity.category)) {
            DetailParams params = new DetailParams();
            params.url = applicationEntity.linkUrl;
            ActivityUtils.openLinkActivity(getContext(), new Intent(), params);
        } else {
            // Non-link entries do not navigate here; they post a ListConfig on the default
            // EventBus for subscribers to handle.
            ListConfig listConfig = new ListConfig(4, false);
            EventBus.getDefault().post(listConfig);
        }
    }

    /**
     * 展示个性化自定义导航入口 （头像）
     */
    public void setCustomIcon() {
        ApplicationEntity applicationEntity = AppConfigManager.getInstance().getNavigationApplication(getContext());
        // Only non-link entries, or no entry at all, get the avatar, while link entries keep the
        // icon loaded by showCustomView. With no entry the view is already hidden, but the image
        // is still set.
        if (applicationEntity == null || !"link".equals(applicationEntity.category)) {
            // Logged-in users get their avatar URL with default_user_icon as placeholder and error
            // image; logged-out users get default_user_icon directly.
            if (AccountUtils.isLogin(getContext())) {
                Glide.with(getContext())
                        .load(AccountUtils.getUserInfo(context).avatar)
                        .placeholder(R.mipmap.default_user_icon)
                        .error(R.mipmap.default_user_icon)
                        .into(binding.ivCustom);
            } else {
                binding.ivCustom.setImageResource(R.mipmap.default_user_icon);
            }

        }
    }
}
