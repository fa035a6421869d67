/*
 * Asks the user for one line of text. OK stays disabled and dimmed while the field is empty.
 * Either button reports to OnInputConfirmListener with isOk, then hides the keyboard and dismisses
 * the dialog. The listener is called before dismissal, so it can read getInputText on the dialog
 * it receives. Views exist only after onCreate, which also focuses the field and raises the
 * keyboard shortly after creation.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.client.utils.ViewUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class InputDialog extends Dialog implements View.OnClickListener {

	public LinearLayout rootLayout;
	public TextView okButton, cancelButton;
	public OnInputConfirmListener listener;
	public EditText inputView;
	public Context context;

	public InputDialog(Context context, int themeId, OnInputConfirmListener onConfirmListener) {
		super(context, themeId);
		this.context = context;
		listener = onConfirmListener;
	}

	/**
	 * Needs onCreate to have run first; before that, inputView is still null.
	 */
	public String getInputText() {
		return inputView.getText().toString();
	}

	public final void initViews() {
		rootLayout = findViewById(R.id.layout_root);
		ViewUtils.setBackground(getContext(), rootLayout, 0, R.color.color_222226, R.color.color_222226, 8);
		inputView = findViewById(R.id.user_input);
		ViewUtils.setBackground(getContext(), inputView, 0, R.color.color_2E2E33, R.color.color_2E2E33, 8);
		okButton = (TextView) findViewById(R.id.ok);
		cancelButton = (TextView) findViewById(R.id.cancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// OK starts disabled because onTextChanged has not yet fired for the initial content.
		setOkEnabled(false);
		inputView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Checks the whole current text. Typing "a" enables OK, deleting back to ""
				// disables it, and a lone space counts as input.
				if (charSequence.toString().isEmpty()) {
					setOkEnabled(false);
				} else {
					setOkEnabled(true);
				}
			}

			@Override
			public void afterTextChanged(Editable stringValues) {
			}
		});
	}

	public void setOkEnabled(boolean enabled) {
		okButton.setEnabled(enabled);
		if (enabled) {
			okButton.setAlpha(1.0f);
		} else {
			okButton.setAlpha(0.3f);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel:
				if (listener != null) {
					listener.onInputConfirmed(this, false);
				}
				break;
			case R.id.ok:
				if (listener != null) {
					listener.onInputConfirmed(this, true);
				}
				break;
		}
		// Runs after any click, even an OK with no listener, so the keyboard is hidden before the
		// window goes away.
		InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_dialog);
		setCanceledOnTouchOutside(false);
		initViews();
		// Focusing the field and showing the keyboard are posted 100 ms later, so they run after
		// onCreate returns and the dialog window is shown, not during creation.
		inputView.postDelayed(new Runnable() {
			@Override
			public void run() {
				inputView.requestFocus();
				InputMethodManager imm = (InputMethodManager) inputView.getContext().
						getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(inputView, InputMethodManager.SHOW_FORCED);
			}
		}, 100);
	}

	public interface OnInputConfirmListener {
		public void onInputConfirmed(Dialog dialog, boolean isOk);
	}
}
