/*
 * Lets a RecyclerView fling run freely, then snaps it to a view chosen by SkidRightLayoutManager.
 * On a fling, findTargetSnapPosition only stores the velocity along the scroll axis in mDirection
 * and returns no position, so the ordinary fling goes ahead. Once scrolling settles, findSnapView
 * reads and clears mDirection to ask the layout manager for the position to stop at.
 * calculateDistanceToFinalSnap then turns that view into a scroll offset on the same axis. Layout
 * managers of any other type get no snapping, because findSnapView returns null for them.
 */
package com.telnonia.yywlib.lib.widget.recycle.coverflow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * @desprition 支持滑动到中间的对齐行为
 * @file SkidRightSnapHelper.java
 */



public class SkidRightSnapHelper extends SnapHelper {
    /**
     * Velocity of the last fling, whose sign gives its direction; 0 means no fling is pending. It
     * is set by findTargetSnapPosition and reset by findSnapView, so each fling affects exactly
     * one snap.
     */
    private int mDirection = 0;

    /**
     * 为每次fling行为决定最终的滚动距离
     * @param layoutManager
     * @param targetView
     * @return
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof SkidRightLayoutManager) {
            int[] outDistances = new int[2];
            if (layoutManager.canScrollHorizontally()) {
                int targetPos = layoutManager.getPosition(targetView);
                outDistances[0] = ((SkidRightLayoutManager)layoutManager).calculateDistanceToPosition(targetPos);
                outDistances[1] = 0;
            } else {
                outDistances[0] = 0;
                int targetPos = layoutManager.getPosition(targetView);
                outDistances[1] = ((SkidRightLayoutManager)layoutManager).calculateDistanceToPosition(targetPos);
            }
            return outDistances;
        }
        return null;
    }

    /**
     * 每次fling停止后都需要计算一个应该停留的View，这个View也会被用来计算终点
     * @param layoutManager
     * @return
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof SkidRightLayoutManager) {
            SkidRightLayoutManager skidRightLayoutManager = (SkidRightLayoutManager)layoutManager;
            // 0.5f when there was no fling, 0.8f otherwise
            int targetPos = skidRightLayoutManager.getFixedScrollPosition(mDirection, mDirection != 0 ? 0.8f : 0.5f);
            mDirection = 0;

            if (targetPos != RecyclerView.NO_POSITION) {
                return layoutManager.findViewByPosition(targetPos);
            }
        }
        return null;
    }

    /**
     * 根据给定的velocity记录fling方向，不指定目标position
     * @param layoutManager
     * @param velocityX
     * @param velocityY
     * @return
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            mDirection = velocityX;
        } else {
            mDirection = velocityY;
        }

        return RecyclerView.NO_POSITION;
    }
}
