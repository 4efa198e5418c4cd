/*
 * Drives one ECG device model over BLE through BleClient, sending every command to the same write
 * characteristic. Connecting first writes the phone's clock to the device. Live data comes from
 * notifications on one characteristic, which are enabled before the start command is written.
 * Offline data starts with notifications on a second characteristic, then a count request, then
 * notifications on the data characteristic, and all of those packets go to the converter in
 * offline mode. The clock is read back the same way, as a command whose reply arrives as a
 * notification, and progress, the converter and keepData are saved to a Parcel in the order the
 * Parcel constructor reads them.
 */
package com.torvovik.device;

import android.bluetooth.BluetoothGatt;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.ble.callback.BatteryCallback;
import com.torvovik.ble.callback.TorvovikBleDataCallback;
import com.torvovik.ble.callback.TorvovikBleGattCallback;
import com.torvovik.ble.callback.TorvovikBleWriteCallback;
import com.torvovik.ble.callback.RtcTimeCallback;
import com.torvovik.blecore.BleClient;
import com.torvovik.blecore.R;
import com.torvovik.blecore.callback.BleNotifyCallback;
import com.torvovik.blecore.callback.BleReadCallback;
import com.torvovik.blecore.callback.BleWriteCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.blecore.exception.OtherException;
import com.torvovik.util.ByteUtil;
import com.torvovik.util.UuidUtil;

import java.util.Calendar;

class WeCardioTTM extends SimpleTorvovikDevice {

    public static final Parcelable.Creator<WeCardioTTM> CREATOR = new Parcelable.Creator<WeCardioTTM>() {
        @Override
        public WeCardioTTM createFromParcel(Parcel in) {
            return new WeCardioTTM(in);
        }

        @Override
        public WeCardioTTM[] newArray(int size) {
            return new WeCardioTTM[size];
        }
    };

    /**
     * MODE_LIVE and MODE_OFFLINE are the values 1 and 2 that the converter's convert method
     * branches on.
     */
    static final int SAMPLING_RATE = 200;
    static final int MODE_LIVE = 1;
    static final int MODE_OFFLINE = 2;
    static final int MODE_RTC = 3;
    private final int passageNumbers = 1;
    private final int adUnit = 840;

    /**
     * These are 16-bit service and characteristic UUIDs, each expanded to a full UUID string by
     * UuidUtil.fromShort where it is used; 0x180f and 0x2a19 are the standard Bluetooth Battery
     * Service and Battery Level.
     */
    private final int dataNotifyServiceUuid = 0xffb1;
    private final int dataNotifyCharUuid = 0xffb2;
    private final int writeServiceUuid = 0xfff0;
    private final int writeCharUuid = 0xfff1;
    private final int offlineNotifyServiceUuid = 0xffe0;
    private final int offlineNotifyCharUuid = 0xffe1;
    private final int batteryServiceUuid = 0x180f;
    private final int batteryCharUuid = 0x2a19;

    /**
     * Live-stream progress rises by 0.05 per packet and is reset only when getData is called with
     * resumable false.
     */
    private float progress;

    private final byte[] startDataCommand = new byte[]{};
    private final byte[] offlineNumberCommand = new byte[]{};
    private final byte[] offlineDataCommand = new byte[]{};
    private final byte[] rtcReadCommand = new byte[]{};
    /**
     * These are the leading two bytes of the 20-byte clock packet built in setRtcTime; the six
     * time bytes follow them.
     */
    private final byte[] rtcWritePrefix = new byte[]{(byte) 0x15, 0x15};
    private final int recordLength = 10;

