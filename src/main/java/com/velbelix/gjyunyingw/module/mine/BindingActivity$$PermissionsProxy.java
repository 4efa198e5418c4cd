/*
 * Routes Permissions4M callbacks for BindingActivity by request code: code 101 reaches the
 * activity's camera grant, denial and custom-rationale methods, and any other code does nothing.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class BindingActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<BindingActivity> {
    @Override
    public void granted(BindingActivity target, int requestCode) {
        if (requestCode == 101) target.cameraGranted();
    }

    @Override
    public void denied(BindingActivity target, int requestCode) {
        if (requestCode == 101) target.cameraDenied();
    }

    @Override
    public boolean customRationale(BindingActivity target, int requestCode) {
        // Returns true only for code 101, after the activity has shown its own rationale dialog;
        // other codes return false.
        if (requestCode == 101) { target.cameraCustomRationale(); return true; }
        return false;
    }

    @Override
    public void intent(BindingActivity resource, int requestCode, Intent data) { }

    @Override
    public void startSyncRequestPermissionsMethod(BindingActivity target) {
        Permissions4M.requestPermission(target, "null", 0);

    }

    @Override
    public void rationale(BindingActivity target, int requestCode) { }
}
