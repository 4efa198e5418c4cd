/*
 * Confirms the purchase of a service package. It loads the order for the "serverID" intent extra
 * and shows the name, price, equipment list and delivery address. The user picks a pay type: "zfb"
 * (rl_alipay), "wx" (rl_wechat) or "yh", a coupon code typed in et_yh. On tv_buy, a coupon is
 * redeemed through exchangeByCode, which marks the user paid and finishes. The other types go
 * through submitPayment, which opens the returned URL in a web page. That payment's completion
 * comes back as a BsPaymentFinishEvent on RxBus, and onPaySuccess then finishes the screen.
 * payType, payMethod, orderEntity and defaultAddress are shared by all of these paths.
 */
package com.telnonia.usercenter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.LibBaseEntityV1;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.event.BsPaymentFinishEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.UcOrderEntity;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(4910)
    AppCompatImageView mIvWxCheck;
    @BindView(4763)
    AppCompatImageView mIvAliCheck;
    @BindView(4915)
    AppCompatImageView mIvYhCheck;
    @BindView(5609)
    RelativeLayout rl_addAddress;
    @BindView(5621)
    RelativeLayout rl_defaultAddress;
    @BindView(5610)
    RelativeLayout rl_address;

    @BindView(5967)
    TextView tv_CF;
    @BindView(6332)
    TextView tv_price;
    @BindView(6131)
    TextView tv_devices;
    @BindView(6479)
    TextView tv_totlePrice;
    @BindView(6070)
    TextView tv_buy;
    @BindView(6123)
    TextView tv_default;
    @BindView(6265)
    TextView tv_name;
    @BindView(6321)
    TextView tv_phone;
    @BindView(5986)
    TextView tv_address;
    @BindView(4469)
    EditText et_yh;

    /**
     * Always "zfb", "wx" or "yh", and set only through selectPayType. initViews starts it at
     * "zfb", so the payType.equals calls at buy time never see null.
     */
    private String payType;
    /**
     * Comes from the loaded order and is replaced by the address picker's result; null means no
     * address. It is required only when the package has equipment.
     */
    private UcOrderEntity.DefaultAdd defaultAddress;
    /**
     * Read from the "serverID" extra. It is sent with the order load, the payment and the coupon
     * redemption.
     */
    private String serviceCollectionId;
    /**
     * Null until loadOrder succeeds; until then tv_buy clicks are ignored.
     */
    private UcOrderEntity orderEntity;
    /**
     * Set at buy time. The value 2 (coupon) makes the payment-event subscriber skip onPaySuccess,
     * because exchangeByCode already finishes the screen itself.
     */
    private int payMethod; //0:支付宝  1:微信   2:优惠码

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_confirm_order;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_confirmOrder;
    }

    @Override
    protected void initData() {
        // loadOrder needs serviceCollectionId, which initViews reads; if this ran first, the order
        // would be requested with null.
        loadOrder(serviceCollectionId);
    }

    @Override
    protected void initViews() {
        // Subscribed first so the screen can react to a payment that finishes in the web page
        // opened later.
        subscribePaymentEvent();
        serviceCollectionId = getIntent().getStringExtra("serverID");
        selectPayType("zfb", mIvAliCheck, mIvWxCheck, mIvYhCheck);
        // Focusing the coupon field selects the coupon type. Losing focus clears the field and
        // hides the keyboard.
        et_yh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                   if(!TextUtils.equals(payType,"yh")){
                       selectPayType("yh", mIvYhCheck, mIvAliCheck, mIvWxCheck);
                   }
                } else {
                    //失去焦点时隐藏虚拟键盘并清空编辑框
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null&& et_yh!=null){
                        // Clearing the text fires afterTextChanged below, which selects the coupon
                        // type again unless payType is already "yh".
                        et_yh.setText("");
                        manager.hideSoftInputFromWindow(et_yh.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        et_yh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including the clear on blur, switches to the coupon type; the guard
                // skips reselecting when it is already selected.
                if(!TextUtils.equals(payType,"yh")){
                    selectPayType("yh", mIvYhCheck, mIvAliCheck, mIvWxCheck);
                }
            }
        });

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 259 matches the request code used when the rl_address row opens the address list.
        if (requestCode == 259 && resultCode == RESULT_OK) {
            String addressInfo = data.getStringExtra("address");
            // The picked address comes back as JSON in the "address" extra and replaces the
            // current address.
            defaultAddress = JsonUtils2.fromJson(addressInfo, UcOrderEntity.DefaultAdd.class);
            refreshAddressView();
        }
    }

    @OnClick({5610, 5612, 5651, 4469, 5649, 6070})
    public void onClick(View v) {
        // Rapid repeated clicks are dropped before any branch runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.rl_alipay) {
            // The focus is cleared first, while payType is still "yh", so the text clear on blur
            // does not switch back to the coupon. Calling selectPayType first would set "zfb", and
            // the clear would then flip it back to "yh".
            et_yh.clearFocus();
            selectPayType("zfb", mIvAliCheck, mIvWxCheck, mIvYhCheck);
        } else if (v.getId() == R.id.rl_address) {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            // The type value 1 is passed to the address list page, and the result comes back to
            // onActivityResult with request code 259.
            RouteNavigator.startPathForResultWithBundleByName("/usercenter/address/listPage",bundle, this, 259);
        } else if (v.getId() == R.id.rl_wechat) {
            et_yh.clearFocus();
            selectPayType("wx", mIvWxCheck, mIvAliCheck, mIvYhCheck);
        } else if (v.getId() == R.id.rl_yh||v.getId()==R.id.et_yh) {
            selectPayType("yh", mIvYhCheck, mIvAliCheck, mIvWxCheck);
        }else if (v.getId()==R.id.tv_buy){
            if (orderEntity == null) {
                return;
            }
            //如果有设备，必须要填收货地址
            if (orderEntity.getData().getServicePackage().getEqipments() != null && orderEntity.getData().getServicePackage().getEqipments().size()> 0) {
                if(defaultAddress == null){
                    ToastUtils.showShortToast("收货地址不可为空");
                    return;
                }
            }
            //选择优惠码兑换，提交优惠码
            if (payType.equals("yh")) {
                if (TextUtils.isEmpty(et_yh.getText().toString())) {
                    ToastUtils.showShortToast("优惠码不可为空");
                    return;
                }
                // payMethod is set before the request so that the event exchangeByCode posts is
                // ignored by this screen's own subscriber.
                payMethod = 2;
                exchangeByCode(et_yh.getText().toString());
            }else {        //选择第三方支付，生成订单，发起支付
                // For example, "zfb" gives 0 and "wx" gives 1.
                payMethod = payType.equals("zfb")?0:1;
                submitPayment();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadOrder(String serviceId) {
        UserCenterRequests.getInstance().confirmPay(this,serviceId, new BaseSubscriber<UcOrderEntity>(mActivity, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(UcOrderEntity entity) {
                orderEntity = entity;
                // Overwrites any current address with the server's default, which may be null.
                defaultAddress = orderEntity.getData().getDefaultAdd();
                refreshOrderView();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    private void submitPayment() {
        Map<String, String> params = new HashMap<>();
        // addressId is sent only when an address exists; with no equipment the address may be
        // absent.
        if (defaultAddress != null) {
            params.put("addressId", defaultAddress.getId());
        }
        params.put("serviceCollectionId", serviceCollectionId);
        params.put("serviceUser", SettingData.getInstance().getCurrentAccount().getUser().getName());
        // The third-party path always sends an empty coupon code.
        params.put("code", "");
        params.put("payType", payType);
        UserCenterRequests.getInstance().createCollection(params, this, new BaseSubscriber<LibBaseEntityV1<String>>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntityV1<String> entity) {
                // The returned data is opened as a web page, and the "targetNative" extra is
                // passed on with it. This screen stays open until a BsPaymentFinishEvent arrives.
                String url = entity.getData();
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                if (getIntent() != null){
                    bundle.putString("targetNative", getIntent().getStringExtra("targetNative"));
                }
                RouteNavigator.openWebUrlFromBundle(mActivity,bundle);
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * Updates the cached account so hadPayColl is true, stores it back, and closes the screen.
     */
    private void onPaySuccess() {
        ToastUtils.showCustomToast("支付成功");
        UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
        userDataEntity.getUserInfo().setHadPayColl(true);
        SettingData.getInstance().setCurrentAccount(userDataEntity);
        finish();
    }

    private void subscribePaymentEvent() {
        // bindToLifecycle ties the subscription to this activity, so events are no longer handled
        // once it is torn down.
        RxBus.getInstance().observe(BsPaymentFinishEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<BsPaymentFinishEvent>() {
                    @Override
                    public void call(BsPaymentFinishEvent event) {
                        //如果是优惠码兑换成功，不进入直接跳过
                        if(payMethod!=2)
                        onPaySuccess();
                    }
                });
    }

    private void refreshAddressView() {
        // Exactly one of the add-address prompt and the address card is visible, depending on
        // whether an address is set.
        rl_addAddress.setVisibility((defaultAddress == null) ? View.VISIBLE : View.GONE);
        rl_defaultAddress.setVisibility((defaultAddress == null) ? View.GONE : View.VISIBLE);
        if (defaultAddress != null) {
            tv_name.setText(defaultAddress.getReceiver());
            tv_phone.setText(defaultAddress.getMobile());
            // Only "1" shows the default tag.
            tv_default.setVisibility((defaultAddress.getIsDefault().equals("1") ? View.VISIBLE : View.GONE));
            tv_address.setText(defaultAddress.getLocation() + " " + defaultAddress.getDetailAddress());
        }
        //没有设备，隐藏地址
        if (orderEntity.getData().getServicePackage().getEqipments() == null || orderEntity.getData().getServicePackage().getEqipments().size() == 0) {
            rl_address.setVisibility(View.GONE);
        }
    }

    private void refreshOrderView() {
        if (orderEntity != null) {
            refreshAddressView();
            tv_CF.setText(orderEntity.getData().getServicePackage().getName());
            // The price string is split at its first dot so the integer part can be drawn larger
            // (14) than the fraction (12). For example, "199.00" gives index 3, so first is "199"
            // and last is ".00". For "199" there is no dot, so index falls back to the length 3
            // and last is "".
            int index = orderEntity.getData().getServicePackage().getPrice().indexOf(".");
            if (index < 0) {
                index = orderEntity.getData().getServicePackage().getPrice().length();
            }
            String first = orderEntity.getData().getServicePackage().getPrice().substring(0,index);
            String last = orderEntity.getData().getServicePackage().getPrice().substring(index);
            tv_price.setText(new SpanUtil()
                    .append("￥")
                    .setFontSize(12,true)
                    .setForegroundColor(getResources().getColor(R.color.base_color_ED6152))
                    .setBold()
                    .append(first)
                    .setFontSize(14,true)
                    .setForegroundColor(getResources().getColor(R.color.base_color_ED6152))
                    .setBold()
                    .append(last)
                    .setFontSize(12,true)
                    .setForegroundColor(getResources().getColor(R.color.base_color_ED6152))
                    .setBold()
                    .append("/年")
                    .setFontSize(12,true)
                    .setForegroundColor(getResources().getColor(R.color.base_color_ED6152))
                    .create());
            if (orderEntity.getData().getServicePackage().getEqipments() != null && orderEntity.getData().getServicePackage().getEqipments().size() > 0) {
                // Equipment names are joined with newlines. For example, the names A and B give
                // "A\nB".
                String deviceList = "";
                for (int i=0;i < orderEntity.getData().getServicePackage().getEqipments().size();i++){
                    if(i == 0){
                        deviceList = orderEntity.getData().getServicePackage().getEqipments().get(i).getEqName();
                    }else{
                        deviceList = deviceList +"\n"+ orderEntity.getData().getServicePackage().getEqipments().get(i).getEqName();
                    }
                }
                tv_devices.setText(deviceList);
            } else {
                tv_devices.setText("无");
            }
            // The total reuses first and last, so it shows the same amount as the unit price.
            tv_totlePrice.setText(
                    new SpanUtil().append("合计:")
                            .setForegroundColor(getResources().getColor(R.color.base_color_33))
                            .setFontSize(14,true)
                            .append("￥")
                            .setFontSize(12,true)
                            .setForegroundColor(getResources().getColor(R.color.base_color_ED6152)).setBold()
                            .append(first)
                            .setFontSize(14,true)
                            .setForegroundColor(getResources().getColor(R.color.base_color_ED6152)).setBold()
                            .append(last)
                            .setFontSize(12,true)
                            .setForegroundColor(getResources().getColor(R.color.base_color_ED6152)).setBold()
                            .append("/年")
                            .setFontSize(12,true)
                            .setForegroundColor(getResources().getColor(R.color.base_color_ED6152)).create());
        }
    }

    /**
     * The caller passes the chosen image first. It gets the checked icon and the other two get the
     * unselected icon.
     */
    private void selectPayType(String type, AppCompatImageView selectedImage, AppCompatImageView otherImage1, AppCompatImageView otherImage2) {
        payType = type;
        selectedImage.setImageResource(R.drawable.bs_ic_checked_red);
        otherImage1.setImageResource(R.drawable.ic_pay_unselect);
        otherImage2.setImageResource(R.drawable.ic_pay_unselect);
    }

    private void exchangeByCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("serviceCollectionId", serviceCollectionId);
        if (defaultAddress != null) {
            params.put("addressId", defaultAddress.getId());
        }
        params.put("code", code);
        UserCenterRequests.getInstance().useFavourCodeBuy(params, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("兑换成功");
                // The cached account is updated the same way onPaySuccess does it.
                UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
                userDataEntity.getUserInfo().setHadPayColl(true);
                SettingData.getInstance().setCurrentAccount(userDataEntity);
                if (getIntent() != null) {
                    String targetNative = getIntent().getStringExtra("targetNative");
                    // The screen navigates on only when a non-empty "targetNative" extra is
                    // present.
                    if (!TextUtils.isEmpty(targetNative)) {
                        RouteNavigator.openPath(mActivity, targetNative);
                    }
                }
                // This screen's own subscriber skips the event because payMethod is 2; other
                // subscribers still receive it.
                RxBus.getInstance().post(new BsPaymentFinishEvent(true));
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }
}
