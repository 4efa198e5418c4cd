/*
 * Chart marker that shows the date and per-day value of the GainCountItem at the highlighted
 * entry's x position. The list is indexed directly by x truncated to int, so entries must be
 * plotted at x = 0, 1, 2 and so on, in list order. refreshContent fills the two text views and
 * then lets MarkerView finish, and getOffset centres the marker above the point.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.sport.modle.GainCountItem;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class GainsMarkView extends MarkerView {
    /**
     * 显示标注点
     */
    private List<GainCountItem> list=new ArrayList<>();
    private TextView valueText;
    private TextView dateText;



    public GainsMarkView(Context context, int layoutResource, List<GainCountItem> list) {
        super(context, layoutResource);
        // Keeps the caller's list reference in place of the empty default, so later changes to
        // that list show in the marker.
        this.list=list;
        dateText = (TextView) findViewById(R.id.date);
        valueText = (TextView) findViewById(R.id.gainsvalue);
        RelativeLayout relativeLayout=findViewById(R.id.groupview);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries and other entries take the same path, since both use only the x value.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // The cast truncates, so x 2.7 selects item 2. An index at or beyond the list size
            // leaves both texts showing their previous values.
            int mposition= (int) e.getX();
            if(list!=null&&list.size()>mposition){
                dateText.setText(list.get(mposition).getDayTime());
                if(list.get(mposition).getValuePerDay()!=null){
                    valueText.setText(String.valueOf(list.get(mposition).getValuePerDay()));
                }else {
                    // A missing value shows as 0.0, the same format String.valueOf gives a Double.
                    valueText.setText("0.0");
                }


            }
        } else {
            int mposition= (int) e.getX();
            if(list!=null&&list.size()>mposition){
                dateText.setText(list.get(mposition).getDayTime());
                if(list.get(mposition).getValuePerDay()!=null){
                    valueText.setText(String.valueOf(list.get(mposition).getValuePerDay()));
                }else {
                    valueText.setText("0.0");
                }
            }

        }

        // This runs after the texts are set so that MarkerView measures and lays out the marker
        // with the new content.
        super.refreshContent(e, highlight);

    }
    @Override
    public MPPointF getOffset() {
        // A negative half width and a negative full height centre the marker above the touched
        // point. For example, a 200×80 marker is drawn 100 px to the left and 80 px up.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public List<GainCountItem> getList() {
        return list;
    }

    public void setList(List<GainCountItem> list) {
        this.list = list;
    }
}
