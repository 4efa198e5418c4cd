/*
 * Marker for a highlighted chart entry: refreshContent writes the entry's value into a text view.
 * For non-candle entries it shows a container only when the matching WeekGain date is before
 * today. setWeekGainList must supply the list before a non-candle entry is highlighted, because
 * that branch reads the list's size.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.sport.chart.DateUtils2;
import com.telnonia.sport.modle.WeekGain;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.Date;
import java.util.List;

public class MyMarkerView extends MarkerView {

    private TextView valueText;
    private RelativeLayout container;
    private List<WeekGain> weekGainList;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueText = (TextView) findViewById(R.id.gainsvalue);
        container = (RelativeLayout) findViewById(R.id.groupview);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Candle entries show their high value and leave the container's visibility as it was.
        if(entry instanceof CandleEntry){
            CandleEntry ce=(CandleEntry)entry;
            valueText.setText("累计收益："+String.valueOf(ce.getHigh()));
        }else{

            String x = String.valueOf(entry.getX());
            valueText.setText("累计收益："+String.valueOf(entry.getY()));
            // The entry's X is used as a list index after truncation, so X 2.0 reads element 2; an
            // X at or past the list size skips the date check.
            if (weekGainList.size() > entry.getX()) {
                Date xDate = DateUtils2.parseDate(weekGainList.get((int) entry.getX()).getMdate(), "yyyy-MM-dd");
                Date localDate = DateUtils2.parseDate(DateUtils2.format(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
                // Both dates are parsed from yyyy-MM-dd text, which drops the time of day; the
                // test holds only when the entry date is strictly before today.
                if (!xDate.after(localDate) && xDate.compareTo(localDate) != 0) {
                    //过去的日期显示内容
                    container.setVisibility(VISIBLE);
                } else {
                    //当天及未来日隐藏内容
                    container.setVisibility(GONE);
                }
            }
        }
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so its bottom centre
        // lands on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public List<WeekGain> getWeekGainList() {
        return weekGainList;
    }

    public void setWeekGainList(List<WeekGain> weekGainList) {
        this.weekGainList = weekGainList;
    }
}
