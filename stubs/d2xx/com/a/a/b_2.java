// Stand-in for the obfuscated FTDI D2xx driver manager (vendor jar, not served): lists the USB serial devices plugged in with plugIn() (the recorder stand-in) and opens them.
package com.a.a;

import android.content.Context;

public class b_2 {
    /** D2xxException */
    public static class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }

    private static final b_2 INSTANCE = new b_2();
    private static d attached;

    /** Plugs a device into the USB port (null unplugs it). */
    public static synchronized void plugIn(d device) {
        attached = device;
    }

    /** getInstance */
    public static b_2 a(Context context) throws a_2 {
        if (context == null) {
            throw new a_2("no context");
        }
        return INSTANCE;
    }

    /** createDeviceInfoList: the number of devices attached */
    public synchronized int b(Context context) {
        return attached == null ? 0 : 1;
    }

    /** openByIndex */
    public synchronized d a(Context context, int index) {
        if (attached == null || index != 0) {
            return null;
        }
        attached.open = true;
        return attached;
    }
}
