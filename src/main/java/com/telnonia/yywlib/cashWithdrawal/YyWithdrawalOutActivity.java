/*
 * Confirms a settlement: the screen shows the available amount passed in by the caller, and a tap
 * on the withdrawal button sends a bank-user withdrawal request. On success a WithdrawalDialog
 * shows the returned account, icon, amount and phone, and its button closes this activity. On an
 * error or a failed result the user sees the "提现失败" toast instead.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.WithdrawalOutEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.ITitleView;
import com.telnonia.yywlib.lib.widget.dialog.WithdrawalDialog;

public class YyWithdrawalOutActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.etMoney)
    EditText etMoney;

    private void getData() {
        // The request takes no arguments, so the amount in etMoney is not sent by this call.
        httpService.withdrawalBankUser()
                .subscribe(new HttpObserver<Result<WithdrawalOutEntity>>(this, true) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected void error(String error) {
                        // This path and failed below show the same toast, so the user cannot tell
                        // the two outcomes apart.
                        super.error(error);
                        ToastUtil.showToast("提现失败");
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                    }

                    @Override
                    protected void success(Result<WithdrawalOutEntity> result) {
                        super.success(result);
                        // getData is used without a null check, so a successful result must carry
                        // data.
                        WithdrawalOutEntity data = result.getData();
                        new WithdrawalDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog's button ends this confirm screen and returns to the
                                // screen that started it.
                                YyWithdrawalOutActivity.this.finish();
                            }
                        }).showDialog(activity, data.getPayAccount(), data.getIcon(), data.getMoney(), data.getPhone());
                    }

                    @Override
                    protected void failed(Result<WithdrawalOutEntity> result) {
                        super.failed(result);
                        ToastUtil.showToast("提现失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_withdrawal_out;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }

    @Override
    public void initView() {
        setStatusColor(false);
        mTitleView.getTextView().setText("确认结算");
        // Reads the "available" extra set by the starting screen; a missing extra leaves the field
        // empty.
        etMoney.setText(getIntent().getStringExtra("available"));
    }

    @OnClick(R2.id.tv_withdrawal)
    public void onClick(View v) {
        getData();
    }
}
