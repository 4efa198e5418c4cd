/*
 * Fragment base class that builds its view, binds it and runs data loading that can be deferred
 * until the fragment is first shown. onCreateView inflates either the subclass layout or, when
 * hasErrorPage is true, a wrapper layout holding a content container and an error frame. It then
 * binds views, creates httpService from the generic argument and calls initViews and initData.
 * lazyInitData runs from onResume, from onHiddenChanged(false) or from setUserVisibleHint(true),
 * but only after the view exists, and normally only once. A loading dialog is created on demand,
 * and its timed variant posts message 101 to dismiss it; onDestroy drops pending messages, hides
 * the dialog and resets the flags.
 */
package com.telnonia.yywlib.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;
import com.telnonia.yywlib.lib.http.HttpClient;
import com.telnonia.yywlib.lib.utils.LogUtils;
import com.telnonia.yywlib.lib.widget.DefaultErrorPageView;
import com.telnonia.yywlib.lib.widget.IErrorPageView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description  : 可懒加载Fragment
 */

public abstract class BaseLazyLoadFragment<T> extends Fragment {

    /**
     * Set to !hidden in onHiddenChanged and to the hint in setUserVisibleHint; onDestroy resets it
     * to false.
     */
    public boolean mIsVisible = false; // Fragment是否获取焦点
    /**
     * Turns true only as the last step of onCreateView, so any lazyLoadData call made before
     * initViews and initData have finished does nothing.
     */
    public boolean mIsInitView = false; // 是否与View建立起映射关系
    /**
     * Cleared after the first lazyInitData when mIsNeedFirst is true; clearData sets it back to
     * true in onDestroy.
     */
    public boolean mIsFirstLoad = true; // 是否是第一次加载数据

    /**
     * 是否第一次恢复数据 默认为true
     */
    public boolean mIsNeedFirst = true;

    protected View mRootLayout;
    protected Context mContext;
    private Unbinder mUnbinder;

    private LoadingDialog2 mBaseLoadingDialog;

