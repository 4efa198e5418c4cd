/*
 * Wraps a ViewPager, created in the constructor, that fills this RelativeLayout, and layers an
 * optional dot Indicator over it. The Indicator reads the pager's adapter and current item at draw
 * time, and is redrawn on page selection and on setAdapter. Auto-scroll is one Runnable that
 * reposts itself while autoScrollMillis is positive; setAutoScroll and onAttachedToWindow start
 * it, and onDetachedFromWindow cancels it. An indicator appears only after initIndicator or
 * getIndicator, then its setters, then build.
 */
package com.telnonia.baselib.widget.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播/引导页容器: pages are handed on to an AndroidX ViewPager filling the view, with an optional
 * dot indicator and auto-scroll (wrapping to the first page when infinite).
 */
public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode { HORIZONTAL, VERTICAL }

    public enum Orientation { HORIZONTAL, VERTICAL }

    private final ViewPager viewPager;
    private Indicator indicator;
    private boolean infiniteLoop;
    private int autoScrollMillis;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            // With one page or none there is nowhere to move, but the timer still reposts below.
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // With 3 pages and page 1 showing, next is 2 and the pager scrolls smoothly. On
                // page 2, next is 3: with looping on, the pager jumps to page 0 without animation;
                // otherwise it stays put.
                if (next < count || infiniteLoop) viewPager.setCurrentItem(next % count, next < count);
            }
            // Reads the field on each run, so the loop ends once the interval is no longer
            // positive.
            if (autoScrollMillis > 0) postDelayed(this, autoScrollMillis);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id gives the pager an identity for saving view state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Redraws the dots so their count follows the new adapter.
        if (indicator != null) indicator.invalidate();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Pages scroll sideways in this build whichever mode is given. */
    public void setScrollMode(ScrollMode mode) {
    }

    public void setInfiniteLoop(boolean infinite) {
        infiniteLoop = infinite;
    }

    /** Moves to the next page every interval milliseconds. */
    public void setAutoScroll(int intervalMillis) {
        autoScrollMillis = intervalMillis;
        // Cancelling first keeps repeated calls from stacking timers; a zero or negative interval
        // only stops scrolling.
        removeCallbacks(autoScroll);
        if (intervalMillis > 0) postDelayed(autoScroll, intervalMillis);
    }

    public Indicator initIndicator() {
        // The indicator is created once, so the page listener that redraws the dots is registered
        // only once; the indicator is not shown until build adds it.
        if (indicator == null) {
            indicator = new Indicator(getContext());
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.invalidate();
                }
            });
        }
        return indicator;
    }

    public Indicator getIndicator() {
        return initIndicator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first avoids a second queued copy when setAutoScroll has already posted the
        // runnable.
        removeCallbacks(autoScroll);
        if (autoScrollMillis > 0) postDelayed(autoScroll, autoScrollMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so a detached pager is not moved.
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    /** The page dots: the current one in the focus colour or picture, the others in the normal one. */
    public class Indicator extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Radius and padding are raw pixels, used without density scaling in build and onDraw.
         */
        private int radius = 8;
        private int padding = 8;
        private int focusColor = 0xFF2E7D32;
        private int normalColor = 0xFFD8D8D8;
        private Drawable focusDrawable;
        private Drawable normalDrawable;
        private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        private final int[] margins = new int[4];

        Indicator(Context context) {
            super(context);
        }

        public Indicator setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Indicator setMargin(int left, int top, int right, int bottom) {
            margins[0] = left;
            margins[1] = top;
            margins[2] = right;
            margins[3] = bottom;
            return this;
        }

        /** The dots lie in a row whichever orientation is given. */
        public Indicator setOrientation(Orientation orientation) {
            return this;
        }

        public Indicator setFocusColor(int color) {
            focusColor = color;
            return this;
        }

        public Indicator setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Indicator setFocusResId(int resId) {
            focusDrawable = ContextCompat.getDrawable(getContext(), resId);
            return this;
        }

        public Indicator setNormalResId(int resId) {
            normalDrawable = ContextCompat.getDrawable(getContext(), resId);
            return this;
        }

        public Indicator setIndicatorPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Indicator setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Puts the dots over the pages. */
        public void build() {
            // A repeated build only redraws, since the view is already attached.
            if (getParent() == null) {
                // The height fits one row of dots plus the vertical margins: radius 8 with margins
                // 4 and 6 gives 16 + 10 = 26 pixels.
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, radius * 2 + margins[1] + margins[3]);
                // Only TOP vertical gravity pins the strip to the top; any other value, including
                // none, pins it to the bottom.
                lp.addRule((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
                UltraViewPager.this.addView(this, lp);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count == 0) return;
            // The row's width: 4 dots of radius 8 with padding 8 take 4 * 16 + 3 * 8 = 88 pixels.
            int width = count * radius * 2 + (count - 1) * padding;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            // LEFT starts at the left margin, RIGHT ends at the right margin, and anything else
            // centres: 88 pixels in a 1080-pixel view start at 496.
            int left = horizontal == Gravity.LEFT ? margins[0] : horizontal == Gravity.RIGHT
                    ? getWidth() - margins[2] - width : (getWidth() - width) / 2;
            int top = margins[1];
            for (int i = 0; i < count; i++) {
                boolean focused = i == viewPager.getCurrentItem();
                // Each dot starts one diameter plus the padding after the last, so with the
                // numbers above dot 2 starts 48 pixels in.
                int x = left + i * (radius * 2 + padding);
                Drawable drawable = focused ? focusDrawable : normalDrawable;
                // A drawable, if one is set for that state, replaces the painted circle, so
                // focused and normal dots can mix a picture with a painted circle.
                if (drawable != null) {
                    drawable.setBounds(x, top, x + radius * 2, top + radius * 2);
                    drawable.draw(canvas);
                } else {
                    paint.setColor(focused ? focusColor : normalColor);
                    canvas.drawCircle(x + radius, top + radius, radius, paint);
                }
            }
        }
    }
}
