/*
 * Shows a centered level-up prompt that cannot be dismissed by back or outside taps, with a
 * background image that spins until the dialog leaves the window. setLevelText and setLevel return
 * the dialog, so calls can be chained. levelText is copied into the view only once, in
 * startRotation during onCreate, so it must be set before the dialog is shown. level is stored,
 * but nothing shown here reads it.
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

import app.base.CommonDialog;

import com.drabetro.client.databinding.LevelUpgradePromptDialogBinding;
import com.pdmi.studio.newmedia.people.video.R;

public class LevelUpgradeDialog extends CommonDialog {

    public ObjectAnimator rotationAnimator;
    public LevelUpgradePromptDialogBinding binding;
    public String levelText;
    public int level;
    public Context context;

    public LevelUpgradeDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public LevelUpgradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LevelUpgradePromptDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setupWindow();
    }

    public final void setupWindow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        startRotation();
    }

    public final void startRotation() {
        // The image turns 0 to 359 degrees every 10 s and restarts at 0 each cycle. The linear
        // interpolator keeps the speed constant at about 36 degrees per second.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLevelBgAnimation, "rotation", 0f, 359f);
        rotationAnimator.setDuration(10000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvLevel.setText(levelText);
    }

    private void onCloseClick(View v) {
        cancel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator exists only after onCreate, hence the null check. Ending it on detach stops
        // the infinite repeat once the dialog is gone.
        if (rotationAnimator != null) {
            rotationAnimator.end();
        }
    }

    public LevelUpgradeDialog setLevelText(String levelText) {
        this.levelText = levelText;
        return this;
    }

    public LevelUpgradeDialog setLevel(int level) {
        this.level = level;
        return this;
    }
}
