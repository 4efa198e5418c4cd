package com.telnonia.baselib.widget.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The page dots of an UltraViewPager: one dot a page, the current one in the focus colour (or
 * drawable). Setters return the indicator; {@link #build()} puts it on the pager.
 */
public class UltraViewPagerIndicator extends View {

    private final UltraViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius = 8;
    private int spacing = 16;
    private int focusColor = 0xFFFFFFFF;
    private int normalColor = 0x80FFFFFF;
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private final int[] margin = new int[4];

    UltraViewPagerIndicator(UltraViewPager pager) {
        super(pager.getContext());
        this.pager = pager;
    }

    public UltraViewPagerIndicator setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }

    /** The dots are laid in a row. */
    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        return this;
    }

    public UltraViewPagerIndicator setFocusResId(int resId) {
        focusDrawable = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    public UltraViewPagerIndicator setNormalResId(int resId) {
        normalDrawable = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int color) {
        focusColor = color;
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public UltraViewPagerIndicator setIndicatorPadding(int padding) {
        spacing = padding;
        return this;
    }

    public UltraViewPagerIndicator setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public void build() {
        if (getParent() == null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, radius * 2);
            lp.addRule((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.setMargins(margin[0], margin[1], margin[2], margin[3]);
            pager.addView(this, lp);
        }
        invalidate();
    }

    // the same calls under their other names
    public UltraViewPagerIndicator d(int radius) {
        return setRadius(radius);
    }

    public UltraViewPagerIndicator a(int left, int top, int right, int bottom) {
        return setMargin(left, top, right, bottom);
    }

    public UltraViewPagerIndicator a(UltraViewPager.c_2 orientation) {
        return this;
    }

    public UltraViewPagerIndicator g(int color) {
        return setFocusColor(color);
    }

    public UltraViewPagerIndicator e(int color) {
        return setNormalColor(color);
    }

    public UltraViewPagerIndicator f(int padding) {
        return setIndicatorPadding(padding);
    }

    public UltraViewPagerIndicator c(int gravity) {
        return setGravity(gravity);
    }

    public void a() {
        build();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PagerAdapter adapter = pager.getViewPager().getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        int current = pager.getViewPager().getCurrentItem();
        int total = count * radius * 2 + (count - 1) * spacing;
        int x = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 0
                : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? getWidth() - total : (getWidth() - total) / 2;
        for (int i = 0; i < count; i++) {
            Drawable d = i == current ? focusDrawable : normalDrawable;
            if (d != null) {
                d.setBounds(x, 0, x + radius * 2, radius * 2);
                d.draw(canvas);
            } else {
                paint.setColor(i == current ? focusColor : normalColor);
                canvas.drawCircle(x + radius, radius, radius, paint);
            }
            x += radius * 2 + spacing;
        }
    }
}
