/*
 * Shows centered toasts with a custom view that holds a message and an optional style icon, and
 * can be called from any thread. Each show overload resolves a string resource if one is given,
 * then passes to the String variant. That variant checks the calling thread: on the main looper it
 * builds and shows the toast at once, and otherwise it posts a ToastRunnable to the main looper,
 * which reaches the same showToast path. createToast inflates the layout and applies setStyle, and
 * showToast keeps the result in mToast so cancel can dismiss the most recently shown toast.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.drabetro.client.databinding.ToastViewBinding;
import com.pdmi.studio.newmedia.people.video.R;

public class CustomToastUtils {

    public static final int DEFAULT_STYLE = 0;

    public static final int ERROR_STYLE = 1;

    public static final int SUCCESS_STYLE = 2;

    /**
     * Last toast shown through showToast, replaced on each show and read by cancel; a toast built
     * by calling createToast directly is not stored here.
     */
    public static Toast mToast;

    public CustomToastUtils() {
    }

    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    public static Toast createToast(Context context, int style, String text) {

        Toast toast = new Toast(context);

        ToastViewBinding toastViewBinding = ToastViewBinding.inflate(LayoutInflater.from(context));

        LinearLayout linearLayout = toastViewBinding.getRoot();

        // Null or empty text leaves the text view as the inflated layout sets it.
        if (!TextUtils.isEmpty(text)) {
            toastViewBinding.textView.setText(text);
        }

        setStyle(style, toastViewBinding.ivHint);

        toast.setView(linearLayout);

        toast.setGravity(Gravity.CENTER, 0, 0);

        return toast;
    }

    /**
     * The icon starts visible and only the error and success styles keep it; DEFAULT_STYLE and any
     * unknown value such as 5 hide it with GONE so it takes no space.
     */
    private static void setStyle(int style, ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        switch (style){
            case ERROR_STYLE:
                iv.setImageResource(R.mipmap.error_circle);
                break;
            case SUCCESS_STYLE:
                iv.setImageResource(R.mipmap.check_circle);
                break;
            case DEFAULT_STYLE:
            default:
                iv.setVisibility(View.GONE);
                break;
        }
    }

    private static void showToast(Context context, int style, String text) {
        // A null context or empty text shows nothing and leaves mToast unchanged.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        mToast = createToast(context, style, text);
        mToast.show();
    }

    public static void show(Context context, @StringRes int id) {
        show(context, DEFAULT_STYLE, context.getString(id));
    }

    public static void show(Context context, int style, @StringRes int id) {
        show(context, style, context.getString(id));
    }

    public static void show(Context context, int style, String text) {
        // Both branches pass the application context rather than the caller's, so the posted
        // runnable holds only that.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context.getApplicationContext(), style, text);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ToastRunnable(context.getApplicationContext(), style, text));
        }
    }

    public static void show(Context context, String text) {
        show(context, DEFAULT_STYLE, text);
    }

    /**
     * Carries the arguments captured on a background thread so showToast can run later on the main
     * thread.
     */
    public static class ToastRunnable implements Runnable {

        private String text;

        private Context context;

        private int style;

        @Override
        public void run() {
            showToast(context, style, text);
        }

        private ToastRunnable(Context context, int style, String text) {
            this.text = text;
            this.context = context;
            this.style = style;
        }
    }
}
