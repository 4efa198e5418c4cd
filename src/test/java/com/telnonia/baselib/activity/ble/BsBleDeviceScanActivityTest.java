/*
 * Drives the Bluetooth device picker through Robolectric's Bluetooth shadows. Each test signs into
 * the host main through JjSplashActivityTest.hostMain, turns the adapter on and sets location to
 * high accuracy. It then opens the scan route with a device type and builds the picker from the
 * intent the router queued. advertise feeds scan results to the picker's LE scan callbacks. The
 * first test checks filtering by kind, de-duplication by address and that the pick is posted on
 * RxBus. The second checks that a new search works after the timed scan has ended.
 */
package com.telnonia.baselib.activity.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.data.event.BleServiceEvent;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.router.RouteNavigator;
import com.velbelix.gjyunyingw.Phone;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class BsBleDeviceScanActivityTest {

    /**
     * Names a device for the address and delivers it as a match to each scan callback currently
     * registered. The main looper is then idled so work the callbacks queued runs before the
     * caller checks the list.
     */
    private static void advertise(BluetoothAdapter adapter, String mac, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -60, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The blood-pressure screen's picker lists only the monitors of its kind nearby; the one tapped is handed back. */
    @Test
    public void pickerListsDevicesOfItsKindAndHandsBackTheOneTapped() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        BluetoothAdapter adapter = ((BluetoothManager) main.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is enabled and location mode set before the picker opens, so it starts with
        // Bluetooth on and location enabled.
        shadowOf(adapter).setEnabled(true);
        Settings.Secure.putInt(main.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        AtomicReference<BleServiceEvent> picked = new AtomicReference<>();
        // The subscription is made before the picker opens so that the event posted on a pick is
        // not missed.
        RxBus.getInstance().observe(BleServiceEvent.class).subscribe(picked::set);

        Bundle type = new Bundle();
        type.putInt("type", 0); // PC blood-pressure monitors
        // The router only queues the start intent. Robolectric builds the activity from it so the
        // picker receives the "type" extra.
        RouteNavigator.openPathWithBundle(main, "/base/ble/scan", type);
        BsBleDeviceScanActivity scan = Robolectric.buildActivity(BsBleDeviceScanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        advertise(adapter, "00:11:22:33:44:55", "PC-60F");
        advertise(adapter, "00:11:22:33:44:66", "OTC-BP");
        advertise(adapter, "00:11:22:33:44:55", "PC-60F"); // heard again: listed once

        RecyclerView list = scan.findViewById(R.id.recyclerView);
        // One row results because the OTC-BP advert is filtered out as another kind and the
        // repeated PC-60F advert is listed once.
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand in a 1080x2000 box so that view holders exist
        // for the click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("00:11:22:33:44:55", picked.get().getmBleDevice().getMac());
        // Tapping the row posts the device as a BleServiceEvent and finishes the picker.
        assertTrue(scan.isFinishing());
    }

    /** After a scan has run out its 20 seconds, tapping search scans again and finds the monitor. */
    @Test
    public void searchAfterTheScanEndedScansAgain() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        BluetoothAdapter adapter = ((BluetoothManager) main.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Settings.Secure.putInt(main.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Bundle type = new Bundle();
        type.putInt("type", 0);
        RouteNavigator.openPathWithBundle(main, "/base/ble/scan", type);
        BsBleDeviceScanActivity scan = Robolectric.buildActivity(BsBleDeviceScanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling 21 seconds runs the clock past the scan's 20-second limit, after which the button
        // reads 搜索 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        TextView search = scan.findViewById(R.id.tv_search);
        assertEquals("搜索", search.getText().toString());

        // The click starts a fresh scan, so advertise reaches a scan callback again.
        search.performClick();
        advertise(adapter, "00:11:22:33:44:55", "PC-60F");
        assertEquals(1, ((RecyclerView) scan.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
