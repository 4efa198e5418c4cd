/*
 * Runs the bank-card verification screen. It shows settlement instructions, with an optional
 * tappable support phone number, and takes an amount typed by the user. It sends that amount
 * through `verifyAmount`. The confirm button is locked through `mHandler`: message 101 disables
 * and dims it before the request, and message 102 restores it two seconds after the outcome. One
 * failure, error code `CHECK_TIME_OUT`, never posts 102, so the button stays locked. On success
 * the screen sets `RESULT_OK` and finishes.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.DecimalInputFilter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.VerifyAmountParam;
import com.telnonia.yywlib.lib.data.WithdrawalEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.utils.SpanUtil;

import java.util.List;

public class YyBindBankCardVerifyActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.et_amount)
    TextView mEtAmount;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Decoded from the "data" intent extra in `initView`. The null check at the phone step means
     * the dial span is only attached when this entity and its phone exist.
     */
    private WithdrawalEntity mWithdrawalEntity;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_bind_bank_card_verify;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_bind_bank_card_title;
    }

    @Override
    public void initView() {
        String data = getIntent().getStringExtra("data");
        mWithdrawalEntity = JsonUtils.decode(data, WithdrawalEntity.class);
        // Without `LinkMovementMethod` the `ClickableSpan` in the tips text receives no taps. The
        // transparent highlight stops the tapped span from flashing a background colour.
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTips.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Each short blank line given a tiny font size acts as a thin spacer between the numbered
        // paragraphs.
        SpanUtil spanUtil = new SpanUtil().append("结算说明：\n").setFontSize(14,true).setForegroundColor(ContextCompat.getColor(activity, R.color.color_29))
                .append("1、请务必认真填写信息，确保信息的准确性及绑定的银行卡为看护指导人本人持有；\n").append("  \n").setFontSize(2,true)
                .append("2、每个月仅能申请更换绑定银行卡一次；\n").append("  \n").setFontSize(2,true)
                .append("3、提交绑定申请后一般3个工作日内会随机向银行卡中随机发送验证金额；请指导人注意查收银行卡流水，进行绑定验证，共有2次输入验证金额机会；\n")
                .append(" \n ").setFontSize(2,true)
                .append("4、绑定失败或重复验证失败请联系客服，电话：");
        // The dial span is only appended here, so `mClickableSpanDial` can dereference
        // `mWithdrawalEntity` without its own null check.
        if (mWithdrawalEntity != null && !TextUtils.isEmpty(mWithdrawalEntity.getPhone())){
            spanUtil.append(mWithdrawalEntity.getPhone()).setClickSpan(mClickableSpanDial).append(" ");
        }
        mTvTips.setText(spanUtil.create());
        mEtAmount.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }


    @OnClick({R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // Empty input shows a toast and returns before the button is locked, so nothing is
            // sent.
            if (TextUtils.isEmpty(mEtAmount.getText().toString())){
                ToastUtils.showCustomToast("请输入验证金额");
                return;
            }
            // The button is disabled before the request starts, so further taps cannot fire a
            // second `verifyAmount` while one is in flight.
            mHandler.sendEmptyMessage(101);
            httpService.verifyAmount(new VerifyAmountParam(mEtAmount.getText().toString())).subscribe(new HttpObserver<Result<List<Object>>>(this,true) {

                @Override
                protected void complete() {
                    super.complete();
                }

                @Override
                protected void error(String errorMsg) {
                    super.error(errorMsg);
                    // A network error unlocks the button after 2000 ms so the user can retry.
                    mHandler.sendEmptyMessageDelayed(102, 2000);
                }

                @Override
                protected void failed(Result<List<Object>> result) {
                    if (!TextUtils.isEmpty(result.getMessage())){
                        ToastUtils.showCustomToast(result.getMessage());
                    }
                    // With error code `CHECK_TIME_OUT`, no 102 is posted and the button stays at
                    // alpha 0.3 and disabled for the rest of this screen's life. Any other failure
                    // code unlocks it after 2000 ms.
                    if (result == null || !TextUtils.equals("CHECK_TIME_OUT",result.getErrorCode())){
                        mHandler.sendEmptyMessageDelayed(102, 2000);
                    }
                }

                @Override
                protected void success(Result<List<Object>> result) {
                    super.success(result);
                    mHandler.sendEmptyMessageDelayed(102, 2000);
                    ToastUtils.showCustomToast("绑定成功");
                    // `setResult` must precede `finish` so the caller receives `RESULT_OK`.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    private ClickableSpan mClickableSpanDial = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            // The dialog shows the number and only opens the dialer on confirm. `ACTION_DIAL`
            // pre-fills the number without placing the call.
            new AlertDialog(mContext).setMessage(mWithdrawalEntity.getPhone()).setConfirmText("呼叫").setCancelText("取消").setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mWithdrawalEntity.getPhone()));
                    startActivity(intent);
                }
            }).show();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Colours the number and removes the default underline that `ClickableSpan` would
            // draw.
            ds.setColor(ContextCompat.getColor(activity, R.color.base_color_97));// 设置超链接颜色
            ds.setUnderlineText(false);      // 设置是否有下划线
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending 101/102 messages so the handler cannot touch `mTvConfirm` after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The no-argument `Handler` binds to the looper of the thread that builds the activity, so
     * both cases change the button on that thread.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setAlpha(0.3f);
                    break;
                case 102:
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setAlpha(1f);
                    break;
            }
        }
    };
}
