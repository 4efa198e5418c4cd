/*
 * Clips an image view to a rounded rectangle through its outline, so the image itself is cut at
 * the corners, not only a background.
 */
package com.velbelix.gjyunyingw.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners.
 */
public class RoundAngleImageView extends AppCompatImageView {
    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 6 dp radius is turned into pixels. For example, at density 3 it is 18 px.
        final float radius = 6 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is taken from the view's current width and height each time it is
                // asked for.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this flag the outline only shapes the shadow and does not clip the drawing.
        setClipToOutline(true);
    }
}
