/*
 * Runs the confirmed delete: it drops the row from the adapter and, when the screen was opened
 * with type 0, sends the shortened list to the server before closing the dialog.
 */
package com.telnonia.usercenter.archives;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.adapter.remove(clickListener.holder.getLayoutPosition());

        if (clickListener.adapter.activity.mType == 0) {
            clickListener.adapter.activity.updateArchives();
        }

        dialog.cancel();
    }
}
