/*
 * Supplies images to Html parsing for a TextView. Each image source gets a LevelListDrawable whose
 * level 0 is a placeholder, and a LoadImage task downloads the bitmap in the background. On
 * success the bitmap is added as level 1, the drawable is resized to the screen width with its
 * aspect ratio kept, and it is switched to level 1. The TextView's text is then set again so it
 * lays out with the new bounds. A failed download leaves the placeholder in place.
 */
package com.drabetro.client.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 描述：网页上图片的获取
 */
@SuppressLint("NewApi")
public class HtmlImageGetter implements Html.ImageGetter {
    private TextView textView;
    private Context mContext;

    public HtmlImageGetter(Context context, TextView textView) {
        this.mContext = context;
        this.textView = textView;

    }

    /**
     * Returns at once with the placeholder sized to its intrinsic dimensions; the real image
     * replaces it later on the main thread.
     */
    public Drawable getDrawable(String source) {
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_default_16_9);
        levelListDrawable.addLevel(0, 0, drawable);
        levelListDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        new LoadImage().execute(source, levelListDrawable);

        return levelListDrawable;
    }

    public class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        public Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // The params must be the source String followed by the LevelListDrawable, in the same
            // order getDrawable passes them.
            mDrawable = (LevelListDrawable) params[1];
            InputStream is = null;
            try {
                is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A malformed URL, a missing resource or any read error ends here with null, which
            // onPostExecute ignores.
            return null;
        }

        @SuppressWarnings("deprecation")
        @SuppressLint("NewApi")
        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {

                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                mDrawable = getDrawableAdapter(mContext, mDrawable, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                textView.invalidate();
                // 重新设置文本以刷新 TextView
                CharSequence t = textView.getText();
                textView.setText(t);
            }
        }

        public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable mDrawable, int width, int height) {
            int screenWidth = DeviceUtils.getScreenWidth(context);
            // Height scales in proportion to width. For example, an 800x450 bitmap on a
            // 1080-pixel-wide screen gives 1080*450/800 = 607 pixels, because integer division
            // truncates.
            long newHeight = (screenWidth * height) / width;
            mDrawable.setBounds(0, 0, screenWidth, (int) newHeight);
            return mDrawable;
        }
    }

}
