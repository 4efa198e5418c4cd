/*
 * Checks the onboarding stage screens and the baby list, each started directly, against the stub
 * server's Modules data with a user logged in. setUp puts a fresh object in the global
 * BaseApp.stateBean, because the screens record choices there and the tests assert on it. Each
 * click is followed by phone.run, and the activity it returns is taken as the screen the click
 * opened. Results are read in three places: the account map the server holds, the user saved under
 * save_user, and stateBean.
 */
package com.velbelix.gjyunyingw.module.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Modules;

/** The stage screens (started directly): a signed-in mother changes to 怀孕 with a due date, which the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {
    /**
     * Kept so tests can read the server's account map by mobile number.
     */
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        server.addUser("13600000009", "secret1", "朵朵妈妈");
        // Set before the Phone is built, so no choice from an earlier test remains in the global
        // state.
        BaseApp.stateBean = new StateBean();
        phone = new Phone();
        User user = RetrofitHelper.getServiceAPI().login("13600000009", "secret1").blockingFirst();
        // Logs in through the API and saves the result, so the app starts already signed in.
        LoginUtils.saveUserInfo(phone.app, user);
    }

    @Test
    public void choosingPregnancySavesTheDueDateOnTheServer() {
        Activity stages = phone.start(new Intent(phone.app, StageSelectionActivity.class).putExtra(StageSelectionActivity.STATE_CHANGE, 2));
        stages.findViewById(R.id.guidance_hy).performClick();
        // phone.run returns the activity on top after running, here the due-date screen.
        Activity due = phone.run(Duration.ofSeconds(1));
        assertTrue(due instanceof SetDueDateActivity);
        // Saved without picking a date, so the screen's default is what reaches the server.
        due.findViewById(R.id.guidance_due_date_save).performClick();
        phone.run(Duration.ofSeconds(1));

        // The default the test expects is 279 days after today.
        String expected = LocalDate.now().plusDays(279).toString();
        assertTrue(due.isFinishing());
        Map<String, Object> account = server.user("13600000009");
        // The same date must appear on the server account, in the saved user and in stateBean.
        assertEquals(expected, account.get("expected_date_of_childbirth"));
        User saved = (User) SaveObjectUtils.getObjectFromShare(phone.app, "save_user");
        assertEquals(expected, saved.getEntity().getUser().getExpected_date_of_childbirth());
        // Stage 0 follows choosing pregnancy here; preparing for pregnancy gives 1 in a later
        // test.
        assertEquals(0, BaseApp.stateBean.getStage());
        assertEquals(expected, BaseApp.stateBean.getExpectedDate());
    }

    @Test
    public void aPregnancyCountedFromTheLastPeriodIsSavedOnTheServer() {
        Activity stages = phone.start(new Intent(phone.app, StageSelectionActivity.class).putExtra(StageSelectionActivity.STATE_CHANGE, 2));
        stages.findViewById(R.id.guidance_hy).performClick();
        // The run returns the due-date screen, whose calculate button leads on to the calculation
        // screen.
        phone.run(Duration.ofSeconds(1)).findViewById(R.id.guidance_due_date_calculate).performClick();
        Activity calculate = phone.run(Duration.ofSeconds(1));
        assertTrue(calculate instanceof CalculateChildbirthActivity);
        calculate.findViewById(R.id.guidance_childbirth_save).performClick();
        phone.run(Duration.ofSeconds(1));

        assertTrue(calculate.isFinishing());
        Map<String, Object> account = server.user("13600000009");
        // Counted from the last period, the server gets incubation_state 0 and today as the period
        // start, under the key as spelled.
        assertEquals(0, account.get("incubation_state"));
        assertEquals(LocalDate.now().toString(), account.get("last_menstrual_perio"));
        assertEquals(0, BaseApp.stateBean.getStage());
        // On this path stateBean keeps no expected date.
        assertEquals(null, BaseApp.stateBean.getExpectedDate());
    }

    @Test
    public void aNewMotherPreparingForPregnancyGoesOnToRegister() {
        Activity roles = phone.start(new Intent(phone.app, SexSelectionActivity.class));
        // Choosing mother leads on to the stage screen.
        roles.findViewById(R.id.guidance_mother).performClick();
        Activity stages = phone.run(Duration.ofSeconds(1));
        assertTrue(stages instanceof StageSelectionActivity);
        stages.findViewById(R.id.guidance_by).performClick();
        Activity preparing = phone.run(Duration.ofSeconds(1));
        assertTrue(preparing instanceof BeiYunActivity);
        preparing.findViewById(R.id.guidance_childbirth_save).performClick();
        // With no account signed in on this path, saving leads to registration.
        assertTrue(phone.run(Duration.ofSeconds(1)) instanceof com.velbelix.gjyunyingw.module.register.RegisterActivity);
        assertTrue(BaseApp.stateBean.isWomen());
        assertEquals(1, BaseApp.stateBean.getStage());
        // Both the woman role and the period date picked on the preparing screen end up in
        // stateBean.
        assertEquals(LocalDate.now().toString(), BaseApp.stateBean.getLastMenstrualPeriod());
    }

    @Test
    public void aPregnancyCountedFromTheLastPeriodLastsByTheCycleLength() {
        // Stage 0 with no expected date makes ProrateUtils count from the cycle length held in
        // guidanceDays.
        BaseApp.stateBean.setStage(0);
        BaseApp.stateBean.setExpectedDate(null);
        BaseApp.stateBean.setGuidanceDays(32);
        // A 32-day cycle gives 284 total days.
        assertEquals(284, ProrateUtils.getTotalDays());
        BaseApp.stateBean.setExpectedDate("2027-03-01");
        // Once an expected date exists, the total is 280 however long the cycle is.
        assertEquals(280, ProrateUtils.getTotalDays());
    }

    private void twoChildren() {
        long id = (Long) server.user("13600000009").get("id");
        // Replaces the account's children with two through the parallel lists: index 0 is born
        // 2025-05-01, and index 1, born 2023-02-11, comes second by name.
        RetrofitHelper.getServiceAPI().updateUser(id, "朵朵妈妈", 1, 2, 28, null, null, java.util.Arrays.asList(1, 0),
                java.util.Arrays.asList("2025-05-01", "2023-02-11"), new java.util.ArrayList<>(), java.util.Arrays.asList("朵朵", "乐乐")).blockingFirst();
        // Logs in again and saves the result, so the saved user that BabyListActivity reads
        // carries both children.
        LoginUtils.saveUserInfo(phone.app, RetrofitHelper.getServiceAPI().login("13600000009", "secret1").blockingFirst());
    }

    @Test
    public void aBabyRenamedFromTheListKeepsItsBirthday() {
        twoChildren();
        Activity list = phone.start(new Intent(phone.app, BabyListActivity.class));
        androidx.recyclerview.widget.RecyclerView babies = list.findViewById(R.id.recycler_view);
        // Row 1 is the second child, the one born 2023-02-11.
        babies.getChildAt(1).performClick();
        Activity info = phone.run(Duration.ofSeconds(1));
        assertTrue(info instanceof BabyInfoActivity);
        ((android.widget.TextView) info.findViewById(R.id.guidance_child_nickname)).setText("乐宝");
        info.findViewById(R.id.guidance_baby_save).performClick();
        phone.run(Duration.ofSeconds(1));

        Map<?, ?> child = (Map<?, ?>) ((java.util.List<?>) server.user("13600000009").get("children")).get(1);
        assertEquals("乐宝", child.get("name"));
        // Only the nickname changed, so the server keeps the birthday.
        assertEquals("2023-02-11", child.get("birthday"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void babiesAreListedAndOneIsDeletedButNeverTheLast() {
        twoChildren();
        Activity list = phone.start(new Intent(phone.app, BabyListActivity.class));
        androidx.recyclerview.widget.RecyclerView babies = list.findViewById(R.id.recycler_view);
        assertEquals(2, babies.getAdapter().getItemCount());
        // title_bar_bt switches the list into selection mode; the short run lets the check boxes
        // appear.
        list.findViewById(R.id.title_bar_bt).performClick();
        phone.run(Duration.ofMillis(300));
        android.widget.CheckBox first = babies.getChildAt(0).findViewById(R.id.baby_check);
        android.widget.CheckBox second = babies.getChildAt(1).findViewById(R.id.baby_check);
        first.setChecked(true);
        second.setChecked(true);
        // Checking every child is refused with this toast, and the box does not stay checked.
        assertEquals("最少有一个孩子", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A second try on the same box is refused the same way.
        second.setChecked(true);
        assertTrue(!second.isChecked());

        list.findViewById(R.id.baby_del).performClick();
        // The delete asks for confirmation; tv_sure confirms it.
        phone.dialog().findViewById(R.id.tv_sure).performClick();
        phone.run(Duration.ofSeconds(1));
        java.util.List<?> left = (java.util.List<?>) server.user("13600000009").get("children");
        // Only the checked first child is deleted, on the server and in the adapter alike.
        assertEquals(1, left.size());
        assertEquals("乐乐", ((Map<?, ?>) left.get(0)).get("name"));
        assertEquals(1, babies.getAdapter().getItemCount());
    }
}
