/*
 * Edits the signed-in user's profile: the nickname and signature rows open an edit screen, the
 * bank card row opens a web link, and the avatar row leads to a camera or gallery pick. onResume
 * shows the cached account at once and asks UserInfoPresent for fresh data, which comes back
 * through showProfile. For an avatar, onOptionSelected builds pendingIntent, the permission check
 * either launches it or defers it to onPermissionsGranted, and onImagePicked hands the chosen URI
 * to FileDownloader. The path that comes back is stored in avatarUrl and sent through the
 * presenter, which answers in showProfileSaved. photoPath and useCamera link the camera launch to
 * its result and are kept across instance state.
 */
package com.drabetro.client.ui.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import app.config.WebUrls;
import app.manager.FileDownloader;
import app.dialog.CameraAlbumDialog;
import app.dialog.CommonDialog;
import app.user.presenter.ProfileView;

import com.bumptech.glide.Glide;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.databinding.ActivityUserInfoBinding;
import com.drabetro.client.ui.link.LinkActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.utils.CustomToastUtils;
import com.drabetro.client.utils.DialogUtils;
import com.drabetro.common.FileUtils;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> implements ProfileView,
        EasyPermissions.PermissionCallbacks, CameraAlbumDialog.CameraAlbumListener {

    /**
     * Filled from the local cache in onResume and replaced by showProfile; its reviewing flags
     * block edits while a change is pending.
     */
    public UserInfo userInfo;
    public UserInfoPresent presenter;
    /**
     * Created in initPresenter and shared by the presenter's calls and by the avatar download.
     */
    public Dialog progressDialog;

    /**
     * Set when the camera intent is built and read back in onImagePicked to find the captured
     * file.
     */
    public String photoPath;
    public CameraAlbumDialog avatarDialog;

    public String avatarUrl;

    public ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Records which source the pending result comes from, since the result callback can't tell a
     * camera result from a gallery one by itself.
     */
    public boolean useCamera;
    /**
     * Built in onOptionSelected and launched either at once or later from onPermissionsGranted.
     */
    public Intent pendingIntent;

    @Override
    public void showProfile(UserInfo info) {
        // A null means the load failed, so the last values shown stay on screen.
        if (info == null) return;
        this.userInfo = info;
        refreshViews();
    }

    @Override
    public void initViews() {
        FontUtils.setDefaultTextIcon(mActivity, binding.tvAutographRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvHeadPortraitRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvNicknameRight, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvBindBankCardRight, R.color.tertiaryText, R.string.txt_icon_right);
        binding.titleView.setTitle(R.string.edit_info);
        binding.rlNickname.setOnClickListener(this::onNicknameClick);
        binding.rlAutograph.setOnClickListener(this::onAutographClick);
        binding.rlBindBankCard.setOnClickListener(this::onBindBankCardClick);
        // AndroidX requires result launchers to be registered before the activity is started, so
        // the launcher is created during view setup rather than when an option is picked.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onImagePicked
        );
        binding.rlHeadPortrait.setOnClickListener(this::onAvatarClick);
    }

    @Override
    public void initPresenter() {
        presenter = new UserInfoPresent(mActivity);
        getLifecycle().addObserver(presenter);
        // The view is attached before any load is started, because the presenter's handlers drop
        // responses while the view is null.
        presenter.attachView(this);
        progressDialog = DialogUtils.getInstance(mActivity).createProgressDialog("");
    }

    @Override
    public void showProfileSaved(boolean success, boolean needReview) {
        if (success) {
            if (needReview) {
                // Show reviewing status after save
                presenter.loadUserInfo();
            } else {
                // Direct save
                Glide.with(mActivity)
                        .load(avatarUrl)
                        .placeholder(R.mipmap.default_user_icon)
                        .into(binding.ivHeadPortrait);
                // Only the avatar field of the cached copy is replaced, so the other stored fields
                // are kept.
                UserInfo temp = AccountUtils.getUserInfo(mActivity);
                temp.avatar = avatarUrl;
                AccountUtils.saveUserInfo(mActivity, temp);
            }
        }
    }

    private void onNicknameClick(View view) {
        // While a nickname change is under review, the edit screen is not opened.
        if (userInfo != null && userInfo.aliasReviewing) {
            CustomToastUtils.show(mActivity, R.string.nickname_reviewing);
            return;
        }
        openEditActivity(true);
    }

    private void onAutographClick(View view) {
        if (userInfo != null && userInfo.signReviewing) {
            CustomToastUtils.show(mActivity, R.string.sign_reviewing);
            return;
        }
        openEditActivity(false);
    }

    private void onBindBankCardClick(View view) {
        // LinkActivity gets the bank page URL, a title and the hideTitle flag as extras.
        Intent intent = new Intent(mActivity, LinkActivity.class);
        intent.putExtra("linkUrl", WebUrls.getBankUrl(mActivity));
        intent.putExtra("title", getString(R.string.my_bank_card));
        intent.putExtra("hideTitle", true);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    private void onAvatarClick(View view) {
        if (userInfo != null && userInfo.avatarReviewing) {
            CustomToastUtils.show(mActivity, R.string.avatar_reviewing);
            return;
        }
        avatarDialog = new CameraAlbumDialog(mActivity);
        avatarDialog.setListener(this);
        avatarDialog.show();
    }

    @Override
    public void onOptionSelected(int which) {
        switch (which) {
            case 0: // take photo
                useCamera = true;
                pendingIntent = createCameraIntent();
                break;
            case 1: // choose photo
                useCamera = false;
                pendingIntent = new Intent(Intent.ACTION_PICK, (Uri) null);
                pendingIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                break;
            default:
                return;
        }

        if (pendingIntent == null) return;
        if (pickImageLauncher == null) return;

        // A false result means a rationale dialog is showing, and the launch happens later in
        // onPermissionsGranted.
        if (checkMediaPermission(which == 0)) {
            pickImageLauncher.launch(pendingIntent);
        }
    }

    /**
     * photoPath is recorded before launch because the camera writes to the FileProvider URI it is
     * given and returns no data. The read grant flag lets the camera app use that URI.
     */
    public final Intent createCameraIntent() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File file = getExternalFilesDir("drabetro");
        // The file name is the current time in milliseconds, e.g. ".../drabetro/1700000000000.png".
        String path = file.getAbsolutePath()
                + File.separator + System.currentTimeMillis() + ".png";
        photoPath = path;
        File photo = new File(path);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileUtils.getSupportFileUri(mActivity, "com.pdmi.studio.newmedia.people.video.fileprovider", photo));
        return intent;
    }

    /**
     * Cancelled picks are ignored. For a camera result, the URI is rebuilt from photoPath with the
     * same provider authority used at launch; a gallery result carries the chosen image in the
     * returned intent's data.
     */
    private void onImagePicked(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            return;
        }

        Uri sourceUri;
        if (useCamera) {
            sourceUri = FileUtils.getSupportFileUri(
                    mActivity,
                    "com.pdmi.studio.newmedia.people.video.fileprovider",
                    new File(photoPath)
            );
        } else {
            sourceUri = result.getData().getData();
        }

        uploadAvatarImage(sourceUri);
    }

    /**
     * Returns true when the intent may be launched now; otherwise it shows the rationale and
     * returns false.
     */
    public final boolean checkMediaPermission(boolean useCamera) {
        // The camera option checks CAMERA; the gallery option needs no permission.
        if (!useCamera || EasyPermissions.hasPermissions(mActivity, useCamera ?
                Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        } else {
            showPermissionRationale(useCamera);
        }
        return false;
    }

    public final void showPermissionRationale(boolean useCamera) {
        // Confirming the dialog asks for the permission; the hint shown depends on the source.
        CommonDialog dialog = new CommonDialog(mActivity).setListener(() -> requestMediaPermission(useCamera));
        if (useCamera) {
            dialog.setHint(getString(R.string.use_camera_permission_prompt));
        } else {
            dialog.setHint(getString(R.string.use_storage_permission_prompt));
        }
        dialog.show();
    }

    private void requestMediaPermission(boolean useCamera) {
        // Request code 1000 is passed, and the rationale string names the permission being asked
        // for.
        EasyPermissions.requestPermissions(mActivity, mActivity.getString(useCamera ? R.string.camera_permission : R.string.read_write_permission),
                1000, useCamera ? Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the result onto onPermissionsGranted or onPermissionsDenied of this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Launches the intent built before the permission request, so the user does not have to
        // pick the option again.
        pickImageLauncher.launch(pendingIntent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the app settings screen; an ordinary denial does
        // nothing, and the user can try again from the dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(mActivity)
                    .setRationale(mActivity.getString(useCamera ?
                            R.string.camera_permission : R.string.read_write_permission))
                    .build()
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fresh load is asynchronous, so the cached copy is shown first and is replaced when
        // showProfile runs.
        presenter.loadUserInfo();
        userInfo = AccountUtils.getUserInfo(mActivity);
        refreshViews();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the activity is recreated while the camera is open, these values let onImagePicked
        // still find the photo file.
        outState.putBoolean("useCamera", useCamera);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        useCamera = savedInstanceState.getBoolean("useCamera", useCamera);
        photoPath = savedInstanceState.getString("photoPath", photoPath);
    }

    public final void openEditActivity(boolean isNickname) {
        Intent intent = new Intent(mActivity, EditUserInfoActivity.class);
        // The flag tells the edit screen whether to edit the nickname (true) or the signature
        // (false).
        intent.putExtra("isNickname", isNickname);
        AnimationUtil.setActivityAnimation(mActivity, intent, AnimationUtil.SLIDE_RIGHT_IN_LEFT_OUT);
    }

    public final void refreshViews() {
        // When no one is signed in, the views stay unchanged; otherwise userInfo is read and must
        // not be null.
        boolean isLogin = AccountUtils.isLogin(mActivity);
        if (!isLogin) return;
        binding.tvNickname.setText(userInfo.alias);
        binding.tvAutograph.setText(userInfo.sign);
        Glide.with(mActivity)
                .load(userInfo.avatar)
                .placeholder(R.mipmap.default_user_icon)
                .into(binding.ivHeadPortrait);
    }

    public final void uploadProfile() {
        // Only the avatar is sent; the signature and nickname are passed as null.
        presenter.changePassword(null, avatarUrl, null);
    }

    public final void uploadAvatarImage(Uri sourceUri) {
        // onStart shows the progress dialog, and onSuccess keeps it open because the presenter's
        // save hides it when the reply comes. onError hides it itself.
        FileDownloader.create(mActivity).download(sourceUri, new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
                UserInfoActivity.this.showLoading();
            }

            @Override
            public void onSuccess(String filePath) {
                avatarUrl = filePath;
                uploadProfile();
            }

            @Override
            public void onProgress(int progress) {
                Log.e("", "");
            }

            @Override
            public void onError() {
                CustomToastUtils.show(mActivity, R.string.upload_fail);
                UserInfoActivity.this.hideLoading();
            }
        });
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps a second caller, such as the download followed by the
        // presenter, from showing the dialog twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
