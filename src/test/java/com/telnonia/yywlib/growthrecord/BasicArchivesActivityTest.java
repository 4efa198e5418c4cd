package com.telnonia.yywlib.growthrecord;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.yywlib.YywTest;
import com.telnonia.yywlib.guide.BabyCarerEditActivity;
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
        HomeActivity home = YywTest.babyHome();
        YywTest.click(home, R.id.ll_archives);
        return next(home, BasicArchivesActivity.class);
    }

    /** The baby's archive: a carer added is listed. */
    @Test
    public void aCarerAddedIsListed() {
        BasicArchivesActivity archives = archives();
        YywTest.click(archives, R.id.ll_parent3);
        ActivityController<CarerListActivity> list = Robolectric.buildActivity(CarerListActivity.class,
                shadowOf(archives).getNextStartedActivity()).setup();
        YywTest.click(list.get(), R.id.tv_submit);
        BabyCarerEditActivity add = next(list.get(), BabyCarerEditActivity.class);
        ((EditTextLay) add.findViewById(R.id.ed_name)).setEditText("王芳");
        ((EditTextLay) add.findViewById(R.id.ed_phone)).setEditText("13900001111");
        ((EditTextLay) add.findViewById(R.id.ed_job)).setEditText("育婴师");
        ((TextItemLay) add.findViewById(R.id.item_Relation)).setContent("外婆");
        YywTest.click(add, R.id.btn_start);
        await(add::isFinishing);

        RecyclerView rows = list.pause().resume().get().findViewById(R.id.recyclerview);
        await(() -> ((com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        Map<String, Object> carer = Server.start().part(Yywlib.class).state(YywTest.MOBILE).carers.get(0);
        assertEquals("王芳", carer.get("name"));
        assertEquals("外婆", carer.get("relation"));
    }

    /** The baby's birth record, edited, is what the server keeps. */
    @Test
    public void theBabyRecordSavedIsKept() {
        BasicArchivesActivity archives = archives();
        YywTest.await(() -> { YywTest.click(archives, R.id.ll_parent2); return shadowOf(archives).peekNextStartedActivity() != null; });
        BabyEditInfoActivity edit = next(archives, BabyEditInfoActivity.class);
        ((EditTextLay) edit.findViewById(R.id.ed_nickName)).setEditText("满满");
        ((TextItemLay) edit.findViewById(R.id.item_borth_height)).setContent("50");
        YywTest.click(edit, R.id.btn_start);
        await(edit::isFinishing);

        Map<String, Object> baby = Server.start().part(Yywlib.class).state(YywTest.MOBILE).baby;
        assertEquals("满满", baby.get("nickname"));
        assertEquals("50", baby.get("birthHeight"));
        assertEquals("小满", baby.get("name"));
    }
}
