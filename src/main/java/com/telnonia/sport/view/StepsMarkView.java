/*
 * A marker popup for a steps chart. When a chart entry is highlighted, it shows the date, total
 * steps and valid steps of the StepsCountItem whose index is the entry's x. For entries that are
 * not candles, it also hides groupLayout when the item's period lies after the current one
 * according to DateUtils2, and shows it otherwise; the label shows whether that period is a
 * weekday, a month or a month/day date. getOffset places the popup centred above the touched
 * point, and setList swaps the list that later refreshes read.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.sport.chart.DateUtils2;
import com.telnonia.sport.modle.StepsCountItem;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StepsMarkView extends MarkerView {

    private TextView dateText, allStepsText, validStepsText;
    private RelativeLayout groupLayout;

    /**
     * setList can replace this with null or another list; the marker reads whichever list is
     * current at each refresh.
     */
    private List<StepsCountItem> items = new ArrayList<>();

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public StepsMarkView(Context context, int layoutResource, List<StepsCountItem> items) {
        super(context, layoutResource);

        // The list is kept by reference, so later changes to the caller's list show up in the
        // marker.
        this.items = items;
        dateText = (TextView) findViewById(R.id.date);
        allStepsText = (TextView) findViewById(R.id.allSteps);
        validStepsText = (TextView) findViewById(R.id.effectSteps);
        groupLayout = (RelativeLayout) findViewById(R.id.groupview);
    }

    /**
     * The entry's x is truncated to an int and used as the index into items. When items is
     * null or too short, nothing changes. The candle branch never touches groupLayout's
     * visibility, so it keeps whatever the previous call set.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            int index = (int)e.getX();
            if (items != null && items.size() > index) {
                dateText.setText(items.get(index).getDayTime());
                allStepsText.setText(String.valueOf(items.get(index).getDayTotalSteps()));
                validStepsText.setText(String.valueOf(items.get(index).getDayValidSteps()));
            }

        } else {

            // Truncation maps an x of 2.7 to item 2.
            int index = (int)e.getX();
            if (items != null && items.size() > index) {
                dateText.setText(items.get(index).getDayTime());
                allStepsText.setText(String.valueOf(items.get(index).getDayTotalSteps()));
                validStepsText.setText(String.valueOf(items.get(index).getDayValidSteps()));

                // The label decides the comparison, checked in this order: a label containing "周"
                // is a weekday, one containing "月" is a month, and anything else is a date.
                if (items.get(index).getLabel().contains("周")) {
                    String label = items.get(index).getLabel();
                    int weekIndex = 0;
                    // Weekday labels map to 1 through 7, starting from "周一"; a label outside the
                    // seven leaves weekIndex at 0.
                    switch (label) {
                        case "周一":
                            weekIndex = 1;
                            break;
                        case "周二":
                            weekIndex = 2;
                            break;
                        case "周三":
                            weekIndex = 3;
                            break;
                        case "周四":
                            weekIndex = 4;
                            break;
                        case "周五":
                            weekIndex = 5;
                            break;
                        case "周六":
                            weekIndex = 6;
                            break;
                        case "周日":
                            weekIndex = 7;
                            break;

                    }

                    // The layout is hidden only for a weekday after the index DateUtils2 reports
                    // for today; for example, 5 against 3 hides it, and 3 against 3 shows it.
                    if (weekIndex > DateUtils2.getWeekdayIndex()) {
                        groupLayout.setVisibility(GONE);
                    } else {
                        groupLayout.setVisibility(VISIBLE);
                    }
                } else if (items.get(index).getLabel().contains("月")) {
                    String label = items.get(index).getLabel();
                    int monthIndex = 0;
                    // Month labels map to 1 through 12; an unmatched label leaves monthIndex at 0.
                    switch (label) {
                        case "一月":
                            monthIndex = 1;
                            break;
                        case "二月":
                            monthIndex = 2;
                            break;
                        case "三月":
                            monthIndex = 3;
                            break;
                        case "四月":
                            monthIndex = 4;
                            break;
                        case "五月":
                            monthIndex = 5;
                            break;
                        case "六月":
                            monthIndex = 6;
                            break;
                        case "七月":
                            monthIndex = 7;
                            break;
                        case "八月":
                            monthIndex = 8;
                            break;
                        case "九月":
                            monthIndex = 9;
                            break;
                        case "十月":
                            monthIndex = 10;
                            break;
                        case "十一月":
                            monthIndex = 11;
                            break;
                        case "十二月":
                            monthIndex = 12;
                            break;

                    }

                    // The same rule applies by month: monthIndex 8 against a current month of 6
                    // hides the layout, and 6 against 6 shows it.
                    if (monthIndex > DateUtils2.getCurrentMonth()) {
                        groupLayout.setVisibility(GONE);
                    } else {
                        groupLayout.setVisibility(VISIBLE);
                    }
                } else {
                    // Other labels are read as month and day joined by "/". They become "MM-dd",
                    // get the current year prepended, and are parsed as yyyy-MM-dd. When the same
                    // day in the previous year lies nearer to today, that date is used instead.
                    String label = items.get(index).getLabel().replace("/", "-");

                    Date dt1 = DateUtils2.parseDate(DateUtils2.getCurrentYear() +"-" + label, "yyyy-MM-dd");
                    // Formatting and then reparsing today drops the time of day, so a label for
                    // today compares equal and stays visible.
                    Date dt2 = DateUtils2.parseDate(DateUtils2.format(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
                    if (dt1.after(dt2)) {
                        Calendar prev = Calendar.getInstance();
                        prev.setTime(dt1);
                        prev.add(Calendar.YEAR, -1);
                        // For example, a late-December label seen in early January falls almost a
                        // year ahead in the current year but only days back in the previous one,
                        // so the previous year's date is kept and the layout shows.
                        if (dt1.getTime() - dt2.getTime() > dt2.getTime() - prev.getTimeInMillis()) {
                            dt1 = prev.getTime();
                        }
                    }

                    if (dt1.after(dt2)) {
                        groupLayout.setVisibility(GONE);
                    } else {
                        groupLayout.setVisibility(VISIBLE);
                    }
                }
            }
        }

        // The base class measures and lays out the marker again, so this call must follow the text
        // updates for the new sizes to apply.
        super.refreshContent(e, highlight);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {

        // Half the width is taken by integer division: a marker 201 pixels wide gets an x offset
        // of -100 and a y offset of minus its height, so it sits centred above the point.
        return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -getHeight());
    }

    public List<StepsCountItem> getList() {
        return items;
    }

    public void setList(List<StepsCountItem> list) {
        this.items = list;
    }
}
