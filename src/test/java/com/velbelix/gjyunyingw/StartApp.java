package com.velbelix.gjyunyingw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.Server;

/**
 * The start command (README "Start"), not a test: starts the replacement server and the app as a phone does (the
 * Application from the manifest, the launcher activity from the launcher intent), then, if told, goes on to a screen
 * (-Dstart.screen=activity class, with -Dstart.extras=KEY=text,KEY:int=5,...) or a route (-Dstart.route=home/mall);
 * saves the screen as a PNG (-Dstart.png, default target/start.png) and prints its visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void server() {
        System.out.println("replacement server: " + Server.start().url());
    }

    @Test
    public void start() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        String screen = System.getProperty("start.screen", "");
        if (!screen.isEmpty()) {
            Context app = phone.app;
            Intent intent = new Intent().setComponent(new ComponentName(app, screen.startsWith(".") ? app.getPackageName() + screen : screen));
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                else intent.putExtra(key, value);
            }
            phone.start(intent);
        }
        String route = System.getProperty("start.route", "");
        if (!route.isEmpty()) {
            Class.forName("com.mellaza.gjyyw.base.Navigator").getMethod("toActivity", Context.class, String.class)
                    .invoke(null, phone.top(), route);
            phone.run(Duration.ofSeconds(2));
        }
        allowPermissions(phone);
        Activity top = phone.top();
        File png = new File(System.getProperty("start.png", "target/start.png"));
        save(top, phone.dialog(), png);
        System.out.println("screen: " + (top == null ? "(none: the app has finished)" : top.getClass().getName()));
        System.out.println("picture: " + png.getAbsolutePath());
        for (String t : phone.texts()) System.out.println("  " + t);
    }

    /**
     * Plays the user at the phone's permission prompts: what the screen on top asks for is allowed and the answer handed
     * back to it, while the app runs on (20 s of its clock).
     */
    static void allowPermissions(Phone phone) {
        java.util.Set<ShadowActivity.PermissionsRequest> answered = new java.util.HashSet<>();
        for (int i = 0; i < 20; i++) {
            Activity top = phone.top();
            ShadowActivity.PermissionsRequest asked = top == null ? null : shadowOf(top).getLastRequestedPermission();
            if (asked != null && answered.add(asked)) {
                shadowOf(phone.app).grantPermissions(asked.requestedPermissions);
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            phone.run(Duration.ofSeconds(1));
        }
    }

    /** Draws the activity, and the dialog over it dimmed, into a PNG. */
    static void save(Activity activity, Dialog dialog, File png) throws Exception {
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
