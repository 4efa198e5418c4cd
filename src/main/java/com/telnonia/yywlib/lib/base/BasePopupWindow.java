/*
 * PopupWindow base class that inflates a layout to fill the screen over a semi-transparent dark
 * background. It keeps the inflated view for lookups, along with the display metrics read at
 * construction for screen size. Subclasses call setContentView(int) before using getView or
 * findViewById.
 */
package com.telnonia.yywlib.lib.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
    private Context mContext;
    private DisplayMetrics mDisplayMetrics;

    private View mView;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
    }

    /**
     * Inflates with no parent and sizes the popup to MATCH_PARENT both ways. It is made focusable
     * and given a background drawable, and the soft keyboard is set to resize the window.
     */
    protected void setContentView(int layoutResID){
        mView = LayoutInflater.from(mContext).inflate(layoutResID, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public View getView(){
        return mView;
    }

    /**
     * context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * mView is set only by setContentView(int), so that method must have been called first.
     */
    protected <T extends View> T findViewById(int id) {
        return this.mView.findViewById(id);
    }

    /**
     * Uses the display metrics captured in the constructor, so a later rotation is not reflected.
     */
    public int getScreenWidth() {
        return mDisplayMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return mDisplayMetrics.heightPixels;
    }
}
