/*
 * Builds a plain dialog in code from a title, a message and up to two optional buttons. Callers
 * set texts and listeners on the Builder, then call create(). create() assembles a vertical layout
 * holding the message and a right-aligned button row. Each button calls its listener, if there is
 * one, with the dialog and its button constant, then dismisses the dialog.
 */
package com.cynenix.mirhythm.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sub-app's alert: a title, a message and up to two buttons, each closing the dialog after its listener.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Keeps the chosen texts and listeners until create() runs. Each setter overwrites the earlier
     * value and returns the builder so calls can be chained.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            message = context.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle(title);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // These paddings are pixel values, and the call does not scale them by screen density.
            root.setPadding(40, 30, 40, 30);
            TextView messageView = new TextView(context);
            // The platform message id lets other code find the message view by id once the dialog
            // exists.
            messageView.setId(android.R.id.message);
            messageView.setText(message);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            // The negative button is added before the positive one, so when both are present the
            // positive button sits rightmost in the row.
            addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final CustomDialog dialog, LinearLayout parent, CharSequence text,
                               final OnClickListener listener, final int which) {
            // A button whose text was never set is left out entirely, so a builder that calls
            // neither button setter gives a dialog with no buttons.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            // Positive maps to button1 and every other value to button2, the same ids AlertDialog
            // uses for those roles.
            button.setId(which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // The dialog is dismissed after the listener runs, and it is dismissed even
                    // when no listener was given.
                    dialog.dismiss();
                }
            });
            parent.addView(button);
        }
    }
}
