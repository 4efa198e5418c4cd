/*
 * Scans a code from the live camera or from a gallery image and returns the decoded text to the
 * caller as a RESULT_OK intent under resultTypeKey and resultValueKey. initViews builds the zxing
 * CaptureHelper around the bound surface, viewfinder and flash views and configures it, and the
 * activity forwards onResume, onPause, onDestroy and touch events to it. onResultCallback finishes
 * with a live result. The header's right icon opens a dialog whose single entry launches an image
 * picker under request code 17, and onActivityResult decodes the picked file on a new thread and
 * returns the same kind of result.
 */
package com.telnonia.baselib.activity.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.FileUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.dialog.BottomListDialog;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanActivity extends BaseActivity implements OnCaptureCallback {
    private BottomListDialog listDialog;
    @BindView(R.id.lib_rl_header_with_bar)
    LinearLayout mLlTitle;
    @BindView(R.id.lib_tv_header_title)
    TextView mTvTitle;

    @BindView(R.id.tv_scan_flash)
    TextView mFlashTv;

    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView mViewfinderView;

    /**
     * Bundle keys shared with callers; resultType is a static int put into every result bundle
     * from both the live and the gallery path.
     */
    public static String resultTypeKey = "result_type";
    public static String resultValueKey = "result_value";
    public static int resultType;

    private CaptureHelper captureHelper;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.bs_activity_scan;
    }
    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /**
     * Must run before onResume and onPause, which call captureHelper without a null check.
     */
    public void initCapture() {
        captureHelper = new CaptureHelper(this,mSurfaceView, mViewfinderView,mFlashTv);
        captureHelper.setOnCaptureCallback(this);
        captureHelper.onCreate();
    }

    @Override
    protected void initViews()  {
        initCapture();
        //设置状态栏高度
        mLlTitle.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity);
                mLlTitle.setPadding(0,statusBarHeight,0,0);
            }
        });
        // Only when the caller sets scanWeightDevice to true is the viewfinder label replaced with
        // a device-specific prompt.
        if (getIntent().getBooleanExtra("scanWeightDevice",false)){
            mViewfinderView.setLabelText("请扫描S7体脂秤背后二维码");
        }
        mTvTitle.setText(getResources().getString(R.string.bs_title_camera_scan));
        setStatusColor(false);
        // No beep, vibration on a hit, vertical codes allowed, and the front light switched
        // automatically using the two lux thresholds below.
        getCaptureHelper().playBeep(false)
                .vibrate(true)
                .supportVerticalCode(true)
                .frontLightMode(FrontLightMode.AUTO)
                //设置自动光照识别阈值
                .tooDarkLux(45f)
                .brightEnoughLux(100f)
                //设置是否开启连扫
                .continuousScan(false)
                //支持反色二维码识别
                .supportLuminanceInvert(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 17 is the gallery pick started from the dialog; the Uri is turned into a file
        // path so CodeUtils can decode the file.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            String path = FileUtils.getPathFromUri(this, data.getData());
            AppLogger.withTag(TAG).warn("picture path = " + path);
            // The extension check is case-sensitive over the listed spellings, so photo.jpg and
            // photo.JPG pass but photo.Jpg or photo.webp show a format toast.
            if (!path.endsWith("png")
                    && !path.endsWith("jpeg")
                    && !path.endsWith("jpg")
                    && !path.endsWith("PNG")
                    && !path.endsWith("JPEG")
                    && !path.endsWith("JPG")) {
                ToastUtils.showCustomToast("图片格式不正确");
            } else if (null != data) {
                // Decoding runs on a new thread and the outcome is handled on the UI thread, where
                // an empty result shows a failure toast and a non-empty one finishes with
                // RESULT_OK.
                runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        final String result = CodeUtils.parseCode(path);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(result)) {
                                    ToastUtils.showCustomToast("解析二维码失败");
                                } else {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(resultTypeKey, resultType);
                                    bundle.putString(resultValueKey, result);
                                    intent.putExtras(bundle);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                                AppLogger.warn("result:" + result);
                            }
                        });
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void initData() {

    }

    @OnClick({R.id.lib_tv_back,R.id.lib_iv_right_img,R.id.tv_scan_flash})
    public void onClick(View view){
        // Back calls onBack; the right header icon builds the picker dialog on first use, reuses
        // it afterwards and shows it only if it is not already visible.
        int id = view.getId();
        if (id == R.id.lib_tv_back) {
            onBack();
        } else if (id == R.id.lib_iv_right_img) {
            if (listDialog == null) {
                List<String> list = new ArrayList<>();
                list.add("从手机相册选取");
                listDialog = new BottomListDialog(mActivity, list)
                        .setOnListSelectListener(new BottomListDialog.ListSelectListener(){
                            @Override
                            public void onListSelect(int index) {
                                // Index 0 is the only entry; its result arrives in
                                // onActivityResult with request code 17.
                                if (index == 0){
                                    // 从相册选择
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(intent, 17);
                                }
                            }
                        });
            }
            if (!listDialog.isShowing()) {
                listDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null-checked here, unlike onPause and onResume.
        if (captureHelper != null) {
            captureHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    public boolean onResultCallback(String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(resultTypeKey, resultType);
        bundle.putString(resultValueKey, result);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHelper.onResume();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the helper first, then to normal handling, whose return value is passed
        // on.
        captureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    /**
     * Starts a new thread for each call.
     */
    private void runInBackground(final Runnable runnable) {
        new Thread(runnable).start();
    }
}
