/*
 * Shows one bound bank card and offers two actions on it. initView decodes the card from the JSON
 * in the "data" intent extra and fills the name, number and icon views. The change action
 * re-encodes that same entity and forwards it under the same "data" key to
 * YyBindCardChangeActivity. The unbind action asks for confirmation in a dialog, calls the unbind
 * endpoint and closes the screen on success. The bound views must be assigned before initView
 * runs, because it writes into them directly.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.WithdrawalEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;

import java.util.List;

/**
 * @ClassName : YyBankCardDetailsActivity
 * @Description : 银行卡详情
 */
public class YyBankCardDetailsActivity extends BaseActivity<ApiServices> {
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R2.id.tv_bank_card_no)
    TextView mTvBankCardNo;

    /**
     * Card decoded from the "data" extra in initView; it is the single source for the displayed
     * fields and for what is forwarded to the change screen.
     */
    private WithdrawalEntity mWithdrawalEntity;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_bank_card_details;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_bank_card_manage_title;
    }

    @Override
    public void initView() {
        // The caller must supply this extra, because the lines below read from the decoded object
        // directly.
        mWithdrawalEntity = JsonUtils.decode(getIntent().getStringExtra("data"), WithdrawalEntity.class);
        mTvBankName.setText(mWithdrawalEntity.getBank_name());
        mTvBankCardNo.setText(mWithdrawalEntity.getBankCard());
        mIvImg.setImageURL(mWithdrawalEntity.getIcon());
    }

    /**
     * Both rows share this handler and are told apart by view id; the generated binding class
     * routes their clicks here.
     */
    @OnClick({R2.id.ll_change, R2.id.ll_unbind})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_change) {
            startActivity(new Intent(this, YyBindCardChangeActivity.class).putExtra("data", JsonUtils.encode(mWithdrawalEntity)));

        } else if (id == R.id.ll_unbind) {
            //解绑
            AlertDialog alertDialog = new AlertDialog(this);
            // The request is sent only from the positive button's listener, so dismissing the
            // dialog leaves the card bound.
            alertDialog.setTitle("")
                    .setNegativeText("")
                    .setPositiveText("")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            unbindCard();
                        }
                    })
                    .show();
        }
    }

    private void unbindCard() {
        httpService
                .unbindCard()
                .subscribe(new HttpObserver<Result<List<Object>>>(this, true) {
                    @Override
                    protected void error(String msg) {
                        super.error(msg);

                    }

                    @Override
                    protected void failed(Result<List<Object>> data) {
                        super.failed(data);

                    }

                    // Only the success callback closes the screen; error and failed defer to
                    // HttpObserver's own handling and leave the activity open.
                    @Override
                    protected void success(Result<List<Object>> data) {
                        super.success(data);
                        ToastUtil.showToast("");
                        finish();
                    }
                });
    }
}
