// Calrovia scale SDK, written from its callers (com.telnonia.lsweight and the protocol workers of this package).
package com.calrovia.ble.protocol.frame;

import java.util.Arrays;
import java.util.Locale;

/**
 * One A6 frame: {@code [type 0x10 data | 0x20 ack][sequence, 4 bytes BE][command, 2 bytes BE][length][payload][check]},
 * the check byte being the XOR of all bytes before it. An ack carries the acknowledged sequence in its first
 * 4 payload bytes (8 hex units) and command 0.
 */
public class ParsedFrame {
    public static final int DATA = 0x10, ACK = 0x20;
    private final int type, sequence, command;
    private final byte[] payload;
    private final boolean crcValid;

    private ParsedFrame(int type, int sequence, int command, byte[] payload, boolean crcValid) {
        this.type = type;
        this.sequence = sequence;
        this.command = command;
        this.payload = payload;
        this.crcValid = crcValid;
    }

    /** The frame in these bytes, or null when they are too short or their length byte disagrees. */
    public static ParsedFrame parse(byte[] b) {
        if (b == null || b.length < 9 || (b[7] & 0xFF) != b.length - 9) {
            return null;
        }
        int seq = ((b[1] & 0xFF) << 24) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 8) | (b[4] & 0xFF);
        int cmd = ((b[5] & 0xFF) << 8) | (b[6] & 0xFF);
        return new ParsedFrame(b[0] & 0xFF, seq, cmd, Arrays.copyOfRange(b, 8, b.length - 1), check(b, b.length - 1) == b[b.length - 1]);
    }

    public static byte[] build(int type, int sequence, int command, byte[] payload) {
        byte[] b = new byte[9 + payload.length];
        b[0] = (byte) type;
        for (int i = 0; i < 4; i++) {
            b[1 + i] = (byte) (sequence >>> (24 - 8 * i));
        }
        b[5] = (byte) (command >> 8);
        b[6] = (byte) command;
        b[7] = (byte) payload.length;
        System.arraycopy(payload, 0, b, 8, payload.length);
        b[b.length - 1] = check(b, b.length - 1);
        return b;
    }

    public static byte[] buildAck(int sequence) {
        return build(ACK, sequence, 0, new byte[] { (byte) (sequence >>> 24), (byte) (sequence >>> 16), (byte) (sequence >>> 8), (byte) sequence });
    }

    private static byte check(byte[] b, int end) {
        byte x = 0;
        for (int i = 0; i < end; i++) {
            x ^= b[i];
        }
        return x;
    }

    public boolean isAck() { return type == ACK; }
    public boolean isCrcValid() { return crcValid; }
    public int getSequence() { return sequence; }
    public int getCommandValue() { return command; }
    public String getCommandId() { return String.format(Locale.US, "%04X", command); }
    public byte[] getPayload() { return payload; }

    /** The acknowledged sequence of an ack frame. */
    public int getAckedSequence() {
        return payload.length < 4 ? -1 : ((payload[0] & 0xFF) << 24) | ((payload[1] & 0xFF) << 16) | ((payload[2] & 0xFF) << 8) | (payload[3] & 0xFF);
    }

    /** The payload as upper-case hex. */
    public String getData() {
        StringBuilder sb = new StringBuilder();
        for (byte x : payload) {
            sb.append(String.format(Locale.US, "%02X", x));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return (isAck() ? "ack" : "data") + "{seq=" + sequence + ", cmd=" + getCommandId() + ", data=" + getData() + ", crc=" + crcValid + "}";
    }
}
