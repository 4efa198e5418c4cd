/*
 * A Robolectric test that opens the 4G device add screen by the /temp/add route from the host home
 * that SportStart sets up. It types a device code, taps add and waits for the tip to name the
 * bound code. It also checks that the input field is cleared afterwards.
 */
package com.telnonia.temp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.SportStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
public class Temp4GAddActivityTest {

    @Test
    public void aCodeEnteredBindsThe4gDeviceAndTheTipShowsIt() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sdk = new SportStart(app); // the SDK signed in, at the host home
        RouteNavigator.openPath(sdk.home, "/temp/add");
        Temp4GAddActivity add = Robolectric.buildActivity(Temp4GAddActivity.class, shadowOf(sdk.home).getNextStartedActivity()).setup().get();
        TextView tips = add.findViewById(R.id.tv_4gtips);

        ((EditText) add.findViewById(R.id.et_username)).setText("860123456789");
        // Binding goes through the stub server asynchronously, so the tip is polled until it
        // contains the code.
        add.findViewById(R.id.tv_add).performClick();
        JjSplashActivityTest.await(() -> tips.getText().toString().contains("860123456789"));
        // The whole tip is the bound-device text followed by the code in brackets.
        assertEquals("已绑定4G设备(860123456789)", tips.getText().toString());
        // The code field is emptied once binding succeeds.
        assertEquals("", ((EditText) add.findViewById(R.id.et_username)).getText().toString());
    }
}
