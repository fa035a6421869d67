/*
 * Shows a centered dialog that cannot be dismissed by back or outside taps, holding one ad image
 * and a close button. A tap on the image goes to the ad's detail page, and a tap on close just
 * dismisses. onCreate inflates the binding and then calls setupWindow, which sizes the window and
 * calls loadAd. Because of that order, both binding and ad must be set before loadAd runs.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.CommonDialog;

import com.drabetro.client.data.model.StartAdEntity;
import com.drabetro.client.databinding.FloatAdDialogBinding;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class AdDialog extends CommonDialog {

    public StartAdEntity ad;
    public final Context context;
    public FloatAdDialogBinding binding;

    /**
     * The ad must be non-null before onCreate, because loadAd reads ad.showUrl and ad.type without
     * a check; only onAdClick tests for null.
     */
    public AdDialog(@NonNull Context context, StartAdEntity ad) {
        this(context, R.style.CommonDialogStyle);
        this.ad = ad;
    }

    public AdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FloatAdDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
    }

    public final void setupWindow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is the screen width minus the qb_px_25 margin on each side: a 1080 px screen
        // with a 40 px margin gives 1000 px.
        lp.width = DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_25) * 2;
        window.setAttributes(lp);
        loadAd();
    }

    public final void loadAd() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivAdImg.getLayoutParams();
        int width = DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_25) * 2;
        layoutParams.width = width;
        // keep the ad image at a 325:463 aspect ratio
        layoutParams.height = width * 463 / 325;
        binding.ivAdImg.setLayoutParams(layoutParams);

        binding.ivAdImg.setOnClickListener(this::onAdClick);
        binding.ivAdClose.setOnClickListener(this::onCloseClick);
        ((RequestBuilder) Glide.with(getContext()).load(ad.showUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(binding.ivAdImg);
        // Only type 1 fills and shows the advertiser label; any other type leaves the label as the
        // layout defines it.
        if (ad.type == 1) {
            ViewUtils.setBackground(context, binding.llAdLabel, 0, R.color.black_50, R.color.black_60, 2, 0);
            binding.llAdLabel.setVisibility(View.VISIBLE);
            binding.tvAdvertiser.setText(ad.advertiser);
        }
    }

    private void onAdClick(View v) {
        if (ad == null) {
            return;
        }
        // The dialog is cancelled first, so the detail screen opens with the dialog already
        // dismissed.
        cancel();
        ActivityUtils.openAdDetail(context, ad);
    }

    private void onCloseClick(View v) {
        cancel();
    }
}
