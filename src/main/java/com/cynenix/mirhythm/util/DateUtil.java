/*
 * Formats and parses dates with SimpleDateFormat patterns and falls back to the current time, with
 * its year raised to at least 2000, where no date is given. It also turns separated date strings
 * into zero-padded digit runs. Every method builds its own formatter, so no formatter object is
 * kept in a field. Expiry dates add a day count read from AppPreferences2.
 */
package com.cynenix.mirhythm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	/**
	 * These pattern fields are not final, so reassigning one changes the output of every method
	 * here that reads it.
	 */
	public static String datetimePattern = "yyyy-MM-dd HH:mm:ss";
	public static String slashDatetimePattern = "yyyy/MM/dd HH:mm:ss";
	public static String minutePattern = "yyyy-MM-dd HH-mm";
	public static String datePattern = "yyyy-MM-dd";
	private static String compactDatePattern = "yyyyMMdd";
	private static String compactTimePattern = "HHmmss";

	/**
	 * 如果当前年小于2000年，则将年份改为2000年
	 */
	public static Date getCurrentDateOrDefault() {
		Calendar calendar = Calendar.getInstance();
		// Only the year is replaced. Month, day and clock time stay as they were.
		if (calendar.get(Calendar.YEAR) < 2000) {
			calendar.set(Calendar.YEAR, 2000);
		}
		return calendar.getTime();
	}

	public static String formatNow(String pattern) {
		// Takes the default-locale date formatter and replaces its pattern outright, so only the
		// locale's symbols survive.
		SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
		simpleDateFormat.applyPattern(pattern);
		return simpleDateFormat.format(getCurrentDateOrDefault());
	}

	public static String formatDatetime(Date date) {
		// A null date is not an error. It formats the current time, with the year-2000 floor,
		// instead.
		if (date == null)
			return formatNow(DateUtil.datetimePattern);
		else {
			SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
			simpleDateFormat.applyPattern(DateUtil.datetimePattern);
			return simpleDateFormat.format(date);
		}
	}

	public static Date parseDatetime(String datetime) {
		return parseDate(datetime, DateUtil.datetimePattern);
	}

	public static Date parseDate(String datetime, String pattern) {
		// Blank input returns null without parsing. Unparseable text also returns null after
		// printing the stack trace, so callers must check for null either way.
		if (StringUtils2.isBlank(datetime))
			return null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

		Date date = null;
		try {
			date = simpleDateFormat.parse(datetime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	public static Date addValidityDays(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// Adds the configured number of days. Calendar rolls the month and year over as needed,
		// and a negative count moves the date back.
		calendar.add(Calendar.DATE, AppPreferences2.getInstance().getTimeLimit());

		return calendar.getTime();
	}

	public static String formatCompactDate(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(compactDatePattern);
		return simpleDateFormat.format(date);
	}

	public static String formatCompactTime(Date date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(compactTimePattern);
		return simpleDateFormat.format(date);
	}

	public static String formatDate(Date date, String pattern) {
		// A null date yields an empty string rather than an exception.
		if(date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		return simpleDateFormat.format(date);
	}

	/**
	 * Splits on the first separator found, checked in the order slash, hyphen, dot. It prefixes
	 * each one-character part with "0" and joins the parts with no separator, e.g. "12/3/4"
	 * becomes "120304". Only one separator kind is split, so "1/2-3" gives "012-3". Blank input
	 * gives "".
	 */
	public static String padDateParts(String dateStr) {
		StringBuffer finalDateSb = new StringBuffer("");
		if (!StringUtils2.isBlank(dateStr)) {
			String[] dateParts = null;
			if (dateStr.contains("/")) {
				dateParts = dateStr.split("/");
			} else if (dateStr.contains("-")) {
				dateParts = dateStr.split("-");
			} else if (dateStr.contains(".")) {
				dateParts = dateStr.split("\\.");
			} else {
				dateParts = new String[] { dateStr };
			}
			for (String part : dateParts) {
				if (part.length() == 1) {
					finalDateSb.append("0");
					finalDateSb.append(part);
				} else {
					finalDateSb.append(part);
				}
			}
		}
		return finalDateSb.toString();
	}

}
