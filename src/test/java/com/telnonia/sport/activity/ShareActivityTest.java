/*
 * Robolectric tests of the share screen reached from today's sport. SportStart brings the SDK to
 * the host home and count gives 230 steps. The sports route, its share tap and ShareActivity are
 * then built in turn from each recorded start intent. One test saves the share card and checks
 * that a JPEG lands in Pictures; the other shares to a community group picked in a dialog and
 * checks the publish page's data. NATIVE graphics mode draws with real native graphics, which a
 * picture of the card needs.
 */
package com.telnonia.sport.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.SportStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    @Test
    public void shareOfTodayShowsItsValidSportAndSavesThePicture() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        sport.count(app, 100, 330); // 230 steps in one slot
        // The member is marked as having a health plan before the sports page opens, as in the
        // other sport screen tests.
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true);
        RouteNavigator.openPath(sport.home, "/base/sports");
        TodaySportActivity today = Robolectric.buildActivity(TodaySportActivity.class, shadowOf(sport.home).getNextStartedActivity()).setup().get();
        today.findViewById(R.id.tv_share).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(today).getNextStartedActivity()).setup().get();

        TextView valid = share.findViewById(R.id.effect_steps);
        // The valid-step figure loads asynchronously, so the text is polled until it reads 230,
        // the whole slot.
        JjSplashActivityTest.await(() -> "230".equals(valid.getText().toString()));
        share.findViewById(R.id.share_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Only names made of digits and .jpg count, so other files in Pictures are ignored;
        // listFiles returns null if the folder is absent.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles((dir, name) -> name.matches("\\d+\\.jpg"));
        assertEquals(1, saved.length);
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved[0].toPath());
        // A JPEG file starts with the bytes FF D8. Masking with 0xFF stops the signed bytes from
        // sign-extending, so 0xFF and 0xD8 combine to 0xFFD8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF); // a JPEG picture of the share card
    }

    @Test
    public void communityShareSendsTheDaysPictureToThePickedGroupsPublishPage() throws Exception {
        Server server = Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        // Creates a group for the signed-in phone number on the stub server and returns its id,
        // which is checked later against the publish data.
        String group = server.part(stubserver.parts.Usercenter.class).openGroup("13800138000", "健步走小组");
        sport.count(app, 100, 330);
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true);
        RouteNavigator.openPath(sport.home, "/base/sports");
        TodaySportActivity today = Robolectric.buildActivity(TodaySportActivity.class, shadowOf(sport.home).getNextStartedActivity()).setup().get();
        today.findViewById(R.id.tv_share).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(today).getNextStartedActivity()).setup().get();
        JjSplashActivityTest.await(() -> "230".equals(((TextView) share.findViewById(R.id.effect_steps)).getText().toString()));

        share.findViewById(R.id.share_sq).performClick();
        // The group picker is the dialog shown last.
        android.app.Dialog groups = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView grid = groups.findViewById(R.id.gridView);
        // A RecyclerView makes its rows only during layout, so it is measured and laid out by hand
        // before row 0 is read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        assertEquals("健步走小组", ((TextView) grid.getChildAt(0).findViewById(R.id.groupName)).getText().toString());
        grid.getChildAt(0).performClick();
        // Submitting the picked group starts the community publish page.
        groups.findViewById(R.id.submitBtn).performClick();
        android.content.Intent publish = shadowOf(share).getNextStartedActivity();
        assertEquals(com.telnonia.community.activity.CcPublishCircleActivity.class.getName(), publish.getComponent().getClassName());
        // The data extra is JSON: groupId lists the picked group's id, and filePath names the
        // saved picture, which must not be empty.
        org.json.JSONObject data = new org.json.JSONObject(publish.getStringExtra("data"));
        assertEquals(group, data.getJSONArray("groupId").getString(0));
        assertEquals(true, new File(data.getString("filePath")).length() > 0);
    }
}
