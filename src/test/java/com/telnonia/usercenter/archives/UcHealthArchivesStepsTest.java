/*
 * Drives the health archive's four steps on a Robolectric phone, from the organisation choice
 * after login through sex, height, family history and disease history. Entries are added through
 * the add screens that a step opens, and the step's list is then checked for them. Finishing the
 * last step should close all the steps and show the assessment's payment page. The archive menu's
 * pages then reopen the family and disease steps, which must each list exactly the one saved entry
 * with its relation or year.
 */
package com.telnonia.usercenter.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.usercenter.UcTest;
import com.telnonia.usercenter.order.UcPaymentAssessActivity;
import com.telnonia.usercenter.login.UcOrganSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcHealthArchivesStepsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own UcTest and with
     * it its own phone and server state.
     */
    private final UcTest t = new UcTest();

    /** Picks the rows' tv_content on the add screen the step opened, saves, and hands its result back to the step. */
    private void add(Activity step, Class<?> addScreen, String year, int... rows) {
        // The add screen starts asynchronously, so the next wait is needed before the top activity
        // can be taken as that screen.
        step.findViewById(R.id.iv_add).performClick();
        t.await(() -> addScreen.isInstance(t.phone.top()));
        Activity add = t.phone.top();
        RecyclerView list = add.findViewById(R.id.recyclerView);
        // Rows are tapped by position, so the adapter must already hold loaded rows; tapping
        // before the list fills would find no row at that position.
        t.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Each row's tv_content is tapped in the order given; the family step passes rows 1 and 6.
        for (int row : rows) UcTest.item(list, row).findViewById(R.id.tv_content).performClick();
        // A null year leaves the time field as the screen set it. The disease step passes "2015",
        // which its page later shows as the row's relation text.
        if (year != null) ((TextView) add.findViewById(R.id.tv_choose_time_value)).setText(year);
        add.findViewById(R.id.tv_save).performClick();
        // Reading the result before the add screen is finishing would return no result yet.
        t.await(add::isFinishing);
        // Robolectric does not deliver a finished activity's result to its caller by itself. This
        // hands the add screen's result code and intent to the step, matched through the intent
        // that the step started.
        shadowOf(step).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /**
     * Returns the text of view id in the first row of the screen's recyclerView; both pages are
     * checked through row 0.
     */
    private static String row(Activity screen, int id) {
        return ((TextView) UcTest.item(screen.findViewById(R.id.recyclerView), 0).findViewById(id)).getText().toString();
    }

    @Test
    public void theFourStepsSaveTheArchiveAndItsPagesReadItBack() {
        // A new number lands on the organisation selection screen after login, as the next
        // assertion requires.
        Activity organ = t.login("13700002222");
        assertTrue(organ instanceof UcOrganSelectActivity);
        UcTest.item(organ.findViewById(R.id.recyclerView), 0).performClick();
        organ.findViewById(R.id.tv_continue).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthArchivesStepSexActivity);

        Activity sex = t.phone.top();
        ((RadioGroup) sex.findViewById(R.id.rg_sex)).check(R.id.rb_women);
        // Next step is only tapped after a sex is checked, so the height step opens with that
        // choice made.
        sex.findViewById(R.id.tv_next_step).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthArchivesStepHeightActivity);
        // The height step is passed with whatever values it shows by default.
        t.phone.top().findViewById(R.id.tv_next_step).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthArchivesStepFamilyHistoryActivity);

        Activity family = t.phone.top();
        add(family, UcFamilyHistoryAddActivity.class, null, 1, 6); // 糖尿病, from the first relation
        // The step's own list shows the entry returned by the add screen, read from its first row.
        assertEquals("糖尿病", row(family, R.id.tv_name));
        family.findViewById(R.id.tv_next_step).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthArchivesStepDiseaseHistoryActivity);

        Activity disease = t.phone.top();
        add(disease, UcDiseaseHistoryAddActivity.class, "2015", 1); // 高血压
        disease.findViewById(R.id.tv_next_step).performClick();
        // the archive is complete: every step closes and the unpaid account is offered the assessment's payment
        t.await(() -> t.phone.top() instanceof UcPaymentAssessActivity);
        // Each of the three steps captured earlier must be finishing, not merely covered by the
        // payment page.
        assertTrue(sex.isFinishing() && family.isFinishing() && disease.isFinishing());

        // the archive's pages read back what was saved
        Activity menu = t.open("/usercenter/healthArchives");
        // Row 1 of the archive menu opens the family-history step as a page, and row 2 opens the
        // disease step.
        UcTest.item(menu.findViewById(R.id.recyclerView), 1).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthArchivesStepFamilyHistoryActivity);
        Activity familyPage = t.phone.top();
        // Waiting for exactly one row also checks that the saved entry is not listed twice.
        t.await(() -> ((RecyclerView) familyPage.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("糖尿病", row(familyPage, R.id.tv_name));
        assertEquals("父亲", row(familyPage, R.id.tv_relation));
        // Closing the family page brings the menu back to the top, so its next row can be opened
        // from it.
        familyPage.finish();
        UcTest.item(menu.findViewById(R.id.recyclerView), 2).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthArchivesStepDiseaseHistoryActivity);
        Activity diseasePage = t.phone.top();
        t.await(() -> ((RecyclerView) diseasePage.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("高血压", row(diseasePage, R.id.tv_name));
        // The disease row puts the diagnosis year into tv_relation with a prefix, so "2015" reads
        // back as "确诊：2015".
        assertEquals("确诊：2015", row(diseasePage, R.id.tv_relation));
    }

    @Test
    public void theSexStepOpenedByItsRouteAloneGoesOnToTheHeightStep() {
        Activity sex = t.open("/usercenter/healthArchives/sex"); // as a target path given by the server opens it: no extras
        assertTrue(sex instanceof UcHealthArchivesStepSexActivity);
        sex.findViewById(R.id.tv_next_step).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthArchivesStepHeightActivity);
    }
}
