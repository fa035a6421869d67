/*
 * Shows a confirm dialog with a title, two tip lines and OK and Cancel buttons, and passes button
 * clicks to an OnButtonClickListener. Views are looked up only in onCreate, which Android runs on
 * the first show or create call, so setTitleText, setFirstTip and setSecondTip work only after
 * that point. OnCreatedListener is the hook for filling in the texts at the right moment.
 * Listeners must be set before showing to be seen on creation, and clicks never dismiss the dialog
 * themselves.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pdmi.studio.newmedia.people.video.R;

/**
 * 通用对话框
 */
public class ConfirmDialog extends Dialog {
    public Context context;
    public TextView titleView;
    public TextView firstTipView;
    public TextView secondTipView;
    public TextView okButton;
    public TextView cancelButton;
    public RelativeLayout okButtonLayout;
    public RelativeLayout cancelButtonLayout;

    public OnButtonClickListener buttonListener;
    public OnCreatedListener createdListener;
    /**
     * The constructor's mode argument replaces this value. 1 shows only OK; any other value shows
     * both buttons.
     */
    public int buttonMode = 1;

    public ConfirmDialog(Context context, int mode) {
        super(context, R.style.dialog);
        this.context = context;
        buttonMode = mode;
    }

    public final void initViews() {
        titleView = findViewById(R.id.dialog_title);
        firstTipView = findViewById(R.id.dialog_first_tip);
        secondTipView = findViewById(R.id.dialog_second_tip);
        okButton = findViewById(R.id.ok_btn);
        cancelButton = findViewById(R.id.cancel_btn);
        cancelButtonLayout = findViewById(R.id.cancel_btn_layout);
        okButtonLayout = findViewById(R.id.ok_btn_layout);
        // Only the button layouts are toggled. The buttons inside keep their listeners, so a
        // hidden Cancel simply cannot be reached.
        if (buttonMode == 1) {
            okButtonLayout.setVisibility(View.VISIBLE);
            cancelButtonLayout.setVisibility(View.GONE);
        } else {
            cancelButtonLayout.setVisibility(View.VISIBLE);
            okButtonLayout.setVisibility(View.VISIBLE);
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read on each click, so one set after showing still takes effect.
                if (buttonListener != null) {
                    buttonListener.OnOkBtnClicked(view);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonListener != null) {
                    buttonListener.OnCancelBtnClicked(view);
                }
            }
        });
    }

    public void setFirstTip(String tip) {
        firstTipView.setText(tip);
    }

    public void setButtonListener(OnButtonClickListener listener) {
        buttonListener = listener;
    }

    public void setCreatedListener(OnCreatedListener listener) {
        createdListener = listener;
    }

    public void setSecondTip(String tip) {
        // Each call makes the second tip visible, and no method here hides it again.
        secondTipView.setVisibility(View.VISIBLE);
        secondTipView.setText(tip);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_video_dialog);
        // A touch outside the dialog no longer closes it.
        setCanceledOnTouchOutside(false);
        initViews();
        // This runs after initViews, so the listener may already call the text setters.
        if (createdListener != null) {
            createdListener.OnCreated();
        }
    }

    public interface OnButtonClickListener {
        void OnOkBtnClicked(View v);

        void OnCancelBtnClicked(View v);
    }

    public interface OnCreatedListener {
        void OnCreated();
    }
}