    /**
     * Message 101 is queued by showLoadingDialog(message, duration) and dismisses the dialog when
     * it arrives; onDestroy removes any still pending.
     */
    private Handler mBaseHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case 101:
                    hideLoadingDialog();
                    break;
            }
        }
    };

    // 页面名称标识
    private String pageName = getClass().getSimpleName();

    /**
     * Filled by initHttpService during onCreateView; remains null if the superclass's generic
     * argument cannot be read.
     */
    protected T httpService;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * 懒加载数据：当用户可见时再加载数据
     */
    protected abstract void lazyInitData();

    protected void onNetworkConnectionChange(boolean connected) {
    }

    /**
     * Returns the three lazy-load flags to their pre-view values, so that a later onCreateView and
     * first show run lazyInitData again.
     */
    private void clearData() {
        mIsInitView = false;
        mIsVisible = false;
        mIsFirstLoad = true;
    }

    private void registerConnectionChangeEvent() {
    }

    /**
     * The wrapper layout with its nested content and error frame is used exactly when hasErrorPage
     * returns true.
     */
    private boolean hasNestedContent() {
        return hasErrorPage();
    }

    public void initStatusBar() {
    }

    protected IErrorPageView mErrorPageView;
    protected FrameLayout mNestedContainer;
    protected FrameLayout mErrorPageFl;
    /**
     * With the default false, the subclass layout is inflated directly, mNestedContainer and
     * mErrorPageFl stay null, and showContent and showErrorPage return at once.
     */
    protected boolean hasErrorPage() {
        return false;
    }
    protected void onErrorRefresh() { }
    /**
     * Called once, from initContentView; it relies on mContext, which onAttach sets before
     * onCreateView runs.
     */
    protected IErrorPageView getErrorPageView() {
        return new DefaultErrorPageView(mContext);
    }
    /**
     * Inflates the subclass layout into nested_content with attachToRoot false, then adds it by
     * hand. Replaces any existing children of layout_network_error with the error view and routes
     * its refresh button to onErrorRefresh. This has to run before ButterKnife.bind so that views
     * inside the nested layout can be found.
     */
    protected void initContentView(LayoutInflater inflater) {
        if (!hasNestedContent()) {
            return;
        }
        mNestedContainer = mRootLayout.findViewById(R.id.nested_content);
        View contentview = inflater.inflate(attachLayoutRes(), mNestedContainer, false);
        mNestedContainer.addView(contentview);

        mErrorPageView = getErrorPageView();
        mErrorPageFl = (FrameLayout) mRootLayout.findViewById(R.id.layout_network_error);
        mErrorPageFl.removeAllViews();
        mErrorPageFl.addView(mErrorPageView.getView());
        mErrorPageView.setOnRefreshListener(new IErrorPageView.OnRefreshListener() {
            @Override
            public void onRefreshBtnClick() {
                if (hasErrorPage()) {
                    onErrorRefresh();
                }
            }
        });
    }

    /**
     * Takes the service type from the first generic argument of the direct superclass. For
     * example, X extends BaseLazyLoadFragment<ApiService> gets HttpClient's service for
     * ApiService. If the superclass is not parameterized, the cast throws, the exception is
     * logged and httpService stays null.
     */
    protected void initHttpService(Bundle savedInstanceState) {
        try {
            Type[] types = ((ParameterizedType) getClass()
                    .getGenericSuperclass()).getActualTypeArguments();
            // The first type argument is used as a raw Class key for the HttpClient singleton, and
            // the result is cast unchecked to T.
            httpService = (T) HttpClient.getSingleton().getService((Class) types[0]);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        registerConnectionChangeEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending 101 dismiss so that it cannot fire after destruction.
        mBaseHandler.removeCallbacksAndMessages(null);
        hideLoadingDialog();
        clearData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field makes a repeated onDestroyView skip unbind, which would otherwise
        // throw "Bindings already cleared".
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wrapper layout is chosen only when there is an error page; otherwise the subclass
        // layout becomes the root.
        mRootLayout = inflater.inflate(hasNestedContent() ? R.layout.bs_activity_base : attachLayoutRes(), null);
        //创建视图的时候调用
        initContentView(inflater);
        // Binding comes after initContentView so that views from the nested layout are already in
        // mRootLayout.
        mUnbinder = ButterKnife.bind(this, mRootLayout);
        initStatusBar();
        initHttpService(savedInstanceState);
        initViews();
        initData();
        // Set last, so a lazy load only proceeds once initViews and initData have completed.
        mIsInitView = true;
        return mRootLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.warn("BaseLazyLoadFragment onPause：" + isHidden());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.warn("BaseLazyLoadFragment onResume：" + isHidden());
        // lazyLoadData does not check mIsVisible, so the first resume after view creation runs
        // lazyInitData even without a visibility hint.
        lazyLoadData();
    }

    public boolean ismIsNeedFirst() {
        return mIsNeedFirst;
    }

    /**
     * 控制Fragment何时可见
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.warn("onHiddenChanged hidden:" + hidden);
        this.mIsVisible = !hidden;
        if (!hidden) {
            lazyLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppLogger.warn("setUserVisibleHint:" + isVisibleToUser);
        this.mIsVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoadData();
        }
        // The lazy load runs before the framework is told the new hint.
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Example: with mIsNeedFirst true, the first call after view creation runs lazyInitData and
     * clears mIsFirstLoad, so later calls skip it. With mIsNeedFirst false, mIsFirstLoad stays
     * true and every resume or show runs lazyInitData again.
     */
    private void lazyLoadData() {
        if (mIsFirstLoad && mIsInitView) {
            lazyInitData();
            if (ismIsNeedFirst()) {
                mIsFirstLoad = false;
            }
        }
    }

    private void initLoadingDialog() {
        if (mBaseLoadingDialog == null) {
            mBaseLoadingDialog = new LoadingDialog2(mContext);
        }
        // Cancelability is reset to true on every show, which is why the two-argument overload
        // applies its flag afterwards.
        mBaseLoadingDialog.setBackCancelable(true);
    }

    /**
     * 显示Loading对话框
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(final String message) {
        initLoadingDialog();
        // The message is updated even when the dialog is already visible; show is called only when
        // it is not.
        mBaseLoadingDialog.setMessage(message);
        if (!mBaseLoadingDialog.isShowing()) {
            mBaseLoadingDialog.show();
        }
    }

    public void showLoadingDialog(final String message, boolean cancelable) {
        showLoadingDialog(message);
        mBaseLoadingDialog.setBackCancelable(cancelable);
    }

    public void showLoadingDialog(final String message, long duration) {
        showLoadingDialog(message);
        // duration is in milliseconds. Earlier pending 101 messages are not removed, so an older
        // timer can hide a dialog shown later.
        mBaseHandler.sendEmptyMessageDelayed(101, duration);
    }

    public void showContent() {
        if (!hasErrorPage()) {
            return;
        }
        // These frames exist only when hasErrorPage is true, which the guard above ensures.
        mErrorPageFl.setVisibility(View.GONE);
        mNestedContainer.setVisibility(View.VISIBLE);

    }

    public void showErrorPage(int errorType) {
        showErrorPage(errorType, "");
    }

    public void showErrorPage(int errorType, String errorText) {
        if (!hasErrorPage()) {
            return;
        }
        mErrorPageFl.setVisibility(View.VISIBLE);
        mNestedContainer.setVisibility(View.GONE);

        // errorType and errorText are handed to the error view, which decides what to display.
        mErrorPageView.networkErrorOrNot(errorType, errorText);
    }

    public void hideLoadingDialog() {
        if (mBaseLoadingDialog != null && mBaseLoadingDialog.isShowing()) {
            mBaseLoadingDialog.dismiss();
        }
    }


    /**
     * 设置每个Fragment页面名称
     */
    public void setPageName(String pageName) {
        // Only stored here; the default is the runtime class's simple name.
        this.pageName = pageName;
    }
}
