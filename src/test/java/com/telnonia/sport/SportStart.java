package com.telnonia.sport;

import com.velbelix.gjyunyingw.Phone;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.jjhostlibrary.module.JjSplashActivity;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Test set-up: the SDK started by its host up to the host home, and the step counter it starts fed by the sensor. */
public final class SportStart {
    public MainActivity home;
    public Intent counterStart;
    public ServiceController<TodayStepService> counter;

    /** The counter an earlier test ran: its timer ticks on in this JVM, and its uploads would reload this test's screens. */
    private static ServiceController<TodayStepService> earlier;

    public SportStart(Application app) throws Exception {
        Phone.freshProcess(); // statics of an earlier test's process (click debounce, account) are gone
        if (earlier != null) {
            java.lang.reflect.Field timer = TodayStepService.class.getDeclaredField("timer");
            timer.setAccessible(true);
            if (timer.get(earlier.get()) != null) ((java.util.Timer) timer.get(earlier.get())).cancel();
            earlier = null;
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Intent host = new Intent(app, JjSplashActivity.class).putExtra("PHONE", "13800138000").putExtra("HEIGHT", "170")
                .putExtra("WEIGHT", "60").putExtra("SEX", "1").putExtra("BIRTHDAY", "1990-01-01").putExtra("RELEASE_TYPE", 0);
        JjSplashActivity splash = Robolectric.buildActivity(JjSplashActivity.class, host).setup().get();
        JjSplashActivityTest.await(splash::isFinishing);
        SettingData.getInstance().setSportInit(false); // a fresh process: the home has not started the sport SDK yet
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        while ((counterStart = shadowOf(app).getNextStartedService()) != null
                && !TodayStepService.class.getName().equals(counterStart.getComponent().getClassName())) {
        }
    }

    /** Runs the counter the home started; the step sensor reports the counts before its first tick. */
    public ServiceController<TodayStepService> count(Application app, float... sinceBoot) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(sensor);
        counter = earlier = Robolectric.buildService(TodayStepService.class, counterStart).create();
        counter.get().onStartCommand(counterStart, 0, 1);
        for (float v : sinceBoot) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{v}).build());
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                counter.get().onBind(counterStart));
        return counter;
    }
}
