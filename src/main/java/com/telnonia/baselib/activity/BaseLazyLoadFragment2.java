/*
 * Lazy-loading base fragment. onCreateView inflates either a base layout that nests the subclass
 * layout beside an error page (when hasErrorPage() is true) or the subclass layout alone. It then
 * binds views, creates the presenter and runs the init hooks in a fixed order before marking the
 * view created. setUserVisibleHint, onHiddenChanged and onResume all call loadDataIfNeeded, which
 * loads only while the view exists and a load is still pending. onDestroyView and onDestroy re-arm
 * the pending flag so a recreated view loads again. RxBus connection events go to
 * onConnectionChanged, and the show and dismiss helpers share one lazily built loading dialog.
 */
package com.telnonia.baselib.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.telnonia.R;
import com.telnonia.baselib.entity.event.ConnectionChangeEvent;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.ErrorPageView;
import com.telnonia.baselib.view.impl.DefaultErrorPageView;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.functions.Action1;

/**
 * Base fragment that calls loadData once its view exists and it becomes visible or resumes. While
 * mLoadOnce is true, loadData runs at most once until onDestroyView or onDestroy resets the state.
 */
public abstract class BaseLazyLoadFragment2<P extends BasePresenter> extends RxFragment {
    /**
     * Tracks the latest visibility hint or hidden state; loadDataIfNeeded does not read it, so it
     * does not gate a load.
     */
    public boolean mUserVisible = false;
    /**
     * Becomes true only as the last step of onCreateView, so a visibility hint that arrives before
     * the view exists is ignored and the load waits for a later hint or onResume.
     */
    public boolean mViewCreated = false;
    /**
     * Starts true and turns false after the first load when isLoadOnce() is true. onDestroyView
     * and onDestroy set it back to true.
     */
    public boolean mNeedLoad = true;
    /**
     * With false, mNeedLoad stays true after each load, so every onResume, visible hint or unhide
     * calls loadData again.
     */
    public boolean mLoadOnce = true;

    /**
     * Created anew on each onCreateView and detached in onDestroy; attaching it is left to
     * subclasses.
     */
    protected P mPresenter;
    protected View mRootView;
    /**
     * Set in onAttach; the loading dialog and the default error page are built from it, so they
     * need the fragment attached.
     */
    protected Context mContext;
    //set content view to this
    protected FrameLayout mNestedContent;
    /**
     * Filled only when hasErrorPage() is true at inflate time; otherwise this, mNestedContent and
     * mErrorPageView stay null.
     */
    protected FrameLayout mNetworkErrorContainer;
    protected ErrorPageView mErrorPageView;
    private LoadingDialog2 mLoadingDialog;
    protected abstract int getLayoutResId();
    protected abstract void initViews();
    protected abstract void initListeners();
    protected abstract P createPresenter();
    protected void restoreState(Bundle savedInstanceState) {}
    protected void onRetryRequest() {};
    public void onViewsInitialized() {}
    protected void onConnectionChanged(boolean connected) {};
    /**
     * Returning true makes onCreateView use the base layout with nested content and an error page.
     */
    protected boolean hasErrorPage() {
        return false;
    }

