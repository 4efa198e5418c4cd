/*
 * Handles a tap on a disease row's delete control by asking for confirmation in a dialog built on
 * the adapter's activity. Cancel only closes the dialog, while confirm hands off to
 * DeleteConfirmListener, which reads the adapter and holder kept here.
 */
package com.telnonia.usercenter.archives;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

class DeleteClickListener implements View.OnClickListener {

    final DiseaseAdapter adapter;
    /**
     * The holder is read when the user confirms, so the row removed is the one at the holder's
     * layout position at that moment, not when this listener was made.
     */
    final BaseViewHolder holder;
    
    DeleteClickListener(DiseaseAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity)
                .setTitle(null)
                .setMessage(adapter.activity.getString(R.string.uc_confirm_delete_record_title))
                .setNegativeButton(adapter.activity.getString(R.string.uc_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(adapter.activity.getString(R.string.uc_confirm), new DeleteConfirmListener(DeleteClickListener.this))
                .create()
                .show();
    }
}
