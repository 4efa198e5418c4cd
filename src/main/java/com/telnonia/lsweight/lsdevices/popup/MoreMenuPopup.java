/*
 * Shows a dimmed popup menu with four entries and passes the tapped entry to an optional
 * ItemClickListener as an index. initAttributes sets the layout and size, and initViews binds the
 * four click handlers. Each handler reads the listener field only when it is clicked, so
 * setItemClickListener can be called at any time before a tap.
 */
package com.telnonia.lsweight.lsdevices.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;

public class MoreMenuPopup extends com.telnonia.baselib.widget.popup.BasePopup<MoreMenuPopup> {

    private ItemClickListener listener;

    public MoreMenuPopup(Context context) {
        super(context);
    }

    @Override
    public void initAttributes() {
        // getmContext must be an Activity for the cast in the width line below to succeed. On a
        // screen 1080 px wide, the width becomes (int)(1080 * 0.4) = 432 px.
        setContentView(R.layout.ls_pop_more, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // popup takes 40% of the screen width
        setWidth((int)(ScreenUtils.getScreenWidth((Activity) getmContext())*0.4));
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
    }

    @Override
    public void initViews(View view, MoreMenuPopup menu) {

        // The indices follow this binding order: tv_add is 0, tv_history 1, tv_answer 2 and
        // tv_device 3. Each handler dismisses the popup even when no listener is set.
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(0);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(1);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(2);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(3);
                }
                dismiss();
            }
        });
    }


    /**
     * Returns this so the call can be chained. Passing null turns off the callbacks but the menu
     * still closes on each tap.
     */
    public MoreMenuPopup setItemClickListener(ItemClickListener listener){
        this.listener = listener;
        return this;
    }



    /**
     * position is 0 to 3, matching the entry bound in initViews.
     */
    public interface ItemClickListener{
        void onClick(int position);
    }

}