    /**
     * Only this constructor creates a converter; the Parcel constructor restores the saved one
     * instead.
     */
    WeCardioTTM(){
        converter = new WeCardioTTMConverter();
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one side alone shifts every
     * later field.
     */
    protected WeCardioTTM(Parcel in) {
        progress = in.readFloat();
        converter = in.readParcelable(IConverter.class.getClassLoader());
        keepData = in.readByte() != 0;
    }

    @Override
    public int getADUnit() {
        return adUnit;
    }

    @Override
    public int getDeviceIcon() {
        return R.drawable.ic_device_wecardio_un;
    }

    @Override
    public int getPassageNumbers() {
        return passageNumbers;
    }

    @Override
    public int getSampling() {
        return SAMPLING_RATE;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isReverse() {
        return false;
    }

    // Syncs the device clock before finishing the connection, whether or not the write succeeds
    @Override
    void handleConnectSuccess(BleDevice device, BluetoothGatt gatt, int status, TorvovikBleGattCallback callback) {
        // Sends the phone's current time, encoded by setRtcTime.
        setRtcTime(device, System.currentTimeMillis(), new TorvovikBleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                WeCardioTTM.super.handleConnectSuccess(device, gatt, status, callback);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                WeCardioTTM.super.handleConnectSuccess(device, gatt, status, callback);
            }
        });
    }

    @Override
    public void getData(final DataProvider provider, final BleDevice device, final TorvovikBleDataCallback callback, final boolean resumable) {

        // The start command is written only from onNotifySuccess, so notifications are already on
        // when the device begins sending; if enabling fails, no command goes out.
        BleClient.getInstance().startNotify(device, UuidUtil.fromShort(dataNotifyServiceUuid).toString(), UuidUtil.fromShort(dataNotifyCharUuid).toString(), new BleNotifyCallback() {

            @Override
            public void onNotifySuccess() {
                // A resumed stream keeps counting from the previous progress, while a fresh one
                // starts at zero.
                if (!resumable) {
                    progress = 0.0f;
                }
                sendStartCommand(device, callback);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onDataFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Each packet is converted before listeners see it; keepData decides whether the
                // raw packet is also stored for a later getRecordData.
                converter.convert(provider, data, MODE_LIVE, keepData);
                callback.onDataChanged(data);
                // There is no cap, so after 20 packets progress is 1.0 and it keeps rising.
                progress = progress + 0.05f;
                callback.onDataProgress(progress);
            }
        });
    }

    /**
     * Commands pass through ByteUtil.pad with length 20, the same packet length setRtcTime builds
     * by hand; onDataSuccess is reported only once the write succeeds.
     */
    private void sendStartCommand(BleDevice device, final TorvovikBleDataCallback callback) {
        BleClient.getInstance().write(device, UuidUtil.fromShort(writeServiceUuid).toString(), UuidUtil.fromShort(writeCharUuid).toString(), ByteUtil
                .pad(20, startDataCommand), new BleWriteCallback() {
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

    @Override
    public void getOfflineNumber(final DataProvider provider, final BleDevice device, final TorvovikBleDataCallback callback) {
        // This subscription and the one opened by listenOfflineData both feed the converter in
        // offline mode, so a one-byte count packet and the record packets reach the same converter
        // state.
        BleClient.getInstance().startNotify(device, UuidUtil.fromShort(offlineNotifyServiceUuid).toString(), UuidUtil.fromShort(offlineNotifyCharUuid).toString(), new BleNotifyCallback() {

            @Override
            public void onCharacteristicChanged(byte[] data) {
                converter.convert(provider, data, MODE_OFFLINE, keepData);
                callback.onDataChanged(data);
            }

            @Override
            public void onNotifySuccess() {
                sendOfflineNumberCommand(provider, device, callback);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onDataFailure(exception);
            }
        });
    }

    private void sendOfflineNumberCommand(final DataProvider provider, BleDevice device, final TorvovikBleDataCallback callback) {
        BleClient.getInstance().write(device, UuidUtil.fromShort(writeServiceUuid).toString(), UuidUtil.fromShort(writeCharUuid).toString(), ByteUtil
                .pad(20, offlineNumberCommand), new BleWriteCallback() {
            // After the count request is accepted, the data characteristic is subscribed as well,
            // so record packets are received once getOfflineData asks for them.
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                callback.onDataSuccess();
                listenOfflineData(provider, device, callback);
            }

            @Override
            public void onWriteFailure(BleException exception) {
                callback.onDataFailure(exception);
            }
        });
    }

    /**
     * Nothing is reported when this subscription succeeds, because onDataSuccess was already sent
     * by sendOfflineNumberCommand.
     */
    private void listenOfflineData(final DataProvider provider, BleDevice device, final TorvovikBleDataCallback callback) {
        BleClient.getInstance().startNotify(device, UuidUtil.fromShort(dataNotifyServiceUuid).toString(), UuidUtil.fromShort(dataNotifyCharUuid).toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onDataFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                converter.convert(provider, data, MODE_OFFLINE, keepData);
                callback.onDataChanged(data);
            }
        });
    }

