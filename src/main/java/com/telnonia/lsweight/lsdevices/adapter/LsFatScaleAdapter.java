/*
 * Lists device entries and tells Wi-Fi devices apart from Bluetooth ones by isWifi. Wi-Fi rows
 * show getName, the Wi-Fi icon and a fixed Wi-Fi status. Bluetooth rows show getDeviceName, the
 * Bluetooth icon and a status text that getConnectStateText maps from the item's connect state
 * code.
 */
package com.telnonia.lsweight.lsdevices.adapter;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;

public class LsFatScaleAdapter extends BaseQuickAdapter<LsBindDeviceEntity.DataBean.DeviceBean, BaseViewHolder> {

    public LsFatScaleAdapter() {
        super(R.layout.ls_layout_fat_scale_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LsBindDeviceEntity.DataBean.DeviceBean item) {
        JingjueImageView ivImg = helper.getView(R.id.iv_img);
        ivImg.setImageURL(item.getImgUrl());
        String name = item.isWifi() ? item.getName() : item.getDeviceName();
        helper.setText(R.id.tv_name, name)
                .setImageResource(R.id.iv_type, item.isWifi() ? R.drawable.ls_ic_wifi : R.drawable.ls_ic_ble)
                .setText(R.id.tv_status, item.isWifi() ? "Wi-Fi" : getConnectStateText(item.getConnectState()));
    }

    /**
     * 连接状态
     */
    private String getConnectStateText(int bluetoothConnectState) {
        String connectStateText = "";
        // Codes map as follows: 1 connected, 2 disconnected, 3 connecting and 4 unknown error. Any
        // other code, including 0, yields an empty status, so the row shows no text.
        switch (bluetoothConnectState) {
            case 1:
                connectStateText = "已连接";
                break;
            case 2:
                connectStateText = "连接已断开";
                break;
            case 3:
                connectStateText = "正在连接";
                break;
            case 4:
                connectStateText = "未知错误";
                break;
            default:
                connectStateText = "";
                break;
        }
        return connectStateText;
    }
}
