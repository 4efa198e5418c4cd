/*
 * Walks the diet flow on a simulated phone: the habit questionnaire filled from the food select
 * screen, the diet home it opens, food search, the amount ruler and the day's plan. The static
 * helpers chain the screens. choose taps a food, pick also confirms the amount and saves the cart,
 * and habit runs pick for three meals and then submits. search and result carry a searched food
 * back to the select screen. Several tests check the stub server or the current account as well as
 * the screen. Taps are spaced by 600 ms sleeps to get past the app's fast-click filter.
 */
package com.telnonia.healthService.serviceitem.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telnonia.R;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.parts.Health;

/** Diet: the habit questionnaire filled from the food lists, then the diet home, its meal tabs and the plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class HsFoodTest {

    /** On the select screen: taps the food, confirms the amount, and hands the cart back. */
    static void pick(HealthSdk sdk, String food) throws Exception {
        // 确定 confirms the amount dialog that choose opened; the food then sits in the select
        // screen's cart, and its save button hands the cart back.
        choose(sdk, food);
        sdk.tap("确定");
        sdk.phone.top().findViewById(R.id.tv_save).performClick();
        // Runs the phone so the select screen's finish and the return to the caller are processed
        // before the next step.
        sdk.phone.run(java.time.Duration.ofSeconds(1));
    }

    /** On the select screen: taps the food, which opens the amount dialog. */
    static void choose(HealthSdk sdk, String food) throws Exception {
        // Makes sure the select screen is the current one before its food list is searched.
        sdk.expect(HsSelectFoodActivity.class);
        Thread.sleep(600);
        ((android.view.View) HealthSdk.find(sdk.phone.top().findViewById(R.id.right_list), food).getParent()).performClick();
        // Gives the amount dialog time to open.
        sdk.phone.run(java.time.Duration.ofSeconds(1));
    }

    /** Fills breakfast, lunch and dinner of the questionnaire from the food lists and submits it. */
    static HsFoodV1Activity habit(HealthSdk sdk) throws Exception {
        HsFoodHabitActivity habit = sdk.open("/healthService/food", HsFoodHabitActivity.class);
        int[] meals = {R.id.lay_breakfast, R.id.lay_lunch, R.id.lay_dinner};
        String[] foods = {"燕麦片", "米饭", "西兰花"};
        // Each meal opens its own select screen; expect after pick makes sure the questionnaire is
        // back on top before the next meal is tapped.
        for (int i = 0; i < meals.length; i++) {
            habit.findViewById(meals[i]).performClick();
            pick(sdk, foods[i]);
            sdk.expect(HsFoodHabitActivity.class);
        }
        Thread.sleep(600);
        // Submitting opens the diet home, which is returned for the tests that carry on there.
        habit.findViewById(R.id.tv_ok).performClick();
        return sdk.expect(HsFoodV1Activity.class);
    }

    @Test
    public void habitSubmittedMarksTheAccountAndOpensTheDietHome() throws Exception {
        HealthSdk sdk = new HealthSdk();
        habit(sdk);
        // The habit is stored on the server under the account's token, and the local user info
        // flag is set too.
        assertTrue(sdk.server.part(Health.class).hasDietHabit(ApiClient.buildHeaders().get("_token")));
        assertTrue(SettingData.getInstance().getCurrentAccount().getUserInfo().isHashabit());
    }

    @Test
    public void habitClearedFromTheDietHomeForgetsItAndClosesTheDietHome() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsFoodV1Activity home = habit(sdk);
        // The edit icon is looked up inside the summary pager, not the meal pager, and it reopens
        // the questionnaire.
        home.findViewById(R.id.ultra_viewpager).findViewById(R.id.iv_edit).performClick();
        sdk.expect(HsFoodHabitActivity.class);
        Thread.sleep(600);
        // 清空 asks for confirmation, and 确定 gives it.
        sdk.tap("清空");
        sdk.tap("确定");
        // The token is read once, outside the polling lambda.
        String token = ApiClient.buildHeaders().get("_token");
        // Polls until the server no longer has the habit, then checks that the diet home closed
        // and the local flag was cleared.
        sdk.await(() -> !sdk.server.part(Health.class).hasDietHabit(token));
        assertTrue(home.isFinishing());
        assertFalse(SettingData.getInstance().getCurrentAccount().getUserInfo().isHashabit());
    }

    @Test
    public void mealTabFoodAddedIsSavedListedAndCountedOnTheDietHome() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsFoodV1Activity home = habit(sdk);
        // Child 0 of the meal pager is the breakfast page; it is kept so its list can be read
        // after the return.
        android.view.View breakfast = ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getChildAt(0);
        breakfast.findViewById(R.id.iv_edit).performClick();
        pick(sdk, "馒头");
        sdk.expect(HsFoodV1Activity.class);
        androidx.recyclerview.widget.RecyclerView list = breakfast.findViewById(R.id.recyclerView);
        // Waits for the saved food to load, then checks that it is the only row.
        sdk.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // the diet home's summary page counts the day's energy eaten: 50 g of steamed bun
        sdk.await(() -> HealthSdk.find(home.findViewById(R.id.ultra_viewpager), "112") != null);
    }

    /** From the select screen: searches the food, adds it to the search screen's cart at its default amount. */
    static HsSearchFoodActivity search(HealthSdk sdk, HsSelectFoodActivity select, String food) throws Exception {
        // Waits out the fast-click window so the search button tap is taken.
        Thread.sleep(600);
        select.findViewById(R.id.tv_search).performClick();
        HsSearchFoodActivity search = sdk.expect(HsSearchFoodActivity.class);
        ((android.widget.TextView) search.findViewById(R.id.lib_et_search)).setText(food);
        search.findViewById(R.id.lib_tv_right).performClick();
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.recyclerView);
        // The search runs asynchronously; exactly one match must be listed before the row is
        // tapped.
        sdk.await(() -> found.getAdapter().getItemCount() == 1);
        sdk.phone.run(java.time.Duration.ofSeconds(1));
        Thread.sleep(600);
        // The row tap opens the amount dialog, and 确定 then adds the food at its default amount.
        found.getChildAt(0).performClick();
        sdk.phone.run(java.time.Duration.ofSeconds(1));
        sdk.tap("确定");
        return search;
    }

    /** The search screen has finished: its result reaches the select screen, as the system delivers it before resuming it. */
    static void result(HsSearchFoodActivity search, HsSelectFoodActivity select) {
        // The search screen's intent tells Robolectric which startActivityForResult call this
        // result answers; its result code and data are then handed to the select screen through
        // its shadow.
        shadowOf(select).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void searchedFoodJoinsTheCartAndGoesBackToTheSelectScreen() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.open("/healthService/food", HsFoodHabitActivity.class).findViewById(R.id.lay_breakfast).performClick();
        HsSelectFoodActivity select = sdk.expect(HsSelectFoodActivity.class);
        HsSearchFoodActivity search = search(sdk, select, "苹果");
        // The apple alone is one item in the search screen's cart, and its energy is shown.
        assertEquals("1", text(search, R.id.tv_car_badge));
        assertTrue(text(search, R.id.tv_hot).startsWith("热量："));
        search.onBackPressed();
        result(search, select);
        sdk.expect(HsSelectFoodActivity.class);
        // The select screen's badge also shows one item, so the cart came back with the result.
        assertEquals("1", text(select, R.id.tv_car_badge));
    }

    @Test
    public void searchFindingNothingListsNoneOfTheEarlierResults() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.open("/healthService/food", HsFoodHabitActivity.class).findViewById(R.id.lay_breakfast).performClick();
        Thread.sleep(600);
        sdk.expect(HsSelectFoodActivity.class).findViewById(R.id.tv_search).performClick();
        HsSearchFoodActivity search = sdk.expect(HsSearchFoodActivity.class);
        // The adapter is captured once, and its data list is polled across both searches.
        com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?> found = (com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter();
        ((android.widget.TextView) search.findViewById(R.id.lib_et_search)).setText("苹果");
        search.findViewById(R.id.lib_tv_right).performClick();
        sdk.await(() -> found.getData().size() == 1);
        ((android.widget.TextView) search.findViewById(R.id.lib_et_search)).setText("石头");
        search.findViewById(R.id.lib_tv_right).performClick();
        // A search with no match must empty the list instead of keeping the apple result.
        sdk.await(() -> found.getData().isEmpty());
    }

    @Test
    public void searchedFoodSavedFromAMealTabIsListedInIt() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsFoodV1Activity home = habit(sdk);
        android.view.View breakfast = ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getChildAt(0);
        breakfast.findViewById(R.id.iv_edit).performClick();
        HsSelectFoodActivity select = sdk.expect(HsSelectFoodActivity.class);
        HsSearchFoodActivity search = search(sdk, select, "苹果");
        Thread.sleep(600);
        search.findViewById(R.id.tv_save).performClick();
        // Saving finishes the search screen; after its result reaches the select screen, the food
        // lands on the diet home's breakfast tab.
        sdk.await(search::isFinishing);
        result(search, select);
        sdk.expect(HsFoodV1Activity.class);
        androidx.recyclerview.widget.RecyclerView list = breakfast.findViewById(R.id.recyclerView);
        sdk.await(() -> list.getAdapter().getItemCount() == 1);
        // Lays the list out by hand so its row views exist for find.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        // The row text joins the name, the default 50 g amount and 27 kcal.
        assertNotNull(HealthSdk.find(list, "苹果50克/ 27kcal"));
    }

    @Test
    public void amountSetOnTheRulerGivesTheEnergyAndTheCartSumsWholeKilocalories() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.open("/healthService/food", HsFoodHabitActivity.class).findViewById(R.id.lay_breakfast).performClick();
        HsSelectFoodActivity select = sdk.expect(HsSelectFoodActivity.class);
        // Oatmeal goes into the cart at its default amount first, and then broccoli's dialog is
        // opened.
        choose(sdk, "燕麦片");
        sdk.tap("确定");
        choose(sdk, "西兰花");
        android.view.View ruler = sdk.phone.dialog().findViewById(R.id.rulerView);
        int tick = (int) (14 * ruler.getResources().getDisplayMetrics().density); // one tick of 10 g
        long t = android.os.SystemClock.uptimeMillis();
        // Each array holds an action, a time offset in ms and an x position, with y fixed at 20.
        // The drag moves left by one tick at 100 ms, stays there until 1000 ms and is released at
        // 1100 ms.
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0, 300}, {android.view.MotionEvent.ACTION_MOVE, 100, 300 - tick},
                {android.view.MotionEvent.ACTION_MOVE, 1000, 300 - tick}, {android.view.MotionEvent.ACTION_UP, 1100, 300 - tick}})
            ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + e[1], e[0], e[2], 20, 0));
        // One 10 g tick on from the default 50 g gives 60 g.
        assertEquals("60克", text(sdk.phone.dialog(), R.id.tv_select_value));
        // 21.6 kcal for 60 g means 36 kcal per 100 g: 60 × 0.36 = 21.6.
        assertEquals("≈21.6千卡", text(sdk.phone.dialog(), R.id.tv_reckon_value));
        sdk.tap("确定");
        assertEquals("2", text(select, R.id.tv_car_badge));
        // The badge counts two foods, and the cart total is a whole number of kilocalories,
        // although the broccoli part alone is 21.6.
        assertEquals("热量：204千卡", text(select, R.id.tv_hot));
    }

    @Test
    public void rulerReleasedWhereTheDragStoppedKeepsTheAmount() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.open("/healthService/food", HsFoodHabitActivity.class).findViewById(R.id.lay_breakfast).performClick();
        choose(sdk, "西兰花");
        android.view.View ruler = sdk.phone.dialog().findViewById(R.id.rulerView);
        int tick = (int) (14 * ruler.getResources().getDisplayMetrics().density); // one tick of 10 g
        long t = android.os.SystemClock.uptimeMillis();
        // This is the same drag without the pause: the release comes 1000 ms after the only move,
        // at the same spot.
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0, 300}, {android.view.MotionEvent.ACTION_MOVE, 100, 300 - tick},
                {android.view.MotionEvent.ACTION_UP, 1100, 300 - tick}})
            ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + e[1], e[0], e[2], 20, 0));
        assertEquals("60克", text(sdk.phone.dialog(), R.id.tv_select_value));
    }

    @Test
    public void portionGuideShowsTheStaplesGuidePicture() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.open("/healthService/food", HsFoodHabitActivity.class).findViewById(R.id.lay_breakfast).performClick();
        choose(sdk, "西兰花");
        // Broccoli's dialog has no 估算 button, which is checked over the dialog's whole decor view.
        assertEquals(null, HealthSdk.find(sdk.phone.dialog().getWindow().getDecorView(), "估算"));
        // Cancel closes the dialog so that rice can be chosen next.
        sdk.tap("取消");
        choose(sdk, "米饭");
        sdk.tap("估算");
        HsFoodQuantizationGuideActivity guide = sdk.expect(HsFoodQuantizationGuideActivity.class);
        // The guide gets its picture URL in the img extra, built from the server.url system
        // property plus the picture's path.
        assertEquals(System.getProperty("server.url") + "upload/lhbz/101.jpg", guide.getIntent().getStringExtra("img"));
    }

    @Test
    public void planShowsTheDaysEnergyByMeal() {
        HealthSdk sdk = new HealthSdk();
        HsFoodPlanActivity plan = sdk.open("/healthService/foodPlan", HsFoodPlanActivity.class);
        // Polls until the plan has loaded. 540 and 720 are 30% and 40% of the 1800 total.
        sdk.await(() -> "1800千卡".equals(text(plan, R.id.tv_total_energy)));
        assertEquals("540千卡", text(plan, R.id.tv_breakfast_energy));
        assertEquals("720千卡", text(plan, R.id.tv_lunch_energy));
        assertEquals("60%", text(plan, R.id.tv_crate_rate));
    }

    /**
     * The Dialog overload below reads views inside the amount dialog.
     */
    static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static String text(android.app.Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }
}
