/*
 * Shows a device's image, sends a request to the server to bind that device, and lets the user go
 * on to Wi-Fi setup or open a guide screen. The device record comes in as a serializable intent
 * extra under "LsDeviceInfo". initViews stores it in deviceInfo, and both the bind request and the
 * Wi-Fi button depend on it. When the extra is missing, no image is loaded, no bind request is
 * sent, and the Wi-Fi button does nothing.
 */
package com.telnonia.lsweight.lsdevices;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.entity.DeviceInfoEntity;

public class WifiBindActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_how)
    TextView tv_how;

    /**
     * This is null when the launching intent had no "LsDeviceInfo" extra, so onClick checks it
     * before reading the device id.
     */
    private DeviceInfoEntity.DataBean deviceInfo;

    @Override
    protected int getTitleResId() {
        return R.string.ls_find_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_wifi_bind;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        deviceInfo = (DeviceInfoEntity.DataBean) getIntent().getSerializableExtra("LsDeviceInfo");
        if (deviceInfo != null) {
            Glide.with(mActivity).load(deviceInfo.getImgUrl()).into(iv_img);
            // The bind request goes out only after the record is known, because it sends that
            // record's device id.
            bindDevice();
        }
        // setFlags replaces every paint flag with the underline flag alone, so the next line turns
        // anti-aliasing back on.
        tv_how.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_how.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void bindDevice() {
        // Only completion changes the screen: it hides this activity's loading dialog. Success and
        // status errors leave the UI as it is.
        WeightApiClient.getInstance().bindDevice(deviceInfo.getDeviceId(), this, new BaseSubscriber<DeviceInfoEntity>(mActivity, false) {
            @Override
            protected void onSuccess(DeviceInfoEntity entity) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                WifiBindActivity.this.hideLoadingDialog();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_wifi, R.id.tv_how})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_wifi:
                if (deviceInfo == null) {
                    break;
                }
                // Only the device id is passed on, under the "DeviceId" key that the next screen
                // reads.
                startActivity(new Intent(this, WifiConnectActivity.class)
                        .putExtra("DeviceId", deviceInfo.getDeviceId()));
                break;
            case R.id.tv_how:
                startActivity(new Intent(this, LsWifiGuideActivity.class));
                break;
        }
    }
}
