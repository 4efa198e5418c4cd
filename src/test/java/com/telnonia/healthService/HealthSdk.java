package com.telnonia.healthService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.activity.ble.BsBleDeviceScanActivity;
import com.telnonia.jjhostlibrary.module.JjSplashActivity;
import com.telnonia.router.RouteNavigator;
import com.velbelix.gjyunyingw.Phone;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/** The health SDK (tests run on a phone-sized screen: {@code @Config(qualifiers = HealthSdk.SCREEN)}) started as its outer host starts it, against a fresh replacement server; then its routes. */
public class HealthSdk {
    public static final String SCREEN = "w360dp-h640dp-xhdpi";
    public final Phone phone = new Phone();
    public final Server server = Server.reset();

    public HealthSdk() {
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        start();
    }

    /** The host starts the SDK (again): it signs the user in anew. */
    public void start() {
        phone.start(new Intent(phone.app, JjSplashActivity.class).putExtra("PHONE", "13800138000").putExtra("HEIGHT", "165")
                .putExtra("WEIGHT", "58").putExtra("SEX", "2").putExtra("BIRTHDAY", "1995-03-08").putExtra("RELEASE_TYPE", 0));
        await(() -> phone.top() != null && !(phone.top() instanceof JjSplashActivity));
    }

    /** Opens a route from the screen on top, as the host home rows do; returns the screen it opened. */
    public <T extends Activity> T open(String route, Class<T> expected) {
        RouteNavigator.openPath(phone.top(), route);
        return expect(expected);
    }

    public <T extends Activity> T expect(Class<T> expected) {
        await(() -> expected.isInstance(phone.top()));
        phone.run(Duration.ofSeconds(1));
        return expected.cast(phone.top());
    }

    /** The row of the SDK home's service list that shows that name, or null while the home lists none. */
    public View homeRow(String name) {
        RecyclerView home = phone.top().findViewById(R.id.recyclerView);
        home.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        home.layout(0, 0, 720, home.getMeasuredHeight());
        View row = find(home, name);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Lets the app run until the condition holds (requests and device links answer on other threads, in clock time). */
    public void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            phone.run(Duration.ofMillis(200));
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(50); // a loaded machine gives those threads less time
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertEquals("condition reached", true, condition.getAsBoolean());
    }

    /** Bluetooth and location on, as the device screens need. */
    public void bluetoothOn() {
        shadowOf(phone.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.Secure.putInt(phone.app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    public static BluetoothDevice device(String name, String mac) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        return device;
    }

    /** On the scan screen: the device advertises, and the user taps it in the list. */
    public void pick(BluetoothDevice device) {
        BsBleDeviceScanActivity scan = expect(BsBleDeviceScanActivity.class);
        for (ScanCallback scanning : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())
            scanning.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        phone.run(Duration.ofMillis(500));
        RecyclerView list = scan.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        list.getChildAt(0).performClick();
        phone.run(Duration.ofSeconds(1));
    }

    /** Taps the shown view with that text on the screen on top (or its dialog), then lets the app run. */
    public void tap(String text) {
        View v = find(phone.dialog() != null ? phone.dialog().getWindow().getDecorView() : phone.top().getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent(); // the touch goes up to the view that handles it
        v.performClick();
        phone.run(Duration.ofSeconds(1));
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The text of the latest custom toast. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
