/*
 * Small popup with praise and comment buttons, shown to the left of a tapped view. Callers chain
 * setPosition, setAnchorView and setListener, then call showAtAnchor. A tap on either button
 * dismisses the popup and reports the stored position to the listener; the comment button also
 * passes the stored anchor view.
 */
package com.telnonia.community.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.community.callback.ItemClickListener;

public class PraiseCommentPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View anchorView;
    private int position;
    private ItemClickListener listener;
    private int popupHeight, popupWidth;
    public PraiseCommentPopup(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cc_popup_window_praise_or_comment_view, null);
        setContentView(view);
        view.findViewById(R.id.layout_praise).setOnClickListener(this);
        view.findViewById(R.id.layout_comment).setOnClickListener(this);
        // The size is fixed at 190 by 38 dp. showAtAnchor reuses these pixel values to compute the
        // position, so changing the size here also moves the popup.
        popupHeight = ScreenUtils.dpToPx(context,38);
        popupWidth = ScreenUtils.dpToPx(context,190);
        setHeight(popupHeight);
        setWidth(popupWidth);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PraiseOrCommentAnimationStyle);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public PraiseCommentPopup setPosition(int position) {
        this.position = position;

        return this;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before dispatching, so it is already closed when the listener
        // runs.
        dismiss();
        if (view.getId() == R.id.layout_praise) {
            if (listener != null) {
                listener.onPraiseClick(position);
            }
        } else if (view.getId() == R.id.layout_comment) {
            if (listener != null) {
                // This anchorView is the field set by setAnchorView, not the view passed to
                // showAtAnchor; the two are set independently.
                listener.onCommentClick(anchorView,position);
            }
        }
    }

    public PraiseCommentPopup setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAtAnchor(View anchorView){
        if(anchorView == null){
            return;
        }
        // Example at 1 px per dp: an anchor at (500, 800) with height 100 gives x = 500 - 190 - 10
        // = 300 and y = 800 + (100 - 38) / 2 = 831. Gravity 0 makes these plain screen
        // coordinates.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);//location为view在屏幕中的坐标
        //显示在view左侧，垂直居中
        showAtLocation(anchorView,0, location[0] - popupWidth -ScreenUtils.dpToPx(context,10), location[1]+(anchorView.getHeight()-popupHeight)/2);
    }

    public PraiseCommentPopup setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }
}
