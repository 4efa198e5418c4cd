/*
 * Grouped bar chart that does all its work in onDraw on each pass. It finds the largest value over
 * all groups and splits the width into equal group columns. In each column it draws the group name
 * on the bottom line and one gradient bar per entry, scaled to that maximum. Setters replace data
 * and colours whole and call invalidate; onMeasure asks for 180dp of height.
 */
package com.telnonia.baselib.widget.multigroupbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Grouped bar chart: each group's bars stand side by side above the group name, all scaled to the
 * largest value. The first bar of a group is filled with the first colour pair (bottom to top
 * gradient), the second bar with the second pair; the value is written above each bar.
 */
public class MultiGroupHistogramView extends View {
    /**
     * Its shader is replaced for every bar.
     */
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<HistogramGroup> dataList = new ArrayList<>();
    private int[] firstColors = {Color.GRAY, Color.GRAY};
    private int[] secondColors = {Color.DKGRAY, Color.DKGRAY};

    public MultiGroupHistogramView(Context context) {
        this(context, null);
    }

    public MultiGroupHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp, scaled by the user's font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<HistogramGroup> dataList) {
        // A null list becomes an empty one, so onDraw's isEmpty check never meets null.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        invalidate();
    }

    /**
     * Only the first and last element of each array are read; the first colour sits at the bar's
     * bottom.
     */
    public void setHistogramColor(int[] firstColors, int[] secondColors) {
        this.firstColors = firstColors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 180dp preferred; resolveSize lets an exact spec override it and caps it at an AT_MOST
        // limit.
        int height = (int) (180 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        // Starts at 0, so negative values never raise the maximum.
        float max = 0;
        for (HistogramGroup group : dataList) {
            if (group.getEntries() != null) {
                for (HistogramEntry entry : group.getEntries()) {
                    max = Math.max(max, entry.getValue());
                }
            }
        }
        // One text band is 1.5 times the text size, reserved once below the bars for names and
        // once above for value labels.
        float textHeight = textPaint.getTextSize() * 1.5f;
        // Bars stand on this line: height 500, no padding and text size 36 give a band of 54,
        // bottom 446 and chartHeight 446 - 54 = 392.
        float bottom = getHeight() - getPaddingBottom() - textHeight;
        float chartHeight = bottom - getPaddingTop() - textHeight;
        // Equal columns, e.g. a width of 1000 and 4 groups give 250 each.
        float groupWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dataList.size();
        for (int g = 0; g < dataList.size(); g++) {
            HistogramGroup group = dataList.get(g);
            float groupLeft = getPaddingLeft() + g * groupWidth;
            canvas.drawText(group.getGroupName() == null ? "" : group.getGroupName(),
                    groupLeft + groupWidth / 2, getHeight() - getPaddingBottom() - textPaint.descent(), textPaint);
            List<HistogramEntry> entries = group.getEntries();
            if (entries == null || entries.isEmpty()) {
                continue;
            }
            // entries + 2 slots leave an empty slot at each side: 250 with 2 bars gives 62.5 per
            // slot, with bars starting at 62.5 and 125.
            float barWidth = groupWidth / (entries.size() + 2);
            for (int i = 0; i < entries.size(); i++) {
                HistogramEntry entry = entries.get(i);
                float left = groupLeft + barWidth * (i + 1);
                // A value equal to max reaches the full chart height; when every value is 0, bars
                // stay flat at the bottom line.
                float top = max > 0 ? bottom - chartHeight * entry.getValue() / max : bottom;
                // Only the bar at index 0 uses the first pair; every later bar uses the second.
                int[] colors = i == 0 ? firstColors : secondColors;
                barPaint.setShader(new LinearGradient(0, bottom, 0, top, colors[0], colors[colors.length - 1], Shader.TileMode.CLAMP));
                // The bar fills 0.9 of its slot, leaving a gap before the next bar.
                canvas.drawRect(left, top, left + barWidth * 0.9f, bottom, barPaint);
                // The value is truncated toward zero; 0.45 centres the label over the 0.9-wide
                // bar.
                canvas.drawText(String.valueOf((int) entry.getValue()), left + barWidth * 0.45f, top - textPaint.descent(), textPaint);
            }
        }
    }
}
