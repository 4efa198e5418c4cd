/*
 * Checks that a reminder the leader sends to a member shows in that member's message list for the
 * group.
 */
package com.telnonia.community.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CcMessageActivityTest {

    @Test
    public void theLeadersReminderIsListedUnderTheGroupsMessages() {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        String groupId = t.uc.openGroup("13900000009", "健步走小组");
        t.uc.join(groupId, "13800138000");
        // The reminder exists on the server before any screen opens.
        t.uc.remind(groupId, "13800138000");
        RecyclerView groups = t.open("/community/home").findViewById(R.id.recyclerView);
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        UcTest.item(groups, 0).performClick();
        t.await(() -> t.phone.top() instanceof CommunityMainActivity && t.phone.texts().contains("健步走小组"));

        // The message icon on the group home opens the group's message screen.
        t.phone.top().findViewById(R.id.lib_msg).performClick();
        t.await(() -> t.phone.top() instanceof CcMessageActivity);
        RecyclerView letters = t.phone.top().findViewById(R.id.recyclerView);
        // Awaits both a row and its bound content view, since the list fills asynchronously.
        t.await(() -> letters.getAdapter().getItemCount() > 0 && UcTest.item(letters, 0).findViewById(R.id.tv_content) != null);
        View row = UcTest.item(letters, 0);
        assertEquals("群主提醒您完成今日的健康目标", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }
}
