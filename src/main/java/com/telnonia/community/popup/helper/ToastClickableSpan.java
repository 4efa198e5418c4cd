/*
 * Clickable text span that shows a short toast naming its text when tapped. It draws the text in a
 * fixed link colour with no underline and an optional background highlight.
 */
package com.telnonia.community.popup.helper;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telnonia.R;

public class ToastClickableSpan extends ClickableSpan {
    private Context context;
    private String text;
    private boolean highlighted;

    public ToastClickableSpan(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(context, "You Click " + this.text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first, so the default link colour and underline it sets are then overridden
        // by the lines below; a bgColor of 0 means no background.
        super.updateDrawState(ds);
        ds.bgColor = highlighted ? ContextCompat.getColor(context, R.color.base_color_B5) : 0;
        ds.setColor(ContextCompat.getColor(context, R.color.base_color_697A9F));
        ds.setUnderlineText(false);
    }
}
