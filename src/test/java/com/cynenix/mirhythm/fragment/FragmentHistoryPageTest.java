/*
 * Drives the history page of the main activity against the stub servers: importing a recording
 * from a stub USB recorder, asking again for a frame with a bad sum, reporting an import that
 * fails, and uploading, downloading and deleting a record through its long-press menu, then
 * opening reports from a tapped row. setUp starts the servers, points the app singleton at their
 * address, logs in account 1000 for patient 张三, clears the database and fakes Bluetooth LE support
 * and free space; tearDown unplugs the recorder. The three import tests run in
 * INSTRUMENTATION_TEST looper mode with the main looper unpaused and reach the UI through
 * Phone.onMain, while the others idle the paused main looper themselves. Results are checked
 * through the record DAO, waiting with EcgServers.await until the app's background work shows.
 */
package com.cynenix.mirhythm.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ftdi.j2xx.D2xxManager;
import com.cynenix.mirhythm.EcgServers;
import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.RencareInstance;
import com.cynenix.mirhythm.activity.ECGMeasureReportActivity;
import com.cynenix.mirhythm.activity.RenCareActivity;
import com.cynenix.mirhythm.algthm.DataProgress;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.FileConstants;
import com.cynenix.mirhythm.view.draw.TimeTextView;
import com.velbelix.gjyunyingw.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubdevices.UsbEcgRecorder;

@RunWith(RobolectricTestRunner.class)
public class FragmentHistoryPageTest {
    /**
     * Obtained in setUp; tests insert fixtures with it and re-query records by id to see flags
     * that the page changes later.
     */
    private DBHelper db;

    @Before
    public void setUp() {
        Phone.freshProcess(); // the earlier test's tap on 导入 is not this one's double tap
        // The returned address is handed to the app singleton below, so the page's service calls
        // reach these stub servers.
        String address = EcgServers.start();
        RencareInstance.setInstance(RuntimeEnvironment.getApplication());
        RencareInstance.getInstance().setIPAddress(address);
        // Account "1000" and patient "张三" match what storedRecord writes, which is what lets the
        // history list, filtered to the logged-in patient, show the fixture record.
        RencareInstance.getInstance().initData("1000", "张三");
        // Marks the app as already opened; the upload test sets it back to true to act as a fresh
        // install that gets its records back from the server.
        AppPreferences2.getInstance().putDefaultValue("first_open_app", false);
        db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        EcgServers.clearDatabase();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Registers the record base directory as 100000 blocks with 50000 free and 50000
        // available, so a free-space query on that path sees half of it free.
        ShadowStatFs.registerStats(new File(FileConstants.rhythmBaseDir), 100000, 50000, 50000);
    }

    @After
    public void tearDown() {
        // The recorder is plugged into static D2xxManager state, so it is cleared after every
        // test, whether or not the test plugged one in.
        D2xxManager.plugIn(null);
    }

