/*
 * Exercises the weight home and the scale screens it leads to, with HealthSdk supplying a
 * signed-in account, a local server and a phone object. Server-side data is seeded with direct
 * HTTP posts (post, wifiScaleWeighs) before the home opens. Screens are then driven by taps, and
 * each step waits with sdk.await or sdk.expect for asynchronous answers. The helpers chain:
 * scaleList opens the device list from the home's menu, searchFatScale and myScales build on it,
 * and backToDataTab makes the data tab reload by switching away and back. Bluetooth and Wi-Fi
 * scales are played through Robolectric shadows, stubdevices.CalroviaScale and a loopback UDP
 * socket.
 */
package com.telnonia.lsweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calrovia.ble.LsBleManager;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.mellaza.gjyyw.Ui;
import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.lsweight.lsdevices.LsAddBodyGirthActivity;
import com.telnonia.lsweight.lsdevices.LsAddWeightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class WeightHomeActivityTest {

    /** A call the app's own screens make elsewhere (binding a scale), made here for the signed-in account. */
    static void post(HealthSdk sdk, String path, String json) throws Exception {
        // Paths are given without a leading slash and appended straight to the server's URL.
        HttpURLConnection post = (HttpURLConnection) new URL(sdk.server.url() + path).openConnection();
        // With output enabled, writing the body below turns the request into a POST carrying the
        // JSON.
        post.setDoOutput(true);
        // The current account's session token goes in the _token header, so the call acts for the
        // signed-in account.
        post.setRequestProperty("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request; any status other than 200 fails the test at
        // once.
        assertEquals(200, post.getResponseCode());
        // Closing the response stream ends the exchange, even though its body is never read.
        post.getInputStream().close();
    }

    static String text(View root, int id) {
        // Fails with a ClassCastException if the view with that id is not a TextView, and with a
        // NullPointerException if no such view exists.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void boundBluetoothScaleIsNotMeasuredWhileTheLicenceCheckRefuses() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        // The scale is bound on the server before the home opens, so the home's device list
        // includes it; the deviceId is the MAC without colons, C47C8D6A1122 for C4:7C:8D:6A:11:22.
        post(sdk, "cloudservice/device/bindingBluetoothDevice", "{\"deviceId\":\"C47C8D6A1122\",\"broadcastId\":\"C47C8D6A1122\","
                + "\"deviceName\":\"LS202-B\",\"deviceType\":\"02\",\"deviceUserNumber\":\"1\",\"protocolType\":\"A6\"}");
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        // The device list stays null until the home has loaded it from the server.
        sdk.await(() -> home.getDeviceList() != null);
        sdk.await(() -> home.getDeviceList().get(0).getConnectState() == 4); // refused: not receiving
        assertNotEquals(ManagerStatus.DATA_RECEIVE, LsBleManager.getInstance().getLsBleManagerStatus());
        // No GATT was opened to the scale's address, so no connection to the scale was attempted.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7C:8D:6A:11:22")).getBluetoothGatts().isEmpty());
    }

    @Test
    public void addedWeightShowsOnTheDataTab() throws Exception {
        HealthSdk sdk = new HealthSdk();
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_weight).getVisibility()); // no weight yet
        // The title bar's right image opens a popup menu; half a second of run time lets it show
        // before it is read.
        home.findViewById(R.id.lib_iv_right_img).performClick();
        sdk.phone.run(java.time.Duration.ofMillis(500));
        // Finds the menu entry by its text in the latest popup window's content and taps it.
        Ui.tap(shadowOf(sdk.phone.app).getLatestPopupWindow().getContentView(), "添加体重");
        LsAddWeightActivity add = sdk.expect(LsAddWeightActivity.class);
        add.findViewById(R.id.ll_weight).performClick();
        // The picker dialog's decor view contains the NumberPicker found next.
        View picker = sdk.phone.dialog().getWindow().getDecorView();
        // setValueInternal with notify set to true both sets the value and calls the change
        // listener, which the public setValue does not do; value 45 leads to the 65kg checked
        // below.
        ReflectionHelpers.callInstanceMethod(Ui.find(picker, NumberPicker.class), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 45), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        Ui.tap(picker, "确定");
        assertEquals("65kg", text(add.getWindow().getDecorView(), R.id.tv_weight));
        sdk.phone.run(java.time.Duration.ofMillis(500));
        add.findViewById(R.id.tv_add).performClick();
        // Saving finishes the add screen and returns to the weight home.
        sdk.expect(WeightHomeActivity.class);
        // The data tab shows the new weight only after it reloads, which backToDataTab brings
        // about.
        backToDataTab(sdk, home);
        // Waits for the chart, which the reloaded data tab shows once the added weight is there.
        sdk.await(() -> home.findViewById(R.id.scroll_chart_main).getVisibility() == View.VISIBLE);
        // The data tab shows the added 65 with one decimal place.
        assertTrue(text(home.getWindow().getDecorView(), R.id.tv_weight).contains("65.0kg"));
    }

    @Test
    public void addedCircumferenceShowsOnTheDataTab() throws Exception {
        HealthSdk sdk = new HealthSdk();
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        // Before any circumference is stored, the field reads as an add prompt.
        assertTrue(text(home.getWindow().getDecorView(), R.id.tv_yw).startsWith("+ 添加"));
        home.findViewById(R.id.rl_tw).performClick();
        LsAddBodyGirthActivity add = sdk.expect(LsAddBodyGirthActivity.class);
        // A drag of 0 ticks presses and moves in place, so these rulers keep their starting
        // values.
        for (int ruler : new int[]{R.id.srv_bust, R.id.srv_up_buttock, R.id.srv_big_leg, R.id.srv_small_leg}) drag(add.findViewById(ruler), 0);
        // The waist moves 2 cm and the buttock 3 cm; after that the waist reads 77, as checked
        // next.
        drag(add.findViewById(R.id.srv_waist), 2);
        drag(add.findViewById(R.id.srv_buttock), 3);
        assertEquals("77", text(add.getWindow().getDecorView(), R.id.tv_waist_value));
        add.findViewById(R.id.tv_confirm).performClick();
        sdk.expect(WeightHomeActivity.class);
        backToDataTab(sdk, home);
        // The home's values come from the server after the save, so the first one is awaited and
        // the other two are then read directly.
        sdk.await(() -> text(home.getWindow().getDecorView(), R.id.tv_yw).contains("77"));
        assertTrue(text(home.getWindow().getDecorView(), R.id.tv_tw).contains("93"));
        assertTrue(text(home.getWindow().getDecorView(), R.id.tv_xw).contains("90"));
    }

    /** Drags the ruler left by that many ticks (1 cm each). */
    static void drag(View ruler, int ticks) {
        // One tick is 10 dp in pixels, rounded; at density 3.0 that is 30 px, so 2 ticks move 60
        // px.
        int spacing = Math.round(10 * ruler.getResources().getDisplayMetrics().density);
        // The press starts at x=300; the move ends at 300 minus ticks times spacing, so a positive
        // count drags left.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300 - ticks * spacing, 10, 0));
    }

    @Test
    public void recreatedScreenShowsOneDataTab() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        // Recreation rebuilds the top activity as a rotation or restore would. Restored fragments
        // and any fragments the new instance adds can then both be present, which is why visible
        // data fragments are counted below.
        WeightHomeActivity home = (WeightHomeActivity) sdk.phone.stack.get(sdk.phone.stack.size() - 1).recreate().get(); // turned, or restored
        // Half a second lets the recreated screen's pending fragment work and loads run.
        sdk.phone.run(java.time.Duration.ofMillis(500));
        int shown = 0;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof com.telnonia.lsweight.fragment.WeightDataFragment && !f.isHidden()) shown++;
        assertEquals(1, shown);
    }

    @Test
    public void planTabOpensThePlanPaymentAndKeepsTheDataTab() throws Exception {
        HealthSdk sdk = new HealthSdk();
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        ((android.view.ViewGroup) home.findViewById(R.id.ct_common_tab_layout)).getChildAt(2).performClick();
        sdk.phone.run(java.time.Duration.ofSeconds(1));
        // Child 2 was tapped, yet the current tab is still 1, the data tab, because the plan tab
        // asks for the assessment instead of switching.
        assertEquals(1, ((com.telnonia.baselib.widget.CommonTabScrollLayout) home.findViewById(R.id.ct_common_tab_layout)).getCurrentTab());
        View ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.withText(ask, "您还未完成健康评估,是否前往完成？") != null); // the plan rests on the assessment
        Ui.tap(ask, "确定");
        sdk.expect(com.telnonia.usercenter.order.UcPaymentAssessActivity.class); // whose first step is paid
    }

    /** The account binds the maker's Wi-Fi scale (its QR code), which then sends a weighing to the cloud. */
    static void wifiScaleWeighs(HealthSdk sdk, String... weights) throws Exception {
        // The server's device part holds the Wi-Fi scale registry and its weighings.
        stubserver.parts.Devices cloud = sdk.server.part(stubserver.parts.Devices.class);
        // The scale is registered under its QR code and device id before the bind, which names the
        // device id.
        cloud.registerWifiScale("LSQR0001", "WIFI0001");
        // The bind passes the device id in the query with an empty JSON body, acting for the
        // signed-in account.
        post(sdk, "cloudservice/device/bindingDevice?deviceId=WIFI0001", "{}");
        // Each given weight is sent as a weighing with the same second value; with no weights
        // given, the scale is only bound.
        for (String w : weights) cloud.wifiScaleWeighs("WIFI0001", w, "500");
    }

    /** Back on the home: the user looks at the measure tab (closing its no-scale prompt), then the data tab again, which reloads. */
    static void backToDataTab(HealthSdk sdk, WeightHomeActivity home) {
        android.view.ViewGroup tabs = home.findViewById(R.id.ct_common_tab_layout);
        // Child 0 is the measure tab and child 1 the data tab.
        tabs.getChildAt(0).performClick();
        sdk.phone.run(java.time.Duration.ofMillis(500));
        // The measure tab may open a prompt; a latest dialog that was already dismissed is left
        // alone, and only one still showing is cancelled.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) Ui.tap(prompt.getWindow().getDecorView(), "取消");
        tabs.getChildAt(1).performClick();
        sdk.phone.run(java.time.Duration.ofMillis(500));
    }

    static View tab(WeightHomeActivity home, Class<?> type) {
        // Returns the view of the first fragment of that type; fails the test if the home holds
        // none.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void measureTabShowsTheWifiScalesWeighingAndKeepsIt() throws Exception {
        HealthSdk sdk = new HealthSdk();
        // The weighing is on the server before the home opens, so the measure tab's polling can
        // find it.
        wifiScaleWeighs(sdk, "61.5");
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        ((android.view.ViewGroup) home.findViewById(R.id.ct_common_tab_layout)).getChildAt(0).performClick();
        sdk.phone.run(java.time.Duration.ofMillis(500));
        // The fragment's view is looked up after the tab has been shown and half a second has run.
        View measure = tab(home, com.telnonia.lsweight.fragment.WeightMeaFragment.class);
        Thread.sleep(2100); // the tab polls the cloud every 2 s
        sdk.await(() -> measure.findViewById(R.id.ll_weighted).getVisibility() == View.VISIBLE);
        assertEquals("61.5kg", text(measure, R.id.tv_weight));
        // Claiming the weighing as the user's own moves the home to the data tab, which is checked
        // last as tab 1.
        sdk.tap("是我的，保存");
        View data = tab(home, com.telnonia.lsweight.fragment.WeightDataFragment.class);
        sdk.await(() -> text(data, R.id.tv_weight).contains("61.5kg")); // the data tab, reloaded as it shows
        assertEquals(1, ((com.telnonia.baselib.widget.CommonTabScrollLayout) home.findViewById(R.id.ct_common_tab_layout)).getCurrentTab());
    }

    @Test
    public void claimedWeighingJoinsTheWeightsAndTheOtherStaysPending() throws Exception {
        HealthSdk sdk = new HealthSdk();
        // Two weighings give one to claim and one left pending.
        wifiScaleWeighs(sdk, "61.5", "80.2");
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        // The tips bar shows while unclaimed weighings wait on the server.
        sdk.await(() -> home.findViewById(R.id.rl_tips).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.rl_tips).performClick();
        com.telnonia.lsweight.lsdevices.LsClaimListActivity claim = sdk.expect(com.telnonia.lsweight.lsdevices.LsClaimListActivity.class);
        androidx.recyclerview.widget.RecyclerView list = claim.findViewById(R.id.recyclerView);
        // Measured and laid out by hand so the rows exist as children; 720 by 1000 px fits all
        // three.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        assertEquals(3, list.getAdapter().getItemCount()); // the day, then both weighings, newest first
        // Index 2 is the older weighing, because the day header comes first and the weighings
        // follow newest first.
        list.getChildAt(2).performClick(); // 61.5
        sdk.phone.run(java.time.Duration.ofMillis(500));
        sdk.tap("认领");
        assertEquals("认领成功", HealthSdk.toast());
        // Claiming removes that row, leaving the day header and the other weighing.
        assertEquals(2, list.getAdapter().getItemCount());
        // Finishing the claim list returns to the home, whose data tab is then reloaded.
        claim.finish();
        sdk.expect(WeightHomeActivity.class);
        backToDataTab(sdk, home);
        sdk.await(() -> text(home.getWindow().getDecorView(), R.id.tv_weight).contains("61.5kg"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_tips).getVisibility()); // 80.2 still to claim
    }

    @Test
    public void bmiCardOfTheWeighingOpensItsDetail() throws Exception {
        HealthSdk sdk = new HealthSdk(); // signed in as 165 cm tall
        // The weight goes in through the query string with an epoch-millisecond time; the body is
        // an empty JSON object.
        post(sdk, "cloudservice/weightList/insertWeightInfo?weight=65&currentDate=1765868400000", "{}");
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        sdk.await(() -> home.findViewById(R.id.cv_bmi).getVisibility() == View.VISIBLE);
        // 1.65 squared is 2.7225, and 65 / 2.7225 = 23.87, shown rounded to one decimal place.
        assertEquals("23.9", text(home.getWindow().getDecorView(), R.id.tv_bmiScore)); // 65 / 1.65²
        home.findViewById(R.id.cv_bmi).performClick();
        View desc = sdk.expect(WeightDescActivity.class).getWindow().getDecorView();
        assertEquals("BMI", text(desc, R.id.tv_name));
        sdk.await(() -> text(desc, R.id.tv_level).equals("标准")); // the server's level for it
        // The detail repeats the value shown on the card.
        assertEquals("23.9", text(desc, R.id.tv_value));
    }

    @Test
    public void historyListsTheWeightsAndTheCircumferences() throws Exception {
        HealthSdk sdk = new HealthSdk();
        post(sdk, "cloudservice/weightList/insertWeightInfo?weight=65&currentDate=1765868400000", "{}");
        // Stores bust 90, waist 72 and hip 96 at the same time as the weight.
        post(sdk, "cloudservice/weightList/insertBodyCircumferenceInfo?bust=90&waistline=72&hipline=96&currentDate=1765868400000", "{}");
        sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        sdk.tap("历史记录");
        com.telnonia.lsweight.lsdevices.LsHisActivity his = sdk.expect(com.telnonia.lsweight.lsdevices.LsHisActivity.class);
        assertTrue(Ui.withText(his.getWindow().getDecorView(), "65kg") != null);
        ((android.view.ViewGroup) his.findViewById(R.id.commonTabLayout)).getChildAt(1).performClick();
        sdk.phone.run(java.time.Duration.ofSeconds(1));
        // The waist-to-hip ratio is 72 / 96 = 0.75, which the circumference tab lists and which
        // opens its detail when tapped.
        assertTrue(Ui.withText(his.getWindow().getDecorView(), "0.75") != null); // waist to hip
        Ui.tap(his.getWindow().getDecorView(), "0.75");
        com.telnonia.lsweight.lsdevices.LsBodyGirthHisActivity girth = sdk.expect(com.telnonia.lsweight.lsdevices.LsBodyGirthHisActivity.class);
        // The detail's second value is the stored waist, with its unit.
        assertEquals("72 cm", text(girth.getWindow().getDecorView(), R.id.tv_value2));
    }

    @Test
    public void historyInEditModeDeletesTheCheckedWeight() throws Exception {
        HealthSdk sdk = new HealthSdk();
        post(sdk, "cloudservice/weightList/insertWeightInfo?weight=65&currentDate=1765868400000", "{}");
        // The second weight, 64, is stored one day later (86,400,000 ms) and must survive the
        // delete.
        post(sdk, "cloudservice/weightList/insertWeightInfo?weight=64&currentDate=1765954800000", "{}");
        sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        sdk.tap("历史记录");
        com.telnonia.lsweight.lsdevices.LsHisActivity his = sdk.expect(com.telnonia.lsweight.lsdevices.LsHisActivity.class);
        // In edit mode a tap on a row checks it instead of opening it.
        sdk.tap("编辑");
        Ui.tap(his.getWindow().getDecorView(), "65kg");
        sdk.tap("删除");
        sdk.tap("确认");
        // Waits until the 65kg row has left the list before the toast is checked.
        sdk.await(() -> Ui.withText(his.getWindow().getDecorView(), "65kg") == null);
        assertEquals("删除成功", HealthSdk.toast());
        his.finish();
        // Reopening the history loads it again, so the checks below show the delete was stored and
        // not only removed from the screen.
        sdk.tap("历史记录");
        View again = sdk.expect(com.telnonia.lsweight.lsdevices.LsHisActivity.class).getWindow().getDecorView();
        assertTrue(Ui.withText(again, "64kg") != null);
        assertTrue(Ui.withText(again, "65kg") == null);
    }

    @Test
    public void myScalesOpenTheWifiScalesDetailsWhichDeleteIt() throws Exception {
        HealthSdk sdk = new HealthSdk();
        // Without weights the Wi-Fi scale is only registered and bound, which is all the device
        // list needs.
        wifiScaleWeighs(sdk);
        androidx.recyclerview.widget.RecyclerView list = myScales(sdk);
        // The single row's status shows the bound scale's connection kind.
        assertEquals("Wi-Fi", text(list.getChildAt(0), R.id.tv_status));
        list.getChildAt(0).performClick();
        com.telnonia.lsweight.lsdevices.LsDeviceDetailsActivity details = sdk.expect(com.telnonia.lsweight.lsdevices.LsDeviceDetailsActivity.class);
        // The details show the device id the scale was bound under.
        assertEquals("WIFI0001", text(details.getWindow().getDecorView(), R.id.tv_value));
        sdk.tap("删除设备");
        Ui.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        sdk.await(details::isFinishing);
        assertEquals("刪除成功", HealthSdk.toast());
        // Asks the server's device list directly, as a POST carrying the session token.
        HttpURLConnection get = (HttpURLConnection) new URL(sdk.server.url() + "cloudservice/device/loadListDevice").openConnection();
        get.setRequestMethod("POST");
        get.setRequestProperty("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
        // An empty device array shows the delete reached the server.
        assertTrue(new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"device\":[]"));
    }

    @Test
    public void scannedScaleIsBoundAndListedUnderMyScales() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        // The search screen opens from the device-type list; the returned list screen is checked
        // after the bind.
        com.telnonia.lsweight.lsdevices.LsFatScaleListActivity scales = searchFatScale(sdk);
        sdk.expect(com.telnonia.lsweight.lsdevices.LsScanResultActivity.class);
        // This scale is built with true, where the pairing test below passes false; here no GATT
        // is played, so the bind follows from the advertisement alone.
        android.bluetooth.le.ScanResult ad = new stubdevices.CalroviaScale(2, new byte[6], true)
                .advertisement(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7C:8D:6A:11:22"), "LS202-B");
        // Every scan callback the app registered receives the result, the way a radio delivers it.
        for (android.bluetooth.le.ScanCallback scanning : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())
            scanning.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ad);
        sdk.expect(com.telnonia.lsweight.lsdevices.LsFatScaleListActivity.class);
        assertEquals("绑定成功", HealthSdk.toast());
        androidx.recyclerview.widget.RecyclerView list = scales.findViewById(R.id.mRecyclerView);
        // The list reloads asynchronously after the return to it.
        sdk.await(() -> list.getAdapter().getItemCount() == 1);
        HttpURLConnection get = (HttpURLConnection) new URL(sdk.server.url() + "cloudservice/device/loadListDevice").openConnection();
        get.setRequestMethod("POST");
        get.setRequestProperty("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
        // The server's device list holds the scale's MAC without colons.
        assertTrue(new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("C47C8D6A1122"));
    }

    @Test
    public void scannedUnregisteredScaleIsPairedThenBoundUnderItsColonFreeMac() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        searchFatScale(sdk);
        sdk.expect(com.telnonia.lsweight.lsdevices.LsScanResultActivity.class);
        android.bluetooth.BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C4:7C:8D:6A:11:22");
        stubdevices.CalroviaScale scale = new stubdevices.CalroviaScale(2, new byte[6], false);
        for (android.bluetooth.le.ScanCallback scanning : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks())
            scanning.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scale.advertisement(remote, "LS202-B"));
        java.util.List<android.bluetooth.BluetoothGatt> gatts = shadowOf(remote).getBluetoothGatts(); // the radio connects the pairing's GATT to the scale
        // The newest GATT is taken, since earlier connections to the same device may also be
        // listed.
        android.bluetooth.BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        android.bluetooth.BluetoothGattService service = scale.service();
        // The service is made discoverable before the connection is reported, so the app's service
        // discovery finds it.
        shadowOf(gatt).addDiscoverableService(service);
        // Lets the app enable notifications on the characteristic LsBleManager listens to.
        shadowOf(gatt).allowCharacteristicNotification(service.getCharacteristic(LsBleManager.NOTIFY_CHAR));
        // The scale's attach takes the app's current callback, and the GATT then reports to the
        // callback it returns.
        shadowOf(gatt).setGattCallback(scale.attach(gatt, shadowOf(gatt).getGattCallback(), true));
        // The connection is reported only after the service, notification and callback are in
        // place, so the app's first steps already reach the scale.
        shadowOf(gatt).notifyConnection("C4:7C:8D:6A:11:22");
        sdk.expect(com.telnonia.lsweight.lsdevices.LsFatScaleListActivity.class);
        assertEquals("绑定成功", HealthSdk.toast());
        HttpURLConnection get = (HttpURLConnection) new URL(sdk.server.url() + "cloudservice/device/loadListDevice").openConnection();
        get.setRequestMethod("POST");
        get.setRequestProperty("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
        // The bound id is the MAC with its colons removed.
        assertTrue(new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"deviceId\":\"C47C8D6A1122\""));
    }

    @Test
    public void searchThatFindsNoScaleEndsOnTheBindResultWhoseRebindReturnsToTheSearch() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        searchFatScale(sdk);
        com.telnonia.lsweight.lsdevices.LsScanResultActivity scan = sdk.expect(com.telnonia.lsweight.lsdevices.LsScanResultActivity.class);
        // Thirty seconds of phone time pass without any advertisement, which ends the search.
        sdk.phone.run(java.time.Duration.ofSeconds(30));
        sdk.expect(com.telnonia.lsweight.lsdevices.LsBindResultActivity.class);
        // The scan screen's search label is back to its idle text.
        assertEquals("点击搜索", text(scan.getWindow().getDecorView(), R.id.tv_search));
        // Rebinding leads back to a scan screen.
        sdk.tap("重新绑定");
        sdk.expect(com.telnonia.lsweight.lsdevices.LsScanResultActivity.class);
    }

    @Test
    public void wifiScaleDetailsShowTheGuideSetUpItsWifiAndShowItsQrCode() throws Exception {
        HealthSdk sdk = new HealthSdk();
        wifiScaleWeighs(sdk);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) sdk.phone.app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network to the app.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.wifi.WifiInfo joined = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        // The SSID is set in quotes, as WifiInfo reports it; step two shows it without them.
        shadowOf(joined).setSSID("\"home-net\"");
        shadowOf((android.net.wifi.WifiManager) sdk.phone.app.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(joined);
        // A UDP socket on a free loopback port plays the scale in set-up mode.
        java.net.DatagramSocket scale = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress()); // the scale in set-up mode
        // The config singleton's target and port are pointed at that socket; the old port is kept
        // so it can be restored afterwards.
        ReflectionHelpers.setField(com.calrovia.wificonfig.LSWifiConfigManager.shared(), "target", java.net.InetAddress.getLoopbackAddress());
        int broadcastPort = ReflectionHelpers.getField(com.calrovia.wificonfig.LSWifiConfigManager.shared(), "port");
        ReflectionHelpers.setField(com.calrovia.wificonfig.LSWifiConfigManager.shared(), "port", scale.getLocalPort());
        androidx.recyclerview.widget.RecyclerView list = myScales(sdk);
        list.getChildAt(0).performClick();
        com.telnonia.lsweight.lsdevices.LsDeviceDetailsActivity details = sdk.expect(com.telnonia.lsweight.lsdevices.LsDeviceDetailsActivity.class);
        // ll_parent1 opens the guide, which is closed right away to return to the details.
        details.findViewById(R.id.ll_parent1).performClick();
        sdk.expect(com.telnonia.lsweight.lsdevices.LsWifiGuideActivity.class).finish();
        sdk.expect(com.telnonia.lsweight.lsdevices.LsDeviceDetailsActivity.class);
        details.findViewById(R.id.ll_parent).performClick();
        com.telnonia.lsweight.lsdevices.WifiConnectActivity step1 = sdk.expect(com.telnonia.lsweight.lsdevices.WifiConnectActivity.class);
        ((android.widget.CheckBox) step1.findViewById(R.id.cb_wifi)).setChecked(true);
        step1.findViewById(R.id.btn_conn).performClick();
        com.telnonia.lsweight.lsdevices.WifiConnect1Activity step2 = sdk.expect(com.telnonia.lsweight.lsdevices.WifiConnect1Activity.class);
        assertEquals("home-net", text(step2.getWindow().getDecorView(), R.id.tv_name));
        ((android.widget.EditText) step2.findViewById(R.id.et_password)).setText("secret");
        step2.findViewById(R.id.btn_conn).performClick();
        // Waits up to 10 s for the set-up packet; receive throws SocketTimeoutException if none
        // arrives.
        scale.setSoTimeout(10000);
        java.net.DatagramPacket heard = new java.net.DatagramPacket(new byte[256], 256);
        scale.receive(heard);
        // The packet's fields are separated by NUL characters: the SSID, the password, then the
        // device id.
        String[] parts = new String(heard.getData(), 0, heard.getLength(), StandardCharsets.UTF_8).split("\0");
        assertEquals("home-net/secret/WIFI0001", parts[0] + "/" + parts[1] + "/" + parts[2]);
        // The scale's reply is the device id, sent back to the sender's address.
        byte[] reply = parts[2].getBytes(StandardCharsets.UTF_8);
        scale.send(new java.net.DatagramPacket(reply, reply.length, heard.getSocketAddress()));
        scale.close();
        // Restores the singleton's target and port, since that shared state would otherwise carry
        // over to later tests.
        ReflectionHelpers.setField(com.calrovia.wificonfig.LSWifiConfigManager.shared(), "target", null);
        ReflectionHelpers.setField(com.calrovia.wificonfig.LSWifiConfigManager.shared(), "port", broadcastPort);
        // Step two finishes once the reply is received.
        sdk.await(step2::isFinishing);
        assertEquals("wifi连接成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Step one is finished by hand to get back to the details.
        step1.finish();
        sdk.expect(com.telnonia.lsweight.lsdevices.LsDeviceDetailsActivity.class);
        details.findViewById(R.id.ll_parent2).performClick();
        com.telnonia.lsweight.lsdevices.LsDeviceCodeActivity code = sdk.expect(com.telnonia.lsweight.lsdevices.LsDeviceCodeActivity.class);
        // ll_parent2 opened the code screen, whose QR image is drawn as a bitmap.
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.iv_qr_code)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** My scales, from the weight home's menu. */
    private static com.telnonia.lsweight.lsdevices.LsFatScaleListActivity scaleList(HealthSdk sdk) {
        // Each call opens a new weight home on top of the stack.
        WeightHomeActivity home = sdk.open("/lsble/weighthome", WeightHomeActivity.class);
        home.findViewById(R.id.lib_iv_right_img).performClick();
        sdk.phone.run(java.time.Duration.ofMillis(500));
        // The device list is an entry in the same popup menu the add-weight test uses.
        Ui.tap(shadowOf(sdk.phone.app).getLatestPopupWindow().getContentView(), "我的设备");
        return sdk.expect(com.telnonia.lsweight.lsdevices.LsFatScaleListActivity.class);
    }

    /** Adds a Bluetooth fat scale from my scales (returned): the device-type list opens its search. */
    private static com.telnonia.lsweight.lsdevices.LsFatScaleListActivity searchFatScale(HealthSdk sdk) {
        com.telnonia.lsweight.lsdevices.LsFatScaleListActivity scales = scaleList(sdk);
        scales.findViewById(R.id.tv_add).performClick();
        androidx.recyclerview.widget.RecyclerView kinds = sdk.expect(com.telnonia.lsweight.lsdevices.LsDeviceTypeListActivity.class).findViewById(R.id.recyclerView);
        // Laid out by hand so the first row exists as a child that can be clicked.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 720, 1000);
        kinds.getChildAt(0).performClick(); // 蓝牙体脂秤
        return scales;
    }

    /** Opens my scales from the weight home's menu and lays out its list once it holds the one bound scale. */
    private static androidx.recyclerview.widget.RecyclerView myScales(HealthSdk sdk) {
        com.telnonia.lsweight.lsdevices.LsFatScaleListActivity scales = scaleList(sdk);
        androidx.recyclerview.widget.RecyclerView list = scales.findViewById(R.id.mRecyclerView);
        // Waits for exactly one bound scale before the layout, so child 0 is that scale.
        sdk.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        return list;
    }
}
