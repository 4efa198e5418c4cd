/*
 * Hosts a WebView page opened from an Intent that carries url, title, share and mode extras, and
 * links that page with native screens. initViews reads the extras and wires the title bar buttons.
 * It then either hands doc/docx links to FileDisplayActivity or calls loadWebPage, which installs
 * a chrome client, the HistoryWebViewClient and a bridge object named "native" that is given
 * messageHandler. messageHandler runs on the main thread and maps message codes to camera capture,
 * token injection, native navigation, right-title updates, dial dialogs, sharing and payment
 * events. Results from the file chooser, camera and address picker come back through
 * onActivityResult, which hands them to a pending ValueCallback or to page JavaScript.
 */
package com.telnonia.baselib.activity.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.ClassUtils;
import com.telnonia.baselib.activity.JjIShareDelegate;
import com.telnonia.baselib.activity.camera.CameraActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.H5JumpNativeEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.event.BsPaymentFinishEvent;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.NetworkUtils;
import com.telnonia.baselib.utils.OssFileHelper;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.chat.activity.ChatActivity;
import com.telnonia.router.RouteNavigator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import rx.functions.Action1;

/**
 * Overrides the BaseActivity hooks for layout, title bar, error page, views and presenter; all
 * logic lives in the activity itself.
 */
public class WebViewActivity extends BaseActivity {
    //分享回调
    private WeakReference shareDelegateRef;
    private String title;
    private TextView titleTextView;
    private RoundTextView rightTitleView;

    //是否是专家咨询模式
    private boolean isConsultMode;
    /**
     * A non-empty shareTitle turns on the share button; shareTitle and shareContent are passed
     * with the current URL to the share delegate.
     */
    private String shareTitle;
    private String shareContent;
    /**
     * Route path opened after a payment-finish event when the intent URL does not contain
     * "cancerscreennew"; when it is empty the page just finishes.
     */
    private String targetNative;
    /**
     * Set by reloadWithIntentUrl and consumed once in doUpdateVisitedHistory, so the reloaded page
     * becomes the start of back navigation.
     */
    private boolean needClearHistory = false;
    /**
     * Match-parent params shared by the fullscreen video view and by the container that holds it
     * on the decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * 是否由主页跳转来，如果是，需要在onBack时跳回到主页；如果不是则直接关闭此页。
     */
    private boolean fromMainHost;

