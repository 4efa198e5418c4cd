/*
 * Recycler adapter that shows one text row per scanned BleDevice.
 */
package com.telnonia.baselib.activity.ble;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.utils.fastble.data.BleDevice;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.List;

public class BleScanAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    public BleScanAdapter(List<BleDevice> data) {
        super(R.layout.bs_layout_item_ble_scan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        BluetoothDevice device = item.getDevice();
        String address = device.getAddress();
        String name = address;
        if (!TextUtils.isEmpty(device.getName())) {
            name = device.getName() + "(" +device.getAddress()+ ")";
        }
        helper.setText(R.id.tv_name, name);
    }
}
