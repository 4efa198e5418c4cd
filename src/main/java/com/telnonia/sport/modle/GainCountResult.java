/*
 * Top-level payload for the sport gain history, with week, month and year summaries each in two
 * forms: a GainCount holding Double totals and lists, and a nested data bean whose figures are all
 * Strings. The three bean types follow the same shape, a count, a day count and a list of per-day
 * entries, but the entry fields differ. Month entries add months, yearTime and monthLabel, year
 * entries add months and yearTime, and week entries have neither. SportGainHisEntity carries one
 * of these objects as its data.
 */
package com.telnonia.sport.modle;

import java.util.List;

public class GainCountResult {

    /**
     * Each period has a bean field and a GainCount field; any of them is null until set, since
     * none is initialized here.
     */
    private MonthHealthGainDataBean monthHealthGain;
    /**
     * The GainCount holders are the only typed-number form; the nested beans below keep every
     * value as a String.
     */
    private GainCount weekGainCount;
    private YearHealthGainDataBean yearHealthGain;
    private WeekHealthGainDataBean weekHealthGain;
    private GainCount yearGainCount;
    private GainCount monthGainCount;

    public MonthHealthGainDataBean getMonthHealthGain() {
        return monthHealthGain;
    }


    public YearHealthGainDataBean getYearHealthGain() {
        return yearHealthGain;
    }

    public WeekHealthGainDataBean getWeekHealthGain() {
        return weekHealthGain;
    }

    public void setMonthHealthGain(MonthHealthGainDataBean monthHealthGain) {
        this.monthHealthGain = monthHealthGain;
    }
    public GainCount getWeekGainCount() {
        return weekGainCount;
    }

    public void setWeekGainCount(GainCount weekGainCount) {
        this.weekGainCount = weekGainCount;
    }

    public GainCount getYearGainCount() {
        return yearGainCount;
    }

    public void setYearGainCount(GainCount yearGainCount) {
        this.yearGainCount = yearGainCount;
    }

    public GainCount getMonthGainCount() {
        return monthGainCount;
    }

    public void setMonthGainCount(GainCount monthGainCount) {
        this.monthGainCount = monthGainCount;
    }

    public void setYearHealthGain(YearHealthGainDataBean yearHealthGain) {
        this.yearHealthGain = yearHealthGain;
    }

    public void setWeekHealthGain(WeekHealthGainDataBean weekHealthGain) {
        this.weekHealthGain = weekHealthGain;
    }

    /**
     * Month summary: monthCount and dayCount are Strings, and monthGain stays null until set,
     * unlike GainCount's lists, which start empty.
     */
    public static class MonthHealthGainDataBean {

        private String monthCount;
        private String dayCount;
        /**
         * Entries of the month summary, one MonthGainDataBean each; the order is whatever the
         * setter receives.
         */
        private List<MonthGainDataBean> monthGain;

        public String getMonthCount() {
            return monthCount;
        }

        public String getDayCount() {
            return dayCount;
        }

        public List<MonthGainDataBean> getMonthGain() {
            return monthGain;
        }

