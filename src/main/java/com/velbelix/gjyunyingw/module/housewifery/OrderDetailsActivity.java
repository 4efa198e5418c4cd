/*
 * Shows one housekeeping order fetched by id, along with its keeper and company, and offers
 * cancel, confirm or pay depending on the order's state code. On start it registers with the
 * WeChat SDK, colours the title bar, reads the id from the launching intent, shows the loading
 * dialog and asks OrderDetailsPresenter for the details. The presenter answers through the view
 * callbacks, and each of them closes that loading dialog. The orderBean field is filled by setData
 * and read by the cancel, pay and confirm click handlers, so those buttons depend on the details
 * having loaded. Result codes go back to the caller: -110 when the user leaves with back, and 110
 * when it is forwarded from a screen started here.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.CompanyBean;
import com.velbelix.gjyunyingw.model.KeeperListBean;
import com.velbelix.gjyunyingw.model.OrderBean;
import com.velbelix.gjyunyingw.model.OrderDetailsBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogPay;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.IOrderDetailsView {

    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.order_states)
    TextView mOrderStates;
    @BindView(R.id.order_name)
    TextView mOrderName;
    @BindView(R.id.order_phone)
    TextView mOrderPhone;
    @BindView(R.id.order_service)
    TextView mOrderService;
    @BindView(R.id.order_address_1)
    TextView mOrderAddress1;
    @BindView(R.id.order_address_2)
    TextView mOrderAddress2;
    @BindView(R.id.order_comment)
    TextView mOrderComment;
    @BindView(R.id.order_total)
    TextView mOrderTotal;
    @BindView(R.id.order_real)
    TextView mOrderReal;
    @BindView(R.id.order_numbers)
    TextView mOrderNumbers;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.order_cancel)
    TextView mOrderCancel;
    @BindView(R.id.order_signed)
    TextView mOrderSigned;
    @BindView(R.id.order_bottom_layout)
    View mBottomLayout;

    @BindView(R.id.order_type)
    ImageView mOrderType;
    @BindView(R.id.keeper_image)
    ImageView mKeeperImage;
    @BindView(R.id.keeper_name)
    TextView mKeeperName;
    @BindView(R.id.keeper_money)
    TextView mKeeperMoney;
    @BindView(R.id.keeper_company)
    TextView mKeeperCompany;
    @BindView(R.id.keeper_phone)
    TextView mKeeperPhone;
    @BindView(R.id.order_to_pay)
    View mToPay;

    @BindView(R.id.order_remaining_time)
    TextView mRemainingTime;

    @BindView(R.id.order_pay_price)
    View mPayLayout;
    @BindView(R.id.order_money)
    TextView mMoney;

    /**
     * Set only in setData, and only when the response holds an order; the click handlers and the
     * pay dialog read it.
     */
    private OrderBean orderBean;

    /**
     * Comes from the "id_label" extra and is 0 when the extra is absent, in which case id 0 is
     * requested.
     */
    private long orderId;
    /**
     * Created only for orders in state 50 and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    private IWXAPI msgApi;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void initEventAndData() {
        // initData starts the request and initEvent only attaches listeners, so the listeners are
        // in place before any response arrives on the main thread.
        initWXAPI();
        initTheme();
        initData();
        initEvent();
    }

    private void initWXAPI() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Registers under the same id string that was used to create the API instance.
        msgApi.registerApp("YOUR_WX_APP_ID");
    }

    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar back button reports the same -110 as the hardware back key in
                // onBackPressed.
                setResult(-110);
                finish();
            }
        });
        mOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any result from the cancel screen comes back through onActivityResult, where 110
                // closes this screen as well.
                OrderCancelActivity.actionStart(mContext, orderBean.getId());
            }
        });

        mToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shown here is closed by onWXOrderResult or showError.
                loading.show();
                mPresenter.getWXOrderInfo(String.valueOf(orderBean.getId()));
            }
        });

        mOrderSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.show();
                // On success signedResult reloads the order, so the buttons change to match the
                // new state.
                mPresenter.signedOrder(String.valueOf(orderBean.getId()));
            }
        });
    }

    private void initData() {
        orderId = getIntent().getLongExtra("id_label",0L);
        // Closed by setData or showError once the presenter answers.
        loading.show();
        mPresenter.getData(orderId);
    }

    private void initTheme() {
        mBarText.setText("预约详情");
        // The shared BaseApp.stateBean flag chooses between two title bar backgrounds.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new OrderDetailsPresenter();
    }

    @Override
    public void showError(String msg) {
        // The text is the throwable's toString from the presenter, so the class name and message
        // are shown to the user.
        loading.cancel(msg);
    }

    @Override
    public void setData(OrderDetailsBean bean) {
        // When the entity or its order is null, no view is touched, but the loading dialog still
        // closes at the end.
        if (bean.getEntity() != null && bean.getEntity().getOrder() != null){
            orderBean = bean.getEntity().getOrder();
            KeeperListBean keeper = bean.getEntity().getKeeper();
            CompanyBean company = bean.getEntity().getCompany();
            mOrderStates.setText(getState(orderBean.getState()));
            mOrderName.setText(orderBean.getUsername());
            mOrderPhone.setText(orderBean.getMobile());
            // Each date string has every '-' turned into '/' before the two are joined with '-',
            // so the only dash left separates start from end. Without serverstart, the end date is
            // computed from duedate and serverdays.
            if (orderBean.getServerstart() != null) {
                mOrderService.setText(String.valueOf(DateUtils.dateToStrShort(orderBean.getServerstart()).replace("-", "/") + "-" +
                        DateUtils.dateToStrShort(orderBean.getServerend()).replace("-", "/")));
            } else {
                String startTime = DateUtils.dateToStrShort(orderBean.getDuedate());
                String endTime = DateUtils.getNextDay(startTime, String.valueOf(orderBean.getServerdays()));
                mOrderService.setText(String.valueOf(startTime.replace("-", "/") + "-" + endTime.replace("-", "/")));
            }
            mOrderAddress1.setText(orderBean.getAddress());
            mOrderComment.setText(orderBean.getRequirement());
            mOrderTotal.setText(String.valueOf("￥" + orderBean.getMoney()));
            mOrderReal.setText(String.valueOf("￥" + orderBean.getRealmoney()));
            // The pay section repeats the real amount shown in the order summary.
            mMoney.setText(String.valueOf("￥" + orderBean.getRealmoney()));
            mOrderNumbers.setText(String.valueOf(orderBean.getId()));
            mOrderTime.setText(DateUtils.dateToStrShort(orderBean.getCreatetime()));
            // A null avatar gets the placeholder directly; otherwise Glide shows the same
            // placeholder while loading and on error.
            if (keeper.getAvatar_image() != null) {
                Glide.with(mContext).asBitmap().load(keeper.getAvatar_image())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder_04)
                                .error(R.drawable.placeholder_04)).into(mKeeperImage);
            } else {
                mKeeperImage.setImageResource(R.drawable.placeholder_04);
            }
            mKeeperName.setText(keeper.getName());
            mKeeperCompany.setText(company.getCompany_name());
            // Keeper type 1 shows the salary per 26 days with the order_ys icon; every other type
            // shows it per month with order_yes.
            if (1 == keeper.getType()) {
                mKeeperMoney.setText(String.valueOf(keeper.getSalary() + "/26天"));
                mOrderType.setImageResource(R.drawable.order_ys);
            } else {
                mKeeperMoney.setText(String.valueOf(keeper.getSalary() + "/月"));
                mOrderType.setImageResource(R.drawable.order_yes);
            }
            mKeeperPhone.setText(String.valueOf(keeper.getMobile()));
            // Any state up to 4 except -1 shows the bottom bar with only the cancel button and
            // hides the pay section. For example, state 3 shows cancel, while state -1 falls to
            // the else branch.
            if (orderBean.getState() <= 4 && orderBean.getState() != -1) {
                mBottomLayout.setVisibility(View.VISIBLE);
                mOrderCancel.setVisibility(View.VISIBLE);
                mOrderSigned.setVisibility(View.GONE);
                mToPay.setVisibility(View.GONE);
                mPayLayout.setVisibility(View.GONE);
                mRemainingTime.setVisibility(View.GONE);
            } else {
                // State 40 swaps cancel for confirm and leaves the bottom bar's visibility as it
                // was. Every other state in this branch hides the whole bottom bar.
                if (orderBean.getState() == 40){
                    mOrderCancel.setVisibility(View.GONE);
                    mOrderSigned.setVisibility(View.VISIBLE);
                }else {
                    mBottomLayout.setVisibility(View.GONE);
                }
                // Only state 50 starts the payment countdown and shows the pay button. The pay
                // price section is visible for every state in this branch, such as 5 or 8.
                if (orderBean.getState() == 50) {
                    mRemainingTime.setVisibility(View.VISIBLE);
                    residueTime();
                    mToPay.setVisibility(View.VISIBLE);
                } else {
                    mRemainingTime.setVisibility(View.GONE);
                    mToPay.setVisibility(View.GONE);
                }
                mPayLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not the response held an order.
        loading.cancel();
    }

    @Override
    public void cancelResult(BaseEntity baseEntity) {
        // A null body is reported as a server error; otherwise the message depends on isSuccess.
        if (baseEntity != null){
            if (baseEntity.isSuccess()) {
                loading.cancel("取消订单成功");
            }else {
                loading.cancel("取消订单失败");
            }
        }else {
            loading.cancel("服务器错误");
        }
    }

    @Override
    public void onWXOrderResult(WXOrderInfo info) {
        // The pay dialog opens only when the response is present, successful and has an entity. In
        // every other case the loading dialog just closes with no message.
        if (info != null){
            if (info.isSuccess()){
                if (info.getEntity() != null){
                    // The dialog gets both the WeChat order info and the loaded order.
                    RxDialogPay dialogPay = new RxDialogPay(this, info, orderBean);
                    dialogPay.setCanceledOnTouchOutside(false);
                    dialogPay.show();
                }
            }
        }
        loading.cancel();
    }

    @Override
    public void signedResult(BaseEntity baseEntity) {
        if (baseEntity != null){
            if (baseEntity.isSuccess()) {
                loading.cancel(RxDialogLoading.cancelType.success,"订单确认成功");
                // Reloading shows the loading dialog again and refetches, so setData recomputes
                // which buttons are visible.
                initData();
            }else {
                loading.cancel(RxDialogLoading.cancelType.error,"订单确认失败");
            }
        }else {
            loading.cancel(RxDialogLoading.cancelType.normal,"服务器错误");
        }
    }

    /**
     * The caller receives -110 or 110 for request code 111, and the id travels in the "id_label"
     * extra that initData reads.
     */
    public static void actionStart(Activity activity, long id) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("id_label", id);
        activity.startActivityForResult(intent, 111);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 110 from any screen started for a result here is passed on to this screen's caller,
        // and this screen closes too.
        if (resultCode == 110) {
            setResult(110);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(-110);
        super.onBackPressed();
    }

    /**
     * Codes not listed here give an empty label.
     */
    private String getState(int state) {
        // Codes 1 to 8 form the ordinary sequence; -1, 40 and 50 are the codes setData treats
        // specially for the buttons.
        String result = "";
        switch (state) {
            case -1:
                result = "已取消";
                break;
            case 1:
                result = "待接单";
                break;
            case 2:
                result = "待联系";
                break;
            case 3:
                result = "待面试";
                break;
            case 4:
                result = "待签单";
                break;
            case 5:
                result = "待服务";
                break;
            case 6:
                result = "服务中";
                break;
            case 7:
                result = "服务完成";
                break;
            case 8:
                result = "已评价";
                break;
            case 40:
                result = "待确认";
                break;
            case 50:
                result = "待支付";
                break;
        }
        return result;
    }

    private void residueTime() {
        // The countdown length is the gap from the current time to the deadline that
        // getNextLongDay builds from the creation time and "1". If that deadline is two hours
        // away, the timer starts at 7,200,000 ms.
        long residue = DateUtils.getDiff(DateUtils.getStringLongDate(),
                DateUtils.getNextLongDay(DateUtils.dateToStrLong(orderBean.getCreatetime()), "1"));
        // Ticks arrive about every 1000 ms, and each rewrites the label with the remaining time
        // formatted by getResidueTime.
        timer = new CountDownTimer(residue, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemainingTime.setText(String.valueOf("剩余支付时间:" + DateUtils.getResidueTime(millisUntilFinished)));
            }
            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing into views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
