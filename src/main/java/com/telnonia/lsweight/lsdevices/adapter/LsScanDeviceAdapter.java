/*
 * Lists devices found by a Bluetooth scan, showing each one's name and an icon that getDeviceIcon
 * picks from its device type string.
 */
package com.telnonia.lsweight.lsdevices.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.calrovia.ble.bean.LsDeviceInfo;

public class LsScanDeviceAdapter extends BaseQuickAdapter<LsDeviceInfo, BaseViewHolder> {

    public LsScanDeviceAdapter() {
        super(R.layout.ls_layout_scan_device_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsDeviceInfo item) {
        helper.setImageResource(R.id.iv_img, getDeviceIcon(item.getDeviceType()));
        helper.setText(R.id.tv_name, item.getDeviceName());
    }

    /**
     * Compares the type against fixed codes with the literal on the left, so a null type falls
     * through without error. For example, 01 gets the weight-scale icon and 02 the at-scale icon.
     * Any unmatched code keeps the platform help icon.
     */
    private int getDeviceIcon(String deviceType) {
        int resId = android.R.drawable.ic_menu_help;
        if ("02".equals(deviceType)) {
            resId = R.drawable.ls_ic_device_at_scale;
        } else if ("04".equals(deviceType)) {
            resId = R.drawable.ls_ic_device_pedometer;
        } else if ("03".equals(deviceType)) {
            resId = R.drawable.ls_ic_device_height;
        } else if ("08".equals(deviceType)) {
            resId = R.drawable.ic_device_blood_pressure;
        } else if ("09".equals(deviceType)) {
            resId = R.drawable.ls_ic_device_kitchen_scale;
        } else if ("01".equals(deviceType)) {
            resId = R.drawable.ls_ic_device_weight_scale;
        }
        return resId;
    }
}
