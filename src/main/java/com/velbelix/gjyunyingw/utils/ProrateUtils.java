/*
 * Turns pregnancy and baby dates into display text and day counts: a day count into weeks plus
 * days, a birth date into an age in years, months and days, and the current day number and total
 * length of pregnancy. Dates are [year, month, day] lists. getCurrentDays and getTotalDays read
 * the shared BaseApp.stateBean, which must already be set. Both use 252 plus the guidance days, or
 * plus 28 when guidance is 0.
 */
package com.velbelix.gjyunyingw.utils;

import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.widgets.RxToast;

import java.util.List;

/**
 * Description:孕期算法类；包括根据当前日期获取出孕期的星期天数，孕婴测年龄
 */

public class ProrateUtils {

    /**
     * 获取出孕期的星期天数
     * @return 星期天数
     */
    public static String getWeekDay(String day){
        // An empty string gives an empty result. Text that is not a number throws
        // NumberFormatException. For example, "45" gives 6周+3天.
        String week = "";
        if (!day.isEmpty()){
            int days = Integer.parseInt(day);
            int restDays = days % 7;
            days = days / 7;
            week = days + "周+" + restDays + "天";
        }
        return week;
    }

    /**
     * 根据生日和当前日期计算孕婴年龄，日期以[年, 月, 日]列表表示
     * @param birthDate 生日年月日
     * @return 孕婴当前年龄
     */
    public static String getAge(List<Integer> birthDate){
        List<Integer> currentDate = DateUtils.getDateList(DateUtils.getStringDateShort());
        return getAge(birthDate,currentDate);
    }

    /**
     * date is the reference date. Both lists are [year, month, day].
     */
    public static String getAge(List<Integer> birthDate,List<Integer> date) {
        int age;
        int imonth;
        int iday;

        int iyear1 = date.get(0);
        int imonth1 = date.get(1);
        int iday1 = date.get(2);

        int iyear2 = birthDate.get(0);
        int imonth2 = birthDate.get(1);
        int iday2 = birthDate.get(2);

        // These are raw differences. The steps below borrow a year or a month where the reference
        // date is earlier in the year or month than the birth date.
        age = iyear1 - iyear2;
        imonth = imonth1 - imonth2;
        iday = iday1 - iday2;

        // The year count drops by one when the reference month is before the birth month, or is
        // the same month with an earlier day.
        if (imonth1 <= imonth2){
            if (imonth1 == imonth2){
                if (iday1 < iday2){
                    age = age - 1;
                }
            }else {
                age = age - 1;
            }
        }

//        如果两个时间的天数差为负数，那么月份就需要借一个月的天数
        if (iday1 < iday2){
            imonth = imonth - 1;
        }
        if (imonth < 0){
            // A borrowed year gives 12 months. For example, a birth month of 10 and a reference
            // month of 3 give -7 + 12 = 5.
            imonth = imonth + 12;
        }
        if (iday < 0){
            // The borrowed days are the length of the birth month in the birth year. For birth
            // [2020,1,31] and date [2021,3,1]: age 1, months 2 - 1 = 1, days -30 + 31 = 1, giving
            // 1岁1个月1天.
            iday = iday + getDays(iyear2, imonth2);
        }
        // An age of zero or less leaves out the year part.
        if (age > 0) {
            return age + "岁" + imonth + "个月" + iday + "天";
        } else {
            return imonth + "个月" + iday + "天";
        }
    }

    /**
     * 根据年份及月份来获取一个月的天数
     */
    private static int getDays(int year, int month)
    {
        // A month outside 1 to 12 matches no case and returns 0.
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31; break;
            case 2:
                days = (isLeapYear(year) ? 29 : 28); break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
        }
        return days;
    }

    /**
     * 根据日期判断如果是闰年，二月份有二十九天
     */
    private static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. For example, 1900 is
        // not a leap year and 2000 is.
        if (((year % 4) == 0) && ((year % 100) != 0)) {
            return true;
        }
        return (year % 400) == 0;
    }

    /**
     * 获取当前天数
     */
    public static int getCurrentDays() {
        StateBean data = BaseApp.stateBean;
        long challengeDay = 1;//当前天数
        switch (data.getStage()) {
            case 0:
                if (data.getExpectedDate() != null && !"".equals(data.getExpectedDate())) {
                    // With an expected date, the result is 252 plus guidance days minus the
                    // DateUtils.getDays count to that date. For example, guidance 0 and 30 days
                    // left gives 280 - 30 = 250.
                    int expected = 252;
                    if (data.getGuidanceDays() == 0){
                        expected = expected + 28;
                    } else {
                        expected = expected + data.getGuidanceDays();
                    }
                    //距离预产期的时间
                    long day = DateUtils.getDays(data.getExpectedDate(), DateUtils.getStringDate());
                    challengeDay = expected - day;
                }else {
                    //距离末次月经的时间
                    long day = DateUtils.getDays(DateUtils.getStringDate(),data.getLastMenstrualPeriod());
                    // With no expected date, the count since the last period starts at 1, not 0.
                    challengeDay = day + 1;
                }
                break;
            case 2:
                if (!data.getcBirthday().isEmpty()) {
                    // checkedBaby is a 1-based position in the birthday list. A value past the end
                    // is reset to 1 on the shared state, so later reads see the reset too.
                    if (data.getCheckedBaby() > data.getcBirthday().size()) {//选中的孩子超出范围时重置
                        data.setCheckedBaby(1);
                    }
                    challengeDay = DateUtils.getDays(DateUtils.getStringDate(),
                            data.getcBirthday().get(data.getCheckedBaby() - 1));
                } else {
                    // An empty birthday list shows an error toast and returns 0.
                    RxToast.error("您的当前状态数据错误！请重新修改");
                    challengeDay = 0;
                }
                break;
            // Any stage other than 0 or 2 returns the starting value 1.
            default:
                break;
        }
        // The long day count is narrowed to int.
        return (int)challengeDay;
    }

    /**
     * 获取孕期总天数
     */
    public static int getTotalDays(){
        StateBean data = BaseApp.stateBean;
        int expected = 280;
        // With no expected date (a last period was given) the guidance days are used; a set
        // expected date keeps 280.
        if (data.getExpectedDate() == null || "".equals(data.getExpectedDate())){
            if (data.getGuidanceDays() == 0){
                expected = 252 + 28;
            } else {
                // For example, guidance days of 14 give 252 + 14 = 266.
                expected = 252 + data.getGuidanceDays();
            }
        }
        return expected;
    }
}
