package com.velbelix.gjyunyingw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Plays the phone for the app under Robolectric: starts activities from their intents as the system would, runs the
 * main looper on (with time passing) while the app's background requests are answered, and reads the screen.
 */
public class Phone {

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The phone of the test before: its screens still live in this JVM and still answer the SDK's event bus. */
    private static Phone earlier;

    {
        if (earlier != null) earlier.endProcess();
        earlier = this;
        freshProcess();
    }

    /** Destroys the screens a test left open, as the end of its process would, so their subscriptions end. */
    private void endProcess() {
        for (ActivityController<? extends Activity> c : stack) {
            try {
                if (c.get().isDestroyed()) continue;
                c.get().finish();
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that cannot close in the new test's environment keeps nothing this test uses
            }
        }
        stack.clear();
    }

    /**
     * A phone runs each start of the app in a new process; Robolectric keeps the statics of the test before, and its clock
     * starts again. What the app keeps statically goes: ButterKnife's click debounce (re-enabled by a post on the main
     * looper that an earlier test may have left undone), the SDK's settings holder and its application (the earlier app, whose settings hold the earlier user), the
     * last-tap times the fast-click guards compare with the clock, the SDK's event bus (with the earlier screens
     * still listening) and the Bluetooth links and scan the earlier screens left open. The app gets the native library
     * folder a phone gives every app (Fresco's SoLoader reads it at the health SDK's init; Robolectric leaves it null).
     */
    public static void freshProcess() {
        stubserver.Server.start(); // the app reads its base URLs once, from server.url
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        set(com.telnonia.baselib.data.SettingData.class, "sSettingData", null);
        set(com.telnonia.baselib.utils.AppUtils.class, "application", null);
        set(com.telnonia.baselib.utils.AppUtils.class, "lastClickTime", 0L);
        set(com.cynenix.mirhythm.util.ClickGuard.class, "lastClickTime", 0L);
        set(com.telnonia.baselib.utils.bus.RxBus.class, "instance", null);
        com.telnonia.baselib.utils.fastble.BleManager.getInstance().destroy();
    }

    private static void set(Class<?> c, String field, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does the work on the app's main thread and hands back its result, for a test in INSTRUMENTATION_TEST looper mode:
     * its thread runs beside the main thread, whose looper can run by itself (unPause), answering the app's real-time
     * device timers as promptly as a phone's does, however long the test thread is held up.
     */
    public static <T> T onMain(Callable<T> work) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            try {
                result[0] = work.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) throw failure[0];
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /** The intents without a component the app sent (dialer, browser, share sheet...), in order. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the launcher activity from the launcher intent, then lets the app run. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an explicit intent names, then lets the app run; returns the activity on top. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(c, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return run(Duration.ofSeconds(2));
    }

    /** Lets the app run for that long (clock time of the main looper), starting the activities it asks for. */
    public Activity run(Duration time) {
        long steps = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }
        return top();
    }

    private void follow() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, i); // the shadow hands the latest first
        for (Intent next : started) {
            if (next.getComponent() == null) {
                outside.add(next);
                continue;
            }
            if (reuse(next)) continue;
            Activity below = top();
            if (below != null) stack.get(stack.size() - 1).pause();
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                stack.add(Robolectric.buildActivity(c, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!started.isEmpty()) follow(); // what the screens just started start in turn
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
                stack.remove(i);
            }
        }
    }

    /**
     * The manifest's launch mode, as the system applies it: a singleTask activity already open (or a singleTop one on
     * top) gets the intent through onNewIntent, the screens above a singleTask one closing. Returns whether it did.
     */
    private boolean reuse(Intent next) {
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && mode != ActivityInfo.LAUNCH_SINGLE_TOP) return false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) continue;
            if (!c.get().getClass().getName().equals(next.getComponent().getClassName())) {
                if (mode == ActivityInfo.LAUNCH_SINGLE_TOP) return false;
                continue;
            }
            if (i == stack.size() - 1) c.pause(); // on top, so resumed: it pauses for the new intent as on a phone
            for (int j = stack.size() - 1; j > i; j--) stack.get(j).get().finish();
            c.newIntent(next);
            if (!c.get().isFinishing()) c.resume();
            return true;
        }
        return false;
    }

    /** Finishes and destroys every activity still open, as when the app's process ends. */
    public void close() {
        for (ActivityController<? extends Activity> c : stack) c.get().finish();
        follow();
    }

    /** The activity on top, or null when every activity has finished. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--)
            if (!stack.get(i).get().isFinishing()) return stack.get(i).get();
        return null;
    }

    /** The dialog showing over the top activity, or null. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity))
            c = ((android.content.ContextWrapper) c).getBaseContext();
        return c == top() ? d : null;
    }

    /** The texts of the shown views of the screen: the top activity, then its dialog. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() != null) collect(top().getWindow().getDecorView(), out);
        if (dialog() != null) collect(dialog().getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
