package com.cynenix.mirhythm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URI;
import java.util.concurrent.Callable;

import stubserver.Server;
import stubserver.parts.Devices;

/** The replacement server for one test, its address in the form the host hands the ECG sub-app, and a wait on the main looper. */
public class EcgServers {
    private EcgServers() {
    }

    /** Fresh server state; returns the "host:port" the host passes to RencareInstance.setIPAddress. */
    public static String start() {
        Server.start();
        Server server = Server.reset();
        URI uri = URI.create(server.url());
        return uri.getHost() + ":" + uri.getPort();
    }

    /** The sub-app keeps one database for the process: empties it for the next test. */
    public static void clearDatabase() {
        com.cynenix.mirhythm.greendao.DaoSession session =
                RencareInstance.getInstance().getDaoSession(org.robolectric.RuntimeEnvironment.getApplication());
        session.getMirhythmRecordDao().deleteAll();
        session.getUserDao().deleteAll();
        session.getAbNormalRhythmDao().deleteAll();
        session.clear();
    }

    public static Devices devices() {
        return Server.start().part(Devices.class);
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000; // the recorder import polls in real time: slow on a loaded machine
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
