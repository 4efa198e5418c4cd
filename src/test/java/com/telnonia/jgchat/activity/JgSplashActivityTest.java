/*
 * Drives a signed-in host start from the community home into a group's chat, then checks that a
 * sent message becomes the chat list's only row. Screens and network answers arrive
 * asynchronously, so each step waits with UcTest.await. The group is created on the server before
 * the home list opens.
 */
package com.telnonia.jgchat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.community.activity.CommunityMainActivity;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JgSplashActivityTest {

    @Test
    public void theGroupHomesChatSignsIntoTheImAndOpensTheGroupChat() {
        UcTest t = new UcTest();
        // Granted before the host start, so both permissions are already held when later screens
        // check for them.
        shadowOf(t.phone.app).grantPermissions(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_WIFI_STATE);
        t.hostStart("13800138000");
        // The group exists before the home opens, so the home list's first row is this group.
        t.uc.openGroup("13800138000", "健步走小组");
        RecyclerView groups = t.open("/community/home").findViewById(R.id.recyclerView);
        // The row's name view exists only once the adapter has bound that row, so the click waits
        // for it.
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        UcTest.item(groups, 0).performClick();
        t.await(() -> t.phone.top() instanceof CommunityMainActivity && t.phone.texts().contains("健步走小组"));

        t.phone.top().findViewById(R.id.lib_msg1).performClick();
        t.await(() -> t.phone.top() instanceof ChatActivity);
        Activity chat = t.phone.top();
        assertTrue(t.phone.texts().contains("健步走小组(1)"));
        ((EditText) chat.findViewById(R.id.et_content)).setText("大家早上好");
        chat.findViewById(R.id.tv_send).performClick();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // A count of exactly 1 shows the chat started empty and now holds only the message just
        // sent.
        t.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("大家早上好", ((TextView) UcTest.item(list, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
