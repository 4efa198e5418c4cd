/*
 * List view that stops its grandparent from intercepting touches while the list can still scroll,
 * and hands the gesture back once the list is at its top or bottom edge.
 */
package com.telnonia.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class JingjueListView extends ListView {

    private float lastTouchY;

    public JingjueListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // Each gesture starts by claiming the touch stream from the grandparent view.
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }else if(ev.getAction() == MotionEvent.ACTION_MOVE){

            //向上滑动
            if (lastTouchY > ev.getY()) {
                // If the finger moves up while the list is at its bottom, the gesture is released
                // to the grandparent and reported as unhandled.
                if (!canScrollList(1)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            } else if (ev.getY() > lastTouchY) {
                //向下滑动
                if (!canScrollList(-1)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }

        }
        // Remembered so the next move can tell direction by comparing y values.
        lastTouchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }
}
