/*
 * Text field that shows a scan icon as its right compound drawable and reports taps on that icon
 * to a listener. Construction keeps any right drawable set in XML, falls back to a bundled icon
 * otherwise, and registers the field as its own focus and text listener. Touch handling only
 * checks where a finger lifts, then passes the event on, so normal editing keeps working.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telnonia.R;

public class ScanEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable scanIcon;
    private boolean hasFocus;

    private OnScanListener scanListener;

    public ScanEditText(Context context) {
        this(context, null);
    }

    public ScanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ScanEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
        // Index 2 is the right drawable, in left, top, right, bottom order.
        scanIcon = getCompoundDrawables()[2];
        if(scanIcon == null) {
            scanIcon = getResources().getDrawable(R.drawable.bs_ic_scan);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon takes no space.
        scanIcon.setBounds(0, 0, scanIcon.getIntrinsicWidth(), scanIcon.getIntrinsicHeight());
        // 默认设置扫描图标为可见
        setScanIconVisible(true);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /***
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就不用考虑了
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Reads the current right drawable, so no tap is reported after
            // setScanIconVisible(false).
            if (getCompoundDrawables()[2] != null) {

                // Total right padding includes the icon and its drawable padding, so the hit band
                // lies between the two right edges; width 300, padding 10, icon 24, drawable
                // padding 0 gives x 266 to 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if(touchable && scanListener != null) {
                    scanListener.onIconClick();
                }
            }
        }

        // The event always reaches normal EditText handling as well, including taps on the icon.
        return super.onTouchEvent(event);
    }

    /***
     * 设置右边的scan图标是否显示
     * @param visible
     */
    protected void setScanIconVisible(boolean visible) {
        // Only the right drawable changes; the other three are passed back unchanged.
        Drawable right = visible ? scanIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * A null listener stops icon taps from being reported.
     */
    public void setmOnScanListener(OnScanListener listener) {
        this.scanListener = listener;
    }

    public interface OnScanListener {
        /**
         * 扫描图标被按下
         */
        void onIconClick();
    }
}
