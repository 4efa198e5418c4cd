/*
 * Image view that the user drags within a band of the screen and that snaps to the nearest side
 * edge on release. init reads the screen size once, giving the horizontal center and a vertical
 * band from 10dp down to two thirds of the screen height. onDraw centers the view vertically in
 * that band until it has a height. onTouchEvent moves the view by each raw delta, clamped to the
 * screen width and the band, and treats a gesture that never strays touchSlop pixels from its down
 * point as a click.
 */
package com.telnonia.community.weight.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.ScreenUtils;

public class DragFloatView extends AppCompatImageView {

    //手机屏幕的宽度
    private int screenWidth;
    //宽度的一半
    private int centerX;
    //上一次触摸点的X坐标和Y坐标
    private int lastRawX, lastRawY;
    private int topLimit;
    private int bottomLimit;


    /**
     * Stays true until setRightBottom runs with a nonzero height, so centering repeats on each
     * draw until layout and then leaves dragged positions alone.
     */
    private boolean needsPositioning = true;

    public DragFloatView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Casts the context to Activity, so creating this view with any other context throws
        // ClassCastException.
        screenWidth = ScreenUtils.getScreenWidth((Activity) getContext());
        centerX = screenWidth / 2;
        // Integer math: a 1920-pixel-high screen gives 1920 / 3 * 2 = 1280.
        bottomLimit = ScreenUtils.getScreenHeight((Activity) getContext()) / 3 * 2;

        topLimit = ScreenUtils.dp2px(getContext(), 10.0F);
        // Runs after the field initializer, so the 20-pixel default is replaced by the same 10dp
        // used for the top margin.
        touchSlop = (float) topLimit;
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 垂直居中于可拖动区域
    public void setRightBottom() {
        AppLogger.warn("setRightBottom:" + getHeight());
        // Height is 0 before layout, so this call positions the view but does not count as done.
        if (getHeight() > 0) {
            needsPositioning = false;
        }
        // Centers within 0..bottomLimit, ignoring topLimit: with bottomLimit 1280 and height 200,
        // y = 640 - 100 = 540.
        setY(bottomLimit / 2 - getHeight() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsPositioning) {
            setRightBottom();
        }
    }

    private boolean isClickCandidate; // 是否是点击而非滑动
    private float touchSlop = 20;
    private boolean dragging; // 判断事件是click还是drag
    float downRawX, downRawY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isClickCandidate = true;
                dragging = false;
                // 一定要调用这句代码，表明当响应了DOWN事件之后
                //不把事件交由x给他的父布局处理
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                int dx = rawX - lastRawX; // 偏移量
                int dy = rawY - lastRawY; // 偏移量
                int distance = (int) Math.sqrt(dx * dx + dy * dy);//计算位移
                // A move with no pixel change leaves dragging false, so the event falls through to
                // super.
                if (distance == 0) {
                    dragging = false;
                } else {
                    float x = getX();
                    float y = getY();
                    //防止移动到屏幕的左边
                    if ((x + dx) < 0) {
                        x = 0;
                    }
                    //防止移动到屏幕的右边
                    else if ((x + dx) > (screenWidth - getWidth())) {
                        x = screenWidth - getWidth();
                    } else {
                        x = x + dx;
                    }

                    //防止移动到屏幕的顶部
                    if (y + dy < topLimit) {
                        y = topLimit;
                    } else if (y + dy + getHeight() > bottomLimit) {     //防止移动到屏幕的底部
                        y = bottomLimit - getHeight();
                    } else {
                        y = y + dy;
                    }
                    setX(x);
                    setY(y);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    final float eventRawX = event.getRawX();
                    final float eventRawY = event.getRawY();
                    // Measured from the down point rather than the last move, so small steps that
                    // add up past touchSlop still cancel the click.
                    if (Math.abs(eventRawX - downRawX) >= touchSlop
                            || Math.abs(eventRawY - downRawY) >= touchSlop) {
                        isClickCandidate = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // The side is chosen by finger position, not view position: lifting at x >= half
                // the screen width animates the view to the right edge over 500 ms.
                if (rawX >= (centerX)) {
                    animate().setInterpolator(new DecelerateInterpolator())
                            .setDuration(500).x(screenWidth - getWidth()).start();
                } else {
                    animate().setInterpolator(new DecelerateInterpolator())
                            .setDuration(500).x(0).start();
                }
                // Returns early so that super does not also handle this up event after
                // performClick.
                if (isClickCandidate) {
                    performClick();
                    return true;
                }

                break;
        }

        // On down, dragging is false, so whether the rest of the gesture arrives depends on super
        // returning true, as it does for a clickable view.
        return dragging || super.onTouchEvent(event);
    }
}
