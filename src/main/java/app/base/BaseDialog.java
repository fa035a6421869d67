package app.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Parent of the dialogs in app.dialog. It adds nothing to CommonDialog: the default
 * CommonDialogStyle theme, the context field the subclasses read and the grey window of the silence
 * mode all come from there.
 */
public class BaseDialog extends CommonDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
