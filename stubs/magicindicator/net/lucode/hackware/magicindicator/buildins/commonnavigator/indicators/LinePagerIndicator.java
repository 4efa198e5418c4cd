// Stand-in for MagicIndicator (not served): a line under the selected title that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private float lineHeight;
    private List<View> titles = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used; the library blends between the listed colours as the line
        // moves across titles.
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position >= titles.size()) return;
        View current = titles.get(position);
        View next = position + 1 < titles.size() ? titles.get(position + 1) : current;
        float left = current.getLeft() + (next.getLeft() - current.getLeft()) * startInterpolator.getInterpolation(offset);
        float right = current.getRight() + (next.getRight() - current.getRight()) * endInterpolator.getInterpolation(offset);
        float bottom = getHeight() - yOffset;
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }
}
