/*
 * Opens the health-link screen through the route that the router gives for a server name, waits
 * for the three links that the server lists, and checks that the third one opens the address list.
 */
package com.telnonia.usercenter.healthlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.UcTest;
import com.telnonia.usercenter.address.UcAddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcHealthLinkActivityTest {

    @Test
    public void theLinksTheServerListsOpenTheirScreens() {
        UcTest t = new UcTest();
        // getPathForName turns the server's name into the router path that t.open starts.
        Activity links = t.open(RouteNavigator.getPathForName("my_bind_device"));
        assertTrue(links instanceof UcHealthLinkActivity);
        RecyclerView list = links.findViewById(R.id.recyclerView);
        t.await(() -> list.getAdapter().getItemCount() == 3);
        // Row 2 is the third link; it should lead to the address list screen.
        UcTest.item(list, 2).performClick();
        t.await(() -> t.phone.top() instanceof UcAddressListActivity);
    }
}
