/*
 * Static date helpers over SimpleDateFormat and Calendar: parse and format with a given pattern,
 * read the current year, month and weekday, and give the minute of the day rounded down to an even
 * number. formatNow reuses one formatter per thread, while the other methods build a new formatter
 * on each call.
 */
package com.telnonia.sport.chart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    private static ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    public static Date parseDate(String dateTime,String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(dateTime);
        }catch (ParseException e){
        }
        // Unparseable input gives null rather than an exception, so callers must check the result.
        return null;
    }
    public static String formatDay(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    //当前时间的分钟数，取偶数
    public static int getEvenCurrentMinutes(){
        String[] sTime = formatNow("HH:mm").split(":");
        //返回偶数
        int evenCurrentMinutes = Integer.parseInt(sTime[0]) * 60 + Integer.parseInt(sTime[1]);
        if ((evenCurrentMinutes % 2 != 0)){
            //2分钟
            return evenCurrentMinutes -1;
        }
        return evenCurrentMinutes;
    }

    public static int getWeekdayIndex() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday-first numbering (Sunday 1 to Saturday 7) to Monday 1 through
        // Sunday 7.
        switch (week) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 1:
                return 7;
        }
        return 1;
    }

    /**
     * 获取当前年份
     */
    public static int getCurrentYear() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.YEAR);
    }

    /**
     * 获取当前几月
     */
    public static int getCurrentMonth() {
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        return instance.get(Calendar.MONTH) + 1;
    }

    public static String formatDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String format(Date date,String format) {
        // A null date formats to an empty string.
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets and keeps its own instance.
     */
    public static SimpleDateFormat getFormatter() {
        SimpleDateFormat formatter = formatCache.get();
        if (formatter == null) {
            formatter = new SimpleDateFormat();
            formatCache.set(formatter);
        }
        return formatter;
    }

    public static String formatNow(String pattern) {
        SimpleDateFormat formatter = getFormatter();
        // The pattern is reapplied each time because the per-thread formatter is shared by every
        // formatNow call on that thread.
        formatter.applyPattern(pattern);

        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

}
