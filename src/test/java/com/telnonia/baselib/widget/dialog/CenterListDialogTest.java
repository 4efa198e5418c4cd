package com.telnonia.baselib.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.activity.ble.BsBleDeviceScanActivity;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.healthService.serviceitem.HsBloodSugarActivity;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class CenterListDialogTest {

    /** Finding the sugar meter first asks when the blood is taken (fasting or after a meal); a pick closes the list and scans for meters. */
    @Test
    public void theMeterScanAsksForTheMeasureTimeFirst() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        HsBloodSugarActivity sugar = sdk.open("/healthService/bloodSugar", HsBloodSugarActivity.class);
        Thread.sleep(600); // taps within 500 ms (clock time) of the last one are dropped as fast clicks
        sugar.findViewById(R.id.tv_find_ble).performClick();
        Dialog times = sdk.phone.dialog();
        assertEquals("请选择测量时间：", ((TextView) times.findViewById(R.id.tv_title)).getText().toString());

        View afterMeal = UcTest.item(times.findViewById(R.id.recyclerView), 1);
        assertEquals("餐后", ((TextView) afterMeal.findViewById(R.id.tv_content)).getText().toString());
        afterMeal.performClick();
        assertFalse(times.isShowing());
        BsBleDeviceScanActivity scan = sdk.expect(BsBleDeviceScanActivity.class);
        assertEquals(1, scan.getIntent().getIntExtra("type", -1)); // the scan for sugar meters
    }
}
