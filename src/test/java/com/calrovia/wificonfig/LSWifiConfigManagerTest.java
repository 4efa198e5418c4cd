/*
 * Exercises the Wi-Fi configuration sender over loopback UDP, with a local socket playing the
 * scale. In the first test a thread reads one datagram, records its first two NUL-separated fields
 * and echoes the third field back, and the manager's delegate must then report Success. In the
 * second test the manager is pointed at a socket that never replies, and configure must return
 * TimeOut. Both tests set target and port on the single instance that shared() returns.
 */
package com.calrovia.wificonfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LSWifiConfigManagerTest {

    @Test
    public void scaleInConfigModeTakesTheNetworkAndAnswers() throws Exception {
        // Port 0 lets the system choose a free port, which getLocalPort reads back so the manager
        // sends there.
        final DatagramSocket scale = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final List<String> heard = new ArrayList<>();
        Thread t = new Thread(() -> {
            try {
                byte[] buf = new byte[256];
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                scale.receive(p);
                // For example "home-net\0secret\0X" records "home-net/secret" and sends back "X".
                String[] parts = new String(buf, 0, p.getLength(), StandardCharsets.UTF_8).split("\0");
                heard.add(parts[0] + "/" + parts[1]);
                byte[] reply = parts[2].getBytes(StandardCharsets.UTF_8);
                scale.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        t.start();
        LSWifiConfigManager manager = LSWifiConfigManager.shared();
        manager.target = InetAddress.getLoopbackAddress();
        manager.port = scale.getLocalPort();
        final List<LSWifiConfigCode> codes = new ArrayList<>();
        manager.startConfig(RuntimeEnvironment.getApplication(), "home-net", "secret", "0A1B2C");
        // The delegate is attached only after startConfig returns, and the loop below expects the
        // code to reach it while the main looper is idled.
        manager.setDelegate((config, code) -> codes.add(code));
        // Polls at most 100 times at 50 ms, about 5 s, and idles the main looper on each pass so
        // work posted there runs. It stops as soon as a code has arrived.
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        scale.close();
        assertEquals("[home-net/secret]", heard.toString());
        assertEquals("[Success]", codes.toString());
    }

    @Test
    public void noAnswerIsTimeOut() throws Exception {
        DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        LSWifiConfigManager manager = LSWifiConfigManager.shared();
        manager.target = InetAddress.getLoopbackAddress();
        manager.port = silent.getLocalPort();
        // At 1200 ms the test stays short, and configure returns the code directly rather than
        // through the delegate.
        manager.timeoutMs = 1200;
        assertEquals(LSWifiConfigCode.TimeOut, manager.configure("home-net", "secret", "0A1B2C"));
        silent.close();
    }
}
