package com.telnonia.fetalheart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.devicestandin.FetalMonitor;
import com.telnonia.e.util.FhStorage;
import com.telnonia.fetalheart.bluetooth.SPPBluetoothService;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.router.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class FhMainActivityTest {

    @Test
    public void foundMonitorIsPickedMonitoredLiveAndTheRecordSaved() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"useTime\":1}");
        RouteNavigator.openPathWithBundle(sdk.phone.top(), "/fetalheart/main", bundle);
        FhMainActivity main = sdk.expect(FhMainActivity.class);

        BluetoothDevice device = HealthSdk.device("LCeFM-01", "8C:DE:52:00:33:44");
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        main.findViewById(R.id.tv_search).performClick();
        sdk.phone.run(Duration.ofSeconds(1));
        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        sdk.phone.run(Duration.ofMillis(500));
        ListView list = main.findViewById(R.id.search_list);
        assertEquals(1, list.getAdapter().getCount());
        SPPBluetoothService spp = Robolectric.buildService(SPPBluetoothService.class).create().get();
        shadowOf(sdk.phone.app).setComponentNameAndServiceForBindService(
                new ComponentName(sdk.phone.app, SPPBluetoothService.class), spp.onBind(null));
        list.performItemClick(null, 0, 0);

        FhMonitorTocoActivity monitor = sdk.expect(FhMonitorTocoActivity.class);
        sdk.await(() -> spp.socket != null);
        ShadowBluetoothSocket link = shadowOf(spp.socket);
        attach(new FetalMonitor(), link.getOutputStreamSink(), link.getInputStreamFeeder());
        sdk.await(() -> "142".equals(text(monitor, R.id.fl_heart_rate_tv)));
        assertEquals("18", text(monitor, R.id.fl_toco_tv));

        Thread.sleep(600);
        monitor.findViewById(R.id.fl_contorl_btn).performClick();
        sdk.phone.run(Duration.ofSeconds(2));
        Thread.sleep(600);
        monitor.findViewById(R.id.fl_contorl_btn).performClick();
        sdk.phone.run(Duration.ofMillis(200));
        assertEquals("监护记录已保存", HealthSdk.toast());
        File[] saved = FhStorage.getDataDir().listFiles((d, n) -> n.endsWith(".fhr"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() >= 10 && saved[0].length() % 10 == 0);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The monitor on its serial link: reads the phone's commands and, while started, sends a frame every 50 ms. */
    static void attach(FetalMonitor fm, InputStream fromPhone, OutputStream toPhone) {
        Thread t = new Thread(() -> {
            try {
                byte[] buf = new byte[64];
                while (true) {
                    if (fromPhone.available() > 0) {
                        int n = fromPhone.read(buf);
                        fm.receive(java.util.Arrays.copyOf(buf, n));
                    }
                    toPhone.write(fm.measure(142, 18, false));
                    Thread.sleep(50);
                }
            } catch (Exception e) {
                // the link is gone
            }
        }, "fetal monitor");
        t.setDaemon(true);
        t.start();
    }
}
