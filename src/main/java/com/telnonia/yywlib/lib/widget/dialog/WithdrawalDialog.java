/*
 * Shows the withdrawal confirmation popup: bank icon and description, amount and a support phone
 * line. showDialog builds a new Dialog on each call and keeps it in a field. It shows the dialog
 * only when the Activity is not finishing, then fills the views. Closing calls the optional click
 * listener. Tapping the phone line asks for confirmation before opening the dialer.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.lib.utils.GlideUtils;

public class WithdrawalDialog {

    private View.OnClickListener onClickListener;
    /**
     * Holds the dialog from the latest showDialog call.
     */
    private Dialog dialog;

    public WithdrawalDialog(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showDialog(Context context, String bankDesc, String bankIconUrl, String money, final String phone) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_confirm_withdrawal);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        if (context != null) {
            if (dialog.isShowing())
                dialog.cancel();
            // The context is cast to Activity, so a non-Activity context fails here. A finishing
            // Activity skips show(), but the views below are still filled.
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
            // Reapplies the window attributes after show(), when the window is attached.
            window.setAttributes(lp);

            ImageView iv_bank = dialog.findViewById(R.id.iv_bank);
            TextView tv_bankDesc = dialog.findViewById(R.id.tv_bankDesc);
            TextView tv_money = dialog.findViewById(R.id.tv_money);
            TextView tv_phone = dialog.findViewById(R.id.tv_phone);
            GlideUtils.loadPic(context, bankIconUrl, iv_bank);
            tv_bankDesc.setText(bankDesc);
            // The help text with the phone number appended; the number is also used by the dial
            // flow below.
            tv_phone.setText("若未及时到账请联系客服：" + phone);
            tv_money.setText(money);
            // Captured so the close button dismisses this exact dialog even if a later showDialog
            // call replaces the field.
            final Dialog shownDialog = dialog;
            dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shownDialog.dismiss();
                    // The listener runs after the dismiss and receives the close button view.
                    if (onClickListener!=null)onClickListener.onClick(v);
                }
            });
            dialog.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second dialog confirms the number before anything is dialled.
                    new AlertDialog(context)
                            .setMessage(phone)
                            .setPositiveText("呼叫")
                            .setNegativeText("取消")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // it places no call and needs no call permission.
                                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                                    context.startActivity(phoneIntent);
                                }
                            })
                            .show();
                }
            });

        }
    }
}
