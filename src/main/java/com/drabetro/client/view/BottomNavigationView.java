/*
 * Builds a bottom tab bar as a horizontal row of equal-width items and tracks which one is
 * current. addItem appends a MenuModel and its inflated root, icon and label, keeping four lists
 * in step so that one index reaches the model and all its views. Each item's view id is that
 * index, which is how onClick finds the tapped tab. select repaints icons and labels from the
 * models' selected and unselected resources, and setBlogStyle and setNormalStyle switch the whole
 * bar between two palettes in light mode. The rotate methods turn tab 0's icon into a spinning
 * refresh icon and back, and tap results reach an OnTabSelectedListener.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.drabetro.client.data.model.MenuModel;
import com.drabetro.client.databinding.NavigationItemViewBinding;
import com.drabetro.common.Common;
import com.drabetro.common.NightModeUtil;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout implements View.OnClickListener {
    private Context context;
    /**
     * Parallel to imageViews, textViews and menus: entry i of each list belongs to the i-th added
     * item, and addItem grows all four together.
     */
    private ArrayList<LinearLayout> layouts;
    private ArrayList<ImageView> imageViews;
    private ArrayList<TextView> textViews;
    private ArrayList<MenuModel> menus;

    /**
     * Light palette read from color resources; the dark pair below is used by the blog style and,
     * in night mode, by stopRotateAnimation.
     */
    private int selectedColor;
    private int unSelectedColor;
    private int darkSelectedColor;
    private int darkUnSelectedColor;

    /**
     * Index of the current tab. It is -1 until the first select or click, so a first select(0) is
     * not skipped as a repeat.
     */
    private int current = -1;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Cleared when stopRotateAnimation cancels a started animation; startRotateAnimation reads it
     * before calling start.
     */
    private boolean hasStarted;
    private boolean isBlogStyle;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // The same background is set again in select and setNormalStyle, which undoes the dark
        // background from setBlogStyle.
        setBackgroundColor(ContextCompat.getColor(context, R.color.fiveLevelsBackground));
        layouts = new ArrayList<>();
        imageViews = new ArrayList<>();
        textViews = new ArrayList<>();
        menus = new ArrayList<>();

        selectedColor = ContextCompat.getColor(context, R.color.menuSelectColor);
        unSelectedColor = ContextCompat.getColor(context, R.color.menuUnSelectColor);
        // Fixed colors rather than resources, so they stay the same whatever resource
        // configuration is active.
        darkSelectedColor = Color.parseColor("#FFFFFF");
        darkUnSelectedColor = Color.parseColor("#A6A6AD");
    }

    /**
     * Resizes an icon to the square size of the qb_px_34 dimension for items whose label is
     * hidden. The cast requires the icon's parent in the item layout to be a LinearLayout.
     */
    private void setIconLayout(ImageView imageView) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_34);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_34);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Swaps the icon at index current for the refresh icon that matches day or night mode and sets
     * a transparent tint, so the refresh artwork shows in its own colors. Returns early when
     * Common.isFastClick() reports a rapid repeat.
     */
    private void startRotateAnimation(int current) {
        if (Common.isFastClick()) {
            return;
        }
        ImageView refreshiconImageView = imageViews.get(current);
        boolean isDark = NightModeUtil.isDark(getContext());
        if (isDark) {
            refreshiconImageView.setImageResource(R.mipmap.icon_refresh_dark);
        } else {
            refreshiconImageView.setImageResource(R.mipmap.icon_refresh);
        }
        refreshiconImageView.setColorFilter(Color.TRANSPARENT);
        Animation animation = refreshiconImageView.getAnimation();
        RotateAnimation rotate;
        // Reuses a RotateAnimation already on the icon so repeated taps don't pile up animations.
        // Otherwise it builds one that turns a full circle about the icon's centre every 500 ms,
        // repeating without end, and attaches it to the icon.
        if (animation != null && animation instanceof RotateAnimation) {
            rotate = (RotateAnimation) animation;
        } else {
            rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setFillAfter(false);
            rotate.setDuration(500);
            rotate.setRepeatMode(Animation.RESTART);
            rotate.setRepeatCount(Animation.INFINITE);
            refreshiconImageView.setAnimation(rotate);
        }
        if (hasStarted) {
            hasStarted = true;
            rotate.start();
        }
    }

    /**
     * The model is stored before the views are added, so its index matches theirs. The item starts
     * with its unselected icon, and the method returns this for chaining.
     */
    public BottomNavigationView addItem(MenuModel model) {
        menus.add(model);
        return addItem(model.unselectResId, model.nameResId, model.isHideName);
    }

    private BottomNavigationView addItem(@DrawableRes int icon, @StringRes int title, boolean isHideName) {
        NavigationItemViewBinding binding = NavigationItemViewBinding.inflate(LayoutInflater.from(context));
        final LinearLayout linearLayout = binding.getRoot();
        // Width 0 with weight 1 gives every item an equal share of the bar's width; the height
        // comes from the qb_px_50 dimension.
        linearLayout.setLayoutParams(new LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.qb_px_50), 1));
        linearLayout.setOnClickListener(this);
        // The id is the item's index (0 for the first, 1 for the second), and onClick reads it
        // back as the tab position. It must be taken before layouts grows.
        linearLayout.setId(layouts.size());

        binding.ivIcon.setImageResource(icon);
        // A title of 0 means there is no string resource, so the label text is left unset. select
        // skips items whose label text is empty.
        if (title != 0) {
            binding.tvName.setText(title);
        }
        // New labels start in the selected color until select repaints them.
        binding.tvName.setTextColor(this.selectedColor);
        // Icon-only items get the larger square icon and a GONE label. The label still holds its
        // text if a title was given, so select still recolors the icon.
        if (isHideName) {
            setIconLayout(binding.ivIcon);
            binding.tvName.setVisibility(GONE);
        }
        layouts.add(linearLayout);
        imageViews.add(binding.ivIcon);
        textViews.add(binding.tvName);
        addView(linearLayout);
        return this;
    }

    public int getCurrent() {
        return current;
    }

    public List<MenuModel> getMenus() {
        // Only rebuilds the list if it is null. init already sets it, so this returns the same
        // list that addItem fills.
        if (menus == null) {
            menus = new ArrayList<>();
        }
        return menus;
    }

    @Override
    public void onClick(View view) {
        // Tapping tab 1 while it is already current only asks the listener to refresh position 1.
        // The selection stays as it is and onTabSelected is not called.
        if (view.getId() == current && current == 1) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.refresh(1);
            }
            return;
        }
        int tempCurrent = view.getId();
        // Re-tapping tab 0 spins its refresh icon, requests refresh(0), and still goes on to
        // report onTabSelected(0). Leaving tab 0 restores its normal icon: tab 2 never takes the
        // selection, so tab 0 keeps its selected icon for that target, and any other target gets
        // tab 0's unselected icon.
        if (current == 0 && tempCurrent == 0) {
            startRotateAnimation(tempCurrent);
            if (onTabSelectedListener != null) {
                onTabSelectedListener.refresh(0);
            }
        } else if (current == 0) {
            stopRotateAnimation(current, tempCurrent == 2);
        }
        // Tapping index 2 reports onTabSelected(2) without repainting the bar, though current is
        // still set to 2 below.
        if (tempCurrent != 2) {
            select(tempCurrent);
        }
        // Assigned after select because select compares index with the old value and returns early
        // when they match.
        current = tempCurrent;
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(current);
        }
    }

    /**
     * Repaints the bar for index and returns this. Empty bars, indexes past the end and the
     * already-current index leave everything unchanged; index must not be negative.
     */
    public BottomNavigationView select(int index) {
        if (layouts.size() == 0 || layouts.size() <= index || current == index) {
            return this;
        }
        // An item whose model id is 2 is painted but never becomes current. This id belongs to the
        // model and is not the item's position.
        if (menus.get(index).id != 2) {
            current = index;
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.fiveLevelsBackground));
        for (int i = 0; i < layouts.size(); i++) {
            TextView textView = textViews.get(i);
            ImageView imageView = imageViews.get(i);
            // The id-2 item shows the publish icon in the selected tint whichever index is chosen.
            // If its label is empty, this is the only change it gets.
            if (menus.get(i).id == 2) {
                imageViews.get(i).setImageResource(R.mipmap.icon_pre_camera_publish);
                imageViews.get(i).setColorFilter(selectedColor);
            }
            // Items with empty label text keep their current icon and colors. Only labelled items
            // switch between their selected and unselected resources.
            if (TextUtils.isEmpty(textView.getText().toString())) {
                continue;
            }
            if (i == index) {
                imageView.setImageResource(menus.get(i).selectResId);
                imageView.setColorFilter(selectedColor);
                textView.setTextColor(selectedColor);
            } else {
                imageView.setImageResource(menus.get(i).unselectResId);
                textView.setTextColor(unSelectedColor);
                imageView.setColorFilter(unSelectedColor);
            }
        }
        return this;
    }

    /**
     * Does nothing in night mode. Otherwise it paints a fixed dark background, gives the id-1
     * model the camera-select icon with the white tint, and tints every other item grey. The id-2
     * item also gets the dark publish icon.
     */
    public void setBlogStyle() {
        boolean isDark = NightModeUtil.isDark(context);
        if (isDark) {
            return;
        }
        isBlogStyle = true;
        setBackgroundColor(Color.parseColor("#222226"));
        for (int i = 0; i < layouts.size(); i++) {
            TextView textView = textViews.get(i);
            ImageView imageView = imageViews.get(i);
            if (menus.get(i).id == 1) {
                imageView.setImageResource(R.mipmap.icon_pro_camera_select);
                imageView.setColorFilter(darkSelectedColor);
                textView.setTextColor(darkSelectedColor);
            } else {
                imageView.setColorFilter(darkUnSelectedColor);
                textView.setTextColor(darkUnSelectedColor);
            }
            if (menus.get(i).id == 2) {
                imageView.setImageResource(R.mipmap.icon_pre_camera_publish_dark);
            }
        }
    }

    /**
     * Does nothing in night mode. Otherwise it restores the resource colors, painting the id-1
     * model as selected and all others as unselected, then reapplies the id-2 publish icon.
     * current is not changed, so the painted selection follows the model id, not current.
     */
    public void setNormalStyle() {
        boolean isDark = NightModeUtil.isDark(context);
        if (isDark) {
            return;
        }
        isBlogStyle = false;
        for (int i = 0; i < layouts.size(); i++) {
            TextView textView = textViews.get(i);
            ImageView imageView = imageViews.get(i);
            if (menus.get(i).id == 1) {
                imageView.setImageResource(menus.get(i).selectResId);
                imageView.setColorFilter(selectedColor);
                textView.setTextColor(selectedColor);
            } else {
                imageView.setImageResource(menus.get(i).unselectResId);
                imageView.setColorFilter(unSelectedColor);
                textView.setTextColor(unSelectedColor);
            }
            if (menus.get(i).id == 2) {
                imageViews.get(i).setImageResource(R.mipmap.icon_pre_camera_publish);
                imageViews.get(i).setColorFilter(selectedColor);
            }
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.fiveLevelsBackground));
    }

    /**
     * 切换页面接口
     */
    public interface OnTabSelectedListener {
        /**
         * Receives the tapped index after every click except a repeat tap on tab 1.
         */
        void onTabSelected(int position);

        /**
         * 再次点击第一个或第二个标签时刷新
         */
        void refresh(int position);
    }

    public BottomNavigationView setonTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
        return this;
    }

    /**
     * Cancels a started animation on the icon at current and restores that item's icon. When
     * firstTabIsSelect is true it uses the selected resource and tint, otherwise the unselected
     * ones; in night mode the tint comes from the dark pair. An index past the end does nothing.
     */
    public void stopRotateAnimation(int current, boolean firstTabIsSelect) {
        if (imageViews == null || imageViews.size() <= current) {
            return;
        }
        ImageView refreshiconImageView = imageViews.get(current);
        Animation animation = refreshiconImageView.getAnimation();
        if (animation != null && animation.hasStarted()) {
            hasStarted = false;
            animation.cancel();
        }
        int imageRes = firstTabIsSelect ? menus.get(current).selectResId : menus.get(current).unselectResId;
        boolean isDark = NightModeUtil.isDark(getContext());
        int color;
        if (isDark) {
            color = firstTabIsSelect ? darkSelectedColor : darkUnSelectedColor;
        } else {
            color = firstTabIsSelect ? selectedColor : unSelectedColor;
        }
        refreshiconImageView.setImageResource(imageRes);
        refreshiconImageView.setColorFilter(color);
    }
}
