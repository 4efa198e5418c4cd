// Stand-in for the FTDI D2xx device (vendor jar, not served): a serial port whose far end is played by a subclass answering what is written.
package com.ftdi.j2xx;

import java.util.concurrent.LinkedBlockingDeque;

public abstract class FT_Device {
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

    public synchronized boolean isOpen() {
        return open;
    }

    public boolean resetDevice() {
        incoming.clear();
        return true;
    }

    public boolean setBitMode(byte mask, byte mode) {
        return true;
    }

    public boolean setBaudRate(int baud) {
        return true;
    }

    public boolean setDataCharacteristics(byte dataBits, byte stopBits, byte parity) {
        return true;
    }

    public boolean setFlowControl(short flowControl, byte xon, byte xoff) {
        return true;
    }

    public boolean setLatencyTimer(byte latency) {
        return true;
    }

    public int write(byte[] data, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(data, 0, bytes, 0, length);
        onReceived(bytes);
        return length;
    }

    public int getQueueStatus() {
        return incoming.size();
    }

    public int read(byte[] data, int length) {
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

    public synchronized void close() {
        open = false;
    }
}
