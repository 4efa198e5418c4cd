/*
 * Sweeps incoming ECG samples left to right across a SurfaceView over a dotted grid bitmap,
 * wrapping to the left once the right edge is reached. setup derives spacing and scale from the
 * view size, a screen-width factor and the speed and gain read from preferences in the
 * constructor, and builds the RectWaveGeometry for the area right of a five-spacing margin.
 * drawSamples turns each batch into chained line segments starting at the last drawn point and
 * passes them, with the holder and grid bitmap, to the geometry to draw. The first drawSamples
 * call, refresh and clearWave go through drawBackground, which reruns setup and paints the grid.
 */
package com.cynenix.mirhythm.view.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.ArrayUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.ScreenUtils2;

import java.util.List;

/**
 * 在SurfaceView上绘制心电
 */
public class SurfaceWaveRenderer {
    private SurfaceView surfaceView;
    private SurfaceHolder holder; //控制SurfaceView的显示；

    private WaveGeometry waveGeometry;
    private int canvasWidth, canvasHeight;    //画布长宽
    private Point lastPoint;           //最后的绘制的点
    private int pointIndex = 0;    //坐标下标
    private float pointSpacing = 4; //空格
    private float pixelsPerSample = 1; //像素区间
    private float yScale = 0.4f; //控制在y轴上显示的幅度;
    private Paint wavePaint = null; //画笔
    private int gridColor, waveColor, textColor;
    private boolean backgroundDrawn = false; //是否绘制背景
    private Bitmap backgroundBitmap = null; //背景
    private Context context;
    private int stepSize = 1; //步长
    private float sweepSpeed = 25; //速度
    private float gain = 10; //增益
    private int densityFactor; //比例因子；

    private int leftMargin = 0;

    /**
     * 构造函数
     */
    public SurfaceWaveRenderer(Context context, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.context = context;
        // Speed, gain and this factor are read once here; later preference changes need a new
        // instance or setGain.
        densityFactor = EcgFileUtil.getScaledScreenWidth(context);
        sweepSpeed = AppPreferences2.getInstance().getSpeedPreference();
        gain = AppPreferences2.getInstance().getGainPreference();
        loadColors(context);
    }


    /**
     * 设置当前线条颜色
     */
    public void loadColors(Context context) {
        gridColor = ContextCompat.getColor(context, R.color.red_normal);
        waveColor = ContextCompat.getColor(context, R.color.red_normal);
        textColor = ContextCompat.getColor(context, R.color.red_normal);
    }


    /**
     * 启动绘图
     */
    public void setup() {

        canvasHeight = surfaceView.getHeight();
        canvasWidth = surfaceView.getWidth();
        // Both operands are ints, so the division truncates before the float store, e.g. 1080 /
        // 270 = 4 px.
        pointSpacing = canvasWidth / densityFactor;
        // E.g. 4 × 25 / 128 ≈ 0.78 px per sample.
        pixelsPerSample = pointSpacing * (sweepSpeed /128f);

        // Same formula as setGain, so the two must change together.
        yScale = (float) (pointSpacing * gain * 2.6563999652862548828125 / 1000);
        wavePaint = new Paint();
        wavePaint.setColor(waveColor);
        wavePaint.setStrokeWidth(3f);
        wavePaint.setAntiAlias(true);
        wavePaint.setStrokeJoin(Paint.Join.BEVEL);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);

        // The wave area starts five spacings from the left, e.g. 20 px.
        leftMargin = (int) (pointSpacing * 5);

        Rect viewBounds = new Rect(leftMargin, 0, canvasWidth, canvasHeight);

        waveGeometry = new RectWaveGeometry(viewBounds);

        stepSize = waveGeometry.getStepSize();

        lastPoint = firstPoint();

        recycleBackground();
        backgroundBitmap = createGridBitmap();

        // Cleared on every setup, and drawBackground calls setup first, so drawBackground always
        // paints the grid.
        backgroundDrawn = false;

