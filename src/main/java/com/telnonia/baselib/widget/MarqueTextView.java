/*
 * A single-line TextView whose overflowing text scrolls as a marquee, repeating without limit by
 * default.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {
    /**
     * -1 is TextView's marquee repeat limit for repeating forever. setMarqueeNum replaces it.
     */
    private int marqueeRepeatLimit = -1;

    public MarqueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMarquee();
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public MarqueTextView(Context context) {
        super(context);
        initMarquee();
    }

    private void initMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeRepeatLimit);
        setSingleLine(true);
    }

    public void setMarqueeNum(int marqueeNum){
        this.marqueeRepeatLimit = marqueeNum;
        setMarqueeRepeatLimit(marqueeNum);
    }

    /**
     * 强制使这个view获取焦点(because Marquee scroll works only with this view focused)
     *
     * @return boolean
     */
    @Override
    public boolean isFocused() {
        // TextView runs the marquee only while focused, so always reporting focus lets it scroll
        // without taking real input focus.
        return true;
    }

}
