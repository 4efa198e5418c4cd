/*
 * Shows one device's image, name, serial and a QR code, with a button that saves the QR code to
 * the gallery. initViews decodes the device from the JSON "data" extra and fills the views. It
 * then posts QR generation to the QR image view so that the view's measured width and height size
 * the bitmap. Until that runs, qrBitmap is null and the save button does nothing.
 */
package com.telnonia.lsweight.lsdevices;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.ImageUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;

public class LsDeviceCodeActivity extends BaseActivity {

    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_sn_code)
    TextView mTvSn;

    /**
     * Decoded from the same JSON that LsDeviceDetailsActivity puts in the "data" extra.
     */
    private LsBindDeviceEntity.DataBean.DeviceBean device;
    /**
     * Created once and kept so that the save button can write the same bitmap that is on screen.
     */
    private Bitmap qrBitmap;

    @OnClick(R2.id.tv_save)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            // A save tapped before the posted task has run is ignored.
            if (qrBitmap != null) {
                ImageUtils.saveBitmapToGallery(this, qrBitmap);
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_device_code;
    }

    @Override
    protected void initViews() {
        device = JsonUtils2.fromJson(getIntent().getStringExtra("data"), LsBindDeviceEntity.DataBean.DeviceBean.class);
        mIvImg.setImageURL(device.getImgUrl());
        mTvName.setText(device.getName());
        mTvSn.setText(device.getSn());
        // the QR code is generated once the view has been measured
        mIvQrCode.post(new Runnable() {
            @Override
            public void run() {
                // The null check makes generation happen only once.
                if (qrBitmap == null) {
                    // Builds the bitmap from the device's qrcode value at the view's measured size
                    // and passes the decoded logo drawable as the last argument.
                    qrBitmap = ImageUtils.createQrCode(device.getQrcode(), mIvQrCode.getWidth(), mIvQrCode.getHeight(), BitmapFactory.decodeResource(getResources(), R.drawable.jingjuelogo1));
                    mIvQrCode.setImageBitmap(qrBitmap);
                }
            }
        });
    }

    @Override
    protected int getTitleResId() {
        return R.string.ls_device_code_title;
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
