// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.wificonfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Hands the phone's Wi-Fi network to a scale in configuration mode: broadcasts {@code ssid \0 password \0 deviceId}
 * on UDP {@link #PORT} every second and waits for the scale to answer with its device id (Success); no answer within
 * {@link #timeoutMs} is TimeOut, a socket failure Error. The delegate is read when the result comes, so it may be
 * set after {@link #startConfig}.
 */
public class LSWifiConfigManager {
    public static final int PORT = 18266;
    private static final LSWifiConfigManager INSTANCE = new LSWifiConfigManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile LSWifiConfigDelegate delegate;
    long timeoutMs = 60000;
    InetAddress target;
    int port = PORT;

    public static LSWifiConfigManager shared() {
        return INSTANCE;
    }

    public void setDelegate(LSWifiConfigDelegate delegate) {
        this.delegate = delegate;
    }

    public void startConfig(Context context, final String ssid, final String password, final String deviceId) {
        final LSWifiConfig config = new LSWifiConfig(ssid, deviceId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                finish(config, configure(ssid, password, deviceId));
            }
        }, "LSWifiConfig").start();
    }

    LSWifiConfigCode configure(String ssid, String password, String deviceId) {
        byte[] out = (ssid + "\0" + password + "\0" + deviceId).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            socket.setSoTimeout(1000);
            InetAddress to = target != null ? target : InetAddress.getByName("255.255.255.255");
            long end = System.currentTimeMillis() + timeoutMs;
            byte[] in = new byte[256];
            while (System.currentTimeMillis() < end) {
                socket.send(new DatagramPacket(out, out.length, to, port));
                DatagramPacket reply = new DatagramPacket(in, in.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                if (new String(in, 0, reply.getLength(), StandardCharsets.UTF_8).trim().equalsIgnoreCase(deviceId)) {
                    return LSWifiConfigCode.Success;
                }
            }
            return LSWifiConfigCode.TimeOut;
        } catch (Exception e) {
            return LSWifiConfigCode.Error;
        }
    }

    private void finish(final LSWifiConfig config, final LSWifiConfigCode code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.wifiConfigCallBack(config, code);
                }
            }
        });
    }
}
