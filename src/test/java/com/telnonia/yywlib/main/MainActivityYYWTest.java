/*
 * Exercises the yyw home under Robolectric against the stub server. Each test may first shape the
 * user's server state, then builds the home from the intent YywTest recorded at sign-in and
 * follows one button into its screen. A screen reached by a click is built by next from the intent
 * the previous screen started. A screen started for a result gets its result delivered by hand
 * through receiveResult, using the request intent peeked before next is called. Helpers supply the
 * care guide's more menu, a guide with one bound family, and the details of today's visit; layout
 * gives pagers a fixed size so their pages exist as children.
 */
package com.telnonia.yywlib.main;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static com.telnonia.yywlib.YywTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.mellaza.gjyyw.wyh.RouterActivity;
import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.community.activity.CommunityMainActivity;
import com.velbelix.gjyunyingw.module.housewifery.HomemakingActivity;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.yywlib.JJyyw;
import com.telnonia.yywlib.YywTest;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.bx.YywBxListActivity;
import com.telnonia.yywlib.cashWithdrawal.YyIncomeRecordActivity;
import com.telnonia.yywlib.lib.data.YyIncomeEntity;
import com.telnonia.yywlib.lib.data.LoginParam;
import com.telnonia.yywlib.lib.data.RuhuRecordEntity;
import com.telnonia.yywlib.lib.data.YyRuhuGuideEntity;
import com.telnonia.yywlib.lib.data.RuhuTaskEntity;
import com.telnonia.yywlib.ruhuzhidao.YyAddRuhuActivity;
import com.telnonia.yywlib.ruhuzhidao.YyGuidanceHomeActivity;
import com.telnonia.yywlib.ruhuzhidao.YyGuidanceMatterListActivity;
import com.telnonia.yywlib.ruhuzhidao.YyRuhuDetailActivity;
import com.telnonia.yywlib.ruhuzhidao.YyRuhuRecordActivity;
import com.telnonia.yywlib.ruhuzhidao.YyRuhuHomeActivity;

