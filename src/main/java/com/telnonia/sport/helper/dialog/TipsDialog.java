/*
 * Shows one of four tip images in a dialog and reports which tip was closed. show cancels any tip
 * dialog still on screen and builds a new one with a transparent background. It then picks the
 * image from tipType, and wires tv_desc to dismiss the dialog and pass tipType to the optional
 * listener. The context must be an Activity, because it is cast to one.
 */
package com.telnonia.sport.helper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telnonia.R;

public class TipsDialog {

    private Dialog dialog;


    public void show(Context mContext, int tipType, TipListener listener) {
        // The old dialog is cancelled before the field is replaced, so it does not stay on screen
        // with no reference left to close it.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_sport_tips);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        if (mContext != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            // A finishing activity cannot host a new window, so the dialog is shown only when the
            // activity is not finishing.
            if (!((Activity) mContext).isFinishing()) {
                dialog.show();
            }
            window.setAttributes(lp);
            ImageView iv_tips = dialog.findViewById(R.id.iv_tips);
            // A tipType outside 1 to 4 leaves the image from the layout unchanged.
            switch (tipType) {
                case 1:
                    iv_tips.setImageResource(R.mipmap.ic_sport_tips1);
                    break;
                case 2:
                    iv_tips.setImageResource(R.mipmap.ic_sport_tips2);
                    break;
                case 3:
                    iv_tips.setImageResource(R.mipmap.ic_sport_tips3);
                    break;
                case 4:
                    iv_tips.setImageResource(R.mipmap.ic_sport_tips4);
                    break;
            }

            dialog.findViewById(R.id.tv_desc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A null listener is allowed, and then tapping only dismisses the dialog.
                    if (listener != null) {
                        listener.onTipDismissed(tipType);
                    }
                }
            });
        }
    }

    /**
     * Receives the same tipType that was passed to show, so the caller can tell which tip was
     * closed.
     */
    public interface TipListener {
        void onTipDismissed(int tipType);
    }
}
