/*
 * Draws a blood-pressure chart for readings grouped by clock hour, with diastolic values as blue
 * dots and systolic values as dots in the theme color, each series joined by lines. onDraw first
 * collects hour strings from the timestamps and gives each hour an equal slice of the x axis,
 * split by 20-minute ticks. It then places each reading by its minute within its hour slice. The y
 * scale runs from 0 at the bottom to 240 at the top, with labels 0–200 and two shaded reference
 * bands. setList stores the list and requests a redraw, and onDraw resets its per-pass state
 * before drawing.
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
import com.telnonia.healthService.entity.HsBloodPresureData;

import java.util.ArrayList;
import java.util.List;

public class HsBloodPressureChartView extends View {

    //单位尺寸
    private float unit = getResources().getDimension(R.dimen.dp_10);
    //绘图的起点坐标
    private float originX = 2 * unit;
    private float originY = 2 * unit;
    //绘图宽
    private float chartWidth = 32 * unit;
    //绘图高
    private float chartHeight = 24.5f * unit;

    /**
     * Hour string of the previous entry while hours is built; set to "-1" before the first
     * comparison of each pass.
     */
    private String hour = "-1";
    /**
     * Hour strings in the order they are met, one x slot each.
     */
    private List<String> hours = new ArrayList<>();

    int lineColor = getResources().getColor(R.color.hs_color_32A87F);

    public String[] yLabels =  new String[] {"0","40", "80", "120", "160", "200"};

    /**
     * Last plotted position of each series; the check on lastSystolicX alone decides whether both
     * series draw a segment.
     */
    private float lastDiastolicX = -1;//舒张压最后一次点的x坐标
    private float lastDiastolicY = -1;//舒张压最后一次点的y坐标

    private float lastSystolicX = -1;//收缩压最后一次点的x坐标
    private float lastSystolicY = -1;//收缩压最后一次点的y坐标

    private List<HsBloodPresureData> entries = new ArrayList<>();

    public HsBloodPressureChartView(Context context) {
        this(context, null);
    }

    public HsBloodPressureChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HsBloodPressureChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The hour list and previous-point positions are rebuilt on every draw so they follow the
        // current entries.
        hours.clear();
        hour ="-1";

        //绘图的起点坐标
        originX = 2 * unit;
        originY = 2 * unit;

        lastDiastolicX = -1;
        lastDiastolicY = -1;
        lastSystolicX = -1;
        lastSystolicY = -1;

        // Takes characters 11–12 of each time as the hour and adds it only when it differs from
        // the previous entry's hour, so entries whose hours read 08, 08, 09 give ["08","09"].
        for (int i = 0; i < entries.size(); i++) {
            if(!hour.equals(entries.get(i).getTime().substring(11,13))){
                hours.add(entries.get(i).getTime().substring(11,13));
                hour = entries.get(i).getTime().substring(11,13);
            }

        }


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
                    canvas.drawRect(originX,originY - chartHeight /(yLabels.length)*(i) + chartHeight,originX +chartWidth,originY -chartHeight /(yLabels.length)*(i)+chartHeight+1,paint2);
                }
            }

            //画y轴文字
            try {
            // Labels are chartHeight/6 apart, so value v sits v/240 of the height above the
            // bottom, the same scale the points use; 200 is one step below the top.
            canvas.drawText(yLabels[i],originX - 24,originY - (chartHeight / (yLabels.length)) * i + chartHeight,paint);
            }catch (Exception ignored) {

            }
        }

        //画范围区域
        Paint paint3 = new Paint();
        paint3.setColor(Color.parseColor("#ddefd7"));
        paint3.setAntiAlias(true);//抗锯齿。
        paint3.setAlpha(60);
        paint3.setStyle(Paint.Style.FILL);//内部填充
        // A point's y is originY + chartHeight*(1 - v/240), so this band, from offset 100/240 to
        // 150/240, covers values 140 down to 90.
        canvas.drawRect(originX,originY + (chartHeight / 240f) * 100,originX + chartWidth,originY + (chartHeight / 240f) * 150,paint3);

        //画范围区域
        paint3.setColor(Color.BLUE);
        paint3.setAlpha(60);
        paint3.setStyle(Paint.Style.FILL);//内部填充
        // The blue band continues below it, from offset 150/240 to 180/240, which covers values 90
        // down to 60.
        canvas.drawRect(originX,originY + (chartHeight / 240f) * 150,originX + chartWidth,originY + (chartHeight / 240f) * 180,paint3);

        // 画x轴（一小时）
        if (hours.size() > 0) {
            // Each hour gets a slot of chartWidth/hours.size(); with 4 hours and a 10 px unit the
            // slot is 80 px, so hour i starts at originX + 80i.
            for (int i = 0; i < hours.size(); i++) {
                if (i>=0) {
                    if(i == 0){
                        canvas.drawRect(originX,originY,originX + 1,originY + chartHeight,paint);
                    }else {
                        //画轴网格
                        canvas.drawRect(originX + (chartWidth / hours.size()) * i,originY + chartHeight,originX + (chartWidth / hours.size()) * i + 1,originY,paint2);
                    }
                }

                //画x轴文字
                try {
                    // Text shrinks as the hour count grows: 24 up to 6 hours, 18 up to 12,
                    // otherwise 12.
                    if (hours.size() <=6){
                        paint.setTextSize(24);
                    }else if (hours.size() <= 12){
                        paint.setTextSize(18);
                    }else {
                        paint.setTextSize(12);
                    }
                    // The hour label sits 20 px left of its slot start. The three dashed lines
                    // that follow fall at one, two and three thirds of the slot: the 20- and
                    // 40-minute marks and the end of the hour.
                    canvas.drawText(hours.get(i) + "h",originX + (chartWidth / hours.size()) * i - 20,originY + chartHeight + 25,paint);
                    //二十分钟刻度线
                    canvas.drawRect(originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 - 2),originY,originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 - 2) + 1,originY + chartHeight,paint2);
                    canvas.drawRect(originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 - 1),originY,originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 - 1) + 1,originY + chartHeight,paint2);
                    canvas.drawRect(originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 + 0),originY,originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 + 0) + 1,originY + chartHeight,paint2);
                    // The 20m and 40m labels appear only with 6 hours or fewer.
                    if (hours.size() <=6){
                        paint.setTextSize(16);
                        canvas.drawText("20m",originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 - 2) - 20,originY + chartHeight + 18,paint);
                        canvas.drawText("40m",originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 - 1) - 20,originY + chartHeight + 18,paint);
                    }
                    paint.setTextSize(24);
                    // True only for the last hour, which also gets a closing label one hour later
                    // at its slot's right edge; "09" parses to 9 and gives "10h", while "07" gives
                    // 8, padded to "08h".
                    if(hours.size() - i <= 1){
                        //最后一个小时文字

                        if (hours.size() <=6){
                            paint.setTextSize(24);
                        }else if (hours.size() <= 12){
                            paint.setTextSize(18);
                        }else {
                            paint.setTextSize(12);
                        }
                            if (Integer.parseInt(hours.get(i)) + 1 > 9){
                            canvas.drawText(Integer.parseInt(hours.get(i)) + 1 + "h",originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 + 0) - 20,originY + chartHeight + 25,paint);
                        }else{
                            canvas.drawText("0" + (Integer.parseInt(hours.get(i)) + 1) + "h",originX + (chartWidth / hours.size())/3f * ((i + 1) * 3 + 0) - 20,originY + chartHeight + 25,paint);
                        }

                    }
                }catch (Exception ignored) {
                    // 本小时刻度绘制失败时跳过其数据点
                    continue;
                }


                //画函数点
                try {
                    // Scans every entry for each hour slot and plots those whose hour matches. x
                    // is the slot start plus the minute (characters 14–15) times slot/60, so
                    // minute 30 in hour 1 of 4 with 80 px slots lands at originX + 120.
                    for (int k = 0;k < entries.size();k++){
                        if (hours.get(i).equals(entries.get(k).getTime().substring(11,13))){

                            // Segments link to the previous reading even across hour slots,
                            // because the last positions are not reset inside the hour loop.
                            if(lastSystolicX != -1){
                                //舒张压折线
                                paint1.setColor(Color.BLUE);
                                canvas.drawLine(lastDiastolicX, lastDiastolicY, originX + (chartWidth/hours.size())*i + (chartWidth/hours.size())/60f*Integer.parseInt(entries.get(k).getTime().substring(14,16)), originY - (entries.get(k).getShuzhang() / 240f) * chartHeight + chartHeight , paint1);

                                paint1.setColor(lineColor);
                                canvas.drawLine(lastSystolicX, lastSystolicY, originX + (chartWidth/hours.size())*i + (chartWidth/hours.size())/60f*Integer.parseInt(entries.get(k).getTime().substring(14,16)), originY - (entries.get(k).getShousuo() / 240f) * chartHeight + chartHeight , paint1);
                            }

                            // Dots are drawn after the segments so they cover the line ends.
                            paint1.setColor(Color.BLUE);
                            canvas.drawCircle(originX + (chartWidth/hours.size())*i + (chartWidth/hours.size())/60f*Integer.parseInt(entries.get(k).getTime().substring(14,16)),originY - (entries.get(k).getShuzhang() / 240f) * chartHeight + chartHeight ,4,paint1);

                            paint1.setColor(lineColor);
                            canvas.drawCircle(originX + (chartWidth/hours.size())*i + (chartWidth/hours.size())/60f*Integer.parseInt(entries.get(k).getTime().substring(14,16)),originY - (entries.get(k).getShousuo() / 240f) * chartHeight + chartHeight ,4,paint1);

                            // Both series share the same x and differ only in y: shuzhang for
                            // diastolic, shousuo for systolic.
                            lastDiastolicX = originX + (chartWidth/hours.size())*i + (chartWidth/hours.size())/60f*Integer.parseInt(entries.get(k).getTime().substring(14,16));
                            lastDiastolicY = originY - (entries.get(k).getShuzhang() / 240f) * chartHeight + chartHeight;

                            lastSystolicX = originX + (chartWidth/hours.size())*i + (chartWidth/hours.size())/60f*Integer.parseInt(entries.get(k).getTime().substring(14,16));
                            lastSystolicY = originY - (entries.get(k).getShousuo() / 240f) * chartHeight + chartHeight;

                        }
                    }
                }catch (Exception ignored) {

                }
            }


        }

    }


    /**
     * 设置
     * @param entries 血压数据
     */
    public void setList(List<HsBloodPresureData> entries){
        this.entries = entries;
        // Requests a redraw so onDraw rebuilds the hours and points from the new list.
        invalidate();
    }

}
