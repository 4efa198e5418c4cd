/*
 * Exposes methods that page JavaScript can call through a WebView. Each call becomes an
 * android.os.Message with a fixed what code and an optional argument, posted to the Handler given
 * at construction, so the handler's thread does the actual work. nativeMethod parses a JSON
 * payload and dispatches on its method name, while every other bridge method maps directly to one
 * code.
 */
package com.telnonia.baselib.activity.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.telnonia.baselib.data.JjWebEntity;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ToastUtils;

public class WebJsBridge {
    Handler handler;


    /**
     * The activity argument is not stored; only the handler is kept.
     */
    public WebJsBridge(Activity activity, Handler handler){ 
	 this.handler=handler; 
	} 

	public WebJsBridge() {
	}
	
    public void sendMessage(int what) {
		// Message.obtain takes a message from the shared pool rather than allocating a new one.
		Message msg = Message.obtain();
		msg.what = what;
		handler.sendMessage(msg);
	}
	public void sendMessage(int what, Object obj) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
	
	public void sendMessage(int what, int arg1, Object obj) {
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = arg1;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	/**
	 * Callable from JavaScript, but its arguments are ignored.
	 */
	@JavascriptInterface
	public void setWay(String url, String url2, String url3){
	}

	@JavascriptInterface
	public void nativeMethod(String data){
		// 处理 h5 过来的js
		if (!TextUtils.isEmpty(data)) {
			AppLogger.warn("nativeMethod:" + data);
			JjWebEntity entity = JsonUtils2.fromJson(data, JjWebEntity.class);
			entity.getData();
			String methodName = entity.getMethodName();
			switch (methodName) {
				case "getUserToken":
					sendMessage(18002);
					break;
				case "payForBaby":
					ToastUtils.showShortToast("支付失败");
					break;
				case "paySuccess":
					sendMessage(19001);
					break;
			}
		}
	}

	@JavascriptInterface
	public void back() {
		sendMessage(16756);
	}

	@JavascriptInterface
	public void goToPayPage(int isPay,String payType) {
		// isPay travels in arg1 and payType in obj.
		sendMessage(16788, isPay, payType);
	}

	@JavascriptInterface
	public void payAssignServer(String serverId) {
		sendMessage(16755, serverId);
	}

	@JavascriptInterface
	public void goToNativePage(String page) {
		sendMessage(17001, page);
	}

	@JavascriptInterface
	public void setRightTiTleClick(String title) {
		sendMessage(17002, title);
	}

	@JavascriptInterface
	public void alipay(String jsonString) {
		sendMessage(1354, jsonString);
	}

	@JavascriptInterface
	public void wxpay(String jsonString) {
		sendMessage(1355, jsonString);
	}

	@JavascriptInterface
	public void showCamera(String photoNum) {
		sendMessage(18001, photoNum);
	}
	
	@JavascriptInterface
	public void surveyFinish() {
		// Posts the code through sendEmptyMessage, with no payload.
		handler.sendEmptyMessage(481687);
	}

	@JavascriptInterface
	public void getUserToken() {
		sendMessage(18002);
	}

	@JavascriptInterface
	public void call(String phone) {
		sendMessage(18003, phone);
	}

}
