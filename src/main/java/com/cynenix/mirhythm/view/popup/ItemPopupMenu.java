/*
 * Shows a popup holding a horizontal row of text items, with an optional arrow bitmap centred
 * beneath it. setup() stores the anchor, items, list position, screen offsets and listener.
 * Optional setters change the text size, padding and arrow. show() then builds the views and opens
 * a new PopupWindow each time it is called. Clicking an item dismisses the window first, then
 * reports the stored list position together with that item's index.
 */
package com.cynenix.mirhythm.view.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A row of text items over a list row, with a small arrow pointing at it. The home and history pages
 * call {@code setup(...)} then {@code show()}.
 */
public class ItemPopupMenu {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int menuIndex);
    }

    private Context context;
    private View anchor;
    private List<String> items;
    private int position;
    private int x;
    private int y;
    private OnItemClickListener listener;
    private float textSize;
    /**
     * Padding starts as all zeros and is applied to every item in show().
     */
    private int[] padding = new int[4];
    private Bitmap arrow;
    private PopupWindow window;

    /**
     * Must be called before show(), which reads context, anchor and items without checking them.
     * position plays no part in the layout; it is only passed back to the listener.
     */
    public void setup(Context context, View anchor, List<String> items, int position, int x, int y,
                      OnItemClickListener listener) {
        this.context = context;
        this.anchor = anchor;
        this.items = items;
        this.position = position;
        this.x = x;
        this.y = y;
        this.listener = listener;
    }

    public void show() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Centring keeps the arrow under the middle of the item row.
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.DKGRAY);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            // A size of zero or less keeps the TextView's default size. A positive value is taken
            // as pixels.
            if (textSize > 0) {
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            item.setPadding(padding[0], padding[1], padding[2], padding[3]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // window is the one created at the end of this show() call, so it is already
                    // set by the time any item can be clicked.
                    window.dismiss();
                    if (listener != null) {
                        listener.onItemClick(v, position, index);
                    }
                }
            });
            row.addView(item);
        }
        column.addView(row);
        if (arrow != null) {
            ImageView arrowView = new ImageView(context);
            arrowView.setImageBitmap(arrow);
            column.addView(arrowView);
        }
        // The last argument makes the window focusable, so it receives touches and the back key
        // while it is shown.
        window = new PopupWindow(column, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        // x and y are offsets from the top-left of the window the anchor belongs to, not from the
        // anchor view itself.
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    public void setTextSize(float px) {
        textSize = px;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
    }

    /**
     * Same as setPadding: both set the padding of each item.
     */
    public void setTextPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setArrow(Bitmap arrow) {
        this.arrow = arrow;
    }

    /**
     * Same as setArrow.
     */
    public void setIndicator(Bitmap indicator) {
        setArrow(indicator);
    }

    /** A downward triangle of the given size and colour. */
    public Bitmap createArrow(int width, int height, int color) {
        // The bitmap is at least 1x1 because createBitmap rejects zero sizes. The path still uses
        // the width and height as given.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        // The tip is at the bottom centre, so the triangle points down from the row.
        path.lineTo(width / 2f, height);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    public Bitmap createIndicator(int width, int height, int color) {
        return createArrow(width, height, color);
    }

    /**
     * Uses the system display metrics rather than the context's, and truncates the result, so 14.6
     * px becomes 14.
     */
    public int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
