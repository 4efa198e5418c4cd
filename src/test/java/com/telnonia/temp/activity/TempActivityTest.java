package com.telnonia.temp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class TempActivityTest {

    @Test
    public void pickedBraceletIsBoundAndConnectedAndStaysBound() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        TempActivity temp = sdk.open("/temp/main", TempActivity.class);
        TextView find = temp.findViewById(R.id.tv_find_ble);
        assertEquals("找寻设备", find.getText().toString());

        Thread.sleep(600);
        find.performClick();
        BluetoothDevice bracelet = HealthSdk.device("A17-T", "C4:7C:8D:00:55:66");
        sdk.pick(bracelet);
        sdk.await(() -> temp.findViewById(R.id.tv_bind_device).getVisibility() == View.VISIBLE);
        sdk.await(() -> !shadowOf(bracelet).getBluetoothGatts().isEmpty()); // the app connects to the bracelet
        assertEquals(temp, sdk.phone.top());

        temp.finish();
        TempActivity again = sdk.open("/temp/main", TempActivity.class);
        sdk.await(() -> "开始测量".equals(((TextView) again.findViewById(R.id.tv_find_ble)).getText().toString()));
        assertFalse(again.isFinishing());
    }
}
