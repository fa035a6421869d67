/*
 * Adds a permission flow on top of BaseActivity. The required list is captured before the base
 * setup hooks run. checkPermissions narrows it to the list returned by the checker and launches
 * PermissionsActivity for those permissions. The result code that activity sends back selects one
 * of three abstract callbacks.
 */
package com.drabetro.client.video.base;

import android.content.Intent;
import android.os.Bundle;

import com.drabetro.client.video.utils.permission.PermissionsActivity;
import com.drabetro.client.video.utils.permission.PermissionsChecker;

import java.util.List;

public abstract class BasePermissionActivity extends BaseActivity {
    /**
     * 请求权限列表
     */
    public List<String> permissions;
    /**
     * 权限检测器
     */
    public PermissionsChecker permissionsChecker;

    /**
     * 需要请求的权限列表
     */
    public abstract List<String> getRequiredPermissions();

    /**
     * 权限通过
     */
    public abstract void onPermissionsGranted();

    /**
     * 权限未通过
     */
    public abstract void onPermissionsDenied();

    /**
     * 设置界面返回
     */
    public abstract void onPermissionsSettingsReturned();

    public void checkPermissions(){
        if (permissionsChecker == null){
            permissionsChecker = new PermissionsChecker(this);
        }

        // Replaces the field with the checker's returned list, so afterwards hasAllPermissions
        // tests that list instead of the original one.
        permissions = permissionsChecker.checkPermission(permissions);
        String[] array = new String[permissions.size()];
        permissions.toArray(array);

        if (!permissions.isEmpty()){
            // The request code is not examined in onActivityResult, which branches only on
            // resultCode.
            requestPermissionsForResult(110, array);
        }
    }

    public boolean hasAllPermissions() {
        if (permissionsChecker == null){
            permissionsChecker = new PermissionsChecker(this);
        }
        return !permissionsChecker.lacksPermissions(permissions);
    }

    public final void requestPermissionsForResult(int requestCode, String ... requestPermissions) {
        PermissionsActivity.startActivityForResult(this, requestCode, requestPermissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0, 1 and 2 map to granted, denied and returned from settings; any other code is
        // ignored.
        switch (resultCode) {
            case 0:
                onPermissionsGranted();
                break;
            case 1:
                onPermissionsDenied();
                break;
            case 2:
                onPermissionsSettingsReturned();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, because that call runs initViews through loadData, which
        // may call checkPermissions or hasAllPermissions.
        permissions = getRequiredPermissions();
        super.onCreate(savedInstanceState);
    }
}
