/*
 * Shows a centered captcha prompt. It fetches an image and id from AccountApi and displays the
 * Base64 image; on confirm it passes the id and the typed answer to PairCallback, then closes.
 * onCreate sizes the window, setupViews builds the refresh animator and click handlers, and
 * loadCaptcha makes the first request. The refreshing flag keeps one request in flight at a time
 * and also controls when the spinner may stop. captcha is cleared on each reload, so confirm does
 * nothing until a new captcha has arrived.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.view.animation.LinearInterpolator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import app.base.BaseDialog;
import app.api.captcha.AccountApi;
import app.callback.captcha.PairCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drabetro.client.data.model.CaptchaEntity;
import com.drabetro.client.databinding.CaptchaDialogBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 验证码弹窗
 */
public class CaptchaDialog extends BaseDialog {

    public CaptchaDialogBinding binding;
    public final PairCallback callback;

    public CaptchaDialog(@NonNull Context context, PairCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CaptchaDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width less qb_px_27 on each side; for example, 1080 px with a 27
        // px dimension gives 1026 px.
        attributes.width = DeviceUtils.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.qb_px_27);
        window.setAttributes(attributes);
        // setupViews must run before loadCaptcha, because restartAnimation returns early while
        // rotateAnimator is still null.
        setupViews();
        loadCaptcha();
    }

    public final void setupViews() {
        int round = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        int borderWidth = context.getResources().getDimensionPixelSize(R.dimen.qb_px_1);
        ViewUtils.setBackground(context, binding.llCommonDialog, 0, R.color.primaryBackground,
                R.color.primaryBackground, round, 0);
        ViewUtils.setBackground(context, binding.llCalculationResult, borderWidth,
                R.color.tertiaryBackground, R.color.transparent, 6, 0);
        binding.ivCloseCaptcha.setOnClickListener(this::onCloseClicked);
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        binding.llRefreshCaptcha.setOnClickListener(this::onRefreshClicked);

        //宽高比 164 : 48
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivCaptcha.getLayoutParams();
        // The width follows from the height with integer math; for example, a 96 px height gives
        // 96 * 164 / 48 = 328 px. Multiplying first keeps the fraction of 164/48 from being lost.
        params.width = params.height * 164 / 48;

        //动画
        rotateAnimator = ObjectAnimator.
                ofFloat(binding.ivRefreshCaptcha, "rotation", 0f, 359f);
        // At 100 ms per turn, the refresh icon spins about ten turns a second until it is stopped.
        rotateAnimator.setDuration((long) 100);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    private void onCloseClicked(View v) {
        cancel();
    }

    private void onRefreshClicked(View v) {
        loadCaptcha();
    }

    private void onConfirmClicked(View v) {
        submitAnswer();
    }

    public CaptchaEntity captcha = null;
    public boolean refreshing;
    public ObjectAnimator rotateAnimator;

    public final void loadCaptcha() {
        // captcha is cleared before the in-flight check, so even a refresh tap ignored because of
        // a pending request disables confirm until that response lands.
        captcha = null;

        if (refreshing) {
            return;
        }
        restartAnimation();
        refreshing = true;
        // refreshing is reset only in onCaptchaLoaded, which AccountApi calls with the raw
        // response text.
        AccountApi.getInstance(getContext()).requestCaptcha(this::onCaptchaLoaded);
    }

    public final void onCaptchaLoaded(String data) {
        // The spinner is kept for at least a second after the reply; the delayed stop is skipped
        // if a new request has started by then.
        binding.ivRefreshCaptcha.postDelayed(this::stopRefreshAnimation, 1000);
        refreshing = false;
        // A reply that arrives after the dialog has closed is dropped, but refreshing has already
        // been reset, so a later show can reload.
        if (!isShowing()) {
            return;
        }

        // Only code 0 yields a captcha; a parse failure or any other code leaves captcha null, so
        // the old image stays and confirm does nothing.
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            int code = jsonObject.getIntValue("code");
            if (code == 0) {
                captcha = CaptchaEntity.createCaptcha(jsonObject.getJSONObject("data"));
            }
        } catch (Exception ignore) {
        }

        if (captcha != null && !TextUtils.isEmpty(captcha.img)) {
            // The image arrives inline as Base64 and is decoded to bytes for Glide.
            Glide.with(getContext())
                    .load(Base64.decode(captcha.img, Base64.DEFAULT))
                    .into(binding.ivCaptcha);
        }
    }

    private void stopRefreshAnimation() {
        // A newer request is running, and its own reply will schedule the stop.
        if (refreshing) return;
        stopAnimator();
    }

    public final void restartAnimation() {
        if (rotateAnimator == null) return;
        if (rotateAnimator.isRunning()) {
            stopAnimator();
        }
        rotateAnimator.start();
    }

    public final void stopAnimator() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
            rotateAnimator.end();
        }
    }

    public final void submitAnswer() {
        // No captcha has loaded yet, or the last load failed, so confirm is silently ignored.
        if (captcha == null) {
            return;
        }

        String answer = binding.etCalculationResult.getText().toString();
        // An empty answer shows a toast and keeps the dialog open.
        if (TextUtils.isEmpty(answer)) {
            CustomToastUtils.show(getContext(), R.string.input_calculation_results);
            return;
        }

        if (callback != null) {
            callback.onPair(captcha.id, answer);
        }

        // The dialog closes after handing over the answer; checking the answer is left to the
        // callback.
        this.cancel();
    }
}
