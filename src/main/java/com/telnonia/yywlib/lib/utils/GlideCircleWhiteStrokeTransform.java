/*
 * A Glide bitmap transformation. It centre-crops the source to its largest square, paints that as
 * a circle through a BitmapShader and, when strokeWidth is positive, draws a ring of strokeColor
 * over the edge. equals, hashCode and updateDiskCacheKey all use both fields, so results with
 * different strokes are cached separately.
 */
package com.telnonia.yywlib.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to a centred circle and rings it with a stroke of the given width and colour.
 */
public class GlideCircleWhiteStrokeTransform extends BitmapTransformation {

    private final int strokeWidth;
    private final int strokeColor;

    public GlideCircleWhiteStrokeTransform(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output side is the shorter source side, and outWidth and outHeight are not used. For
        // example, a 300x200 source gives size 200, x 50 and y 0.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (strokeWidth > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(strokeColor);
            stroke.setStrokeWidth(strokeWidth);
            // A stroke is centred on its path, so the radius is reduced by half the width to keep
            // the ring inside the bitmap. With size 200 and width 4, the circle is drawn at radius
            // 98 and the ring covers 96 to 100.
            canvas.drawCircle(r, r, r - strokeWidth / 2f, stroke);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleWhiteStrokeTransform
                && ((GlideCircleWhiteStrokeTransform) o).strokeWidth == strokeWidth
                && ((GlideCircleWhiteStrokeTransform) o).strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares.
        return 31 * strokeWidth + strokeColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideCircleWhiteStroke" + strokeWidth + "," + strokeColor).getBytes(Charset.forName("UTF-8")));
    }
}
