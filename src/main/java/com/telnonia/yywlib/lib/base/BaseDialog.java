package com.telnonia.yywlib.lib.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the yyw dialogs that set their own content view.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }
}
