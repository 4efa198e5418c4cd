/*
 * Draws a blood-oxygen line chart over a 60-second window. It has a dashed grid with percent
 * labels 0–100 on the y axis and 10–60 s on the x axis, a shaded band across the top of the plot,
 * and each entry as a dot joined to the one before it. Sizes come from the dp_10 dimension: the
 * plot starts 2 units in from the top-left and is 32 by 20 units. setList only replaces the list
 * that onDraw reads, and points are drawn in list order.
 */
package com.telnonia.healthService.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telnonia.R;
import com.telnonia.healthService.entity.HsBloodO2Entity;

import java.util.ArrayList;
import java.util.List;

public class HsBloodO2ChartView extends View {

    //单位尺寸
    private float unit = getResources().getDimension(R.dimen.dp_10);
    //绘图的起点坐标
    private float originX = 2 * unit;
    private float originY = 2 * unit;
    //绘图宽
    private float chartWidth = 32 * unit;
    //绘图高
    private float chartHeight = 20 * unit;

    int lineColor = getResources().getColor(R.color.hs_color_32A87F);

    public String[] yLabels =  new String[] {"0","20", "40", "60", "80", "100"};
    public String[] xLabels =  new String[] {"10", "20", "30", "40", "50", "60"};

    /**
     * Screen position of the previous entry; -1 marks that no point has been drawn yet, so the
     * first entry gets a dot but no line.
     */
    private float lastX = -1;
    private float lastY = -1;

    private List<HsBloodO2Entity> entries = new ArrayList<>();

    public HsBloodO2ChartView(Context context) {
        this(context, null);
    }

    public HsBloodO2ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsBloodO2ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset on every pass so the first segment never starts from a point left over from an
        // earlier draw.
        lastX = -1;
        lastY = -1;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        paint.setColor(Color.BLACK);
        paint.setTextSize(12);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(lineColor);
        paint1.setStrokeWidth(3);
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(Color.GRAY); // 定义画笔颜色
        paint2.setAlpha(60);//透明度
        // 定义画笔为虚线类型
        paint2.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));

        // 画y轴
        for (int i = 0; i < yLabels.length; i++) {
            //画轴刻线
            if (i>=0) {
                if(i == 0){
                    canvas.drawRect(originX,originY + chartHeight,originX + chartWidth,originY +chartHeight +1,paint);
                }else {
                    //画轴网格
                    // Grid lines are chartHeight/5 apart, one per 20 percent step of the six y
                    // labels.
                    canvas.drawRect(originX,originY - chartHeight /(yLabels.length-1)*i + chartHeight,originX +chartWidth,originY -chartHeight /(yLabels.length-1)*i+chartHeight+1,paint2);
                }
            }

            //画y轴文字
            try {
            // Each label sits at the height of its grid line and 24 px left of the axis; label i
            // is chartHeight*i/5 above the bottom.
            canvas.drawText(yLabels[i],originX -10 - 14,originY - (chartHeight / (yLabels.length-1)) * i+chartHeight,paint);
            }catch (Exception ignored) {

            }
        }

        //画范围区域
        Paint paint3 = new Paint();
        paint3.setColor(Color.parseColor("#ddefd7"));
        paint3.setAntiAlias(true);//抗锯齿。
        paint3.setAlpha(200);
        paint3.setStyle(Paint.Style.FILL);//内部填充
        // The band runs from the top of the plot down 5 percent of chartHeight, which on the point
        // scale covers 95 to 100 percent; with a 10 px unit that is y 20 to 30.
        canvas.drawRect(originX,originY + (chartHeight/100) * 0,originX + chartWidth,originY + (chartHeight / 100f) * 5,paint3);

        // 画x轴
        for (int i = 0; i < xLabels.length; i++) {

            // The x labels use a larger size, which stays at 24 for the rest of the pass. Label i
            // is drawn at the right edge of slot i, so "10s" marks chartWidth/6 and "60s" the
            // right end, matching the point scale of chartWidth/60 per time unit.
            paint.setTextSize(24);
            //画轴刻线
            if (i>=0) {
                if(i == 0){
                    canvas.drawRect(originX,originY,originX + 1,originY + chartHeight,paint);
                    //画文字
                    canvas.drawText("0s",originX,originY + chartHeight + 25,paint);
                }else {
                    //画轴网格
                    canvas.drawRect(originX + (chartWidth / xLabels.length) * i,originY + chartHeight,originX + (chartWidth / xLabels.length) * i + 1,originY,paint2);
                }
            }

            //画x轴文字
            canvas.drawText(xLabels[i] + "s",originX + (chartWidth / xLabels.length) * (i + 1) - 20,originY + chartHeight + 25,paint);
        }
        // Each entry maps time t to x = originX + t*chartWidth/60 and percent p to y = originY +
        // chartHeight*(1 - p/100); with a 10 px unit, t 30 and p 95 give (180, 30).
        for (int i = 0; i < entries.size(); i++) {
            //画函数里线条
            if(lastX != -1){
                paint1.setColor(lineColor);
                canvas.drawLine(lastX, lastY, originX + (chartWidth/60) * entries.get(i).getTime(), originY - (entries.get(i).getO2() / 100.0f) * chartHeight + chartHeight , paint1);
                // The current point becomes the start of the next segment.
                lastX = originX + (chartWidth/60) * entries.get(i).getTime();
                lastY = originY - (entries.get(i).getO2() / 100.0f) * chartHeight + chartHeight;
            }else{
                lastX = originX + (chartWidth/60)*entries.get(i).getTime();
                lastY = originY - (entries.get(i).getO2() / 100.0f) * chartHeight + chartHeight;
            }


            paint1.setColor(lineColor);
            // The 4 px dot is drawn after the segment, so it covers the line end.
            canvas.drawCircle(originX + (chartWidth/60)*entries.get(i).getTime(),originY - (entries.get(i).getO2() / 100.0f) * chartHeight + chartHeight ,4,paint1);
        }

    }


    /**
     * 设置
     * @param entries 血氧数据
     */
    public void setList(List<HsBloodO2Entity> entries){
        this.entries = entries;
    }

}
