/*
 * Bottom-anchored action menu for one comment, offering cancel, copy, reply and report. onCreate
 * inflates the layout, stretches the window to screen width and wires the four buttons. Each
 * action closes the dialog after it runs, except a reply tap while replies are disabled.
 * replyEnabled defaults to false, so setReplyEnabled(true) must be called before showing the
 * dialog or replies only produce a toast. Reply first checks login before opening
 * ReplyCommentActivity. Report sends the comment through MediaPlatformApi and shows a success or
 * failure toast from the parsed response.
 */
package app.comment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.api.captcha.MediaPlatformApi;
import app.base.CommonDialog;
import app.manager.LoginHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.databinding.DialogCommentReplyBinding;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class ReplyCommentDialog extends CommonDialog {
    public Context context;
    public DialogCommentReplyBinding binding;
    public CommentEntity comment;
    /**
     * Stays false unless setReplyEnabled(true) is called; while false, the reply button only shows
     * the comment_close toast.
     */
    public boolean replyEnabled;
    public ReplyCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    /**
     * Applies the shared CommonDialogStyle theme and stores the comment that all four actions
     * operate on.
     */
    public ReplyCommentDialog(@NonNull Context context, CommentEntity comment) {
        this(context, R.style.CommonDialogStyle);
        this.comment = comment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommentReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
        initViews();
    }
    /**
     * 设置弹窗
     */
    public final void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, so the bottom-gravity sheet spans edge to edge.
        params.width = DeviceUtils.getScreenWidth(context);
        window.setAttributes(params);
    }
    /**
     * 初始化视图
     */
    public final void initViews() {
        int dp4 = context.getResources().getDimensionPixelSize(R.dimen.qb_px_2);
        ViewUtils.setBackground(context, binding.llCommentOperate, 0, R.color.primaryBackground, R.color.primaryBackground, dp4, dp4, 0, 0, 0);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvCopyComment.setOnClickListener(this::onCopyClick);
        binding.tvReplyComment.setOnClickListener(this::onReplyClick);
        binding.tvReportComment.setOnClickListener(this::onReportClick);
    }
    /**
     * 点击取消按钮
     */
    private void onCancelClick(View view) {
        cancel();
    }
    /**
     * 点击复制按钮
     */
    private void onCopyClick(View view) {
        copyComment();
        cancel();
    }
    /**
     * 点击回复按钮
     */
    private void onReplyClick(View view) {
        // A disabled reply leaves the dialog open and only shows the toast.
        if (!replyEnabled) {
            CustomToastUtils.show(getContext(), R.string.comment_close);
            return;
        }
        // Cancel runs after openReplyActivity whether it opened the reply page or redirected to
        // login.
        openReplyActivity();
        cancel();
    }
    /**
     * 点击举报按钮
     */
    private void onReportClick(View view) {
        reportComment();
        cancel();
    }
    /**
     * 复制评论
     */
    public final void copyComment() {
        // With no comment or empty content, nothing is copied and no toast appears.
        if (comment == null || TextUtils.isEmpty(comment.content)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The comment's gid becomes the clip label, and its content becomes the clipboard text.
        ClipData clipData = ClipData.newPlainText(comment.gid, comment.content);
        clipboard.setPrimaryClip(clipData);
        CustomToastUtils.show(context, R.string.copied_hint);
    }
    /**
     * 跳转到回复页面
     */
    public final void openReplyActivity() {
        // A logged-out user is sent to login instead of the reply page.
        if (!AccountUtils.isLogin(getContext())) {
            LoginHelper.startLogin(getContext());
            return;
        }
        Intent intent = new Intent(getContext(), ReplyCommentActivity.class);
        // Passes the copy prepared by copyForReply under the "CommentEntity" extra. The intent is
        // then handed to AnimationUtil with the slide-from-bottom constant.
        intent.putExtra("CommentEntity", comment.copyForReply());
        AnimationUtil.setActivityAnimation(getContext(), intent, AnimationUtil.SLIDE_BOTTOM_IN_TOP_OUT);
    }
    /**
     * 举报评论
     */
    public final void reportComment() {
        // Reports with type 2, the comment's isMp flag and its gid; the response string is
        // delivered to handleReportResponse.
        MediaPlatformApi.getInstance(context).reportContent(comment.isMp, 2, comment.gid, this::handleReportResponse);
    }
    /**
     * 处理举报回调
     */
    private void handleReportResponse(String result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            // Codes 0 and 50005 both count as success. Any other code, or any exception while
            // parsing, falls through to the failure toast below.
            if (code == 0 || code == 50005) {
                jsonObject.getString("data");
                CustomToastUtils.show(context, context.getString(R.string.report_success));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CustomToastUtils.show(context, context.getString(R.string.report_fail));
    }
    /**
     * 设置是否可以回复
     */
    public ReplyCommentDialog setReplyEnabled(boolean replyEnabled) {
        this.replyEnabled = replyEnabled;
        return this;
    }
}
