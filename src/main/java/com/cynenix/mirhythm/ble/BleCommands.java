package com.cynenix.mirhythm.ble;

import com.cynenix.mirhythm.bean.model.FileCaseModel;

/**
 * Commands written to the ECG patch's command characteristic. A command is
 * {@code [0x5A][code][payload length][payload...][sum of the previous bytes mod 256]}, at most 20 bytes.
 * The patch answers on the same characteristic with {@code [0xA5][code][length][kind][...]}, kind
 * {@link #REPLY_ACK} ({@code [4]} state, {@code [5]} 1 = accepted) or {@link #REPLY_STATE}
 * ({@code [4]} flags: bit0 recording, bit1 streaming, bit2 old record kept; {@code [5..8]} samples
 * recorded, little-endian).
 */
public final class BleCommands {
    public static final byte HEAD = 0x5A;
    public static final byte REPLY_HEAD = (byte) 0xA5;
    public static final byte REPLY_ACK = 0x46;
    public static final byte REPLY_STATE = 0x53;

    public static final byte CODE_QUERY_STATE = 0x01;
    public static final byte CODE_START_RECORD = 0x02;
    public static final byte CODE_RECORD_INFO = 0x03;
    public static final byte CODE_STOP_RECORD = 0x04;
    public static final byte CODE_START_WAVE = 0x05;
    public static final byte CODE_DISCONNECT = 0x06;

    public static final byte[] QUERY_STATE = build(CODE_QUERY_STATE);
    public static final byte[] QUERY_COMMAND = QUERY_STATE;
    public static final byte[] START_WAVE = build(CODE_START_WAVE);
    public static final byte[] STOP_RECORD = build(CODE_STOP_RECORD);
    public static final byte[] DISCONNECT = build(CODE_DISCONNECT);

    private BleCommands() {
    }

    /** Start of a record: the exam time in seconds since 1970, little-endian. */
    public static byte[] buildStartRecord(FileCaseModel model) {
        long millis = model.getExam_dateTime() != null ? model.getExam_dateTime().getTime() : System.currentTimeMillis();
        int seconds = (int) (millis / 1000L);
        return build(CODE_START_RECORD, (byte) seconds, (byte) (seconds >> 8), (byte) (seconds >> 16), (byte) (seconds >> 24));
    }

    /** The patient the record belongs to: sex, height cm, weight kg, blood type. */
    public static byte[] buildRecordInfo(FileCaseModel model) {
        return build(CODE_RECORD_INFO, model.getSex(), (byte) Math.round(model.getmHeight()),
                (byte) Math.round(model.getmWeight()), model.getmBloodType());
    }

    public static byte[] build(byte code, byte... payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = HEAD;
        frame[1] = code;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        frame[frame.length - 1] = sum(frame, frame.length - 1);
        return frame;
    }

    public static byte sum(byte[] bytes, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += bytes[i] & 0xff;
        }
        return (byte) sum;
    }
}
