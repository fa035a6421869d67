/*
 * Bottom-sheet activity that offers share actions for one item described by a serialized
 * ShareParams extra. initPresenter reads that extra, creates the progress dialog and the option
 * list, and initViews binds the list to a five-column grid. A tapped option reports a channel and
 * shares, copies the link, opens a report or application page, or runs the poster flow. The poster
 * flow gets a poster image from posterUrl or the presenter, or falls back to a QR poster drawn on
 * screen, then rebuilds the list to offer saving. Saving checks storage permission, writes a PNG
 * and asks the media scanner to index it.
 */
package com.drabetro.client.ui.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.config.WebUrls;
import app.api.captcha.ShareApi;
import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackView;
import app.dialog.CommonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.ShareModuleEntity;
import com.drabetro.client.databinding.ActivityDialogBinding;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.ui.link.StateActivity;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.client.utils.QRCodeUtil;
import com.drabetro.client.utils.ShareHelper;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.common.Common;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @describe 分享
 */
public class ShareDialogActivity extends BaseMvpActivity<ActivityDialogBinding, FeedbackPresenter> implements FeedbackView, EasyPermissions.PermissionCallbacks {
    public ShareAdapter shareAdapter;
    public List<ShareModuleEntity> shareModules;
    public ShareParams shareParams;
    public Dialog progressDialog;
    /**
     * Image chosen for sharing and saving: the invite QR code, the poster URL or the presenter's
     * file path. When it is non-empty it replaces shareParams.thumb in WeChat shares.
     */
    public String imageUrl;
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set to true only by showQrCodePoster and never reset; once it is true, savePoster captures
     * the drawn poster view instead of downloading imageUrl.
     */
    public boolean showingQrPoster;

