/*
 * First-run prompt dialog with one confirm button. The button closes the dialog and then opens the
 * basic archives screen using the context that was passed in. The back key closes it, but a tap
 * outside does not.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnonia.R;
import com.telnonia.yywlib.growthrecord.BasicArchivesActivity;

public class HomeFirstDialog extends com.telnonia.yywlib.lib.base.BaseDialog {

    private Context context;

    public HomeFirstDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initViews();
    }


    public HomeFirstDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_home);
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        View tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity starts, so it is gone when the user
                // returns.
                dismiss();
                Intent intent = new Intent(context, BasicArchivesActivity.class);
                // This needs a context that can start activities; the stored constructor context
                // is used, not the dialog's own.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
