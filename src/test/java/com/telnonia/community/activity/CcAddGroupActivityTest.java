/*
 * Creates a group through the add screen, choosing its organisation by drilling one level down in
 * the group list screen, then checks the success screen's QR code, the server's member list and
 * the new row in my groups.
 */
package com.telnonia.community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CcAddGroupActivityTest {

    /** The organisation list shown last (a drill-down hides the level above). */
    static RecyclerView orgs(UcTest t) {
        // Takes the last fragment the manager reports; an empty fragment list would index -1 and
        // throw, and so would a fragment without a view.
        FragmentActivity list = (FragmentActivity) t.phone.top();
        java.util.List<androidx.fragment.app.Fragment> shown = list.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void aGroupCreatedUnderAChosenOrganisationShowsItsInvitationAndListsUnderMyGroups() throws Exception {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        Activity add = t.open("/community/addGroup");
        ((EditText) add.findViewById(R.id.et_group_name)).setText("晨跑小组");

        // the organisation: down from the first top-level one to its second station
        add.findViewById(R.id.iv_add).performClick();
        // Waits both for the list screen and for its two top-level organisations to load.
        t.await(() -> t.phone.top() instanceof CcGroupListActivity && orgs(t).getAdapter().getItemCount() == 2);
        UcTest.item(orgs(t), 0).findViewById(R.id.tv_group).performClick();
        // After the drill-down the list again has two rows, and the second must carry the
        // station's name before it is picked.
        t.await(() -> orgs(t).getAdapter().getItemCount() == 2
                && "第二社区站".equals(((TextView) UcTest.item(orgs(t), 1).findViewById(R.id.rb_select)).getText().toString()));
        UcTest.item(orgs(t), 1).findViewById(R.id.rb_select).performClick();
        // Confirming returns to the add screen, which then shows the chosen station.
        t.phone.top().findViewById(R.id.tv_sure).performClick();
        t.await(() -> t.phone.top() == add);
        assertEquals("第二社区站", ((TextView) add.findViewById(R.id.tv_select)).getText().toString());

        add.findViewById(R.id.tv_submit).performClick();
        t.await(() -> t.phone.top() instanceof CcCreateGroupSuccessActivity);
        // the invitation names the new group, which I lead
        String groupId = CcGroupDetailsActivityTest.qrText(t, t.phone.top().findViewById(R.id.iv_qr_code));
        assertEquals(java.util.List.of("13800138000"), t.uc.membersOf(groupId));

        RecyclerView groups = t.open("/community/home").findViewById(R.id.recyclerView);
        // The list loads asynchronously, so a bound name view is awaited before reading.
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        assertEquals("晨跑小组", ((TextView) UcTest.item(groups, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("机构：第二社区站", ((TextView) UcTest.item(groups, 0).findViewById(R.id.tv_orgGroup)).getText().toString());
        assertTrue(UcTest.item(groups, 0).findViewById(R.id.tv_leader_tag).isShown());
    }
}
