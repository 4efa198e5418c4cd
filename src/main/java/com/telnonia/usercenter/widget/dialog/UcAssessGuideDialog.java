/*
 * Shows a guide dialog sized to three quarters of the screen width, with one positive button.
 * setClickListener returns the dialog for chaining and stores an optional callback. A button click
 * passes through UcAssessGuideDialog_ViewBinding to onClick, which runs that callback if one is
 * set and then closes the dialog.
 */
package com.telnonia.usercenter.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.dialog.BaseDialog;

public class UcAssessGuideDialog extends BaseDialog {
    private View.OnClickListener clickListener;

    public UcAssessGuideDialog(Context context) {
        super(context);
    }

    public UcAssessGuideDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void bindView(View view) {
        // Creating the binding wires tv_positive's click to onClick below.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.uc_dialog_assess_guide;
    }

    @Override
    public int getWidth() {
        // mContext must be an Activity, or this cast fails. Example: a 1080 px screen gives a
        // width of 810.
        return (int) (ScreenUtils.getScreenWidth((Activity) mContext) * 0.75);
    }

    @OnClick({6325})
    void onClick(View view) {
        // A null listener is allowed; in that case the click only closes the dialog.
        switch (view.getId()) {
            case R.id.tv_positive:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
        // Runs after the listener, so every handled click closes the dialog.
        dismiss();
    }
}
