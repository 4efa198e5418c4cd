/*
 * Dialog that inflates cc_dialog_change_nickname, binds its nickname field and save button through
 * ButterKnife in bindView, and closes when save is tapped.
 */
package com.telnonia.community.weight.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.widget.dialog.BaseDialog;

public class CcChangeNickNameDialog extends BaseDialog {

    @BindView(4454)
    EditText mEtNickName;



    /**
     * Protected and passes null to BaseDialog, so only this package or subclasses can create it.
     */
    protected CcChangeNickNameDialog() {
        super(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cc_dialog_change_nickname;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({6356})
    public void onClick(View view) {
        // Any id other than tv_save falls through with no action.
        switch (view.getId()){

            // 保存
            case R.id.tv_save:
                dismiss();
                break;
        }
    }


}
