/*
 * Shows a bottom-anchored, screen-sized window for replying to one comment passed in the launching
 * intent, and posts the typed text through a CommentReplyPresenter. initPresenter creates the
 * keyboard height provider and reads the comment. initViews sizes the window, sets the hint, wires
 * the listeners and schedules the provider to start. The send button is enabled only while the
 * field has text. The window closes on a tap of the reply container, on a negative keyboard height
 * after a positive one, or shortly after a successful post.
 */
package com.drabetro.client.ui.comment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.comment.CommentPostPresenter;
import app.comment.CommentPostView;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.databinding.ActivityReplyCommentBinding;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.keyboard.KeyboardHeightObserver;
import com.drabetro.keyboard.KeyboardHeightProvider;
import com.drabetro.keyboard.KeyboardUtils;
import com.pdmi.studio.newmedia.people.video.R;

/**
 * 用于回复评论
 */
public class ReplyCommentActivity extends BaseMvpActivity<ActivityReplyCommentBinding, CommentPostPresenter> implements CommentPostView, KeyboardHeightObserver {

    /**
     * The comment being replied to, which supplies the hint name and the ids sent with the post;
     * it is null if the intent lacked the extra.
     */
    public CommentEntity comment;
    /**
     * Set when a post starts and cleared by hideLoading or showPostResult; while it is true,
     * further send taps are ignored.
     */
    public boolean isSubmitting;
    public KeyboardHeightProvider keyboardProvider;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * True when the last height report was positive, so a negative report finishes the activity
     * only after the keyboard has been shown.
     */
    public boolean keyboardShown;

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Example: a report of 700 sets keyboardShown, and a later report of -1 finishes the
        // activity. A report of 0 only clears the flag.
        if (keyboardShown && height < 0) {
            finish();
        }
        keyboardShown = height > 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the observer is removed and the provider dismissed so no height callbacks
        // arrive; onResume re-registers the observer.
        keyboardProvider.setKeyboardHeightObserver(null);
        keyboardProvider.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showPostResult(boolean success) {
        isSubmitting = false;
        if (success) {
            KeyboardUtils.hideSoftInput(mActivity);
            // finish runs 500 ms later from the root view's queue, after the keyboard hide
            // request. On failure the window stays open with the text kept, so the user can send
            // again.
            binding.getRoot().postDelayed(this::finishDelayed, 500L);
        }
    }

    private void finishDelayed() {
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceUtils.getScreenWidth(mActivity);
        lp.height = DeviceUtils.getScreenHeight(mActivity);
        window.setWindowAnimations(R.style.BottomStyle);
        window.setAttributes(lp);
        // The hint uses the attached user's name, falls back to a non-empty alias, and otherwise
        // keeps the layout's default hint.
        if (comment != null) {
            if (comment.user != null) {
                binding.etCommentContent.setHint(getString(R.string.reply) + " @" + comment.user.mpName);
            } else if (!TextUtils.isEmpty(comment.alias)){
                binding.etCommentContent.setHint(getString(R.string.reply) + " @" + comment.alias);
            }
        }

        binding.llCommentReply.setOnClickListener(this::onBackClick);
        KeyboardUtils.showSoftInput(binding.etCommentContent, mActivity);
        binding.tvSend.setOnClickListener(this::onSendClick);
        binding.etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.tvSend.setBackgroundResource(R.drawable.login_btn_bg);
                    binding.tvSend.setEnabled(false);
                } else {
                    binding.tvSend.setBackgroundResource(R.drawable.login_btn_bg_enable);
                    binding.tvSend.setEnabled(true);
                }
            }
        });
        // post defers the start until the view is attached and its queue runs the task; the
        // provider itself is created in initPresenter.
        binding.llCommentReply.post(this::startKeyboardProvider);
    }

    private void startKeyboardProvider() {
        keyboardProvider.start();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        keyboardProvider = new KeyboardHeightProvider(this);
        Intent paramIntent = getIntent();
        if (paramIntent == null) {
            return;
        }
        comment = (CommentEntity) paramIntent.getSerializableExtra("CommentEntity");
        if (comment == null) {
        }
    }

    @Override
    public CommentPostPresenter createPresenter() {
        return new CommentReplyPresenter(mActivity);
    }

    @Override
    public void hideLoading() {
        isSubmitting = false;
    }

    private void onSendClick(View v) {
        sendComment();
    }

    public final void sendComment() {
        String commentContent = binding.etCommentContent.getText().toString();
        // Both non-empty text and a comment are required; if either is missing, the same
        // empty-content toast is shown.
        if (!TextUtils.isEmpty(commentContent) && comment != null) {
            if (isSubmitting) {
                return;
            }
            isSubmitting = true;
            // The comment's mediaId goes as the content id, its gid as the target id and its
            // commentType as the target type, with no options.
            presenter.postComment(comment.isMp, comment.mediaId, comment.gid, comment.commentType, commentContent, null);
        } else {
            CustomToastUtils.show(mActivity, R.string.content_cannot_null);
        }
    }

}
