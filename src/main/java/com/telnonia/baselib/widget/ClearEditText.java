/*
 * An EditText that shows a clear icon in the right-hand compound drawable slot while it has focus
 * and holds text, and empties the text when a touch is released over that icon. The focus callback
 * and the text callback both go through setClearIconVisible and share the focused flag, so text
 * changes show the icon only while the field is focused. Touch handling also stops the parent from
 * intercepting the gesture while the text can still scroll vertically.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.telnonia.R;

/** 带清除按钮的EditText */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    private boolean focused;

    public ClearEditText(Context context) { this(context, null); }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 of getCompoundDrawables is the right drawable, so a right drawable set in the
        // layout becomes the icon; otherwise the library icon is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) clearDrawable = getResources().getDrawable(R.drawable.base_ic_clear);
        // setCompoundDrawables draws with the drawable's current bounds, so they must be set here
        // or the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Removing IME_FLAG_NO_ENTER_ACTION lets the keyboard offer the editor action in place of
        // a plain enter key, even for a multi-line field.
        if (connection != null) outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        // Gaining focus shows the icon only for non-empty text; losing focus always hides it.
        if (hasFocus) setClearIconVisible(getText().length() > 0);
        else setClearIconVisible(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without the focused check, text set from code on an unfocused field would bring the icon
        // back.
        if (focused) setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(isScrollable(this));
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // When the icon is hidden, the right drawable is null, so a tap in that area
                // clears nothing.
                if (getCompoundDrawables()[2] == null) break;

                // The icon lies between the inner right padding and the total right padding. For
                // example, width 300, paddingRight 10 and total padding 50 give a hit band of x in
                // (250, 290). setText("") then fires onTextChanged, which hides the icon.
                boolean touched = event.getX() > getWidth() - getTotalPaddingRight()
                        && event.getX() < getWidth() - getPaddingRight();
                if (touched) setText("");

                break;
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    private boolean isScrollable(EditText editText){
        int scrollY = editText.getScrollY();
        // The layout height is the full text height, and the extent is the visible area between
        // the compound paddings. Their difference is how far the text can scroll.
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;

        if(scrollDifference == 0) return false;

        // Text shorter than the box gives a negative difference (range 100, extent 300 gives
        // -200), and at scrollY 0 both tests fail, so the parent may intercept again.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
