package com.telnonia.sport;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import net.grandcentrix.tray.AppPreferences;

/**
 * Entry of the sport module for the host: hands it the server and the account (the sport screens
 * and the step upload read baseUrl and userToken), and starts the step counter service.
 */
public class SportSdk {

    public static void init(Application app, String host, String nickName, String photo, String phone, String token) {
        AppPreferences preferences = new AppPreferences(app);
        preferences.put("baseUrl", host);
        preferences.put("userToken", token);
        try {
            ContextCompat.startForegroundService(app, new Intent(app, TodayStepService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the account has the paid sport service; the sport screens show its layout when set.
     */
    public static void updateSportStatus(Application app, boolean sportStatus) {
        new AppPreferences(app).put("sportStatus", sportStatus);
    }
}
