/*
 * Opens My Devices, which shows one prompt row while no device is bound, and checks that tapping
 * the prompt lists three devices. The first device's details must show its name and the identifier
 * below it.
 */
package com.telnonia.usercenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcMyDevicesActivityTest {

    @Test
    public void myDevicesStartsEmptyAndItsEntryListsTheDevices() {
        UcTest t = new UcTest();
        Activity devices = t.open("/usercenter/myDevices");
        assertTrue(devices instanceof UcMyDevicesActivity);
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        // With no bound device, the list holds a single row whose tv_content is the prompt.
        TextView empty = UcTest.item(list, 0).findViewById(R.id.tv_content);
        assertEquals("您还没有绑定的设备\n进入专项检测界面即可绑定相应设备", empty.getText().toString());
        // The tap is handled at once; the count is read straight after it, with no wait.
        empty.performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("名称：pc-100\n20:54:2:336:21", ((TextView) UcTest.item(list, 0).findViewById(R.id.tv_details)).getText().toString());
    }
}
