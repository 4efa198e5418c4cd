/*
 * Mirrors WeCardioSTDFConverter. Mode 1 turns byte pairs into channel-1 points and stores raw
 * packets when recording, and mode 2 collects offline packets into a buffer between a start and an
 * end and then reports the record. It differs in how the finished buffer is split and in how the
 * timestamp is decoded from groups of four bytes. The buffer, receiving flag and progress live
 * only in this object: the Parcel constructor reads nothing and writeToParcel writes nothing, so a
 * converter rebuilt from a Parcel starts idle with no buffer.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.torvovik.util.ByteUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

class WeCardioTTMConverter implements IConverter {

    public static final Parcelable.Creator<WeCardioTTMConverter> CREATOR = new Parcelable.Creator<WeCardioTTMConverter>() {
        @Override
        public WeCardioTTMConverter createFromParcel(Parcel in) {
            return new WeCardioTTMConverter(in);
        }

        @Override
        public WeCardioTTMConverter[] newArray(int size) {
            return new WeCardioTTMConverter[size];
        }
    };

    private final byte[] endMarker = new byte[]{};
    private final int recordLength = 10;

    private byte[] buffer;
    private boolean receiving;
    private float progress;

    public WeCardioTTMConverter() {
    }

    protected WeCardioTTMConverter(Parcel in) {
    }

    @Override
    public void convert(DataProvider provider, byte[] packet, int mode, boolean isRecord) {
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
        // A one-byte packet carries the record count and skips buffering.
        if (packet.length == 1) {
            pro.notifyOfflineECGNumber(packet[0]);
            return;
        }
        if (packet.length == 10 && Arrays.equals(packet, endMarker)) {
            receiving = false;
            progress = 0.0F;
            byte[] tmp = buffer;
            if (tmp == null) {
                return;
            }
            // 192-byte timestamp header plus 192 trailing bytes around the samples
            if (tmp.length < 128 + 256) {
                pro.notifyOfflineECGEnd(System.currentTimeMillis(), buffer);
                buffer = null;
            } else {
                byte[] data = new byte[buffer.length - (128 + 256)];
                System.arraycopy(buffer, 192, data, 0, data.length);
                long timestamp = parseTimestamp(Arrays.copyOf(buffer, 192));
                pro.notifyOfflineECGEnd(timestamp, data);
                buffer = null;
            }
            return;
        }
        // The first packet after an end starts a fresh buffer and tells the provider a record has
        // begun; progress then rises 0.05 per packet without a cap.
        if (!receiving){
            receiving = true;
            pro.notifyOfflineECGStart();
            buffer = new byte[0];
        }
        buffer = Arrays.copyOf(buffer, buffer.length + packet.length);
        System.arraycopy(packet, 0, buffer, buffer.length - packet.length, packet.length);
        progress = progress + 0.05f;
        pro.notifyOfflineECGProgress(progress);
    }

    // Every 4-byte group encodes one bit; each four bits form one digit of the date fields
    private long parseTimestamp(byte[] data){
        Calendar calendar = Calendar.getInstance();
        byte[] tmp = new byte[]{};
        int[] tmpInts = new int[16 * 6 / 8];
        StringBuilder binary = new StringBuilder();
        // Trace for 192 bytes: 48 four-byte groups give 48 bits. Every fourth bit completes a
        // nibble, which is stored at i / 16 (at i = 12, 28, 44 and so on up to 188), filling all
        // 12 slots. A group equal to tmp counts as 1 and any other as 0.
        for (int i = 0; i< data.length; i = i + 4){
            byte[] group = new byte[4];
            System.arraycopy(data, i, group, 0, 4);
            if (Arrays.equals(group, tmp)){
                binary.append("1");
            } else {
                binary.append("0");
            }
            if (binary.length() == 4){
                Log.d("Torvovik BLE TAG", binary.toString());
                tmpInts[i / 16] = Integer.valueOf(binary.toString(), 2);
                binary.delete(0, binary.length());
            }
        }
        // Each field is built from two nibbles, high then low, so nibbles 1 and 7 give 23. The
        // year adds 2000 and the month subtracts 1 for Calendar, while milliseconds keep the
        // current value.
        calendar.set(tmpInts[0] * 16 + tmpInts[1] + 2000, tmpInts[2] * 16 + tmpInts[3] - 1, tmpInts[4] * 16 + tmpInts[5], tmpInts[6] * 16 + tmpInts[7]
                , tmpInts[8] * 16 + tmpInts[9], tmpInts[10] * 16 + tmpInts[11]);
        return calendar.getTimeInMillis();
    }

    @Override
    public byte[] getRecordData(DataProvider provider) {
        // Built once, with one 20-byte slot per stored channel-1 packet, then cached on the
        // provider.
        if (provider.getRecordData() == null) {
            List<byte[]> data = provider.getBytePackets().get(1);
            byte[] ret = new byte[data.size() * 20];
            for (int i = 0; i< data.size(); i++){
                byte[] tmp = data.get(i);
                System.arraycopy(tmp, 0, ret, i * 20, tmp.length);
            }
            provider.setRecordData(ret);
        }
        return provider.getRecordData();
    }

    public int[] toInts(byte[] bs){
        // An odd trailing byte is dropped.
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

    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
