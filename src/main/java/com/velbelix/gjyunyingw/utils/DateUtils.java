package com.velbelix.gjyunyingw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as the app's texts: short "yyyy-MM-dd", long "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    private static final String SHORT = "yyyy-MM-dd";
    private static final String LONG = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Reads a date text (short or long, "/" or "-") or a time in milliseconds; null when it is none of them. */
    private static Date parse(String text) {
        if (text == null) return null;
        String t = text.trim().replace('/', '-');
        if (t.matches("\\d{9,}")) return new Date(Long.parseLong(t));
        try {
            return new SimpleDateFormat(t.length() > 10 ? LONG : SHORT, Locale.CHINA).parse(t);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(SHORT, Locale.CHINA).parse(t);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    private static Date day(String text) {
        Date d = parse(text);
        return d == null ? null : parse(format(d, SHORT));
    }

    public static String getStringDateShort() {
        return format(new Date(), SHORT);
    }

    public static String getStringDate() {
        return format(new Date(), LONG);
    }

    public static String getStringLongDate() {
        return format(new Date(), LONG);
    }

    /** [year, month, day] of a date text. */
    public static List<Integer> getDateList(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(day(date));
        List<Integer> list = new ArrayList<>();
        list.add(c.get(Calendar.YEAR));
        list.add(c.get(Calendar.MONTH) + 1);
        list.add(c.get(Calendar.DAY_OF_MONTH));
        return list;
    }

    /** The short date that many days after date (before it when negative). */
    public static String getNextDay(String date, String days) {
        Calendar c = Calendar.getInstance();
        c.setTime(day(date));
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days.trim()));
        return format(c.getTime(), SHORT);
    }

    /** The long date that many days after date, keeping its time. */
    public static String getNextLongDay(String date, String days) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(date));
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days.trim()));
        return format(c.getTime(), LONG);
    }

    /** Whole days from date2 to date1 (date1 - date2). */
    public static long getDays(String date1, String date2) {
        Date d1 = day(date1), d2 = day(date2);
        if (d1 == null || d2 == null) return 0;
        return Math.round((d1.getTime() - d2.getTime()) / (double) DAY);
    }

    /** Milliseconds from date1 to date2 (date2 - date1). */
    public static long getDiff(String date1, String date2) {
        return parse(date2).getTime() - parse(date1).getTime();
    }

    /** The short date six years before today. */
    public static String getSixYearDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -6);
        return format(c.getTime(), SHORT);
    }

    public static String dateToStrLong(String date) {
        Date d = parse(date);
        return d == null ? date : format(d, LONG);
    }

    public static String dateToStrShort(String date) {
        Date d = parse(date);
        return d == null ? date : format(d, SHORT);
    }

    /** A remaining time as "H小时m分s秒" (hours only when there are some). */
    public static String getResidueTime(long millis) {
        long s = millis / 1000;
        long h = s / 3600, m = s % 3600 / 60;
        return (h > 0 ? h + "小时" : "") + m + "分" + s % 60 + "秒";
    }
}
