package com.velbelix.gjyunyingw.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A finger on the screen for the module tests: find a view by its text, tap it and let the app answer. */
public final class Taps {
    private Taps() {
    }

    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts of the shown views under v, in screen order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    public static void tap(Phone phone, View view) {
        view.performClick();
        phone.run(Duration.ofSeconds(2));
    }

    /** Taps the row or card that holds the view, as a finger on its text does. */
    public static void tapRow(Phone phone, View inside) {
        View v = inside;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(phone, v);
    }

    /** Logs the account in through the app's own client and keeps it as the app's user. */
    public static User login(Phone phone, String mobile, String password) {
        User user = RetrofitHelper.getServiceAPI().login(mobile, password).blockingFirst();
        LoginUtils.saveUserInfo(phone.app, user);
        return user;
    }
}
