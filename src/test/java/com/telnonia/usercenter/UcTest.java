package com.telnonia.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.jjhostlibrary.module.JjSplashActivity;
import com.telnonia.router.RouteNavigator;
import com.velbelix.gjyunyingw.Phone;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.parts.Usercenter;

/** Shared set-up of the user-centre tests: the replacement server, the SDK initialised as its host does, a phone. */
public class UcTest {

    public final Server server = Server.reset();
    public final Usercenter uc = server.part(Usercenter.class);
    public final Phone phone = new Phone();

    public UcTest() {
        // a phone's screen: the splash refuses screens under 480 x 800 pixels
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        Application app = phone.app;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /** The SDK's start as its outer host does it: signs that mobile in and opens the host main; returns it. */
    public Activity hostStart(String mobile) {
        Activity splash = phone.start(new Intent(phone.app, JjSplashActivity.class).putExtra("PHONE", mobile).putExtra("HEIGHT", "170")
                .putExtra("WEIGHT", "60").putExtra("SEX", "1").putExtra("BIRTHDAY", "1990-01-01").putExtra("RELEASE_TYPE", 0));
        await(() -> phone.top() instanceof com.telnonia.jjhostlibrary.module.MainActivity);
        return phone.top();
    }

    /** Opens a route as the program does, and lets the phone follow it. */
    public Activity open(String path) {
        if (phone.top() == null) hostStart("13800138000");
        RouteNavigator.openPath(phone.top(), path);
        return phone.run(Duration.ofSeconds(2));
    }

    /** Signs in through the SMS-code screen that the login route opens, with the code the server sent. */
    public Activity login(String mobile) {
        Activity login = open("/usercenter/loginBySms");
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        await(() -> uc.codeSentTo(mobile) != null);
        phone.run(Duration.ofMillis(100)); // the screen takes taps again (ButterKnife re-enables them on the main looper)
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(uc.codeSentTo(mobile));
        login.findViewById(R.id.cb_agreement).performClick();
        login.findViewById(R.id.tv_login_commit).performClick();
        await(login::isFinishing);
        return phone.run(Duration.ofSeconds(1));
    }

    /** The view of a list's row, laid out as on a phone screen. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the last toast shown. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    /**
     * Lets the phone run at least one turn, then until the condition holds. The turn is what a person's next tap waits
     * for too: ButterKnife re-enables taps by a post on the main looper, so a tap made while the server's thread already
     * met the condition, with no turn between, would be swallowed.
     */
    public void await(BooleanSupplier done) {
        // real time bounds the wait: the server answers on its own thread, however far the phone's clock runs
        long end = System.nanoTime() + 20_000_000_000L;
        do phone.run(Duration.ofMillis(100)); while (!done.getAsBoolean() && System.nanoTime() < end);
        if (!done.getAsBoolean()) throw new AssertionError("condition not reached; on " + phone.stack.stream().map(c -> c.get().getClass().getSimpleName() + (c.get().isFinishing() ? "(finishing)" : "")).collect(java.util.stream.Collectors.toList()) + ": " + phone.texts() + " toast: " + toast());
    }
}
