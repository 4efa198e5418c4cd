/*
 * Withdrawal home screen. Each time it resumes, it reloads the bank card info and rebuilds the
 * settlement notes with a tappable support phone number. fillData then shows one of three card
 * states together with the available and frozen amounts. The chosen state is not stored: later
 * taps read it back from whether mIvArrow is visible, which only the verified state shows. Taps
 * open the bind, verify or card detail screens with the response passed as JSON under "data", or
 * start a withdrawal when the balance allows.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.WithdrawalEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.utils.SpanUtil;
import com.telnonia.yywlib.lib.utils.ToastUtil;

public class YyWithdrawalHomeActivity extends BaseActivity<ApiServices> {
    @BindView(R2.id.ll_bound)
    LinearLayout mLlBound;
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R2.id.tv_bank_code)
    TextView mTvBankCode;
    @BindView(R2.id.ll_unbind)
    LinearLayout mLlUnBind;
    @BindView(R2.id.rl_verify_bind)
    RelativeLayout mRlVerifyBind;
    @BindView(R2.id.iv_arrow)
    AppCompatImageView mIvArrow;
    @BindView(R2.id.tv_amount)
    TextView mTvAmount;
    @BindView(R2.id.tv_amount1)
    TextView mTvAmount1;
    @BindView(R2.id.tv_tips)
    TextView mTvTips;

    /**
     * Holds the last response from getBankCardInfo, possibly null. It is read by fillData, the
     * phone span and every click branch.
     */
    private WithdrawalEntity mWithdrawalEntity;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_withdrawal_home;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_withdrawal_title;
    }

    @Override
    public void initView() {
        mTitleView.getShareView().setVisibility(View.VISIBLE);
        mTitleView.getShareView().setImageResource(R.drawable.yy_ic_record_white);
        mTitleView.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(YyWithdrawalListActivity.class);
            }
        });
        // Without LinkMovementMethod the ClickableSpan in the tips would not receive taps. The
        // transparent highlight hides the press highlight on the number.
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTips.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Attached only to the phone number in the tips, which is appended only when the phone is
     * non-empty. A tap shows a confirm dialog titled with the number. Its positive button (呼叫,
     * call) opens the dialer through ACTION_DIAL with the number filled in, without placing the
     * call.
     */
    private ClickableSpan mClickableSpanDial = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            new AlertDialog(mContext).setTitle(mWithdrawalEntity.getPhone()).setPositiveText("呼叫").setNegativeText("取消").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mWithdrawalEntity.getPhone()));
                    startActivity(intent);
                }
            }).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the number in base_color_97 without the default link underline.
            ds.setColor(ContextCompat.getColor(activity, R.color.base_color_97));
            ds.setUnderlineText(false);
        }
    };

    @Override
    protected void onErrorRefresh() {
        getData();
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the card state and amounts whenever the
        // screen comes back, for example after binding or verifying a card.
        getData();
    }

    private void getData() {
        showErrorPage(2);
        httpService.getBankCardInfo().subscribe(new HttpObserver<Result<WithdrawalEntity>>(this) {
            @Override
            protected void error(String reason) {
                super.error(reason);
                showErrorPage(0, reason);
            }

            @Override
            protected void complete() {
                super.complete();
            }

            @Override
            protected void success(Result<WithdrawalEntity> result) {
                super.success(result);
                // Content is shown before the data is checked. With null data the notes are still
                // set, and fillData falls back to the unbound layout.
                showContent();
                mWithdrawalEntity = result.getData();
                // The first size and colour follow the heading, so only the heading gets them.
                // Each "  \n" line sized 2 acts as a thin gap between the numbered notes. The text
                // ends with the customer-service prompt, which the phone number completes.
                SpanUtil spanUtil = new SpanUtil().append("结算说明：\n").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(activity, R.color.color_29))
                        .append("1、每个月20号可结算提现上个月已完成交易的订单，如订单是1月份完成交易的订单，2月20日可进行申请提现。\n")
                        .append("  \n").setFontSize(2, true)
                        .append("2、账户有可提现金额则随时可以提现，如果账户有余额未提现，余额会累计，不会消失。\n")
                        .append("  \n").setFontSize(2, true)
                        .append("3、提现成功后一般3个工作日内到账，到您绑定的银行卡中。\n")
                        .append("  \n").setFontSize(2, true)
                        .append("Q&A\n申请提现了，但是没有到账？\n（1）建议检查是否查错银行卡，与绑定银行卡不一致；\n（2）建议查看银行流水，不要只看余额哦！\n（3）联系客服：");
                if (mWithdrawalEntity != null && !TextUtils.isEmpty(mWithdrawalEntity.getPhone())) {
                    spanUtil.append(mWithdrawalEntity.getPhone()).setClickSpan(mClickableSpanDial).append(" ");
                }
                mTvTips.setText(spanUtil.create());
                fillData();
            }

            @Override
            protected void failed(Result<WithdrawalEntity> result) {
                super.failed(result);
                showErrorPage(0);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void fillData() {
        // pinless true gives 2 whatever id_card holds. Otherwise an empty id_card gives 0 and a
        // non-empty one gives 1, and a null entity leaves 0. Example: pinless false with id_card
        // set yields 1, which shows the bound row and the verify prompt without the arrow.
        int uiType = 0; //0-未绑定银行卡 1-未认证 2-已认证
        if (mWithdrawalEntity != null) {
            if (mWithdrawalEntity.getPinless()) {
                uiType = 2;
            } else {
                if (TextUtils.isEmpty(mWithdrawalEntity.getId_card())) {    //是否绑定银行卡
                    uiType = 0;
                } else {
                    uiType = 1;
                }
            }
            // Bank name, card number and icon are written only when present, so missing fields
            // keep what the views already show.
            if (!TextUtils.isEmpty(mWithdrawalEntity.getBank_name())) {
                mTvBankName.setText(mWithdrawalEntity.getBank_name());
            }
            if (!TextUtils.isEmpty(mWithdrawalEntity.getBankCard())) {
                mTvBankCode.setText(mWithdrawalEntity.getBankCard());
            }
            if (!TextUtils.isEmpty(mWithdrawalEntity.getIcon())) {
                mIvImg.setImageURL(mWithdrawalEntity.getIcon());
            }
            // Uses the same split as the income screen: a formatted "8.00" becomes ￥, then 8 at
            // size 24, then .00.
            String[] earnings = AppUtils.formatDecimal(mWithdrawalEntity.getAvailable()).split("\\.");
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append("￥");
            for (int i = 0; i < earnings.length; i++) {
                if (i != 0) spanUtil.append(".");
                spanUtil.append(earnings[i]);
                if (i == 0) spanUtil.setFontSize(24, true);
            }
            mTvAmount.setText(spanUtil.create());

            String[] earnings1 = AppUtils.formatDecimal(mWithdrawalEntity.getFronzen()).split("\\.");
            SpanUtil spanUtil1 = new SpanUtil();
            spanUtil1.append("￥");
            for (int i = 0; i < earnings1.length; i++) {
                if (i != 0) spanUtil1.append(".");
                spanUtil1.append(earnings1[i]);
                if (i == 0) spanUtil1.setFontSize(24, true);
            }
            mTvAmount1.setText(spanUtil1.create());
        }
        // Case 0 hides the bound row and the arrow. Cases 1 and 2 differ in whether the verify
        // prompt or the detail arrow is visible.
        switch (uiType) {
            case 0:
                mLlUnBind.setVisibility(View.VISIBLE);
                mLlBound.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.GONE);
                break;
            case 1:
                mLlUnBind.setVisibility(View.GONE);
                mLlBound.setVisibility(View.VISIBLE);
                mRlVerifyBind.setVisibility(View.VISIBLE);
                mIvArrow.setVisibility(View.GONE);
                break;
            case 2:
                mLlUnBind.setVisibility(View.GONE);
                mLlBound.setVisibility(View.VISIBLE);
                mRlVerifyBind.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The annotation takes R2 ids, while the branches below compare against R.id.
     */
    @OnClick({R2.id.ll_to_bind, R2.id.ll_bound, R2.id.rl_verify_bind, R2.id.tv_withdrawal})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_to_bind) {
            startActivity(new Intent(YyWithdrawalHomeActivity.this, YyBindBankCardActivity.class).putExtra("data", JsonUtils.encode(mWithdrawalEntity)));
        } else if (id == R.id.ll_bound) {
            // Only the verified state shows the arrow, so tapping the bound row opens the card
            // details only in that state.
            if (mIvArrow.getVisibility() == View.VISIBLE) {
                startActivity(new Intent(YyWithdrawalHomeActivity.this, YyBankCardDetailsActivity.class).putExtra("data", JsonUtils.encode(mWithdrawalEntity)));
            }
        } else if (id == R.id.rl_verify_bind) {
            startActivity(new Intent(YyWithdrawalHomeActivity.this, YyBindBankCardVerifyActivity.class).putExtra("data", JsonUtils.encode(mWithdrawalEntity)));
        } else if (id == R.id.tv_withdrawal) {
            // Withdrawing requires the verified state. Otherwise a toast asks the user to bind a
            // bank card.
            if (mIvArrow.getVisibility() != View.VISIBLE) {
                ToastUtil.showToast("请绑定银行卡");
                return;
            }
            // !(x > 0) rejects zero, negatives and NaN alike. "0.00" shows the not-available
            // toast, while "15.5" opens YyWithdrawalOutActivity with the raw string under
            // "available".
            if (mWithdrawalEntity == null || TextUtils.isEmpty(mWithdrawalEntity.getAvailable()) || !(Float.parseFloat(mWithdrawalEntity.getAvailable()) > 0)) {
                ToastUtil.showToast("暂不可提现");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("available", mWithdrawalEntity.getAvailable());
                openActivity(YyWithdrawalOutActivity.class, bundle);
            }
        }
    }
}
