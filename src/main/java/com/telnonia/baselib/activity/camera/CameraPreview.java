/*
 * A SurfaceView that owns one Camera instance for the lifetime of its surface: surfaceCreated
 * opens it through CameraOpener, sets orientation and a 16:9 preview and picture size, then starts
 * the preview with autofocus, and surfaceDestroyed stops and releases it. autoFocus, takePicture,
 * resumePreview and toggleFlash all act on that instance and do nothing when no camera is open, so
 * callers need no null checks of their own.
 */
package com.telnonia.baselib.activity.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static String TAG = CameraPreview.class.getName();

    private Camera camera;

    public CameraPreview(Context context) {
        super(context);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHolder();
    }

    private void initHolder() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        // Push-buffer type is deprecated and ignored on newer API levels, where the system sets it
        // automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The field is assigned even when open returns null, so every other method treats a failed
        // open as a no-op.
        Camera camera = CameraOpener.open();
        this.camera = camera;
        if (null != camera) {
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters cameraParams = camera.getParameters();

                Configuration configuration = getResources().getConfiguration();
                // Portrait rotates both the on-screen preview and the saved JPEG by 90 degrees;
                // CameraActivity requests portrait, so this is the branch it uses.
                if (Configuration.ORIENTATION_PORTRAIT == configuration.orientation) {
                    camera.setDisplayOrientation(90);
                    cameraParams.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    cameraParams.setRotation(0);
                }

                // Picture size is set equal to the preview size so the captured frame has the same
                // framing as the preview; 1920 x 1080 is the fallback when no exact 16:9 size
                // exists.
                Camera.Size bestSize = chooseBestSize(cameraParams.getSupportedPreviewSizes());
                if (null != bestSize) {
                    cameraParams.setPreviewSize(bestSize.width, bestSize.height);
                    cameraParams.setPictureSize(bestSize.width, bestSize.height);
                } else {
                    cameraParams.setPreviewSize(1920, 1080);
                    cameraParams.setPictureSize(1920, 1080);
                }

                camera.setParameters(cameraParams);
                camera.startPreview();
                autoFocus();
            } catch (Exception e) {
                String msg = e.getMessage();
                try {
                    Camera.Parameters cameraParams = camera.getParameters();

                    Configuration configuration = getResources().getConfiguration();
                    if (Configuration.ORIENTATION_PORTRAIT == configuration.orientation) {
                        camera.setDisplayOrientation(90);
                        cameraParams.setRotation(90);
                    } else {
                        camera.setDisplayOrientation(0);
                        cameraParams.setRotation(0);
                    }
                    camera.setParameters(cameraParams);
                    camera.startPreview();
                    autoFocus();
                } catch (Exception ex) {
                    e.printStackTrace();
                    camera.release();
                    this.camera = null;
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Keeps only sizes whose float ratio equals 16f/9f exactly and returns the widest; e.g. from
     * 1280 x 720, 1920 x 1080 and 1440 x 1080 it returns 1920 x 1080, and with no 16:9 size it
     * returns null.
     */
    private Camera.Size chooseBestSize(List<Camera.Size> supportedPreviewSizes) {
        Camera.Size bestSize = null;
        for (Camera.Size size : supportedPreviewSizes) {
            float ratio = size.width / (float)size.height;
            if (ratio == 16f / 9f) {
                if (null == bestSize || size.width > bestSize.width) {
                    bestSize = size;
                }
            }
        }
        return bestSize;
    }

    public void autoFocus() {
        if (null != camera) {
            // A null callback starts focusing with no completion notice.
            camera.autoFocus(null);
        }
    }

    public void takePicture(Camera.PictureCallback pictureCallback) {
        if (null != camera) {
            // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
            camera.takePicture(null, null, pictureCallback);
        }
    }

    public void resumePreview() {
        if (null != camera) {
            camera.startPreview();
        }
    }

    private void releaseCamera() {
        if (null != camera) {
            // Clearing the field after release turns the public methods into no-ops once the
            // surface is gone.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns true only when the mode was off and is now torch; any other mode, such as torch,
     * auto or on, is switched off and returns false, and a null mode (no flash support) leaves the
     * camera unchanged.
     */
    public boolean toggleFlash() {
        if (null != camera) {
            Camera.Parameters params = camera.getParameters();
            String flashMode = params.getFlashMode();
            if (null == flashMode) {
                return false;
            }
            if (flashMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                return true;
            } else {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                return false;
            }
        }
        return false;
    }
}
