/*
 * Text view whose three constructors each apply the typeface from TypefaceUtils.getTypeface after
 * the parent constructor runs, so instances built from code and from XML layouts both receive it.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnonia.sport.chart.TypefaceUtils;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
        Typeface tf = TypefaceUtils.getTypeface(context);
        setTypeface(tf);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = TypefaceUtils.getTypeface(context);
        setTypeface(tf);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface tf = TypefaceUtils.getTypeface(context);
        setTypeface(tf);
    }
}
