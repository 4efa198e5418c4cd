/*
 * Formats compact dates and times through DateUtil and keeps the last results in public statics.
 * It also renders second counts as mm:ss or HH:mm:ss, computes whole-year ages and builds a
 * year-start string some years back.
 */
package com.cynenix.mirhythm.util;

import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtil {
	/**
	 * Overwritten on every format call, so they hold whichever call ran last.
	 */
	public static String compactDate;
	public static String compactTime;

	public static String formatCompactDate(Date date) {
		compactDate = DateUtil.formatCompactDate(date);
		return compactDate;
	}

	public static String formatCompactTime(Date date) {
		compactTime = DateUtil.formatCompactTime(date);
		return compactTime;
	}

	/**
	 * 数据时长为时分秒格式
	 *
	 * @param totalSecond 总时长 （秒）
	 */
	public static String formatDuration(int totalSecond) {
		// Zero or negative gives "00:00". Under an hour gives mm:ss, e.g. 125 gives "02:05". An
		// hour or more gives HH:mm:ss, e.g. 3725 gives 62 minutes, so 1 hour, 2 minutes and 5
		// seconds, "01:02:05".
		if (totalSecond <= 0) {
			return "00:00";
		}
		String duration = null;
		int totalMinute = totalSecond / 60;
		if (totalMinute < 60) {
			int minute = totalMinute;
			int second = totalSecond % 60;
			String seconds = padTwoDigits(minute) + ":" + padTwoDigits(second);
			duration = seconds;
		} else {
			int hour = totalMinute / 60;
			int minute = totalMinute % 60;
			int second = totalSecond - hour * 3600 - minute * 60;
			duration = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
		}

		return duration;
	}


	public static String padTwoDigits(int val) {
		// Pads 0–9 with one zero. Negatives and values of 10 or more print unchanged, e.g. -5
		// gives "-5".
		return (val >= 0 && val < 10) ? ("0" + Integer.toString(val)) : (val + "");
	}
	
	/**
	 * 获取年龄
	 * @param birthday 生日
	 */
	public static int getAgeInYears(Date birthday) throws Exception{    
    	Calendar cal = Calendar.getInstance();   
    	// A null birthday, or one after the current moment, gives age 0.
    	if (birthday == null) return 0;
    	if (cal.getTime().before(birthday)) return 0;		//出生日期晚于当前日期    
    	//取出系统当前时间的年、月、日部分    
    	int yearNow = cal.get(Calendar.YEAR);    
    	int monthNow = cal.get(Calendar.MONTH);    
    	int dayNow = cal.get(Calendar.DAY_OF_MONTH);     
    	//将日期设置为出生日期    
    	cal.setTime(birthday);    
    	//取出出生日期的年、月、日部分    
    	int yearBirth = cal.get(Calendar.YEAR);    
    	int monthBirth = cal.get(Calendar.MONTH);    
    	int dayBirth = cal.get(Calendar.DAY_OF_MONTH);    
    	     
    	//当前年份与出生年份相减，初步计算年龄     
    	int age = yearNow - yearBirth;    
    	//当前月份与出生日期的月份相比，如果月份小于出生月份，则年龄上减1，表示不满多少周岁    
    	if (monthNow <= monthBirth){    
    		//如果月份相等，在比较日期，如果当前日，小于出生日，也减1，表示不满多少周岁    
    		if (monthNow == monthBirth){    
    			if (dayNow < dayBirth){    
    				age--;    
    			}else{    
    				//do nothing    
    			}    
    		}else{    
    			age--;    
    		}    
    	}else{    
    		//do nothing    
    	}    
    	return age;
    }
	
	public static String getYearStartString(int yearLong) {
		int yearNow = Calendar.getInstance().get(Calendar.YEAR);
		// Month and day are written unpadded as "-1-1". An argument of 0 gives the current year's
		// first day.
		return String.valueOf(yearNow-yearLong) + "-1-1";
	}
}
