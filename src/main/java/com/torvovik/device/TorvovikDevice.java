/*
 * Wraps a scanned BLE device together with a model object chosen once from its advertised name.
 * Connecting, data transfer, record export and signal parameters are all forwarded to that model.
 * Per-device data and listeners live in a DataProvider, which a registry looks up on every use
 * using this object as the key. Equality and hash go by MAC, so separate instances for one address
 * reach the same provider. close() releases that provider in the registry and the device in
 * BleManager.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.ble.callback.TorvovikBleDataCallback;
import com.torvovik.ble.callback.TorvovikBleGattCallback;
import com.torvovik.blecore.BleManager;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.device.callback.DataPartTwoListener;
import com.torvovik.device.callback.OnAddPointListener;

/**
 * The ECG SDK's device as the host sees it: a scanned device with the model its name tells (TTM, LTS, PLUS,
 * else the single-lead STD patch), and the data the model gathered for it. Two instances of one device are
 * equal, so they share one {@link DataProvider}.
 */
public class TorvovikDevice implements Parcelable {
    private final BleDevice bleDevice;
    private final ITorvovikDevice model;

    private TorvovikDevice(BleDevice bleDevice, ITorvovikDevice model) {
        this.bleDevice = bleDevice;
        this.model = model;
    }

    /**
     * The name is upper-cased and tested in the order TTM, LTS, PLUS, so a name holding both "LTS"
     * and "PLUS" gets the LTS model. A null or unmatched name falls back to SimpleBLE. Example:
     * "ecg-plus-01" becomes "ECG-PLUS-01" and picks WeCardioPLUS.
     */
    public static TorvovikDevice create(BleDevice bleDevice) {
        // Locale.ROOT keeps upper-casing the same on every device locale; a Turkish locale would
        // otherwise map "i" to a dotted capital and could break the contains tests.
        String name = bleDevice.getName() == null ? "" : bleDevice.getName().toUpperCase(java.util.Locale.ROOT);
        ITorvovikDevice model;
        if (name.contains("TTM")) {
            model = new WeCardioTTM();
        } else if (name.contains("LTS")) {
            model = new WeCardioLTS();
        } else if (name.contains("PLUS")) {
            model = new WeCardioPLUS();
        } else {
            model = new SimpleBLE();
        }
        return new TorvovikDevice(bleDevice, model);
    }

    /**
     * Not cached. Each call asks the registry, which relies on equals and hashCode, so any
     * instance with this MAC reaches the same provider.
     */
    private DataProvider provider() {
        return DeviceProviderRegistry.getInstance().getProvider(this);
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void connect(TorvovikBleGattCallback callback) {
        model.connect(bleDevice, callback);
    }

    public void getData(TorvovikBleDataCallback callback) {
        model.getData(provider(), bleDevice, callback);
    }

    public boolean hasDataPartTwo() {
        return model.hasDataPartTwo();
    }

    public void getDataPartTwo() {
        model.getDataPartTwo(bleDevice);
    }

    public void setOnAddPointListener(OnAddPointListener listener) {
        provider().setPointListener(listener);
    }

    public void setDataPartTwoListener(DataPartTwoListener listener) {
        provider().setDataPartTwoListener(listener);
    }

    public byte[] getRecordData() {
        return model.getRecordData(provider());
    }

    public void disConnect() {
        model.disConnect(bleDevice);
    }

    /** Forgets the device's data and listeners and releases its connection. */
    public void close() {
        DeviceProviderRegistry.getInstance().release(this);
        BleManager.getInstance().releaseDevice(bleDevice);
    }

    public String getName() {
        return bleDevice.getName();
    }

    /**
     * Prefers the model's fixed name and falls back to the advertised name when the model's is
     * empty.
     */
    public String getDeviceName() {
        return model.getName().isEmpty() ? bleDevice.getName() : model.getName();
    }

    public String getMac() {
        return bleDevice.getMac();
    }

    public int getSampling() {
        return model.getSampling();
    }

    public int getADUnit() {
        return model.getADUnit();
    }

    public int getPassageNumbers() {
        return model.getPassageNumbers();
    }

    public boolean isReverse() {
        return model.isReverse();
    }

    public int getDeviceIcon() {
        return model.getDeviceIcon();
    }

    /**
     * Identity is the MAC only; the model and scan data play no part. String.valueOf turns a null
     * MAC into the text "null", which keeps hashCode from throwing.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TorvovikDevice && String.valueOf(getMac()).equals(((TorvovikDevice) o).getMac());
    }

    @Override
    public int hashCode() {
        return String.valueOf(getMac()).hashCode();
    }

    /**
     * Reads in writeToParcel's order. The model is stored with writeParcelable, so every model
     * class has to be Parcelable.
     */
    protected TorvovikDevice(Parcel in) {
        bleDevice = in.readParcelable(BleDevice.class.getClassLoader());
        model = in.readParcelable(TorvovikDevice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bleDevice, flags);
        dest.writeParcelable(model, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TorvovikDevice> CREATOR = new Creator<TorvovikDevice>() {
        @Override
        public TorvovikDevice createFromParcel(Parcel in) {
            return new TorvovikDevice(in);
        }

        @Override
        public TorvovikDevice[] newArray(int size) {
            return new TorvovikDevice[size];
        }
    };
}
