/*
 * Draws a live fetal heart rate trace above a contraction (toco) trace on a shared scrolling grid,
 * fed one sample at a time. setDataList must hand the view its LinkedList before addData, clear or
 * the first onDraw, since all three read it. addData appends each sample and trims the list to
 * maxPoints. Once the trace reaches the right edge, addData advances scrollSteps and totalSteps,
 * which onDraw uses to slide the grid and the minute labels left. onLayout sets the pixel geometry
 * that heartRateToY and tocoToY rely on, and markBeat and markReset set flag bits on the newest
 * sample that onDraw turns into icons.
 */
package com.telnonia.fetalheart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.fetalheart.bean.Listener.TimeData;

import java.math.BigDecimal;
import java.util.LinkedList;

/**
 * 实时心电图和宫缩图
 */
public class MonitorTocoEcgView extends View {
    private Context context;
    private int screenWidth;
    /**
     * Pixel y of 210 bpm, the top of the heart rate chart; heartRateBottom is the y of 50 bpm.
     * Both are set in onLayout from the view height.
     */
    private float heartRateTop;
    private float heartRateBottom;
    /**
     * Pixel y of toco 100 and, in tocoBottom, of toco 0; both are set in onLayout.
     */
    private float tocoTop;
    private float tocoBottom;
    private int plotHeight;
    private int plotWidth;
    /**
     * Number of whole grid columns that fit in the view width; recomputed in onLayout.
     */
    private int gridColumns = 9;
    /**
     * Pixel width of one grid column; each column holds about 40 samples and has a dashed line at
     * its middle.
     */
    private int gridUnitWidth = ScreenUtils.dp2px(AppUtils.getApplication(), 54);
    // x轴左移的刻度数
    public int scrollSteps = 0;
    // x轴总刻度数
    public int totalSteps = 0;
    // 1个刻度的宽度
    private float pointSpacing = 2;
    /**
     * Largest size the list may reach, about 40 samples per column of view width; the value 360
     * holds only until onLayout replaces it.
     */
    private int maxPoints = 360;
    /**
     * Pixels per bpm and per toco unit, so that each chart's value range spans its own pixel band.
     */
    private float heartRateScale;
    private float tocoScale;
    private Paint ecgPaint;
    private Paint tocoPaint;

    private Paint flagPaint;
    private Paint textPaint;

    /**
     * Radius of the dots that mark labelled values on the y axes; it is chosen together with the
     * stroke widths by screen size.
     */
    private int dotRadius = 0;
    private Paint minorGridPaint;
    private Paint dashedGridPaint;
    private Paint majorGridPaint;
    private Paint dotPaint;
    private Paint axisPaint;
    /**
     * Icons drawn above the trace at samples flagged by markBeat and markReset.
     */
    private Bitmap beatBitmap;
    private Bitmap resetBitmap;
    private Paint bandPaint;

    /**
     * Delegates to the three-argument constructor, which already stores the context and builds the
     * paints.
     */
    public MonitorTocoEcgView(Context context) {
        this(context, null, 0);
        this.context = context;
        initPaint();
    }