        public void setMonthCount(String monthCount) {
            this.monthCount = monthCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public void setMonthGain(List<MonthGainDataBean> monthGain) {
            this.monthGain = monthGain;
        }

        /**
         * One entry of the month summary. Its numeric-looking values, valuePerDay and valueTotal,
         * are Strings, so charts or sums need parsing, which throws or fails on null or
         * non-numeric text.
         */
        public static class MonthGainDataBean {

            private String id;
            private String userId;
            private String weekName;
            private String valuePerDay;
            private String valueTotal;
            private String dayTime;
            /**
             * month, months and yearTime are separate String fields with no link enforced between
             * them here.
             */
            private String month;
            private String mdate;
            private String months;
            private String yearTime;
            /**
             * Only the month entry has monthLabel, and its accessors sit after the others, setter
             * first.
             */
            private String monthLabel;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getWeekName() {
                return weekName;
            }

            public String getValuePerDay() {
                return valuePerDay;
            }

            public String getValueTotal() {
                return valueTotal;
            }

            public String getDayTime() {
                return dayTime;
            }

            public String getMonth() {
                return month;
            }

            public String getMdate() {
                return mdate;
            }

            public String getMonths() {
                return months;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWeekName(String weekName) {
                this.weekName = weekName;
            }

            public void setValuePerDay(String valuePerDay) {
                this.valuePerDay = valuePerDay;
            }

            public void setValueTotal(String valueTotal) {
                this.valueTotal = valueTotal;
            }

            public void setDayTime(String dayTime) {
                this.dayTime = dayTime;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setMdate(String mdate) {
                this.mdate = mdate;
            }

            public void setMonths(String months) {
                this.months = months;
            }

            public String getYearTime() {
                return yearTime;
            }

            public void setYearTime(String yearTime) {
                this.yearTime = yearTime;
            }

            public void setMonthLabel(String monthLabel) {
                this.monthLabel = monthLabel;
            }

            public String getMonthLabel() {
                return monthLabel;
            }
        }
    }

    /**
     * Year summary, shaped like the month summary but with yearCount in place of monthCount;
     * yearGain is null until set.
     */
    public static class YearHealthGainDataBean {

        private String yearCount;
        private String dayCount;
        private List<YearGainDataBean> yearGain;

        public String getYearCount() {
            return yearCount;
        }

        public String getDayCount() {
            return dayCount;
        }

        public List<YearGainDataBean> getYearGain() {
            return yearGain;
        }

        public void setYearCount(String yearCount) {
            this.yearCount = yearCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public void setYearGain(List<YearGainDataBean> yearGain) {
            this.yearGain = yearGain;
        }

        /**
         * One entry of the year summary, holding the same fields as a month entry except
         * monthLabel, all as Strings.
         */
        public static class YearGainDataBean {

            private String id;
            private String userId;
            private String weekName;
            private String valuePerDay;
            private String valueTotal;
            private String dayTime;
            private String month;
            private String mdate;
            private String months;
            /**
             * yearTime has both accessors, placed after the setters of the other fields.
             */
            private String yearTime;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getWeekName() {
                return weekName;
            }

            public String getValuePerDay() {
                return valuePerDay;
            }

            public String getValueTotal() {
                return valueTotal;
            }

            public String getDayTime() {
                return dayTime;
            }

            public String getMonth() {
                return month;
            }

            public String getMdate() {
                return mdate;
            }

            public String getMonths() {
                return months;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWeekName(String weekName) {
                this.weekName = weekName;
            }

            public void setValuePerDay(String valuePerDay) {
                this.valuePerDay = valuePerDay;
            }

            public void setValueTotal(String valueTotal) {
                this.valueTotal = valueTotal;
            }

            public void setDayTime(String dayTime) {
                this.dayTime = dayTime;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setMdate(String mdate) {
                this.mdate = mdate;
            }

            public void setMonths(String months) {
                this.months = months;
            }

            public String getYearTime() {
                return yearTime;
            }

            public void setYearTime(String yearTime) {
                this.yearTime = yearTime;
            }
        }
    }

    /**
     * Week summary with weekCount, dayCount and a weekGain list that stays null until set.
     */
    public static class WeekHealthGainDataBean {

        private String weekCount;
        private String dayCount;
        private List<WeekGainDataBean> weekGain;

        public String getWeekCount() {
            return weekCount;
        }

        public String getDayCount() {
            return dayCount;
        }

        public List<WeekGainDataBean> getWeekGain() {
            return weekGain;
        }

        public void setWeekCount(String weekCount) {
            this.weekCount = weekCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public void setWeekGain(List<WeekGainDataBean> weekGain) {
            this.weekGain = weekGain;
        }

        /**
         * One entry of the week summary; it has the shared id, userId, weekName, value and date
         * fields but no months or yearTime.
         */
        public static class WeekGainDataBean {

            private String id;
            private String userId;
            private String weekName;
            /**
             * Per-day and total values are Strings, as in the month and year entries.
             */
            private String valuePerDay;
            private String valueTotal;
            private String dayTime;
            private String month;
            private String mdate;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getWeekName() {
                return weekName;
            }

            public String getValuePerDay() {
                return valuePerDay;
            }

            public String getValueTotal() {
                return valueTotal;
            }

            public String getDayTime() {
                return dayTime;
            }

            public String getMonth() {
                return month;
            }

            public String getMdate() {
                return mdate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setWeekName(String weekName) {
                this.weekName = weekName;
            }

            public void setValuePerDay(String valuePerDay) {
                this.valuePerDay = valuePerDay;
            }

            public void setValueTotal(String valueTotal) {
                this.valueTotal = valueTotal;
            }

            public void setDayTime(String dayTime) {
                this.dayTime = dayTime;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setMdate(String mdate) {
                this.mdate = mdate;
            }
        }
    }
}