import java.util.List;
import java.util.Map;
import com.telnonia.yywlib.forum.YyForumActivity;
import com.telnonia.yywlib.forum.YyForumDetailsActivity;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.search.YySearchActivity;
import com.telnonia.yywlib.search.YySearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;
import stubserver.parts.Usercenter;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class MainActivityYYWTest {

    private static MainActivityYYW home() {
        // An empty consumer leaves the user's server state as it is.
        return home(u -> { });
    }

    /** The yyw home of a user whose server state is first set by {@code user}. */
    private static MainActivityYYW home(java.util.function.Consumer<Yywlib.User> user) {
        YywTest.start(JJyyw.State.Yyw);
        // The state is shaped before the home is built, so the home's first load already sees it.
        user.accept(Server.start().part(Yywlib.class).state(YywTest.MOBILE));
        MainActivityYYW home = Robolectric.buildActivity(MainActivityYYW.class, YywTest.started.get(0)).setup().get();
        RecyclerView acts = home.findViewById(R.id.mRecyclerViewAct);
        // Waiting for activity rows ensures the home's first load is done before a test clicks
        // anything.
        await(() -> YywTest.rows(acts) > 0);
        return home;
    }

    /** The yyw home shows the past activities from the server; its buttons open their screens. */
    @Test
    public void homeShowsActivitiesAndItsButtonsOpenTheirScreens() {
        MainActivityYYW home = home();
        // The stub serves exactly one past activity.
        assertEquals(1, YywTest.rows(home.findViewById(R.id.mRecyclerViewAct)));

        YywTest.afterDoubleTap();
        YywTest.click(home, R.id.ll_tab8);
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen started by the latest click.
        assertEquals(YywBxListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        YywTest.afterDoubleTap();
        YywTest.click(home, R.id.ll_tab1); // no baby archive yet: the guide
        assertEquals(BabyNurseGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        YywTest.click(home, R.id.ll_tab5); // in no community group yet: the guide
        assertEquals(BabyNurseGuideActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        YywTest.click(home, R.id.ll_tab3); // health management: the SDK's own home
        assertEquals(com.telnonia.jjhostlibrary.module.MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Turning the phone makes the yyw home again; the user stays signed in. */
    @Test
    public void turningThePhoneKeepsTheUserSignedIn() {
        YywTest.start(JJyyw.State.Yyw);
        String token = SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken();
        assertTrue(!token.isEmpty());
        // recreate destroys and rebuilds the activity, as a configuration change does.
        Robolectric.buildActivity(MainActivityYYW.class, YywTest.started.get(0)).setup().recreate();
        assertEquals(token, SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
    }

    /** The assessment button opens the server's assessment page for the user, named by the user's token. */
    @Test
    public void assessmentOpensTheScalePageWithTheUsersToken() {
        MainActivityYYW home = home();
        YywTest.click(home, R.id.ll_tab4);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The stub's url ends in a slash, so the expected url is that base plus scale and the
        // stored yyw token.
        assertEquals(Server.start().url() + "scale?token=" + SettingData.getInstance().getYywUserToken(), web.getStringExtra("url"));
    }

    /** The community button opens the user's group in the community. */
    @Test
    public void communityOpensTheUsersGroup() {
        MainActivityYYW home = home(u -> {
            // Another member opens the group and the user is joined to it before the home loads.
            Usercenter community = Server.start().part(Usercenter.class);
            community.join(community.openGroup("13900000009", "宝宝成长群"), YywTest.MOBILE);
        });
        YywTest.click(home, R.id.ll_tab5);
        CommunityMainActivity group = next(home, CommunityMainActivity.class);
        TextView name = group.findViewById(R.id.tv_title);
        // The title fills in only after the group has loaded.
        await(() -> name.getText().length() > 0);
        assertEquals("宝宝成长群", name.getText().toString());
    }

    /** The housekeeping button's link is the host app's: its router opens the host's housekeeping. */
    @Test
    public void housekeepingOpensTheHostsHousekeepingThroughItsLink() {
        MainActivityYYW home = home();
        YywTest.click(home, R.id.ll_tab6);
        Intent link = shadowOf(home).getNextStartedActivity();
        // Resolving the implicit link through the package manager shows which activity claims it.
        android.content.pm.ResolveInfo handler = home.getPackageManager().resolveActivity(link, 0);
        assertEquals(RouterActivity.class.getName(), handler.activityInfo.name);
        // The router is built from the same link and must forward to the housekeeping screen.
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
        assertEquals(HomemakingActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
    }

    /** Knowledge search: a keyword from the server's list finds its articles; an article opens as a web page. */
    @Test
    public void searchFindsArticlesByKeywordAndOpensOne() {
        MainActivityYYW home = home();
        tap(home.findViewById(R.id.rc_view), 0);
        YySearchActivity search = next(home, YySearchActivity.class);
        ((EditText) search.findViewById(R.id.lib_et_search)).setText("发烧");
        // The right text submits; the result screen starts only after the server answers, hence
        // the wait.
        YywTest.click(search, R.id.lib_tv_right);
        // peek leaves the intent in place for next to build the result screen from.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);

        YySearchResultActivity result = next(search, YySearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recyclerview);
        assertEquals(1, YywTest.rows(list));
        tap(list, 0);
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The article's url carries the keyword and the article id 1; on failure the message shows
        // the actual url.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("nurseryScience?keyword=发烧&id=1"));
    }

    /** The home's training row opens the post tapped; the forum button lists every post, whose tap opens it too. */
    @Test
    public void trainingRowAndForumOpenTheirPosts() {
        MainActivityYYW home = home();
        RecyclerView training = home.findViewById(R.id.mRecyclerViewPeixun);
        // The stub has two training posts, and row 0 is the one asserted by title.
        assertEquals(2, YywTest.rows(training));
        tap(training, 0);
        YyForumDetailsActivity post = next(home, YyForumDetailsActivity.class);
        assertEquals("婴儿抚触课程", ((TextView) post.findViewById(R.id.tv_title)).getText().toString());

        YywTest.click(home, R.id.tv_peixun_more); // the training forum: its posts alone
        YyForumActivity forum = next(home, YyForumActivity.class);
        await(() -> YywTest.rows(forum.findViewById(R.id.recyclerview)) == 2);
        YywTest.click(home, R.id.ll_tab2);
        YyForumActivity all = next(home, YyForumActivity.class);
        RecyclerView posts = all.findViewById(R.id.recyclerview);
        // The forum button lists all eight posts; row 2 is the third.
        await(() -> YywTest.rows(posts) == 8);
        tap(posts, 2);
        YyForumDetailsActivity third = next(all, YyForumDetailsActivity.class);
        assertEquals("婴儿的睡眠规律", ((TextView) third.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The banner's page opens its web page; "more" activities lists past and coming ones, each opening its page. */
    @Test
    public void bannerAndActivityListOpenTheirPages() {
        MainActivityYYW home = home();
        ViewPager banner = ((UltraViewPager) home.findViewById(R.id.uvp_guide)).getViewPager();
        // Measuring and laying out makes the pager create its page views; before that, getChildAt
        // may return null.
        layout(banner);
        banner.getChildAt(0).findViewById(R.id.iv_top).performClick();
        // The url extra is the one the stub gives the banner's first page.
        assertEquals("https://activity.example/7", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        YywTest.click(home, R.id.tv_act_more);
        YyActV1Activity acts = next(home, YyActV1Activity.class);
        ViewPager pages = acts.findViewById(R.id.viewPager);
        layout(pages);
        // Both pages are RecyclerViews themselves: child 0 lists past activities and child 1
        // coming ones.
        RecyclerView past = (RecyclerView) pages.getChildAt(0), coming = (RecyclerView) pages.getChildAt(1);
        await(() -> YywTest.rows(past) == 1 && YywTest.rows(coming) == 1);
        tap(coming, 0);
        Intent web = shadowOf(acts).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // contains is used rather than equals, since the url has other parts around the id.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("eventDetails?id=8"));
    }

    /** A care guide's "more" menu opens the income records: the totals, and each type's settled orders. */
    @Test
    public void guidesMoreMenuOpensTheIncomeRecords() {
        MainActivityYYW home = home(u -> {
            // leads makes the user a care guide, which shows the more menu; one settled order of
            // 8.80 is booked before the home loads.
            u.leads = "GD1001";
            Server.start().part(Yywlib.class).settle(YywTest.MOBILE, "8.80", "育儿课程订单");
        });
        menu(home, R.id.tv_one);
        YyIncomeRecordActivity income = next(home, YyIncomeRecordActivity.class);
        TextView total = income.findViewById(R.id.tv_amount);
        await(() -> total.getText().length() > 0);
        // 8.80 is shown as ￥8.8 in both the overall total and this type's total.
        assertEquals("￥8.8", total.getText().toString());
        assertEquals("￥8.8", ((TextView) income.findViewById(R.id.tv_amount1)).getText().toString());
        // The first fragment holds the settled orders of the selected type.
        RecyclerView orders = income.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        await(() -> YywTest.rows(orders) == 1);
        assertEquals("育儿课程订单", ((YyIncomeEntity) ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().get(0)).getOrder_detail());
    }

    /** Picks an entry of the home's "more" menu, which only a care guide is shown. */
    private static void menu(MainActivityYYW home, int entry) {
        View more = home.findViewById(R.id.lib_iv_right_img);
        // Asserting visibility first makes a non-guide user fail here rather than on a silent
        // click.
        assertEquals(View.VISIBLE, more.getVisibility());
        YywTest.afterDoubleTap();
        more.performClick();
        // The menu is found as the application's latest popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(entry).performClick();
    }

    /** A guide's home visits: a family bound to the guide is added to today's plan, listed, then removed. */
    @Test
    public void guidePlansAndRemovesAHomeVisit() {
        MainActivityYYW home = home(MainActivityYYWTest::guideOfAFamily);
        menu(home, R.id.tv_two);
        YyRuhuHomeActivity visits = next(home, YyRuhuHomeActivity.class);
        RecyclerView plan = visits.findViewById(R.id.recyclerView);
        await(() -> YywTest.rows(plan) == 1); // today's plan is empty: only its add button
        // Clicks the add button inside row 0, the only row.
        tap(plan, 0, R.id.tv_add);
        // The request is peeked before next, so receiveResult can later answer this same intent.
        Intent request = shadowOf(visits).peekNextStartedActivityForResult().intent;
        YyAddRuhuActivity add = next(visits, YyAddRuhuActivity.class);
        RecyclerView families = add.findViewById(R.id.recyclerView);
        await(() -> YywTest.rows(families) == 1);
        // Marks the one bound family for the plan before saving.
        tap(families, 0, R.id.iv_add);
        YywTest.click(add, R.id.tv_save);
        await(add::isFinishing);

        // Robolectric does not pass the finished screen's result back by itself, so it is
        // delivered by hand; the plan then reloads to the visit plus the add row.
        shadowOf(visits).receiveResult(request, android.app.Activity.RESULT_OK, null);
        await(() -> YywTest.rows(plan) == 2);
        List<Map<String, Object>> planned = Server.start().part(Yywlib.class).state(YywTest.MOBILE).visits;
        // The planned visit belongs to the family's mobile, and the plan row shows the family's
        // chief carer.
        assertEquals("13900005555", planned.get(0).get("userId"));
        assertEquals("周敏", ((YyRuhuGuideEntity) ((BaseQuickAdapter<?, ?>) plan.getAdapter()).getData().get(0)).getName());

        // Manage mode reveals a delete button on each row.
        YywTest.click(visits, R.id.tv_manage);
        tap(plan, 0, R.id.iv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        await(() -> YywTest.rows(plan) == 1);
        assertTrue(planned.isEmpty());
    }

    /** The user is the care guide GD1001, whom one family (13900005555, chief carer 周敏) is bound to. */
    private static void guideOfAFamily(Yywlib.User u) {
        u.leads = "GD1001";
        // The family's state is keyed by its mobile, and it is bound through the same guide code
        // the user leads.
        Yywlib.User family = Server.start().part(Yywlib.class).state("13900005555");
        family.guideCode = "GD1001";
        // isChief 1 marks this carer as the family's chief carer.
        family.carers.add(Server.obj("id", "31", "name", "周敏", "mobile", "13900005555", "relation", "妈妈", "isChief", 1,
                "area", "海淀区", "detailAddr", "中关村大街1号"));
    }

    /** The details of today's visit to the family with those matters, opened from the guide's plan; a past visit is also on record. */
    private static YyRuhuDetailActivity visitDetails(String... matters) {
        MainActivityYYW home = home(u -> {
            guideOfAFamily(u);
            // A done visit a week ago and an open one today; the matters are copied into an
            // ArrayList so they can be removed later, since List.of alone is immutable.
            u.visits.add(Server.obj("visitId", "76", "date", java.time.LocalDate.now().minusDays(7).toString(), "userId", "13900005555", "done", true));
            u.visits.add(Server.obj("visitId", "77", "date", java.time.LocalDate.now().toString(), "userId", "13900005555", "done", false,
                    "tasks", new java.util.ArrayList<>(List.of(matters))));
        });
        menu(home, R.id.tv_two);
        YyRuhuHomeActivity visits = next(home, YyRuhuHomeActivity.class);
        RecyclerView plan = visits.findViewById(R.id.recyclerView);
        // Two rows: today's visit and the add row.
        await(() -> YywTest.rows(plan) == 2);
        // The status view of row 0, today's visit, opens its details.
        tap(plan, 0, R.id.tv_status);
        YyRuhuDetailActivity details = next(visits, YyRuhuDetailActivity.class);
        TextView name = details.findViewById(R.id.tv_name);
        // The name fills in only once the visit's details have loaded.
        await(() -> name.getText().length() > 0);
        return details;
    }

    /** A visit planned for today opens the family's visit details. */
    @Test
    public void aPlannedVisitOpensTheFamilysDetails() {
        YyRuhuDetailActivity details = visitDetails();
        assertEquals("周敏", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900005555", ((TextView) details.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** The details' menu lists the family's visits of the year, done and to do. */
    @Test
    public void visitRecordsListTheFamilysVisits() {
        YyRuhuDetailActivity details = visitDetails();
        details.findViewById(R.id.lib_iv_right_img).performClick();
        YyRuhuRecordActivity records = next(details, YyRuhuRecordActivity.class);
        // The first fragment holds the year's visit list.
        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list_record);
        await(() -> YywTest.rows(list) == 2);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The to-do visit from today comes first, then the done one from a week ago.
        assertEquals("待完成", ((RuhuRecordEntity) rows.get(0)).getStateName());
        assertEquals("已完成", ((RuhuRecordEntity) rows.get(1)).getStateName());
    }

    /** Guidance matters: a matter picked from its type's list and saved is listed on the visit's details. */
    @Test
    public void mattersPickedForAVisitAreListedOnItsDetails() {
        YyRuhuDetailActivity details = visitDetails();
        RecyclerView tasks = details.findViewById(R.id.list_mustDo);
        tap(tasks, 0, R.id.tv_empty_tips); // no matters yet: the empty view's add button
        YyGuidanceHomeActivity guidance = next(details, YyGuidanceHomeActivity.class);
        RecyclerView types = guidance.findViewById(R.id.recyclerView_right);
        await(() -> YywTest.rows(types) == 2); // the first sub-category's matter types
        // Row 1 is the second matter type; it is started for a result.
        tap(types, 1);
        Intent pick = shadowOf(guidance).peekNextStartedActivityForResult().intent;
        YyGuidanceMatterListActivity matters = next(guidance, YyGuidanceMatterListActivity.class);
        RecyclerView list = matters.findViewById(R.id.recyclerView);
        await(() -> YywTest.rows(list) == 1);
        tap(list, 0, R.id.iv_add);
        YywTest.click(matters, R.id.tv_save);
        // The matter screen's result intent is handed to the guidance screen by hand, as with the
        // visit plan.
        shadowOf(guidance).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(matters).getResultIntent());

        YywTest.click(guidance, R.id.tv_save);
        // Saving the guidance returns to the details, which then list the one picked matter.
        await(() -> YywTest.rows(tasks) == 1);
        assertEquals("讲解辅食添加顺序", ((RuhuTaskEntity) ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().get(0)).getTitle());
    }

    /** Matters checked in the details' manage mode and deleted leave the visit and its details. */
    @Test
    public void mattersDeletedFromAVisitLeaveItsDetails() {
        // T1 and T3 are matter ids the stub knows.
        YyRuhuDetailActivity details = visitDetails("T1", "T3");
        RecyclerView tasks = details.findViewById(R.id.list_mustDo);
        // Two matter rows, so the footer sits at position 2.
        assertEquals(2, YywTest.rows(tasks));
        YywTest.click(details, R.id.tv_manage);
        // Checks the first matter, T1.
        tap(tasks, 0, R.id.iv_check);
        tap(tasks, 2, R.id.tv_confirm); // the footer's button, "删除" in manage mode
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        await(() -> YywTest.rows(tasks) == 1);
        // The row that remains belongs to T3.
        assertEquals("讲解辅食添加顺序", ((RuhuTaskEntity) ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().get(0)).getTitle());
        // Index 1 is today's visit, whose matters on the server are now T3 alone.
        assertEquals(List.of("T3"), Server.start().part(Yywlib.class).state(YywTest.MOBILE).visits.get(1).get("tasks"));
    }

    /** The credential photo picked for today's visit goes to the bucket under the family's folder; the visit saved, its details show the photo. */
    @Test
    public void aVisitsCredentialPhotoIsUploadedAndShownOnItsDetails() throws Exception {
        YyRuhuDetailActivity details = visitDetails("T1");
        // Writes a small 8 by 8 PNG into the cache, so there are real bytes to compare after the
        // upload.
        java.io.File png = new java.io.File(details.getCacheDir(), "visit.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(details.findViewById(R.id.list_image), 0, R.id.fiv); // the grid's add cell opens the gallery
        // Unlike peek, this call removes the gallery request, and the result is then answered with
        // it.
        Intent gallery = shadowOf(details).getNextStartedActivityForResult().intent;
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath(png.getPath());
        picked.setMimeType("image/png");
        // putIntentResult packs the picked media into the result intent that the details screen
        // reads.
        shadowOf(details).receiveResult(gallery, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(picked))));
        YywTest.click(details, R.id.tv_upload);
        await(details::isFinishing);
        // The object key is the ruhuCheck folder, then the family's mobile, then the file name.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(png.toPath()),
                Server.start().part(stubserver.parts.Oss.class).object("ruhuCheck/13900005555/visit.png"));

        // A fresh details screen built from the same intent reloads the saved visit.
        YyRuhuDetailActivity again = Robolectric.buildActivity(YyRuhuDetailActivity.class, details.getIntent()).setup().get();
        android.widget.ImageView photo = again.findViewById(R.id.iv_ruhu);
        await(() -> photo.getVisibility() == View.VISIBLE && photo.getDrawable() != null);
        // Once a photo is saved, the upload button is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.tv_upload).getVisibility());
    }

    /** The mall button opens the mall the host named, signed in with the token the mall gives for the user's mobile. */
    @Test
    public void mallOpensSignedInWithTheUsersToken() {
        // The mall base is the stub's url without its trailing slash, passed as the LoginParam's
        // last field.
        String mall = Server.start().url().replaceAll("/$", "");
        YywTest.start(JJyyw.State.Yyw, new LoginParam("YOUR_YYW_APP_KEY", YywTest.MOBILE, "1", "2024-01-15", "72", "9", mall));
        MainActivityYYW home = Robolectric.buildActivity(MainActivityYYW.class, YywTest.started.get(0)).setup().get();
        await(() -> YywTest.rows(home.findViewById(R.id.mRecyclerViewAct)) > 0);
        YywTest.click(home, R.id.ll_tab7);
        // The mall's token comes from a server call, so the web screen starts only after it
        // returns.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The mall's token must appear as 32 lowercase hex characters in a url that starts with
        // the mall base.
        assertTrue(url, url.startsWith(mall) && url.matches(".*token=[0-9a-f]{32}.*"));
    }

    private static void layout(View v) {
        // Exact 1080 by 1920 specs, so the pager lays out full-size pages.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
