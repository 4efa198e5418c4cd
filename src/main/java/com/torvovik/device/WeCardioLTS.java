/*
 * Drives one recording device over BLE. It turns on notifications for one characteristic, writes
 * commands to another, and passes each notification to a WeCardioLTSConverter along with a mode.
 * The mode field links the two: a successful start-command write sets it to live, and
 * getDataPartTwo sets it to part two. The offline path passes the offline mode directly and never
 * reads the field. Live packets also move a progress fraction reported to the caller. The battery
 * level is read from a separate characteristic, and the device state crosses Parcel round trips
 * together with its converter.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.ble.callback.BatteryCallback;
import com.torvovik.ble.callback.TorvovikBleDataCallback;
import com.torvovik.ble.callback.TorvovikBleWriteCallback;
import com.torvovik.blecore.BleManager;
import com.torvovik.blecore.R;
import com.torvovik.blecore.callback.BleNotifyCallback;
import com.torvovik.blecore.callback.BleReadCallback;
import com.torvovik.blecore.callback.BleWriteCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.blecore.exception.OtherException;
import com.torvovik.util.ByteUtils;
import com.torvovik.util.UuidUtils;

class WeCardioLTS extends SimpleTorvovikDevice {

    private final int passageCount = 3;
    private final int adUnit = 9333;
    private final int notifyServiceKey = 0xFFD1;
    private final int notifyCharKey = 0xFFD2;
    private final int writeServiceKey = 0xFFF0;
    private final int writeCharKey = 0xFFF1;
    private final int altNotifyServiceKey = 0xFFD1;
    private final int altNotifyCharKey = 0xFFD2;
    private final int batteryServiceKey = 0x180F;
    private final int batteryCharKey = 0x2A19;

    private final byte[] startCommand = {};
    private final byte[] partTwoCommand = {};
    private final byte[] stopCommand = {};
    private final byte[] offlineCommand = {};

    private final int channelCount = 6;
    static final int sampling = 320;

    static final int modeLive = 1;
    static final int modePartTwo = 2;
    static final int modeOffline = 3;

    /**
     * Starts at 0, which matches none of the mode constants. Notifications that arrive before the
     * start write succeeds still reach the converter, but neither of its stages handles them.
     */
    private int mode;

    /**
     * Live-mode fraction that grows by 0.01875 per notification. It first exceeds 1.0 on the 54th
     * packet, since 53 × 0.01875 = 0.99375.
     */
    private float progress;

    WeCardioLTS() {
        converter = new WeCardioLTSConverter();
    }

    @Override
    public void getData(final DataProvider provider, final BleDevice device, final TorvovikBleDataCallback callback, final boolean resume) {
        // The start command is written only from onNotifySuccess. If enabling notifications fails,
        // the call ends with onDataFailure and no command is sent.
        BleManager.getInstance().notify(device, UuidUtils.fromShort(notifyServiceKey).toString(), UuidUtils.fromShort(notifyCharKey).toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                // When resume is true the earlier progress is kept, so a resumed session counts on
                // from where it stopped instead of from 0.
                if (!resume) progress = 0;
                sendStartCommand(device, callback);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onDataFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // The mode is read on every notification. Switching it in getDataPartTwo therefore
                // sends later packets to the converter's stage-two handling without subscribing
                // again.
                converter.convert(provider, data, mode, keepData);
                callback.onDataChanged(data);
                if (mode == modeLive) {
                    progress += 0.01875f;
                    callback.onDataProgress(progress);
                }
            }
        });
    }

    @Override
    public void getDataPartTwo(BleDevice device) {
        // Set before the write is issued, so notifications that arrive while the write is in
        // flight are already treated as part two.
        mode = modePartTwo;
        BleManager.getInstance().write(device, UuidUtils.fromShort(writeServiceKey).toString(), UuidUtils.fromShort(writeCharKey).toString(), ByteUtils.pad(20, partTwoCommand), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    @Override
    public void getOfflineNumber(final DataProvider provider, final BleDevice device, final TorvovikBleDataCallback callback) {
        // Uses the same notify characteristic as getData. Its notifications are always converted
        // in offline mode, whatever the mode field holds. The stop command goes out once
        // notifications are on, and that write's success is what reports onDataSuccess.
        BleManager.getInstance().notify(device, UuidUtils.fromShort(notifyServiceKey).toString(), UuidUtils.fromShort(notifyCharKey).toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                sendStopCommand(device, callback);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onDataFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                converter.convert(provider, data, modeOffline, keepData);
                callback.onDataChanged(data);
            }
        });
    }

    @Override
    public void getOfflineData(BleDevice device, final TorvovikBleWriteCallback callback) {
        // Subscribes to nothing itself. The data it requests is handled only by a notify callback
        // registered earlier, such as the one set in getOfflineNumber.
        BleManager.getInstance().write(device, UuidUtils.fromShort(writeServiceKey).toString(), UuidUtils.fromShort(writeCharKey).toString(), ByteUtils.pad(20, offlineCommand), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                callback.onWriteSuccess(current, total, justWrite);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                callback.onWriteFailure(exception);
            }
        });
    }

    @Override
    public void getBattery(BleDevice device, final BatteryCallback callback) {
        BleManager.getInstance().read(device, UuidUtils.fromShort(batteryServiceKey).toString(), UuidUtils.fromShort(batteryCharKey).toString(), new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                // A null or empty read is reported as an OtherException instead of a level.
                if (data == null || data.length < 1) {
                    callback.onError(new OtherException("get battery error"));
                } else {
                    // Masking turns the signed byte into 0–255, so a raw byte of -1 reports 255.
                    int battery = data[0] & 0xFF;
                    callback.onSuccess(battery);
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                callback.onError(exception);
            }
        });
    }

    /**
     * Completion of the write, not a reply from the device, is what signals success to the caller.
     */
    private void sendStopCommand(BleDevice device, final TorvovikBleDataCallback callback) {
        BleManager.getInstance().write(device, UuidUtils.fromShort(writeServiceKey).toString(), UuidUtils.fromShort(writeCharKey).toString(), ByteUtils.pad(20, stopCommand), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                callback.onDataSuccess();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                callback.onDataFailure(exception);
            }
        });
    }

    private void sendStartCommand(BleDevice device, final TorvovikBleDataCallback callback) {
        BleManager.getInstance().write(device, UuidUtils.fromShort(writeServiceKey).toString(), UuidUtils.fromShort(writeCharKey).toString(), ByteUtils.pad(20, startCommand), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // Live mode begins only after the start command is written; until then the mode
                // keeps its previous value.
                mode = modeLive;
                callback.onDataSuccess();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                callback.onDataFailure(exception);
            }
        });
    }

    @Override
    public int getDeviceIcon() {
        return R.drawable.ic_device_wecardio_3g;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getPassageNumbers() {
        return passageCount;
    }

    @Override
    public int getADUnit() {
        return adUnit;
    }

    @Override
    public int getSampling() {
        return sampling;
    }

    @Override
    public boolean isReverse() {
        return false;
    }

    @Override
    public boolean hasDataPartTwo() {
        // Tells callers that this device needs the second acquisition stage, started through
        // getDataPartTwo.
        return true;
    }

    /**
     * Reads fields in the order writeToParcel writes them: mode, progress, converter, keepData.
     * Changing one side without the other breaks the restored object.
     */
    protected WeCardioLTS(Parcel in) {
        mode = in.readInt();
        progress = in.readFloat();
        // The converter is restored as its own Parcelable, so its stage flags and counters survive
        // along with the device.
        converter = (IConverter) in.readParcelable(IConverter.class.getClassLoader());
        keepData = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeFloat(progress);
        dest.writeParcelable(converter, flags);
        dest.writeByte((byte) (keepData ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WeCardioLTS> CREATOR = new Parcelable.Creator<WeCardioLTS>() {
        @Override
        public WeCardioLTS createFromParcel(Parcel in) {
            return new WeCardioLTS(in);
        }

        @Override
        public WeCardioLTS[] newArray(int size) {
            return new WeCardioLTS[size];
        }
    };

}
