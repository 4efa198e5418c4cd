/*
 * Streams a device's notifications into a DataProvider. getData subscribes through BleManager on
 * the characteristics built from the two short UUIDs. For each notified packet, the converter
 * decodes it into passage 1, the raw bytes go to the data callback, and a progress report follows.
 * progress is the only mutable state, and it travels through the Parcel along with the converter
 * and keepData.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.ble.callback.TorvovikBleDataCallback;
import com.torvovik.blecore.BleManager;
import com.torvovik.blecore.R;
import com.torvovik.blecore.callback.BleNotifyCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.util.UuidUtils;

/**
 * Single-passage device with sampling 200 and AD unit 840. Data arrives only through notifications
 * and is decoded by WeCardioSTDFConverter.
 */
class SimpleBLE extends SimpleTorvovikDevice {
    private final int samplingRate = 200;

    private final int adUnit = 840;

    private final int passageNumber = 1;

    private final int notifyUuid = 65457;

    private final int writeUuid = 65458;

    private final int defaultPassage = 1;

    private final int maxRetries = 10;

    private float progress;

    SimpleBLE() {
        // Builds a fresh converter; the Parcel constructor instead restores the one written by
        // writeToParcel.
        converter = new WeCardioSTDFConverter();
    }

    @Override
    public int getDeviceIcon() {
        return R.drawable.ic_device_wecardio_un;
    }

    @Override
    public void getData(DataProvider provider, BleDevice bleDevice, TorvovikBleDataCallback bleDataCallback, boolean resumable) {
        BleManager.getInstance().notify(
                bleDevice, UuidUtils.fromShort(notifyUuid).toString(), UuidUtils.fromShort(writeUuid).toString(), new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // A resumable call keeps the progress already reached, so a restarted
                        // stream carries on counting. The reset happens only after the
                        // subscription succeeds.
                        if (!resumable) {
                            progress = 0;
                        }
                        bleDataCallback.onDataSuccess();
                    }

                    @Override
                    public void onNotifyFailure(BleException bleException) {
                        bleDataCallback.onDataFailure(bleException);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Conversion runs before the callback sees the packet, so whatever the
                        // converter adds to the provider is already in place when onDataChanged
                        // runs.
                        converter.convert(provider, data, defaultPassage, keepData);
                        bleDataCallback.onDataChanged(data);
                        // Progress grows by 0.05 per packet with no bound here: 20 packets reach
                        // 1.0 and a 21st reports 1.05.
                        progress += 0.05F;
                        bleDataCallback.onDataProgress(progress);
                    }
                }
        );
    }

    @Override
    public int getPassageNumbers() {
        return passageNumber;
    }

    @Override
    public int getSampling() {
        return samplingRate;
    }

    @Override
    public int getADUnit() {
        return adUnit;
    }

    public static final Parcelable.Creator<SimpleBLE> CREATOR = new Parcelable.Creator<SimpleBLE>() {
        @Override
        public SimpleBLE createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public SimpleBLE[] newArray(int size) {
            return createArray(size);
        }

        public SimpleBLE parseFromParcel(Parcel in) {
            return new SimpleBLE(in);
        }

        public SimpleBLE[] createArray(int size) {
            return new SimpleBLE[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them: a float, then a parcelable, then a
     * byte where any nonzero value means true.
     */
    protected SimpleBLE(Parcel in) {
        progress = in.readFloat();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        keepData = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(progress);
        dest.writeParcelable(converter, flags);
        dest.writeByte(keepData ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getName() {
        return "SimpleBLE";
    }
}
