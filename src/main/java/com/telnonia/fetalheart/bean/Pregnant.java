package com.telnonia.fetalheart.bean;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The mother's due date, kept in the "fhConfig" preferences ("dueDate", ms); until one is set
 * it is 280 days after the first use. The week and day of pregnancy count from 280 days before it.
 */
public class Pregnant {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private final Calendar calendar = Calendar.getInstance();

    public Pregnant(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fhConfig", Context.MODE_PRIVATE);
        long due = prefs.getLong("dueDate", 0);
        if (due == 0) {
            due = System.currentTimeMillis() + 280 * DAY_MS;
            prefs.edit().putLong("dueDate", due).apply();
        }
        calendar.setTimeInMillis(due);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Week and day of pregnancy at the given time, for the given due date, e.g. 100 days before
     * the due date gives {25, 5}; never below 0.
     */
    public static int[] getTime(Calendar dueDate, Calendar time) {
        long days = 280 - Math.floorDiv(dueDate.getTimeInMillis() - time.getTimeInMillis() + DAY_MS - 1, DAY_MS);
        days = Math.max(0, days);
        return new int[]{(int) (days / 7), (int) (days % 7)};
    }
}