    public MonitorTocoEcgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initPaint();
    }

    public MonitorTocoEcgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * Maps a heart rate to a y pixel: 210 lands on heartRateTop, and each bpm lower moves down by
     * heartRateScale. With a 760 px height, top is 18 and the scale is (453-18)/160 ≈ 2.72, so 130
     * bpm gives 18 + 2.72*80 ≈ 235.5.
     */
    private float heartRateToY(int heartRate) {
        return heartRateTop + heartRateScale * (210 - heartRate);
    }

    /**
     * Maps a toco value to a y pixel the same way, with 100 at tocoTop and 0 at tocoBottom; with a
     * 760 px height, toco 40 gives 518 + 2.25*60 = 653.
     */
    private float tocoToY(int toco) {
        return tocoTop + tocoScale * (100 - toco);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        // One stroke width, read from a dimension resource, is shared by the flag, heart rate and
        // toco lines.
        float strokeWidth = context.getResources().getDimension(R.dimen.line_width);
        flagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flagPaint.setColor(context.getResources().getColor(R.color.fh_flag_blue));
        flagPaint.setStrokeWidth(strokeWidth);

        majorGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorGridPaint.setColor(getResources().getColor(R.color.fh_text_gray));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(getResources().getColor(R.color.base_color_02CFA4));

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(getResources().getColor(R.color.fh_text_gray));


        minorGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorGridPaint.setColor(getResources().getColor(R.color.fh_text_gray));

        dashedGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedGridPaint.setStrokeWidth(0.3f);
        dashedGridPaint.setColor(getResources().getColor(R.color.fh_text_gray));
        // Dashes of 10 px with 6 px gaps, used for the line at the middle of each column.
        PathEffect dashEffect = new DashPathEffect(new float[]{10, 6}, 0);
        dashedGridPaint.setPathEffect(dashEffect);

        ecgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ecgPaint.setColor(context.getResources().getColor(R.color.black));
        ecgPaint.setStrokeWidth(strokeWidth);

        tocoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tocoPaint.setColor(context.getResources().getColor(R.color.fh_toco_line));
        tocoPaint.setStrokeWidth(strokeWidth);

        beatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fh_beat_zd);
        resetBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fh_ic_toco_reset_mark);

        bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bandPaint.setColor(context.getResources().getColor(R.color.base_color_02CFA4_25));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        textPaint = new Paint();
        // Screens narrower than 800 px get smaller text, thinner grid strokes and smaller axis
        // dots.
        if (screenWidth < 800) {
            textPaint.setTextSize(18);

            majorGridPaint.setStrokeWidth(0.5f);
            axisPaint.setStrokeWidth(0.5f);
            minorGridPaint.setStrokeWidth(0.4f);
            dotPaint.setStrokeWidth(0.7f);
            dotRadius = 2;
        } else {
            textPaint.setTextSize(28);

            majorGridPaint.setStrokeWidth(1.3f);
            axisPaint.setStrokeWidth(1.3f);
            minorGridPaint.setStrokeWidth(0.6f);
            dotPaint.setStrokeWidth(2.3f);
            dotRadius = 4;
        }

        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(2);
    }

    /**
     * Empties the shared list and restarts the scroll and minute counters, so the next draw starts
     * the trace at column 3 again and the labels from 0min.
     */
    public void clear() {
        dataQueue.clear();
        // invalidate only schedules onDraw, so when this is called on the UI thread the counters
        // below are already zero by the time the draw runs.
        invalidate();
        scrollSteps = 0;
        totalSteps = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shades the band from 110 to 160 bpm; it is drawn first so that the grid and the trace
        // lie on top of it.
        canvas.drawRect(0, heartRateToY(160), plotWidth, heartRateToY(110), bandPaint);
        // 向左滑动的距离
        int movedPx = (int) (scrollSteps * pointSpacing);
        // 已滑过的12格段数
        int seconds = movedPx / (gridUnitWidth * 12);
        // 滑动满12格后重置偏移量
        if (seconds >= 1) {
            // The 12 columns dropped here are a whole number of columns, so the grid lines land
            // where they were and the scroll looks continuous. The reset only takes effect on the
            // next draw; this frame still uses movedPx.
            scrollSteps = 0;
        }

        // Draws 23 columns past the segment already scrolled, shifted left by movedPx. Each column
        // gets a solid line at its edge and a dashed line at its middle, in both charts.
        for (int i = seconds + 1; i < 24 + seconds; i++) {
            // 纵向网格线及格子中间的虚线
            canvas.drawLine(gridUnitWidth * i - movedPx, heartRateToY(210), gridUnitWidth * i - movedPx, heartRateToY(50), minorGridPaint);
            canvas.drawLine(gridUnitWidth * i + gridUnitWidth / 2f - movedPx, heartRateToY(210),
                    gridUnitWidth * i + gridUnitWidth / 2f - movedPx, heartRateToY(50), dashedGridPaint);

            canvas.drawLine(gridUnitWidth * i - movedPx, tocoToY(100), gridUnitWidth * i - movedPx, tocoToY(0), minorGridPaint);
            canvas.drawLine(gridUnitWidth * i + gridUnitWidth / 2f - movedPx, tocoToY(100), gridUnitWidth * i + gridUnitWidth / 2f - movedPx, tocoToY(0), dashedGridPaint);
        }

        // totalSteps is never wrapped the way scrollSteps is, so totalPx is the whole distance
        // scrolled since the last clear.
        int totalPx = (int) (totalSteps * pointSpacing);
        // Minute labels are 3 columns apart, and totalMinute counts the labels already scrolled
        // off. With totalPx 0, the labels 0min to 3min sit at 3, 6, 9 and 12 columns, and 0min
        // lines up with where the trace starts.
        int totalMinute = totalPx / (gridUnitWidth * 3);
        for (int i = totalMinute + 1; i < totalMinute + 5; i++) {
            if (i != 0) {
                // The text y is halfway between toco 98 and 46 bpm, which puts the labels in the
                // gap between the two charts.
                canvas.drawText((i - 1) + "min", i * (gridUnitWidth * 3f) - totalPx, (tocoToY(98) + heartRateToY(46)) / 2f, textPaint);
            }
        }

        // 胎心格子绘制 50——210
        canvas.drawLine(0, heartRateToY(50), plotWidth, heartRateToY(50), minorGridPaint);
        // Lines are drawn every 10 bpm, with heavier ones at 60, 90 and so on up to 210, where the
        // labels go.
        canvas.drawLine(0, heartRateToY(60), plotWidth, heartRateToY(60), majorGridPaint);
        canvas.drawLine(0, heartRateToY(70), plotWidth, heartRateToY(70), minorGridPaint);
        canvas.drawLine(0, heartRateToY(80), plotWidth, heartRateToY(80), minorGridPaint);
        canvas.drawLine(0, heartRateToY(90), plotWidth, heartRateToY(90), majorGridPaint);
        canvas.drawLine(0, heartRateToY(100), plotWidth, heartRateToY(100), minorGridPaint);
        canvas.drawLine(0, heartRateToY(110), plotWidth, heartRateToY(110), minorGridPaint);
        canvas.drawLine(0, heartRateToY(120), plotWidth, heartRateToY(120), majorGridPaint);
        canvas.drawLine(0, heartRateToY(130), plotWidth, heartRateToY(130), minorGridPaint);
        canvas.drawLine(0, heartRateToY(140), plotWidth, heartRateToY(140), minorGridPaint);
        canvas.drawLine(0, heartRateToY(150), plotWidth, heartRateToY(150), majorGridPaint);
        canvas.drawLine(0, heartRateToY(160), plotWidth, heartRateToY(160), minorGridPaint);
        canvas.drawLine(0, heartRateToY(170), plotWidth, heartRateToY(170), minorGridPaint);
        canvas.drawLine(0, heartRateToY(180), plotWidth, heartRateToY(180), majorGridPaint);
        canvas.drawLine(0, heartRateToY(190), plotWidth, heartRateToY(190), minorGridPaint);
        canvas.drawLine(0, heartRateToY(200), plotWidth, heartRateToY(200), minorGridPaint);
        canvas.drawLine(0, heartRateToY(210), plotWidth, heartRateToY(210), majorGridPaint);
        // 宫缩格子绘制 0——100
        canvas.drawLine(0, tocoToY(0), plotWidth, tocoToY(0), majorGridPaint);

        // Toco lines are drawn every 10 units, with a heavier line every 20.
        canvas.drawLine(0, tocoToY(10), plotWidth, tocoToY(10), minorGridPaint);

        canvas.drawLine(0, tocoToY(20), plotWidth, tocoToY(20), majorGridPaint);
        canvas.drawLine(0, tocoToY(30), plotWidth, tocoToY(30), minorGridPaint);
        canvas.drawLine(0, tocoToY(40), plotWidth, tocoToY(40), majorGridPaint);
        canvas.drawLine(0, tocoToY(50), plotWidth, tocoToY(50), minorGridPaint);
        canvas.drawLine(0, tocoToY(60), plotWidth, tocoToY(60), majorGridPaint);
        canvas.drawLine(0, tocoToY(70), plotWidth, tocoToY(70), minorGridPaint);
        canvas.drawLine(0, tocoToY(80), plotWidth, tocoToY(80), majorGridPaint);
        canvas.drawLine(0, tocoToY(90), plotWidth, tocoToY(90), minorGridPaint);
        canvas.drawLine(0, tocoToY(100), plotWidth, tocoToY(100), majorGridPaint);

        // 绘制格子的刻度数字
        canvas.drawText("60", gridUnitWidth / 4f, heartRateToY(58), textPaint);
        // Each label's baseline uses a value a few units below its line, so the text sits just
        // under the line; the centred text is placed a quarter column from the left.
        canvas.drawText("90", gridUnitWidth / 4f, heartRateToY(88), textPaint);
        canvas.drawText("120", gridUnitWidth / 4f, heartRateToY(118), textPaint);
        canvas.drawText("150", gridUnitWidth / 4f, heartRateToY(148), textPaint);
        canvas.drawText("180", gridUnitWidth / 4f, heartRateToY(178), textPaint);
        canvas.drawText("210", gridUnitWidth / 4f, heartRateToY(208), textPaint);

        canvas.drawText("0", gridUnitWidth / 4f, tocoToY(-4), textPaint);
        canvas.drawText("20", gridUnitWidth / 4f, tocoToY(16), textPaint);
        canvas.drawText("40", gridUnitWidth / 4f, tocoToY(36), textPaint);
        canvas.drawText("60", gridUnitWidth / 4f, tocoToY(56), textPaint);
        canvas.drawText("80", gridUnitWidth / 4f, tocoToY(76), textPaint);
        canvas.drawText("100", gridUnitWidth / 4f, tocoToY(97), textPaint);

        // 胎心 y轴，起点在每格的中间位置，宫缩图y轴起点也是。
        canvas.drawLine(gridUnitWidth / 2, heartRateToY(210), gridUnitWidth / 2, heartRateToY(50), majorGridPaint);
        // Both y axes run through the centre of the first column, with a dot at each labelled
        // value.
        canvas.drawLine(gridUnitWidth / 2, tocoToY(100), gridUnitWidth / 2, tocoToY(0), majorGridPaint);
        canvas.drawCircle(gridUnitWidth / 2, heartRateToY(60), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, heartRateToY(90), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, heartRateToY(120), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, heartRateToY(150), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, heartRateToY(180), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, heartRateToY(210), dotRadius, dotPaint);

        canvas.drawCircle(gridUnitWidth / 2, tocoToY(0), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, tocoToY(20), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, tocoToY(40), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, tocoToY(60), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, tocoToY(80), dotRadius, dotPaint);
        canvas.drawCircle(gridUnitWidth / 2, tocoToY(100), dotRadius, dotPaint);

        // 开始绘制数据点
        dotPaint.setAntiAlias(true);

        // Each step joins sample i-1 to sample i, so a list with fewer than two samples draws no
        // trace.
        for (int i = 1; i < dataQueue.size(); i++) {
            int lastHeartRate = dataQueue.get(i - 1).heartRate;
            int heartRate = dataQueue.get(i).heartRate;
            int lastToco = dataQueue.get(i - 1).tocoWave;
            int toco = dataQueue.get(i).tocoWave;
            int status1 = dataQueue.get(i).status1;
            // 数据起点在第3格，数据超出后整体左移
            float startX = gridUnitWidth * 3;
            int pastPoints = dataQueue.size() - (maxPoints - 120);
            if (pastPoints > 0) {
                startX -= pastPoints * pointSpacing;
            }
            float curX = startX + i * pointSpacing;
            float curEcgY = heartRateToY(heartRate);
            float curTocoY = tocoToY(toco);
            float prevX = startX + (i - 1) * pointSpacing;
            float prevEcgY = heartRateToY(lastHeartRate);
            float prevTocoY = tocoToY(lastToco);

            // A jump of more than 30 bpm between neighbouring samples is drawn as a lone point
            // instead of a line; for example, 140 followed by 175 differs by 35 and is not joined.
            boolean shouldConnect = new BigDecimal(lastHeartRate - heartRate).abs().intValue() <= 30;

            //心率值在50以下的线不绘制
            if (lastHeartRate >= 50 && lastHeartRate <= 210 && heartRate >= 50 && heartRate <= 210) {
                // This branch runs only when both samples lie within 50..210; a sample above 210
                // is excluded as well, and then neither a line nor a point is drawn.
                if (shouldConnect) {
                    canvas.drawLine(prevX, prevEcgY, curX, curEcgY, ecgPaint);
                } else {
                    canvas.drawPoint(curX, curEcgY, ecgPaint);
                }
            }

            // The toco trace is always joined, with no range or jump check.
            canvas.drawLine(prevX, prevTocoY, curX, curTocoY, tocoPaint);

            // Bit 0x8 is set by markBeat; its icon is drawn at the 210 bpm line above this sample.
            boolean isBeatZd = (dataQueue.get(i).status1 & 0x00000008) != 0;
            if (isBeatZd) {
                canvas.drawBitmap(beatBitmap, curX - pointSpacing / 2, heartRateToY(210), null);
            }

            // Bit 0x10 is set by markReset; its icon is drawn lower, at the 195 bpm level.
            boolean isReset = (status1 & 0x00000010) != 0;
            if (isReset) {
                canvas.drawBitmap(resetBitmap, curX - pointSpacing / 2, heartRateToY(195), null);
            }
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The geometry is recomputed only when the bounds change.
        if (changed) {
            plotHeight = bottom - top;
            plotWidth = right - left;
            // The column count is fixed at 40 samples per column, plus a share for the partial
            // column. For example, 108 px columns in a 1000 px width give 9 columns and 28 px left
            // over; floor(28/108*40) = 10, so maxPoints is 370 and pointSpacing is 1000/370 ≈
            // 2.70.
            gridColumns = plotWidth / gridUnitWidth;
            maxPoints = gridColumns * 40;
            int curLaxPixels = plotWidth % gridUnitWidth;
            int partialColumnPoints = (int) (Math.floor((curLaxPixels * 1f) / gridUnitWidth * 40));
            maxPoints += partialColumnPoints;
            pointSpacing = (plotWidth * 1f) / maxPoints;
            // plotWidth is overwritten only after pointSpacing is computed, so the horizontal
            // lines and the band span exactly 9 columns while the trace uses the full width.
            plotWidth = gridUnitWidth * 9;
            // The heart rate chart covers 18/760 to 453/760 of the height and the toco chart
            // 518/760 to 743/760, which leaves the gap used by the minute labels. Integer division
            // drops the fraction before the result becomes a float.
            heartRateTop =  plotHeight * 18 / 760;
            heartRateBottom =  plotHeight * 453 / 760;
            heartRateScale = (heartRateBottom - heartRateTop) / 160;
            tocoTop =  plotHeight * 518 / 760;
            tocoBottom =  plotHeight * 743 / 760;
            tocoScale = (tocoBottom - tocoTop) / 100;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view takes whatever size the parent offers and ignores the spec mode.
        setMeasuredDimension(width, height);
    }


    /**
     * The list comes from the caller through setDataList and is read on every draw; this view
     * trims it and clears it.
     */
    private LinkedList<TimeData> dataQueue;
    /**
     * The most recently added sample, which is the one that markBeat and markReset flag.
     */
    private TimeData latestData;

    public void setDataList(LinkedList<TimeData> dataQueue) {
        this.dataQueue = dataQueue;
    }

    /**
     * Appends a sample and then requests a redraw through postInvalidate, which works from any
     * thread.
     */
    public void addData(TimeData data) {
        latestData = data;
        // Any exception is printed, and the method still goes on to the redraw.
        try {
            if (dataQueue.size() != 0) {
                // From maxPoints-120 samples on, the trace touches the right edge, so each further
                // sample scrolls one step. At maxPoints the oldest sample is dropped first, which
                // keeps the size at maxPoints.
                if (dataQueue.size() >= maxPoints - 120) {
                    if (dataQueue.size() >= maxPoints) {
                        dataQueue.pollFirst();
                    }
                    scrollSteps++;
                    totalSteps++;
                }
            }
            dataQueue.add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        postInvalidate();
        // The new sample's flags are cleared after it is queued, so any bits that arrive with the
        // data are dropped; only markBeat and markReset, called afterwards, set icons for it.
        data.status1 = 0;
    }

/**
 * Flags the newest sample so that onDraw draws the beat icon above it, and also sets beatZd; it
 * does nothing before the first addData.
 */
public void markBeat() {
    if (latestData != null) {
        latestData.beatZd = 1;
        latestData.status1 |= 0x00000008;
    }
}

    /**
     * Flags the newest sample with bit 0x10 so that onDraw draws the reset icon; it does nothing
     * before the first addData.
     */
    public void markReset() {
        if (latestData != null) {
            latestData.status1 |= 0x00000010;
        }
    }

}
