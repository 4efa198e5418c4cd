/*
 * Walks one account from setup to a bought plan package. It saves a default delivery address,
 * unlocks the assessment with a favour code, enters body data and opens the report and plan. It
 * then pays for the plan's package online through the web pay page and its JavaScript bridge,
 * after which the plan shows its personal title and My Services lists both purchases. A second
 * test opens the order screen for a service id that the server does not know and checks that
 * buying stays on that screen.
 */
package com.telnonia.usercenter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.activity.web.WebJsBridge;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.UcTest;
import com.telnonia.usercenter.address.UcAddAddressActivity;
import com.telnonia.usercenter.assess.UcHealthAssessActivity;
import com.telnonia.usercenter.assess.UcHealthAssessStep1Activity;
import com.telnonia.usercenter.assess.UcHealthPlanActivity;
import com.telnonia.usercenter.assess.UcHealthReportActivity;
import com.telnonia.yywlib.YywTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    /**
     * A fresh UcTest per test method, shared by both tests through this field.
     */
    private final UcTest t = new UcTest();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlanPackageBoughtOnlineOpensThePlanAndJoinsMyServices() {
        t.hostStart("13700006666");
        // set-up: a default delivery address, the assessment bought with a favour code, body data entered
        Activity addresses = t.open(RouteNavigator.getPathForName("my_address"));
        // The title bar's right text on the address list opens the add-address screen.
        addresses.findViewById(R.id.lib_tv_right).performClick();
        t.await(() -> t.phone.top() instanceof UcAddAddressActivity);
        Activity add = t.phone.top();
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700006666");
        ((TextView) add.findViewById(R.id.tv_area)).setText("北京市 北京市 东城区");
        ((EditText) add.findViewById(R.id.et_address)).setText("和平里1号");
        ((CheckBox) add.findViewById(R.id.cb_switch_default)).setChecked(true);
        add.findViewById(R.id.tv_save).performClick();
        t.await(add::isFinishing);
        // The address list is closed so that it does not sit under the screens that follow.
        addresses.finish();
        // The favour code issued here is the same "YH7" that the payment dialog is given below.
        t.uc.issueFavourCode("YH7");
        Activity pay = t.open("/usercenter/assess/healthAssess");
        // The pay button is tapped only once its text shows the 9.9 price, that is, once the page
        // has loaded its price.
        t.await(() -> text(pay, R.id.tv_button).contains("9.9"));
        pay.findViewById(R.id.tv_button).performClick();
        t.await(() -> t.phone.dialog() != null);
        // The dialog's views are looked up in its decor view.
        View dialog = t.phone.dialog().getWindow().getDecorView();
        ((RadioGroup) dialog.findViewById(R.id.rg_pay_type)).check(R.id.rb_code);
        ((EditText) dialog.findViewById(R.id.et_code)).setText("YH7");
        // Paying with a favour code needs no web payment; the hub opens directly.
        dialog.findViewById(R.id.tv_confirm).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthAssessActivity);
        // The batchNo stored on the account after the purchase is passed to the step-one route,
        // just as an app page that opens it would pass it.
        Bundle batch = new Bundle();
        batch.putString("batchNo", SettingData.getInstance().getCurrentAccount().getLoginInfo().getBatchNo());
        RouteNavigator.openPathWithBundle(t.phone.top(), "/usercenter/assess/stepOne", batch); // as an app page opens it
        t.await(() -> t.phone.top() instanceof UcHealthAssessStep1Activity);
        Activity body = t.phone.top();
        int[] fields = {R.id.tv_value4, R.id.tv_value5, R.id.tv_value6, R.id.tv_value7, R.id.tv_value8, R.id.tv_value9, R.id.tv_value10, R.id.tv_value11};
        // Every one of the eight body fields gets "5.0".
        for (int field : fields) ((TextView) body.findViewById(field)).setText("5.0");
        body.findViewById(R.id.tv_next_step).performClick();
        // Both conditions are waited for: the report screen and the account's health-plan status.
        t.await(() -> t.phone.top() instanceof UcHealthReportActivity
                && SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus());

        // the report's plan button: no plan package bought yet, so the plan offers its package
        t.phone.top().findViewById(R.id.tv_button).performClick();
        t.await(() -> t.phone.top() instanceof UcHealthPlanActivity);
        Activity plan = t.phone.top();
        RecyclerView packages = plan.findViewById(R.id.rv_chufang);
        // One package should be offered, since none has been bought yet.
        t.await(() -> packages.getAdapter().getItemCount() == 1);
        // The bottom bar of the plan opens the confirm-order screen for that package.
        plan.findViewById(R.id.ll_bottom).performClick();
        t.await(() -> t.phone.top() instanceof ConfirmOrderActivity);
        Activity order = t.phone.top();
        t.await(() -> text(order, R.id.tv_address).endsWith("和平里1号")); // the default address, for the package's device

        // paid online: the pay page's order is unpaid until the payment service (the test's own call) reports it
        YywTest.afterDoubleTap(); // the order screen's fast-click guard lets a person's pace through
        order.findViewById(R.id.rl_alipay).performClick();
        t.phone.run(java.time.Duration.ofMillis(100));
        // The alipay tap came only 100 ms earlier, so another wait keeps the buy tap from being
        // swallowed by the fast-click guard.
        YywTest.afterDoubleTap();
        order.findViewById(R.id.tv_buy).performClick();
        t.await(() -> t.phone.top() instanceof WebViewActivity);
        Activity web = t.phone.top();
        // The pay page's URL carries the orderNo that the test marks as paid on the server before
        // the page reports success.
        t.uc.pay(Uri.parse(web.getIntent().getStringExtra("url")).getQueryParameter("orderNo"));
        WebJsBridge page = (WebJsBridge) shadowOf((WebView) web.findViewById(R.id.webview_wv)).getJavascriptInterface("native");
        // The bridge is registered as "native"; a paySuccess message is what the pay page sends to
        // the app.
        page.nativeMethod("{\"methodName\":\"paySuccess\"}");
        // Success must close both the web page and the order screen and bring back the very same
        // plan instance.
        t.await(() -> web.isFinishing() && order.isFinishing() && t.phone.top() == plan);
        // The plan's title changes to the personal-plan text once its package is bought.
        t.await(() -> "您的专属健康计划".equals(text(plan, R.id.tv_top_title)));

        Activity mine = t.open("/usercenter/myService");
        RecyclerView paid = mine.findViewById(R.id.recyclerView);
        // Two services are expected: the assessment at row 0 and the plan package at row 1.
        t.await(() -> paid.getAdapter().getItemCount() == 2);
        assertEquals("慢病管理套餐（12次）", ((TextView) UcTest.item(paid, 1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) UcTest.item(paid, 0).findViewById(R.id.tv_name)).getText().toString().startsWith("健康评估服务"));
    }

    /** An order that did not load (its package is no longer on sale): buying does nothing, the screen stays. */
    @Test
    public void buyingAnOrderThatDidNotLoadDoesNothing() {
        Activity main = t.hostStart("13700006666");
        // serverID "99" is a service that the server does not have, so the order fails to load and
        // shows a toast.
        main.startActivity(new Intent(main, ConfirmOrderActivity.class).putExtra("serverID", "99"));
        t.await(() -> t.phone.top() instanceof ConfirmOrderActivity && "服务不存在".equals(UcTest.toast()));
        Activity order = t.phone.top();
        // This wait puts the buy tap outside the fast-click guard's window, so only the failed
        // load can keep it from acting.
        YywTest.afterDoubleTap();
        order.findViewById(R.id.tv_buy).performClick();
        t.phone.run(java.time.Duration.ofSeconds(1));
        // The same order instance must still be on top after a second of looper time.
        assertSame(order, t.phone.top());
    }
}
