/*
 * Shows a full-width bottom sheet offering camera, album or cancel, and reports the pick as an int
 * through CameraAlbumListener. onCreate inflates the layout. setupWindow makes the dialog
 * non-cancelable, anchors it at the bottom with the slide style at full screen width, then calls
 * bindViews to style the panel and wire the taps. Because back and outside taps are disabled, the
 * user can only leave through one of the three handlers.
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

import com.drabetro.client.databinding.CameraAlbumDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 相册 拍摄
 */
public class CameraAlbumDialog extends BaseDialog {

    public Context context;
    public CameraAlbumDialogBinding binding;
    public CameraAlbumListener listener;

    public CameraAlbumDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public CameraAlbumDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraAlbumDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setupWindow();
    }

    public final void setupWindow() {
        // Back and outside taps are blocked, so leaving by hand always passes through a handler
        // that reports a value to a set listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.BottomStyle);
        window.setGravity(Gravity.BOTTOM);
        // Full screen width together with bottom gravity lets the panel span edge to edge.
        attributes.width = DeviceUtils.getScreenWidth(context);
        window.setAttributes(attributes);
        bindViews();
    }

    /**
     * Dismisses before reporting 1 (album).
     */
    private void onAlbumClicked(View v) {
        cancel();

        if (listener != null) {
            listener.onOptionSelected(1);
        }
    }

    /**
     * Reports -1 first, then dismisses.
     */
    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onOptionSelected(-1);
        }
        cancel();
    }

    /**
     * Dismisses before reporting 0 (camera).
     */
    private void onCameraClicked(View v) {
        cancel();

        if (listener != null) {
            listener.onOptionSelected(0);
        }
    }

    /**
     * Chainable; with no listener set, a tap only dismisses the dialog.
     */
    public CameraAlbumDialog setListener(CameraAlbumListener l) {
        this.listener = l;
        return this;
    }

    public final void bindViews() {
        // The qb_px_4 radius is given twice to ViewUtils, with the other radii at 0.
        int round = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llCameraAlbumDialog, 0, R.color.primaryBackground,
                R.color.primaryBackground, round, round, 0, 0, 0);
        binding.tvCancel.setOnClickListener(this::onCancelClicked);
        binding.tvAlbum.setOnClickListener(this::onAlbumClicked);
        binding.tvCamera.setOnClickListener(this::onCameraClicked);
    }

    public interface CameraAlbumListener {
        void onOptionSelected(int option/*-1取消；0拍摄；1相册*/);
    }
}