    /**
     * Injected from the layout, and set to null in onDestroy; the OSS success callback checks for
     * null before calling into it.
     */
    @BindView(R2.id.mWebView)
    WebView mWebView;
    @BindView(R2.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Holds only a Referer header; it is built in loadWebPage and sent with the first load and
     * with every navigation rerouted through shouldOverrideUrlLoading.
     */
    Map refererHeaders;
    /**
     * The WebViewClient installed in loadWebPage; handleBack receives it as a parameter.
     */
    private HistoryWebViewClient historyClient;
    /**
     * Right-button strings keyed by page URL, stored on message 17002 in the form "label,path".
     * For example, "Orders,/order/list" shows "Orders", and a tap opens WebUrls.currentHost() +
     * "/order/list".
     */
    private Map<String, String> titleByUrl = new HashMap();
    /**
     * customViewContainer, customViewCallback and customView are set together in showCustomView
     * and cleared in exitFullscreenVideo; a non-null customView means fullscreen video is showing.
     */
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    /**
     * Name of the page function that receives the uploaded image paths; set by openCameraForJs and
     * read when a camera result triggers an OSS upload.
     */
    private String jsCallbackName;

    @Override
    protected int attachLayoutRes() {
        return R.layout.bs_activity_webview;
    }

    @Override
    protected TitleBar getTitleView() {
        // Supplies the close, right, share and text views used by initViews and bindTitle.
        return new RedTitleBar(this);
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected void initViews() {
        // Read before subscribing, because the payment handler reads targetNative when an event
        // arrives.
        targetNative = getIntent().getStringExtra("targetNative");
        // The subscription is bound to the activity lifecycle, so events stop reaching
        // handlePaymentResult once the activity ends.
        subscribePaymentEvent();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The close button finishes the page at once and ignores WebView history, unlike the back
        // key.
        TextView closeView = mTitleView.getCloseView();
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        rightTitleView = mTitleView.getRightView();
        // In consult mode the right button opens ChatActivity with the isYywZhuanjia flag.
        // Otherwise it uses the titleByUrl entry for the current URL and opens the part after the
        // first comma as a path under the current host.
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConsultMode) {
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("isYywZhuanjia", true);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(mWebView.getUrl()) && titleByUrl.get(mWebView.getUrl()).contains(",")) {
                        RouteNavigator.openWebUrl(WebViewActivity.this, WebUrls.currentHost() + titleByUrl.get(mWebView.getUrl()).split(",")[1]);
                    }
                }
            }
        });
        // Defaults to an empty string, so bindTitle never sets null text.
        title = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // In consult mode the right button keeps this fixed label, because updateRightTitle
        // returns early.
        isConsultMode = getIntent().getBooleanExtra("isYywZhuanjia",false);
        if (isConsultMode){
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setText("专家咨询");
        }
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        // The share button is shown only when a share title was passed in.
        if (!TextUtils.isEmpty(shareTitle)) {
            mTitleView.getShareView().setVisibility(View.VISIBLE);
            mTitleView.getShareView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a delegate already cached, message 1001 is posted straight away.
                    // Otherwise a loading dialog is shown while a background thread scans for
                    // JjIShareDelegate implementations, and the first match is sent as msg.obj for
                    // the handler to cache.
                    if (shareDelegateRef != null && shareDelegateRef.get() != null) {
                        Message message = new Message();
                        message.what = 1001;
                        messageHandler.sendMessage(message);
                    } else {
                        showLoadingDialog("加载中...");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The class scan runs off the main thread; when it finds nothing,
                                // msg.obj stays null and the handler only hides the dialog.
                                List list = ClassUtils.getObjectsWithInterface(WebViewActivity.this, JjIShareDelegate.class, "com.mellaza.gjyyw.utils");
                                Message message = new Message();
                                message.what = 1001;
                                if (list != null && !list.isEmpty()) {
                                    message.obj = list.get(0);
                                }
                                messageHandler.sendMessage(message);
                            }
                        }).start();
                    }
                }
            });
        }
        // Shows the intent title before the load; page titles may replace it later through the
        // chrome and view clients.
        bindTitle();
        // Word documents are not loaded in the WebView: FileDisplayActivity receives the URL and
        // this activity finishes.
        if (url.endsWith("docx") || url.endsWith("doc")) {
            FileDisplayActivity.start(this, url, "");
            finish();
        } else {
            loadWebPage(url);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used.
        return null;
    }


    /**
     * Routes four kinds of result: 257 gives a single URI, 258 gives the multi-URI chooser started
     * by openFileChooser, 19 with result 20 gives a camera path read through
     * CameraActivity.getResult, and 259 gives the address picker started by gotoNativePage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 257) {
            // With no callback pending there is nothing to deliver; this early return also skips
            // the clearing at the end of the method.
            if (null == uploadMessage) {
                return;
            }
            // A cancelled pick or missing data delivers null, so the page learns the chooser
            // closed without a file.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == 258) {
            if (null == uploadMessageAndroid5) {
                return;
            }
            // Multi-select URIs come from ClipData, one per item, but a non-null data string
            // replaces that array with a single URI. For example, three clip items and no data
            // string give three URIs, and a cancel gives null.
            Uri[] uris = null;
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    uris = new Uri[]{Uri.parse(dataString)};
            }
            uploadMessageAndroid5.onReceiveValue(uris);
            uploadMessageAndroid5 = null;
        } else if (requestCode == 19 && resultCode == 20) {
            // The camera returns a file path; it is decoded and inserted into MediaStore to obtain
            // a content Uri that a file-chooser callback can accept.
            String path = CameraActivity.getResult(intent);
            AppLogger.warn("requestCode---------" + path);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // The Uri goes to whichever chooser callback is pending; when neither is pending and a
            // JS callback name is set, the raw file is uploaded to OSS instead.
            Uri result = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
            if (uploadMessage != null) {
                AppLogger.warn("requestCode---------mUploadMessage");
                uploadMessage.onReceiveValue(result);
            } else if (uploadMessageAndroid5 != null) {
                uploadMessageAndroid5.onReceiveValue(new Uri[]{result});
                AppLogger.warn("requestCode---------mUploadMessageForAndroid5");
            } else {
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    uploadImageToOss(path);
                }
            }
        } else if (requestCode == 259) {
            // Passes the picked address to the page's getAddress function as a single-quoted
            // string literal.
            if (resultCode == Activity.RESULT_OK && mWebView != null) {
                mWebView.loadUrl("javascript:getAddress('" + intent.getStringExtra("address") + "')");
            }
        }
        // Both callbacks are cleared after any handled result, so a later result cannot reach a
        // stale chooser.
        uploadMessage = null;
        uploadMessageAndroid5 = null;
    }

    @Override
    protected void onBack() {
        // The title bar back action follows the same path as the hardware back key.
        handleBack(mWebView, historyClient);
    }

    @Override
    public void onDestroy() {
        // Teardown order matters: the WebView is detached from its parent, stopped and emptied
        // before destroy, and destroy is wrapped so a throw cannot stop super.onDestroy. Queued
        // handler messages are removed, so bridge or share messages cannot run against the null
        // WebView.
        hideLoadingDialog();
        if (mWebView != null) {
            final ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.onPause();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
            mWebView = null;
        }
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onErrorRefresh() {
        // Leaves the error page and reloads the page that failed.
        super.onErrorRefresh();
        showContent();
        mWebView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to handleBack and never to super for this key; its return value
        // reports whether the key was consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBack(mWebView, historyClient);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNetworkConnectionChange(boolean isConnected) {
        super.onNetworkConnectionChange(isConnected);
        // Reconnecting reloads the current page; losing the connection shows the same -1 error
        // page used by onReceivedError.
        if (isConnected) {
            showContent();
            mWebView.reload();
        } else {
            showErrorPage(-1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * PDF links are opened by the bundled asset page index.html, which gets the remote URL as its
     * query string; pinch zoom is on and the on-screen zoom buttons are hidden.
     */
    private void loadLocalIndex(String url) {
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.loadUrl("file:///android_asset/index.html?" + url);
    }

    private void closePage() {
        finish();
    }

    /**
     * Calls the page's getUserToken(token, name) with both values from the current account's login
     * info, each placed inside single quotes.
     */
    private void sendTokenToH5() {
        AppLogger.warn("h5GetUserName");
        String script = "javascript:getUserToken('" + SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken() + "','" + SettingData.getInstance().getCurrentAccount().getLoginInfo().getName() + "')";
        mWebView.loadUrl(script);
    }

    /**
     * Builds the remote path as folder/user display name/timestamp+"shiji.jpg", for example
     * "fangai/<nameShow>/1234567890123shiji.jpg", then uploads on a background thread. Both
     * callbacks switch to the UI thread to hide the dialog. On success the page function named by
     * jsCallbackName gets the remote path and the full file URL; on failure the page is not
     * called.
     */
    private void uploadImageToOss(String url) {
        showLoadingDialog("正在上传数据,请稍候...");
        String name = System.currentTimeMillis() + "shiji.jpg";
        String providerFolder = "fangai";
        String remoteFilePath = providerFolder + "/" + SettingData.getInstance().getCurrentAccount().getUser().getNameShow() + "/" + name;
        new Thread(new Runnable() {
            @Override
            public void run() {

                //初始化OssFileHelper
                OssFileHelper ossFileHelper = new OssFileHelper(WebViewActivity.this);
                //上传文件
                ossFileHelper.uploadFile(remoteFilePath, url, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        WebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                                // The full URL is a fixed bucket base followed by the same remote
                                // path sent to the page.
                                String fileUrl = "https://upload-bucket.example/" + remoteFilePath;
                                // The activity may be destroyed while the upload runs, and
                                // onDestroy sets mWebView to null.
                                if (mWebView != null) {
                                    mWebView.loadUrl("javascript:" + jsCallbackName + "('" + remoteFilePath + "','" + fileUrl + "')");
                                }
                            }
                        });
                        AppLogger.warn(new Gson().toJson(request) + "--onSuccess--" + new Gson().toJson(result));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        WebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        });
                        AppLogger.warn(new Gson().toJson(request) + "--onFailure--" + new Gson().toJson(clientException) + "----" + String.valueOf(serviceException));
                    }
                });
            }
        }).start();
    }

    private void handleGoToPayPage(String payType) {
    }

    /**
     * Reverses showCustomView: it restores the status bar, removes the overlay, clears the fields,
     * tells the WebView the view is hidden, shows the WebView again and forces portrait. It does
     * nothing when no video is fullscreen.
     */
    private void exitFullscreenVideo() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        ((FrameLayout) getWindow().getDecorView()).removeView(this.customViewContainer);
        this.customViewContainer = null;
        this.customView = null;
        this.customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Handles message 1 by showing a toast and hiding the WebView.
     */
    private void showLoadFailure() {
        ToastUtils.showCustomToast("加载报告失败,请检查您的网络连接,稍后重试..");
        mWebView.setVisibility(View.GONE);
    }

    /**
     * Runs on a payment-finish event. The intent URL picks which cached user flag to set, and the
     * account is saved back through setCurrentAccount. A "cancerscreennew" page reloads itself
     * with history cleared; any other page opens targetNative when it is set and then finishes.
     */
    private void handlePaymentResult() {
        String url = getIntent().getStringExtra("url");
        if (url.contains(WebUrls.planBabyManagePath)) {
            UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
            userDataEntity.getUserInfo().setHadPayColl(true);
            SettingData.getInstance().setCurrentAccount(userDataEntity);
        } else if (url.contains(WebUrls.babyPayCheckPath)) {
            UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
            userDataEntity.getUserInfo().setPayStatus(true);
            SettingData.getInstance().setCurrentAccount(userDataEntity);
        }
        if (url.contains("cancerscreennew")) {
            reloadWithIntentUrl();
        } else {
            if (!TextUtils.isEmpty(targetNative)) {
                RouteNavigator.openPath(this, targetNative);
            }
            finish();
        }
    }

    private void subscribePaymentEvent() {
        // Events posted on RxBus, including the one message 19001 posts, arrive here until the
        // lifecycle binding ends the subscription.
        RxBus.getInstance().observe(BsPaymentFinishEvent.class)
                .compose(bindToLifecycle()).subscribe(new Action1<BsPaymentFinishEvent>() {
            @Override
            public void call(BsPaymentFinishEvent data) {
                handlePaymentResult();
            }
        });
    }

    private void handleSurveyFinish() {
    }

    /**
     * Created on the main thread during construction, so every branch runs on the UI thread. The
     * handler is given to WebJsBridge and also gets 1001 from the share button. Codes with empty
     * branches are consumed with no effect.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showLoadFailure();
            } else if (msg.what == 16788) {
                handleGoToPayPage(msg.obj.toString());
            } else if (msg.what == 481687) {
                handleSurveyFinish();
            } else if (msg.what == 18001) {
                // msg.obj is the name of the page function that will receive the uploaded image
                // paths.
                openCameraForJs((String) msg.obj);
            } else if (msg.what == 18002) {
                sendTokenToH5();
            } else if (msg.what == 16756) {
                closePage();
            } else if (msg.what == 1354 || msg.what == 1213 || msg.what == 1355 || msg.what == 16755) {
                // 这些消息不做处理
            } else if (msg.what == 17001) {
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    // msg.obj is either the address-list route or a JSON string parsed in
                    // gotoNativePage.
                    gotoNativePage((String) msg.obj);
                }
            } else if (msg.what == 17002) {
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    AppLogger.warn("SET_RIGHT_TITLE_TITLE:" + (String) msg.obj);
                    // Stores "label,path" for the current URL, so updateRightTitle can restore it
                    // when the page is revisited; only the text before the first comma is shown.
                    titleByUrl.put(mWebView.getUrl(), (String) msg.obj);
                    rightTitleView.setVisibility(View.VISIBLE);
                    rightTitleView.setText(((String) msg.obj).split(",")[0]);
                }
            }  else if (msg.what == 18003) {
                if (!TextUtils.isEmpty((String)msg.obj)) {
                    // msg.obj is the phone number shown in the dial dialog.
                    showCallDialog((String)msg.obj);
                }
            } else if (msg.what == 102 || msg.what == 103) {
                // 这些消息不做处理
            } else if (msg.what == 19001) {
                ToastUtils.showCustomToast("支付成功");
                // After the toast, the posted event reaches subscribePaymentEvent, which calls
                // handlePaymentResult.
                RxBus.getInstance().post(new BsPaymentFinishEvent());
            } else if (msg.what == 1001) {
                // A live cached delegate is used directly; otherwise the delegate found by the
                // background scan is cached weakly before sharing, and an empty scan only hides
                // the loading dialog.
                if (shareDelegateRef != null && shareDelegateRef.get() != null) {
                    shareToWeChat();
                } else {
                    if (msg.obj != null && msg.obj instanceof JjIShareDelegate) {
                        shareDelegateRef = new WeakReference((JjIShareDelegate) msg.obj);
                        shareToWeChat();
                    } else {
                        hideLoadingDialog();
                    }
                }
            }
        }
    };

    private void shareToWeChat() {
        // Hides the dialog left from the delegate scan, then shares the current URL passed through
        // WebUrls.appendMobile, with the share title and content.
        hideLoadingDialog();
        if (shareDelegateRef != null && shareDelegateRef.get() != null) {
            ((JjIShareDelegate) shareDelegateRef.get()).wxShareLink(this, WebUrls.appendMobile(mWebView.getUrl()), shareTitle, shareContent);
        }
    }

    /**
     * Handles three input shapes. The exact address-list path starts the picker for result 259
     * with type 1. A string containing "/usercenter/familyHealthReport" is parsed as
     * H5JumpNativeEntity, and its data becomes familyUserName for the health report route. Any
     * other string is parsed as JSON, and its path is opened when non-empty.
     */
    private void gotoNativePage(String json) {
        AppLogger.warn("  gotoNativePage：" + json);
        if (TextUtils.equals("/usercenter/address/listPage", json)) {
            //选择收货地址
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            RouteNavigator.startPathForResultWithBundle(this, "/usercenter/address/listPage", bundle, 259);
        } else if(json.contains("/usercenter/familyHealthReport")) {
            H5JumpNativeEntity h5JumpNativeEntity = JsonUtils2.fromJson(json, H5JumpNativeEntity.class);
            if (!TextUtils.isEmpty(h5JumpNativeEntity.getData())) {
                Bundle bundle = new Bundle();
                bundle.putString("familyUserName",h5JumpNativeEntity.getData());
                RouteNavigator.openPathWithBundle(this, "/usercenter/assess/healthReport", bundle);
            }
        } else {
            H5JumpNativeEntity h5JumpNativeEntity = JsonUtils2.fromJson(json, H5JumpNativeEntity.class);
            if (!TextUtils.isEmpty(h5JumpNativeEntity.getPath())){
                RouteNavigator.openPath(this, h5JumpNativeEntity.getPath());
            }
        }
    }

    private void bindTitle() {
        // Keeps the title TextView in a field, so the chrome and view clients can overwrite it
        // with page titles.
        titleTextView = mTitleView.getTextView();
        titleTextView.setText(title);
    }

    private void showCallDialog(String phone) {
        // The confirm button uses ACTION_DIAL, which opens the dialer prefilled with the number
        // rather than placing the call.
        new AlertDialog(mActivity)
                .setMessage(phone)
                .setConfirmText("呼叫")
                .setCancelText("取消")
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                }).show();

    }

    /**
     * Called at page start and finish. An entry without a comma returns without touching the
     * button, so its previous state stays; a URL with no entry hides the button.
     */
    private void updateRightTitle(String url) {
        if (isConsultMode) {
            return;
        }
        if (!TextUtils.isEmpty(titleByUrl.get(url))) {
            if (!titleByUrl.get(url).contains(",")) {
                return;
            }
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setText(titleByUrl.get(url).split(",")[0]);
        } else {
            rightTitleView.setVisibility(View.GONE);
        }
    }

    private void loadWebPage(final String url) {
        // The Referer is chosen in order: the intent's refererUrl; otherwise for entry type 0 the
        // current host with every "/#/" removed; otherwise WebUrls.getPendingUrl().
        refererHeaders = new HashMap();
        String referer = getIntent().getStringExtra("refererUrl");
        if (!TextUtils.isEmpty(referer)) {
            refererHeaders.put("Referer", referer);
        } else {
            if (SettingData.getInstance().getmEntryType() == 0) {
                String baseh5url = WebUrls.currentHost().replaceAll("/#/", "");
                AppLogger.warn("baseh5url:" + baseh5url);
                refererHeaders.put("Referer", baseh5url);
            } else {
                refererHeaders.put("Referer", WebUrls.getPendingUrl());
            }
        }
        // JavaScript and DOM storage are on for the pages, text zoom is pinned at 100 so system
        // font scaling does not resize them, and file and content access are allowed, including
        // for file URLs such as the bundled PDF viewer.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Below Lollipop the WebView is drawn with a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Online loads skip the cache; offline loads use cached copies first.
        if (NetworkUtils.isNetworkConnected(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start playing without a tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // Exposes the bridge to page scripts as the global "native" and gives it messageHandler.
        mWebView.addJavascriptInterface(new WebJsBridge(this, messageHandler), "native");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty full-size view as the loading indicator for video.
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                exitFullscreenVideo();
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The progress bar is hidden once progress reaches 100 and is shown with the
                // current value below that.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String urlTitle) {
                super.onReceivedTitle(view, urlTitle);
                view.getUrl();
                // A page title replaces the header only when it is non-empty and contains neither
                // "com" nor "Document"; a title that reads like a domain keeps the previous text.
                if (!TextUtils.isEmpty(urlTitle) && titleTextView != null && !urlTitle.contains("com") && !urlTitle.contains("Document")) {
                    titleTextView.setText(urlTitle);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            // android 5.0以上版本调用此方法需要额外处理
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true makes this activity responsible for calling filePathCallback,
                // which onActivityResult does for request 258.
                WebViewActivity.this.openFileChooser(filePathCallback);
                return true;
            }
        });
        historyClient = new HistoryWebViewClient();
        mWebView.setWebViewClient(historyClient);
        // Only .apk downloads are handed to the system with ACTION_VIEW; other downloads are
        // ignored.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                AppLogger.warn("setDownloadListener:" + url);
                if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                    Uri downUri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, downUri);
                    startActivity(intent);
                }
            }
        });
        // Checks only the last three characters, so ".../report.pdf" goes to the local viewer, and
        // every other URL loads directly with the Referer header.
        if (url.substring(url.length() - 3, url.length()).equals("pdf")) {
            loadLocalIndex(url);
        } else {
            mWebView.loadUrl(url, refererHeaders);
        }
    }

    private void reloadWithIntentUrl() {
        // The reload sends no Referer header, and the flag makes doUpdateVisitedHistory clear the
        // back stack afterwards.
        needClearHistory = true;
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Checks in order: leave fullscreen video; finish at once on binding, map location,
     * payment-host or payment-success pages; go back in WebView history; otherwise open the main
     * route when fromMainHost is set, else finish. It returns true only when the back action
     * stayed in this page.
     */
    public boolean handleBack(WebView mContent, HistoryWebViewClient client) {
        if (customView != null) {//exit full screen if makes sense
            exitFullscreenVideo();
            return true;
        } else {
            if (mContent != null && !TextUtils.isEmpty(mContent.getUrl())) {
                if (mContent.getUrl().contains("equip/bind")
                        || mContent.getUrl().contains("map/location")
                        || mContent.getUrl().startsWith("https://wxpay")
                        || mContent.getUrl().startsWith("https://wx.tenpay")
                        || mContent.getUrl().contains("paymentsuccessful")) {
                    finish();
                    return false;
                }
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                if (fromMainHost) {
                    RouteNavigator.openPath(this, "/host/main");
                    return false;
                } else {
                    finish();
                    return false;
                }
            }
        }
    }


    /**
     * Keeps its own URL stack alongside the WebView history. loadingPage is true from page start
     * to finish. A page that starts while the previous one is still loading pops that entry into
     * backUrl. For example, with [X, A] and A still loading, a start of B gives [X, B], so a
     * redirect replaces its source rather than stacking on it.
     */
    class HistoryWebViewClient extends WebViewClient {
        private final Stack<String> urlHistory = new Stack<>();

        private boolean loadingPage;
        private String backUrl;

        private void pushHistory(String url) {
            // An empty URL, or one equal to the top (ignoring case), pushes back the entry popped
            // for backUrl instead of the new URL.
            if (TextUtils.isEmpty(url) || url.equalsIgnoreCase(peekHistory())) {
                if (!TextUtils.isEmpty(backUrl)) {
                    urlHistory.push(backUrl);
                    backUrl = null;
                }
            } else {
                urlHistory.push(url);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Clearing happens here, after the reloaded URL has entered history, so that URL
            // becomes the start of the back stack.
            if (needClearHistory) {
                needClearHistory = false;
                view.clearHistory();
            }
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Refreshes the right button and the header title, then injects the token on selected
            // pages. This happens only when a token exists and the page host equals the current
            // app host, so other hosts never receive it.
            updateRightTitle(url);
            if (mWebView != null && !TextUtils.isEmpty(mWebView.getTitle()) && !mWebView.getTitle().contains("com") && !mWebView.getTitle().contains("Document")) {
                titleTextView.setText(mWebView.getTitle());
            }
            if (url.toString().contains("consulting") || url.toString().contains("payCheck") || url.toString().contains("planManage") || url.toString().contains("purchaseDetails") || url.toString().contains("buyCardiacResult") || url.toString().contains("swiperchajian")) {
                if (!TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())
                        && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebUrls.currentHost()).getHost())) {
                    String token = SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken();
                    view.loadUrl("javascript:getUserToken('" + SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken() + "','" + SettingData.getInstance().getCurrentAccount().getLoginInfo().getName() + "')");
                }
            }

            if (loadingPage) {
                loadingPage = false;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            updateRightTitle(url);
            // Detects a load that started before the previous one finished, which is how redirects
            // show up here.
            if (loadingPage && urlHistory.size() > 0) {
                backUrl = urlHistory.pop();
            }
            AppLogger.warn("onPageStarted" + ":url : " + url);
            pushHistory(url);
            loadingPage = true;
        }

        /**
         * 报错信息回调，显示错误页面
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any error reported through this callback switches to the error page with code -1.
            super.onReceivedError(view, errorCode, description, failingUrl);
            AppLogger.withTag(BaseActivity.TAG).info("onReceivedError: ------->errorCode" + errorCode + ":" + description);
            showErrorPage(-1);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不加载页面
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            if (!TextUtils.isEmpty(url.toString()) && url.toString().endsWith(".apk")) {
                Uri downUri = Uri.parse(url.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW, downUri);
                startActivity(intent);
                return true;
            }
            if (url.toString().startsWith("alipays://") || url.toString().startsWith("weixin://")) {
                AppLogger.warn("shouldOverrideUrlLoading:" + request.getUrl().toString());
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (url.toString().startsWith("weixin://wap/pay")) {
                        AppUtils.openMarket(mActivity, "com.tencent.mm");
                    } else if (url.toString().contains("alipays://platformapi")) {
                        AppUtils.openMarket(mActivity, "com.eg.android.AlipayGphone");
                    } else {
                        ToastUtils.showCustomToast("请确认是否安装对应app");
                    }
                }
                return true;
            } else {
                view.loadUrl(url.toString(), refererHeaders);
                return true;
            }
        }

        private synchronized String peekHistory() {
            // Returns null for an empty stack, so the equalsIgnoreCase check in pushHistory is
            // then false.
            return urlHistory.size() > 0 ? urlHistory.peek() : null;
        }
    }

    /**
     * Saves the page callback name before starting the camera; when no file-chooser callback is
     * pending, onActivityResult uploads the captured file to OSS.
     */
    public void openCameraForJs(String jsCallbackName) {
        AppLogger.warn(jsCallbackName);
        this.jsCallbackName = jsCallbackName;
        CameraActivity.start(this, 3);
    }

    /**
     * Pending chooser callbacks; onActivityResult delivers to them and then clears both.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAndroid5;

    /**
     * Accepts any openable file type; the pick comes back under request 258.
     */
    public void openFileChooser(ValueCallback<Uri[]> uploadMsgs) {
        AppLogger.warn("onenFileChooseImpleForAndroid");
        uploadMessageAndroid5 = uploadMsgs;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");// 无类型限制
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 258);
    }

    /**
     * A second custom view while one is showing is hidden at once. Otherwise the view is placed in
     * a black overlay on the decor view that covers the whole window, the status bar is hidden and
     * the screen turns to landscape.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new WebViewActivity.FullscreenContainer(this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        // set the activity to landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    private void setStatusBarVisibility(boolean visible) {
        // The FLAG_FULLSCREEN mask limits the change to that one flag: bits 0 clears it and the
        // flag value sets it.
        int bits = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(bits, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black overlay that consumes every touch its children leave unhandled, so none reach the
     * views beneath it.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }

    }
}
