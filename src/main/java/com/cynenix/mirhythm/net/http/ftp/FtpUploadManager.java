/*
 * Streams each byte array the BLE service passes to onBytes to a TCP socket, from a background
 * thread. The single instance must be given the BLE service, then started with start() before
 * upload(), because both the sender loop and onBytes act only while the running flag is set.
 * stop() clears the flag, unregisters the listener, interrupts the sender and drops queued
 * packets. A socket failure while still running is reported through setSocketClosed(true) so the
 * screen can react.
 */
package com.cynenix.mirhythm.net.http.ftp;

import com.cynenix.mirhythm.callback.ByteArrayConsumer;
import com.cynenix.mirhythm.service.BluetoothLeService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Real-time custody: streams every wave packet of the patch, as received, to the socket port the web
 * service opened for the exam. When the socket fails, the BLE service is told so that the screen can
 * cancel the custody.
 */
public class FtpUploadManager implements ByteArrayConsumer {
    private static final FtpUploadManager INSTANCE = new FtpUploadManager();
    /**
     * Unbounded, so packets that arrive faster than the socket sends them pile up in memory rather
     * than being dropped.
     */
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private volatile boolean running;
    private BluetoothLeService bleService;
    private Thread sender;

    public static FtpUploadManager getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
    }

    public FtpUploadManager setBleService(BluetoothLeService service) {
        this.bleService = service;
        return this;
    }

    public synchronized void upload(final String ip, final int port) {
        if (sender != null) {
            // A previous sender waiting in take() leaves through the InterruptedException branch.
            sender.interrupt();
        }
        queue.clear();
        final String host = ip.contains(":") ? ip.substring(0, ip.lastIndexOf(':')) : ip;
        if (bleService != null) {
            bleService.addDataListener(this);
            bleService.setSocketClosed(false);
        }
        sender = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), 18000);
                    OutputStream out = socket.getOutputStream();
                    while (running) {
                        out.write(queue.take());
                        out.flush();
                    }
                } catch (IOException e) {
                    // The running check keeps a failure that follows stop() from being reported as
                    // a lost socket.
                    if (running && bleService != null) {
                        bleService.setSocketClosed(true);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }, "custody-upload");
        sender.start();
    }

    public synchronized void stop() {
        running = false;
        if (bleService != null) {
            bleService.removeDataListener(this);
        }
        if (sender != null) {
            sender.interrupt();
            sender = null;
        }
        queue.clear();
    }

    @Override
    public void onBytes(byte[] value) {
        if (running) {
            queue.offer(value);
        }
    }
}
