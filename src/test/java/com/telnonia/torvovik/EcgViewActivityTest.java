package com.telnonia.torvovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.R;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppConstants;
import com.telnonia.torvovik.api.TorvovikClient;
import com.telnonia.healthService.HealthSdk;
import com.torvovik.device.TorvovikDeviceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import stubserver.parts.Baselib;

@RunWith(RobolectricTestRunner.class)
// instrumentedPackages: this class gets its own sandbox, in which Retrofit starts as below
@Config(qualifiers = HealthSdk.SCREEN, instrumentedPackages = "retrofit2")
public class EcgViewActivityTest {

    static {
        // On a phone Retrofit hands its answers to the main thread; it tells a phone by the VM's name, given so while it starts.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The host home's card ECG item, bought: the patch picked streams until the minute is measured, the record goes to the ECG cloud and its report page opens; the measurement is used up. */
    @Test
    public void aMeasuredMinuteGoesToTheCloudAndItsReportOpens() throws Exception {
        HealthSdk sdk = new HealthSdk();
        EcgViewActivity ecg = openBought(sdk);
        BluetoothGatt gatt = connectPatch(sdk, ecg);
        BluetoothGattCharacteristic wave = gatt.getServices().get(0).getCharacteristics().get(0);
        TextView status = ecg.findViewById(R.id.tv_status);
        sdk.await(() -> post(sdk, "fetchcardecgaccount").contains("\"hasBeenExists\":true")); // the screen opened a cloud account and linked it

        // the patch sends 20 packets of ten 200 Hz samples a second, a beat a second, until the screen takes the record
        int sent = 0;
        byte[] packet = new byte[20];
        while (sdk.phone.dialog() == null && sent < 1300) {
            for (int i = 0; i < 10; i++) packet[i * 2 + 1] = (byte) ((sent * 10 + i) % 200 == 0 ? 100 : 0);
            wave.setValue(packet);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, wave);
            shadowOf(Looper.getMainLooper()).idle();
            if (++sent % 20 == 0) sdk.phone.run(Duration.ofSeconds(1));
            if (sent == 600) assertEquals("正在测量，还需30秒", status.getText().toString());
        }
        assertEquals("上传数据中", ((TextView) sdk.phone.dialog().findViewById(R.id.tv_content)).getText().toString());
        WebViewActivity report = sdk.expect(WebViewActivity.class);
        String page = shadowOf((WebView) report.findViewById(R.id.webview_wv)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(sdk.server.url() + "ecgcloud/report/"));
        String html = read(page);
        assertTrue(html, html.contains("姓名：13800138000") && html.contains("性别：女") && html.contains("出生日期：1995-03-08")
                && html.contains("数据：" + sent * 20 + " 字节"));
        assertTrue(post(sdk, "fetchcardhisecgreport").contains(page));

        report.finish();
        ecg.finish();
        sdk.phone.run(Duration.ofSeconds(1));
        ((SmartRefreshLayout) sdk.phone.top().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        openCardEcg(sdk, "0"); // the measurement used up the one bought
    }

    /** With no measurement bought, the screen asks the user to buy one instead of scanning. */
    @Test
    public void withNoMeasurementBoughtItDoesNotScan() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        EcgViewActivity ecg = openCardEcg(sdk, "0");
        ecg.findViewById(R.id.tv_ble).performClick();
        sdk.phone.run(Duration.ofSeconds(1));
        assertEquals("请先购买服务", ShadowToast.getTextOfLatestToast());
        assertSame(ecg, sdk.phone.top());
    }

