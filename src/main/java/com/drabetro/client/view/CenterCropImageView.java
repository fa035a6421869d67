/*
 * Image view that builds its own image matrix after each measure for portrait drawables, those
 * taller than wide. The larger of the two scale factors makes the picture fill the padded area.
 * The image is bottom-aligned when width decides the fit and centred horizontally when height
 * does. Landscape, square or missing drawables leave the matrix unchanged.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CenterCropImageView extends AppCompatImageView {
    private Matrix mMatrix = new Matrix();

    public CenterCropImageView(@NonNull Context context) {
        super(context);
    }

    public CenterCropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取图片的宽、高
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        if (width >= height) {
            return;
        }
        //获取View的宽、高
        int viewWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        int viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Stops the divisions below from running on drawables that report no intrinsic size.
        if (width <= 0 || height <= 0) {
            return;
        }

        //重置matrix
        mMatrix.reset();

        //按较大的缩放比铺满View：宽度铺满时底部对齐，高度铺满时水平居中
        float translate;
        float scale;
        // Example: a 100x200 drawable in a 300x400 area gives 100*400 < 300*200. So scale = 3, the
        // image becomes 300x600, and it is shifted by 400 - 600 = -200, which shows its bottom
        // part.
        if (width * viewHeight < viewWidth * height) {
            scale = viewWidth * 1.0f / width;
            translate = viewHeight - scale * height;
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate(0, translate);
        } else {
            scale = viewHeight * 1.0f / height;
            translate = (viewWidth - scale * width) * 0.5f;
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate(translate, 0);
        }
        setImageMatrix(mMatrix);
    }
}
