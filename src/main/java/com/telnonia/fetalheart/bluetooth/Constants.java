/*
 * Holds the SPP UUID used to open the RFCOMM socket to a device.
 */
package com.telnonia.fetalheart.bluetooth;

import java.util.UUID;

/**
 * SPP通信服务UUID
 */
public class Constants {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
}
