/*
 * Shows a centered, non-cancelable sign-in notice with the consecutive-days count and the points
 * total, over a slowly spinning background image. The two setters store the numbers and must be
 * called before the dialog is created, because bindViews formats them into the text once during
 * onCreate. The animator starts in bindViews and is ended when the window detaches. The got-it
 * button is the only exit shown.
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
import android.view.animation.LinearInterpolator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import app.base.BaseDialog;

import com.drabetro.client.databinding.DialogSignHintBinding;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 标记签到提示弹窗
 */
public class SignHintDialog extends BaseDialog {

    public Context context;
    public int continuousSignDays;
    public int integralSum;
    public DialogSignHintBinding binding;
    public ObjectAnimator rotateAnimator;

    public SignHintDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public SignHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Chainable; if it is never called, 0 is shown.
     */
    public SignHintDialog setContinuousSignDays(int continuousSignDays) {
        this.continuousSignDays = continuousSignDays;
        return this;
    }

    public SignHintDialog setIntegralSum(int integralSum) {
        this.integralSum = integralSum;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSignHintBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setupWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the infinite animator on detach stops it from running after the dialog is gone.
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    public final void setupWindow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width less qb_px_27 on each side; for example, 1080 - 54 = 1026
        // px.
        attributes.width = DeviceUtils.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.qb_px_27);
        window.setAttributes(attributes);
        bindViews();
    }

    private void onGotItClicked(View v) {
        this.cancel();
    }

    public final void bindViews() {
        //动画
        rotateAnimator = ObjectAnimator.
                ofFloat(binding.ivSignBgAnimation, "rotation", 0f, 359f);
        // One turn every 10 s, repeated forever with linear timing, so the background turns at a
        // steady rate.
        rotateAnimator.setDuration(10000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();

        binding.tvGotIt.setOnClickListener(this::onGotItClicked);

        // Each number fills the placeholder of its string resource using the default locale.
        binding.tvSign.setText(String.format(context.getString(R.string.continuous_sign_in), continuousSignDays));
        binding.tvIntegral.setText(String.format(context.getString(R.string.integral_sum), integralSum));
    }
}
