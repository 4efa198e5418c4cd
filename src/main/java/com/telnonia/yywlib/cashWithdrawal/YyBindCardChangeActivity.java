/*
 * Lets the user replace the bound bank card. It shows the current card from the "data" extra and
 * loads the supported banks from the server. On a background thread it reads a card-BIN table from
 * the asset `checkbankcard.json` and hands the text to `mHandler`, which parses it on the
 * handler's thread into `mBankName`. As digits are typed, the first six are looked up in that map;
 * if the map's bank is a supported bank, its name fills the new-bank field. Otherwise the user
 * picks a bank from a bottom picker. Submit sends the current holder's ID card and username with
 * the new card number, bank name and bank code, and finishes on success.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.ClearEditText;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BankCardEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.BindBankCardParam;
import com.telnonia.yywlib.lib.data.SupportBankEntity;
import com.telnonia.yywlib.lib.data.WithdrawalEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YyBindCardChangeActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.et_bank_card_no)
    ClearEditText mEtBankCardNo;
    @BindView(R2.id.tv_bank_name_new)
    TextView mTvBankNameNew;
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R2.id.tv_bank_card_no)
    TextView mTvBankCardNo;
    /**
     * Stays null until `getSupportBankList` succeeds. Autofill, the picker options and submit all
     * check for null before using it.
     */
    private List<SupportBankEntity> mSupportBankList;
    private WithdrawalEntity mWithdrawalEntity;
    /**
     * Keyed by `card_bin` and filled only by `mHandler`, so it is empty until the asset has been
     * parsed. A repeated BIN keeps the later entry.
     */
    private Map<String, BankCardEntity> mBankName = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_bind_card_change;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_bank_card_change_title;
    }

    @Override
    public void initView() {
        String data = getIntent().getStringExtra("data");
        // Unlike the verify screen, the entity is used without a null check, so the extra must
        // decode to a `WithdrawalEntity`.
        mWithdrawalEntity = JsonUtils.decode(data, WithdrawalEntity.class);
        mTvBankName.setText(mWithdrawalEntity.getBank_name());
        mTvBankCardNo.setText(mWithdrawalEntity.getBankCard());
        mIvImg.setImageURL(mWithdrawalEntity.getIcon());

        // The asset is read off the main thread. Parsing and map writes happen in `mHandler`, so
        // `mBankName` is only written on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line = null;
                    StringBuffer sb = new StringBuffer();
                    InputStream inputStream = getAssets().open("checkbankcard.json");
                    byte[] buf = new byte[inputStream.available()];
                    int len = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        line = new String(buf, 0, len, Charset.forName("UTF-8"));
                        sb.append(line);
                    }
                    inputStream.close();
                    Message message = new Message();
                    message.what = 101;
                    message.obj = sb.toString();
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        mEtBankCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "123456789" gives the key "123456". If that entry's `bank_name`
                // equals a supported bank's name, that name is shown. Under six characters nothing
                // changes, and an earlier autofilled name remains.
                if (s.length() >= 6) {
                    String cardNo = s.toString().substring(0, 6);
                    // Both data sets must be loaded. Text typed before they arrive is only
                    // rechecked on the next edit.
                    if (mBankName.get(cardNo) != null && mSupportBankList != null) {
                        for (int i = 0; i < mSupportBankList.size(); i++) {
                            if (TextUtils.equals(mSupportBankList.get(i).getBankName(), mBankName.get(cardNo).getBank_name())) {
                                mTvBankNameNew.setText(mBankName.get(cardNo).getBank_name());
                                return;
                            }
                        }
                    }
                } else if (s.length() < 6) {
                }
            }
        });
        getData();
    }
    private void getData() {
        // Shows a loading page state before the request. Error and failure switch to page state 0,
        // and with `hasErrorPage` true, `onErrorRefresh` retries `getData`.
        showErrorPage(2);
        httpService.getSupportBankList().subscribe(new HttpObserver<Result<List<SupportBankEntity>>>(this) {
            @Override
            protected void complete() {
                super.complete();
            }

            @Override
            protected void error(String errorMsg) {
                super.error(errorMsg);
                showErrorPage(0,errorMsg);
            }

            @Override
            protected void failed(Result<List<SupportBankEntity>> result) {
                super.failed(result);
                showErrorPage(0);
            }

            @Override
            protected void success(Result<List<SupportBankEntity>> result) {
                super.success(result);
                showContent();
                // Assigned after `showContent`, so input typed earlier is not re-matched until it
                // is edited again.
                mSupportBankList = result.getData();
            }
        });
    }
    private void showSelectBankName() {
        // The picker opens only after the BIN table has loaded, although its options come from
        // `mSupportBankList`.
        if (mBankName.size() == 0)return;

        // The listener reads this same list, which is filled before `setPicker`, so `options1`
        // indexes the names shown.
        List<String> list = new ArrayList<>();
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mTvBankNameNew.setText(list.get(options1));
            }
        }).setOutSideCancelable(true)
                .setTitleText("请选择银行名称")
                .setTitleSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .setTitleColor(getResources().getColor(R.color.black_4A));
        OptionsPickerView pickerView = builder.isDialog(false)
                .setLabels("", "", "")
                .setSelectOptions(0).build();
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            // Pins the picker to the bottom, full screen width, with a slide animation.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(activity);//设置dialog宽度为屏幕的宽度
                dialogWindow.setAttributes(lp);//设置生效
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // If the supported list has not loaded, the picker opens with no options.
        if (mSupportBankList != null){
            for (int i = 0;i <mSupportBankList.size();i++){
                list.add(mSupportBankList.get(i).getBankName());
            }
        }
        pickerView.setPicker(list);
        pickerView.show();
    }

    @OnClick({R2.id.ll_bank_name, R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_bank_name) {
            showSelectBankName();
        } else if (id == R.id.tv_confirm) {
            submit();
        }
    }

    /** Binds the new card under the same holder and ID number; it is then verified again. */
    private void submit() {
        String cardNo = mEtBankCardNo.getText().toString();
        String bankName = mTvBankNameNew.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showCustomToast("请输入银行卡卡号");
            return;
        }
        // Requires both a bank name and a loaded supported list, because the bank code comes from
        // that list.
        if (TextUtils.isEmpty(bankName) || mSupportBankList == null) {
            ToastUtils.showCustomToast("请选择对应银行名称");
            return;
        }
        // The code stays "" if no supported bank has this exact name. If several share the name,
        // the last one's code is used.
        String code = "";
        for (SupportBankEntity bank : mSupportBankList) {
            if (TextUtils.equals(bankName, bank.getBankName())) code = bank.getCode();
        }
        // Only the card number, bank name and code are new; the ID card and username come from the
        // current binding.
        httpService.bindBankCardInfo(new BindBankCardParam(mWithdrawalEntity.getId_card(), bankName, cardNo,
                mWithdrawalEntity.getUsername(), code)).subscribe(new HttpObserver<Result<Object>>(this, true) {
            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                finish();
            }
        });
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    Gson gson = new Gson();
                    // The asset must hold a top-level JSON array of `BankCardEntity` objects.
                    ArrayList<BankCardEntity> bankCardEntities = gson.fromJson((String) msg.obj, new TypeToken<ArrayList<BankCardEntity>>() {
                    }.getType());
                    for (BankCardEntity bankCardEntity : bankCardEntities) {
                        mBankName.put(bankCardEntity.getCard_bin(), bankCardEntity);
                    }
                    break;
            }
        }
    };

    @Override
    protected boolean hasErrorPage() {
        // Turns on the error page that `getData` switches to, whose retry is `onErrorRefresh`.
        return true;
    }

    @Override
    protected void onErrorRefresh() {
        getData();
    }
}