    /**
     * Unlike onDestroyView, this also clears mUserVisible.
     */
    private void resetLazyState() {
        mViewCreated = false;
        mUserVisible = false;
        mNeedLoad = true;
    }
    /**
     * Wrapping in the base layout depends entirely on the subclass's hasErrorPage() at
     * inflate time.
     */
    private boolean isBaseLayoutEnabled() {
        return hasErrorPage();
    }
    /**
     * Keeps one dialog per fragment; each call resets back-cancel to true, which is why
     * showCancelableLoadingDialog applies its own flag afterwards.
     */
    private void initLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog2(mContext);
        }
        mLoadingDialog.setBackCancelable(true);
    }

    public BaseLazyLoadFragment2() {
        // This handler dismisses the loading dialog when it receives message code 101.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg == null) {
                    return;
                }
                if (msg.what == 101) {
                    dismissLoadingDialog();
                }
            }
        };
        getClass().getSimpleName();
    }
    /**
     * Example: onCreateView sets mViewCreated, then onResume finds mNeedLoad true, calls loadData
     * and, with isLoadOnce() true, clears mNeedLoad, so a later setUserVisibleHint(true) skips. A
     * hint before onCreateView does nothing because mViewCreated is still false.
     */
    private void loadDataIfNeeded() {
        if (mNeedLoad && mViewCreated) {
            loadData();
            // The flag is cleared only after loadData returns, so an exception from loadData
            // leaves the load pending for the next call.
            if (isLoadOnce()) {
                mNeedLoad = false;//是否加载一次
            }
        }
    }

    private void subscribeConnectionChange() {
        // Composed with bindToLifecycle so the RxFragment lifecycle ends the subscription rather
        // than leaving it on the shared bus.
        RxBus.getInstance().observe(ConnectionChangeEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<ConnectionChangeEvent>() {
                    @Override
                    public void call(ConnectionChangeEvent event) {
                        onConnectionChanged(event.isConnected());
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        subscribeConnectionChange();
    }

    protected void setupContentLayout(LayoutInflater inflater) {
        if (!isBaseLayoutEnabled()) {
            return;
        }
        // Precondition: mRootView is the base layout, which holds nested_content and
        // layout_network_error.
        mNestedContent = (FrameLayout) mRootView.findViewById(R.id.nested_content);
        // Inflating against mNestedContent with attachToRoot false gives the subclass root layout
        // params from that parent; addView then attaches it.
        View containerView = inflater.inflate(getLayoutResId(), mNestedContent, false);
        mNestedContent.addView(containerView);

        mErrorPageView = createErrorPageView();
        mNetworkErrorContainer = (FrameLayout) mRootView.findViewById(R.id.layout_network_error);
        // Clears any earlier error view so the container holds only the current one.
        mNetworkErrorContainer.removeAllViews();
        mNetworkErrorContainer.addView(mErrorPageView.getView());
        mErrorPageView.setOnRefreshListener(new ErrorPageView.OnRefreshListener2() {
            @Override
            public void onRefreshBtnClick() {
                // Retry only runs if hasErrorPage() still holds at click time.
                if (hasErrorPage()) {
                    onRetryRequest();
                }
            }
        });
    }

    protected ErrorPageView createErrorPageView() {
        return new DefaultErrorPageView(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the chosen layout's root layout params are not resolved against the
        // container.
        mRootView = inflater.inflate(isBaseLayoutEnabled() ? R.layout.bs_activity_base
                : getLayoutResId(), null);
        // Must follow the inflate because it reads mRootView.
        setupContentLayout(inflater);
        // Binding after the subclass layout is nested lets ButterKnife find views inside
        // nested_content.
        ButterKnife.bind(this, mRootView);
        mPresenter = createPresenter();

        // Order: views, post-init hook, saved state, data, then listeners, so restoreState sees
        // initialized views and listeners come last.
        initViews();
        onViewsInitialized();
        restoreState(savedInstanceState);
        initData();
        initListeners();
        // Set last so any load triggered afterwards sees a fully initialized view.
        mViewCreated = true;
        return mRootView;
    }
    protected abstract void initData();
    protected abstract void loadData();
    public View getRootView() {
        return mRootView;
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }
    public boolean isLoadOnce() {
        return mLoadOnce;
    }

    /**
     * The fragment instance may outlive its view, as in a pager, so a new view loads again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mNeedLoad = true;
    }

    /**
     * Closes the loading dialog, detaches the presenter so it stops referencing this view, and
     * re-arms lazy loading.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Null when createPresenter returned null or no view was ever created.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        resetLazyState();
    }
    /**
     * 应用进入后台隐藏，切回来不会回调onHiddenChanged，回调onResume
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.warn("onHiddenChanged hidden:" + hidden);
        mUserVisible = !hidden;
        if (!hidden) {
            // Showing a hidden fragment through a transaction loads here if a load is still
            // pending.
            loadDataIfNeeded();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppLogger.warn("setUserVisibleHint:" + isVisibleToUser);
        mUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // The load check runs before super.setUserVisibleHint records the hint.
            loadDataIfNeeded();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.warn("BaseLazyLoadFragment onPause：" + isHidden());
        isHidden();
    }
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.warn("BaseLazyLoadFragment onResume：" + isHidden());
        // Covers fragments never given a hint or hide change: mViewCreated is already true by
        // onResume, so the first resume performs the initial load.
        loadDataIfNeeded();
        isHidden();
    }

    public void showLoadingDialog(String msg) {
        initLoadingDialog();
        // The message is updated even when the dialog is already showing; show is called only when
        // it is not.
        mLoadingDialog.setMessage(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
    /**
     * 显示有取消功能的loadingDialog
     *
     * @param msg
     * @param cancelable
     */
    public void showCancelableLoadingDialog(String msg, boolean cancelable) {
        showLoadingDialog(msg);
        // Applied after showLoadingDialog because initLoadingDialog resets back-cancel to true.
        mLoadingDialog.setBackCancelable(cancelable);
    }
}
