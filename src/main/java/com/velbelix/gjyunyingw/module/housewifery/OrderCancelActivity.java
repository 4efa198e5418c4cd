/*
 * Lets the user cancel one order by choosing one of four fixed reasons, or by typing a custom
 * reason under the fifth option. It then sends the order id and the reason through
 * OrderPresenter.cancelOrder. The id comes from the "id_label" extra that either actionStart
 * overload puts in, and both overloads launch with request code 111. Back returns result code -110
 * and a successful cancellation returns 110, so the caller can tell the two apart. Of the
 * IOrderView callbacks, only cancelResult acts here.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.OrderListBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.google.android.material.appbar.AppBarLayout;

// 取消预约单的View层。
public class OrderCancelActivity extends BaseActivity<OrderPresenter>
        implements OrderContract.IOrderView {

    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.button_layout)
    View mButtonLayout;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_5)
    RadioButton mRadio5;
    @BindView(R.id.cancel_content)
    TextView mCancelContent;
    @BindView(R.id.cancel_layout)
    View mCancelLayout;
    @BindView(R.id.cancel_length)
    TextView mCancelLength;

    private int type;

    // Order订单id。
    private long id;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_cancel;
    }

    @Override
    protected void initEventAndData() {
        // onCreate()方法后调用的方法。
        initTheme();
        initData();
        initEvent();
    }

    // 设置主题色。
    private void initTheme() {
        mBarText.setText("取消预约单");

        // The app bar background follows the global stateBean flag, switching between two
        // drawables.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }

    private void initEvent() {
        mBarBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // -110 tells the caller the page closed without cancelling; cancelResult
                        // uses 110 for success.
                        setResult(-110);
                        finish();
                    }
                });

        mButtonLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 提交取消原因，未填写提示。
                        if (getCause() != null) {
                            mPresenter.cancelOrder(id, getCause());
                        } else {
                            RxToast.warning("请选择或填写取消原因");
                        }
                    }
                });

        mRadio5.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // 当用户选择第五个单选按钮的时候，打开输入框。
                        if (b) {
                            mCancelLayout.setVisibility(View.VISIBLE);
                        } else {
                            mCancelLayout.setVisibility(View.GONE);
                            // Clearing the text on deselect also resets the counter through the
                            // TextWatcher to "0/200", so a later reselect starts empty.
                            mCancelContent.setText("");
                        }
                    }
                });

        mCancelContent.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Shows the typed length against 200; for example, 12 characters give
                        // "12/200".
                        mCancelLength.setText(
                                String.valueOf(mCancelContent.getText().length() + "/200"));
                    }
                });
    }

    // 获取上级页面传过来的数据。
    private void initData() {
        // If the extra is absent, id is 0 and is still what cancelOrder receives.
        id = getIntent().getLongExtra("id_label", 0);
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    // 实例化Presenter。
    @Override
    protected void createPresenter() {
        mPresenter = new OrderPresenter();
    }

    @Override
    public void setData(OrderListBean listBean) {}

    @Override
    public void addData(OrderListBean listBean) {}

    @Override
    public void onWXOrderResult(WXOrderInfo wxOrderInfo) {}

    // 取消预约单结果处理：成功，则返回结果码并关闭页面；反之，则提示失败。
    @Override
    public void cancelResult(BaseEntity entity) {
        // Only success closes the page; on failure it stays open so the user can submit again.
        if (entity.isSuccess()) {
            RxToast.success("取消成功");
            setResult(110);
            finish();
        } else {
            RxToast.error("取消失败");
        }
    }

    // 判断取消原因内容。
    private String getCause() {
        // Maps the checked button to a reason. getCheckedRadioButtonId returns -1 when nothing is
        // checked, which falls through to null. Options one to four return fixed text. Option five
        // returns the typed text, or null when it is empty, so text made only of spaces still
        // counts as a reason.
        switch (mRadioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_1:
                return "不想预约了";
            case R.id.radio_2:
                return "预约错了";
            case R.id.radio_3:
                return "想预约其他阿姨";
            case R.id.radio_4:
                return "预约单信息填写错误";
            case R.id.radio_5:
                String content = mCancelContent.getText().toString();
                return content.isEmpty() ? null : content;
        }
        return null;
    }

    @Override
    public void signedResult(BaseEntity entity) {}

    @Override
    public void showError(String error) {}

    /**
     * Both overloads put only "id_label" and use request code 111; this one sends the result to
     * the fragment's onActivityResult instead of the activity's.
     */
    public static void actionStart(Fragment fragment, long id_label) {
        Intent intent = new Intent(fragment.getActivity(), OrderCancelActivity.class);
        intent.putExtra("id_label", id_label);
        fragment.startActivityForResult(intent, 111);
    }

    public static void actionStart(Activity activity, long id_label) {
        Intent intent = new Intent(activity, OrderCancelActivity.class);
        intent.putExtra("id_label", id_label);
        activity.startActivityForResult(intent, 111);
    }

    // 修改状态栏颜色。
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
