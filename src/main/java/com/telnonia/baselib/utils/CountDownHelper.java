package com.telnonia.baselib.utils;

import android.os.CountDownTimer;

/**
 * Forwards CountDownTimer callbacks to an optional listener. With no listener set, ticks and the
 * finish callback are dropped.
 */
public class CountDownHelper extends CountDownTimer {
    private TickListener listener;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * The listener can be replaced or cleared with null at any time. The change applies from the
     * next callback.
     */
    public void setListener(TickListener listener){
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (listener !=null){
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null){
            // The primitive long is autoboxed to Long here to match the listener signature.
            listener.onTick(millisUntilFinished);
        }
    }

    public interface TickListener {
        void onTick(Long millisUntilFinished);
        void onFinish();
    }
}
