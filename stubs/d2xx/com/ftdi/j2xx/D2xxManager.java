// Stand-in for the FTDI D2xx driver manager (vendor jar, not served): lists the USB serial devices plugged in with plugIn() (the recorder stand-in) and opens them.
package com.ftdi.j2xx;

import android.content.Context;

public class D2xxManager {
    public static final byte FT_BITMODE_RESET = 0;
    public static final byte FT_DATA_BITS_8 = 8;
    public static final byte FT_STOP_BITS_1 = 0;
    public static final byte FT_PARITY_NONE = 0;
    public static final short FT_FLOW_NONE = 0;

    public static class D2xxException extends Exception {
        public D2xxException(String message) {
            super(message);
        }
    }

    private static final D2xxManager INSTANCE = new D2xxManager();
    private static FT_Device attached;

    /** Plugs a device into the USB port (null unplugs it). */
    public static synchronized void plugIn(FT_Device device) {
        attached = device;
    }

    public static D2xxManager getInstance(Context context) throws D2xxException {
        if (context == null) {
            throw new D2xxException("no context");
        }
        return INSTANCE;
    }

    /** Returns the number of devices attached. */
    public synchronized int createDeviceInfoList(Context context) {
        return attached == null ? 0 : 1;
    }

    public synchronized FT_Device openByIndex(Context context, int index) {
        if (attached == null || index != 0) {
            return null;
        }
        attached.open = true;
        return attached;
    }
}
