/*
 * Keeps the zoom as a matrix on top of a fit-centre base. zoomBy and the pan gesture change that
 * matrix and the scale, and applyZoom turns them into the image matrix each time. Every touch goes
 * to both the scale detector and the gesture detector. The scale field tracks the total zoom, so
 * each gesture's factor can be clamped to keep the result between 1x and 4x.
 */
package com.telnonia.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture that zooms with two fingers (1x to 4x), pans while zoomed and toggles 1x/2x on a double
 * tap. While zoomed it keeps the pager from taking its drags. A single tap is handed to the poxy
 * view as a click.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Extra transform applied after fitting the drawable into the view; it is reset to identity
     * whenever the scale returns to 1.
     */
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private View poxyView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans only while zoomed; the scroll distances are the previous position minus the
                // current one, hence the negation.
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    applyZoom();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From any zoom this goes back to 1x (factor 1 / scale); at 1x it goes to 2x
                // around the tapped point.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (poxyView != null) {
                    poxyView.performClick();
                }
                return true;
            }
        });
    }

    public void setPoxyView(View poxyView) {
        this.poxyView = poxyView;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The factor is clamped so the result stays between 1 and 4: at scale 3 a factor of 2
        // yields 4, applied as a relative scale of 4/3 about the focus.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoom.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        if (scale == 1f) {
            // Clearing the matrix drops any leftover pan, so the picture returns exactly to its
            // fitted place at 1x.
            zoom.reset();
        }
        applyZoom();
    }

    private void applyZoom() {
        Drawable d = getDrawable();
        if (scale == 1f || d == null) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            // The fitted picture, then the zoom on top of it.
            Matrix m = new Matrix();
            // Maps the drawable's intrinsic bounds onto the view as FIT_CENTER would, so the zoom
            // matrix works in view coordinates.
            m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            m.postConcat(zoom);
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(m);
        }
        // The parent may intercept again only once the picture is back at 1x.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so the detectors receive the whole gesture, including the up
        // event they need.
        return true;
    }
}
