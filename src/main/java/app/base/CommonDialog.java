/*
 * Dialog base that renders its whole window in grayscale when the app config reports silence mode.
 * Both constructors end in applyGrayscale, so the filter is set before any subclass constructor
 * body runs. The one-argument form supplies the shared dialog style.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.AppConfigManager;

import com.pdmi.studio.newmedia.people.video.R;

public class CommonDialog extends Dialog {

    public Context context;

    public CommonDialog(@NonNull Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;
        applyGrayscale();
    }

    public final void applyGrayscale() {

        if (!AppConfigManager.getInstance().
                isSilenceModeEnabled(getContext())) {

            return;
        }

        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Zero saturation turns each color into its gray equivalent. The paint goes on a hardware
        // layer of the decor view, so every child view draws through the filter.
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
