package com.cynenix.mirhythm.protocol;

/**
 * Frame heads of the USB recorder. A frame is {@code [0x7E][type][length: 4 bytes little-endian][payload][sum of
 * all previous bytes mod 256]}. A reply carries one payload byte, {@code 0x00} for "accepted"; a notification
 * carries the 4-byte size of the file to come; a data frame carries one chunk of it.
 */
public final class BleCommands {
    public static final byte[] replyFrame = {0x7E, 0x01, 0x01, 0x00, 0x00, 0x00, 0x00};
    public static final byte[] notificationFrame = {0x7E, 0x02, 0x04, 0x00, 0x00, 0x00};
    public static final byte[] dataFrame = {0x7E, 0x03, 0x00, 0x00, 0x00, 0x00};

    private BleCommands() {
    }
}
