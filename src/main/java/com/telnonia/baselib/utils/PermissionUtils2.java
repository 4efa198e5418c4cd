/*
 * Checks each requested permission, skipping the shared-storage ones from Android 13 on. When none
 * are missing, it reports them all as granted through the callback at once. Otherwise it asks the
 * system for only the missing ones under REQUEST_CODE, calls no further callback method here, and
 * leaves the answer to the caller's onRequestPermissionsResult.
 */
package com.telnonia.baselib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.Manifest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限: when every permission is held the callback answers at once; otherwise the missing
 * ones are requested and the answer comes to the activity's onRequestPermissionsResult.
 */
public class PermissionUtils2 {

    /**
     * The activity's onRequestPermissionsResult sees this code for requests made here.
     */
    public static final int REQUEST_CODE = 1001;

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGrantable(permission)) continue;
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            // Called for each granted permission, even when others are still missing and will be
            // requested.
            if (granted) callback.onPermissionResult(true, permission);
            if (!granted) missing.add(permission);
        }
        if (missing.isEmpty()) {
            // A new int array holds zeros, and zero is PERMISSION_GRANTED, so every entry reads as
            // granted; it spans all permissions passed in, including the skipped ones.
            int[] results = new int[permissions.length];
            callback.onPermissionResult(true, permissions, results);
            callback.onPermissionsResult(true, permissions, results);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** From Android 13 on the shared-storage permissions are never granted; apps read media without them. */
    private static boolean isGrantable(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || !(Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission));
    }

    /**
     * Every method does nothing by default, so callers override only the ones they need.
     */
    public static class PermissionCallback {

        public void onPermissionResult(boolean granted, String permission) {
        }

        public void onPermissionResult(boolean granted, String[] permissions, int[] grantResults) {
        }

        public void onPermissionsResult(boolean granted, String[] permissions, int[] grantResults) {
        }
    }
}
