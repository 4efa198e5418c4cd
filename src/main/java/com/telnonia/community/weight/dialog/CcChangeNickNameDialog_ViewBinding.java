/*
 * Connects a CcChangeNickNameDialog to its inflated view. The constructor looks up the nickname
 * EditText and the save view by id, and the lookups fail if either view is absent. Save clicks go
 * to the dialog's onClick through a debouncing listener. unbind reverses this and may run once.
 */
package com.telnonia.community.weight.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class CcChangeNickNameDialog_ViewBinding implements Unbinder {

    private CcChangeNickNameDialog target;
    private View saveView;

    public CcChangeNickNameDialog_ViewBinding(CcChangeNickNameDialog target, View source) {
        this.target = target;

        target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickName'", EditText.class);

        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CcChangeNickNameDialog target = this.target;
        // The first unbind cleared target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNickName = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
