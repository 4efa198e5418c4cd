/*
 * Robolectric tests of the temperature screen with a bracelet reached over shadowed Bluetooth.
 * HealthSdk turns Bluetooth on, opens /temp/main and answers the device picker. The first test
 * checks that the picked bracelet is bound and connected, and that a reopened screen goes straight
 * to measuring. The second makes the bracelet answer through play and passes the app's start
 * command to TemperatureBracelet. It then checks that the saved reading reaches the stub server's
 * health records. Connection and replies arrive asynchronously, so both tests wait with sdk.await.
 */
package com.telnonia.temp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.mellaza.gjyyw.Ui;
import com.telnonia.devicestandin.TemperatureBracelet;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.baselib.data.SettingData;
import stubserver.parts.Health;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The HealthSdk.SCREEN qualifiers give each test the same device configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class TempActivityTest {

    @Test
    public void pickedBraceletIsBoundAndConnectedAndStaysBound() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        TempActivity temp = sdk.open("/temp/main", TempActivity.class);
        TextView find = temp.findViewById(R.id.tv_find_ble);
        // Before any bracelet is bound, the button offers to look for one.
        assertEquals("找寻设备", find.getText().toString());

        Thread.sleep(600);
        find.performClick();
        BluetoothDevice bracelet = HealthSdk.device("A17-T", "C4:7C:8D:00:55:66");
        // Answers the device picker with this bracelet.
        sdk.pick(bracelet);
        sdk.await(() -> temp.findViewById(R.id.tv_bind_device).getVisibility() == View.VISIBLE);
        // The adapter's remote device for that address has the shadow that records the app's GATT
        // connections.
        BluetoothDevice remote = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bracelet.getAddress());
        sdk.await(() -> !shadowOf(remote).getBluetoothGatts().isEmpty()); // the app connects to the bracelet
        // The screen stays on top after binding.
        assertEquals(temp, sdk.phone.top());

        temp.finish();
        TempActivity again = sdk.open("/temp/main", TempActivity.class);
        // Reopened, the screen finds the bound bracelet and offers to start measuring.
        sdk.await(() -> "开始测量".equals(((TextView) again.findViewById(R.id.tv_find_ble)).getText().toString()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void braceletMeasuresAndTheTemperatureIsSaved() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        TempActivity temp = sdk.open("/temp/main", TempActivity.class);
        Thread.sleep(600);
        temp.findViewById(R.id.tv_find_ble).performClick();
        sdk.pick(HealthSdk.device("A17-T", "C4:7C:8D:00:55:67"));
        BluetoothDevice remote = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7C:8D:00:55:67");
        sdk.await(() -> !shadowOf(remote).getBluetoothGatts().isEmpty());
        // TemperatureBracelet answers commands with a reading of 36.7.
        TemperatureBracelet bracelet = new TemperatureBracelet(36.7);
        // The first GATT connection gets the bracelet's service and is told it connected; the
        // returned characteristic carries the bracelet's replies.
        BluetoothGattCharacteristic notify = play(shadowOf(remote).getBluetoothGatts().get(0));
        TextView find = temp.findViewById(R.id.tv_find_ble);
        // Measuring is offered only once the connection is set up.
        sdk.await(() -> "开始测量".equals(find.getText().toString()));

        Thread.sleep(600);
        find.performClick();
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        sdk.await(() -> shadowOf(gatt).getLatestWrittenBytes().length == 7); // the start command, after the notify switch
        notify.setValue(bracelet.write(shadowOf(gatt).getLatestWrittenBytes())); // fe ea 10 08 3b 00 6f 01
        // Delivers the reply to the app's GATT callback as a notification.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        // A dialog with a save button shows the measured result.
        sdk.await(() -> sdk.phone.dialog() != null && Ui.withText(sdk.phone.dialog().getWindow().getDecorView(), "保存") != null);
        assertFalse(bracelet.write(shadowOf(gatt).getLatestWrittenBytes()) != null); // the stop command followed
        sdk.tap("保存");
        // The server keeps saved readings under the account token.
        String token = SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken();
        sdk.await(() -> !sdk.server.part(Health.class).temperatures(token).isEmpty());
        // animalheat holds the temperature as text.
        assertEquals("36.7", sdk.server.part(Health.class).temperatures(token).get(0).get("animalheat"));
    }

    /** The bracelet answers the app's connection: service feea with its write (fee2) and notify (fee3) characteristics. */
    private static BluetoothGattCharacteristic play(BluetoothGatt gatt) {
        // The service, write and notify UUIDs come from TemperatureBracelet, so they match its
        // constants.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(TemperatureBracelet.SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(TemperatureBracelet.WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(TemperatureBracelet.NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, written to switch
        // notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // Makes the service visible to the app's service discovery.
        shadowOf(gatt).addDiscoverableService(service);
        // Lets the app turn on notifications for this characteristic.
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // Reports a successful connection so the app's callback carries on from there.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return notify;
    }
}
