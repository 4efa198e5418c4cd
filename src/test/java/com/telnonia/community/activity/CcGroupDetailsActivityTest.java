/*
 * Tests the group details screen for a leader, who sees the QR invitation, renames the group and
 * quits so it leaves my groups, and for a member, whose quitting removes only them. qrText decodes
 * the invitation image with ZXing, and members reads the nicknames from the group home's overview
 * list; the add-group test also uses qrText.
 */
package com.telnonia.community.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.telnonia.R;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.usercenter.UcTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CcGroupDetailsActivityTest {

    /** The text of the QR code that the image view shows, once it shows one. */
    static String qrText(UcTest t, ImageView view) throws Exception {
        // Awaits a BitmapDrawable, since any other drawable would fail the cast below.
        t.await(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // Pixels are copied as packed ARGB ints, one per pixel with a row stride equal to the
        // width, which is the form RGBLuminanceSource takes.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The hybrid binarizer turns luminance into black and white for the reader; decode throws
        // if no code is found.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
    }

    @Test
    public void theLeaderSeesTheGroupsQrRenamesItAndQuitsIt() throws Exception {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        // openGroup makes the first number the leader and returns the new group's id.
        String groupId = t.uc.openGroup("13800138000", "健步走小组");
        RecyclerView groups = t.open("/community/home").findViewById(R.id.recyclerView);
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        UcTest.item(groups, 0).performClick();
        // The group's name among the shown texts means the home has loaded its data.
        t.await(() -> t.phone.top() instanceof CommunityMainActivity && t.phone.texts().contains("健步走小组"));
        t.phone.top().findViewById(R.id.rl_group).performClick();
        t.await(() -> t.phone.top() instanceof CcGroupDetailsActivity);
        Activity details = t.phone.top();

        // the invitation carries the group's id, which joining by scan reads
        assertEquals(groupId, qrText(t, details.findViewById(R.id.iv_qr_code)));

        details.findViewById(R.id.ll_group_name).performClick();
        t.await(() -> t.phone.top() instanceof CcUpdateGroupInfoActivity);
        Activity rename = t.phone.top();
        ((EditText) rename.findViewById(R.id.et_name)).setText("快走小组");
        // The save button is found by its text in the screen's view tree.
        HealthSdk.find(rename.getWindow().getDecorView(), "保存").performClick();
        t.await(rename::isFinishing);
        // The details screen shows the new name without being reopened.
        assertEquals("快走小组", ((TextView) details.findViewById(R.id.tv_group_name)).getText().toString());

        // Lets the fast-click window from the earlier taps pass, or the quit tap would be dropped.
        Thread.sleep(600);
        details.findViewById(R.id.tv_quit).performClick();
        HealthSdk.find(t.phone.dialog().getWindow().getDecorView(), "确定").performClick();
        t.await(details::isFinishing);
        // the group home closes and my groups, pulled again, no longer lists it
        t.await(() -> t.phone.top() instanceof CcHomeActivity);
        ((com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout) t.phone.top().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The awaited list is the one from the home opened at the start; after the forced refresh
        // it must become empty.
        t.await(() -> ((com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().isEmpty());
    }

    /** The nicknames the group home's overview tab lists as members. */
    static java.util.List<String> members(Activity main) {
        RecyclerView overview = main.findViewById(R.id.viewpager).findViewById(R.id.recyclerView);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Each position is scrolled to first so its row is bound before it is read; rows without a
        // nickname view are skipped.
        for (int i = 0; i < overview.getAdapter().getItemCount(); i++) {
            overview.scrollToPosition(i);
            TextView name = UcTest.item(overview, i).findViewById(R.id.tv_nickName);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void aMemberWhoQuitsLeavesTheMemberListAndTheGroupStays() {
        UcTest t = new UcTest();
        t.hostStart("13800138000");
        String groupId = t.uc.openGroup("13900000009", "健步走小组");
        t.uc.join(groupId, "13800138000");
        RecyclerView groups = t.open("/community/home").findViewById(R.id.recyclerView);
        t.await(() -> UcTest.item(groups, 0).findViewById(R.id.tv_name) != null);
        UcTest.item(groups, 0).performClick();
        // Waits until both members are listed.
        t.await(() -> t.phone.top() instanceof CommunityMainActivity && members(t.phone.top()).size() == 2);
        assertEquals(java.util.List.of("13900000009", "13800138000"), members(t.phone.top()));

        t.phone.top().findViewById(R.id.rl_group).performClick();
        t.await(() -> t.phone.top() instanceof CcGroupDetailsActivity);
        Activity details = t.phone.top();
        details.findViewById(R.id.tv_quit).performClick();
        HealthSdk.find(t.phone.dialog().getWindow().getDecorView(), "确定").performClick();
        t.await(() -> t.phone.top() instanceof CcHomeActivity);
        // The server keeps only the leader, so the group itself survives.
        assertEquals(java.util.List.of("13900000009"), t.uc.membersOf(groupId));
    }
}
