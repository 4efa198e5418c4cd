/*
 * Walks the baby-and-carer guide under Robolectric against the stub server, reaching it from the
 * yyw home for a user with no baby. Pages are found by fragment class through guidePages, whose
 * order matches the pager positions. Each step waits out the double-tap delay, taps the page's own
 * button, then drains the main looper. One test fills the carer pages, binds a care guide by code
 * and checks the server state. The other skips the carer pages and completes the baby pages, then
 * checks that the baby is created and the baby home opens.
 */
package com.telnonia.yywlib.guide;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.yywlib.JJyyw;
import com.telnonia.yywlib.YywTest;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.main.HomeActivity;
import com.telnonia.yywlib.main.MainActivityYYW;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class BabyNurseGuideActivityTest {

    /** Taps the page's own button, half a second after the last step (the guide drops faster taps). */
    private static void step(BabyNurseGuideActivity guide, int page) {
        YywTest.afterDoubleTap();
        // The classes must match exactly, so a subclass would not match; get() throws if the
        // page's fragment is not attached yet.
        Fragment f = guide.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getClass() == guidePages[page]).findFirst().get();
        f.getView().findViewById(R.id.btn_start).performClick();
        // Runs the posted main-looper work, so the pager has already moved when the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index i is the fragment class on pager page i: start, carer info, code, then the baby pages
     * and the end page.
     */
    private static final Class<?>[] guidePages = {com.telnonia.yywlib.guide.fragment.NurseStartFragment.class,
            com.telnonia.yywlib.guide.fragment.NurseInfoFragment.class, com.telnonia.yywlib.guide.fragment.NurseQrcodeFragment.class,
            com.telnonia.yywlib.guide.fragment.BabyNameFragment.class, com.telnonia.yywlib.guide.fragment.BabyBirthFragment.class,
            com.telnonia.yywlib.guide.fragment.BabyHeightFragment.class, com.telnonia.yywlib.guide.fragment.BabyBirthInfoFragment.class,
            com.telnonia.yywlib.guide.fragment.BabyEndFragment.class};

    private static android.view.View page(BabyNurseGuideActivity guide, int page) {
        // Returns the root view of that page's fragment, and throws NoSuchElementException if the
        // fragment is not attached.
        return guide.getSupportFragmentManager().getFragments().stream().filter(x -> x.getClass() == guidePages[page]).findFirst().get().getView();
    }

    /** The guide as the yyw home opens it for a user with no baby on record. */
    private static BabyNurseGuideActivity guide() {
        // Signs in with the yyw state; the intent it starts, kept in YywTest.started, builds the
        // home.
        YywTest.start(JJyyw.State.Yyw);
        MainActivityYYW main = Robolectric.buildActivity(MainActivityYYW.class, YywTest.started.get(0)).setup().get();
        // Waits for the activity list, so the home has loaded before the tab is tapped.
        await(() -> YywTest.rows(main.findViewById(R.id.mRecyclerViewAct)) > 0);
        YywTest.afterDoubleTap();
        YywTest.click(main, R.id.ll_tab1);
        return next(main, BabyNurseGuideActivity.class);
    }

    /** The guide's carer pages: the chief carer's details are kept, and the care guide found by the code typed is bound. */
    @Test
    public void theGuideKeepsTheChiefCarerAndBindsTheCareGuide() {
        BabyNurseGuideActivity guide = guide();
        ViewPager pages = guide.findViewById(R.id.viewPager);
        step(guide, 0);
        android.view.View carer = page(guide, 1);
        // The phone field comes prefilled with the signed-in mobile.
        assertEquals(YywTest.MOBILE, ((EditTextLay) carer.findViewById(R.id.ed_phone)).getEditString());
        ((EditTextLay) carer.findViewById(R.id.ed_name)).setEditText("林芳");
        ((com.telnonia.yywlib.lib.widget.TextItemLay) carer.findViewById(R.id.item_Relation)).setContent("妈妈");
        ((EditTextLay) carer.findViewById(R.id.ed_area)).setEditText("海淀区");
        step(guide, 1);
        // The pager moves after the step, so the test waits for page 2, the code page.
        await(() -> pages.getCurrentItem() == 2);

        ((android.widget.EditText) page(guide, 2).findViewById(R.id.tv_qrcodeStr)).setText("GD1001");
        YywTest.afterDoubleTap();
        page(guide, 2).findViewById(R.id.btn_finish).performClick();
        // The lookup is asynchronous, so the bind dialog appears only after the stub server
        // answers for the typed code.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.telnonia.yywlib.lib.widget.dialog.BindPersonDialog);
        android.app.Dialog found = ShadowDialog.getLatestDialog();
        // The dialog's title is the name of the guide found by the code.
        assertEquals("李老师", ((android.widget.TextView) found.findViewById(R.id.tvTitle)).getText().toString());
        // Confirming binds the guide and moves the pager on to the baby's name page.
        found.findViewById(R.id.tv_sure).performClick();
        await(() -> pages.getCurrentItem() == 3);

        // The server state shows the code bound and the first carer entry as typed.
        Yywlib.User user = Server.start().part(Yywlib.class).state(YywTest.MOBILE);
        assertEquals("GD1001", user.guideCode);
        assertEquals("林芳", user.carers.get(0).get("name"));
        assertEquals("妈妈", user.carers.get(0).get("relation"));
        assertEquals("海淀区", user.carers.get(0).get("area"));
    }

    /** A user with no baby on record goes through the guide; its last page creates the baby and opens the baby's home. */
    @Test
    public void theGuideCreatesTheBabyAndOpensItsHome() {
        BabyNurseGuideActivity guide = guide();
        ViewPager pages = guide.findViewById(R.id.viewPager);

        step(guide, 0);
        // Two taps of the title bar's right text, for i of 1 and 2, move from page 1 past page 2
        // to page 3.
        for (int i = 1; i < 3; i++) { // the carer pages, skipped from the title bar
            YywTest.afterDoubleTap();
            guide.findViewById(R.id.lib_tv_header_right).performClick();
        }
        assertEquals(3, pages.getCurrentItem());
        Fragment name = guide.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getClass() == guidePages[3]).findFirst().get();
        ((EditTextLay) name.getView().findViewById(R.id.ed_name)).setEditText("林小满");
        // Steps through pages 3 to 6, the name, birth, height and birth-info pages, which ends on
        // page 7.
        for (int page = 3; page < 7; page++) step(guide, page);
        assertEquals(7, pages.getCurrentItem());
        // The end page's button creates the baby, and the guide finishes.
        step(guide, 7);
        await(guide::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> baby = Server.start().part(Yywlib.class).state(YywTest.MOBILE).baby;
        assertEquals("林小满", baby.get("name"));
        // The test never picks a sex, yet male is what the created baby carries.
        assertEquals("male", baby.get("sex"));
    }
}
