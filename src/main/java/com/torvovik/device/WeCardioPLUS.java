/*
 * Drives a second device model with the same live and part-two flow as WeCardioLTS. It uses a
 * different notify service and characteristic and half that device's sampling rate, 160 against
 * 320. Notifications go to a WeCardioLTSConverter with the current mode field, which a successful
 * start write sets to live and getDataPartTwo sets to part two. Live packets move a progress
 * fraction forward. Mode, progress, converter and keepData cross Parcel round trips.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.ble.callback.TorvovikBleDataCallback;
import com.torvovik.blecore.BleManager;
import com.torvovik.blecore.R;
import com.torvovik.blecore.callback.BleNotifyCallback;
import com.torvovik.blecore.callback.BleWriteCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.util.ByteUtils;
import com.torvovik.util.UuidUtils;

class WeCardioPLUS extends SimpleTorvovikDevice {

    protected final int channelCount = 6;
    private final int sampling = 160;
    private final int passageCount = 3;
    private final int adUnit = 9333;
    private final int notifyServiceKey = 0xffb1;
    private final int notifyCharKey = 0xffb2;
    private final int writeServiceKey = 0xFFF0;
    private final int writeCharKey = 0xFFF1;

    private final byte[] startCommand = {};
    private final byte[] partTwoCommand = {};
    private final int fixedPassages = 3;

    /**
     * These must equal WeCardioLTS.modeLive and modePartTwo, because the shared converter compares
     * the mode it receives against those constants.
     */
    static final int modeLive = 1;
    static final int modePartTwo = 2;

    /**
     * Starts at 0, which matches neither mode constant. Packets that arrive before the start write
     * succeeds are therefore handled by neither converter stage.
     */
    private int mode;
    private float progress;

    WeCardioPLUS() {
        // Reuses the LTS converter, so packet layout, key pairing and record building are the same
        // as for that device.
        converter = new WeCardioLTSConverter();
    }

    @Override
    public void getData(final DataProvider provider, final BleDevice device, final TorvovikBleDataCallback callback, final boolean resume) {
        BleManager.getInstance().notify(device, UuidUtils.fromShort(notifyServiceKey).toString(), UuidUtils.fromShort(notifyCharKey).toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                // When resume is true the earlier progress is kept instead of restarting at 0.
                if (!resume) progress = 0;
                sendStartCommand(device, callback);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onDataFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // The mode is read per packet, so the switch made in getDataPartTwo takes effect
                // on the very next notification.
                converter.convert(provider, data, mode, keepData);
                callback.onDataChanged(data);
                if (mode == modeLive) {
                    // Same step as the LTS device: 53 packets give 0.99375, and the 54th passes
                    // 1.0.
                    progress += 0.01875f;
                    callback.onDataProgress(progress);
                }
            }
        });
    }

    @Override
    public void getDataPartTwo(BleDevice device) {
        // Set before the write is issued, so packets that arrive during the write are already
        // treated as part two.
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

    private void sendStartCommand(BleDevice device, final TorvovikBleDataCallback callback) {
        BleManager.getInstance().write(device, UuidUtils.fromShort(writeServiceKey).toString(), UuidUtils.fromShort(writeCharKey).toString(), ByteUtils.pad(20, startCommand), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // Live mode begins only once the start command has been written successfully.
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
        return "WeCardio PLUS";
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
        return true;
    }

    /**
     * Reads fields in the order writeToParcel writes them: mode, progress, converter, keepData.
     */
    protected WeCardioPLUS(Parcel in) {
        mode = in.readInt();
        progress = in.readFloat();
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

    public static final Parcelable.Creator<WeCardioPLUS> CREATOR = new Parcelable.Creator<WeCardioPLUS>() {
        @Override
        public WeCardioPLUS createFromParcel(Parcel in) {
            return new WeCardioPLUS(in);
        }

        @Override
        public WeCardioPLUS[] newArray(int size) {
            return new WeCardioPLUS[size];
        }
    };
}
