/*
 * Holds Bluetooth devices found by a scan for a ListView, keeps them sorted by name, and draws
 * each row with a name, a Bluetooth logo and an identifier line. shouldSkipDevice tells whether a
 * scanned device should be left out, but addDevice does no filtering of its own. addDevice
 * re-sorts the whole list after each insert, and clearDevices empties it. getView reuses rows
 * through a holder attached as the view tag, and getItemViewType reports a separate view type for
 * devices whose type is 1.
 */
package com.cynenix.mirhythm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BleDeviceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BleDeviceBean> devices;
    private LayoutInflater inflater;
    /**
     * This field is static, so each construction of the adapter overwrites it for all instances
     * with the devices_name string from that context's resources.
     */
    private static String deviceName;
    private static String fibreName = "FibreT";


    public BleDeviceAdapter(Context context) {
        this.context = context;
        devices = new ArrayList<>();
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        deviceName = context.getResources().getString(R.string.devices_name);
    }

    /**
     * Neither this method nor clearDevices calls notifyDataSetChanged, so the ListView redraws
     * only when the caller notifies it.
     */
    public void addDevice(BleDeviceBean device) {
        this.devices.add(device);
        sortDevices();
    }

    /**
     * Returns true for a null device, a null name, or a name that contains neither deviceName nor
     * "FibreT". A matching name is skipped only when an equal device is already in the list, as
     * judged by List.contains and so by the bean's equals. Example: once one device named with
     * "FibreT" has been added, a later equal sighting of it is skipped.
     */
    public boolean shouldSkipDevice(BleDeviceBean device) {
        if (device == null) {
            return true;
        }

        String name = device.getName();
        if (name == null) {
            return true;
        }

        if (name.contains(deviceName) || name.contains(fibreName)) {
            return devices.contains(device);
        } else {
            return true;
        }
    }

    private void sortDevices() {
        // Sorts in place by the natural String order of the names, which is case-sensitive, so
        // "Zeta" sorts before "alpha".
        Collections.sort(devices, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareDevices((BleDeviceBean) o1, (BleDeviceBean) o2);
            }

            public int compareDevices(BleDeviceBean d1, BleDeviceBean d2) {
                String n1 = d1 == null ? null : d1.getName();
                String n2 = d2 == null ? null : d2.getName();

                if (n1 != null && n2 != null) {
                    return n1.compareTo(n2);
                }

                // A missing device or name sorts after named devices; two missing ones are equal.
                if (n1 == null && n2 == null) {
                    return 0;
                }
                return n1 == null ? 1 : -1;
            }
        });
    }

    public BleDeviceBean getDevice(int position) {
        return devices.get(position);
    }

    public void clearDevices() {
        devices.clear();
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps a separate pool of recycled views for each type, so this count must stay
        // greater than the highest value getItemViewType returns.
        return 2;
    }

    /** ListView takes types 0 and 1: a monitor (type 1) or any other scanned device. */
    @Override
    public int getItemViewType(int position) {
        return devices.get(position).getType() == 1 ? 1 : 0;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BleDeviceViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so findViewById runs only once for
        // each inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_device, null);
            viewHolder = new BleDeviceViewHolder();
            viewHolder.flagView = (TextView) view.findViewById(R.id.device_flag);
            viewHolder.nameView = (TextView) view.findViewById(R.id.device_name);
            viewHolder.logoView = (ImageView) view.findViewById(R.id.device_logo);
            viewHolder.stateView = (TextView) view.findViewById(R.id.device_state);
            viewHolder.batteryView =
                    (TextView) view.findViewById(R.id.item_device_battary_num);
            view.setTag(viewHolder);
        } else {
            viewHolder = (BleDeviceViewHolder) view.getTag();
        }

        BleDeviceBean device = getDevice(i);
        final String deviceName = device.getName();
        // The name and logo are set in both branches because a recycled row may still show the
        // previous device's values.
        if (!StringUtils2.isBlank(deviceName)) {
            viewHolder.nameView.setText(deviceName);
            viewHolder.logoView.setVisibility(View.VISIBLE);
            viewHolder.logoView.setImageDrawable(context.getResources().
                    getDrawable(R.mipmap.bluetooth));
        } else {
            viewHolder.nameView.setText(R.string.unknown_device);
            viewHolder.logoView.setVisibility(View.GONE);
        }
        // The identifier line is a label chosen by isBleMac followed by the serial number: the
        // device_ble_mac string or the device_serial_no string, then the value of getSerialNum.
        StringBuilder sb = new StringBuilder();
        if(device.isBleMac()){
            sb.append(context.getString(R.string.device_ble_mac));
        }else {
            sb.append(context.getString(R.string.device_serial_no));
        }
        sb.append(device.getSerialNum());
        viewHolder.flagView.setText(sb.toString());

        return view;
    }

    static class BleDeviceViewHolder {
        TextView nameView, flagView, stateView, batteryView;
        ImageView logoView;
    }
}
