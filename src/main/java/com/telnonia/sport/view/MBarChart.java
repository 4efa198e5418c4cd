/*
 * Extends the chart library's BarChart with its standard constructors plus a private helper that
 * stretches the X axis through the viewport matrix.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class MBarChart extends BarChart {
    public MBarChart(Context context) {
        super(context);
    }

    public MBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scaleXAxis(int x) {
        //x 轴长度 ，值越大，矩形长度越小
        Matrix scaledmatrix = new Matrix();
        // The X scale is x / 28 in integer arithmetic, so 56 and 60 both give 2; the Y scale stays
        // 1.
        scaledmatrix.postScale(x / 28, 1f);
        getViewPortHandler().refresh(scaledmatrix, this, false);
    }

    public void setMarkerView(Context context) {
    }
}
