package com.telnonia.baselib.activity.camera;

import android.hardware.Camera;

/**
 * Opens the back camera; null when it is missing or held by another app.
 */
@SuppressWarnings("deprecation")
public class CameraOpener {

    public static Camera open() {
        try {
            return Camera.open();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
