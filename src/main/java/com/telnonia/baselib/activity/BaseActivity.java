/*
 * Builds every screen on a fixed onCreate template that subclasses fill in through hooks. onCreate
 * reads intent data and picks the root layout. If a title or an error page is wanted, the shared
 * base layout is inflated and the subclass layout is nested inside it; otherwise the subclass
 * layout is the root. It then sets up the header, nested content, error page and status bar. After
 * that it binds ButterKnife, creates and attaches the presenter, calls initViews and then
 * initData, registers with ViewManager and listens for network change events. One lazily created
 * loading dialog is shared by the show and hide methods, and a handler can hide it after a delay.
 * onDestroy undoes the registration, presenter, status bar and dialog setup.
 */
package com.telnonia.baselib.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonia.R;
import com.telnonia.baselib.entity.event.ConnectionChangeEvent;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.ErrorPageView;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.DefaultErrorPageView;
import com.telnonia.baselib.view.impl.RedHeaderTitleBar;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;
import com.telnonia.baselib.widget.immersion.ImmersionBar2;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

//抽象基类，封装一些基本功能
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements com.telnonia.baselib.activity.BaseView2 {
    /**
     * Full class name of the concrete subclass, evaluated per instance, whereas TAG is one fixed
     * string for every subclass.
     */
    protected String Tag = getClass().getName();

    protected static final String TAG = "BaseActivity";

    /**
     * Set to this only after setContentView in onCreate; getErrorPageView and initLoadingDialog
     * pass it to constructors, so they must run after that point, and getIntentData overrides
     * still see null.
     */
    protected RxAppCompatActivity mActivity;
    protected View mRootLayout;
    /**
     * Holds whatever initPresenter returns, assigned after ButterKnife binding; it may be null,
     * which onDestroy checks before detaching.
     */
    protected P mPresenter;
    private Unbinder mUnbinder;
    /**
     * Filled by initHeaderView only when hasTitle is true; otherwise it stays null and
     * initStatusBar skips the title bar step.
     */
    protected TitleBar mTitleView;
    protected ErrorPageView mErrorPageView;
    /**
     * These containers exist only in the base layout, so they are looked up only when
     * hasNestedContent is true; since hasErrorPage alone makes that true, showErrorPage and
     * showContent can use them after their hasErrorPage guard.
     */
    protected FrameLayout mErrorPageFl, mTitleFl, mNestedContainer;
    private LoadingDialog2 mLoadingDialog;
    private ImmersionBar2 mImmersionBar;
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * activity; it only delivers the delayed auto-hide of the loading dialog.
     */
    private Handler mBaseHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (null == msg) {
                return;
            }
            switch (msg.what) {
                // Only code 101 is handled, the same code queued by showLoadingDialog(String,
                // long); any other code is ignored.
                case 101:
                    //主动隐藏菊花
                    hideLoadingDialog();
                    break;
            }
        }
    };

    /**
     * 子类可重写，用于初始化额外的内容
     */
    protected void initContentView(Bundle savedInstanceState) {
    }

    /**
     * 获取页面布局id
     */
    protected abstract int attachLayoutRes();

    /**
     * 获取Title资源id
     *
     * @return 资源id, 不存在返回-1
     */
    protected int getTitleResId() {
        // -1 is the sentinel for no title resource, checked by hasTitle and initHeaderView; any
        // other value is passed to TextView.setText as a string resource id.
        return -1;
    }

    /**
     * A non-null result both turns the header on through hasTitle and replaces the default bar;
     * initHeaderView may call this twice, so an override should return the same instance each
     * time.
     */
    protected TitleBar getTitleView() {
        return null;
    }

    /**
     * 是否有errorPage页面
     */
    protected boolean hasErrorPage() {
        // Returning true lets showErrorPage, showContent and the refresh callback act, and forces
        // the nested base layout even without a title.
        return false;
    }

    /**
     * 获取errorPage View
     */
    protected ErrorPageView getErrorPageView() {
        // Called once per onCreate from initContentView(), after mActivity has been assigned.
        return new DefaultErrorPageView(mActivity);
    }

    /**
     * 点击返回按钮时事件处理
     *
     * @return 处理则返回true
     */
    protected boolean onTitleBack() {
        // Return true to consume the header back click; false falls through to onBack, which
        // finishes the activity.
        return false;
    }

    /**
     * 网络连接发生变化
     *
     * @param networkConnecting 是否有网络
     */
    protected void onNetworkConnectionChange(boolean networkConnecting) {
    }

    /**
     * 当点击网络重试的时候
     */
    protected void onErrorRefresh() {

    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 获取Intent数据
     */
    protected void getIntentData() {
    }

    /**
     * Runs first in onCreate, before any layout exists and before the no-argument getIntentData;
     * savedInstanceState is null on a fresh start.
     */
    protected void getIntentData(Bundle savedInstanceState) {
    }

    /**
     * 创建 presenter
     */
    protected abstract P initPresenter();

    /**
     * 将 presenter 注入view
     */
    protected abstract void attachView();

    public void onRequestStart() {
    }

    @Override
    public void onRequestCompleted() {
    }

    @Override
    public void showError(String errorInfo) {
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through here. When the system font scale is not 1, the
        // configuration is replaced with defaults so text sizes ignore the user's font size
        // setting. For example, a scale of 1.3 is reset to 1 on the first call, and later calls
        // see 1 and skip the update.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Either a title or an error page needs the shared base layout, which holds the header,
     * content and error containers.
     */
    private boolean hasNestedContent() {
        return hasErrorPage() || hasTitle();
    }

    protected boolean hasTitle() {
        return getTitleResId() != -1 || getTitleView() != null;
    }

    protected void initHeaderView() {
        // Without a title nothing is looked up, so pages that use their own layout as root are not
        // touched.
        if (!hasTitle()) return;
        //创建[默认]页头，可自由定制（注意view定制时的布局层次的设置）
        mTitleView = (getTitleView() == null) ? new RedHeaderTitleBar(this) : getTitleView();
        mTitleFl = findViewById(R.id.layout_header);
        mTitleFl.setVisibility(View.VISIBLE);
        // The container is cleared before attaching, so calling this again does not stack a second
        // bar.
        mTitleFl.removeAllViews();
        mTitleView.attachTo(mTitleFl);
        View backBtn = mTitleView.getBackView();
        TextView titleTv = mTitleView.getTextView();
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subclass hook gets the first chance; the default onBack runs only when
                    // it returns false.
                    if (!onTitleBack()) {
                        onBack();
                    }
                }
            });
        }
        // The resource title is applied only when both an id and a text view exist; a custom bar
        // with no id keeps its own text.
        if (getTitleResId() != -1 && titleTv != null) {
            titleTv.setText(getTitleResId());
        }
    }

    protected void initContentView() {
        // Only the base layout has the nested containers; when the subclass layout is the root,
        // its views are already in place.
        if (!hasNestedContent()) return;

        // 加入嵌套部分布局
        mNestedContainer = findViewById(R.id.nested_content);
        // Inflated against the container so its layout params are honored, but not attached to it,
        // and then added explicitly.
        View nestedContentView = LayoutInflater.from(this).inflate(attachLayoutRes(), mNestedContainer, false);
        mNestedContainer.addView(nestedContentView);

        // 加入ErrorPage部分布局
        mErrorPageView = getErrorPageView();
        // The error page view is installed whenever the base layout is used, even for title-only
        // pages; its refresh callback checks hasErrorPage again before calling onErrorRefresh.
        mErrorPageFl = findViewById(R.id.layout_network_error);
        mErrorPageFl.removeAllViews();
        mErrorPageFl.addView(mErrorPageView.getView());
        mErrorPageView.setOnRefreshListener(new ErrorPageView.OnRefreshListener2() {
            @Override
            public void onRefreshBtnClick() {
                if (hasErrorPage()) {
                    onErrorRefresh();
                }
            }
        });

    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData(savedInstanceState);
        getIntentData();
        // The root is the base layout wrapping the subclass layout when a title or error page is
        // needed, and the subclass layout itself otherwise.
        int rootLayout = hasNestedContent() ? R.layout.bs_activity_base : attachLayoutRes();
        // Inflated with no parent, so the root element's layout attributes are dropped;
        // setContentView(View) then sizes it to match the parent.
        mRootLayout = LayoutInflater.from(this).inflate(rootLayout, null);
        setContentView(mRootLayout);
        mActivity = this;

        //绑定头部title View
        initHeaderView();

        // Runs after the header but before the nested content and error page are set up, so an
        // override cannot rely on mNestedContainer or mErrorPageView.
        initContentView(savedInstanceState);

        initContentView();

        // The bar helper must exist before initStatusBar, which subclasses may override, uses it.
        mImmersionBar = ImmersionBar2.with(this);
        initStatusBar();

        //绑定到butterknife
        mUnbinder = ButterKnife.bind(this);
        //在butterknife bind之后使用
        mPresenter = initPresenter();
        // Views are bound first, then the presenter is created and attached, then initViews runs,
        // and initData runs last so it can use both views and presenter.
        attachView();
        initViews();
        //在initViews之后使用
        initData();
        // Registered here and removed through finishActivity in onDestroy.
        ViewManager.getInstance().addActivity(this);
        // Subscribed as the last step of onCreate, after all views and the presenter are ready.
        registerConnectionChangeEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Default status bar setup: the title bar view, if any, is handed to the helper, then dark
     * status bar icons are applied.
     */
    public void initStatusBar() { //默认状态栏设置
        if (mTitleView != null) {
            mImmersionBar.titleBar(mTitleView.getView());
        }
        mImmersionBar.statusBarDarkFont(true, 1.0f).init();
    }

    public void setStatusColor(boolean normalColor) {
        // Does nothing before onCreate creates the helper or after onDestroy clears it.
        if (mImmersionBar == null) return;
        if (normalColor) {
            mImmersionBar.statusBarDarkFont(true, 1.0f).init();
        } else {
            mImmersionBar.fitsSystemWindows(false).init();
        }
    }

    protected void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        // getSupportActionBar is non-null here because setSupportActionBar has just been called
        // with this toolbar.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
    }

    public void showLoadingDialog() {
        // Shows the dialog with an empty message.
        showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        // Creating or reusing the dialog also resets it to back-cancelable, so a cancelable flag
        // from an earlier call never carries over.
        initLoadingDialog();
        mLoadingDialog.setMessage(msg);
        // Repeated calls only change the message of a dialog already on screen instead of showing
        // it again.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        showLoadingDialog(msg);
        // Set after showing because showLoadingDialog(String) resets it to true through
        // initLoadingDialog.
        mLoadingDialog.setBackCancelable(cancelable);
    }

    public void showLoadingDialog(String msg, long autoDismissDelay) {
        showLoadingDialog(msg);
        // Earlier pending hide messages are not removed. If the dialog is shown with a 3000 ms
        // delay and shown again 1000 ms later with 5000 ms, it is hidden at 3000 ms.
        mBaseHandler.sendEmptyMessageDelayed(101, autoDismissDelay);
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 初始化LoadingDialog
     */
    private void initLoadingDialog() {
        if (null == mLoadingDialog) {
            // Created once per activity and reused by later calls.
            mLoadingDialog = new LoadingDialog2(mActivity);
        }
        mLoadingDialog.setBackCancelable(true);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from ViewManager and detaches the presenter before tearing down the status
        // bar helper and the dialog.
        ViewManager.getInstance().finishActivity(this);
        if (mPresenter != null) mPresenter.detachView();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
            mImmersionBar = null;
        }

        // The dialog is dismissed and then the handler is cleared, which drops any pending
        // auto-hide so it cannot run after the activity is gone.
        hideLoadingDialog();

        //移除未处理的消息
        mBaseHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Compares the top activity of the first running task with className by suffix, so a simple
     * name matches the full class name; an empty name returns false.
     */
    private boolean isForeground(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            String cln = cpn.getClassName();//得到正在运行的Activity名
            String activityName = cpn.getClassName();
            if (activityName.endsWith(className)) {
                return true;
            }
        }
        return false;
    }

    private void registerConnectionChangeEvent() {
        // 使用RxBus监听网络变化
        Observable<ConnectionChangeEvent> observable = RxBus.getInstance().observe(ConnectionChangeEvent.class);
        // bindToLifecycle ends the subscription at the lifecycle event paired with the one it was
        // called in; since this runs in onCreate, listening ends at onDestroy.
        observable.compose(this.<ConnectionChangeEvent>bindToLifecycle()).subscribe(new Action1<ConnectionChangeEvent>() {
            @Override
            public void call(ConnectionChangeEvent event) {
                onNetworkConnectionChange(event.isConnected());
            }
        });
    }

    public void showErrorPage(int resCode) {
        // Same as the two-argument form with empty error text.
        showErrorPage(resCode, "");
    }

    public void showErrorPage(int resCode, String errorInfo) {
        // Pages without an error page ignore the call; otherwise the content is hidden and the
        // error view receives the code and text.
        if (!hasErrorPage()) return;
        mErrorPageFl.setVisibility(View.VISIBLE);
        mNestedContainer.setVisibility(View.GONE);
        mErrorPageView.networkErrorOrNot(resCode, errorInfo);
    }

    /**
     * 显示内容布局，隐藏ErrorPage布局
     */
    public void showContent() {
        // Reverses showErrorPage; ignored when there is no error page.
        if (!hasErrorPage()) return;
        mErrorPageFl.setVisibility(View.GONE);
        mNestedContainer.setVisibility(View.VISIBLE);
    }
}
