/*
 * Shows a dialog with cancel and delete text buttons and passes each click on either button to one
 * listener, which tells them apart by the clicked view.
 */
package com.telnonia.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telnonia.R;

public class DeleteDialog extends Dialog implements View.OnClickListener{
    private TextView deleteButton;
    private TextView cancelButton;
    private OnDeleteClickListener listener;

    /**
     * The content is set and both buttons are wired here in the constructor. The listener must be
     * non-null, because onClick calls it without a check.
     */
    public DeleteDialog(Context context, OnDeleteClickListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.bs_dialog_delete);
        TextView title = (TextView) findViewById(R.id.tv_title);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        deleteButton = (TextView) findViewById(R.id.tv_delete);
        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    public interface OnDeleteClickListener {
        public void onClick(View v);
    }
}
