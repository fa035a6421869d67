/*
 * Shows short toasts from any thread: on the main looper the toast appears at once; otherwise a
 * ToastRunnable is posted to a Handler on the main looper.
 */
package com.drabetro.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {
    public static void show(final Context context, @StringRes int resId) {
        // The string resource is resolved on the calling thread, before any posting.
        show(context, context.getString(resId));
    }

    private static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(final Context context, String text) {
        Looper looper = Looper.myLooper();
        // A thread without a looper has a null myLooper, which also takes the posting branch.
        if (looper == Looper.getMainLooper()) {
            // The application context is passed on, so the posted runnable holds it rather than
            // the caller's context.
            showToast(context.getApplicationContext(), text);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ToastRunnable(context.getApplicationContext(), text));
        }
    }

    public static class ToastRunnable implements Runnable {
        private String text = "";
        private Context context;

        private ToastRunnable(Context context, String text) {
            this.text = text;
            this.context = context;
        }

        @Override
        public void run() {
            showToast(context, text);
        }
    }
}
