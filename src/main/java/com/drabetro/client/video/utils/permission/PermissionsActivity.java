/*
 * Runs a permission request for a caller and reports the outcome as a result code.
 * startActivityForResult packs the permission names into the intent, and onCreate refuses any
 * other kind of start. onResume asks the system only if something is still missing. The system's
 * answer arrives in onRequestPermissionsResult, which either finishes as granted or offers the app
 * settings page; coming back from that page ends the screen. requireCheck is shared between
 * onResume and these callbacks so that the request is made only once.
 */
package com.drabetro.client.video.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * 权限请求页：请求调用方给出的权限，以结果码告诉调用方结果 (BasePermissionActivity.onActivityResult):
 * PERMISSIONS_GRANTED 全部授予，PERMISSIONS_DENIED 有权限被拒绝，PERMISSIONS_SETTINGS_RETURNED 从应用设置页返回.
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    public static final int PERMISSIONS_SETTINGS_RETURNED = 2;

    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * These request codes let onRequestPermissionsResult and onActivityResult tell the system
     * dialog and the settings page apart.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final int SETTINGS_REQUEST_CODE = 1;

    public PermissionsChecker checker;
    /**
     * False while the system dialog or the settings page is up, so onResume does not ask again.
     */
    public boolean requireCheck;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPermissions reads this extra in onResume and again after the dialog, so a start
        // without it is stopped here at once.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity needs to be started with startActivityForResult");
        }
        checker = new PermissionsChecker(this);
        requireCheck = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!requireCheck) {
            return;
        }
        String[] permissions = getPermissions();
        if (checker.lacksPermissions(permissions)) {
            // Nothing in this class sets it back to true, so later resumes do not ask again and
            // the dialog's answer decides the outcome.
            requireCheck = false;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            finishWith(PERMISSIONS_GRANTED);
        }
    }

    public String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // The permissions are checked again instead of reading grantResults, so the outcome
        // follows the current state of every requested permission.
        if (!checker.lacksPermissions(getPermissions())) {
            finishWith(PERMISSIONS_GRANTED);
        } else {
            showMissingPermissionDialog();
        }
    }

    /**
     * Lets the user open the app's settings page to grant the permissions there, or give up.
     */
    public void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击“设置”-“权限”打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> finishWith(PERMISSIONS_DENIED))
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings page's own result is not read: the screen finishes with
        // PERMISSIONS_SETTINGS_RETURNED whatever the user did there, and the caller has to check
        // again.
        if (requestCode == SETTINGS_REQUEST_CODE) {
            finishWith(PERMISSIONS_SETTINGS_RETURNED);
        }
    }

    /**
     * setResult comes before finish so that the caller receives this code.
     */
    public void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
