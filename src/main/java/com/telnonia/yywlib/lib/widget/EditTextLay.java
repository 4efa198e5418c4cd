/*
 * Custom input row: a vertical LinearLayout that inflates one layout with a title, an optional
 * centered title, a text field, an error label and a trailing icon, configured from XML
 * attributes. The constructor reads the attributes before building the child view, because the
 * build step reads the title, hint, center title and location mode. The trailing icon has one of
 * two modes, fixed at inflation. In location mode it shows a location icon and forwards taps to a
 * listener set from outside. Otherwise it is a clear button that a text watcher shows only while
 * the field holds text.
 */
package com.telnonia.yywlib.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.telnonia.R;

public class EditTextLay extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;
    private String title;
    private String hint;
    private String centerTitleStr;
    private boolean isLocation;
    private TextInputEditText et;
    private ImageView iv_clear;
    private View.OnClickListener onLocationListener;

    /**
     * Only the two-argument constructor is declared, so the view is created through XML inflation
     * or with an explicit AttributeSet.
     */
    public EditTextLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        readAttrs(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        addView(getParentView());
    }

    private View getParentView() {
        // Inflated with a null root, so the layout's own root layout_ attributes are not applied,
        // and addView gives it this LinearLayout's default params.
        View view = inflater.inflate(R.layout.layout_edit, null);
        iv_clear = view.findViewById(R.id.iv_clear);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_center_title = view.findViewById(R.id.tv_center_title);
        et = view.findViewById(R.id.et);
        TextView tv_error = view.findViewById(R.id.tv_error);
        // A null or empty center title keeps the left-aligned title. Any text moves the title to
        // the center and also centers the typed text; both cases keep bottom alignment.
        if (TextUtils.isEmpty(centerTitleStr)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_center_title.setVisibility(View.GONE);
            et.setGravity(Gravity.START | Gravity.BOTTOM);
        } else {
            tv_title.setVisibility(View.GONE);
            tv_center_title.setVisibility(View.VISIBLE);
            et.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
        tv_title.setText(title);
        tv_center_title.setText(centerTitleStr);
        et.setHint(hint);
        // textWatcher is set by a field initializer, which runs before the constructor body, so it
        // is already non-null here.
        et.addTextChangedListener(textWatcher);
        iv_clear.setImageResource(isLocation? R.drawable.icon_loaction : R.drawable.icon_close);
        iv_clear.setVisibility(isLocation? View.VISIBLE : View.GONE);
        iv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear mode empties the field, which fires the watcher and hides the icon again.
                // Location mode calls the listener directly, so one must be set through
                // setOnLocationListener before the icon can be tapped.
                if (isLocation) {
                    onLocationListener.onClick(v);
                } else {
                    et.setText("");
                }
            }
        });
        return view;
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextLay);
        title = typedArray.getString(R.styleable.EditTextLay_titleStr);
        hint = typedArray.getString(R.styleable.EditTextLay_hintStr);
        centerTitleStr = typedArray.getString(R.styleable.EditTextLay_centerTitleStr);
        isLocation = typedArray.getBoolean(R.styleable.EditTextLay_isLocation, false);
        typedArray.recycle();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Location mode keeps its icon visible at all times, so only clear mode toggles it:
            // empty text hides it and any text shows it.
            if(!isLocation) {
                String str = et.getText().toString();
                iv_clear.setVisibility(TextUtils.isEmpty(str)? View.GONE : View.VISIBLE);
            }
        }
    };

    public String getEditString() {
        return et.getText().toString();
    }

    public void setEditText(String editText) {
        // Null or empty input is ignored, so this cannot clear the field and the existing text
        // stays.
        if (!TextUtils.isEmpty(editText)) {
            et.setText(editText);
        }
    }

    public void setOnLocationListener(View.OnClickListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }
}