    /**
     * Starts the main activity with a token and a network address, idles the main looper so its
     * start-up work runs, then taps the records tab and idles again so the history page is created
     * before it is returned; tapImport calls it through Phone.onMain.
     */
    private RenCareActivity openHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenCareActivity.class)
                .putExtra("_token", "token-1").putExtra("network_address", "http://127.0.0.1/");
        RenCareActivity activity = Robolectric.buildActivity(RenCareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.records_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Every stored record; the history list itself shows only the logged-in patient's. */
    private static List<MirhythmRecord> allRecords() {
        return RencareInstance.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).getMirhythmRecordDao().loadAll();
    }

    /** Three seconds of a 128 Hz recording at 60/min, packed 8 samples to 13 bytes. */
    private static byte[] ecgFile() {
        return ecgFile(3);
    }

    /**
     * Each second is 16 groups of 13 bytes, each group holding two halves of four samples, so 128
     * samples per second; for 3 seconds that is 48 groups and 624 bytes.
     */
    private static byte[] ecgFile(int seconds) {
        byte[] file = new byte[seconds * 16 * 13];
        short[] four = new short[4];
        for (int group = 0; group < seconds * 16; group++) {
            for (int half = 0; half < 2; half++) {
                for (int i = 0; i < 4; i++) {
                    // Samples sit at 2048, and every 128th one (overall indices 0, 128, 256, …) is
                    // raised by 400, giving one peak per second, which is the 60/min rate the
                    // download and report tests expect.
                    four[i] = (short) (2048 + ((group * 8 + half * 4 + i) % 128 == 0 ? 400 : 0));
                }
                // The first six bytes of each four-sample packing go to offset 0 or 6 of the
                // group, so the group's thirteenth byte stays zero.
                System.arraycopy(DataProgress.convShortsToBytes(four), 0, file, group * 13 + half * 6, 6);
            }
        }
        return file;
    }

    /**
     * "Time passed = 3" matches the three seconds of ecgFile(), and the User Flag is what the
     * import test expects back as the record's guid.
     */
    private static final byte[] INFO = ("Record Date = 2026-12-01\r\nRecord Time = 09:30:00\r\nTime passed = 3\r\nUser Flag = guid-42\r\n")
            .getBytes(StandardCharsets.US_ASCII);

    /**
     * Taps 导入 once the history page has loaded its records (it answers taps from then on). The import answers the
     * recorder on the reader's real-time timers, so the main looper runs by itself, as a phone's does, however long the
     * test thread is held up between its checks.
     */
    private void importFromTheRecorder() throws Exception {
        tapImport();
        // The import is done once the DAO holds any record; the tests then read that first record.
        EcgServers.await(() -> !allRecords().isEmpty());
    }

    private void tapImport() throws Exception {
        shadowOf(Looper.getMainLooper()).unPause();
        RenCareActivity activity = Phone.onMain(this::openHistory);
        SwipeRefreshLayout loading = activity.findViewById(R.id.history_records_recyclerlayout);
        // Waits on the test thread for the refresh spinner to stop, since the page only answers
        // the import tap once its records have loaded.
        EcgServers.await(() -> !loading.isRefreshing());
        Phone.onMain(() -> activity.findViewById(R.id.import_records_tv).performClick());
    }

    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    public void importsTheRecordingOfTheUsbRecorder() throws Exception {
        byte[] ecg = ecgFile();
        D2xxManager.plugIn(new UsbEcgRecorder(INFO, ecg, new byte[]{1, 2, 3}));

        importFromTheRecorder();

        List<MirhythmRecord> records = allRecords();
        assertEquals(1, records.size());
        MirhythmRecord record = records.get(0);
        // The record must be flagged as imported, take its guid and time passed from the info
        // lines, and store exactly the bytes the recorder sent.
        assertTrue(record.getIsImported());
        assertEquals("guid-42", record.getMRecordGuid());
        assertEquals("3", record.getMTimePassed());
        assertArrayEquals(ecg, Files.readAllBytes(new File(record.getMFileAbsolutePath()).toPath()));
    }

    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    public void aRecorderFrameWithABadSumIsAskedForAgain() throws Exception {
        byte[] ecg = ecgFile();
        UsbEcgRecorder recorder = new UsbEcgRecorder(INFO, ecg, new byte[]{1, 2, 3});
        recorder.garbleNextChunkOf(4);
        D2xxManager.plugIn(recorder);

        importFromTheRecorder();
        // The stored file must still equal the clean recording, which holds only if the garbled
        // frame was asked for again and replaced.
        assertArrayEquals(ecg, Files.readAllBytes(new File(allRecords().get(0).getMFileAbsolutePath()).toPath()));
    }

    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    public void aRecordingWhoseInfoHasNoDateIsReportedAsNotImported() throws Exception {
        // Same info as INFO but without the Record Date and Record Time lines.
        byte[] info = "Time passed = 3\r\nUser Flag = guid-42\r\n".getBytes(StandardCharsets.US_ASCII);
        D2xxManager.plugIn(new UsbEcgRecorder(info, ecgFile(), new byte[]{1, 2, 3}));

        tapImport();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.dialog_message_file_import_fail);
        // Succeeds once the latest dialog's message view reads the import-failure string; each
        // check advances the clock 20 ms so the delayed result can appear.
        EcgServers.await(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20)); // the result is shown 100 ms after the transfer
            View message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message instanceof TextView && failed.equals(((TextView) message).getText().toString());
        });
        // The failed import leaves nothing stored.
        assertTrue(allRecords().isEmpty());
    }

    /**
     * Measures and lays the list out at 1000 by 1000 so that it creates row views, long-presses
     * the first row, then clicks the item at menuIndex in the first child of the latest popup; the
     * tests use 0 to delete, 1 to upload and 2 to download.
     */
    private static void longPressFirstRecordAndChoose(RenCareActivity activity, int menuIndex) {
        RecyclerView list = activity.findViewById(R.id.history_records_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup row = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        row.getChildAt(menuIndex).performClick();
    }

    /**
     * Writes the ECG data and a one-line info file into a dated folder under the record base
     * directory, then inserts a record for the logged-in account and patient, flagged as imported
     * but not yet uploaded, downloaded or diagnosed.
     */
    private MirhythmRecord storedRecord(byte[] ecg) throws Exception {
        File dir = new File(FileConstants.rhythmBaseDir, "2026/12/01/093000");
        dir.mkdirs();
        Files.write(new File(dir, FileConstants.ecgDataFileName).toPath(), ecg);
        Files.write(new File(dir, FileConstants.ecgInfoFileName).toPath(), "Record Date = 2026-12-01\r\n".getBytes(StandardCharsets.US_ASCII));
        MirhythmRecord record = new MirhythmRecord();
        record.setMPatientName("张三");
        record.setMAccountName("1000");
        record.setMFileName(FileConstants.ecgDataFileName);
        record.setMFileAbsolutePath(new File(dir, FileConstants.ecgDataFileName).getPath());
        record.setMExamDateTime(new java.util.Date());
        record.setMDeviceId("RC0001");
        record.setMPatientSex((byte) 1);
        // Starts at -1; the local-report test expects 0 once the record has been diagnosed.
        record.setMDiagnoseCode((short) -1);
        record.setIsImported(true);
        record.setIsUploaded(false);
        record.setIsDownloaded(false);
        record.setIsFromWeb(false);
        record.setIsDiagnosed(false);
        db.insert(record);
        return record;
    }

    @Test
    public void uploadsDownloadsAndDeletesARecordThatAFreshInstallGetsBack() throws Exception {
        byte[] ecg = ecgFile();
        MirhythmRecord record = storedRecord(ecg);
        RenCareActivity activity = openHistory();
        // Waits until the page has loaded the one fixture record before using its menu.
        EcgServers.await(() -> ((RecyclerView) activity.findViewById(R.id.history_records_recyclerview)).getAdapter().getItemCount() == 1);
        longPressFirstRecordAndChoose(activity, 1);
        EcgServers.await(() -> db.queryRecord(record.getId()).getIsUploaded());

        MirhythmRecord uploaded = db.queryRecord(record.getId());
        // The stub FTP server keeps the upload under the account folder, named after the service's
        // record guid, and it must equal the local data byte for byte.
        File onServer = new File(EcgServers.devices().ftp().getRoot(), "1000/" + uploaded.getMWsRecordGuid() + ".dat");
        assertArrayEquals(ecg, Files.readAllBytes(onServer.toPath()));

        longPressFirstRecordAndChoose(activity, 2);
        // After the download the record's path points to the diagnosed report, whose text must
        // give the 60 bpm of the one-peak-per-second recording.
        EcgServers.await(() -> db.queryRecord(record.getId()).getIsDownloaded());
        File local = new File(db.queryRecord(record.getId()).getMFileAbsolutePath());
        assertTrue(new String(Files.readAllBytes(local.toPath()), StandardCharsets.US_ASCII).contains("Mean heart rate: 60 bpm"));
        RecyclerView list = activity.findViewById(R.id.history_records_recyclerview);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick(); // the diagnosed record opens its report
        // The tap starts the report screen with the downloaded file under the same "pdf_report"
        // extra that the diagnosed-report screen reads.
        assertEquals(local.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("pdf_report"));

        // Delete asks for confirmation; clicking the dialog's positive button must remove both the
        // stored record and the downloaded file.
        longPressFirstRecordAndChoose(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(allRecords().isEmpty());
        assertFalse(local.exists());

        // With the database now empty, a fresh-install start must fetch the uploaded record back
        // from the server, recognised by its unchanged service guid.
        AppPreferences2.getInstance().putDefaultValue("first_open_app", true);
        RenCareActivity fresh = openHistory();
        EcgServers.await(() -> ((RecyclerView) fresh.findViewById(R.id.history_records_recyclerview)).getAdapter().getItemCount() == 1);
        assertEquals(uploaded.getMWsRecordGuid(), allRecords().get(0).getMWsRecordGuid());
    }

    /** Opens the history page, taps its one record and returns the screen that the tap starts. */
    private Intent tapTheOneRecord() throws Exception {
        RenCareActivity activity = openHistory();
        RecyclerView list = activity.findViewById(R.id.history_records_recyclerview);
        EcgServers.await(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list is what creates its row views, without which
        // getChildAt(0) would have nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheLocalReportWithItsDiagnosis() throws Exception {
        // The page opens the local report for an undiagnosed record; diagnosing it must set the
        // record's flag, show a heart rate of 60 and store diagnose code 0.
        MirhythmRecord record = storedRecord(ecgFile(20));
        Intent report = tapTheOneRecord();
        assertEquals(ECGMeasureReportActivity.class.getName(), report.getComponent().getClassName());
        ECGMeasureReportActivity screen = Robolectric.buildActivity(ECGMeasureReportActivity.class, report).setup().get();
        TextView rate = screen.findViewById(R.id.report_HR);
        EcgServers.await(() -> db.queryRecord(record.getId()).getIsDiagnosed());
        EcgServers.await(() -> "60".equals(rate.getText().toString()));
        assertEquals(0, db.queryRecord(record.getId()).getMDiagnoseCode());
    }

    @Test
    public void aDiagnosedRecordWithAnEmptyDataFileFinishesLoading() throws Exception {
        // A record already diagnosed but with an empty data file must still bring the report
        // screen to its loaded toast instead of stalling.
        MirhythmRecord record = storedRecord(new byte[0]);
        record.setIsDiagnosed(true);
        record.setMDiagnoseCode((short) 0);
        // storedRecord has already inserted the record, so the changed flags have to be written
        // with update.
        db.update(record);
        Robolectric.buildActivity(ECGMeasureReportActivity.class, tapTheOneRecord()).setup();
        String loaded = RuntimeEnvironment.getApplication().getString(R.string.success_report_data_load);
        EcgServers.await(() -> loaded.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theReportJumpsToATimeWithinTheRecording() throws Exception {
        // Sixty seconds of recording, so the time dialog offers 00:00:00 to 01:00.
        MirhythmRecord record = storedRecord(ecgFile(60));
        ECGMeasureReportActivity screen = Robolectric.buildActivity(ECGMeasureReportActivity.class,
                tapTheOneRecord()).setup().get();
        EcgServers.await(() -> db.queryRecord(record.getId()).getIsDiagnosed());
        TimeTextView time = screen.findViewById(R.id.report_ecg_wave_timeview);
        time.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ecg_time_set");
        View form = dialog.getDialog().getWindow().getDecorView();
        assertEquals("00:00:00~01:00", ((TextView) form.findViewById(R.id.ecg_time_limit)).getText().toString());

        ((EditText) form.findViewById(R.id.time_edit_min)).setText("2");
        form.findViewById(R.id.ecg_time_set_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a time past the end is refused", dialog.getDialog().isShowing());

        ((EditText) form.findViewById(R.id.time_edit_min)).setText("");
        ((EditText) form.findViewById(R.id.time_edit_sec)).setText("10");
        form.findViewById(R.id.ecg_time_set_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10f, time.getStartTime(), 0.001f);
    }
}
