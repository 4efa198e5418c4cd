/*
 * Collects the name, ID number and bank card number needed to bind a withdrawal card, and submits
 * them. Two data sources load side by side at start. The supported-bank list comes from the server
 * into mSupportBankList. A card-prefix table is read from the bundled checkbankcard.json on a
 * worker thread, handed to mHandler as message 101 and stored in mBankName. The card-number
 * watcher uses both sources to fill in the bank name automatically, and the picker lets the user
 * choose it by hand. The bind button validates the form with isCheck, looks up the chosen bank's
 * code and posts the request.
 */
package com.telnonia.yywlib.cashWithdrawal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.validation.Validator;
import com.telnonia.baselib.widget.ClearEditText;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BankCardEntity;
import com.telnonia.yywlib.lib.data.BindBankCardParam;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.SupportBankEntity;
import com.telnonia.yywlib.lib.data.WithdrawalEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.utils.SpanUtil;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName : YyBindBankCardActivity
 * @Description : 绑定银行卡
 */
public class YyBindBankCardActivity extends BaseActivity<ApiServices> {
    @BindView(R2.id.tv_tips)
    TextView mTvTips;
    @BindView(R2.id.et_name)
    ClearEditText mEtName;
    @BindView(R2.id.et_id_card_no)
    ClearEditText mEtIdCardNo;
    @BindView(R2.id.et_bank_card_no)
    ClearEditText mEtBankCardNo;
    @BindView(R2.id.tv_bank_name)
    TextView mTvBankName;

    /**
     * Decoded from the "data" extra; only its phone number is used here, for the tips text and the
     * dial dialog.
     */
    private WithdrawalEntity mWithdrawalEntity;

    /**
     * Banks the server accepts; it stays null until getData succeeds, which is why the watcher and
     * the picker check it before use.
     */
    private List<SupportBankEntity> mSupportBankList;

