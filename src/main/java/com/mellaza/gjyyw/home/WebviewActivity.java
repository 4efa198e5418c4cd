/*
 * Hosts an AgentWeb-backed WebView that loads the page passed as the "path" extra. The page is
 * titled from the "title" extra or, unless "isFixTitle" is set, from each loaded page's own title.
 * The Activity forwards pause, resume, destroy and key events to AgentWeb, and exposes an
 * AndroidInterface object to page scripts. Links containing "signUpPage" are rerouted to a native
 * sign-up screen through Navigator. It is registered on EventBus from onCreate to onDestroy, so a
 * successful WechatPayEvent can replace it with a new instance showing a local asset page. The
 * static start methods build the intent that onCreate reads.
 */
package com.mellaza.gjyyw.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.base.Navigator;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.web.AndroidInterface;
import com.mellaza.gjyyw.web.WechatPayEvent;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class WebviewActivity extends BaseActivity {
    Titlebar titlebar;
    private AgentWeb agentWeb;
    /**
     * When true, onReceivedTitle leaves the title from the intent in place instead of replacing it
     * with the page title.
     */
    private boolean isFixTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        KeyboardUtils.fixAndroidBug5497(this); // 修复软键盘遮挡问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // start omits the "title" extra when given an empty title, in which case getStringExtra
        // returns null here.
        String title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("path");
        isFixTitle = getIntent().getBooleanExtra("isFixTitle", false);
        titlebar = findViewById(R.id.title_bar);
        titlebar.setTitle(title);
        titlebar.setLeftAction(R.mipmap.go_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // agentWeb.back() steps back in the page history and returns false when there is
                // nothing to go back to; only then does the Activity close.
                if (!agentWeb.back()) {
                    finish();
                }
            }
        });
        titlebar.enableCloseBtn(this);
        // mWebChromeClient and mWebViewClient are field initializers and are assigned during
        // construction, before onCreate, so they are non-null when initWebView passes them to the
        // builder.
        agentWeb = initWebView(path);

        Timber.d("url is" + path);
    }

    private AgentWeb initWebView(String url) {
        AgentWeb agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent((ViewGroup) findViewById(R.id.agent_view), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，必传
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()//
                .ready()
                .go(url);
        // These settings are applied after go(url) has already started the load.
        WebView webView = agentWeb.getWebCreator().getWebView();
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setSupportZoom(true);
        // Pinch zoom is enabled, while the next line hides the on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); //隐藏webview缩放按钮
        // A wide viewport combined with overview mode makes a page wider than the screen open
        // zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Pages loaded from file URLs, such as the local asset page opened after payment, are not
        // given access to content from other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Page JavaScript reaches the AndroidInterface instance under the name "android". That
        // instance holds both the AgentWeb and this Activity.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this));
        return agentWeb;
    }

    @Override
    protected void onPause() {
        // Forwarding the lifecycle lets AgentWeb pause and resume the WebView together with the
        // Activity.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb reports the key as handled, the event stops here; otherwise the default
        // Activity key handling runs.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each time a page reports its title, it replaces the bar title unless isFixTitle was
            // set.
            if (titlebar != null && !isFixTitle) {
                titlebar.setTitle(title);
            }
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        // WebView calls this WebResourceRequest overload on newer Android versions and the String
        // overload below on older ones, so both check the same marker. Returning true cancels the
        // page load and opens the native "mengbao/signup" route instead. Any other URL falls back
        // to the default handling.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            if (request.getUrl().toString().contains("signUpPage")) {
                Navigator.toActivity(activity, "mengbao/signup");
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.toString().contains("signUpPage")) {
                Navigator.toActivity(activity, "mengbao/signup");
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * This handler is delivered on the main thread and ignores failed events. On success it opens
     * a new WebviewActivity on the bundled asset page, with the logged-in user's id in the URL
     * fragment, and then finishes this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(WechatPayEvent event) {
        if (event.isSuccess) {
            //获取下载合同地址
            start(this, "合同下载", "file:///android_asset/youjiao/index.html#payResult?userId=" + LoginUtils.getLoginUser(this).getEntity().getUser().getId());
            finish();
        }
    }

    /**
     * Uses false for isFixTitle, so page titles may replace the given title.
     */
    public static void start(Context context, String title, String path) {
        start(context, title,false, path);
    }

    public static void start(Context context, String title, boolean isFixTitle, String path) {
        Intent intent = new Intent(context, WebviewActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("isFixTitle", isFixTitle);
        intent.putExtra("path", path);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this Activity from a non-Activity context,
        // such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
