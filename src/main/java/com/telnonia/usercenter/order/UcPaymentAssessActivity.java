/*
 * Loads an assessment service's id and price, then lets the user pay for it with one of two
 * payment types or redeem a code. loadAssessInfo fills serviceCollectionId, which both
 * requestPayment and redeemCode send, and it keeps an error page with retry up until it succeeds.
 * A normal payment hands the server-returned URL to a web page; when a BsPaymentFinishEvent later
 * arrives on RxBus, the activity marks the stored account as paid and finishes. Redemption does
 * that work itself in its success handler and also posts the event.
 */
package com.telnonia.usercenter.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.dialog.BsPaymentMethodDialog;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.UcPaymentAssessEntity;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class UcPaymentAssessActivity extends BaseActivity{

  @BindView(R.id.tv_button)
  TextView mTvConfirm;

  private BsPaymentMethodDialog paymentDialog;
  /**
   * Last type chosen in the dialog: 0 sends zfb, 2 means code redemption, any other value sends
   * wx. The event subscriber reads it to tell the two completion paths apart.
   */
  private int selectedPayType;
  /**
   * Null until loadAssessInfo succeeds; both payment requests put it in their request maps.
   */
  private String serviceCollectionId;

  @Override
  protected int getTitleResId() {
    return R.string.uc_assess_payment_title;
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.uc_activity_payment;
  }

  @Override
  protected void attachView() {

  }

  @Override
  protected boolean hasErrorPage() {
    return true;
  }

  @Override
  protected void initData() {
    loadAssessInfo();
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initViews() {
    subscribePaymentEvent();
  }

  private void subscribePaymentEvent() {
    RxBus.getInstance().observe(BsPaymentFinishEvent.class)
            .compose(bindToLifecycle())
            .subscribe(new Action1<BsPaymentFinishEvent>() {
              @Override
              public void call(BsPaymentFinishEvent bsPaymentFinishEvent) {
                // type 2 is code redemption, which finishes on its own
                if(selectedPayType != 2){
                  onPaymentSuccess();
                }
              }
            });
  }

  @OnClick({R.id.tv_button})
  public void onClick(View view){
    // A new dialog is built on each click; the field keeps only the latest one so onDestroy can
    // dismiss it.
    paymentDialog = new BsPaymentMethodDialog(this).setPaymentListener(new BsPaymentMethodDialog.PaymentListener() {
      @Override
      public void onPaymentConfirmed(int paymentType, String code) {
        selectedPayType = paymentType;
        if(paymentType == 2){
          redeemCode(code);
        }else{
          requestPayment(paymentType == 0 ? "zfb" : "wx");
        }
      }

      @Override
      public void onDismiss() {
      }
    });
    paymentDialog.show();
  }

  @Override
  protected void onDestroy() {
    // Dismisses a still-showing dialog before the activity goes away, so its window is not left
    // attached to a destroyed activity.
    if(paymentDialog != null && paymentDialog.isShowing()){
      paymentDialog.dismiss();
    }
    super.onDestroy();
  }

  private void onPaymentSuccess(){
    ToastUtils.showCustomToast("支付成功");
    // The changed account is written back through setCurrentAccount so SettingData stores the paid
    // flag.
    UserDataEntity dataEntity = SettingData.getInstance().getCurrentAccount();
    dataEntity.getUserInfo().setPayStatus(true);
    SettingData.getInstance().setCurrentAccount(dataEntity);
    finish();
  }

  private void requestPayment(String payType){
    Map<String, String> map = new HashMap<>();
    map.put("serviceCollectionId", serviceCollectionId);
    map.put("serviceUser", SettingData.getInstance().getCurrentAccount().getLoginInfo().getName());
    // A normal payment carries no redemption code, but the key is still sent.
    map.put("code", "");
    map.put("payType", payType);
    UserCenterRequests.getInstance().createCollection(map, this, new BaseSubscriber<LibBaseEntityV1<String>>(mActivity, true){

      @Override
      protected void onSuccess(LibBaseEntityV1<String> response) {
        String url = response.getData();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // targetNative from the launching intent is forwarded to the web page flow; it is null
        // when the extra is absent.
        if(getIntent() != null){
          bundle.putString("targetNative", getIntent().getStringExtra("targetNative"));
        }
        RouteNavigator.openWebUrlFromBundle(mActivity, bundle);
      }

      @Override
      protected void onStatusError(HttpStatus status) {

      }
    });
  }

  @Override
  protected void onErrorRefresh() {
    super.onErrorRefresh();
    loadAssessInfo();
  }

  private void loadAssessInfo(){
    // The error page is shown in state 3 until a response arrives. Success replaces it with
    // content, and failures switch it to state 0, from which onErrorRefresh reloads.
    showErrorPage(3);
    UserCenterRequests.getInstance().fetchSlowInfo(this, new BaseSubscriber<LibBaseEntityV1<UcPaymentAssessEntity>>(mActivity, true) {
      @Override
      protected void onSuccess(LibBaseEntityV1<UcPaymentAssessEntity> response) {
        showContent();
        serviceCollectionId = response.getData().getId();
        mTvConfirm.setText("只需" + AppUtils.formatDecimalPattern(response.getData().getPrice(), "#.##") + "元，开启健康之旅");
      }

      @Override
      protected void onStatusError(HttpStatus status) {
        showErrorPage(0, status.getMessage());
      }

      @Override
      protected void onFailed(Throwable e) {
        showErrorPage(0);
      }
    });
  }

  private void redeemCode(String code){
    Map<String, String> map = new HashMap<>();
    map.put("serviceCollectionId", serviceCollectionId);
    map.put("code", code);
    UserCenterRequests.getInstance().useFavourCodeBuy(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
      @Override
      protected void onSuccess(LibBaseEntity response) {
        ToastUtils.showCustomToast("兑换成功");
        UserDataEntity dataEntity = SettingData.getInstance().getCurrentAccount();
        dataEntity.getUserInfo().setPayStatus(true);
        SettingData.getInstance().setCurrentAccount(dataEntity);
        // After a successful redemption, the intent's targetNative route, when present and
        // non-empty, opens before this screen finishes.
        if(getIntent() != null){
          String targetNative = getIntent().getStringExtra("targetNative");
          if(!TextUtils.isEmpty(targetNative)){
            RouteNavigator.openPath(mActivity, targetNative);
          }
        }
        // Tells other subscribers the service is paid; this activity's own subscriber skips it
        // because selectedPayType is 2 here.
        RxBus.getInstance().post(new BsPaymentFinishEvent(true));
        finish();
      }

      @Override
      protected void onStatusError(HttpStatus status) {

      }
    });
  }


}
