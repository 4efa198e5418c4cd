/*
 * Centered customer service dialog that lists up to two contacts, each a name and phone, plus dial
 * and online service actions. setCustomer stores the contact data and also updates views that are
 * already bound. bindView binds the views with ButterKnife and applies the stored data, so either
 * order works. A contact row is hidden when its phone is empty. onClick handles the buttons, and
 * every one of them ends by dismissing the dialog.
 */
package com.telnonia.yywlib.lib.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.dialog.BaseDialog;
import com.telnonia.router.RouteNavigator;

public class YywCustomerServiceDialog extends BaseDialog {

    /**
     * These fields are filled by ButterKnife in bindView and are null before it runs.
     */
    @BindView(5139)
    LinearLayout mLlCustomer1;

    @BindView(5140)
    LinearLayout mLlCustomer2;

    @BindView(6266)
    TextView mTvName1;

    @BindView(6322)
    TextView mTvPhone1;

    @BindView(6267)
    TextView mTvName2;

    @BindView(6323)
    TextView mTvPhone2;

    /**
     * Kept so setCustomer can be called before the view exists.
     */
    private String mName1;
    private String mName2;
    private String mPhone1;
    private String mPhone2;

    public YywCustomerServiceDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }


    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        // An empty name leaves the layout's default text. An empty phone hides the whole contact
        // row.
        if (!TextUtils.isEmpty(mName1)) mTvName1.setText(mName1);
        if (!TextUtils.isEmpty(mPhone1)) mTvPhone1.setText(mPhone1);
        else mLlCustomer1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mName2)) mTvName2.setText(mName2);
        if (!TextUtils.isEmpty(mPhone2)) mTvPhone2.setText(mPhone2);
        else mLlCustomer2.setVisibility(View.GONE);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yyw_layout_customer_service_dialog;
    }

    @Override
    public int getWidth() {
        // 90% of the screen width, for example 972 px on a 1080 px screen. mContext must be an
        // Activity for the cast.
        return (int) (ScreenUtils.getScreenWidth((Activity) mContext) * 0.9);
    }

    @Override
    public float getDimAmount() {
        // Dims the content behind the dialog by half.
        return 0.5f;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.AlertDialog_AnimationStyle;
    }


    @OnClick({6071, 6072, 4795, 6304})
    void onClick(View v) {
        int id = v.getId();
        // Dials the first contact; the dialer opens even if the phone is empty.
        if (id == R.id.tv_call_phone1) {
            //调起拨号界面
            Intent phoneIntent = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + mPhone1));
            mContext.startActivity(phoneIntent);
        } else if (id == R.id.tv_call_phone2) {
            Intent phoneIntent = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + mPhone2));
            mContext.startActivity(phoneIntent);
        } else if (id != R.id.iv_close && id == R.id.tv_online_service) {
            RouteNavigator.openWebUrl(mContext, "https://support.example/kchat/YOUR_CHAT_ID#/");
        }
        // Each click, including a dial, closes the dialog afterwards.
        dismiss();
    }


    /**
     * Stores the contacts and, if views are already bound, updates them at once. Returns this for
     * chaining.
     */
    public YywCustomerServiceDialog setCustomer(String name1, String phone1, String name2, String phone2) {
        this.mName1 = name1;
        this.mName2 = name2;
        this.mPhone1 = phone1;
        this.mPhone2 = phone2;
        // Names are written even when empty, unlike in bindView.
        if (mTvName1 != null) mTvName1.setText(name1);
        if (mTvName2 != null) mTvName2.setText(name2);
        if (mTvPhone1 != null) {
            // Rows are only ever hidden, never shown again, so a later call with a phone number
            // does not bring a hidden row back.
            if (!TextUtils.isEmpty(phone1)) mTvPhone1.setText(phone1);
            else mLlCustomer1.setVisibility(View.GONE);
        }
        if (mTvPhone2 != null) {
            if (!TextUtils.isEmpty(phone2)) mTvPhone2.setText(phone2);
            else mLlCustomer2.setVisibility(View.GONE);
        }
        return this;
    }

}
