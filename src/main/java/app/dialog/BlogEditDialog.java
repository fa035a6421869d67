/*
 * Shows a full-width bottom sheet offering modify, delete and cancel for a post, and reports the
 * choice as an int through BlogEditListener. onCreate inflates the layout, then setupWindow
 * applies bottom gravity, the slide style and the width, and bindViews styles the panel and wires
 * the three taps. The dialog can also be dismissed with back or an outside tap, and in that case
 * none of the click handlers here runs.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.base.BaseDialog;

import com.drabetro.client.databinding.BlogEditDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 修改\删除对话框
 */
public class BlogEditDialog extends BaseDialog {

    public Context context;
    public BlogEditDialogBinding binding;
    public BlogEditListener listener;

    public BlogEditDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public BlogEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BlogEditDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setupWindow();
    }

    public final void setupWindow() {
        // Unlike the camera sheet, this one can be closed without picking any option.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.BottomStyle);
        window.setGravity(Gravity.BOTTOM);
        attributes.width = DeviceUtils.getScreenWidth(context);
        window.setAttributes(attributes);
        bindViews();
    }

    /**
     * The dialog is cancelled before the listener receives 1 (delete); the cancel path reverses
     * this order.
     */
    private void onDeleteClicked(View v) {
        cancel();

        if (listener != null) {
            listener.onOptionSelected(1);
        }
    }

    /**
     * Reports -1 before dismissing, the reverse of the modify and delete paths.
     */
    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onOptionSelected(-1);
        }
        cancel();
    }

    /**
     * Cancels first, then reports 0 (modify).
     */
    private void onModifyClicked(View v) {
        cancel();

        if (listener != null) {
            listener.onOptionSelected(0);
        }
    }

    /**
     * Returns this for chaining; the listener is read at tap time, and with none set a tap only
     * dismisses.
     */
    public BlogEditDialog setListener(BlogEditListener l) {
        listener = l;
        return this;
    }

    public final void bindViews() {
        // The qb_px_4 dimension is passed as the two corner radii given to ViewUtils, with the
        // remaining radii at 0.
        int round = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llBlogEditDialog, 0, R.color.color_222226,
                R.color.color_222226, round, round, 0, 0, 0);

        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.llModifyContent.setOnClickListener(this::onModifyClicked);
        binding.llDeleteContent.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * Called from the click handlers on the main thread.
     */
    public interface BlogEditListener {
        void onOptionSelected(int option/*-1取消；0修改；1删除*/);
    }
}
