/*
 * Badge view that inflates a text and an icon into itself from every constructor; setUnReadNum
 * shows a capped count and hides it when there is nothing unread.
 */
package com.telnonia.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnonia.R;

public class MsgMarkLayout extends RelativeLayout {
    private TextView msgText;
    private ImageView icon;

    public MsgMarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MsgMarkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MsgMarkLayout(Context context) {
		super(context);
        initViews(context);
	}

	private void initViews(Context context){
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // Inflating with this as root and attaching puts the children inside this layout, so the
        // ids below are found here.
        View inflate=layoutInflater.inflate(R.layout.bs_layout_msg_mark,this,true);
        msgText = (TextView) inflate.findViewById(R.id.tv_msg);
        icon = (ImageView) inflate.findViewById(R.id.iv_icon);
    }

    public void setIcon(int id) {
        icon.setImageDrawable(getResources().getDrawable(id));
    }

    public void setUnReadNum(int num){
		// Counts below 100 show as they are, e.g. 7 shows 7; 100 or more shows 99+.
		msgText.setText(String.valueOf(num < 100 ? num : "99+"));

		int unreads = num;
		// INVISIBLE rather than GONE keeps the badge's space in the layout for zero or negative
		// counts.
		msgText.setVisibility(unreads > 0 ? VISIBLE : INVISIBLE);
	}

}
