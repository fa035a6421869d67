/*
 * Shows a non-cancelable, centered agreement dialog whose text comes from an AgreementEntity. Each
 * highlight entry turns a matching run of that text into a theme-colored clickable link. onCreate
 * inflates the binding, then setupWindow sizes the window and calls setupContent, which builds the
 * spannable text and routes the agree and not-agree taps to the one listener passed in. Tapping a
 * link calls openHighlightLink, which builds an intent for PrivacyActivity with a URL and title
 * chosen by the highlight type. The two-argument constructor sets only the context, so agreement
 * and clickListener stay null unless the three-argument constructor is used.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseDialog;
import app.config.WebUrls;

import com.drabetro.client.data.model.AgreementEntity;
import com.drabetro.client.databinding.AgreementDialogBinding;
import com.drabetro.client.ui.mine.PrivacyActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class AgreementDialog extends BaseDialog {

    public Context context;
    public AgreementEntity agreement;
    public AgreementDialogBinding binding;
    public View.OnClickListener clickListener;

    /**
     * Chains to the themed constructor first, so context is set before the agreement and listener
     * are stored.
     */
    public AgreementDialog(@NonNull Context context, AgreementEntity agreement, View.OnClickListener clickListener) {
        this(context, R.style.CommonDialogStyle);
        this.agreement = agreement;
        this.clickListener = clickListener;
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AgreementDialogBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        setupWindow();
    }

    public final void setupWindow() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the screen width minus a qb_px_50 margin on each side; for example, a 1080
        // px screen with a 50 px dimension gives 1080 - 100 = 980 px.
        attributes.width = DeviceUtils.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.qb_px_50);
        window.setAttributes(attributes);
        setupContent();
    }

    public final void setupContent() {
        // Without an entity nothing is bound, so the text stays as laid out and neither button
        // gets a listener.
        if (agreement == null) return;
        String contentStr = agreement.content;
        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);

        List<AgreementEntity.Highlight> highlightList = agreement.highlight;
        for (int i = 0; i < highlightList.size(); i++) {
            // indexOf finds only the first occurrence, so a phrase repeated in the text is linked
            // once. The loop stops at the first highlight whose text is absent, and any later
            // highlights stay unlinked.
            int start = contentStr.indexOf(highlightList.get(i).content);
            if (start < 0) break;
            applyHighlight(builder, start, highlightList.get(i));
        }

        binding.tvContent.setText(builder);
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // LinkMovementMethod lets the ClickableSpans receive taps; it replaces the scrolling
        // method set on the line above.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Both buttons share one listener, so the caller tells them apart by the clicked view.
        binding.tvAgree.setOnClickListener(clickListener);
        binding.tvNotAgree.setOnClickListener(clickListener);
        // A transparent highlight color stops the link background from flashing when pressed.
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
    }

    public final void applyHighlight(SpannableStringBuilder builder, int start, AgreementEntity.Highlight highlight) {

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openHighlightLink(highlight);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setColor(ContextCompat.getColor(context, R.color.themeColor));
            }
        }, start, start + highlight.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void openHighlightLink(AgreementEntity.Highlight highlight) {
        Intent intent = new Intent();
        // Type 1 opens the user agreement; any other value, including 0, opens the privacy policy.
        if (highlight.type == 1) {
            intent.putExtra("linkUrl", WebUrls.getUserAgreementUrl(context));
            intent.putExtra("title", context.getString(R.string.agreement_label));
        } else {
            intent.putExtra("linkUrl", WebUrls.getPrivacyUrl(context));
            intent.putExtra("title", context.getString(R.string.privacy_label));
        }
        intent.setClass(context, PrivacyActivity.class);
        // The intent is handed to AnimationUtil with a slide animation constant rather than
        // started here directly.
        AnimationUtil.setActivityAnimation(context, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }
}
