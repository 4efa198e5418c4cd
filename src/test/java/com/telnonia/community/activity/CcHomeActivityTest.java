/*
 * Joins a group from the empty my-groups screen by handing the scan screen's result back with the
 * group's id, then checks the server's members, the new row and that the row opens the group home.
 */
package com.telnonia.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.activity.camera.ScanActivity;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CcHomeActivityTest {

    @Test
    public void theInvitationScannedJoinsTheGroupWhichListsAndOpensItsHome() {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        String groupId = t.uc.openGroup("13900000009", "健步走小组");
        Activity home = t.open("/community/home");
        RecyclerView groups = home.findViewById(R.id.recyclerView);
        // There is no data yet, but row 0 still exists: it is the list's empty view, which holds
        // the add button used below.
        assertEquals(0, ((com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().size());

        // the empty list's button scans the invitation; its result names the group
        UcTest.item(groups, 0).findViewById(R.id.ll_group_add).performClick();
        t.await(() -> t.phone.top() instanceof ScanActivity);
        Activity scan = t.phone.top();
        // The result marks its value type and carries the group id as the scanned value.
        scan.setResult(Activity.RESULT_OK, new Intent()
                .putExtra(ScanActivity.resultTypeKey, ScanActivity.resultType).putExtra(ScanActivity.resultValueKey, groupId));
        scan.finish();
        // Running 200 ms lets the scan screen finish before its result is delivered explicitly.
        t.phone.run(java.time.Duration.ofMillis(200));
        shadowOf(home).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        t.await(() -> t.uc.membersOf(groupId).contains("13800138000"));
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        assertEquals("健步走小组", ((TextView) UcTest.item(groups, 0).findViewById(R.id.tv_name)).getText().toString());
        // Two people: the leader who opened the group and the user who just joined.
        assertEquals("2人", ((TextView) UcTest.item(groups, 0).findViewById(R.id.tv_number)).getText().toString());

        UcTest.item(groups, 0).performClick();
        t.await(() -> t.phone.top() instanceof CommunityMainActivity);
        assertTrue(t.phone.texts().contains("健步走小组"));
    }
}
