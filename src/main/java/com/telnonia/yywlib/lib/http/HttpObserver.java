/*
 * Base RxJava observer for Retrofit calls whose items are Result objects, turning each outcome
 * into overridable hooks and an optional loading dialog. onSubscribe calls start, which shows the
 * dialog; onNext sends a successful Result to success and any other to complete and then failed;
 * onError maps the throwable to a message, passes it to error and then calls complete. Each hook
 * ends in dismissDialog, which posts message 101 to mHandler. The handler belongs to the Looper of
 * the thread that built the observer, so construction needs a thread with a Looper.
 */
package com.telnonia.yywlib.lib.http;

import android.content.Context;
import android.net.ParseException;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.utils.LogUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class HttpObserver<T> implements Observer<T> {

    private Context mContext;
    private LoadingDialog2 mLoadingDialog;
    private boolean mShowLoadingDialog = false;
    /**
     * Dismisses only when the dialog is enabled and still showing, so the extra 101 messages from
     * several hooks on one request do nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mShowLoadingDialog && mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    };

    /**
     * Set when the dialog is shown; it stays 0 if it never was, so dismissDialog then posts at
     * once.
     */
    private long currentTime;

    private void dismissDialog() {
        // Example: shown at t=1000, dismissed at t=1150, so 150 < 200 and the dismissal is posted
        // 200 ms later, near t=1350, keeping a fast reply from flashing the dialog.
        if (System.currentTimeMillis() - currentTime < 200) {
            mHandler.sendEmptyMessageDelayed(101, 200);
        } else {
            mHandler.sendEmptyMessage(101);
        }
    }

    private void showDialog() {
        if (mShowLoadingDialog == false) {
            return;
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            currentTime = System.currentTimeMillis();
            mLoadingDialog.show();
        }
    }

    /**
     * Without the flag no dialog is created, so showDialog and the handler have nothing to act on.
     */
    public HttpObserver(Context context) {
        mContext = context;
    }

    public HttpObserver(Context context, boolean showLoadingDialog) {
        mContext = context;
        mShowLoadingDialog = showLoadingDialog;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog2(context);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        LogUtils.d("API 建立连接，开始请求");
        start();
    }

    @Override
    public void onNext(T t) {
        // The cast and toString run outside the try, so an item that is not a Result does not
        // reach onError from here.
        Result result = (Result) t;
        LogUtils.d("str" + result.toString());

        try {
            // Both checks must hold: status 200 with a non-empty error code, such as "E1", still
            // counts as a failure.
            if (result.getStatus() == 200 && TextUtils.isEmpty(result.getErrorCode())) {
                LogUtils.d("API 请求成功.");
                success(t);
            } else {
                LogUtils.d("API 请求失败!");
                if(result.isGoLogin()) {
                    //token过期 请求重新登录
                    SettingData.getInstance().showLoginDialog(mContext, "账号已过期", "重新登录");
                }
                // complete runs before failed, and runs again if the stream later completes.
                onComplete();
                failed(t);
            }
        } catch (Exception e) {
            // Exceptions thrown by success or failed, including subclass overrides, end up as a
            // mapped message here.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("API 请求出错! " + e.toString());
        String errorMsg = "";
        // Connectivity is checked first, so with no network every error type shows the same text.
        if (!NetworkUtils.isConnected(AppUtils.getApplication())) {
            errorMsg = "网络不可用";
        } else if (e instanceof HttpException) {
            Response<?> response = ((HttpException) e).response();
            try {
                // The error body must be JSON. A missing "goLogin" is treated as false, so any
                // "message" already read is kept.
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                errorMsg = jsonObject.optString("message");
                if (jsonObject.optBoolean("goLogin")){
                    //token过期 请求重新登录
                    SettingData.getInstance().showLoginDialog(mContext, "账号已过期", "重新登录");
                }
            } catch (Exception jsonEx) {
                // A missing or non-JSON error body lands here.
                errorMsg = "网络错误 ";
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException
                || e instanceof RuntimeException) {
            // RuntimeException covers every unchecked exception, such as a NullPointerException,
            // and the empty message means error shows no toast.
            errorMsg = "";//解析数据失败 数据返回异常
        } else if (e instanceof ConnectException) {
            errorMsg = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            errorMsg = "证书验证失败";
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            errorMsg = "连接超时";
        } else if (e instanceof IOException) {
            // ConnectException, SSLHandshakeException and SocketTimeoutException are IOExceptions,
            // so they must be tested before this branch.
            errorMsg = "请检查网络连接";
        } else {
            errorMsg = "";
        }
        try {
            // Exceptions from overridden hooks are only printed, so onError itself does not throw.
            error(errorMsg);
            complete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        LogUtils.d("API 结束请求.");
        try {
            complete();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subclasses that override a hook should call super to keep the dialog handling.
     */
    protected void start() {
        showDialog();
    }

    protected void success(T t) {
        dismissDialog();
    }

    protected void failed(T t) {
        dismissDialog();
        error(((Result)t).getMessage());
    }

    protected void complete() {
        dismissDialog();
    }

    protected void error(String errorMsg) {
        // 错误提示
        dismissDialog();
        // An empty message dismisses the dialog without a toast.
        if(!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
    }
}