    /** When the patch's link drops, the screen says so and offers to connect again. */
    @Test
    public void aDroppedLinkBringsBackTheConnectButton() throws Exception {
        HealthSdk sdk = new HealthSdk();
        EcgViewActivity ecg = openBought(sdk);
        BluetoothGatt gatt = connectPatch(sdk, ecg);
        assertEquals("数据获取成功", ((TextView) ecg.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, ecg.findViewById(R.id.tv_ble).getVisibility());
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        sdk.phone.run(Duration.ofSeconds(1));
        assertEquals("已断开连接", ((TextView) ecg.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, ecg.findViewById(R.id.tv_ble).getVisibility());
    }

    /** The cloud's address answers nothing (404): the screen says it could not start, and the measured minute ends in that message, not a crash. */
    @Test
    public void anUnreachableCloudEndsTheMinuteInAMessage() throws Exception {
        HealthSdk sdk = new HealthSdk();
        TorvovikClient.config = null; // a new process has no cloud config yet
        sdk.bluetoothOn();
        sdk.server.part(Baselib.class).buyCardEcgService("13800138000", 1);
        AppConstants.cardEcgHost = "";
        ((SmartRefreshLayout) sdk.phone.top().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        sdk.await(() -> !AppConstants.cardEcgHost.isEmpty());
        AppConstants.cardEcgHost = sdk.server.url() + "gone/";
        EcgViewActivity ecg = openCardEcg(sdk, "1");
        sdk.await(() -> "初始化博声失败".equals(ShadowToast.getTextOfLatestToast()));
        BluetoothGatt gatt = connectPatch(sdk, ecg);
        BluetoothGattCharacteristic wave = gatt.getServices().get(0).getCharacteristics().get(0);
        wave.setValue(new byte[20]);
        for (int sent = 1; sent <= 1300; sent++) {
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, wave);
            shadowOf(Looper.getMainLooper()).idle();
            if (sent % 20 == 0) sdk.phone.run(Duration.ofSeconds(1));
        }
        Dialog upload = ShadowDialog.getLatestDialog();
        assertEquals("上传数据中", ((TextView) upload.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(upload.isShowing());
        assertEquals("初始化博声失败", ShadowToast.getTextOfLatestToast());
        assertSame(ecg, sdk.phone.top());
    }

    /** A measurement bought, the home pulled, its card ECG item opened. */
    private static EcgViewActivity openBought(HealthSdk sdk) throws InterruptedException {
        sdk.bluetoothOn();
        sdk.server.part(Baselib.class).buyCardEcgService("13800138000", 1);
        ((SmartRefreshLayout) sdk.phone.top().findViewById(R.id.smartRefreshLayout)).autoRefresh(); // the user pulls the home
        return openCardEcg(sdk, "1");
    }

    /** Connect, then the single-lead patch picked in the scan answers the link; its GATT. */
    private static BluetoothGatt connectPatch(HealthSdk sdk, EcgViewActivity ecg) {
        ecg.findViewById(R.id.tv_ble).performClick();
        BluetoothDevice patch = HealthSdk.device("WeCardio STD", "00:11:22:33:44:77");
        sdk.pick(patch);
        BluetoothGatt gatt = shadowOf(patch).getBluetoothGatts().get(0);
        TorvovikDeviceTest.stdPatch(gatt);
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        sdk.phone.run(Duration.ofSeconds(1));
        return gatt;
    }

    /** Opens the home's card ECG item once it shows that many measurements bought. */
    private static EcgViewActivity openCardEcg(HealthSdk sdk, String uses) throws InterruptedException {
        View[] item = new View[1];
        sdk.await(() -> (item[0] = sdk.homeRow("心电卡测量")) != null
                && uses.equals(((TextView) item[0].findViewById(R.id.tv_blood_and_urine_times)).getText().toString()));
        Thread.sleep(600); // the home drops taps closer than half a second (wall clock)
        item[0].performClick();
        return sdk.expect(EcgViewActivity.class);
    }

    private static String read(String url) throws IOException {
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** The host server's answer to the signed-in user's card ECG call. */
    private static String post(HealthSdk sdk, String call) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(sdk.server.url() + "cloudservice/ecg/" + call).openConnection();
            post.setRequestMethod("POST");
            post.setRequestProperty("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
            try (Scanner s = new Scanner(post.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
