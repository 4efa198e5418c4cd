package com.cynenix.mirhythm.view.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceHolder;

/**
 * The live wave inside a rectangle: columns count from its left edge, values from its vertical centre.
 * Each batch redraws the grid under the columns it covers (plus a small gap ahead) and then the lines.
 */
public class RectWaveGeometry implements WaveGeometry {
    private static final int GAP = 8;
    private final Rect bounds;

    public RectWaveGeometry(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public int getStepSize() {
        return 1;
    }

    @Override
    public Point toPoint(int column, float value) {
        return new Point(bounds.left + column, Math.round(bounds.centerY() + value));
    }

    @Override
    public int getRight() {
        return bounds.width() - 1;
    }

    @Override
    public void drawWave(float[] points, SurfaceHolder holder, Bitmap background, Paint paint) {
        float minX = Float.MAX_VALUE, maxX = 0;
        for (int i = 0; i < points.length; i += 2) {
            if (points[i] == 0 && points[i + 1] == 0) {
                continue;
            }
            minX = Math.min(minX, points[i]);
            maxX = Math.max(maxX, points[i]);
        }
        if (minX > maxX) {
            return;
        }
        Rect dirty = new Rect((int) minX, bounds.top, Math.min(bounds.right, (int) maxX + GAP), bounds.bottom);
        Canvas canvas = holder.lockCanvas(dirty);
        if (canvas == null) {
            return;
        }
        canvas.drawBitmap(background, dirty, dirty, null);
        canvas.drawLines(points, paint);
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void drawLabel(Canvas canvas, int color, String label, float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(12 * density);
        canvas.drawText(label, bounds.left + 4 * density, bounds.bottom - 6 * density, paint);
    }

    /** A 1 mV pulse left of the wave: its height is gain mm at 5 pixels per grid unit. */
    @Override
    public void drawCalibration(Canvas canvas, int color, float pointSpacing, float gain) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        float base = bounds.centerY();
        float top = base - pointSpacing * gain / 5f;
        float x0 = pointSpacing, x1 = pointSpacing * 2, x2 = pointSpacing * 3, x3 = pointSpacing * 4;
        canvas.drawLines(new float[]{x0, base, x1, base, x1, base, x1, top, x1, top, x2, top, x2, top, x2, base,
                x2, base, x3, base}, paint);
    }
}
