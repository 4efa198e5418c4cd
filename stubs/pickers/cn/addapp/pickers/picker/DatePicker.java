// Stand-in for AndroidPicker (cn.addapp.pickers, not served): year, month and day wheels kept within a range.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Fills three NumberPicker wheels whose indices are offsets: year() adds the year wheel's index to
 * the start year, and month() and day() add theirs to the first month and day allowed, so with
 * start 2020-03-10 the months of 2020 begin at 03 and the days of March at 10. A year change
 * refills the months and then the days, keeping each wheel's index where it still fits.
 */
public class DatePicker extends WheelPicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected;
    private OnYearMonthDayPickListener listener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static String[] range(int from, int to, String format) {
        String[] labels = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < labels.length; i++) labels[i] = String.format(Locale.US, format, from + i);
        return labels;
    }

    private int monthFrom(int year) {
        return year == start[0] ? start[1] : 1;
    }

    private int dayFrom(int year, int month) {
        return year == start[0] && month == start[1] ? start[2] : 1;
    }

    private int dayTo(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == end[0] && month == end[1] ? Math.min(last, end[2]) : last;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        int year = Math.max(start[0], Math.min(end[0], selected[0]));
        yearWheel = wheel(row, range(start[0], end[0], "%d"), year - start[0]);
        monthWheel = wheel(row, new String[0], 0);
        dayWheel = wheel(row, new String[0], 0);
        fillMonths(selected[1]);
        fillDays(selected[2]);
        yearWheel.setOnValueChangedListener((w, o, n) -> fillMonths(month()));
        monthWheel.setOnValueChangedListener((w, o, n) -> fillDays(day()));
    }

    private static void refill(NumberPicker wheel, String[] labels, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    private int year() {
        return start[0] + yearWheel.getValue();
    }

    private int month() {
        return monthFrom(year()) + monthWheel.getValue();
    }

    private int day() {
        return dayFrom(year(), month()) + dayWheel.getValue();
    }

    private void fillMonths(int month) {
        int from = monthFrom(year());
        int to = year() == end[0] ? end[1] : 12;
        refill(monthWheel, range(from, to, "%02d"), month - from);
        fillDays(day());
    }

    private void fillDays(int day) {
        int from = dayFrom(year(), month());
        refill(dayWheel, range(from, dayTo(year(), month()), "%02d"), day - from);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(year()), String.format(Locale.US, "%02d", month()),
                    String.format(Locale.US, "%02d", day()));
        }
    }
}
