package com.telnonia.usercenter.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.activity.web.WebJsBridge;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.UcTest;
import com.telnonia.usercenter.order.UcPaymentAssessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcHealthAssessActivityTest {

    private final UcTest t = new UcTest();

    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        t.phone.run(java.time.Duration.ofMillis(100));
    }

    /** The hub's start button, then the guide dialog's, opens the first unfinished step. */
    private Activity startNextStep(Activity hub, Class<?> step) {
        tap(hub, R.id.tv_button);
        t.await(() -> t.phone.dialog() != null);
        t.phone.dialog().findViewById(R.id.tv_positive).performClick();
        t.await(() -> step.isInstance(t.phone.top()));
        return t.phone.top();
    }

    /** Taps the given answer row of each question (row 0 is the question's title), then submits. */
    private void answer(Activity step, int... rows) {
        RecyclerView list = step.findViewById(R.id.recyclerView);
        t.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        for (int row : rows) {
            UcTest.item(list, row).performClick();
            t.phone.run(java.time.Duration.ofMillis(100));
        }
        t.await(() -> t.phone.dialog() != null);
        t.phone.dialog().findViewById(R.id.tv_positive).performClick();
        t.await(step::isFinishing);
    }

    /** The hub back on top after the screen above it closed: resumed, it reloads the statuses. */
    private void backTo(Activity hub) {
        t.await(() -> t.phone.top() == hub && t.phone.stack.get(t.phone.stack.size() - 1).get() == hub);
        t.phone.stack.get(t.phone.stack.size() - 1).resume();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidAssessmentIsAnsweredStepByStepAndEndsInTheReport() {
        t.hostStart("13700004444");
        // locked until paid: the route opens the payment page, whose pay URL the server made for a new order
        Activity pay = t.open("/usercenter/assess/healthAssess");
        assertTrue(pay instanceof UcPaymentAssessActivity);
        t.await(() -> text(pay, R.id.tv_button).contains("9.9"));
        tap(pay, R.id.tv_button);
        t.await(() -> t.phone.dialog() != null);
        ((RadioGroup) t.phone.dialog().findViewById(R.id.rg_pay_type)).check(R.id.rb_alipay);
        t.phone.dialog().findViewById(R.id.tv_confirm).performClick();
        t.await(() -> t.phone.top() instanceof WebViewActivity);
        Activity web = t.phone.top();
        String orderNo = Uri.parse(web.getIntent().getStringExtra("url")).getQueryParameter("orderNo");
        // the payment service reports the order paid (the test's own call), and its page tells the app
        t.uc.pay(orderNo);
        WebJsBridge page = (WebJsBridge) shadowOf((WebView) web.findViewById(R.id.webview_wv)).getJavascriptInterface("native");
        page.nativeMethod("{\"methodName\":\"paySuccess\"}");
        t.await(() -> t.phone.top() instanceof UcHealthAssessActivity);
        Activity hub = t.phone.top();
        t.await(() -> hub.findViewById(R.id.iv_lock).getVisibility() == View.GONE);
        assertTrue(pay.isFinishing() && web.isFinishing());

        // the questionnaires in the hub's order: food (one answer the server counts as a risk), sport, smoke and drink, mind and sleep
        // (the hub reloads its statuses on coming back; its start button follows them)
        int[] cards = {R.id.tv_status, R.id.tv_status1, R.id.tv_status2, R.id.tv_status3};
        for (int card : cards) {
            answer(startNextStep(hub, UcHealthAssessStep2Activity.class), card == R.id.tv_status ? 3 : 1, 1);
            backTo(hub);
            t.await(() -> "查看报告".equals(text(hub, card)));
        }

        // the food card now opens its small report
        tap(hub, R.id.ll_content);
        t.await(() -> t.phone.top() instanceof UcAssessResultActivity);
        t.await(() -> t.phone.texts().contains("有1项需要改善"));
        assertTrue(t.phone.texts().containsAll(java.util.List.of("您每天吃几顿蔬菜？", "很少吃")));
        t.phone.top().finish();
        backTo(hub);
        t.await(() -> t.phone.dialog() == null); // its statuses reloaded

        // body data, then the report the server computed from it
        Activity body = startNextStep(hub, UcHealthAssessStep1Activity.class);
        String[] values = {"90", "150", "95", "5.6", "5.0", "1.5", "1.2", "3.0"};
        int[] fields = {R.id.tv_value4, R.id.tv_value5, R.id.tv_value6, R.id.tv_value7, R.id.tv_value8, R.id.tv_value9, R.id.tv_value10, R.id.tv_value11};
        for (int i = 0; i < fields.length; i++) ((TextView) body.findViewById(fields[i])).setText(values[i]);
        tap(body, R.id.tv_next_step);
        t.await(() -> t.phone.top() instanceof UcHealthReportActivity);
        Activity report = t.phone.top();
        t.await(() -> "有1项指标异常".equals(text(report, R.id.tv_anomaly_index_tip)));
        RecyclerView life = report.findViewById(R.id.rv_life_style);
        assertEquals(6, life.getAdapter().getItemCount());

        // the TCM questionnaire from the report; the report reloads without doubling its rows
        tap(report, R.id.ll_zytz);
        t.await(() -> t.phone.top() instanceof UcHealthAssessStep2Activity);
        answer(t.phone.top(), 1, 2, 3);
        t.await(() -> t.phone.top() == report);
        t.phone.run(java.time.Duration.ofSeconds(1));
        assertEquals(6, life.getAdapter().getItemCount());

        // reassessing starts a new batch, closes the hub and locks it again behind the payment page
        report.findViewById(R.id.lib_iv_right_img).performClick();
        t.await(() -> t.phone.dialog() != null);
        t.phone.dialog().findViewById(R.id.tv_positive).performClick();
        t.await(() -> t.phone.top() instanceof UcPaymentAssessActivity);
        assertTrue(report.isFinishing() && hub.isFinishing());
    }
}
