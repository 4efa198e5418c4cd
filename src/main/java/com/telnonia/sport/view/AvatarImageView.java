/*
 * Draws the image through a circular clip whose diameter is the view's shorter side, so a view of
 * 100×60 px shows a 60 px circle in its centre.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The user's head picture, shown in a circle.
 */
public class AvatarImageView extends AppCompatImageView {
    /**
     * Reused for each draw and reset first, so circles from earlier sizes do not pile up.
     */
    private final Path clip = new Path();

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip for whatever is drawn after this.
        canvas.restoreToCount(save);
    }
}
