/*
 * Takes a photo through CameraPreview, crops a centred vertical strip out of it, saves that as a
 * JPEG in the external cache directory and hands its path back to the caller. start launches the
 * screen with a type extra, and initViews sizes a 9:16 preview and the on-screen guide. The
 * shutter button runs takePicture, whose callback writes, rotates, crops and re-saves the image on
 * a worker thread before showing the confirm/cancel panel. Confirm calls returnResult with the
 * path, which getResult reads back, while cancel hides the panel and restarts the live preview.
 */
package com.telnonia.baselib.activity.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Full-screen capture that crops a centred strip matching an on-screen guide. It is started with
 * start, and the result is read back with getResult.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Value of the "type" extra; 3 selects the rectangle guide drawable and its own file name, and
     * any other value uses the defaults.
     */
    private int cameraType;

    private CameraPreview preview;
    private View optionView;
    private ImageView flashView;
    private View resultView;
    private ImageView cropView;
    private View cropContainer;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        cameraType = getIntent().getIntExtra("type",0);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.bs_activity_camera);

        preview = findViewById(R.id.camera_surface);

        // The shorter screen side is used as the width, so the value is the same in either
        // orientation; e.g. a 1080 px side gives a 1080 x 1920 surface, the 16:9 shape that
        // CameraPreview prefers for its preview sizes.
        int screenWidth = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / 9f * 16f));
        surfaceParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        preview.setLayoutParams(surfaceParams);

        cropContainer = findViewById(R.id.camera_crop_container);
        cropView = findViewById(R.id.camera_crop);
        // In both branches the guide strip is 30% of the width and three times as tall: 1080 gives
        // 324 x 972 px, and the container spans the full width at that height so the strip sits
        // inside it.
        if (3 == cameraType) {
            int cropWidth = (int) (screenWidth * 0.3);
            int cropHeight = (int) (cropWidth / 1F * 3);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cropHeight);
            LinearLayout.LayoutParams cropParams = new LinearLayout.LayoutParams(cropWidth, cropHeight);
            cropContainer.setLayoutParams(containerParams);
            cropView.setLayoutParams(cropParams);
        } else {
            int cropWidth = (int) (screenWidth * 0.3);
            int cropHeight = (int) (cropWidth / 1F * 3);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cropHeight);
            LinearLayout.LayoutParams cropParams = new LinearLayout.LayoutParams(cropWidth, cropHeight);
            cropContainer.setLayoutParams(containerParams);
            cropView.setLayoutParams(cropParams);
        }

        if (3 == cameraType) {
            cropView.setImageResource(R.drawable.bs_camera_rectangle_bg);
        }
        flashView = findViewById(R.id.camera_flash);

        optionView = findViewById(R.id.camera_option);
        resultView = findViewById(R.id.camera_result);

        // Every listed view routes to onClick; tapping the preview surface itself triggers an
        // autofocus.
        preview.setOnClickListener(this);
        findViewById(R.id.camera_close).setOnClickListener(this);
        findViewById(R.id.camera_take).setOnClickListener(this);
        flashView.setOnClickListener(this);
        findViewById(R.id.camera_result_ok).setOnClickListener(this);
        findViewById(R.id.camera_result_cancel).setOnClickListener(this);
        findViewById(R.id.tv_camera_result_cancel).setOnClickListener(this);
        findViewById(R.id.tv_camera_result_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.camera_surface) {
            preview.autoFocus();
        } else if (vid == R.id.camera_close) {
            finish();
        } else if (vid == R.id.camera_take) {
            takePicture();
        } else if (vid == R.id.camera_flash) {
            // The icon follows the returned state, so a camera with no flash mode, or no open
            // camera, stays on the off icon.
            boolean isFlashOpen = preview.toggleFlash();
            flashView.setImageResource(isFlashOpen ? R.mipmap.camera_flash_on : R.mipmap.camera_flash_off);
        } else if (vid == R.id.camera_result_ok || vid == R.id.tv_camera_result_ok) {
            returnResult();
        } else if (vid == R.id.camera_result_cancel || vid == R.id.tv_camera_result_cancel) {
            // Cancel returns to live capture: controls shown, preview tappable again, result panel
            // hidden and the preview restarted, since the picture callback stopped it.
            optionView.setVisibility(View.VISIBLE);
            preview.setEnabled(true);
            resultView.setVisibility(View.GONE);
            preview.resumePreview();
        }
    }

    private void takePicture() {
        // Hides the controls and disables the preview so no further taps or captures arrive while
        // the picture is processed; both are restored on cancel or on a save failure.
        optionView.setVisibility(View.GONE);
        preview.setEnabled(false);
        preview.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Stopping the preview freezes the surface on the captured frame until
                // resumePreview is called from the cancel branch.
                camera.stopPreview();

                // 保存图片耗时，需要放到子线程中执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The raw JPEG bytes are written to disk first so BitmapFactory can
                            // decode them from the file.
                            File file = getPictureFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                fos.write(data);
                            } finally {
                                fos.close();
                            }

                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            // A frame with width >= height is turned 90 degrees so the crop below
                            // is measured on a portrait image; e.g. 1920 x 1080 becomes 1080 x
                            // 1920.
                            if (w >= h) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Matrix matrix = new Matrix();
                                matrix.setRotate(90f);
                                bitmap = Bitmap.createBitmap(
                                        bitmap,
                                        0,
                                        0,
                                        width,
                                        height,
                                        matrix,
                                        false);
                                w = bitmap.getWidth();
                                h = bitmap.getHeight();
                            }
                            // Both crop sides come from the image width: a 1080 x 1920 image gives
                            // cropW 432 and cropH (int) 1069.2 = 1069, placed at x 540 - 216 = 324
                            // and y 960 - 534 = 426.
                            int cropW = (int) (w * 0.4f);
                            int cropH = (int) (w * 0.33f * 3f);

                            // If the rectangle falls outside the bitmap, createBitmap throws, the
                            // exception is dropped and the uncropped bitmap is saved instead.
                            try {
                                bitmap = Bitmap.createBitmap(
                                        bitmap,
                                        w / 2 - cropW / 2,
                                        h / 2 - cropH / 2,
                                        cropW,
                                        cropH,
                                        null,
                                        false
                                );
                            } catch (Exception e) {
                            }

                            // getCropFile returns the same path as getPictureFile, so the cropped
                            // JPEG at quality 100 replaces the raw capture.
                            File cropFile = getCropFile();
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(cropFile));
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                            } finally {
                                bos.close();
                            }

                            // The confirm/cancel panel appears only after a successful save; the
                            // shooting controls stay hidden until the user picks one.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resultView.setVisibility(View.VISIBLE);
                                }
                            });
                            // Returning here skips the recovery block below, which runs only after
                            // a file or write failure and restores the controls so the user can
                            // shoot again.
                            return;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                optionView.setVisibility(View.VISIBLE);
                                preview.setEnabled(true);
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * Both this and getCropFile pick the name from cameraType, so type 3 captures and all others
     * are kept in separate files.
     */
    private File getPictureFile() {
        if (3 == cameraType) {
            return new File(getExternalCacheDir(), "fangaiShiji.jpg");
        } else {
            return new File(getExternalCacheDir(), "pictureCrop.jpg");
        }
    }

    private File getCropFile() {
        if (3 == cameraType) {
            return new File(getExternalCacheDir(), "fangaiShiji.jpg");
        } else {
            return new File(getExternalCacheDir(), "pictureCrop.jpg");
        }
    }

    private void returnResult() {
        File file = getCropFile();
        Intent data = new Intent();
        data.putExtra("result", file.getPath());
        // Result code 20 carries the crop file path under "result". Callers of start match
        // request code 19.
        setResult(20, data);
        finish();
    }

    /**
     * Returns the path stored by returnResult, or an empty string when the result intent is null;
     * an intent without the extra yields null.
     */
    public static String getResult(Intent data) {
        if (null != data) {
            return data.getStringExtra("result");
        }
        return "";
    }

    /**
     * type becomes cameraType when initViews runs.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 19);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int attachLayoutRes() {
        // Same layout that initViews also sets directly with setContentView.
        return R.layout.bs_activity_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
