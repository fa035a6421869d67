/*
 * Shows a centered dialog that cannot be dismissed by back or outside taps, describing one reward
 * by its icon, name and remark. It uses a light or a dark color scheme. refreshView applies the
 * scheme and the content once, from setupWindow during onCreate. So setDark must be called before
 * the dialog is shown, and the reward given to the constructor must be non-null, since refreshView
 * reads pic, name and remark without checks.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.CommonDialog;

import com.drabetro.client.data.model.Rewards;
import com.drabetro.client.databinding.DialogRewardDescriptionBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class RewardDialog extends CommonDialog {
    public Rewards reward;
    public boolean dark;
    public Context context;
    public DialogRewardDescriptionBinding binding;

    public RewardDialog(@NonNull Context context, Rewards reward) {
        this(context, R.style.CommonDialogStyle);
        this.reward = reward;
    }

    /**
     * The reward constructor delegates here and sets reward only after this returns.
     */
    public RewardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DialogRewardDescriptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setupWindow();
    }

    public final void setupWindow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus the qb_px_27 margin on both sides: 1080 px with a 44
        // px margin gives 992 px.
        lp.width = DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_27) * 2;
        window.setAttributes(lp);
        refreshView();
    }

    public RewardDialog setDark(boolean dark) {
        this.dark = dark;
        return this;
    }

    public final void refreshView() {
        // The fallback icon defaults to the light square; the dark branch swaps in its dark
        // counterpart.
        int defresource = R.mipmap.icon_default_1_1;
        if (dark) {
            defresource = R.mipmap.default_square_dark_icon;
            binding.tvPrivilegeName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_DA9870));
            binding.tvRewardDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CFCFD1));
            binding.ivBg.setImageResource(R.mipmap.reward_description_dark);
            binding.tvPrivilegeDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CFCFD1));
            ViewUtils.setBackground(context, binding.llPrivilegeDesc, 0, R.color.color_191A1F, R.color.color_191A1F, 8);
        } else {
            binding.ivBg.setImageResource(R.mipmap.reward_description);
            binding.tvRewardDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            binding.tvPrivilegeName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9A5745));
            binding.tvPrivilegeDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            ViewUtils.setBackground(context, binding.llPrivilegeDesc, 0, com.drabetro.common.R.color.white,
                    com.drabetro.common.R.color.white, 8);
        }
        // A scrolling movement method lets the TextView scroll a remark longer than its visible
        // area.
        binding.tvPrivilegeDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(reward.pic).placeholder(defresource)).error(defresource)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(binding.ivPrivilegeIcon);
        binding.tvPrivilegeName.setText(reward.name);
        binding.tvPrivilegeDesc.setText(reward.remark);
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        cancel();
    }
}
