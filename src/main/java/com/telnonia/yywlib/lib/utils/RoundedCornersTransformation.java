/*
 * A Glide bitmap transformation that redraws the source at its own size as a path. Only the chosen
 * corner is rounded, and the margin strip around the path stays transparent. equals, hashCode and
 * the disk cache key all use radius, margin and cornerType, so each combination is cached
 * separately.
 */
package com.telnonia.yywlib.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds one corner of the picture with the given radius, inset by the margin.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // The pooled bitmap must keep its alpha channel so the cut-off corner and the margin stay
        // see-through.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        float[] radii = new float[8];
        // addRoundRect reads radii as x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. So ordinal 0 maps to index 0, 1 to 2, 3 to 4 and 2 to 6; for example,
        // BOTTOM_LEFT sets radii[6] and radii[7].
        int i = cornerType.ordinal() == 0 ? 0 : cornerType.ordinal() == 1 ? 2 : cornerType.ordinal() == 2 ? 6 : 4;
        radii[i] = r;
        radii[i + 1] = r;
        Path path = new Path();
        // For example, a 200x100 image with margin 5 is drawn inside the rectangle from 5,5 to
        // 195,95.
        path.addRoundRect(new RectF(margin, margin, w - margin, h - margin), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares.
        return (radius * 31 + margin) * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundedCorners" + radius + "," + margin + "," + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
