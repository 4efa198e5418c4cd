// Stand-in for ZXingLite 1.1.x (not served): runs the back camera (Camera1) into the surface view and
// decodes each preview frame with com.google.zxing:core until a code is found; the flash view
// switches the torch.
package com.king.zxing;

import android.app.Activity;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;

@SuppressWarnings("deprecation")
public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final View flashView;
    private OnCaptureCallback callback;
    private Camera camera;
    private boolean continuousScan;
    private boolean torchOn;
    private boolean surfaceReady;
    private String lastResult;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View flashView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.flashView = flashView;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * This setting is ignored here, as are vibrate, supportVerticalCode, the front-light and lux
     * settings and supportLuminanceInvert below; the library acts on each of them.
     */
    public CaptureHelper playBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean support) {
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        return this;
    }

    public CaptureHelper tooDarkLux(float lux) {
        return this;
    }

    public CaptureHelper brightEnoughLux(float lux) {
        return this;
    }

    public CaptureHelper continuousScan(boolean continuous) {
        continuousScan = continuous;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean support) {
        return this;
    }

    public void onCreate() {
        surfaceView.getHolder().addCallback(this);
        if (flashView != null) {
            flashView.setOnClickListener(v -> setTorch(!torchOn));
        }
    }

    public void onResume() {
        if (camera == null) {
            camera = Camera.open();
            if (surfaceReady) startPreview();
        }
    }

    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        onPause();
    }

    /**
     * This always returns false here, whereas the library uses touch for pinch zoom.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    private void setTorch(boolean on) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        torchOn = on;
        if (flashView != null) flashView.setSelected(on);
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (java.io.IOException e) {
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (data == null || size == null || data.length < size.width * size.height) return;
        String result = CodeUtils.decode(new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false));
        if (result == null || result.equals(lastResult)) return;
        lastResult = result;
        if (!continuousScan) camera.setPreviewCallback(null);
        // The boolean the callback returns is ignored here; the library finishes the activity with
        // the result when the callback returns false.
        if (callback != null) callback.onResultCallback(result);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