    @Override
    public void initViews() {
        super.initViews();
        // The window fills the screen and sits at the bottom, so llShareRoot covers everything and
        // a tap outside llShare reaches onRootClick and dismisses the sheet.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceUtils.getScreenWidth(mActivity);
        lp.height = DeviceUtils.getScreenHeight(mActivity);
        window.setAttributes(lp);
        int dpOf4 = mActivity.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(mActivity, binding.llShare, 0, R.color.primaryBackground, R.color.primaryBackground, dpOf4, dpOf4, 0, 0, 0);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        shareAdapter = new ShareAdapter(R.layout.share_item);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> onShareItemClick(adapter, view, position));
        binding.llShareRoot.setOnClickListener(view -> onRootClick(view));
        binding.tvCancel.setOnClickListener(view -> onCancelClick(view));
        binding.recyclerView.setAdapter(shareAdapter);
        // shareModules and shareParams are expected to be set by initPresenter; loadInviteQrcode
        // below reads shareParams without a null check.
        shareAdapter.setList(shareModules);
        showEnterAnimation();
        loadInviteQrcode();
    }

    public final void loadInviteQrcode() {
        // An invite QR code also sets imageUrl, so later WeChat shares use it as the thumb with
        // shareType 2.
        if (!TextUtils.isEmpty(shareParams.inviteQrcode)) {
            imageUrl = shareParams.inviteQrcode;
            binding.ivInviteQrcode.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(shareParams.inviteQrcode).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivInviteQrcode);
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // When the extra is missing, the method returns before permissionLauncher, progressDialog
        // and shareModules are created.
        if (getIntent() != null) {
            shareParams = (ShareParams) getIntent().getSerializableExtra("shareParams");
        }
        if (shareParams == null) {
            return;
        }
        // AndroidX requires registerForActivityResult before the activity is started, which is why
        // it is done here; a result arrives in onPermissionResult.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                result -> onPermissionResult(result));
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog(getString(R.string.generating));
        int dp20 = getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        int dp30 = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        // The top padding adds the status bar height, so the poster content starts below the
        // status bar.
        binding.rlPoster.setPadding(dp20, StatusBarHelper.getStatusBarHeight(mActivity) + dp30, dp20, dp30);
        buildShareModules(false);
    }

    @SuppressLint("ResourceType")
    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    private void onShareItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShareModuleEntity item = (ShareModuleEntity) shareAdapter.getItem(position);
        // Types 1 and 2 first report channels 3 and 4 through reportShare. Case 8 points imageUrl
        // at the invite QR code before saving, and any type without a case does nothing.
        switch (item.type) {
            case 1: // WeChat
                reportShare(3);
                shareToWechat();
                break;
            case 2: // WeChat moments
                reportShare(4);
                shareToWechatMoments();
                break;
            case 6: // copy link
                copyShareLink();
                break;
            case 7: // report
                openReportPage();
                break;
            case 8: // save invite QR code
                imageUrl = shareParams.inviteQrcode;
                checkPermissionAndSave();
                break;
            case 9: // generate poster
                generatePoster();
                break;
            case 10: // save poster
                checkPermissionAndSave();
                break;
            case 11: // institution application
                openInstitutionState();
                break;
        }
    }

    private void onRootClick(View view) {
        finishWithDelay();
    }

    private void onCancelClick(View view) {
        finishWithDelay();
    }

    /**
     * When the slide-out ends, the sheet is hidden and finished, and overridePendingTransition(0,
     * 0) stops the system from playing a second exit transition.
     */
    private void dismissWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_top_to_bottom);
        binding.llShare.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.llShare.setVisibility(View.INVISIBLE);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void showEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.share_dialog_bottom_in);
        binding.llShare.startAnimation(animation);
    }


    /**
     * The share URL is used as both the clip label and the clip text.
     */
    public final void copyShareLink() {
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        String shareUrl = shareParams.shareUrl;
        ClipData clipData = ClipData.newPlainText(shareUrl, shareUrl);
        clipboardManager.setPrimaryClip(clipData);
        CustomToastUtils.show(mActivity, R.string.copied_hint);
        finishWithDelay();
    }

    /**
     * Without storage permission an explanation dialog is shown first. Its confirm button requests
     * the permission, and a grant reaches savePoster through onRequestPermissionsResult and
     * onPermissionsGranted.
     */
    public final void checkPermissionAndSave() {
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            savePoster();
        } else {
            showSavePermissionDialog();
        }
    }

    private void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            savePoster();
        }
    }

    /**
     * Posts the slide-out 10 ms later on the calling thread's looper.
     */
    public final void finishWithDelay() {
        new Handler().postDelayed(() -> dismissWithAnimation(), 10L);
    }

    /**
     * Returns the view's drawing cache as currently drawn, so the view must already be laid out
     * and visible. Returns null for a null view and leaves the cache enabled.
     */
    public final Bitmap getViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * The file is named by the current epoch milliseconds plus ".png" inside PathUtils' image
     * directory. An empty directory path stops the save with a failure toast.
     */
    public final void savePoster() {
        String imageDirectory = PathUtils.getImageDirectory();
        if (TextUtils.isEmpty(imageDirectory)) {
            CustomToastUtils.show(mActivity, getString(R.string.save_fail));
            return;
        }
        File file = new File(imageDirectory + File.separator + System.currentTimeMillis() + ".png");
        if (showingQrPoster) {
            saveDefaultPoster(file);
            return;
        }
        // A CustomTarget without a size asks Glide for the image at its original size. The loaded
        // bitmap is written to the same file chosen above.
        Glide.with(mActivity).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveBitmap(file, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    public final void saveDefaultPoster(File file) {
        Bitmap bitmap = getViewBitmap(binding.rlDefaultPoster);
        saveBitmap(file, bitmap);
    }

    /**
     * For PNG the quality value 100 has no effect because the format is lossless. Only an
     * IOException is caught: it shows save_fail and keeps the sheet open, while success shows a
     * toast and dismisses the sheet.
     */
    public final void saveBitmap(File file, Bitmap bitmap) {
        try {
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The scan broadcast asks the media scanner to index the new file so gallery apps can
            // list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mActivity.sendBroadcast(intent);
            CustomToastUtils.show(mActivity, getString(R.string.save_success));
            finishWithDelay();
        } catch (IOException e) {
            e.printStackTrace();
            CustomToastUtils.show(mActivity, getString(R.string.save_fail));
        }
    }

    /**
     * Shares with shareParams.thumb and shareType -1 by default. Once a poster or QR code has set
     * imageUrl, that URL becomes the thumb and shareType becomes 2.
     */
    public final void shareToWechatMoments() {
        int shareType = -1;
        String thumb = shareParams.thumb;
        if (!TextUtils.isEmpty(imageUrl)) {
            thumb = imageUrl;
            shareType = 2;
        }
        ShareHelper.getInstance(mActivity).shareWechatMoments(shareParams.shareUrl, thumb,
                shareParams.title, shareParams.desc, shareType);
        finishWithDelay();
    }

    public final void openInstitutionState() {
        // Only mpState 1 or 2 opens the application page, while buildShareModules adds entry 11
        // for any non-zero mpState. Any other value just closes the sheet.
        if (shareParams.mpState != 1 && shareParams.mpState != 2) {
            finish();
            return;
        }
        Intent intent = new Intent(mActivity, StateActivity.class);
        intent.putExtra("linkUrl", WebUrls.getApplyUpgradeUrl(mActivity));
        intent.putExtra("title", getString(R.string.application_for_institution_number));
        intent.putExtra("hideTitle", false);
        // finish runs directly instead of finishWithDelay, so the sheet closes without its
        // slide-out animation.
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        finish();
    }

    public final void openReportPage() {
        // report_type is 1 for the content itself and 2 when a commentId is set. The query is
        // appended straight to getReportUrl's result, giving for example "...mp=" + isMp +
        // "&report_id=" + id + "&report_type=2".
        int type = TextUtils.isEmpty(shareParams.commentId) ? 1 : 2;
        String url = WebUrls.getReportUrl(mActivity) + "mp=" + shareParams.isMp + "&report_id=" + shareParams.id + "&report_type=" + type;
        Intent intent = new Intent(mActivity, LinkActivity.class);
        intent.putExtra("linkUrl", url);
        intent.putExtra("hideTitle", true);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
        finish();
    }

    public final void shareToWechat() {
        int shareType = -1;
        String thumb = shareParams.thumb;
        if (!TextUtils.isEmpty(imageUrl)) {
            thumb = imageUrl;
            shareType = 2;
        }
        ShareHelper.getInstance(mActivity).shareWechat(shareParams.shareUrl, thumb,
                shareParams.title, shareParams.desc, shareType);
        finishWithDelay();
    }

    @Override
    public FeedbackPresenter createPresenter() {
        // The presenter's submitFeedback result comes back through showFeedbackResult.
        return new SharePresenter(mActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        savePoster();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial leaves the
        // sheet as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(mActivity)
                    .setRationale(R.string.file_read_write_permission).build().show();
        }
    }

    public final void showSavePermissionDialog() {
        CommonDialog dialog = new CommonDialog(mActivity)
                .setListener(() -> requestStoragePermission());
        dialog.setHint(getString(R.string.use_storage_save_permission_prompt));
        dialog.show();
    }

    private void requestStoragePermission() {
        EasyPermissions.requestPermissions(this, getString(R.string.read_write_permission), 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds the option list, and the order of additions sets the grid order. Example: no invite
     * QR code, poster button allowed, buildPoster false, hasReportBtn true and mpState 2 gives
     * types 9, 1, 2, 6, 7, 11, with 11 labelled under_review. With an invite QR code present, no
     * poster entry is added and 8 replaces 6.
     */
    public final void buildShareModules(boolean buildPoster) {
        shareModules = new ArrayList<>();
        // 10: save poster, 9: generate poster
        if (!shareParams.hidePosterBtn && TextUtils.isEmpty(shareParams.inviteQrcode)) {
            if (buildPoster) {
                shareModules.add(new ShareModuleEntity(10));
            } else {
                shareModules.add(new ShareModuleEntity(9));
            }
        }
        shareModules.add(new ShareModuleEntity(1));
        shareModules.add(new ShareModuleEntity(2));
        if (TextUtils.isEmpty(shareParams.inviteQrcode)) {
            shareModules.add(new ShareModuleEntity(6));
        } else {
            shareModules.add(new ShareModuleEntity(8));
        }
        if (shareParams.hasReportBtn) {
            shareModules.add(new ShareModuleEntity(7));
        }
        if (shareParams.mpState != 0) {
            ShareModuleEntity entity = new ShareModuleEntity(11);
            if (shareParams.mpState == 2) {
                entity.textId = R.string.under_review;
            } else {
                entity.textId = R.string.application_for_institution_number;
            }
            shareModules.add(entity);
        }
    }

    /**
     * With no posterUrl the presenter is asked to produce a poster, and its answer arrives in
     * showFeedbackResult; the progress dialog stays up until that path cancels it.
     */
    public final void generatePoster() {
        progressDialog.show();
        if (TextUtils.isEmpty(shareParams.posterUrl)) {
            presenter.submitFeedback(shareParams.id, shareParams.contentType, shareParams.isMp, shareParams.menuId);
        } else {
            imageUrl = shareParams.posterUrl;
            loadPoster();
        }
    }

    public final void loadPoster() {
        // If the load fails, showQrCodePoster runs, and it also cancels the progress dialog.
        Glide.with(mActivity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                showQrCodePoster();
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                if (resource == null) {
                    showQrCodePoster();
                    CustomToastUtils.show(mActivity, R.string.failed_text);
                    return;
                }
                // Rebuilding with true swaps entry 9 for entry 10, so the same grid slot now saves
                // the poster. setNewInstance replaces the adapter's data with the new list.
                buildShareModules(true);
                shareAdapter.setNewInstance(shareModules);
                binding.ivPoster.setVisibility(View.VISIBLE);
                binding.ivPoster.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Draws a fallback poster on screen: an 80-unit QR code of shareUrl, the title and the current
     * time formatted as "yyyy-MM-dd HH:mm". After this, savePoster captures rlDefaultPoster
     * instead of downloading an image.
     */
    public final void showQrCodePoster() {
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        showingQrPoster = true;
        binding.rlDefaultPoster.setVisibility(View.VISIBLE);
        int size = getResources().getDimensionPixelSize(R.dimen.qb_px_80);
        Bitmap qrcode = QRCodeUtil.createQRCodeBitmap(shareParams.shareUrl, size, size);
        binding.ivQrcode.setImageBitmap(qrcode);
        binding.tvTitle.setText(shareParams.title);
        binding.tvDate.setText(Common.dateTimeToStr(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        buildShareModules(true);
        shareAdapter.setNewInstance(shareModules);
    }

    /**
     * The channel comes from onShareItemClick, which passes 3 for WeChat and 4 for moments.
     */
    public final void reportShare(int channel) {
        ShareApi shareApi = ShareApi.getInstance(mActivity);
        shareApi.share(shareParams.id, shareParams.title, shareParams.type, channel, shareParams.isMp);
    }

    @Override
    public void showFeedbackResult(String filePath) {
        // An empty path falls back to the QR poster. Any other value is treated as an image
        // location, stored in imageUrl and loaded like a posterUrl.
        if (TextUtils.isEmpty(filePath)) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            showQrCodePoster();
        } else {
            imageUrl = filePath;
            loadPoster();
        }
    }
}
