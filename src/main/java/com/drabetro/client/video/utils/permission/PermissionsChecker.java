/*
 * Tests permissions against the application context with ContextCompat.checkSelfPermission, either
 * collecting every missing one or stopping at the first.
 */
package com.drabetro.client.video.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查权限是否已经授予.
 */
public class PermissionsChecker {

    public final Context context;

    public PermissionsChecker(Context context) {
        // The application context is kept so the checker does not hold on to the activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    /**
     * The permissions of the list not granted yet, in their order (an empty list for null).
     */
    public List<String> checkPermission(List<String> permissions) {
        List<String> lacking = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (lacksPermission(permission)) {
                    lacking.add(permission);
                }
            }
        }
        return lacking;
    }

    /**
     * True when any permission of the list is not granted.
     */
    public boolean lacksPermissions(List<String> permissions) {
        // Builds the whole missing list; the varargs form below instead returns on the first
        // missing permission.
        return !checkPermission(permissions).isEmpty();
    }

    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean lacksPermission(String permission) {
        // Any result other than PERMISSION_GRANTED counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
