/*
 * Robolectric tests of TodayStepService as the host app runs it. SportStart signs the SDK in and
 * catches the service intent the host home starts, then count feeds step-counter readings. The
 * tests follow those steps to the stub server's device record, to the AIDL binder's count and
 * JSON, and to the last updateSteps broadcast. Others cover a restart through the boot broadcast,
 * the step table's primary key and the counter's notification.
 */
package com.telnonia.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.telnonia.R;
import com.telnonia.SportStepInterface;
import com.telnonia.jjhostlibrary.module.JjSplashActivity;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.sport.activity.TodaySportActivity;

import net.grandcentrix.tray.AppPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Server;
import stubserver.parts.Devices;

/** The host home starts the step counter with the account; the phone's step sensor feeds it. */
@RunWith(RobolectricTestRunner.class)
public class TodayStepServiceTest {

    /**
     * The readings are 8000 then 8137, so every place the steps reach must show 8137 - 8000 = 137.
     */
    @Test
    public void hostHomeStartsTheCounterWhoseSensorStepsReachTheDatabaseTheBinderAndTheServer() throws Exception {
        Server server = Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        assertNotNull("step service started", sport.counterStart);
        AppPreferences tray = new AppPreferences(app);
        // The server URL ends with a slash that the stored baseUrl lacks, so the slash is stripped
        // before comparing.
        assertEquals(server.url().replaceAll("/$", ""), tray.getString("baseUrl", ""));
        ServiceController<TodayStepService> service = sport.count(app, 8000, 8137);
        // The day key is the local date as yyyy-MM-dd, the same form the binder's id and the
        // server record use.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String token = tray.getString("userToken", "");
        Devices devices = server.part(Devices.class);
        // The upload happens asynchronously, so the server is polled until a record for this token
        // and day appears.
        JjSplashActivityTest.await(() -> devices.steps(token, today) != null);

        SportStepInterface aidl = SportStepInterface.Stub.asInterface(service.get().onBind(new Intent(app, TodayStepService.class)));
        assertEquals(137, aidl.getStepCount());
        JSONObject data = new JSONObject(aidl.getStepData());
        assertEquals(today, data.getString("id"));
        // stepStr is a comma-separated list of slots; the last slot in the list holds all 137
        // steps.
        String[] slots = data.getString("stepStr").split(",");
        assertEquals("137", slots[slots.length - 1]);
        assertEquals(137, lastSteps(app));
        // The server holds exactly the string the binder reports.
        assertEquals(data.getString("stepStr"), devices.steps(token, today));
    }

    @Test
    public void afterTheRestartTheBootStartedCounterKeepsTodaysSteps() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        // The first counter is destroyed, and its 137 steps stay stored for today.
        sport.count(app, 8000, 8137).destroy();
        // The boot broadcast must lead to a new service start whose intent has intent_name_boot
        // set to true; idling the main looper delivers the broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sport.counterStart = shadowOf(app).getNextStartedService();
        assertTrue(sport.counterStart.getBooleanExtra("intent_name_boot", false));
        ServiceController<TodayStepService> service = sport.count(app, 20, 50); // the sensor counts again from the restart
        SportStepInterface aidl = SportStepInterface.Stub.asInterface(service.get().onBind(sport.counterStart));
        // After the restart 20 is the new start: the 137 kept steps plus 50 - 20 = 30.
        assertEquals(137 + 30, aidl.getStepCount());
    }

    @Test
    public void theStepTableKeysEachDaysRowByItsDay() {
        // Opens the database by name and version before any model uses it.
        com.telnonia.sport.db.Db.init(RuntimeEnvironment.getApplication(), "StepCounter_phoneNum.db", 1);
        new com.telnonia.sport.modle.TodayStepData().findById("2024-05-01"); // creates the table on first use, as the counter does
        android.database.Cursor columns = com.telnonia.sport.db.Db.query("PRAGMA table_info("
                + com.telnonia.sport.db.ModelMapper.getTableName(com.telnonia.sport.modle.TodayStepData.class) + ")");
        String key = null;
        while (columns.moveToNext()) {
            if (columns.getInt(columns.getColumnIndexOrThrow("pk")) == 1) key = columns.getString(columns.getColumnIndexOrThrow("name"));
        }
        columns.close();
        // Rows are keyed by the day string, so each day has its own row.
        assertEquals("id", key);
    }

    @Test
    public void tappingTheStepNotificationOpensTodaysSportWhoseBackLeadsToTheHostHome() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        sport.count(app, 8000, 8137);
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 1000 is the counter's. Sending its content intent starts the
        // activity it holds, and idling the main looper lets that start be recorded.
        shadowOf(nm).getNotification(1000).contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TodaySportActivity.class.getName(), opened.getComponent().getClassName());
        TodaySportActivity today = Robolectric.buildActivity(TodaySportActivity.class, opened).setup().get();
        // The back text must start the host's MainActivity and finish today's sport.
        today.findViewById(R.id.backText).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(today.isFinishing());
    }

    /**
     * Scans the sent broadcasts from the newest, so the latest updateSteps value is returned. It
     * returns -1 when no such broadcast was sent or it lacks the extra.
     */
    private static int lastSteps(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("action.yyw.updateSteps".equals(sent.get(i).getAction())) return sent.get(i).getIntExtra("updateSteps", -1);
        }
        return -1;
    }
}
