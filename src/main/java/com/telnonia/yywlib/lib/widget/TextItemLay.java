/*
 * Tappable selection row with a title and a value label that opens a bottom picker on tap. When
 * the isTime attribute is true it opens a date wheel; otherwise it opens an option wheel of one or
 * two linked columns from setLists. Either picker writes its result into the label, then hands the
 * same text to the SelectResult callback if one is set. setContent both shows a value and stores
 * it as the first default, so the option picker opens on that entry next time. Without lists, the
 * option path only shows a toast.
 */
package com.telnonia.yywlib.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.yywlib.lib.utils.ScreenUtils;
import com.telnonia.yywlib.lib.utils.TimeUtil;
import com.telnonia.yywlib.lib.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TextItemLay extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;
    private String title;
    private TextView content;
    private List<String> lists;
    private List<List<String>> secLists;
    private String defaultOption1;
    private String defaultOption2;
    private SelectResult selectResult;
    /**
     * Read once from XML; it decides on every tap which picker opens.
     */
    private boolean isTime;

    /**
     * Attributes are read before init because getParentView sets the title text from them.
     */
    public TextItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        readAttrs(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        addView(getParentView());
    }

    private View getParentView() {
        View view = inflater.inflate(R.layout.layout_item_text, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        // The choice is made on each tap: the date picker when isTime is set, the option list
        // otherwise.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTime) {
                    initTimePicker();
                } else {
                    doSelect();
                }
            }
        });
        return view;
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextItemLay);
        title = typedArray.getString(R.styleable.TextItemLay_itemTitle);
        isTime = typedArray.getBoolean(R.styleable.TextItemLay_isTime, false);
        typedArray.recycle();
    }

    private void doSelect() {
        // Guards only the option path; the date path needs no list.
        if (lists != null && lists.size() != 0) {
            toSelectValue(lists, secLists, defaultOption1, defaultOption2);
        } else {
            ToastUtil.showToast("列表项未设置");
        }
    }

    public String getContent() {
        return content.getText().toString();
    }

    /**
     * Also becomes the first-column default. For example, with lists [A,B,C], setContent("B")
     * makes the next picker open at index 1. In two-column mode it is used only if defaultOption2
     * is also non-null.
     */
    public void setContent(String content) {
        this.content.setText(content);
        this.defaultOption1 = content;
    }

    /**
     * Single-column setup that keeps any earlier secLists, so after the two-column overload the
     * picker stays two-column.
     */
    public void setLists(List<String> lists, String defaultOption) {
        this.lists = lists;
        this.defaultOption1 = defaultOption;
    }

    public void setSelectResult(SelectResult selectResult) {
        this.selectResult = selectResult;
    }

    public void setLists(List<String> lists, List<List<String>> secLists, String defaultOption1, String defaultOption2) {
        this.lists = lists;
        this.secLists = secLists;
        this.defaultOption1 = defaultOption1;
        this.defaultOption2 = defaultOption2;
    }

    /**
     * Starting indices default to 0. In two-column mode, Math.max turns a first default not found
     * in lists into 0, and the second default is then searched in that row. For example, lists
     * [A,B], secLists [[x],[y,z]] and defaults B and z give 1 and 1.
     */
    private void toSelectValue(final List<String> lists, final List<List<String>> secLists, String defaultOption1, String defaultOption2) {
        int index1 = 0;
        int index2 = 0;
        if (secLists == null) {
            if (defaultOption1 != null) {
                index1 = lists.indexOf(defaultOption1);
            }
        } else {
            if (defaultOption1 != null && defaultOption2 != null) {
                index1 = Math.max(lists.indexOf(defaultOption1), 0);
                index2 = secLists.get(index1).indexOf(defaultOption2);
            }
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Indices map into the fields as they are at confirm time. Two columns are joined
                // without a separator, so B and z show as Bz.
                if (secLists == null) {
                    content.setText(TextItemLay.this.lists.get(options1));
                } else {
                    content.setText(TextItemLay.this.lists.get(options1) + TextItemLay.this.secLists.get(options1).get(option2));
                }
                if (selectResult != null) {
                    selectResult.onSelect(content.getText().toString());
                }
            }
        })
                .setOutSideCancelable(true)
                .setTitleText("请选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black_4A))
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .isDialog(false)
                .setLabels("", "", "")
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        // Restyled only when the picker exposes a dialog. The container then spans the width at
        // the bottom with zero side margins, and the window takes the screen width, a slide
        // animation and bottom gravity.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context);
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // Only two-column mode uses the linked setPicker; single-column mode passes null for the
        // remaining columns.
        if (secLists != null) {
            pickerView.setSelectOptions(index1, index2);//设置默认选中项
            pickerView.setPicker(lists, secLists);
        } else {
            pickerView.setSelectOptions(index1);
            pickerView.setPicker(lists, null, null);
        }
        pickerView.show();
    }

    /**
     * Both calendars start at the current time and startDate is moved back three years. The
     * pickable range therefore runs from three years ago up to now, and the wheel starts at now.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -3);
        // The type array turns on only the first three columns, which the labels name year, month
        // and day; the time columns stay off.
        TimePickerView mDialog = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatted with the yyyy-MM-dd pattern before it is shown and reported.
                content.setText(TimeUtil.date2String(date, "yyyy-MM-dd"));
                if (selectResult != null) {
                    selectResult.onSelect(content.getText().toString());
                }
            }
        }).setTitleText("选择日期")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black_4A))
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        mDialog.setKeyBackCancelable(false);
        Dialog dialog = mDialog.getDialog();
        // Same full-width bottom restyling as the option picker, applied only when a dialog
        // exists.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mDialog.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context);
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        mDialog.show();
    }

    /**
     * Called with the label text after either picker confirms.
     */
    public interface SelectResult {
        void onSelect(String result);
    }
}
