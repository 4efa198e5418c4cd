/*
 * Turns BLE notification packets into ECG points and offline-record events on a DataProvider. Mode
 * 1 splits each packet into byte pairs and adds them as channel-1 points, also keeping the raw
 * packet when recording. Mode 2 goes to handlePacket, which gathers offline packets into a growing
 * buffer between a start and an end packet and reports the start, the progress and the finished
 * record. The buffer, receiving flag and progress carry over between calls, and they are written
 * to and read from a Parcel in the same order.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvovik.util.ByteUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

class WeCardioSTDFConverter implements IConverter {

    public static final Parcelable.Creator<WeCardioSTDFConverter> CREATOR = new Parcelable.Creator<WeCardioSTDFConverter>() {
        @Override
        public WeCardioSTDFConverter createFromParcel(Parcel in) {
            return new WeCardioSTDFConverter(in);
        }

        @Override
        public WeCardioSTDFConverter[] newArray(int size) {
            return new WeCardioSTDFConverter[size];
        }
    };

    private final byte[] endMarker = new byte[]{};
    private final int recordSize = 10;
    private byte[] buffer;
    private boolean receiving;
    private float progress;

    public WeCardioSTDFConverter() {
    }

    protected WeCardioSTDFConverter(Parcel in) {
        buffer = in.createByteArray();
        receiving = in.readByte() != 0;
        progress = in.readFloat();
    }

    @Override
    public void convert(DataProvider provider, byte[] packet, int mode, boolean isRecord) {
        // A mode other than 1 or 2 is ignored.
        if (mode == 1) {
            if (isRecord) {
                provider.addBytePacket(packet, 1);
            }
            int[] groups = toInts(packet);
            provider.addPoints(groups, 1, isRecord);
        } else if (mode == 2) {
            handlePacket(provider, packet);
        }
    }

    private void handlePacket(DataProvider pro, byte[] packet) {
        // A one-byte packet carries the offline record count and leaves the buffer untouched.
        if (packet.length == 1) {
            pro.notifyOfflineECGNumber(packet[0]);
            return;
        }
        if (packet.length == recordSize && Arrays.equals(packet, endMarker)) {
            receiving = false;
            progress = 0.0F;
            byte[] tmp = buffer;
            // If no packets arrived since the last end, there is nothing to report.
            if (tmp == null) {
                return;
            }
            // 6-byte timestamp header plus 6 trailing bytes around the samples
            if (tmp.length < 6 + 6) {
                pro.notifyOfflineECGEnd(System.currentTimeMillis(), buffer);
                buffer = null;
            } else {
                // For a 100-byte buffer, the 88 bytes from offset 6 become the samples and the
                // first 6 bytes the timestamp; shorter buffers go out whole with the current time.
                byte[] data = new byte[buffer.length - (6 + 6)];
                System.arraycopy(buffer, 6, data, 0, data.length);
                long timestamp = parseTimestamp(Arrays.copyOf(buffer, 6));
                pro.notifyOfflineECGEnd(timestamp, data);
                buffer = null;
            }
            return;
        }
        if (!receiving){
            receiving = true;
            pro.notifyOfflineECGStart();
            buffer = new byte[0];
        }
        // Appends by copying into a longer array. Progress rises 0.05 per packet with no cap, so
        // 20 packets reach 1.0.
        buffer = Arrays.copyOf(buffer, buffer.length + packet.length);
        System.arraycopy(packet, 0, buffer, buffer.length - packet.length, packet.length);
        progress = progress + 0.05f;
        pro.notifyOfflineECGProgress(progress);
    }

    /**
     * Byte 0 is added to 2000, byte 1 is made zero-based for Calendar, and bytes 2 to 5 are day,
     * hour, minute and second; the millisecond field keeps its value from getInstance.
     */
    private long parseTimestamp(byte[] data){
        Calendar c = Calendar.getInstance();
        c.set(data[0]+2000, data[1] - 1, data[2], data[3], data[4], data[5]);
        return c.getTimeInMillis();
    }

    @Override
    public byte[] getRecordData(DataProvider provider) {
        if (provider.getRecordData() == null) {
            List<byte[]> data = provider.getBytePackets().get(1);
            if (data == null) {
                return null;
            }
            // Lays each stored channel-1 packet into its own 20-byte slot, so three packets give
            // 60 bytes; the result is cached on the provider and reused.
            byte[] ret = new byte[data.size() * 20];
            for (int i = 0; i < data.size(); i++) {
                byte[] tmp = data.get(i);
                System.arraycopy(tmp, 0, ret, i * 20, tmp.length);
            }
            provider.setRecordData(ret);
        }
        return provider.getRecordData();
    }

    public int[] toInts(byte[] bs){
        // An odd trailing byte is dropped, so 21 bytes give 10 values.
        int[] ret = new int[bs.length / 2];
        for (int i = 0; i< bs.length / 2; i++){
            ret[i] = ByteUtil.toInt(bs[i * 2], bs[i * 2 + 1]);
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(buffer);
        dest.writeByte((byte) (receiving ? 1 : 0));
        dest.writeFloat(progress);
    }
}
