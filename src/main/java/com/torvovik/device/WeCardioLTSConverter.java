/*
 * Turns notification packets into stored sample packets and, on request, into one interleaved
 * record. A live packet is split into a 2-byte key and an 18-byte payload. The payload is stored
 * in the provider under group 1 and also decoded into six 24-bit values for plotting. Part-two
 * packets are stored under group 2, but only after a packet with key 0 starts that stage. Offline
 * packets are appended into one buffer that goes to the provider when the end marker arrives.
 * getRecordData later merges the groups, pairing each group-1 key k with group-2 keys 2k and 2k+1,
 * and caches the result in the provider.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.torvovik.util.ByteUtils;

import java.util.Arrays;

class WeCardioLTSConverter implements IConverter {

    /**
     * Stays false until a stage-two packet with key 0 arrives; stage-two packets before that are
     * dropped.
     */
    private boolean started;
    /**
     * Once the end marker sets this, every later packet outside offline mode is ignored. Offline
     * handling does not check it.
     */
    private boolean finished;
    private boolean receiving;
    /**
     * Size of group 1 at the moment stage two started. Stage-two progress uses twice this value as
     * its total.
     */
    private int expectedCount;
    private int receivedCount;
    private final byte[] endMarker = {};
    private final int packetSize = 2;
    private float progress;

    /**
     * Null outside an offline transfer; grows by 18 bytes for each data packet during one.
     */
    private byte[] pendingData;

    @Override
    public void convert(DataProvider provider, byte[] data, int mode, boolean keepData) {
        if (mode == WeCardioLTS.modeOffline) {
            accumulate(provider, data);
            return;
        }

        if (finished) return;

        if (data.length == 10 && Arrays.equals(data, endMarker)) {
            finished = true;
            provider.notifyPartTwoEnd(true);
            return;
        }

        // Short packets are zero-extended to 20 bytes so the fixed 18-byte payload copy cannot run
        // past the end. A 12-byte packet, for example, gains 8 zero bytes; bytes beyond the 20th
        // are ignored.
        if (data.length < packetSize + 18) {
            data = Arrays.copyOf(data, packetSize + 18);
        }

        if (mode == WeCardioLTS.modeLive) {
            handleStageOne(provider, data);
        } else if (mode == WeCardioLTS.modePartTwo) {
            handleStageTwo(provider, data);
        }
    }

    private void accumulate(DataProvider provider, byte[] data) {
        // A single-byte notification carries the number of stored offline records and is passed on
        // as is.
        if (data.length == 1) {
            provider.notifyOfflineECGNumber(data[0]);
            return;
        }

        if (data.length == 10 && Arrays.equals(data, endMarker)) {
            receiving = false;
            progress = 0;
            // pendingData is null when no data packet came before the end marker, so no record is
            // reported.
            if (pendingData != null) {
                provider.notifyOfflineECGEnd(System.currentTimeMillis(), pendingData);
            }
            pendingData = null;
            return;
        }

        if (data.length < packetSize + 18) {
            data = Arrays.copyOf(data, packetSize + 18);
        }

        // The first data packet after an end marker, or the first one ever, opens a new record.
        if (!receiving) {
            receiving = true;
            provider.notifyOfflineECGStart();
            pendingData = new byte[0];
        }

        // append the 18 payload bytes that follow the 2-byte packet key
        pendingData = Arrays.copyOf(pendingData, pendingData.length + 18);
        System.arraycopy(data, packetSize, pendingData, pendingData.length - 18, 18);
        // Each packet adds 0.00625, so 160 packets reach 1.0. The value goes back to 0 at the end
        // marker.
        progress += 0.00625f;
        provider.notifyOfflineECGProgress(progress);
    }

    private void handleStageOne(DataProvider provider, byte[] data) {
        int key = ByteUtils.toInt16(data[0], data[1]);
        byte[] value = new byte[18];
        System.arraycopy(data, packetSize, value, 0, value.length);
        provider.putKeyedPacket(key, value, 1);

        int[] channelValues = parseSamples(value);
        provider.addPoints(channelValues, 1);
    }

    private void handleStageTwo(DataProvider provider, byte[] data) {
        int key = ByteUtils.toInt16(data[0], data[1]);
        byte[] value = new byte[18];
        System.arraycopy(data, packetSize, value, 0, value.length);
        if (started) {
            provider.putKeyedPacket(key, value, 2);
            receivedCount += 1;
            // With 100 group-1 packets, for example, the 50th stage-two packet reports 50 / 200 =
            // 0.25. If expectedCount is 0, the float division yields Infinity rather than
            // throwing.
            provider.notifyPartTwoProgress((receivedCount * 1f) / (expectedCount * 2));
        } else {
            // The key-0 packet starts the stage; it is stored and counted as the first received
            // packet.
            if (key == 0) {
                started = true;
                provider.notifyPartTwoStart();
                provider.putKeyedPacket(key, value, 2);
                // expectedCount is read only once, here, so group-1 packets stored later do not
                // change the progress total.
                SparseArray<byte[]> part_1 = provider.getKeyedPackets().get(1);
                expectedCount = part_1.size();
                receivedCount += 1;
            }
        }
    }

    /**
     * Reads six 3-byte values starting at offsets 0, 3, …, 15, so the array must hold at least 18
     * bytes.
     */
    public int[] parseSamples(byte[] sample) {
        int[] intSample = new int[6];
        for (int i = 0; i < intSample.length; i++) {
            intSample[i] = ByteUtils.toInt24(sample[i * 3], sample[i * 3 + 1], sample[i * 3 + 2]);
        }
        return intSample;
    }

    @Override
    public byte[] getRecordData(DataProvider provider) {
        // The record is built once and cached in the provider. Later calls return the cached bytes
        // even if more packets have arrived since.
        if (provider.getRecordData() == null) {
            SparseArray<byte[]> part_1 = provider.getKeyedPackets().get(1);
            SparseArray<byte[]> part_2 = provider.getKeyedPackets().get(2);

            boolean straight = ExperimentUtils.isStraightForLTS(part_2);
            // Each record packet needs one group-1 packet and two group-2 packets. The last 20
            // candidates are dropped and the count floors at 0. For example, 120 and 250 packets
            // give min(120, 125) − 20 = 100 packets, or 5400 bytes.
            int limit = Math.min(part_1.size(), part_2.size() / 2);
            limit -= 20;
            if (limit < 0) limit = 0;

            byte[] recordData = new byte[limit * 6 * 3 * 3];
            for (int i = 0; i < limit; i++) {
                // SparseArray keeps its keys ascending, so packets are emitted in key order. k is
                // an existing group-1 key.
                int k = part_1.keyAt(i);

                // missing packets are replaced by the nearest earlier one, or zeros
                int key = k;
                byte[] ch1 = part_1.get(key);
                while (ch1 == null) {
                    if (--key < 0) {
                        ch1 = ByteUtils.pad(18, null);
                    } else {
                        ch1 = part_1.get(key);
                    }
                }

                key = 2 * k;
                byte[] ch2 = part_2.get(key);
                // Steps back by 2 to stay on even keys, so a missing 2k falls back to 2k−2, then
                // 2k−4, and so on.
                while (ch2 == null) {
                    if ((key -= 2) < 0) {
                        ch2 = ByteUtils.pad(18, null);
                    } else {
                        ch2 = part_2.get(key);
                    }
                }

                key = 2 * k;
                byte[] ch3 = part_2.get(key + 1);
                // The same search on odd keys: a missing 2k+1 falls back to 2k−1, then 2k−3, and
                // so on.
                while (ch3 == null) {
                    if ((key -= 2) < 0) {
                        ch3 = ByteUtils.pad(18, null);
                    } else {
                        ch3 = part_2.get(key + 1);
                    }
                }

                // interleave the three leads, 3 bytes per sample, 6 samples per packet
                byte[] data = new byte[3 * 6 * 3];
                // Each group of 9 bytes holds one lead-1 sample from ch1 followed by a pair of
                // samples. Groups 0–2 take their pair from ch2 at byte count×6, and groups 3–5
                // take it from ch3. Group 4, for example, uses ch1 bytes 12–14 and ch3 bytes 6–11.
                for (int j = 0; j < data.length; j += 9) {
                    int count = j / 9;
                    if (count < 3) {
                        data[j] = ch1[count * 3];
                        data[j + 1] = ch1[count * 3 + 1];
                        data[j + 2] = ch1[count * 3 + 2];

                        data[j + 3] = ch2[count * 6];
                        data[j + 4] = ch2[count * 6 + 1];
                        data[j + 5] = ch2[count * 6 + 2];

                        // When both the experiment flag and the straightness check on group 2
                        // hold, the pair's first sample is written twice in place of its second.
                        if (ExperimentUtils.isEXPERIMENT() && straight) {
                            data[j + 6] = ch2[count * 6];
                            data[j + 7] = ch2[count * 6 + 1];
                            data[j + 8] = ch2[count * 6 + 2];
                        } else {
                            data[j + 6] = ch2[count * 6 + 3];
                            data[j + 7] = ch2[count * 6 + 4];
                            data[j + 8] = ch2[count * 6 + 5];
                        }
                    } else {
                        data[j] = ch1[count * 3];
                        data[j + 1] = ch1[count * 3 + 1];
                        data[j + 2] = ch1[count * 3 + 2];

                        data[j + 3] = ch3[(count - 3) * 6];
                        data[j + 4] = ch3[(count - 3) * 6 + 1];
                        data[j + 5] = ch3[(count - 3) * 6 + 2];

                        if (ExperimentUtils.isEXPERIMENT() && straight) {
                            data[j + 6] = ch3[(count - 3) * 6];
                            data[j + 7] = ch3[(count - 3) * 6 + 1];
                            data[j + 8] = ch3[(count - 3) * 6 + 2];
                        } else {
                            data[j + 6] = ch3[(count - 3) * 6 + 3];
                            data[j + 7] = ch3[(count - 3) * 6 + 4];
                            data[j + 8] = ch3[(count - 3) * 6 + 5];
                        }
                    }
                }
                // Packet i lands at offset i × 54 in the record.
                System.arraycopy(data, 0, recordData, i * data.length, data.length);
            }
            provider.setRecordData(recordData);
        }
        return provider.getRecordData();
    }

    public WeCardioLTSConverter() {
    }

    /**
     * Restores only the flags and counters, read in writeToParcel's order. After a round trip,
     * progress starts at 0 and pendingData at null.
     */
    protected WeCardioLTSConverter(Parcel in) {
        started = in.readByte() != 0;
        finished = in.readByte() != 0;
        receiving = in.readByte() != 0;
        expectedCount = in.readInt();
        receivedCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (started ? 1 : 0));
        dest.writeByte((byte) (finished ? 1 : 0));
        dest.writeByte((byte) (receiving ? 1 : 0));
        dest.writeInt(expectedCount);
        dest.writeInt(receivedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WeCardioLTSConverter> CREATOR = new Parcelable.Creator<WeCardioLTSConverter>() {
        @Override
        public WeCardioLTSConverter createFromParcel(Parcel in) {
            return new WeCardioLTSConverter(in);
        }

        @Override
        public WeCardioLTSConverter[] newArray(int size) {
            return new WeCardioLTSConverter[size];
        }
    };

}
