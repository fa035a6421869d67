/*
 * Shows whether storage, microphone and camera permissions are granted, and sends the user to the
 * system app settings to change them. onResume re-checks all three and updates each status label,
 * so returning from system settings shows the new state. The three boolean fields hold the last
 * check and are read by the row click handlers. A granted row opens app settings at once. A
 * missing one first shows an explanation dialog, whose agree button opens app settings. Runtime
 * permission requests are never made here.
 */
package com.drabetro.client.ui.setting;

import android.Manifest;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.client.core.ui.account.AppSettingsUtils;
import app.dialog.CommonDialog;

import com.drabetro.client.base.BaseActivity;
import com.drabetro.client.databinding.ActivityPermissionSettingBinding;
import com.drabetro.common.FontUtils;
import com.pdmi.studio.newmedia.people.video.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限设置
 */
public class PermissionSettingActivity extends BaseActivity<ActivityPermissionSettingBinding> {
    /**
     * Written only in refreshPermissionStatus, and read by the click handlers, so each click acts
     * on the state as it was at the last resume.
     */
    public boolean microphonePermissionGranted, cameraPermissionGranted, storagePermissionGranted;

    @Override
    public void initViews() {
        binding.titleView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.fiveLevelsBackground));
        binding.titleView.setTitle(R.string.permission_setting);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvCameraNext, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvMicrophoneNext, R.color.tertiaryText, R.string.txt_icon_right);
        FontUtils.setDefaultTextIcon(mActivity, binding.tvStorageSpaceNext, R.color.tertiaryText, R.string.txt_icon_right);

        // The listeners only read the granted flags, which are first set by
        // refreshPermissionStatus in onResume.
        binding.llSettingCameraPermission.setOnClickListener(this::onCameraPermissionClick);
        binding.llSettingMicrophonePermission.setOnClickListener(this::onMicrophonePermissionClick);
        binding.llSettingStoragePermission.setOnClickListener(this::onStoragePermissionClick);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checking on every resume catches changes made in system settings while this screen
        // was in the background.
        refreshPermissionStatus();
    }

    public final void refreshPermissionStatus() {
        // Storage is judged by write access alone. hasPermissions is true only when every
        // permission given is granted.
        storagePermissionGranted = EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        microphonePermissionGranted = EasyPermissions.hasPermissions(mActivity, Manifest.permission.RECORD_AUDIO);
        cameraPermissionGranted = EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA);
        // Each label shows either "opened" or "to set", one per permission.
        if (cameraPermissionGranted) {
            binding.tvCameraOperator.setText(R.string.opened);
        } else {
            binding.tvCameraOperator.setText(R.string.to_set);
        }
        if (microphonePermissionGranted) {
            binding.tvMicrophoneOperator.setText(R.string.opened);
        } else {
            binding.tvMicrophoneOperator.setText(R.string.to_set);
        }
        if (storagePermissionGranted) {
            binding.tvStorageOperator.setText(R.string.opened);
        } else {
            binding.tvStorageOperator.setText(R.string.to_set);
        }
    }

    private void onStoragePermissionClick(View view) {
        // Both branches end in app settings. The missing case adds an explanation step, using type
        // 1 for storage.
        if (storagePermissionGranted) {
            openAppSettings();
        } else {
            showPermissionDialog(1);
        }
    }

    private void onMicrophonePermissionClick(View view) {
        if (microphonePermissionGranted) {
            openAppSettings();
        } else {
            // Type 2 selects the microphone text in showPermissionDialog.
            showPermissionDialog(2);
        }
    }

    private void onCameraPermissionClick(View view) {
        if (cameraPermissionGranted) {
            openAppSettings();
        } else {
            // Type 3 selects the camera text in showPermissionDialog.
            showPermissionDialog(3);
        }
    }

    /**
     * type 1 存储权限
     * type 2 麦克风权限
     * type 3 相机权限
     */
    public final void showPermissionDialog(int type) {
        // The agree button runs openAppSettings. No permission is requested from the dialog
        // itself.
        CommonDialog mCancelDialog = new CommonDialog(mActivity).setTitleText(getString(R.string.permission_instructions)).setTitleSize(16)
                .setLeftText(getString(R.string.refuse)).setRightText(getString(R.string.agree)).setListener(this::openAppSettings);
        // Type picks the hint: 3 gives camera, 1 gives storage and 2 gives microphone. Any other
        // value leaves the hint empty.
        mCancelDialog.setHint(type == 3 ? getString(R.string.camera_permission_desc)
                : type == 1 ? getString(R.string.storage_space_permission_desc) : type == 2 ? getString(R.string.microphone_permission_desc) : "");
        mCancelDialog.show();
    }

    private void openAppSettings() {
        AppSettingsUtils.openAppSettings(mActivity);
    }
}
