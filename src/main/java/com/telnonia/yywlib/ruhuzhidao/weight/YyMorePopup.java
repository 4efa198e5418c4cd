/*
 * Small dimmed popup with two options. initAttributes sets its layout, focus and dimming, and
 * initViews wires the two rows to report position 0 or 1 to the listener and then dismiss.
 */
package com.telnonia.yywlib.ruhuzhidao.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telnonia.R;
import com.telnonia.baselib.widget.popup.BasePopup;

public class YyMorePopup extends BasePopup<YyMorePopup> {

    /**
     * May be null; a tap then only dismisses the popup.
     */
    private OnClickListener mOnClickListener;

    public YyMorePopup(Context context) {
        super(context);
    }

    public YyMorePopup(Context context, OnClickListener onClickListener) {
        super(context);
        setmOnClickListener(onClickListener);
    }

    @Override
    public void initAttributes() {
        // The background is dimmed to 0.20.
        setContentView(R.layout.yy_pop_more, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
        .setBackgroundDimEnable(true)
        .setDimValue(0.20f);
    }

    /**
     * Returns this so the call can be chained.
     */
    public YyMorePopup setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }

    @Override
    public void initViews(View view, YyMorePopup popup) {
        // tv_one reports 0 and tv_two reports 1, and the popup closes even when no listener is
        // set.
        view.findViewById(R.id.tv_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(0);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(1);
                }
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
