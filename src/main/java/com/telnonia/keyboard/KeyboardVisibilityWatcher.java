/*
 * Detects the soft keyboard opening and closing from the window's visible height. A global layout
 * listener on the activity's content view checks on every layout pass. When the visible height has
 * changed, it compares the hidden part of the root view against a quarter of its height and
 * notifies the listener. Create it with attach, then set a listener; changes seen before that
 * update the stored height but notify no one.
 */
package com.telnonia.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardVisibilityWatcher {
    private View contentView;
    private int previousVisibleHeight;
    private KeyboardVisibilityListener listener;

    /**
     * Assumes setContentView already ran, so android.R.id.content is a FrameLayout with at least
     * one child.
     */
    private KeyboardVisibilityWatcher(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        checkKeyboardState();
                    }
                });
    }

    private void checkKeyboardState() {
        int visibleHeight = getVisibleHeight();

        // previousVisibleHeight starts at 0, so the first layout pass always reports a state.
        if (visibleHeight != previousVisibleHeight) {
            // Example: root 2000, visible 1100 gives 900 hidden, above the 500 threshold, so
            // opened; visible 1900 hides only 100, so closed.
            int heightDiff = contentView.getRootView().getHeight() - visibleHeight;
            int quarterScreenHeight = contentView.getRootView().getHeight() / 4;

            // More than a quarter of the root view hidden means the keyboard is shown
            if (heightDiff > quarterScreenHeight) {
                // Keyboard is opened
                if (listener != null)
                    listener.onKeyboardOpened();
            } else {
                if (listener != null)
                    listener.onKeyboardClosed();
            }

            // Stored only on change, so repeated layouts at the same height fire no duplicate
            // callbacks.
            previousVisibleHeight = visibleHeight;
        }
    }

    public void setKeyboardVisibilityListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public static KeyboardVisibilityWatcher attach(Activity activity) {
        return new KeyboardVisibilityWatcher(activity);
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardOpened();
        void onKeyboardClosed();
    }

    /**
     * The window's visible display frame shrinks when the keyboard covers it, so its height drops
     * while the keyboard is up.
     */
    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int bottom = rect.bottom;
        int top = rect.top;
        return rect.bottom - rect.top;
    }
}
