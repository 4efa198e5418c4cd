/*
 * A base RxJava subscriber that shows an optional loading dialog and checks each result's status.
 * It also turns thrown errors into toasts or a login prompt. Subclasses receive onSuccess for
 * status "200", onStatusError for any other status, and optionally onFailed for thrown errors. The
 * dialog is shown in onStart and dismissed in the first of onNext, onError or onCompleted to run.
 */
package com.telnonia.api;

import android.content.Context;
import android.text.TextUtils;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private Context context;
    //用于显示加载框
    private LoadingDialog2 progressDialog;
    private boolean showDialog = false;

    /**
     * No dialog is created, so progressDialog stays null and every dialog check is skipped.
     */
    public BaseSubscriber(Context context) {//Context不使用弱引用
        this.context = context;
    }

    public BaseSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog2(context, "加载中，请稍后");
        }
    }

    @Override
    public void onCompleted() {
        // The isShowing guard makes repeated calls harmless; onNext and onError call this
        // themselves.
        if (showDialog && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog && progressDialog != null && !progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.withTag("BaseSubscriber").error(e);
        if (showDialog && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        //httpexception
        ResponseBody responseBody = null;
        // For HTTP errors, the error body is parsed as HttpStatus. A go-login flag opens the login
        // dialog; otherwise the server's message is shown.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();

            try {
                responseBody = ((HttpException) e).response().errorBody();
                String json = responseBody.string();
                AppLogger.warn("---" + json);
                HttpStatus errorStatus = JsonUtils2.fromJson(json, HttpStatus.class);
                if (errorStatus.isGoLogin()) {
                    showLoginDialog("账号已过期", "重新登录");

                } else {
                    ToastUtils.showCustomToast(errorStatus.getMessage());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                ToastUtils.showCustomToast("服务器请求异常");
            }

        } else if (e instanceof IOException) {
            ToastUtils.showCustomToast("请检查网络连接");
        }
        // RxJava does not call onCompleted after onError, so it is called here to dismiss the
        // dialog before onFailed runs.
        onCompleted();
        onFailed(e);
    }

    @Override
    public void onNext(T t) {
        if (showDialog && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        //如果有问题就自己去判断数据格式
        BaseEntity baseEntity = (BaseEntity) t;
        // The status is compared as a string; for example, "401" or null goes to the error branch.
        if (TextUtils.equals("200", baseEntity.getStatus())) {
            onSuccess(t);
        } else {
            //200以外
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.setCode(baseEntity.getStatus());
            httpStatus.setMessage(baseEntity.getMessage());
            // An expired login shows both the login dialog and the toast below.
            if (baseEntity.isGoLogin()) {
                showLoginDialog("账号已过期", "重新登录");
            }
            ToastUtils.showCustomToast(httpStatus.getMessage());
            onCompleted();
            onStatusError(httpStatus);
        }
    }//onNext

    private void showLoginDialog(String error, String msg) {
        SettingData.getInstance().showLoginDialog(context,error,msg);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onStatusError(HttpStatus httpStatus);

    /**
     * Default is a no-op; override it to react to thrown errors after the dialog is dismissed.
     */
    protected void onFailed(Throwable e) {

    }

}