        pointIndex = 0;


    }

    /**
     * 查找第一个点
     */
    private Point firstPoint() {
        return waveGeometry.toPoint(0, 0);
    }


    /**
     * 重置最后点的坐标
     */
    private synchronized void updateLastPoint() {

        lastPoint = firstPoint();
        // The next column is one past the first point, counted relative to the left margin.
        pointIndex = lastPoint.x + 1 - leftMargin;
    }


    /**
     * 计算并绘制点
     */
    public synchronized void drawSamples(List<Short> list) {

        // holder stays null until drawBackground or drawFrame fetches it, so the first batch
        // triggers the full setup and grid paint.
        if (holder == null) {
            drawBackground();
        }
        int rightSide = waveGeometry.getRight();
        int length;
        int index = 0;
        int i;
        // Repeats until every sample is consumed or the screen fills.
        while (list.size() > 0 && index < list.size()) {

            short[] samplesArray = ArrayUtil.toShortArray(list, 2.6563999652862548828125);

            length = samplesArray.length - index;

            // Samples that fit in the pixel columns left before the right edge, capped below by the
            // samples still pending.
            int pointsOnScreen = rightSide - pointIndex + 1;
            int columnStep = (int) pixelsPerSample;
            if (columnStep > 1 && pointsOnScreen > 0) {
                pointsOnScreen = (pointsOnScreen - 1) / columnStep + 1;
            }

            if (length < pointsOnScreen) {
                pointsOnScreen = length;
            }
            // With no columns left, pointIndex restarts and the rest of this batch is dropped.
            if (pointsOnScreen == 0) {          //屏幕画满了
                pointIndex = 0;
                return;
            }
            // Four floats per segment (x0, y0, x1, y1); each segment starts where the previous one
            // ended, the first at lastPoint.
            final float[] points = new float[(pointsOnScreen) * 4];

            points[0] = lastPoint.x; //将起始点设置为上一个单位的最后一个点
            points[1] = lastPoint.y;

            int maxX = pointIndex;

            for (i = index; i < samplesArray.length && maxX <= rightSide; i++) {
                // The sample is negated so larger values draw higher, since canvas y grows
                // downward.
                Point point = waveGeometry.toPoint(maxX, -samplesArray[i] * yScale);
                int pointsIndex = (i - index) * 4 + 2;
                try {
                    points[pointsIndex] = point.x;
                    points[pointsIndex + 1] = point.y;

                    // Every point except the last also opens the next segment.
                    if (i - index < (pointsOnScreen - 1)) {
                        points[pointsIndex + 2] = point.x;
                        points[pointsIndex + 3] = point.y;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                maxX += pixelsPerSample;
            }

            // Without a holder or a live grid bitmap nothing is drawn, yet positions below still
            // advance.
            if (holder != null && backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                waveGeometry.drawWave(points, holder, backgroundBitmap, wavePaint);
            }
            if (maxX <= rightSide) {
                pointIndex = maxX;
            } else if (maxX > rightSide) {
                // Past the right edge the sweep wraps to column 1.
                pointIndex = 1;
            }
            lastPoint.x = (int) points[points.length - 4];
            lastPoint.y = (int) points[points.length - 3];
            index = i;
        }

    }


    /**
     * 绘制底层标尺和刻度
     */
    public Bitmap createGridBitmap() {
        int width = surfaceView.getWidth(); //the surfaceView width
        int height = surfaceView.getHeight(); //the surfaceView height

        // Integer divisions, e.g. 1080 / (270 / 5) = 20 px, i.e. five 4 px dot spacings per
        // square.
        float smallSquareWidth = width / (densityFactor / 5);

        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint();
        mPaint.setColor(gridColor);
        mPaint.setStrokeWidth(1.2f);
        // draw the grid as dotted lines
        for (float axisY = 0; axisY <= height; axisY += smallSquareWidth) {
            // Dots every pointSpacing along horizontal lines one square apart; the next pair of
            // loops draws the vertical lines.
            for (float axisX = pointSpacing; axisX <= width; axisX += pointSpacing) {
                canvas.drawPoint(axisX, axisY, mPaint);
            }
        }
        for (float axisX = smallSquareWidth; axisX <= width; axisX += smallSquareWidth) {
            for (float axisY = pointSpacing; axisY <= height; axisY += pointSpacing) {
                canvas.drawPoint(axisX, axisY, mPaint);
            }
        }

        String mLabel = context.getString(R.string.surface_view_speed)
                + (int) sweepSpeed
                + context.getString(R.string.surface_view_speed_unit)
                + context.getString(
                R.string.surface_view_gain)
                + (int) (gain)
                + context.getString(
                R.string.surface_view_gain_unit);
        float mDensity = new ScreenUtils2(context).getDensity();

        waveGeometry.drawLabel(canvas, waveColor, mLabel, mDensity);
        // Blocks the calling thread for 200 ms between the label and the calibration mark.
        SystemClock.sleep(200);

        waveGeometry.drawCalibration(canvas, waveColor, pointSpacing, gain);

        return bitmap;
    }

    public void refresh() {
        drawBackground();
    }

    /** Starts the sweep again over a clean grid. */
    public void clearWave() {
        backgroundDrawn = false;
        drawBackground();
    }

    /**
     * 绘制背景色
     */
    private void drawBackground() {
        System.gc(); //手动回收内存
        setup();//启动绘图
        // setup has just rebuilt the grid bitmap and reset pointIndex, so the sweep restarts from
        // the left.
        updateLastPoint(); //重置最后的点
        if (!backgroundDrawn) {
            backgroundDrawn = true;
            holder = surfaceView.getHolder();
            // backgroundDrawn is already true, so a null canvas leaves the grid unpainted until
            // the next call.
            Canvas canvas = holder.lockCanvas();//锁定画布
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//绘制前需清空画布
                if (backgroundBitmap != null) {
                    canvas.drawBitmap(backgroundBitmap, new Matrix(), null); //绘制背景
                }
                holder.unlockCanvasAndPost(canvas);//解锁画布并将画布上的内容推入当前框架
            }
        }

    }


    /**
     * 绘制frame背景
     */
    public void drawFrame() {

        // Recycling first means a fresh grid is built below when the old one was live.
        recycleBackground();     //如果backgroundBitmap非空则回收保证不重复创建

        holder = surfaceView.getHolder();  //返回SurfaceView的当前SurfaceHolder,给变量赋值，

        Canvas canvas = null;

        if (holder != null)
            canvas = holder.lockCanvas(); //返回绘图的Canvas并将其锁定
        if (canvas != null) {
            if (backgroundBitmap == null) {
                backgroundBitmap = createGridBitmap();
            }
            canvas.drawBitmap(backgroundBitmap, new Matrix(), null);
            if (holder != null)
                holder.unlockCanvasAndPost(canvas); //解锁canvas

        }
    }


    public void setGain(float gain) {

        this.gain = gain;
        // Affects only the height of later samples; the grid label and calibration keep the old
        // gain until setup runs again.
        yScale = (float) (pointSpacing * gain * 2.6563999652862548828125 / 1000);
    }

    /**
     * 释放背景图
     */
    public void recycleBackground() {
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }

        }
    }
}