    /**
     * Keyed by getCard_bin from the asset table, while the watcher looks entries up by the first
     * six characters of the typed number; it stays empty until mHandler has parsed the asset.
     */
    private Map<String, BankCardEntity> mBankName = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_bind_bank_card;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_bind_bank_card_title;
    }

    @Override
    public void initView() {
        mWithdrawalEntity = JsonUtils.decode(getIntent().getStringExtra("data"), WithdrawalEntity.class);

        // The tips are built as one spanned string, with a short line of spaces at font size 2
        // after each numbered paragraph to act as a small gap.
        SpanUtil spanUtil = new SpanUtil()
                .append("")
                .setFontSize(14, true)
                .setForegroundColor(ContextCompat.getColor(activity, R.color.color_29))
                .append("1\u3001\u8bf7\u52a1\u5fc5\u8ba4\u771f\u586b\u5199\u4fe1\u606f\uff0c\u786e\u4fdd\u4fe1\u606f\u7684\u51c6\u786e\u6027\u53ca\u7ed1\u5b9a\u7684\u94f6\u884c\u5361\u4e3a\u770b\u62a4\u6307\u5bfc\u4eba\u672c\u4eba\u6301\u6709\uff1b\n")
                .append("  \n").setFontSize(2,true)
                .append("2\u3001\u6bcf\u4e2a\u6708\u4ec5\u80fd\u7533\u8bf7\u66f4\u6362\u7ed1\u5b9a\u94f6\u884c\u5361\u4e00\u6b21\uff1b\n")
                .append("  \n").setFontSize(2,true)
                .append("3\u3001\u63d0\u4ea4\u7ed1\u5b9a\u7533\u8bf7\u540e\u4e00\u822c3\u4e2a\u5de5\u4f5c\u65e5\u5185\u4f1a\u968f\u673a\u5411\u94f6\u884c\u5361\u4e2d\u968f\u673a\u53d1\u9001\u9a8c\u8bc1\u91d1\u989d\uff1b\u8bf7\u6307\u5bfc\u4eba\u6ce8\u610f\u67e5\u6536\u94f6\u884c\u5361\u6d41\u6c34\uff0c\u8fdb\u884c\u7ed1\u5b9a\u9a8c\u8bc1\uff0c\u5171\u67092\u6b21\u8f93\u5165\u9a8c\u8bc1\u91d1\u989d\u673a\u4f1a\uff1b\n")
                .append("  \n").setFontSize(2,true)
                .append("");
        // The phone number is appended only when present, as a clickable span handled by
        // mClickableSpanDial.
        if (mWithdrawalEntity != null && !TextUtils.isEmpty(mWithdrawalEntity.getPhone())) {
            spanUtil.append(mWithdrawalEntity.getPhone())
                    .setClickSpan(mClickableSpanDial)
                    .append(" ");
        }
        mTvTips.setText(spanUtil.create());

        // AllCaps upper-cases any letter typed, and the length filter caps input at 18 characters,
        // which is the length the watcher below waits for.
        mEtIdCardNo.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(18)});
        mEtIdCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs only once all 18 characters are present, so partial input shows
                // no message; isCheck validates again on submit.
                if (s.length() == 18) {
                    boolean validIdCard = Validator.isValidIdCard(s.toString());
                    if (!validIdCard) {
                        ToastUtils.showCustomToast("");
                    }
                }
            }
        });
        mEtBankCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "6222021234" gives cardBin "622202". If that prefix is in
                // mBankName and its bank name equals one entry of mSupportBankList, that name is
                // shown in the bank field. An unknown prefix, or a bank not on the supported list,
                // leaves the field unchanged.
                if (s.length() >= 6) {
                    String cardBin = s.toString().substring(0, 6);
                    // Returns early while either source is still loading, so a match is missed
                    // until a later edit fires the watcher again.
                    if (mBankName.get(cardBin) == null|| mSupportBankList==null) return;
                    for (int i = 0; i < mSupportBankList.size(); i++) {
                        if(TextUtils.equals(mSupportBankList.get(i).getBankName(), mBankName.get(cardBin).getBank_name())){
                            mTvBankName.setText(mBankName.get(cardBin).getBank_name());
                            return;
                        }
                    }
                } else if (s.length() < 6) {

                }
            }
        });


        // Reads the asset off the main thread; parsing and the map update are done in mHandler, so
        // mBankName is written on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuffer stringBuffer = new StringBuffer();
                    InputStream inputStream = getAssets().open("checkbankcard.json");//文件名
                    // The buffer is sized from available(), and the loop appends each chunk read,
                    // decoded as UTF-8, until read returns -1.
                    byte[] bytes = new byte[inputStream.available()];
                    int len = -1;
                    while ((len = inputStream.read(bytes)) != -1) {
                        stringBuffer.append(new String(bytes, 0, len, Charset.forName("UTF-8")));
                    }
                    inputStream.close();
                    Message message = new Message();
                    // 101 is the one message code mHandler acts on.
                    message.what = 101;
                    message.obj = stringBuffer.toString();
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        getData();
    }

    /**
     * Calls showErrorPage(2) before the request and showErrorPage(0) on error or failure; on
     * success it shows the content and stores the list that the watcher, picker and bind action
     * depend on.
     */
    private void getData() {
        showErrorPage(2);
        httpService
                .getSupportBankList()
                .subscribe(new HttpObserver<Result<List<SupportBankEntity>>>(this) {
                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        showErrorPage(0, msg);
                    }

                    @Override
                    protected void failed(Result<List<SupportBankEntity>> data) {
                        super.failed(data);
                        showErrorPage(0);
                    }

                    @Override
                    protected void success(Result<List<SupportBankEntity>> data) {
                        super.success(data);
                        showContent();
                        mSupportBankList = data.getData();
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                    }
                });
    }

    /**
     * A retry from the error page reloads only the supported-bank list, not the asset table.
     */
    @Override
    protected void onErrorRefresh() {
        getData();
    }

    @Override
    protected boolean hasErrorPage() {
        // Enables the base class's error page, which getData switches to when loading fails.
        return true;
    }

    @OnClick({R2.id.ll_bank_name, R2.id.tv_bind})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_bind) {
            //绑定
            if (!isCheck()) {
                return;
            }
            // The bank code is found by matching the displayed bank name against mSupportBankList;
            // if nothing matches, the code stays an empty string.
            String code = "";
            for (int j = 0; j < mSupportBankList.size(); j++) {
                if (TextUtils.equals(mTvBankName.getText().toString(), mSupportBankList.get(j).getBankName())) {
                    code = mSupportBankList.get(j).getCode();
                    break;
                }
            }
            httpService
                    .bindBankCardInfo(new BindBankCardParam(mEtIdCardNo.getText().toString(),
                            mTvBankName.getText().toString(), mEtBankCardNo.getText().toString(),
                            mEtName.getText().toString(), code))
                    .subscribe(new HttpObserver<Result<Object>>(this, true) {
                        @Override
                        protected void complete() {
                            super.complete();
                        }

                        @Override
                        protected void success(Result<Object> data) {
                            super.success(data);
                            ToastUtils.showCustomToast("");
                            finish();
                        }
                    });
        } else if (id == R.id.ll_bank_name) {
            //请选择银行名称
            showSelectBankName();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own message. The name
     * must be present, 2 to 25 characters long and accepted by Validator.isValidName. The ID
     * number must be present and valid, the card number present, and a bank name chosen. For
     * example, a one-character name shows the alert dialog and returns false. The card number is
     * not checked beyond being non-empty.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(mEtName.getText().toString()) || mEtName.getText().toString().length() < 2
                || mEtName.getText().toString().length() > 25
                || !Validator.isValidName("", mEtName.getText().toString())) {
            AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.setTitle("\u59d3\u540d\u957f\u5ea6\u57282-25\u4e2a\u5b57\u7b26\u4e4b\u95f4\uff0c\u4e0d\u80fd\u5305\u542b\u975e\u6cd5\u5b57\u7b26")
                    .setPositiveText("")
                    .show();
            return false;
        }
        if (TextUtils.isEmpty(mEtIdCardNo.getText().toString())) {
            ToastUtils.showCustomToast("\u8eab\u4efd\u8bc1\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        if (!Validator.isValidIdCard(mEtIdCardNo.getText().toString())) {
            ToastUtils.showCustomToast("");
            return false;
        }
        if (TextUtils.isEmpty(mEtBankCardNo.getText().toString())) {
            ToastUtils.showCustomToast("\u8bf7\u8f93\u5165\u94f6\u884c\u5361\u5361\u53f7");
            return false;
        }
        if (TextUtils.isEmpty(mTvBankName.getText().toString())) {
            ToastUtils.showCustomToast("\u8bf7\u9009\u62e9\u5bf9\u5e94\u94f6\u884c\u540d\u79f0");
            return false;
        }
        return true;
    }

    /**
     * Parses the JSON array posted by the asset thread into BankCardEntity objects and indexes
     * them by card prefix; a later entry with the same prefix replaces an earlier one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                Gson gson = new Gson();
                ArrayList<BankCardEntity> cardList = gson.fromJson((String) msg.obj, new TypeToken<ArrayList<BankCardEntity>>() {
                }.getType());
                for (BankCardEntity cardEntity : cardList) {
                    mBankName.put(cardEntity.getCard_bin(), cardEntity);
                }
            }
        }
    };

    /**
     * Tapping the phone span opens a confirmation dialog. Only its positive button starts
     * ACTION_DIAL with a tel: URI, which opens the dialer with the number filled in rather than
     * placing the call.
     */
    private ClickableSpan mClickableSpanDial = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            AlertDialog alertDialog = new AlertDialog(mContext);
            alertDialog.setTitle(mWithdrawalEntity.getPhone()).setPositiveText("").setNegativeText("").
                    setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mWithdrawalEntity.getPhone()));
                            startActivity(intent);
                        }
                    })
                    .show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(activity, R.color.base_color_97));
            ds.setUnderlineText(false);
        }
    };

    /**
     * Does nothing until the supported-bank list has loaded with at least one entry. Options are
     * the bank names in list order, and the selected index is read back from that same list to set
     * the bank field.
     */
    private void showSelectBankName() {
        if (mSupportBankList == null || mSupportBankList.size()==0) {
            return;
        }
        List<String> mOptionsItems = new ArrayList<>();
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvBankName.setText(mOptionsItems.get(options1));
            }
        });
        builder.setOutSideCancelable(true)
                .setTitleText("\u8bf7\u9009\u62e9\u94f6\u884c\u540d\u79f0")
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.LTGRAY)//标题文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(getResources().getColor(R.color.black_4A))
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .setCyclic(false)
                .setLabels("", "", "")
                .setSelectOptions(0);

        final OptionsPickerView pvOptions = builder.build();
        Dialog mDialog = pvOptions.getDialog();
        // When the picker has a dialog, its container is stretched to full width at the bottom,
        // and the window is widened to the screen width with a slide animation, so it shows as a
        // bottom sheet.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);


            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams dialoglayoutParams = dialogWindow.getAttributes();
                dialoglayoutParams.width = ScreenUtils.getScreenWidth(activity);
                dialogWindow.setAttributes(dialoglayoutParams);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
            }
        }

        // The options are added after the listener is created; the listener reads mOptionsItems at
        // selection time, so it sees the full list.
        if (mSupportBankList != null) {
            for (int j = 0; j < mSupportBankList.size(); j++) {
                mOptionsItems.add(mSupportBankList.get(j).getBankName());
            }
        }
        pvOptions.setPicker(mOptionsItems);
        pvOptions.show();
    }
}
