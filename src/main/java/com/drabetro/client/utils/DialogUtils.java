/*
 * Builds progress dialogs from one shared instance whose context is replaced on every getInstance
 * call. When that context is a BaseActivity, a new observer is added to its lifecycle and clears
 * the shared context on destroy. A dialog should therefore be created right after getInstance is
 * called with a live context.
 */
package com.drabetro.client.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ViewProgressdialogBinding;
import com.pdmi.studio.newmedia.people.video.R;

public class DialogUtils {

    private Context context;

    private static DialogUtils dialogUtils;

    private DialogUtils() {
    }

    public static DialogUtils getInstance(Context context) {
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils();
        }
        // Overwritten on every call, so a dialog is built with whichever context was passed last.
        dialogUtils.context = context;

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getLifecycle().addObserver(new LifecycleObserverImpl());
        }
        return dialogUtils;
    }

    public Dialog createProgressDialog(String message) {

        ViewProgressdialogBinding dialogBinding = ViewProgressdialogBinding.inflate(LayoutInflater.from(context));

        // A null or whitespace-only message skips this and leaves the message view as the layout
        // sets it.
        if (message != null && !message.trim().equals("")) {
            dialogBinding.progressdialogMessage.setVisibility(View.VISIBLE);
            dialogBinding.progressdialogMessage.setText(message);
        }

        Dialog progressDialog = new Dialog(context, R.style.custom_dialog);

        // The back key cancels the dialog, but a touch outside it does not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setContentView(dialogBinding.getRoot());

        return progressDialog;
    }

    public static class LifecycleObserverImpl implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            dialogUtils.context = null;
        }
    }
}