    /**
     * Only writes the request and relays the write result; the record packets arrive through
     * notifications enabled by the getOfflineNumber chain, and this method enables none itself.
     */
    @Override
    public void getOfflineData(BleDevice device, final TorvovikBleWriteCallback callback) {
        BleClient.getInstance().write(device, UuidUtil.fromShort(writeServiceUuid).toString(), UuidUtil.fromShort(writeCharUuid).toString(), ByteUtil.pad(20, offlineDataCommand), new BleWriteCallback() {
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
    public void getRtcTime(final BleDevice device, final RtcTimeCallback callback) {
        // The reply arrives on the offline characteristic, and the read command is written only
        // after notifications are on.
        BleClient.getInstance().startNotify(device, UuidUtil.fromShort(offlineNotifyServiceUuid).toString(), UuidUtil.fromShort(offlineNotifyCharUuid).toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                sendRtcReadCommand(device, callback);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                callback.onFailure(exception);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // A reply shorter than six bytes is reported as a failure, and a longer one uses
                // only its first six. Decoding mirrors setRtcTime: byte 0 plus 2000, byte 1 minus
                // 1 for Calendar's zero-based month, then day, hour, minute and second.
                if (data.length < 6) {
                    callback.onFailure(new OtherException("GET RTC TIME FAILURE"));
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.set(data[0] + 2000, data[1] - 1, data[2], data[3], data[4], data[5]);
                callback.onRtcTime(calendar.getTimeInMillis());
            }
        });
    }

    private void sendRtcReadCommand(BleDevice device, final RtcTimeCallback callback) {
        BleClient.getInstance().write(device, UuidUtil.fromShort(writeServiceUuid).toString(), UuidUtil.fromShort(writeCharUuid).toString(), ByteUtil
                .pad(20, rtcReadCommand), new BleWriteCallback() {
            // Success is not reported here; the time comes back through onCharacteristicChanged in
            // getRtcTime.
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                callback.onFailure(exception);
            }
        });
    }

    @Override
    public void setRtcTime(BleDevice device, long timestamp, final TorvovikBleWriteCallback callback) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // The packet is twenty bytes: the prefix at offsets 0 to 1, the time at 2 to 7, and zeros
        // after. A time of 14:05:09 puts 14, 5 and 9 at offsets 5, 6 and 7, and the month is
        // stored one-based, the inverse of the minus one in getRtcTime.
        byte[] data = new byte[20];
        System.arraycopy(rtcWritePrefix, 0, data, 0, rtcWritePrefix.length);
        byte[] time = new byte[]{
                (byte) (calendar.get(Calendar.YEAR) - 2000),
                (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DATE),
                (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND)
        };
        System.arraycopy(time, 0, data, rtcWritePrefix.length, time.length);
        BleClient.getInstance().write(device, UuidUtil.fromShort(writeServiceUuid).toString(), UuidUtil.fromShort(writeCharUuid).toString(), data, new BleWriteCallback() {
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
        BleClient.getInstance().read(device, UuidUtil.fromShort(batteryServiceUuid).toString(),
                UuidUtil.fromShort(batteryCharUuid).toString(), new BleReadCallback() {

                    @Override
                    public void onReadSuccess(byte[] data) {
                        // A null or empty read is reported as an error; otherwise the first byte
                        // is read unsigned, so a raw byte of -28 gives 228.
                        if (data == null || data.length < 1) {
                            callback.onError(new OtherException("get battery error"));
                            return;
                        }
                        int power = data[0] & 0xff;
                        callback.onSuccess(power);
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        callback.onError(exception);
                    }
                });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads it back.
        dest.writeFloat(progress);
        dest.writeParcelable(converter, flags);
        dest.writeByte((byte) (keepData ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
