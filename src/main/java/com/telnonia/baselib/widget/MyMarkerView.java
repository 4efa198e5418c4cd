/*
 * Chart marker that, when a point is highlighted, formats the point's value and passes it with the
 * x value to an optional callback. The five text views are found once in the inflated layout and
 * exposed through getters so the callback's owner can fill them; the marker writes no text itself.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.telnonia.R;

/**
 * Custom x-axis coordinates are marked for use
 * <p>
 * 自定义x轴坐标标记使用
 */

public class MyMarkerView extends MarkerView {
    /**
     * Found by id in the layout passed to the constructor, which must contain all five ids, since
     * findViewById returns null otherwise.
     */
    private final TextView tvContent;
    private final TextView tvContent1;
    private final TextView tvContent2;
    private final TextView tvContent3;
    private final TextView tvContent4;

    /**
     * Receives the highlighted entry's x and its value formatted with zero decimals and thousands
     * separators.
     */
    public interface ValueCallback2 {
        void onCallBack(float index, String value);
    }

    private ValueCallback2 callBack;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        tvContent1 = findViewById(R.id.tvContent1);
        tvContent2 = findViewById(R.id.tvContent2);
        tvContent3 = findViewById(R.id.tvContent3);

        tvContent4 = findViewById(R.id.tvContent4);
    }

    // data set callback
    // 数据设置回调
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {

        String Y = "";
        // Candle entries report their high price; every other entry reports its y value.
        if (!(entry instanceof CandleEntry)) {
            Y = Utils.formatNumber(entry.getY(), 0, true);
        } else {
            Y = Utils.formatNumber(((CandleEntry) entry).getHigh(), 0, true);
        }

        // The callback runs before super.refreshContent, so text it writes is in place when the
        // base class measures the marker.
        if (callBack != null) {
            callBack.onCallBack(entry.getX(), Y);
        }

        super.refreshContent(entry, highlight);
    }

    public void setCallBack(ValueCallback2 valueCallback) {
        this.callBack = valueCallback;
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

    @Override
    public MPPointF getOffset() {
        // Centres the marker above the point: a 100×40 view at (300, 200) spans x 250 to 350 and y
        // 160 to 200.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
