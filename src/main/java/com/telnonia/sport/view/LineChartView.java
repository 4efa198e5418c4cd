/*
 * Draws a fixed sample line chart: seven values, Y labels 0 to 12 in steps of 2, and seven weekday
 * labels, all added by loadData in the constructor. loadData must run before initPaints, because
 * initPaints measures the last Y and X labels and from them sets textHeight, the origin and yStep.
 * Each onDraw rebuilds the data points from that origin. It then draws the axis and horizontal
 * grid rows, a shaded band and the X ticks, and joins the points with straight segments or, when
 * curved is set, with filled cubic curves. onMeasure sizes the view from the same grid numbers.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.telnonia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class LineChartView extends View {

    private Context context;
    /**
     * Added to originX; rows other than the axis start at originX - offsetX, so they keep starting
     * at padding * 3 whatever this is set to.
     */
    private int offsetX = 0;//Y坐标轴距离最左边的大小
    /**
     * Pixel height of one grid row; one row stands for yStep value units, so this also scales the
     * data points in computePoints.
     */
    private int gridSpacing = 150;//表格的格子边长
    /**
     * Horizontal pixel distance between consecutive values, X ticks and X labels.
     */
    private int columnSpacing = 50;//数据之间的间距
    /**
     * 每个点对应的值,比如值为2，需要有个值 == 2 对应具体的一点
     */
    private List<Integer> values =  new ArrayList<>();


    /**
     * Y轴上具体的值
     * 比如 ： 0,2,4,6,...
     */
    private List<Integer> yLabels = new ArrayList<>();

    /**
     * x轴上的具体的值
     * 比如本例中的那7天，周一，周二等等
     */
    private List<String> xLabels =  new ArrayList<>();

    /**
     * Taller of the two label heights measured in initPaints; it offsets originY and pads the
     * height chosen in onMeasure.
     */
    private int textHeight;
    private int padding = 20;
    private float textSize = 40;


    /**
     * Value difference between the first two Y labels, 2 with the loaded labels; stays 0 when
     * there are fewer than two labels.
     */
    private int yStep;//Y轴每一格代表的长度
    /**
     * Set once in initPaints; every line, point and label is placed relative to them.
     */
    private int originX, originY;//原点的x和y坐标


    private Paint linePaint,axisPaint,gridPaint,textPaint,labelPaint,fillPaint;

    private Rect valueBounds,labelBounds;

    /**
     * Pixel positions of the values, rebuilt at the start of every onDraw and read by drawCurves
     * and drawStraightLines.
     */
    private Point[] points;

    /**
     * Chooses drawCurves over drawStraightLines in onDraw; nothing in this class changes it from
     * false.
     */
    private boolean curved = false;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadData();
        initPaints();
    }


    private void loadData(){
        values.add(3);
        values.add(5);
        values.add(2);
        values.add(1);
        values.add(8);
        values.add(4);
        values.add(8);
        int[] lables = new int[]{0,2,4,6,8,10,12};
        for (int i = 0; i < lables.length; i++) {
            yLabels.add(lables[i]);
        }

        xLabels.add("周一");
        xLabels.add("周二");
        xLabels.add("周三");
        xLabels.add("周四");
        xLabels.add("周五");
        xLabels.add("周六");
        xLabels.add("周日");

    }

    /**
     * Maps value i to x = originX + i * columnSpacing and y = originY - value * gridSpacing /
     * yStep. With value 3, gridSpacing 150 and yStep 2, y is 225 pixels above originY, one and a
     * half rows up; fractions are cut off by the int cast.
     */
    private Point[] computePoints() {
        Point[] points = new Point[values.size()];
        for (int i = 0; i < values.size(); i++) {
            double originY1 = originY;
            double yDelta = values.get(i) * gridSpacing;
            double y = originY1 * 1.0  - (yDelta * 1.0) / yStep;
            double x = originX + i * columnSpacing;
            points[i] = new Point((int) x, (int) y);
        }
        return points;
    }

    private void initPaints(){
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context,R.color.colorGreen));
        linePaint.setStrokeWidth(4.0f);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        axisPaint = new Paint();
        axisPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
        axisPaint.setStrokeWidth(1.0f);
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint();
        gridPaint.setColor(ContextCompat.getColor(context, R.color.colorbg));
        gridPaint.setStrokeWidth(1.0f);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);


        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(1.0f);

        labelPaint = new Paint();
        labelPaint.setTextSize(40);
        labelPaint.setColor(ContextCompat.getColor(context,R.color.colorPrimary));
        labelPaint.setAntiAlias(true);
        labelPaint.setStrokeWidth(1.0f);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0x50FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);


        valueBounds = new Rect();
        labelBounds = new Rect();

        // Only the last entry of each label list is measured, both with the axis text paint.
        textPaint.getTextBounds(Integer.toString(yLabels.get(yLabels.size()-1)), 0, Integer.toString(yLabels.get(yLabels.size()-1)).length(), valueBounds);
        textPaint.getTextBounds(xLabels.get(xLabels.size()-1), 0, xLabels.get(xLabels.size()-1).length(), labelBounds);

        Rect rect1 = valueBounds.width() > labelBounds.width() ? valueBounds:labelBounds;
        int w = rect1.width();
        // textHeight takes the taller of the two bounds.
        rect1 = valueBounds.height() > labelBounds.height() ? valueBounds:labelBounds;
        textHeight = rect1.height();

        //原点的X坐标 = Padding * 3 + Y坐标轴距离最左边的大小
        originX = padding * 3 + offsetX;
        //原点的Y坐标 = (表格格子边长 * (Y轴长度 - 1)) + 标签文字的矩形高度
        originY = gridSpacing * (yLabels.size() - 1) + textHeight;
        // With padding 20 and offsetX 0, originX is 60; with seven Y labels, originY is 150 * 6 +
        // textHeight = 900 + textHeight.
        if (yLabels.size() >= 2) {
            //Y轴每一格代表的数值
            //第二个标签数值  -  第一个标签数值
            yStep = yLabels.get(1) - yLabels.get(0);
        }
        int xStep = dpToPx(context, textSize);

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 15 dp at density 1.5 is 22.5,
     * plus 0.5 gives 23.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp *scale + 0.5f);
    }

    /**
     * Full width in pixels of the default display; onMeasure uses it as the minimum view width.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed on every draw, so changes to values or to the origin show after the next
        // invalidate.
        points = computePoints();

        for (int i = 0; i < yLabels.size(); i++) {
            // Row i sits i grid rows above originY; with seven labels the rows run from originY up
            // to originY - 900.
            int yPixel = originY - i * gridSpacing;
            //绘制x轴
            if (i == 0) {
                // Row 0 is the X axis, drawn with axisPaint from originX - padding * 3 (x 0 when
                // offsetX is 0) to the x of the last column.
                canvas.drawLine(originX - padding * 3, yPixel, originX + (values.size() - 1) * columnSpacing, yPixel, axisPaint);
            } else {
                //水平分割线
                canvas.drawLine(originX - offsetX, yPixel,  originX + (values.size() - 1) * columnSpacing, yPixel, gridPaint);
            }
        }

        // Fills a fixed horizontal band. Its top edge is at originY - 2 * gridSpacing - 50, which
        // is 350 pixels above originY, and drawBaseFill closes it down to one row above originY,
        // 150 pixels up. The band runs from originX - padding * 3 to the last column.
        if (yLabels.size() >= 2) {
            List<Point> pointList = new ArrayList<>();
            Point point= new Point();
            point.x=originX - padding * 3;
            point.y=originY-(gridSpacing*2)-50;

            pointList.add(point);
            Point point2= new Point();
            point2.x=originX+(values.size() - 1) * columnSpacing;
            point2.y=point.y;
            pointList.add(point2);

            Path mPath = new Path();
            mPath.moveTo(point.x, point.y);
            mPath.lineTo(point2.x, point2.y);
            int topY = originY- gridSpacing;
            drawBaseFill(canvas,pointList,mPath,topY);

        }

        for (int i=0;i<xLabels.size();i++){
            textPaint.setTextAlign(Paint.Align.LEFT);
            String label = xLabels.get(i);
            Rect valueBounds = new Rect();
            textPaint.getTextBounds(label, 0, label.length(), valueBounds);

            float yNum;
            // Only a label whose last character is "0" has its text drawn, centred on its column
            // by subtracting half its measured width under LEFT alignment, with a tick down to
            // originY + padding * 2. Any other label gets a tick of length padding and no text.
            String num = xLabels.get(i).substring(xLabels.get(i).length()-1,xLabels.get(i).length());
            if(num.equals("0")){
                yNum = originY + padding * 2;
                canvas.drawText(xLabels.get(i),originX- (valueBounds.width() / 2) + i * columnSpacing,originY+ (valueBounds.height()) + padding * 2,textPaint);
            }else {
                yNum=originY + padding;
            }
            canvas.drawLine(originX + i * columnSpacing, originY, originX + i * columnSpacing, yNum, axisPaint);

        }
        // Drawn last so the data line sits over the grid, the band and the ticks.
        if (curved) {
            drawCurves(canvas);
        } else {
            drawStraightLines(canvas);
        }

    }
    /**
     * 绘制贝塞尔曲线以及他的填充区域
     */
    private void drawCurves(Canvas canvas) {
        // Each pair of neighbouring points gets its own path. Both control points sit at the
        // pair's middle x, one at the start's y and one at the end's y, so each segment leaves and
        // arrives level. For (60, 700) to (110, 400) the control points are (85, 700) and (85,
        // 400).
        for (int i = 0; i < points.length - 1; i++) {
            Point point1 = points[i];
            Point point2 = points[i + 1];
            int tempX = (point1.x + point2.x) / 2;

            Point point3 = new Point();
            Point point4 = new Point();
            point3.y = point1.y;
            point3.x = tempX;
            point4.y = point2.y;
            point4.x = tempX;

            Path mPath = new Path();
            mPath.moveTo(point1.x, point1.y);
            mPath.cubicTo(point3.x, point3.y, point4.x, point4.y, point2.x, point2.y);
            canvas.drawPath(mPath, linePaint);

            List<Point> pointList = new ArrayList<>();
            pointList.add(point1);
            pointList.add(point3);
            pointList.add(point4);
            pointList.add(point2);

            // drawAreaFill extends this same path into a closed area, so the stroke has to be
            // drawn before the call to cover only the curve.
            drawAreaFill(canvas, pointList ,mPath);
        }
    }


    /**
     * Closes the path down to originY under the x of its last and first points and fills it; only
     * the first and last list entries are read, and an empty list draws nothing. The gradient runs
     * from y 0 to the measured height: the first colour down to 50 %, blending through the second
     * at 65 % to the last from 85 %, and repeating past the height.
     */
    private void drawAreaFill(Canvas canvas, List<Point> pointList, Path path) {
        LinearGradient lg = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                new int[]{Color.parseColor("#87ceeb"),  //天蓝色
                        Color.parseColor("#98dbf8"),    //浅蓝色
                        Color.parseColor("#ffffff")},   //纯白色
                new float[]{0.5f, 0.65f, 0.85f},
                Shader.TileMode.REPEAT);
        //设置渐变色
        fillPaint.setShader(lg);
        if (pointList.size() > 0) {
            path.lineTo(pointList.get(pointList.size()-1).x, originY);
            path.lineTo(pointList.get(0).x, this.originY);
            path.close();
            //填充颜色
            canvas.drawPath(path, fillPaint);
        }

    }

    /**
     * Joins neighbouring points with single segments; with fewer than two points the loop does not
     * run.
     */
    private void drawStraightLines(Canvas canvas) {
        for (int i = 0; i < points.length - 1; i++) {
            Point point1 = points[i];
            Point point2 = points[i + 1];
            canvas.drawLine(point1.x, point1.y, point2.x, point2.y, linePaint);
        }
    }

    /**
     * 从路径向下填充到指定高度
     */
    private void drawBaseFill(Canvas canvas,List<Point> pointList,Path mPath,int yPixel){

        // All three stops share one colour, so the fill is a flat colour whatever the stop
        // positions; the path is closed at yPixel under its end and start x.
        LinearGradient lg = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                new int[]{Color.parseColor("#98dbf8"), Color.parseColor("#98dbf8"),
                        Color.parseColor("#98dbf8")},
                new float[]{0.5f, 0.65f, 0.85f},
                Shader.TileMode.REPEAT);
        //设置渐变色
        fillPaint.setShader(lg);
        if (pointList.size() > 0) {
            mPath.lineTo(pointList.get(pointList.size()-1).x, yPixel);
            mPath.lineTo(pointList.get(0).x, yPixel);
            mPath.close();
            //填充颜色
            canvas.drawPath(mPath, fillPaint);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // In AT_MOST mode the height is the grid plus twice textHeight, 6 * 150 + 2 * textHeight
        // for the loaded labels; other modes take the given size.
        int height = hMode == MeasureSpec.AT_MOST ? ((yLabels.size() - 1) * gridSpacing) + (textHeight * 2) : hSize;

        //更新控件的宽度
        int xEnd = originX + ((values.size() - 1) * (50)) + padding * 2;

        // Width is originX + 50 per column gap + padding * 2, so 60 + 300 + 40 = 400 for seven
        // values. It is raised to the screen width when smaller, and the width spec is not
        // consulted.
        xEnd = xEnd < getScreenWidth() ? getScreenWidth() : xEnd;
        this.setMeasuredDimension(xEnd, height);//根据时间序列来测量长度，Y轴则按照实际高度
    }
}
