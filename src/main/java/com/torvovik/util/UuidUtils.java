package com.torvovik.util;

import java.util.UUID;

/**
 * 16-bit Bluetooth SIG short UUIDs expanded on the base UUID.
 */
public class UuidUtils {
    public static UUID fromShort(int shortUuid) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortUuid & 0xffff));
    }
}
