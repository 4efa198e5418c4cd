/*
 * Static helpers that convert between epoch milliseconds, Date objects and formatted strings, and
 * compute an age in whole years. Formatting and parsing always pin the zone to GMT+8, either on a
 * new SimpleDateFormat built from a pattern or on a DateFormat the caller passes, which is changed
 * in place. Parse failures print a stack trace and return -1 or null instead of throwing.
 * calculateAge works in the device's default zone and reports a future birth date through
 * ToastUtils.
 */
package com.telnonia.baselib.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Shared by formatMillisDefault and parseDate; its zone is set to GMT+8 in the static block
     * and set again on each use through the With methods.
     */
    private static final DateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static {
        defaultFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        String[] yearAnimals = new String[]{"猴", "鸡", "狗", "猪",
                "鼠", "牛", "虎", "兔", "龙", "蛇",
                "马", "羊"};

        String[] constellations = new String[]{
                "水瓶座", "双鱼座", "白羊座", "金牛座",
                "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "魔羯座"};
    }

    /**
     * 将时间戳转换为时间（当前是GMT+8(中国时区)）
     *
     * @param ts       时间戳
     * @param fromat   模式
     */
    public static String formatMillis(long ts, String fromat) {
        DateFormat dateFormat = new SimpleDateFormat(fromat);
        // The new format gets its GMT+8 zone inside formatMillisWith.
        return formatMillisWith(ts, dateFormat);
    }

    public static String formatMillisDefault(long ts) {
        return formatMillisWith(ts, defaultFormat);
    }

    public static String formatMillisWith(long ts, DateFormat dateFormat) {

        // The zone is set on the caller's own DateFormat, so a format passed in keeps GMT+8 after
        // this call.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date(ts));
    }


    /**
     * 解析时间字符串 获取对应的时间戳(当前是GMT+8(中国时区))
     *
     * @param date    时间字符串
     * @param pattern 字符串表示的时间模式
     */
    public static long parseMillis(String date, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        //设置时区为GMT+8(中国时区)
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(timeZone);

        // Null or empty input returns -1 without parsing; an unparsable string also yields -1
        // after its stack trace is printed, so -1 cannot be told apart from a real timestamp one
        // millisecond before the epoch.
        if (TextUtils.isEmpty(date)) {
            return -1;
        } else {
            long milliseconds = -1;
            try {
                milliseconds = dateFormat.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return milliseconds;
        }
    }

    public static Date parseDate(String date) {
        return parseDateWith(date, defaultFormat);
    }

    public static Date parseDateWith(String date, DateFormat dateFormat) {
        //设置时区为GMT+8(中国时区)
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(timeZone);

        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Returns null on unparsable input instead of throwing, so callers must check the
            // result.
            return null;
        }
    }

    public static Date parseDateWithPattern(String date, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        //设置时区为GMT+8(中国时区)
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(timeZone);

        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int calculateAge(Date birthDate) {
        Calendar calendar = Calendar.getInstance();
        // A birth date later than now shows a toast and returns 0 rather than a negative age.
        if (calendar.getTime().before(birthDate)) {
            ToastUtils.showCustomToast("当前时间有误");
            return 0;
        }
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);  //注意此处，月份是从0开始的，返回当前月份-1值
        int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
        // The three current fields must be read before this line, since setTime overwrites the
        // calendar that held the current time.
        calendar.setTime(birthDate);
        int yearBirth = calendar.get(Calendar.YEAR);
        int monthBirth = calendar.get(Calendar.MONTH);
        int dayOfMonthBirth = calendar.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;   //计算整岁数

        // The year difference drops by one if the birthday has not come yet this year: with birth
        // in month 5 day 20, both now in month 5 day 10 and now in month 3 reduce the age, while
        // now on month 5 day 20 does not.
        boolean beforeAge = (monthNow <= monthBirth);
        if (beforeAge) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;  //当前日期在生日之前，年龄减一
                }
            } else {
                age--;  //当前月份在生日之前，年龄减一
            }
        }
        return age;
    }


    /**
     * 格式化Date 为设置TimeZone(GMT+8)的String
     */
    public static String formatDateWith(Date date, DateFormat dateFormat) {
        //设置时区GMT+8(中国时区)
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    /**
     * 格式化Date 为设置TimeZone(GMT+8)的String
     */
    public static String formatDate(Date date,String pattern){
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    /**
     * 将日期转为毫秒时间戳
     */
    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 将毫秒时间戳转为日期
     */
    public static Date toDate(long ts) {
        return new Date(ts);

    }


    /**
     * 某一时间戳（当前是日期）格式化
     */
    public static String formatDay(Long milliseconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        format.setTimeZone(timeZone);
        // Unboxing a null milliseconds argument throws NullPointerException.
        return format.format(new Date(milliseconds));
    }


}
