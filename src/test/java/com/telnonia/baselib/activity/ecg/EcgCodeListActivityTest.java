/*
 * The ECG route lists the service codes bought for the account on the stub server. Picking one
 * stores it in SettingData and starts the ECG sub-app's RenCareActivity with the current token and
 * the server address as extras. The purchase is registered after sign-in and before the route
 * opens, so the list's request finds it.
 */
package com.telnonia.baselib.activity.ecg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.mirhythm.activity.RenCareActivity;
import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.router.RouteNavigator;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Server;
import stubserver.parts.Baselib;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class EcgCodeListActivityTest {

    /** The ECG entry lists the person's service codes; the code picked opens the ECG sub-app signed in with the user's token. */
    @Test
    public void aPickedCodeOpensTheEcgApp() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        // Server.start returns the running stub server, and its Baselib part records one ECG
        // purchase, so exactly one code is listed.
        Server.start().part(Baselib.class).buyEcgService("13800138000", "JJ20261216");
        Settings.Secure.putInt(main.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);

        RouteNavigator.openPath(main, RouteNavigator.getPathForName("ecg"));
        EcgCodeListActivity codes = Robolectric.buildActivity(EcgCodeListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = codes.findViewById(R.id.recyclerView);
        // The list fills after an asynchronous request, so the test polls for its one row before
        // laying it out.
        JjSplashActivityTest.await(() -> list.getAdapter().getItemCount() == 1);
        // Manual measure and layout give the row a view holder that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("JJ20261216", SettingData.getInstance().getEcgCode());
        Intent ecg = shadowOf(codes).getNextStartedActivity();
        assertEquals(RenCareActivity.class.getName(), ecg.getComponent().getClassName());
        assertEquals(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken(), ecg.getStringExtra("_token"));
        // network_address is the stub server's base URL, so the sub-app talks to the same server.
        assertEquals(Server.start().url(), ecg.getStringExtra("network_address"));
    }
}
