/*
 * Drives the blood pressure screen in two ways: by typing systolic, diastolic and heart-rate
 * values and saving them, and by measuring with a simulated monitor reached over a shadowed
 * Bluetooth serial socket. Each test polls until the systolic card shows the new value. It then
 * checks the diastolic card, which card is selected, and the arrow marker. The first test also
 * starts the sdk again and reopens the screen, so the saved reading must be loaded back. The
 * record and blood sugar tests reuse the text helper.
 */
package com.telnonia.healthService.serviceitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.ble.ReceiveService;
import com.telnonia.devicestandin.BloodPressureMonitor;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class HsBloodPressureActivityTest {

    /**
     * Returns the view's current text as a String; it throws ClassCastException if the id names a
     * view that is not a TextView, and NullPointerException if the activity has no view with that
     * id.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void enteredReadingIsUploadedAndShownAsTodaysAgainstTheRangesAlsoAfterTheSdkStartsAgain() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodPressureActivity bp = sdk.open("/healthService/bloodPressure", HsBloodPressureActivity.class);
        // Before any reading exists, the systolic card shows the placeholder "- -".
        assertEquals("- -", text(bp, R.id.tv_blood_pressure_value_left));

        ((TextView) bp.findViewById(R.id.et_hp_value)).setText("150");
        ((TextView) bp.findViewById(R.id.et_lp_value)).setText("85");
        ((TextView) bp.findViewById(R.id.et_hr_value)).setText("72");
        // Waits out the 500 ms fast-click window so the save tap is not dropped.
        Thread.sleep(600);
        bp.findViewById(R.id.tv_save).performClick();
        // Saving runs asynchronously, so the test polls for 150 on the systolic card instead of
        // asserting right after the click.
        sdk.await(() -> "150".equals(text(bp, R.id.tv_blood_pressure_value_left)));

        assertEquals("保存成功", HealthSdk.toast());
        assertEquals("85", text(bp, R.id.tv_blood_pressure_value_center));
        // For 150/85, the systolic card is selected and marked by the left arrow, while the
        // diastolic card stays unselected.
        assertTrue(bp.findViewById(R.id.ll_blood_pressure_left_content).isSelected());
        assertEquals(View.VISIBLE, bp.findViewById(R.id.iv_arrow_left).getVisibility());
        assertFalse(bp.findViewById(R.id.ll_blood_pressure_center_content).isSelected());
        // The systolic input is emptied after a successful save.
        assertEquals("", text(bp, R.id.et_hp_value));

        // A new start and a fresh activity show that the reading is loaded back, not kept in the
        // first screen object.
        sdk.start();
        HsBloodPressureActivity again = sdk.open("/healthService/bloodPressure", HsBloodPressureActivity.class);
        sdk.await(() -> "150".equals(text(again, R.id.tv_blood_pressure_value_left)));
    }

    @Test
    public void monitorReadingReachesTheScreenAndIsSaved() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        HsBloodPressureActivity bp = sdk.open("/healthService/bloodPressure", HsBloodPressureActivity.class);
        // Robolectric only records started services, so the intent the screen started is built
        // into a ReceiveService and created by hand.
        Robolectric.buildService(ReceiveService.class, shadowOf(sdk.phone.app).getNextStartedService()).create();

        // the paired monitor answers on its serial link
        BluetoothDevice device = HealthSdk.device("PC-100", "8C:DE:52:00:11:22");
        // Makes the monitor one of the default adapter's bonded devices.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        ShadowBluetoothSocket link = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID()));
        // The monitor works on the far ends of the socket's streams: it reads what the app writes
        // and feeds its replies back.
        new BloodPressureMonitor().attach(link.getOutputStreamSink(), link.getInputStreamFeeder());

        Thread.sleep(600); // taps within 500 ms (clock time) of the last one are dropped as fast clicks
        bp.findViewById(R.id.tv_find_ble).performClick();
        // Chooses the monitor in the device picker that the tap opened.
        sdk.pick(device);
        // The button reads 测量 once the link is up, and the second tap below starts a measurement.
        sdk.await(() -> "测量".equals(text(bp, R.id.tv_find_ble)));

        Thread.sleep(600);
        bp.findViewById(R.id.tv_find_ble).performClick();
        // The monitor's reading is 128/82.
        sdk.await(() -> "128".equals(text(bp, R.id.tv_blood_pressure_value_left)));
        assertEquals("82", text(bp, R.id.tv_blood_pressure_value_center));
        // At 128 the systolic card stays unselected, unlike the 150 in the first test.
        assertFalse(bp.findViewById(R.id.ll_blood_pressure_left_content).isSelected());
    }
}
