/*
 * Robolectric tests of the fetal-heart monitor screens in the health SDK. They cover reaching the
 * monitor home after buying the service, finding and linking a classic Bluetooth monitor, and live
 * readings saved as a record. They also cover listing, playing back and deleting records, fetching
 * a record's missing audio from the bucket, leaving during that fetch, and refusing the Bluetooth
 * scan permission. Records are set up in two parts: report() posts them to the replacement server,
 * and the test writes the matching files into FhStorage's data folder. attach() runs a
 * FetalMonitor on a daemon thread over the shadow socket's streams. Because taps closer than half
 * a second in clock time are dropped, the tests sleep 600 ms before such taps.
 */
package com.telnonia.fetalheart.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.devicestandin.FetalMonitor;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.fh.util.FhStorage;
import com.telnonia.fetalheart.bluetooth.SPPBluetoothService;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.router.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;

import stubserver.parts.Baselib;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class FhMainActivityTest {

    @Test
    public void foundMonitorIsPickedMonitoredLiveAndTheRecordSaved() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        // The account buys the fetal service with a count of 1, and the home row's count view is
        // then expected to read that same 1.
        sdk.server.part(Baselib.class).buyFetalService("13800138000", 1);
        ((SmartRefreshLayout) sdk.phone.top().findViewById(R.id.smartRefreshLayout)).autoRefresh(); // the user pulls the home
        // Both the row and its count must be present, because the home's service list fills in
        // only after the refresh answers.
        sdk.await(() -> sdk.homeRow("胎心监测") != null
                && "1".equals(((TextView) sdk.homeRow("胎心监测").findViewById(R.id.tv_blood_and_urine_times)).getText().toString()));
        Thread.sleep(600); // the home drops taps closer than half a second (wall clock)
        sdk.homeRow("胎心监测").performClick();
        FhMainActivity main = sdk.expect(FhMainActivity.class);

        // The monitor is made a bonded classic device and put in the adapter's bonded set before
        // the search starts.
        BluetoothDevice device = HealthSdk.device("LCeFM-01", "8C:DE:52:00:33:44");
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        main.findViewById(R.id.tv_search).performClick();
        // One second lets the search start before the system's found broadcast arrives.
        sdk.phone.run(Duration.ofSeconds(1));
        main.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        sdk.phone.run(Duration.ofMillis(500));
        ListView list = main.findViewById(R.id.search_list);
        // The device is both bonded and found, yet exactly one row is expected, so it must not be
        // listed twice.
        assertEquals(1, list.getAdapter().getCount());
        // The service is created by hand, and binding it hands out this instance's binder, so the
        // test reads the same socket the screen connects with.
        SPPBluetoothService spp = Robolectric.buildService(SPPBluetoothService.class).create().get();
        shadowOf(sdk.phone.app).setComponentNameAndServiceForBindService(
                new ComponentName(sdk.phone.app, SPPBluetoothService.class), spp.onBind(null));
        list.performItemClick(null, 0, 0);

        FhMonitorTocoActivity monitor = sdk.expect(FhMonitorTocoActivity.class);
        // The service opens its socket on another thread; the frames can be attached only once it
        // exists.
        sdk.await(() -> spp.socket != null);
        ShadowBluetoothSocket link = shadowOf(spp.socket);
        // The phone's output sink is the monitor's input and the feeder carries the monitor's
        // frames to the phone.
        attach(new FetalMonitor(), link.getOutputStreamSink(), link.getInputStreamFeeder());
        // 142 and 18 are the heart rate and toco that attach() makes the monitor measure in every
        // frame.
        sdk.await(() -> "142".equals(text(monitor, R.id.fl_heart_rate_tv)));
        assertEquals("18", text(monitor, R.id.fl_toco_tv));

        // Two taps on the control button with two seconds of frames between them; the saved toast
        // is expected after the second tap.
        Thread.sleep(600);
        monitor.findViewById(R.id.fl_contorl_btn).performClick();
        sdk.phone.run(Duration.ofSeconds(2));
        Thread.sleep(600);
        monitor.findViewById(R.id.fl_contorl_btn).performClick();
        sdk.phone.run(Duration.ofMillis(200));
        assertEquals("监护记录已保存", HealthSdk.toast());
        File[] saved = FhStorage.getDataDir().listFiles((d, n) -> n.endsWith(".fhr"));
        assertEquals(1, saved.length);
        // The saved trace holds whole 10-byte frames, at least one of them.
        assertTrue(saved[0].length() >= 10 && saved[0].length() % 10 == 0);
    }

    @Test
    public void savedRecordIsListedAndPlaysBack() throws Exception {
        HealthSdk sdk = new HealthSdk();
        // 40 frames of 10 bytes each.
        byte[] trace = new byte[40 * 10];
        for (int i = 0; i < trace.length; i += 10) {
            // Offset 0 holds 136 and offset 3 holds 21, the values the playback screen is later
            // expected to show as heart rate and toco.
            trace[i] = (byte) 136;
            trace[i + 3] = 21;
            trace[i + 7] = 1;
            trace[i + 8] = 1;
        }
        // Each media source reports 10 000 ms of audio and no preparation delay, so the player can
        // prepare the record's audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        report(sdk, "1700000000000", "9");
        openMain(sdk);
        // the trace the monitor saved and the record's audio, in the account's fetal-heart folder
        java.nio.file.Files.write(new File(FhStorage.getDataDir(), "1700000000000.fhr").toPath(), trace);
        java.nio.file.Files.write(new File(FhStorage.getDataDir(), "1700000000000.wav").toPath(), new byte[64]);

        tapTheOneRecord(sdk);
        FhRecordTocoActivityLocal playback = sdk.expect(FhRecordTocoActivityLocal.class);
        // The score 9 from the report shows as "当前评分：9" (current score: 9).
        assertEquals("当前评分：9", text(playback, R.id.tv_score));
        playback.findViewById(R.id.record_contorl_btn).performClick();
        // After two seconds of playback, the first frame's values are expected on screen.
        sdk.phone.run(Duration.ofSeconds(2));
        assertEquals("136", text(playback, R.id.record_heart_rate_tv));
        assertEquals("21", text(playback, R.id.record_toco_tv));
    }

    @Test
    public void checkedRecordIsDeletedFromTheServerAndThePhone() throws Exception {
        HealthSdk sdk = new HealthSdk();
        // Two records reach the server, scored 9 and 7; only the first gets files on the phone.
        report(sdk, "1700000000000", "9");
        report(sdk, "1700000100000", "7");
        FhMainActivity main = openMain(sdk);
        // The .fhr, .wav and .mp3 files all carry the record's fName, so the delete can be checked
        // to remove each of them.
        for (String ext : new String[]{".fhr", ".wav", ".mp3"})
            java.nio.file.Files.write(new File(FhStorage.getDataDir(), "1700000000000" + ext).toPath(), new byte[10]);

        sdk.tap("历史记录");
        FhRecordLocalListActivity records = sdk.expect(FhRecordLocalListActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        sdk.await(() -> list.getAdapter().getItemCount() == 2);
        // 编辑 (edit) switches the list into selecting mode before a row is tapped.
        sdk.tap("编辑");
        // The list is laid out by hand so its rows exist as children that row() can search.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(row(list, "9分")).performClick();
        sdk.phone.run(Duration.ofMillis(200));
        // txtcount shows how many rows are checked: one.
        assertEquals("1", text(records, R.id.txtcount));
        records.findViewById(R.id.delete).performClick();
        sdk.phone.run(Duration.ofMillis(200));
        // 确定 confirms the delete in the dialog.
        sdk.tap("确定");
        sdk.await(() -> list.getAdapter().getItemCount() == 1);
        // No file starting with the deleted record's name may be left.
        assertEquals(0, FhStorage.getDataDir().listFiles((d, n) -> n.startsWith("1700000000000")).length);

        // The list is reopened from the monitor home, so it loads again from the server; only the
        // record scored 7 may remain.
        records.finish();
        sdk.expect(FhMainActivity.class);
        sdk.tap("历史记录");
        RecyclerView again = sdk.expect(FhRecordLocalListActivity.class).findViewById(R.id.recyclerView);
        sdk.await(() -> again.getAdapter().getItemCount() == 1);
        again.measure(0, 0);
        again.layout(0, 0, 720, 1280);
        assertEquals(0, row(again, "7分"));
    }

    /** Opens the record list from the monitor home and taps its one record. */
    private static FhRecordLocalListActivity tapTheOneRecord(HealthSdk sdk) throws Exception {
        sdk.tap("历史记录");
        FhRecordLocalListActivity records = sdk.expect(FhRecordLocalListActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Exactly one record comes back from the server before its row is tapped.
        sdk.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        Thread.sleep(600); // taps closer than 500 ms in clock time are dropped (AppUtils.isFastClick)
        list.getChildAt(0).performClick();
        return records;
    }

    @Test
    public void recordWhoseAudioIsNotOnThePhoneIsDownloadedFromTheBucketBeforePlayback() throws Exception {
        HealthSdk sdk = new HealthSdk();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        report(sdk, "1700000000000", "9");
        byte[] audio = new byte[3000];
        // The audio is filled with 7s, so matching it byte for byte proves the content came from
        // the bucket and not from an empty file.
        java.util.Arrays.fill(audio, (byte) 7);
        // The key fh/a/<fName>.wav is the path the report's audioPath gives for this record.
        bucket(sdk, "fh/a/1700000000000.wav", audio);
        openMain(sdk);
        // Only the trace is written; with no .wav on the phone, playback must first download the
        // audio.
        java.nio.file.Files.write(new File(FhStorage.getDataDir(), "1700000000000.fhr").toPath(), new byte[40 * 10]);

        tapTheOneRecord(sdk);
        FhRecordTocoActivityLocal playback = sdk.expect(FhRecordTocoActivityLocal.class);
        assertEquals("当前评分：9", text(playback, R.id.tv_score));
        // The downloaded file must equal the bytes put in the bucket.
        assertArrayEquals(audio, java.nio.file.Files.readAllBytes(new File(FhStorage.getDataDir(), "1700000000000.wav").toPath()));
    }

    @Test
    public void leavingTheListWhileTheAudioDownloadsOpensNoPlayback() throws Exception {
        HealthSdk sdk = new HealthSdk();
        report(sdk, "1700000000000", "9");
        byte[] audio = new byte[3000];
        bucket(sdk, "fh/a/1700000000000.wav", audio);
        openMain(sdk);
        java.nio.file.Files.write(new File(FhStorage.getDataDir(), "1700000000000.fhr").toPath(), new byte[40 * 10]);

        FhRecordLocalListActivity records = tapTheOneRecord(sdk);
        // the user goes back at once; the screen is destroyed before the download reports
        org.robolectric.android.controller.ActivityController<?> shown = sdk.phone.stack.remove(sdk.phone.stack.size() - 1);
        records.finish();
        shown.pause().stop().destroy();
        // Waiting for the whole file means the download has finished after the list was destroyed.
        sdk.await(() -> new File(FhStorage.getDataDir(), "1700000000000.wav").length() == audio.length);
        sdk.phone.run(Duration.ofSeconds(2));
        // The monitor home stays on top, so the late download opened no playback screen.
        assertTrue(sdk.phone.top() instanceof FhMainActivity);
    }

    @Test
    public void withoutTheBluetoothPermissionTheMonitorHomeSendsToTheAppsSettings() throws Exception {
        HealthSdk sdk = new HealthSdk();
        // This refusal overrides the grant the HealthSdk constructor gives, so the monitor home
        // has to request the permission.
        shadowOf(sdk.phone.app).denyPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        FhMainActivity main = openMain(sdk);
        // the dialog waits until the user has answered the system's request, here with a refusal
        assertTrue(!sdk.phone.texts().contains("胎心监护需要蓝牙和位置权限，请在设置中打开"));
        // The last request is answered with a denial for each permission asked, in the same number
        // as asked.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertTrue(sdk.phone.texts().contains("胎心监护需要蓝牙和位置权限，请在设置中打开"));
        sdk.tap("去设置");
        // The last intent sent outside the app must open the app's details settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, sdk.phone.outside.get(sdk.phone.outside.size() - 1).getAction());
    }

    static FhMainActivity openMain(HealthSdk sdk) {
        sdk.bluetoothOn();
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"useTime\":1}");
        // Opens the route from the screen on top, as a host home row would.
        RouteNavigator.openPathWithBundle(sdk.phone.top(), "/fetalheart/main", bundle);
        return sdk.expect(FhMainActivity.class);
    }

    /** The position of the shown row with that score. */
    static int row(RecyclerView list, String score) {
        // Only children that are laid out are searched; if no shown row has that score, the
        // assertion error fails the test.
        for (int i = 0; i < list.getChildCount(); i++)
            if (score.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_score)).getText().toString())) return i;
        throw new AssertionError("no row " + score);
    }

    /** The monitor's report of a record, as the server receives it (its audio is in the fh-records bucket). */
    static void report(HealthSdk sdk, String fName, String score) throws Exception {
        // The signed-in account's token files the record under that account on the server.
        String token = SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken();
        HttpURLConnection post = (HttpURLConnection) new URL(sdk.server.url() + "cloudservice/ecg/uploadtaixinreport").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("_token", token);
        post.setRequestProperty("Content-Type", "application/json");
        // The fh/a/<fName> paths match the keys that bucket() uses in the download tests.
        post.getOutputStream().write(("{\"fName\":\"" + fName + "\",\"reportPath\":\"https://fh-records.oss.example/fh/a/" + fName + ".fhr\","
                + "\"audioPath\":\"https://fh-records.oss.example/fh/a/" + fName + ".wav\",\"score\":\"" + score + "\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
    }

    /** The monitor's upload of its audio into the fh-records bucket, with a token of the backend's. */
    static void bucket(HealthSdk sdk, String key, byte[] data) throws Exception {
        // The server's STS reply is JSON; its SecurityToken field goes into the
        // x-oss-security-token header of the PUT.
        String sts = new String(new URL(sdk.server.url() + "cloudservice/app_config/fetchststoken").openStream().readAllBytes(), StandardCharsets.UTF_8);
        HttpURLConnection put = (HttpURLConnection) new URL(sdk.server.url() + key).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("x-oss-security-token", com.google.gson.JsonParser.parseString(sts).getAsJsonObject().get("SecurityToken").getAsString());
        put.getOutputStream().write(data);
        assertEquals(200, put.getResponseCode());
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The monitor on its serial link: reads the phone's commands and, while started, sends a frame every 50 ms. */
    static void attach(FetalMonitor fm, InputStream fromPhone, OutputStream toPhone) {
        // Commands are read only when bytes are available, so a blocking read never stops the 50
        // ms frames.
        Thread t = new Thread(() -> {
            try {
                byte[] buf = new byte[64];
                while (true) {
                    if (fromPhone.available() > 0) {
                        int n = fromPhone.read(buf);
                        // Only the n bytes just read are passed on, not the whole 64-byte buffer.
                        fm.receive(java.util.Arrays.copyOf(buf, n));
                    }
                    toPhone.write(fm.measure(142, 18, false));
                    Thread.sleep(50);
                }
            } catch (Exception e) {
                // the link is gone
            }
        }, "fetal monitor");
        // As a daemon, the loop does not keep the JVM running after the test ends.
        t.setDaemon(true);
        t.start();
    }
}
