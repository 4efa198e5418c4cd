package com.cynenix.mirhythm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynenix.mirhythm.util.FileConstants;
import com.velbelix.gjyunyingw.Phone;

import java.io.File;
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

    /**
     * The sub-app keeps one database for the process, and one folder for its records' files, named by the second each
     * was taken (two imports in one second write to one folder): empties both for the next test.
     */
    public static void clearDatabase() {
        deleteUnder(new File(FileConstants.rhythmBaseDir));
        com.cynenix.mirhythm.greendao.DaoSession session =
                RencareInstance.getInstance().getDaoSession(org.robolectric.RuntimeEnvironment.getApplication());
        session.getMirhythmRecordDao().deleteAll();
        session.getUserDao().deleteAll();
        session.getAbNormalRhythmDao().deleteAll();
        session.clear();
    }

    private static void deleteUnder(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteUnder(f);
            f.delete();
        }
    }

    public static Devices devices() {
        return Server.start().part(Devices.class);
    }

    /**
     * Waits for the condition, read on the main thread. Where the main looper runs by itself (a test in
     * INSTRUMENTATION_TEST looper mode that unpaused it), the app answers its devices as a phone's main thread does,
     * whenever the test thread gets to check; otherwise the test thread runs the looper between its checks.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000; // the recorder import polls in real time: slow on a loaded machine
        boolean running = !shadowOf(Looper.getMainLooper()).isPaused();
        while (!(running ? Phone.onMain(condition) : condition.call())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            if (!running) shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
