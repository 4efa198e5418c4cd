/*
 * ScrollView that reports its vertical scroll offset to one listener, both on every touch event
 * and while it keeps moving after the finger lifts. On ACTION_UP it schedules a handler message.
 * Each message compares the current offset with lastScrollY and posts itself again while they
 * differ, so reports continue until the scroll stops.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollListener scrollListener;
    private int lastScrollY;

    public MyScrollView(Context context) {
        super(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Handler() binds to the looper of the thread that builds the view. After the first check 20
     * ms after lift, it polls every 5 ms, and the listener is called once more with the settled
     * offset when two reads match.
     */
    private Handler scrollHandler = new Handler(){

        public void handleMessage(Message msg) {
            int scrollY = MyScrollView.this.getScrollY();
            //此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息

            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }

            if (scrollListener != null) {
                scrollListener.onScroll(scrollY);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollListener != null) {

            // Keeps lastScrollY at the offset of the latest touch event, so the first poll after
            // lift compares against it.
            lastScrollY = getScrollY();
            scrollListener.onScroll(lastScrollY);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 隔20毫秒给handler发送消息
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(),20);
        }

        return super.onTouchEvent(event);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        scrollListener = onScrollListener;
    }


    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }
}
