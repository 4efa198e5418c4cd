/*
 * Shows a bottom-anchored payment sheet for an order: the amount, a live countdown of the order's
 * remaining validity, a close button that asks for confirmation, and a pay button that hands a
 * signed request to the WeChat SDK. Each constructor stores its arguments first and then calls an
 * initView overload, which inflates the layout, registers the SDK client and wires both buttons.
 * residueTime drives the main countdown and the one shown in the leave-confirmation dialog through
 * two timer fields. The overridden dismiss stops both timers.
 */
package com.velbelix.gjyunyingw.widgets.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.OrderBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.MD5Util;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.wxapi.PaySucceedActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class RxDialogPay extends RxDialog {

    /**
     * info and orderBean must be assigned before initView runs, because initView reads orderBean
     * to fill the price and to start the countdown.
     */
    public RxDialogPay(Activity context, WXOrderInfo info , OrderBean orderBean) {
        super(context);
        this.info=info;
        this.orderBean=orderBean;
        initView(context);
    }

    public RxDialogPay(Fragment fragment, WXOrderInfo info, OrderBean orderBean) {
        super(fragment.getContext());
        this.info=info;
        this.orderBean=orderBean;
        initView(fragment);
    }

    /**
     * This constructor and the other alpha, gravity and theme constructors never set info or
     * orderBean, so the price label and countdown stay unset and the pay button does nothing.
     */
    public RxDialogPay(Activity context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public RxDialogPay(Fragment fragment, int themeResId) {
        super(fragment.getContext(), themeResId);
        initView(fragment);
    }

    public RxDialogPay(Activity context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView(context);
    }

    public RxDialogPay(Fragment fragment, float alpha, int gravity) {
        super(fragment.getContext(), alpha, gravity);
        initView(fragment);
    }

    /**
     * 支付Api
     */
    private IWXAPI msgApi;

    /**
     * Countdown for the main sheet's content text (residueTime type 1).
     */
    private CountDownTimer timer;
    /**
     * Countdown for the leave-confirmation text (residueTime type 2), kept apart so each can be
     * replaced or stopped on its own.
     */
    private CountDownTimer leaveTimer;
    /**
     * 订单实体，微信支付需要的
     */
    private WXOrderInfo info;
    private OrderBean orderBean;
    private TextView mPayMoney;
    private View mToPay,mIvCancel;
    private TextView mContent;

    private void initView(Activity context) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogPayAnim);
        }
        setFullScreenWidth();
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_picker_pay, null);
        // This overload passes null as the app id here and relies on registerApp; the Fragment
        // overload passes the id to both calls.
        msgApi = WXAPIFactory.createWXAPI(getContext(),null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        mToPay= view.findViewById(R.id.order_to_pay);
        mPayMoney=(TextView)view.findViewById(R.id.pay_money);
        mIvCancel=view.findViewById(R.id.iv_close);
        mContent=(TextView)view.findViewById(R.id.content);
        // Does nothing when orderBean is null; otherwise it starts ticking the remaining-time text
        // every second.
        residueTime(mContent,1);
        if (orderBean != null) {
            // Prefixes the real amount with the yuan sign, e.g. 12.5 is shown as ￥12.5.
            mPayMoney.setText(String.valueOf("￥"+orderBean.getRealmoney()));
        }
        mIvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the close button builds a fresh confirmation dialog each time rather
                // than reusing one.
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);

                TextView tvTitle = rxDialogSureCancel.getTvTitle();
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("你确定要离开吗？");
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.register_forget_men));
                TextView tvContent = rxDialogSureCancel.getTvContent();
                tvContent.setTextSize(14);
                // Restarting type 2 cancels any earlier leaveTimer, so reopening the confirmation
                // does not stack timers writing to old text views.
                residueTime(tvContent,2);
                TextView tvSure = rxDialogSureCancel.getTvSure();
                tvSure.setBackground(ContextCompat.getDrawable(getContext(), R.color.groups_content_color));
                tvSure.setText("确认离开");
                tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming leave closes the confirmation and then this sheet; cancel
                        // goes through dismiss, which stops both timers.
                        rxDialogSureCancel.cancel();
                        cancel();
                    }
                });
                TextView tvCancel = rxDialogSureCancel.getTvCancel();
                tvCancel.setBackground(ContextCompat.getDrawable(getContext(), R.color.register_forget_men));
                tvCancel.setText("继续支付");
                tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "Continue paying" closes only the confirmation, so the sheet and its
                        // countdown keep running.
                        rxDialogSureCancel.cancel();
                    }
                });
                // Without this, a tap outside would close the confirmation without choosing either
                // button.
                rxDialogSureCancel.setCanceledOnTouchOutside(false);
                rxDialogSureCancel.show();
            }
        });
        mToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no order info the click is ignored and the sheet stays open.
                if (info != null) {
                    long stamp = System.currentTimeMillis()/1000;
                    Toast.makeText(getContext(),"正常调起支付",Toast.LENGTH_SHORT).show();
                    // A pay request is sent only for a non-null, non-empty prepay id; otherwise a
                    // toast reports a duplicate order number.
                    if (!(info.getEntity().getPrepay_id()==null) && !"".equals(info.getEntity().getPrepay_id())){
                        // The order id goes into a static field on the result screen so it knows
                        // which order was paid after the SDK returns.
                        PaySucceedActivity.ORDER_ID=orderBean.getId();
                        msgApi.sendReq(genPayReq(stamp));
                    }else {
                        RxToast.showToast("订单号重复，请联系客服！");
                    }
                    // The sheet closes whether or not the request was sent.
                    cancel();
                }
            }

        });
        setContentView(view);
        // Sets gravity BOTTOM on the layout params inherited from RxDialog.
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    private void initView(Fragment fragment) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogPayAnim);
        }
        setFullScreenWidth();
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_picker_pay, null);
        // Same flow as the Activity overload; the only difference is that the app id is also
        // passed to createWXAPI.
        msgApi = WXAPIFactory.createWXAPI(getContext(),"YOUR_WX_APP_ID");
        msgApi.registerApp("YOUR_WX_APP_ID");
        mToPay= view.findViewById(R.id.order_to_pay);
        mPayMoney=(TextView)view.findViewById(R.id.pay_money);
        mIvCancel=view.findViewById(R.id.iv_close);
        mContent=(TextView)view.findViewById(R.id.content);
        residueTime(mContent,1);
        if (orderBean != null) {
            mPayMoney.setText(String.valueOf("￥"+orderBean.getRealmoney()));
        }
        mIvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);

                TextView tvTitle = rxDialogSureCancel.getTvTitle();
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("你确定要离开吗？");
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.register_forget_men));
                TextView tvContent = rxDialogSureCancel.getTvContent();
                tvContent.setTextSize(14);
                residueTime(tvContent,2);
                TextView tvSure = rxDialogSureCancel.getTvSure();
                tvSure.setBackground(ContextCompat.getDrawable(getContext(), R.color.groups_content_color));
                tvSure.setText("确认离开");
                tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.cancel();
                        cancel();
                    }
                });
                TextView tvCancel = rxDialogSureCancel.getTvCancel();
                tvCancel.setBackground(ContextCompat.getDrawable(getContext(), R.color.register_forget_men));
                tvCancel.setText("继续支付");
                tvCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.setCanceledOnTouchOutside(false);
                rxDialogSureCancel.show();
            }
        });
        mToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    long stamp = System.currentTimeMillis()/1000;
                    Toast.makeText(getContext(),"正常调起支付",Toast.LENGTH_SHORT).show();
                    if (!(info.getEntity().getPrepay_id()==null) && !"".equals(info.getEntity().getPrepay_id())){
                        PaySucceedActivity.ORDER_ID=orderBean.getId();
                        msgApi.sendReq(genPayReq(stamp));
                    }else {
                        RxToast.showToast("订单号重复，请联系客服！");
                    }
                    cancel();
                }
            }

        });
        setContentView(view);
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    /**
     * 生成微信支付请求
     */
    private PayReq genPayReq(long stamp) {
        // Copies app id, merchant id, prepay id and nonce from the server's order entity, fixes
        // the package to "Sign=WXPay", then signs exactly those six fields.
        PayReq request = new PayReq();
        request.appId = info.getEntity().getAppid();
        request.partnerId = info.getEntity().getMch_id();
        request.prepayId = info.getEntity().getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = info.getEntity().getNonce_str();
        // stamp is in whole seconds, e.g. currentTimeMillis 12345678 gives stamp 12345 and
        // timeStamp "12345".
        request.timeStamp = String.valueOf(stamp);

        // TreeMap sorts keys in ascending order: appid, noncestr, package, partnerid, prepayid,
        // timestamp. createSign relies on that order to build the signing string.
        SortedMap<Object, Object> signParams = new TreeMap<>();
        signParams.put("appid", request.appId);
        signParams.put("noncestr", request.nonceStr);
        signParams.put("package", request.packageValue);
        signParams.put("partnerid", request.partnerId);
        signParams.put("prepayid", request.prepayId);
        signParams.put("timestamp", request.timeStamp);

        request.sign = createSign("UTF-8", signParams);
        return request;
    }

    /**
     * 生成微信支付签名
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        // Walks the sorted entries in key order and appends each one as k=v&, for example
        // appid=A&noncestr=N&package=Sign=WXPay&..., then adds the key pair and hashes the string
        // with MD5 in the given encoding. The result is upper-cased hex.
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys are cast to String, so a non-String key throws ClassCastException.
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null or empty values are left out, and so are any "sign" or "key" entries, so they
            // cannot duplicate the key appended below.
            if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }

        sb.append("key=YOUR_WX_API_KEY");
        // MD5Util returns the digest as text, and toUpperCase makes the hex letters capitals.
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }

    private void residueTime(final TextView content, final int type) {
        if (orderBean == null) {
            return;
        }
        // The countdown length in milliseconds is the DateUtils.getDiff result between the current
        // date string and getNextLongDay applied to the order's creation time with "1". Each call
        // recomputes it, so the confirmation countdown matches the main one at the moment it
        // opens.
        long between = DateUtils.getDiff(DateUtils.getStringLongDate(),DateUtils.getNextLongDay(DateUtils.dateToStrLong(orderBean.getCreatetime()),"1"));

        // Picks the earlier timer of the same type and stops it before a new one replaces it.
        CountDownTimer previous = type == 2 ? leaveTimer : timer;
        if (previous != null) {
            previous.cancel();
        }
        // Android's CountDownTimer calls onFinish straight away when between is zero or negative,
        // so an already-expired order closes the sheet at once.
        CountDownTimer started = new CountDownTimer(between, 1000) {//第一次为总时间，第二次为间隔时间，单位都是毫秒
            @Override
            public void onTick(long millisUntilFinished) {
                // Type 1 writes the short "remaining valid time" text; type 2 writes the
                // cancellation warning; any other type starts a timer that only closes the sheet
                // when it finishes.
                switch (type){
                    case 1:
                        content.setText(String.valueOf("剩余有效时间："+ DateUtils.getResidueTime(millisUntilFinished)));
                        break;
                    case 2:
                        content.setText(String.valueOf("您的预约单在"+DateUtils.getResidueTime(millisUntilFinished)+"内未支付将被取消，请尽快完成支付。"));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onFinish() {
                // Expiry closes the payment sheet itself, not the confirmation dialog, even for a
                // type 2 timer.
                RxDialogPay.this.cancel();
            }
        }.start();
        // Stores the started timer in the field matching its type so dismiss and later calls can
        // cancel it.
        if (type == 2) {
            leaveTimer = started;
        } else {
            timer = started;
        }
    }

    @Override
    public void dismiss() {
        // Both timers are stopped before the dialog goes away. Otherwise they would keep updating
        // views and call cancel on a closed dialog when they expire.
        if (timer != null) {
            timer.cancel();
        }
        if (leaveTimer != null) {
            leaveTimer.cancel();
        }
        super.dismiss();
    }
}
