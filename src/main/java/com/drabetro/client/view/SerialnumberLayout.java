/*
 * Builds CODE_LENGTH single-digit boxes inside the inflated layout and gives each one a text
 * watcher and a key listener that know its index. A digit moves the focus on and triggers
 * checkComplete. A pasted run is split across the following boxes. Delete in an empty box clears
 * the previous box and focuses it. codeViews is filled in order by addCodeView and is the shared
 * list that the index lookups and checkComplete walk.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.drabetro.client.databinding.VerifationCodeItemBinding;
import com.drabetro.client.databinding.VerificationCodeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The SMS code input: one box per digit. A typed digit moves the focus to the next box, delete in
 * an empty box goes back one, and once every box holds a digit the whole code goes to the
 * OnInputListener.
 */
public class SerialnumberLayout extends RelativeLayout {
    /**
     * The number of boxes, and so the length of the code handed to the listener.
     */
    public static final int CODE_LENGTH = 6;

    public VerificationCodeBinding binding;
    public List<CodeEditText> codeViews = new ArrayList<>();
    public OnInputListener onInputListener;

    public SerialnumberLayout(Context context) {
        this(context, null);
    }

    public SerialnumberLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = VerificationCodeBinding.inflate(LayoutInflater.from(context), this, true);
        for (int i = 0; i < CODE_LENGTH; i++) {
            addCodeView(context, i);
        }
    }

    /**
     * The index must match the box's position in codeViews, since the listeners look up their
     * neighbours by index ± 1.
     */
    public final void addCodeView(Context context, int index) {
        VerifationCodeItemBinding item = VerifationCodeItemBinding.inflate(LayoutInflater.from(context),
                binding.llCodeContent, false);
        // Width 0 with weight 1 shares the row equally among the boxes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        binding.llCodeContent.addView(item.getRoot(), params);
        CodeEditText codeView = item.tvCode;
        codeViews.add(codeView);
        codeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A paste of several digits is spread over this box and the ones after it.
                if (s.length() > 1) {
                    String text = s.toString();
                    // Setting this box's text runs its watcher again with one character, which
                    // moves the focus on. Each later box then does the same. Example: pasting
                    // 123456 into box 0 fills boxes 0 to 5, and the last box completes the code.
                    // Digits beyond the last box are dropped.
                    codeView.setText(text.substring(0, 1));
                    for (int i = 1; i < text.length() && index + i < CODE_LENGTH; i++) {
                        codeViews.get(index + i).setText(text.substring(i, i + 1));
                    }
                    return;
                }
                if (s.length() == 1) {
                    if (index + 1 < CODE_LENGTH) {
                        codeViews.get(index + 1).requestFocus();
                    }
                    checkComplete();
                }
            }
        });
        codeView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && codeView.length() == 0 && index > 0) {
                CodeEditText previous = codeViews.get(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
    }

    public final void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (CodeEditText codeView : codeViews) {
            // Any empty box ends the check without a call, so the listener only ever receives a
            // full code.
            if (codeView.length() != 1) {
                return;
            }
            code.append(codeView.getText());
        }
        if (onInputListener != null) {
            onInputListener.onInputComplete(code.toString());
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInputComplete(String code);
    }
}
