/*
 * Drives a CoordinatorLayout child, such as a bottom bar, from nested vertical scrolls. It slides
 * the child down out of view on an upward finger swipe and slides it back on a downward swipe or
 * when a NestedScrollView nears its end. onStartNestedScroll measures the slide distance once, and
 * onNestedScroll records whether the content is near its bottom. onNestedPreScroll then reads that
 * flag together with the isHiding and isShowing flags kept by the animation listeners, and starts
 * hide() or show().
 */
package com.telnonia.usercenter.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * des:底部导航栏滑动隐藏、显示行为
 */

public class JjBottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * One stateless interpolator shared by every instance of this behavior.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    private ViewPropertyAnimator showAnimator;
    private ViewPropertyAnimator hideAnimator;

    /**
     * Length of each slide, in milliseconds.
     */
    private int animDuration = 300;
    /**
     * Distance from the child's top to the coordinator's bottom. Translating by it puts the child
     * just below the visible area; 0 means not yet measured.
     */
    private float hiddenOffset;
    private boolean isShowing;
    private boolean isHiding;
    /**
     * Updated only for NestedScrollView targets; any other scroll target leaves it at its last
     * value.
     */
    private boolean isAtBottom;

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behavior when
     * it is declared in layout XML.
     */
    public JjBottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int axes, int type) {
        // Measured once, while the child is shown. Example: coordinator height 1920 and child top
        // at 1776 give an offset of 144.
        if (child.getVisibility() == View.VISIBLE && hiddenOffset == 0) {
            hiddenOffset = coordinatorLayout.getHeight() - child.getY();
        }
        // Returning false for a horizontal scroll makes the coordinator skip the other
        // nested-scroll callbacks for that gesture.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (target instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) target;
            View scrollChild = scrollView.getChildAt(0);
            float contentHeight = scrollChild.getHeight();
            float nestScrollHeight = scrollView.getHeight();

            int scrollY = scrollView.getScrollY();
            // Space left below the viewport is content height minus (scrollY + viewport height).
            // Example: 2000 - (450 + 1500) = 50, which is within 80 px, so the content counts as
            // at its bottom.
            if ((contentHeight - (scrollY + nestScrollHeight)) <= 80) {
                isAtBottom = true;
            } else {
                isAtBottom = false;
            }
        }
    }

    /**
     * dy:相对于上次的滚动（手指上下滑动的距离）
     * 手指向手机顶部滑动为正，向手机底部滑动为负
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Hides only when the content is not at its bottom, the finger moved up by more than 1 px,
        // no hide is already running and the child is visible, so repeated pre-scroll events
        // during one swipe start a single hide.
        if (!isAtBottom && (dy > 1 && !isHiding && child.getVisibility() == View.VISIBLE)) {
            if(isShowing){
                child.clearAnimation();
            }
            hide(child);
        } else if ((isAtBottom || dy < 0) && !isShowing && child.getVisibility() == View.INVISIBLE) {
            if(isHiding){
                child.clearAnimation();
            }
            show(child);
        }
    }

    /**
     * Slides the child down by hiddenOffset. view.animate() returns the view's single animator, so
     * the listener set here replaces the one show() installed.
     */
    private void hide(final View view) {
        hideAnimator = view.animate()
                .translationY(hiddenOffset)
                .setInterpolator(interpolator)
                .setDuration(animDuration);
        hideAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility changes only after the slide finishes, which is the state the show
                // branch waits for.
                view.setVisibility(View.INVISIBLE);
                isHiding = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        hideAnimator.start();
    }

    /**
     * Slides the child back to translation 0, its laid-out position.
     */
    private void show(final View view) {
        showAnimator = view.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(animDuration);
        showAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The child is made visible at the start of the slide so that the slide-in can be
                // seen.
                view.setVisibility(View.VISIBLE);
                isShowing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        showAnimator.start();
    }
}
