package com.velbelix.gjyunyingw.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for long mixed Chinese and Latin text (article and topic bodies).
 */
public class AutoSplitTextView extends AppCompatTextView {
    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
