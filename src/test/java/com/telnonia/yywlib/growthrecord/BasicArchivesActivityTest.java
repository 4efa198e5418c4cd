/*
 * Tests the baby archive screens against the stub server. archives() opens the baby home, lets a
 * test change the server's record for YywTest.MOBILE, and then opens the archive, so that the
 * archive loads the changed record. Each test edits or adds one part of the record through its
 * screen: a carer, the baby, the chief carer, or the guide binding. It then reads the server's
 * record back to check what was saved.
 */
package com.telnonia.yywlib.growthrecord;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.yywlib.YywTest;
import com.telnonia.yywlib.guide.BabyCarerEditActivity;
import com.telnonia.yywlib.guide.BabyChiefEditActivity;
import com.telnonia.yywlib.guide.BabyDirectorActivity;
import com.telnonia.yywlib.guide.BabyEditInfoActivity;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.TextItemLay;
import com.telnonia.yywlib.main.HomeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Server;
import stubserver.parts.Yywlib;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BasicArchivesActivityTest {

    private static BasicArchivesActivity archives() {
        // A no-op consumer leaves the server record as babyHome set it.
        return archives(u -> { });
    }

    /** The archive of a user whose server state {@code user} sets first. */
    private static BasicArchivesActivity archives(java.util.function.Consumer<Yywlib.User> user) {
        HomeActivity home = YywTest.babyHome();
        // The change is made after the home exists and before the archive opens, so the archive's
        // first load includes it.
        user.accept(Server.start().part(Yywlib.class).state(YywTest.MOBILE));
        YywTest.click(home, R.id.ll_archives);
        return next(home, BasicArchivesActivity.class);
    }

    /** The baby's archive: a carer added is listed. */
    @Test
    public void aCarerAddedIsListed() {
        BasicArchivesActivity archives = archives();
        YywTest.click(archives, R.id.ll_parent3);
        // A controller is kept so the list can be paused and resumed to reload it.
        ActivityController<CarerListActivity> list = Robolectric.buildActivity(CarerListActivity.class,
                shadowOf(archives).getNextStartedActivity()).setup();
        YywTest.click(list.get(), R.id.tv_submit);
        BabyCarerEditActivity add = next(list.get(), BabyCarerEditActivity.class);
        ((EditTextLay) add.findViewById(R.id.ed_name)).setEditText("王芳");
        ((EditTextLay) add.findViewById(R.id.ed_phone)).setEditText("13900001111");
        ((EditTextLay) add.findViewById(R.id.ed_job)).setEditText("育婴师");
        ((TextItemLay) add.findViewById(R.id.item_Relation)).setContent("外婆");
        YywTest.click(add, R.id.btn_start);
        // The edit screen finishes after a successful save.
        await(add::isFinishing);

        // Pause and resume reload the list, which then must show one carer.
        RecyclerView rows = list.pause().resume().get().findViewById(R.id.recyclerview);
        await(() -> ((com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // The server's record is read back, so the check covers what was sent and not just the
        // screen.
        Map<String, Object> carer = Server.start().part(Yywlib.class).state(YywTest.MOBILE).carers.get(0);
        assertEquals("王芳", carer.get("name"));
        assertEquals("外婆", carer.get("relation"));
    }

    /** The baby's birth record, edited, is what the server keeps. */
    @Test
    public void theBabyRecordSavedIsKept() {
        BasicArchivesActivity archives = archives();
        // The click is repeated until it starts an activity, because the archive may ignore clicks
        // before it has loaded.
        YywTest.await(() -> { YywTest.click(archives, R.id.ll_parent2); return shadowOf(archives).peekNextStartedActivity() != null; });
        BabyEditInfoActivity edit = next(archives, BabyEditInfoActivity.class);
        ((EditTextLay) edit.findViewById(R.id.ed_nickName)).setEditText("满满");
        ((TextItemLay) edit.findViewById(R.id.item_borth_height)).setContent("50");
        YywTest.click(edit, R.id.btn_start);
        await(edit::isFinishing);

        Map<String, Object> baby = Server.start().part(Yywlib.class).state(YywTest.MOBILE).baby;
        assertEquals("满满", baby.get("nickname"));
        assertEquals("50", baby.get("birthHeight"));
        // The name was not edited, and it must survive the save.
        assertEquals("小满", baby.get("name"));
    }

    /** The chief carer's details, edited from the archive, are what the server keeps. */
    @Test
    public void theChiefCarerEditedIsKept() {
        // A carer with isChief 1 is added before the archive opens, so the archive shows a chief
        // carer as bound.
        BasicArchivesActivity archives = archives(u -> u.carers.add(Server.obj("id", "9", "name", "李娜", "mobile", "13900002222",
                "relation", "妈妈", "occupation", "会计", "isChief", 1, "area", "朝阳区", "detailAddr", "北京市建国路8号")));
        TextView status = archives.findViewById(R.id.tv_status);
        await(() -> "已绑定".contentEquals(status.getText()));
        YywTest.click(archives, R.id.ll_parent);
        BabyChiefEditActivity edit = next(archives, BabyChiefEditActivity.class);
        // The form lives in the activity's first fragment, so its views are looked up there.
        android.view.View form = edit.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("李娜", ((EditTextLay) form.findViewById(R.id.ed_name)).getEditString());
        ((EditTextLay) form.findViewById(R.id.ed_job)).setEditText("教师");
        // Runs before the save button is clicked directly rather than through YywTest.click.
        YywTest.afterDoubleTap();
        form.findViewById(R.id.btn_start).performClick();
        await(edit::isFinishing);

        Map<String, Object> chief = Server.start().part(Yywlib.class).state(YywTest.MOBILE).carers.get(0);
        assertEquals("教师", chief.get("occupation"));
        assertEquals("李娜", chief.get("name"));
        // The fields that were not edited, such as name and address, are kept by the save.
        assertEquals("北京市建国路8号", chief.get("detailAddr"));
    }

    /** The care guide the family is bound to shows on the guide's page of the archive. */
    @Test
    public void theBoundCareGuideIsShown() {
        // Setting guideCode binds the family to the guide with that code before the archive opens.
        BasicArchivesActivity archives = archives(u -> u.guideCode = "GD1002");
        TextView status = archives.findViewById(R.id.tv_status1);
        await(() -> "已绑定".contentEquals(status.getText()));
        YywTest.click(archives, R.id.ll_parent1);
        BabyDirectorActivity director = next(archives, BabyDirectorActivity.class);
        TextView name = director.findViewById(R.id.tv_name);
        // The guide's details load asynchronously, so the test waits for a name before comparing
        // it.
        await(() -> name.getText().length() > 0);
        assertEquals("陈老师", name.getText().toString());
        assertEquals("GD1002", ((TextView) director.findViewById(R.id.tv_code)).getText().toString());
    }
}
