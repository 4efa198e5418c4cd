/*
 * Checks the blood sugar screen in three ways: typed fasting and after-meal values, the history
 * screen's counts per time window, and a glucose meter reading received as BLE notifications.
 * Entry goes through the blood fat test's shared enter helper, and values are read with the blood
 * pressure test's text helper. In the meter test, the test plays the GATT side itself. It waits
 * for the app to connect, adds the meter's service with a notify characteristic and reports the
 * connection. It then pushes the meter's packets as characteristic changes.
 */
package com.telnonia.healthService.serviceitem;

import static com.telnonia.healthService.serviceitem.HsBloodPressureActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.devicestandin.GlucoseMeter;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class HsBloodSugarActivityTest {

    @Test
    public void enteredFastingAndAfterMealValuesAreTodaysAgainstTheirRanges() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodSugarActivity sugar = sdk.open("/healthService/bloodSugar", HsBloodSugarActivity.class);
        // Types 7.0 as the fasting value and 8.0 as the after-meal value, then saves.
        HsBloodFatAndUricTest.enter(sdk, sugar, new int[]{R.id.et_value, R.id.et_value1}, "7.0", "8.0");
        // The fasting value is matched only by its leading "7", which leaves its decimal format
        // open, while the after-meal value is compared in full.
        sdk.await(() -> text(sugar, R.id.tv_blood_sugar_value_left).startsWith("7"));
        assertEquals("8.0", text(sugar, R.id.tv_blood_sugar_value_right));
        // The left arrow marks the 7.0 fasting value, and the 8.0 after-meal value gets no arrow;
        // INVISIBLE keeps the arrow's space in the layout.
        assertEquals(View.VISIBLE, sugar.findViewById(R.id.iv_arrow_left).getVisibility());
        assertEquals(View.INVISIBLE, sugar.findViewById(R.id.iv_arrow_right).getVisibility());
    }

    @Test
    public void recordsCountTheHighReadingsOfTheChosenWindow() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodSugarActivity sugar = sdk.open("/healthService/bloodSugar", HsBloodSugarActivity.class);
        // a high fasting reading eight days ago (never in this week), then a normal fasting and a high after-meal one now
        java.time.LocalDateTime now = java.time.LocalDateTime.now(), before = now.minusDays(8);
        // The time field takes minute precision, and each save uses it as the reading's time.
        java.time.format.DateTimeFormatter minute = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        ((TextView) sugar.findViewById(R.id.tv_time)).setText(before.format(minute));
        HsBloodFatAndUricTest.enter(sdk, sugar, new int[]{R.id.et_value}, "7.0");
        ((TextView) sugar.findViewById(R.id.tv_time)).setText(now.format(minute));
        HsBloodFatAndUricTest.enter(sdk, sugar, new int[]{R.id.et_value, R.id.et_value1}, "5.0", "12.0");
        sdk.tap("历史记录");
        RecyclerView list = sdk.expect(HsBloodSugarRecordActivity.class).findViewById(R.id.recyclerView);
        // These are the expected counts per tab. The 7-day window never holds the reading from
        // eight days ago, and the month and year windows hold it only when that day falls in the
        // current month or year. For example, on 5 March the old reading is dated 25 February, so
        // month shows 0 and year shows 1.
        boolean[] holdsTheOldOne = {false, before.getMonth() == now.getMonth(), before.getYear() == now.getYear()};
        String[] tabs = {"近7日", "月", "年"};
        for (int i = 0; i < tabs.length; i++) {
            sdk.tap(tabs[i]);
            // The tab name is the assertion message, so a failure names its window.
            assertEquals(tabs[i], holdsTheOldOne[i] ? "1" : "0", ((TextView) list.findViewById(R.id.tv_value1)).getText().toString());
            // tv_value stays 0 in every window before 餐后 is chosen.
            assertEquals("0", ((TextView) list.findViewById(R.id.tv_value)).getText().toString());
        }
        sdk.tap("近7日");
        sdk.tap("餐后"); // the after-meal tab counts only the after-meal reading
        // The one reading counted is the 12.0 saved now; the 7.0 from eight days ago lies outside
        // the window.
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_value1)).getText().toString());
    }

    @Test
    public void meterReadingReachesTheScreenAndIsSaved() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        HsBloodSugarActivity sugar = sdk.open("/healthService/bloodSugar", HsBloodSugarActivity.class);
        // Waits out the fast-click window so the tap on the search button is taken.
        Thread.sleep(600);
        sugar.findViewById(R.id.tv_find_ble).performClick();
        // Lets the type dialog that the tap posts appear before it is looked up.
        sdk.phone.run(java.time.Duration.ofSeconds(1));
        RecyclerView types = sdk.phone.dialog().findViewById(R.id.recyclerView);
        // The dialog's list has not been laid out yet, so it is measured and laid out by hand to
        // create the row views that find searches.
        types.measure(0, 0);
        types.layout(0, 0, 720, 400);
        ((View) HealthSdk.find(types, "餐后").getParent()).performClick();
        BluetoothDevice meter = HealthSdk.device("OTC-GM", "C4:7F:51:00:33:44");
        // Choosing the meter in the picker makes the app open its GATT connection.
        sdk.pick(meter);

        // the meter offers its fff0 service with the notify characteristic once the app connects
        sdk.await(() -> !shadowOf(meter).getBluetoothGatts().isEmpty());
        // (screens of earlier tests still listen on the event bus and connect first; the last connection is this screen's)
        BluetoothGatt gatt = shadowOf(meter).getBluetoothGatts().get(shadowOf(meter).getBluetoothGatts().size() - 1);
        // The service and notify UUIDs come from the meter class, so discovery finds what the app
        // asks for.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(GlucoseMeter.SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(GlucoseMeter.NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which a client
        // writes to turn notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        // The service and the notification permission are in place before the connected callback
        // fires, so they exist when the app reacts to the connection.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Runs the phone for a second so discovery and the subscription finish before packets
        // arrive.
        sdk.phone.run(java.time.Duration.ofSeconds(1));

        // A reading can span several packets; each one is set on the characteristic and delivered
        // as its own change callback, in order.
        for (byte[] packet : GlucoseMeter.reading(9.5)) {
            notify.setValue(packet);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
        // 9.5 lands on the right card because 餐后 was chosen as the reading type.
        sdk.await(() -> "9.5".equals(text(sugar, R.id.tv_blood_sugar_value_right)));
        assertEquals("保存成功", HealthSdk.toast());
        // The fasting card keeps its placeholder, so the meter value was stored only as an
        // after-meal reading.
        assertEquals("- -", text(sugar, R.id.tv_blood_sugar_value_left));
    }
}
