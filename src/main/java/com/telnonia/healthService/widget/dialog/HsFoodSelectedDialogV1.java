/*
 * Declares the base for a dialog that lists the chosen foods, with a list, clear, count and
 * calorie views, and one click handler for the clear and save views.
 * HsFoodSelectedDialogV1_ViewBinding fills the fields and wires the clicks.
 */
package com.telnonia.healthService.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.widget.dialog.BaseDialog;

/**
 * 已选饮食列表展示
 */
public abstract class HsFoodSelectedDialogV1 extends BaseDialog {
    @BindView(R.id.selected_list)
    RecyclerView selected_list;

    @BindView(R.id.tv_clear)
    TextView tv_clear;

    @BindView(R.id.tv_number)
    TextView mTvNum;

    @BindView(R.id.tv_hot)
    TextView mTvHot;

    /**
     * Both ids arrive in this one method, so the switch on the view id picks the action.
     */
    @OnClick({R.id.tv_clear, R.id.tv_save})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                break;
            case R.id.tv_save:
                break;
        }
    }

    /**
     * Subclasses go through this constructor, which passes null to BaseDialog.
     */
    protected HsFoodSelectedDialogV1() {
        super(null);
    }
}
