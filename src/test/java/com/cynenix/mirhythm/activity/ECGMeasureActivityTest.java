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
import com.cynenix.mirhythm.util.FileConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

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

        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLeService.class), service.onBind(new Intent()));
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:25:DB:00:00:01");
        patch = new EcgPatch(remote);

        ECGMeasureActivity activity = Robolectric.buildActivity(ECGMeasureActivity.class).setup().get();
        SurfaceView wave = activity.findViewById(R.id.ecg_wave);
        for (SurfaceHolder.Callback callback : shadowOf(wave).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(wave.getHolder());
        }
        EcgServers.await(() -> {
            patch.serve();
            return patch.commands.contains(BleCommands.CODE_START_WAVE);
        });
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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

    @Test
    public void aRecordingUnderCustodyKeepsAFastRhythmAsAnAbnormalEvent() throws Exception {
        RencareInstance.setInstance(RuntimeEnvironment.getApplication());
        AppPreferences2.getInstance().putPersistValue("_token", "token-1");
        AppPreferences2.getInstance().putPersistValue("network_address", Server.start().url());
        ECGMeasureActivity activity = openWithPatch();
        ShadowStatFs.registerStats(new File(FileConstants.rhythmBaseDir), 100000, 50000, 50000);
        activity.findViewById(R.id.sample_button).performClick();
        // the host's start call, the custody query and submit, the FTP grant, then the patch is told to record
        EcgServers.await(() -> {
            patch.serve();
            return patch.commands.contains(BleCommands.CODE_RECORD_INFO);
        });
        assertTrue(patch.commands.indexOf(BleCommands.CODE_START_RECORD) < patch.commands.indexOf(BleCommands.CODE_RECORD_INFO));

        patch.beatEvery = 50; // 154/min
        AbNormalRhythmDao events = RencareInstance.getInstance().getDaoSession(RuntimeEnvironment.getApplication()).getAbNormalRhythmDao();
        EcgServers.await(() -> {
            for (int i = 0; i < 16; i++) {
                patch.streamPacket();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            return events.count() > 0;
        });
        AbNormalRhythm event = events.loadAll().get(0);
        assertEquals(RTECG.EVENT_FAST, event.getMAbNormalNum());
        assertEquals(patient.getId(), event.getUserId());
        assertEquals("00:25:DB:00:00:01", event.getMAbNormalMAC());

        // a minute after the event, its segment goes to the service's FTP host
        File ftpRoot = EcgServers.devices().ftp().getRoot();
        EcgServers.await(() -> {
            for (int i = 0; i < 64; i++) {
                patch.streamPacket();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(ftpRoot.toPath())) {
                return files.anyMatch(f -> f.toString().endsWith(".atr"));
            }
        });

        activity.findViewById(R.id.sample_button).performClick(); // stop, and confirm
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        EcgServers.await(() -> {
            patch.serve();
            return !FtpUploadManager.getInstance().isRunning();
        });
        assertTrue(patch.commands.contains(BleCommands.CODE_STOP_RECORD));
    }
}
