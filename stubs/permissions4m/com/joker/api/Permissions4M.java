// Stand-in for Permissions4M (not served): asks Android for runtime permissions for an activity or fragment and hands
// the outcome to the screen's generated `$$PermissionsProxy`.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.joker.api.wrapper.AnnotationWrapper.PermissionsProxy;

public class Permissions4M {

    /** A request being built for one activity or fragment. */
    public static class PermissionRequest {
        private final Object target;
        private String[] permissions = new String[0];
        private int[] codes = new int[0];
        private boolean onRationale;

        PermissionRequest(Object target) {
            this.target = target;
        }

        public PermissionRequest requestPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** One request code for each permission, in the same order. */
        public PermissionRequest requestCodes(int... codes) {
            this.codes = codes;
            return this;
        }

        /** The kind of settings page offered after a lasting refusal; that page is the phone's own, none is opened here. */
        public PermissionRequest requestPageType(int type) {
            return this;
        }

        /** Asked again after the screen's own explanation: no second explanation. */
        public PermissionRequest requestOnRationale() {
            onRationale = true;
            return this;
        }

        public void request() {
            PermissionsProxy<Object> proxy = proxy(target);
            Activity activity = target instanceof Fragment ? ((Fragment) target).requireActivity() : (Activity) target;
            for (int i = 0; i < permissions.length && i < codes.length; i++) {
                String permission = permissions[i];
                int code = codes[i];
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    proxy.granted(target, code);
                    continue;
                }
                if (!onRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if (proxy.customRationale(target, code)) continue;
                    proxy.rationale(target, code);
                }
                if (target instanceof Fragment) {
                    ((Fragment) target).requestPermissions(new String[]{permission}, code);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
                }
            }
        }
    }

    public static PermissionRequest get(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest get(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    /** Asks for one permission under one request code. */
    public static void requestPermission(Object target, String permission, int requestCode) {
        new PermissionRequest(target).requestPermissions(permission).requestCodes(requestCode).request();
    }

    /** Hands Android's answer to the screen: granted only when every asked permission was. */
    public static void onRequestPermissionsResult(Object target, int requestCode, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) proxy(target).granted(target, requestCode);
        else proxy(target).denied(target, requestCode);
    }

    @SuppressWarnings("unchecked")
    static PermissionsProxy<Object> proxy(Object target) {
        try {
            return (PermissionsProxy<Object>) Class.forName(target.getClass().getName() + "$$PermissionsProxy")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no permissions proxy for " + target.getClass().getName(), e);
        }
    }
}
