/*
 * Static view helpers: GradientDrawable factories for circles and rounded rectangles, and
 * setBackground overloads that build a bordered shape from colour resources and dp radii. It also
 * highlights keywords by wrapping text in HTML font tags for Html.fromHtml, removes a view from
 * its parent, and loads the home header background with Glide in two steps. The drawable factories
 * funnel into one private builder that applies orientation, colours, stroke, shape, corners and
 * size in that order. A width or height of -1 leaves the drawable without an intrinsic size, so it
 * takes the bounds it is given.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.config.AppConfigManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class ViewUtils {

    /**
     * Both gradient stops use the inner colour, giving a solid fill; size serves as both width and
     * height.
     */
    public static GradientDrawable createCircleGradientDrawableWidthBorder(int size, int border_color, int inner_color) {
        // Filled with the inner colour and ringed by a 1 px border, the width the app's other bordered backgrounds use.
        return createGradientDrawable(GradientDrawable.OVAL, null, size, size, GradientDrawable.Orientation.LEFT_RIGHT, new int[]{inner_color, inner_color}, new int[]{1, border_color});
    }

    /**
     * Oval filled with the given gradient and no border.
     */
    public static GradientDrawable createCircleGradientDrawable(int width, int height, @ColorInt int[] colors, GradientDrawable.Orientation orientation) {
        return createGradientDrawable(GradientDrawable.OVAL, null, width, height, orientation, colors, null);
    }

    /**
     * Expands one radius into the eight values setCornerRadii expects: an x and a y radius for
     * each of the four corners.
     */
    private static GradientDrawable createGradientDrawable(int shape, float radius, int width, int height, GradientDrawable.Orientation orientation, @ColorInt int[] colors) {
        return createGradientDrawable(shape, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, width, height, orientation, colors, null);
    }


    /**
     * Two identical stops give a solid fill, and the -1 size lets it stretch to the view.
     */
    public static GradientDrawable createRectangleGradientDrawable(float radius, @ColorInt int color) {
        return createGradientDrawable(GradientDrawable.RECTANGLE, radius, -1, -1, GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color});
    }

    /**
     * backgroundColor -1 means no fill. Since -1 is also the int for opaque white (0xFFFFFFFF),
     * white cannot be requested through this parameter. corners needs eight values, and
     * strokeWidth is in pixels.
     */
    public static GradientDrawable createRectangleGradientDrawableWithBorder(float[] corners, int borderColor, int backgroundColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (backgroundColor != -1) {
            drawable.setColor(backgroundColor);
        }
        drawable.setCornerRadii(corners);
        drawable.setStroke(strokeWidth, borderColor);

        return drawable;
    }

    /**
     * Gradient in the given direction, with the same rounding on every corner.
     */
    public static GradientDrawable createRectangleGradientDrawable(float radius, @ColorInt int[] colors, GradientDrawable.Orientation orientation) {
        return createGradientDrawable(GradientDrawable.RECTANGLE, radius, -1, -1, orientation, colors);
    }

    public static GradientDrawable createRectangleGradientDrawable(float[] corners, @ColorInt int color) {
        return createGradientDrawable(GradientDrawable.RECTANGLE, corners, -1, -1, GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color}, null);
    }

    /**
     * Spreads one radius over all eight corner values; the same -1 no-fill rule applies.
     */
    public static GradientDrawable createRectangleGradientDrawableWithBorder(float radius, int border_color, int backgroundColor, int strokeWidth) {
        return createRectangleGradientDrawableWithBorder(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, border_color, backgroundColor, strokeWidth);
    }

    /**
     * With null colors the drawable has no fill, and with null border it has no stroke; border is
     * read as {width in px, colour}.
     */
    private static GradientDrawable createGradientDrawable(int shape, float[] corners, int width, int height, GradientDrawable.Orientation orientation, @ColorInt int[] colors, int[] border) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(orientation);
        if (colors != null) {
            drawable.setColors(colors);
        }
        if (border != null) {
            drawable.setStroke(border[0], border[1]);
        }
        drawable.setShape(shape);
        if (corners != null) {
            drawable.setCornerRadii(corners);
        }
        drawable.setSize(width, height);
        return drawable;
    }

    /**
     * 设置背景
     *
     * @param context
     * @param view
     * @param borderWidth    边框宽度
     * @param borderColorRes 边框颜色
     * @param colorRes       背景色值
     * @param cornerRadias   圆角
     */
    public static void setBackground(Context context, View view, int borderWidth, @ColorRes int borderColorRes,
                                     @ColorRes int colorRes, int cornerRadias) {

        // Delegates with a rectangle shape.
        setBackground(context, view, borderWidth, borderColorRes, colorRes, cornerRadias, GradientDrawable.RECTANGLE);
    }


    /**
     * 设置背景
     *
     * @param context
     * @param view
     * @param borderWidth    边框宽度
     * @param borderColorRes 边框颜色
     * @param colorRes       背景色值
     * @param cornerRadias   圆角
     * @param gradientType   形状
     */
    public static void setBackground(Context context, View view, int borderWidth, @ColorRes int borderColorRes,
                                     @ColorRes int colorRes, int cornerRadias, int gradientType) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(gradientType);
        drawable.setStroke(borderWidth, ContextCompat.getColor(context, borderColorRes));
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        // Only the radius is converted from dp to px, e.g. 8 dp at density 2.0 gives 16 px;
        // borderWidth is applied as pixels, unconverted.
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadias,
                context.getResources().getDisplayMetrics()));

        view.setBackground(drawable);
    }


    /**
     * 设置背景
     *
     * @param context
     * @param view
     * @param borderWidth    边框宽度
     * @param borderColorRes 边框颜色
     * @param colorRes       背景色值
     */
    public static void setBackground(Context context, View view, int borderWidth, @ColorRes int borderColorRes,
                                     @ColorRes int colorRes, int topLeftCornerRadius, int topRightCornerRadius,
                                     int bottomRightCornerRadius, int bottomLeftCornerRadius, int gradientType) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(gradientType);
        drawable.setStroke(borderWidth, ContextCompat.getColor(context, borderColorRes));
        drawable.setColor(ContextCompat.getColor(context, colorRes));

        float topLeftRadias = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topLeftCornerRadius,
                context.getResources().getDisplayMetrics());
        float topRightRadias = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topRightCornerRadius,
                context.getResources().getDisplayMetrics());
        float bottomRightRadias = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomRightCornerRadius,
                context.getResources().getDisplayMetrics());
        float bottomLeftRadias = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomLeftCornerRadius,
                context.getResources().getDisplayMetrics());
        // Order is top-left, top-right, bottom-right, bottom-left, each as an x/y pair with the
        // same value.
        drawable.setCornerRadii(new float[]{topLeftRadias, topLeftRadias, topRightRadias, topRightRadias,
                bottomRightRadias, bottomRightRadias, bottomLeftRadias, bottomLeftRadias});

        view.setBackground(drawable);
    }

    /**
     * 删除view父容器自身的某个view
     *
     * @param view
     */
    public static void removeSelfFromParent(View view) {
        if (null != view) {
            // The parent is cast to ViewGroup; a view without a parent is left untouched.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(view);
            }
        }
    }

    /**
     * 对关键字进行高亮显示
     *
     * @param tv
     * @param keyword
     */
    public static void setTitleHighLight(TextView tv, String keyword) {
        if (tv == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        if (TextUtils.isEmpty(tv.getText())) {
            return;
        }
        // Reading through toString drops any spans already on the text.
        String s = tv.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        // Colours character by character: any character of the title that appears anywhere in
        // keyword is wrapped, not only whole matches. Example: keyword "ab" on "bca" highlights b
        // and a.
        for (int i = 0; i < s.length(); i++) {
            String str = String.valueOf(s.charAt(i));
            if (keyword.contains(str)) {
                str = "<font color='" + ContextCompat.getColor(tv.getContext(), R.color.themeColor) + "'>" + str + "</font>";
            }
            stringBuilder.append(str);
        }
        tv.setText(Html.fromHtml(stringBuilder.toString()));
    }

    /**
     * 对不连续的，多个关键字进行高亮显示
     *
     * @param tv
     * @param keyworkList
     */
    public static void setTitleHighLight(TextView tv, List<String> keyworkList) {
        // tv is not null-checked here and must be non-null.
        if (null == keyworkList || keyworkList.isEmpty()) {
            return;
        }
        String s = tv.getText().toString();
        // Keywords are applied in list order, each to the output of the previous one, and every
        // occurrence of each is wrapped.
        for (int i = 0; i < keyworkList.size(); i++) {
            s = getHighLightText(tv.getContext(), s, keyworkList.get(i));
        }
        tv.setText(Html.fromHtml(s));
    }


    /**
     * 关键字变颜色
     *
     * @param context
     * @param text    完整文本
     * @param target  关键字
     * @return 高亮后的文字（字符串形式，需用Html.fromHtml显示颜色）
     */
    public static String getHighLightText(Context context, String text, String target) {
        // replace wraps every occurrence; text without the target is returned unchanged.
        if (text.contains(target)) {
            text = text.replace(target, "<font color='" + ContextCompat.getColor(context, R.color.themeColor) + "'>" + target + "</font>");
        }
        return text;
    }

    /**
     * 顶部背景，先显示占位图，再显示网络图
     *
     * @param context
     * @param mImageView
     */
    public static void loadTopBg(final Context context, final ImageView mImageView, boolean isDarkMode) {
        //获取背景主框架信息
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        // The URL comes from the app configuration in its dark or light variant; the bundled
        // mipmap of the same variant serves as placeholder and error image.
        String bgUrl = isDarkMode ? appConfigManager.getBackgroundImgDark(context) : appConfigManager.getBackgroundImg(context);

        //设置默认占位图
        int defaultTopImgId = isDarkMode ? R.mipmap.home_top_bg_dark : R.mipmap.home_top_bg;
        final String url = bgUrl;
        final int drawableId = defaultTopImgId;
        // This first request only checks that the URL can be fetched; the loaded drawable itself
        // is discarded.
        Glide.with(context).load(bgUrl)
                .placeholder(defaultTopImgId)
                .error(defaultTopImgId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Drawable>() {
                    // On success the same URL is loaded into the view; with DATA caching, the
                    // original bytes fetched by the first request can be reused from disk.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        //获取背景图url，显示网络图
                        Glide.with(context).load(url)
                                .placeholder(drawableId)
                                .error(drawableId)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(mImageView);
                    }

                    // This target keeps no drawable, so there is nothing to release.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    // If the first request fails, the view shows the local default image instead.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        mImageView.setImageResource(drawableId);
                    }
                });
    }


}
