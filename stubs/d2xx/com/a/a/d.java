// Stand-in for the obfuscated FTDI D2xx device (vendor jar, not served): a serial port whose far end is played by a subclass answering what is written.
package com.a.a;

import java.util.concurrent.LinkedBlockingDeque;

public abstract class d {
    boolean open;
    private final LinkedBlockingDeque<Byte> incoming = new LinkedBlockingDeque<>();

    /** The far end receives bytes the app wrote. */
    protected abstract void onReceived(byte[] bytes);

    /** The far end sends bytes to the app. */
    protected void send(byte[] bytes) {
        for (byte b : bytes) {
            incoming.add(b);
        }
    }

    /** isOpen */
    public synchronized boolean e() {
        return open;
    }

    /** resetDevice */
    public boolean k() {
        incoming.clear();
        return true;
    }

    /** setBitMode */
    public boolean a(byte mask, byte mode) {
        return true;
    }

    /** setBaudRate */
    public boolean a(int baud) {
        return true;
    }

    /** setDataCharacteristics */
    public boolean a(byte dataBits, byte stopBits, byte parity) {
        return true;
    }

    /** setFlowControl */
    public boolean a(short flowControl, byte xon, byte xoff) {
        return true;
    }

    /** setLatencyTimer */
    public boolean a(byte latency) {
        return true;
    }

    /** write */
    public int b(byte[] data, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(data, 0, bytes, 0, length);
        onReceived(bytes);
        return length;
    }

    /** getQueueStatus */
    public int h() {
        return incoming.size();
    }

    /** read */
    public int a(byte[] data, int length) {
        int n = 0;
        while (n < length) {
            Byte b = incoming.poll();
            if (b == null) {
                break;
            }
            data[n++] = b;
        }
        return n;
    }

    /** close */
    public synchronized void f() {
        open = false;
    }
}
