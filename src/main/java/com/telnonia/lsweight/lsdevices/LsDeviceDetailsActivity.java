/*
 * Device detail screen. It decodes a device from the "data" extra, shows its name, image and
 * serial, and shows the two Wi-Fi rows only for Wi-Fi devices. Row clicks open WifiConnectActivity
 * with the device id, the Wi-Fi guide, or LsDeviceCodeActivity with the device re-encoded as JSON.
 * Delete asks for confirmation first, then unbinds by device id for Wi-Fi devices or calls
 * deleteDevice without an id, and closes the screen on success.
 */
package com.telnonia.lsweight.lsdevices;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;

public class LsDeviceDetailsActivity extends BaseActivity {

    @BindView(R2.id.iv_arrow)
    AppCompatImageView mIvArrow;
    @BindView(R2.id.iv_img)
    JingjueImageView mTvImg;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R2.id.ll_parent1)
    LinearLayout mLlParent1;
    @BindView(R2.id.ll_parent2)
    LinearLayout mLlParent2;
    @BindView(R2.id.tv_value)
    TextView mTvValue;

    /**
     * Set once in initViews and read by every click handler, so clicks rely on initViews having
     * run.
     */
    private LsBindDeviceEntity.DataBean.DeviceBean device;

    @OnClick({R2.id.ll_parent, R2.id.ll_parent1, R2.id.ll_parent2, R2.id.tv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_parent) {
            Intent intent = new Intent(this, WifiConnectActivity.class);
            intent.putExtra("DeviceId", device.getDeviceId());
            startActivity(intent);
        } else if (id == R.id.ll_parent1) {
            startActivity(new Intent(this, LsWifiGuideActivity.class));
        } else if (id == R.id.ll_parent2) {
            // The code row shows whenever the serial is non-empty, but a tap on it opens the QR
            // screen only for Wi-Fi devices.
            if (device.isWifi()) {
                startActivity(new Intent(this, LsDeviceCodeActivity.class).putExtra("data", JsonUtils2.toJson(device)));
            }
        } else if (id == R.id.tv_delete) {
            // delete runs only from the positive button, and the negative button just closes the
            // dialog.
            new AlertDialog(mActivity).setTitle("确认删除该设备吗？").setNegativeText("取消").setPositiveText("确定").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete();
                }
            }).show();
        }
    }

    private void delete() {
        // Wi-Fi devices are unbound by their device id. Other devices go through deleteDevice,
        // which takes no id. Either success shows a toast and finishes this screen, while errors
        // leave it open.
        if (device.isWifi()) {
            WeightApiClient.getInstance().unBindDevice(device.getDeviceId(), this, new BaseSubscriber<LibBaseEntity>(mActivity) {
                @Override
                protected void onSuccess(LibBaseEntity rs) {
                    ToastUtils.showCustomToast("刪除成功");
                    finish();
                }

                @Override
                protected void onStatusError(HttpStatus status) {

                }
            });
        } else {
            WeightApiClient.getInstance().deleteDevice(this, new BaseSubscriber<LibBaseEntity>(mActivity) {
                @Override
                protected void onSuccess(LibBaseEntity rs) {
                    ToastUtils.showCustomToast("刪除成功");
                    finish();
                }

                @Override
                protected void onStatusError(HttpStatus status) {

                }
            });
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_device_dtails;
    }

    @Override
    protected void initViews() {

        device = JsonUtils2.fromJson(getIntent().getStringExtra("data"), LsBindDeviceEntity.DataBean.DeviceBean.class);
        // The title and the name label both fall back to deviceName when name is empty.
        mTitleView.getTextView().setText(TextUtils.isEmpty(device.getName()) ? device.getDeviceName() : device.getName());
        mTvImg.setImageURL(device.getImgUrl());
        mTvName.setText(TextUtils.isEmpty(device.getName()) ? device.getDeviceName() : device.getName());
        mLlParent.setVisibility(device.isWifi() ? View.VISIBLE : View.GONE);
        mLlParent1.setVisibility(device.isWifi() ? View.VISIBLE : View.GONE);
        // The serial row is hidden when there is no serial, and its text is set only when one
        // exists.
        mLlParent2.setVisibility(TextUtils.isEmpty(device.getSn()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(device.getSn()))
            mTvValue.setText(device.getSn());
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


}
