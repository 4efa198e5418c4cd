/*
 * Chart marker that reads seven text views from its layout and exposes each through a getter;
 * nothing in this class writes to them. On each highlight it formats the entry's value with no
 * decimals and with thousands grouping. Candle entries use their high value and other entries use
 * y. It passes the entry's x and that text to an optional callback before the base class
 * refreshes. Its offset places it centered above the touched point.
 */
package com.telnonia.yywlib.lib.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.telnonia.R;

public class YyMarkerView extends MarkerView {
    private CallBack mCallBack;
    private final TextView tvContent;
    private final TextView tvContent1;
    private final TextView tvContent2;
    private final TextView tvContent3;
    private final TextView tvContent4;
    private final TextView tvContent5;
    private final TextView tvContent6;

    /**
     * The layout must contain all seven ids. findViewById returns null for a missing one, and the
     * matching getter then returns null.
     */
    public YyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent1 = (TextView) findViewById(R.id.tvContent1);
        tvContent2 = (TextView) findViewById(R.id.tvContent2);
        tvContent3 = (TextView) findViewById(R.id.tvContent3);
        tvContent4 = (TextView) findViewById(R.id.tvContent4);
        tvContent5 = (TextView) findViewById(R.id.tvContent5);
        tvContent6 = (TextView) findViewById(R.id.tvContent6);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height. For example, 201 by
        // 80 pixels gives (-100, -80), because the halving is integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvContent1() {
        return tvContent1;
    }

    public TextView getTvContent2() {
        return tvContent2;
    }

    public TextView getTvContent3() {
        return tvContent3;
    }

    public TextView getTvContent4() {
        return tvContent4;
    }

    public TextView getTvContent5() {
        return tvContent5;
    }

    public TextView getTvContent6() {
        return tvContent6;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String str = "";
        if (e instanceof CandleEntry) {
            str= Utils.formatNumber(((CandleEntry) e).getHigh(), 0, true);
        } else {
            str=Utils.formatNumber(e.getY(), 0, true);
        }
        // The callback runs before super.refreshContent and is skipped when none is set.
        if (mCallBack!=null){
            mCallBack.onCallBack(e.getX(),str);
        }
        super.refreshContent(e, highlight);
    }
    public void setCallBack(CallBack callBack){
        mCallBack=callBack;
    }
    public interface CallBack{
        void onCallBack(float x,String str);
    }
}
