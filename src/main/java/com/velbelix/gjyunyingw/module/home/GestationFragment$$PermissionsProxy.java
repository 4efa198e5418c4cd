/*
 * Routes Permissions4M callbacks for GestationFragment to its camera methods, matching on request
 * code 101, which the fragment defines as REQUEST_CAMERA_PERM. granted, denied and customRationale
 * each call one camera method for that code; any other code falls through with no action.
 * rationale and intent take no action for any code.
 */
package com.velbelix.gjyunyingw.module.home;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

/**
 * Class proxy for GestationFragment class.
 */
public class GestationFragment$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<GestationFragment> {

    @Override
    public void granted(GestationFragment target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.cameraGranted();//REQUEST_CAMERA_PERM
                break;
        }
    }
    @Override
    public void denied(GestationFragment target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.cameraDenied();//REQUEST_CAMERA_PERM
                break;
        }
    }
    @Override
    public void rationale(GestationFragment target, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }
    /**
     * Returns true only after showing the fragment's own rationale dialog for code 101, and false
     * for every other code, so the library can tell whether a custom rationale was handled.
     */
    @Override
    public boolean customRationale(GestationFragment target, int requestCode) {
        switch (requestCode) {
            case 101:
                target.cameraCustomRationale();//REQUEST_CAMERA_PERM
                return true;
        }
        return false;
    }
    @Override
    public void startSyncRequestPermissionsMethod(GestationFragment target) {
        Permissions4M.requestPermission(target, "null", 0);
    }
    @Override
    public void intent(GestationFragment target, int requestCode, Intent intent) {
        switch (requestCode) {
            default:
                break;
        }

    }
}
