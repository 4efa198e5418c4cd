package com.telnonia.yywlib;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.yywlib.lib.data.LoginParam;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;

/** Shared set-up of the yyw tests: the replacement server, then the SDK started by its outer host through JJyyw. */
public final class YywTest {

    public static final String MOBILE = "13800001234";
    public static final LoginParam PARAM = new LoginParam("YOUR_YYW_APP_KEY", MOBILE, "1", "2024-01-15", "72", "9", "");

    private YywTest() {
    }

    private static Application process;

    /** A fresh server and an outer host activity allowed everything the SDK asks for. */
    public static Activity host() {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        afterDoubleTap();
        if (app != process) com.velbelix.gjyunyingw.Phone.freshProcess(); // a new test's app: a new process
        process = app;
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The host starts the SDK as it does: JJyyw logs MOBILE in, loads the profile, opens the state's screen and the chat splash. */
    public static Activity start(JJyyw.State state) {
        return start(state, PARAM);
    }

    /** The same, with the host's own login parameters (such as the mall it names). */
    public static Activity start(JJyyw.State state, LoginParam param) {
        Activity host = host();
        started.clear();
        JJyyw yyw = JJyyw.create(host);
        SettingData.getInstance().logOutClearData(); // the user of an earlier start is gone
        yyw.start(param, 0, state);
        // the state's screen and the chat splash are started together, once the profile has loaded
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) started.add(0, i); // the latest comes first
        return host;
    }

    /** The host starts the yyw home for a user whose baby is on record; its baby button opens the baby's home. */
    public static com.telnonia.yywlib.main.HomeActivity babyHome() {
        start(JJyyw.State.Yyw);
        Server.start().part(stubserver.parts.Yywlib.class).state(MOBILE).baby =
                Server.obj("id", "7", "name", "小满", "sex", "1", "sexName", "男", "birthday", "2024-01-15");
        com.telnonia.yywlib.main.MainActivityYYW main = Robolectric.buildActivity(com.telnonia.yywlib.main.MainActivityYYW.class,
                started.get(0)).setup().get();
        androidx.recyclerview.widget.RecyclerView acts = main.findViewById(com.telnonia.R.id.mRecyclerViewAct);
        await(() -> rows(acts) > 0);
        afterDoubleTap();
        click(main, com.telnonia.R.id.ll_tab1);
        return next(main, com.telnonia.yywlib.main.HomeActivity.class);
    }

    /** What the last start opened, in order (the chat splash last). */
    public static final List<Intent> started = new ArrayList<>();

    /** JJyyw and JjLoginUtil ignore a second start within 500 ms (a double tap, timed by the wall clock). */
    public static void afterDoubleTap() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; started " + started);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per turn of it). */
    public static void click(Activity screen, int id) {
        afterDoubleTap(); // a person's taps are further apart than the fast-click guard's 500 ms
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many rows of its data a list holds (headers and empty views aside). */
    public static int rows(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps a row of a list, laid out as the screen shows it. */
    public static void tap(androidx.recyclerview.widget.RecyclerView list, int position) {
        tap(list, position, android.view.View.NO_ID);
    }

    /** Taps the view {@code id} of a row (the whole row for NO_ID), laid out as the screen shows it. */
    public static void tap(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == android.view.View.NO_ID ? row : row.findViewById(id)).performClick();
    }

    /** Starts the activity that {@code from} asked for, the way the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
