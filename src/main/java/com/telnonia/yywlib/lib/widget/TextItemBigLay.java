/*
 * Tappable selection row showing a title, a unit label and the chosen value; a tap opens a bottom
 * wheel picker built from the lists given to setLists. One overload gives a single column. The
 * other adds a second column whose entries depend on the row chosen in the first. The stored
 * default strings are turned into starting indices each time the picker opens. Confirming writes
 * the chosen text into the content label and passes it to the SelectResult callback when one is
 * set; with no list set, a tap only shows a toast.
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
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.yywlib.lib.utils.ScreenUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;

import java.util.List;

public class TextItemBigLay extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;
    private String title;
    private String unit;
    private TextView content;
    private List<String> lists;
    private List<List<String>> secLists;
    private String defaultOption1;
    private String defaultOption2;
    private SelectResult selectResult;

    /**
     * Attributes are read before init because getParentView sets the title and unit text from
     * them.
     */
    public TextItemBigLay(Context context, AttributeSet attrs) {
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
        View view = inflater.inflate(R.layout.layout_item_text_big, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_unit.setText(unit);
        // The whole inflated row is the click target, not just the content label.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doSelect();
            }
        });
        return view;

    }

    private void readAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextItemBigLay);
        title = typedArray.getString(R.styleable.TextItemBigLay_itemTitleBig);
        unit = typedArray.getString(R.styleable.TextItemBigLay_unit);
        typedArray.recycle();
    }

    private void doSelect() {
        // Null or empty lists stop here, so the picker is never built without a first column.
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
     * Single-column setup. It leaves secLists as it was, so after a two-column setLists the picker
     * stays two-column.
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
     * Starting indices default to 0, and in two-column mode both defaults must be non-null to be
     * used. If the first default is not in lists, both indices fall back to 0. Otherwise the
     * second default is searched in that row: lists [A,B], secLists [[x],[y,z]] and defaults B and
     * z give 1 and 1.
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
                index1 = lists.indexOf(defaultOption1);
                if (index1 >= 0) {
                    index2 = secLists.get(index1).indexOf(defaultOption2);
                } else {
                    index1 = 0;
                }
            }
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (secLists == null) {
                    content.setText(TextItemBigLay.this.lists.get(options1));
                } else {
                    content.setText(TextItemBigLay.this.lists.get(options1) + TextItemBigLay.this.secLists.get(options1).get(option2));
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
        // The picker is restyled only when it exposes a dialog. Its container then fills the width
        // at the bottom with no side margins, and the window gets the screen width, a slide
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
        // The linked two-column setPicker is used only when secLists is set; the single-column
        // call passes null for the other columns.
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
     * Receives the text just written into the content label after each confirmed pick.
     */
    public interface SelectResult {
        void onSelect(String result);
    }
}
