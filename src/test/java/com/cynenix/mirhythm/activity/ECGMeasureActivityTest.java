package com.cynenix.mirhythm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.cynenix.mirhythm.EcgServers;
import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.RencareInstance;
import com.cynenix.mirhythm.algthm.RTECG;
import com.cynenix.mirhythm.ble.BleCommands;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.bean.DataManager;
import com.cynenix.mirhythm.greendao.AbNormalRhythm;
import com.cynenix.mirhythm.greendao.AbNormalRhythmDao;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.net.http.ftp.FtpUploadManager;
import com.cynenix.mirhythm.service.BluetoothLeService;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.EcgFileUtilTest;
import com.cynenix.mirhythm.util.FileConstants;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.BufferUnderflowException;
import java.util.concurrent.Callable;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
public class ECGMeasureActivityTest {

    private EcgPatch patch;
    private User patient;

    /** The measuring screen for a stored patient and the bound patch, once it has synced the patch's state. */
    private ECGMeasureActivity openWithPatch() throws Exception {
        RencareInstance.setInstance(RuntimeEnvironment.getApplication());
        RencareInstance.getInstance().setIPAddress(EcgServers.start());
        RencareInstance.getInstance().initData("1000", "张三");
        EcgServers.clearDatabase();
        patient = new User();
        patient.setMPatientName("张三");
        patient.setMAccountName("1000");
        patient.setMPatientHeight(160);
        patient.setMPatientWeight(55);
        patient.setMPatientSex((byte) 1);
        patient.setMPatientId("p-1");
        patient.setMPatientBirthday("1990-01-01");
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).insert(patient);
        DataManager.getInstance().setUserId(patient.getId());
        BleDeviceBean bound = new BleDeviceBean();
        bound.setAddress("00:25:DB:00:00:01");
        DataManager.getInstance().setBleDeviceBean(bound);

        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:25:DB:00:00:01");
        patch = new EcgPatch(remote);

        ECGMeasureActivity activity = Phone.onMain(() -> {
            BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLeService.class), service.onBind(new Intent()));
            return Robolectric.buildActivity(ECGMeasureActivity.class).setup().get();
        });
        Phone.onMain(() -> { // a turn later, once the screen is laid out: the wave's surface needs its size
            SurfaceView wave = activity.findViewById(R.id.ecg_wave);
            for (SurfaceHolder.Callback callback : shadowOf(wave).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(wave.getHolder());
            }
            return null;
        });
        EcgServers.await(() -> {
            patch.serve();
            return patch.commands.contains(BleCommands.CODE_START_WAVE);
        });
        Phone.onMain(() -> { // the screen takes the patch's answer to the wave's start
            shadowOf(Looper.getMainLooper()).idle();
            return null;
        });
        return activity;
    }

    /** Streams 4 s of the patch's wave a step, answering its commands, until the condition holds. */
    private void streamUntil(Callable<Boolean> condition) throws Exception {
        EcgServers.await(() -> {
            patch.serve();
            for (int i = 0; i < 64; i++) {
                patch.streamPacket();
            }
            return condition.call();
        });
    }

    @Test
    public void showsTheHeartRateOfThePatchsWave() throws Exception {
        ECGMeasureActivity activity = openWithPatch();
        assertEquals(BleCommands.CODE_QUERY_STATE, (byte) patch.commands.get(0));

        TextView rate = activity.findViewById(R.id.ecg_measure_hr_num);
        EcgServers.await(() -> {
            for (int i = 0; i < 16; i++) {
                patch.streamPacket();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            return rate.getText().toString().matches("\\d+");
        });
        int bpm = Integer.parseInt(rate.getText().toString());
        assertTrue("rate " + bpm, bpm >= 58 && bpm <= 62);
    }

    /**
     * The screen records on real-time threads and timers beside its main thread (the wave thread that reads the patch's
     * packets, the recording timer, the segment uploads), so the main looper runs by itself, as a phone's does, however
     * long the test thread is held up between its steps.
     */
    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    public void aRecordingUnderCustodyKeepsAFastRhythmAsAnAbnormalEvent() throws Exception {
        RencareInstance.setInstance(RuntimeEnvironment.getApplication());
        AppPreferences2.getInstance().putPersistValue("_token", "token-1");
        AppPreferences2.getInstance().putPersistValue("network_address", Server.start().url());
        shadowOf(Looper.getMainLooper()).unPause();
        ECGMeasureActivity activity = openWithPatch();
        ShadowStatFs.registerStats(new File(FileConstants.rhythmBaseDir), 100000, 50000, 50000);
        Phone.onMain(() -> activity.findViewById(R.id.sample_button).performClick());
        // the host's start call, the custody query and submit, the FTP grant, then the patch is told to record
        EcgServers.await(() -> {
            patch.serve();
            return patch.commands.contains(BleCommands.CODE_RECORD_INFO);
        });
        assertTrue(patch.commands.indexOf(BleCommands.CODE_START_RECORD) < patch.commands.indexOf(BleCommands.CODE_RECORD_INFO));
        // the rhythm turns fast once the screen shows the recording's time: a fast beat while it is still starting the
        // recording would race that start on the wave thread
        View time = activity.findViewById(R.id.sampled_time);
        EcgServers.await(() -> {
            patch.serve();
            return time.getVisibility() == View.VISIBLE;
        });

        // the recording's first minute goes as a segment of its own; a fast rhythm after it is kept as an event
        patch.beatEvery = 50; // 154/min
        AbNormalRhythmDao events = RencareInstance.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).getAbNormalRhythmDao();
        streamUntil(() -> events.count() > 0);
        AbNormalRhythm event = events.loadAll().get(0);
        assertEquals(RTECG.EVENT_FAST, event.getMAbNormalNum());
        assertEquals(patient.getId(), event.getUserId());
        assertEquals("00:25:DB:00:00:01", event.getMAbNormalMAC());

        // once the minute around the event is complete, its segment, whose report names the event, goes to the
        // service's FTP host
        File ftpRoot = EcgServers.devices().ftp().getRoot();
        streamUntil(() -> {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(ftpRoot.toPath())) {
                return files.filter(f -> f.toString().endsWith(".atr"))
                        .anyMatch(f -> String.valueOf(RTECG.EVENT_FAST).equals(eventTypeOf(f)));
            }
        });

        Phone.onMain(() -> {
            activity.findViewById(R.id.sample_button).performClick(); // stop, and confirm
            return ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        });
        EcgServers.await(() -> {
            patch.serve();
            return !FtpUploadManager.getInstance().isRunning();
        });
        assertTrue(patch.commands.contains(BleCommands.CODE_STOP_RECORD));
    }

    /** The event type a segment's report file names (its node 0x100014), or null while the file is still being written. */
    private static String eventTypeOf(java.nio.file.Path atr) {
        try {
            return EcgFileUtilTest.nodes(java.nio.file.Files.readAllBytes(atr), new java.util.HashMap<>()).get(0x100014);
        } catch (BufferUnderflowException e) {
            return null;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
