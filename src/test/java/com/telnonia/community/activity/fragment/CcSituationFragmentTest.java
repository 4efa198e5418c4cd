/*
 * Robolectric tests of a community group's overview tab, as seen by a group leader with one other
 * member. leaderWithAMember starts both accounts, has the leader open a walking group and has the
 * member join it, then returns the group id through a one-element array. overview() then opens the
 * community home, taps the first group and returns the overview list inside the main screen's
 * pager. One test saves a group notice and checks that it shows again after the group is reopened.
 * The other opens the members who have not assessed and sends them a reminder.
 */
package com.telnonia.community.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.community.activity.CcEditNoticeActivity;
import com.telnonia.community.activity.CcSuperviseAndUrgeActivity;
import com.telnonia.community.activity.CommunityMainActivity;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CcSituationFragmentTest {

    /** A member who has signed in once, then the leader signed in; opens the group's home on its overview tab. */
    static RecyclerView overview(UcTest t, String groupId) {
        RecyclerView groups = t.open("/community/home").findViewById(R.id.recyclerView);
        // The group list fills in after its data arrives, so the first row is tapped only once its
        // name view is bound.
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        UcTest.item(groups, 0).performClick();
        // The header's member count reads 2, the leader plus the one member who joined, which
        // shows the group's data has loaded.
        t.await(() -> t.phone.top() instanceof CommunityMainActivity && t.phone.texts().contains("(共2人)"));
        return t.phone.top().findViewById(R.id.viewpager).findViewById(R.id.recyclerView);
    }

    static UcTest leaderWithAMember(String[] groupId) {
        UcTest t = new UcTest();
        t.hostStart("13900000009");
        t.hostStart("13800138000");
        // The group id goes out through the array because the helper already returns the UcTest.
        groupId[0] = t.uc.openGroup("13800138000", "健步走小组");
        t.uc.join(groupId[0], "13900000009");
        return t;
    }

    @Test
    public void theLeadersNoticeIsKeptAndShowsOnTheOverview() {
        String[] groupId = new String[1];
        UcTest t = leaderWithAMember(groupId);
        RecyclerView overview = overview(t, groupId[0]);
        // Row 0 of the overview is the notice row; before any notice is saved it shows the "no
        // group notice yet" placeholder.
        assertEquals("暂无群公告", ((TextView) UcTest.item(overview, 0).findViewById(R.id.tv_content)).getText().toString());

        UcTest.item(overview, 0).performClick();
        t.await(() -> t.phone.top() instanceof CcEditNoticeActivity);
        Activity edit = t.phone.top();
        ((EditText) edit.findViewById(R.id.et_content)).setText("每天晚饭后一起走一万步");
        HealthSdk.find(edit.getWindow().getDecorView(), "完成").performClick();
        // The edit screen finishes itself after 完成 is tapped; waiting for that keeps the reopen
        // below from racing the save.
        t.await(edit::isFinishing);

        // The group is opened again from the home, so the notice checked here comes from a fresh
        // load and not from the screen that was edited.
        RecyclerView again = overview(t, groupId[0]);
        t.await(() -> "每天晚饭后一起走一万步".equals(((TextView) UcTest.item(again, 0).findViewById(R.id.tv_content)).getText().toString()));
    }

    @Test
    public void theLeaderRemindsTheMembersWhoHaveNotAssessedFromTheOverviewsStatistics() throws Exception {
        String[] groupId = new String[1];
        UcTest t = leaderWithAMember(groupId);
        RecyclerView overview = overview(t, groupId[0]);
        // Row 1 holds the statistics; its cv_failed view opens the list of members who have not
        // assessed.
        UcTest.item(overview, 1).findViewById(R.id.cv_failed).performClick();
        t.await(() -> t.phone.top() instanceof CcSuperviseAndUrgeActivity);
        RecyclerView heads = t.phone.top().findViewById(R.id.recyclerView);
        // Exactly one head is expected, the joined member, and the check waits until that row's
        // name view is bound.
        t.await(() -> heads.getAdapter().getItemCount() == 1 && UcTest.item(heads, 0).findViewById(R.id.tv_name) != null);
        assertEquals("13900000009", ((TextView) UcTest.item(heads, 0).findViewById(R.id.tv_name)).getText().toString());
        Thread.sleep(600); // taps within half a second of the last are dropped
        t.phone.top().findViewById(R.id.tv_submit).performClick();
        // "私信已发送" (private message sent) is the toast that confirms the reminder went out.
        t.await(() -> "私信已发送".equals(UcTest.toast()));
    }
}
