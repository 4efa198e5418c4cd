/*
 * Covers the homemaking screens around a booking against the test server. It tests the main
 * screen's keeper tab, the keeper list's sort and filter, keeper details and reviews, the nanny
 * booking form's checks, the order list tabs, and order details through signing and paying. The
 * order helper places orders through the service API and then sets their state on the server, so
 * each test starts from the state it needs without booking through the screens. Taps go through
 * Taps.tap with the test's Phone, and lists are read as the texts under a view. The 2000dp-tall
 * screen qualifier lets lists lay out more rows at once.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import static com.velbelix.gjyunyingw.module.Taps.login;
import static com.velbelix.gjyunyingw.module.Taps.texts;
import static com.velbelix.gjyunyingw.module.Taps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.Taps;
import com.velbelix.gjyunyingw.module.other.LetterActivity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.widgets.BottomTabView;
import com.velbelix.gjyunyingw.wxapi.PaySucceedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Modules;

/** The homemaking screens past the booking: the tab, the keeper list, details and reviews, the orders, sign and pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomemakingScreensTest {
    private Modules server;
    private Phone phone;

    /**
     * Resets the server and adds the user that tests log in as. Tests that need a login call
     * Taps.login themselves.
     */
    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        server.addUser("13700000005", "secret1", "安安妈妈");
        phone = new Phone();
    }

    private void tap(View v) {
        Taps.tap(phone, v);
    }

    /** The keeper list as the search of the route's filter section opens it. */
    private Activity keeperList() {
        Activity home = phone.start(new Intent(phone.app, HomemakingActivity.class));
        tap(home.findViewById(R.id.button_layout));
        return phone.top();
    }

    /**
     * Keeps only the five keeper names from the list's texts, in the order shown, so the asserts
     * compare keeper order and ignore prices and other labels.
     */
    private static List<String> names(Activity list) {
        List<String> all = texts(list.findViewById(R.id.homemaking_rlv));
        all.retainAll(List.of("王秀英", "李桂兰", "张美华", "刘春梅", "陈玉珍"));
        return all;
    }

    /** An order of keeper 3 (育儿嫂) for the user, as the booking screens place it, moved on by the company to a state. */
    private long order(User user, int state) {
        // The fields mirror what the booking screens send; keepid 3 is the keeper named in
        // keepname.
        Map<String, String> m = new HashMap<>();
        m.put("keepid", "3");
        m.put("keepname", "张美华");
        m.put("appUserID", String.valueOf(user.getEntity().getUser().getId()));
        m.put("type", "2");
        m.put("housename", "安心家政服务有限公司");
        m.put("realname", "林女士");
        m.put("mobile", "13700000005");
        m.put("serverstart", "2027-01-10");
        m.put("serverend", "2027-02-09");
        m.put("serverdays", "30");
        RetrofitHelper.getServiceAPI().createOrder(m).blockingFirst();
        // Reads back the id of the first order the server lists for this mobile, then sets that
        // order's state directly on the server.
        long id = ((Number) server.ordersOf("13700000005").get(0).get("id")).longValue();
        server.setOrderState(id, state);
        return id;
    }

    @Test
    public void keeperTabShowsItsServicesOpensTheGuideAndLettersOnlyAfterLogin() {
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        BottomTabView bar = main.findViewById(R.id.bottomTabView);
        // Child 4 of the bottom bar selects the keeper tab, whose fragment is then found by class
        // among the activity's fragments.
        tap(bar.getChildAt(4));
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomemakingFragment).findFirst().get();
        View root = tab.getView();
        assertTrue(texts(root).contains("家政服务"));
        androidx.recyclerview.widget.RecyclerView serve = root.findViewById(R.id.h_serve_rlv);
        // The adapter holds six services and more than one row is laid out, so the list actually
        // renders.
        assertEquals(6, serve.getAdapter().getItemCount());
        assertTrue(serve.getChildCount() > 1);

        // A guest gets the login toast and stays on the main screen. After login, the same view
        // opens LetterActivity.
        tap(root.findViewById(R.id.qr_code));
        assertEquals("请先登录哦~", ShadowToast.getTextOfLatestToast());
        assertSame(main, phone.top());
        login(phone, "13700000005", "secret1");
        tap(root.findViewById(R.id.qr_code));
        assertTrue(phone.top() instanceof LetterActivity);
        // Finishing the letters screen and running half a second puts the main screen back on top
        // before the next tap.
        phone.top().finish();
        phone.run(Duration.ofMillis(500));

        // ys_view opens QuestionsActivity, which is checked by one of its question texts.
        tap(root.findViewById(R.id.ys_view));
        Activity faq = phone.top();
        assertTrue(faq instanceof QuestionsActivity);
        assertTrue(texts(faq.getWindow().getDecorView()).contains("月嫂主要负责哪些工作？"));
    }

    @Test
    public void keeperListSortsByPriceBothWaysAndTheDrawerFilterNarrowsIt() {
        Activity list = keeperList();
        // The default order lists both keepers. The first price tap reverses them and the second
        // restores the first order, so the sort toggles direction.
        assertEquals(List.of("王秀英", "李桂兰"), names(list));
        tap(list.findViewById(R.id.order_price));
        assertEquals(List.of("李桂兰", "王秀英"), names(list));
        tap(list.findViewById(R.id.order_price));
        assertEquals(List.of("王秀英", "李桂兰"), names(list));

        // Opens the filter drawer, picks the top price bracket by its text and confirms, which
        // leaves one keeper.
        tap(list.findViewById(R.id.filter_layout));
        tap(withText(list.findViewById(R.id.filter_recycler), "10000以上"));
        tap(list.findViewById(R.id.confirm_filter));
        assertEquals(List.of("王秀英"), names(list));
    }

    @Test
    public void keeperDetailsShowHerAndHerReviewsFilterByPraise() {
        Activity list = keeperList();
        // Taps.tapRow is given the name's TextView inside the list.
        Taps.tapRow(phone, withText(list.findViewById(R.id.homemaking_rlv), "李桂兰"));
        Activity details = phone.top();
        assertTrue(details instanceof HomemakingDetailsActivity);
        assertEquals("李桂兰", ((TextView) details.findViewById(R.id.keeper_name)).getText().toString());
        List<String> shown = texts(details.getWindow().getDecorView());
        // Besides the name, the details page shows its section headings, the company and the place
        // text.
        assertTrue(shown.containsAll(List.of("个人介绍", "证件", "荣誉", "安心家政服务有限公司", "河南/河南省会")));

        tap(details.findViewById(R.id.detail_evaluation));
        Activity reviews = phone.top();
        assertTrue(reviews instanceof EvaluationActivity);
        List<String> all = texts(reviews.findViewById(R.id.evaluation_rlv));
        assertTrue(all.containsAll(List.of("服务周到，宝宝照顾得很好。", "总体不错，沟通还可以更及时。")));
        ((RadioButton) reviews.findViewById(R.id.evaluation_radio3)).setChecked(true);
        phone.run(Duration.ofSeconds(2));
        List<String> middling = texts(reviews.findViewById(R.id.evaluation_rlv));
        assertTrue(middling.contains("总体不错，沟通还可以更及时。"));
        assertFalse(middling.contains("服务周到，宝宝照顾得很好。"));
    }

    @Test
    public void detailsOfAKeeperTheServerNoLongerHasIgnoreTheirButtons() {
        // The server has no keeper with id 999. Taps on the info and reviews buttons then open
        // nothing, and the details screen stays on top.
        Activity details = phone.start(new Intent(phone.app, HomemakingDetailsActivity.class)
                .putExtra(HomemakingDetailsActivity.KEEPER_ID, 999L));
        tap(details.findViewById(R.id.basic_info));
        tap(details.findViewById(R.id.detail_evaluation));
        assertSame(details, phone.top());
    }

    @Test
    public void bookingANannyAsksForBothServiceDatesThenRefusesABadIdCard() {
        login(phone, "13700000005", "secret1");
        Activity home = phone.start(new Intent(phone.app, HomemakingActivity.class));
        // h_filter_img2 picks the nanny type that the list's title bar then shows.
        tap(home.findViewById(R.id.h_filter_img2));
        tap(home.findViewById(R.id.button_layout));
        Activity list = phone.top();
        assertEquals("育儿嫂", ((TextView) list.findViewById(R.id.title_bar_text)).getText().toString());
        Taps.tapRow(phone, withText(list.findViewById(R.id.homemaking_rlv), "张美华"));
        tap(phone.top().findViewById(R.id.appointment_now));
        Activity form = phone.top();
        assertTrue(form instanceof ReservationActivity);
        ((TextView) form.findViewById(R.id.order_name)).setText("林女士");
        ((TextView) form.findViewById(R.id.order_phone)).setText("13700000005");
        ((TextView) form.findViewById(R.id.order_card_id)).setText("110105194912310021");

        // The form checks its fields in order: start date, then end date, then the ID card. Each
        // tap of next stops at the first missing or bad field and shows a toast for it.
        tap(form.findViewById(R.id.order_next));
        assertEquals("请选择服务开始时间", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.h_start_date));
        // Each date picker is accepted with its confirm button, taking the date it opened on.
        tap(withText(phone.dialog().getWindow().getDecorView(), "确定"));
        tap(form.findViewById(R.id.order_next));
        assertEquals("请选择服务结束时间", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.h_end_date));
        tap(withText(phone.dialog().getWindow().getDecorView(), "确定"));
        tap(form.findViewById(R.id.order_next));
        // The expected toast is whatever IDCardValidate returns for the same number, so the test
        // follows that validator rather than a fixed message. The form must stay on top.
        assertEquals(com.velbelix.gjyunyingw.utils.IDCardValidate.validate_effective("110105194912310021"),
                ShadowToast.getTextOfLatestToast());
        assertSame(form, phone.top());
    }

    /** What a date row shows: its text, or its hint (请选择) while it has none. */
    private static String shown(View row, int id) {
        TextView date = row.findViewById(id);
        return (date.getText().length() > 0 ? date.getText() : date.getHint()).toString();
    }

    @Test
    public void serviceDatesShownAfterSwitchingNannyTypeAreTheOnesSearched() {
        Activity home = phone.start(new Intent(phone.app, HomemakingActivity.class));
        // Sets the nanny type and both dates on the home screen, then switches to h_filter_img3.
        // The list's drawer must still show the dates picked before the switch.
        tap(home.findViewById(R.id.h_filter_img2));
        tap(home.findViewById(R.id.h_start_date));
        tap(withText(phone.dialog().getWindow().getDecorView(), "确定"));
        tap(home.findViewById(R.id.h_end_date));
        tap(withText(phone.dialog().getWindow().getDecorView(), "确定"));
        tap(home.findViewById(R.id.h_filter_img3));
        // Keeps the home screen's window so its date rows can still be read after the list opens
        // over it.
        View filter = home.getWindow().getDecorView();

        tap(home.findViewById(R.id.button_layout));
        Activity list = phone.top();
        tap(list.findViewById(R.id.filter_layout));
        View searched = list.findViewById(R.id.filter_recycler);
        assertEquals(shown(filter, R.id.h_start_date), shown(searched, R.id.h_start_date));
        assertEquals(shown(filter, R.id.h_end_date), shown(searched, R.id.h_end_date));
    }

    /**
     * Asserts that the pager is on the expected tab, then returns that tab's fragment view through
     * the app's PublicVPAdapter.
     */
    private static View page(Activity orders, int index) {
        androidx.viewpager.widget.ViewPager pager = orders.findViewById(R.id.view_pager);
        assertEquals(index, pager.getCurrentItem());
        return ((com.velbelix.gjyunyingw.adapter.PublicVPAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Counts exact text matches on a page, so a name shown on two rows counts as 2.
     */
    private static long rows(View page, String text) {
        return texts(page).stream().filter(text::equals).count();
    }

    @Test
    public void orderTabsListEachStateAndSigningInTheListMovesTheOrderToPay() {
        User user = login(phone, "13700000005", "secret1");
        // Places one order in state 1 and one in state 40. The first tab lists both, and the 待确认
        // tab on page 5 shows only one of them with that status.
        order(user, 1);
        order(user, 40);
        Activity orders = phone.start(new Intent(phone.app, OrderListActivity.class));
        View titles = orders.findViewById(R.id.magic_indicator);
        assertEquals(2, rows(page(orders, 0), "张美华"));
        tap(withText(titles, "待确认"));
        View confirm = page(orders, 5);
        assertEquals(1, rows(confirm, "张美华"));
        assertEquals(1, rows(confirm, "待确认"));

        // Signing from the list moves the order on the server to state 50 and drops it from this
        // tab. The order then appears on page 6, the 待支付 tab, with its pay button.
        tap(confirm.findViewById(R.id.order_signed));
        assertEquals(50, ((Number) server.ordersOf("13700000005").get(0).get("state")).intValue());
        assertEquals(0, rows(confirm, "张美华"));
        tap(withText(titles, "待支付"));
        View pay = page(orders, 6);
        assertEquals(1, rows(pay, "待支付"));
        assertEquals(1, rows(pay, "立即支付"));
    }

    /** WeChat, done paying, answers the app's pay entry as it does on a phone. */
    private void weChatAnswers(int errCode) {
        // Builds the pay response that WeChat sends back, carrying the given error code and packed
        // into a bundle with the SDK's own toBundle.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = phone.app.getPackageName();
        // Aims the message at the app's wxapi.WXPayEntryActivity. Three seconds of phone time lets
        // that screen and whatever it opens finish before the test reads the top activity.
        args.targetClassName = phone.app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendreq/pay";
        MMessageActV2.send(phone.app, args);
        phone.run(Duration.ofSeconds(3));
    }

    @Test
    public void orderDetailsSignThenPayWithCountdownAndTheResultFollowsTheServer() {
        User user = login(phone, "13700000005", "secret1");
        long id = order(user, 40);
        Activity orders = phone.start(new Intent(phone.app, OrderListActivity.class));
        Taps.tapRow(phone, withText(page(orders, 0), "张美华"));
        Activity details = phone.top();
        assertTrue(details instanceof OrderDetailsActivity);
        assertEquals("待确认", ((TextView) details.findViewById(R.id.order_states)).getText().toString());
        // The service dates show as a start-end range with slashes, and the keeper's phone must be
        // 11 digits starting with 1.
        assertEquals("2027/01/10-2027/02/09", ((TextView) details.findViewById(R.id.order_service)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.keeper_phone)).getText().toString().matches("1\\d{10}"));

        tap(details.findViewById(R.id.order_signed));
        assertEquals("待支付", ((TextView) details.findViewById(R.id.order_states)).getText().toString());
        String left = ((TextView) details.findViewById(R.id.order_remaining_time)).getText().toString();
        // Right after signing, the pay deadline reads 23 hours 59 minutes, that is, just under a
        // full day. The pay sheet shows the same countdown below.
        assertTrue(left, left.startsWith("剩余支付时间:23小时59分"));

        tap(details.findViewById(R.id.order_to_pay));
        Dialog sheet = phone.dialog();
        assertNotNull(sheet);
        List<String> onSheet = texts(sheet.getWindow().getDecorView());
        // The sheet's price is the server's realmoney for the order after a yuan sign, so the test
        // fixes no amount.
        assertTrue(onSheet.toString(), onSheet.contains("￥" + server.ordersOf("13700000005").get(0).get("realmoney")));
        assertTrue(onSheet.stream().anyMatch(t -> t.startsWith("剩余有效时间：23小时59分")));
        // Closing the sheet asks the user to confirm leaving. Choosing to continue keeps the sheet
        // open, and paying from it closes the sheet.
        tap(sheet.findViewById(R.id.iv_close));
        Dialog leave = phone.dialog();
        List<String> warning = texts(leave.getWindow().getDecorView());
        assertTrue(warning.contains("你确定要离开吗？"));
        assertTrue(warning.stream().anyMatch(t -> t.startsWith("您的预约单在23小时59分")));
        tap(withText(leave.getWindow().getDecorView(), "继续支付"));
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.order_to_pay));
        assertFalse(sheet.isShowing());
        // Paying records the order's id in PaySucceedActivity.ORDER_ID, and the server stores a
        // prepay_id for the order.
        assertEquals(id, PaySucceedActivity.ORDER_ID);
        assertNotNull(server.ordersOf("13700000005").get(0).get("prepay_id"));

        // WeChat reports success but the server still holds the order in state 50, so the result
        // screen shows failure. The result follows the server's state, not WeChat's code.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Activity result = phone.top();
        assertTrue(result instanceof PaySucceedActivity);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_title)).getText().toString());
        result.finish();

        // Once the server holds the order in state 5, the same answer shows success, and the order
        // details then show 待服务.
        server.setOrderState(id, 5);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ((TextView) phone.top().findViewById(R.id.pay_title)).getText().toString());
        tap(phone.top().findViewById(R.id.order_detail));
        assertEquals("待服务", ((TextView) phone.top().findViewById(R.id.order_states)).getText().toString());
    }
}
