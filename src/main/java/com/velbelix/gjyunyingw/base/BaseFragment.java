/*
 * Lazy-loading fragment base. Two signals call initPrepare: onActivityCreated, and the first
 * setUserVisibleHint(true). For example, in a pager the hint may arrive before the views exist;
 * that first call only sets isPrepared, and the later onActivityCreated then calls
 * onFirstUserVisible. After that, each further hint of true, and each onResume except the first
 * while the hint is true, calls onUserVisible. onViewCreated prepares views, the loading dialog
 * and the presenter in a fixed order, and onDestroyView undoes the binding and the attachment.
 */
package com.velbelix.gjyunyingw.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;

/**
 * Base of the MVP fragments, loading lazily: onFirstUserVisible() runs once the fragment is both prepared (its views
 * made; subclasses may set isPrepared themselves) and first shown, onUserVisible() each later time it is shown.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /** Told when a permission that was asked for is granted. */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    protected P mPresenter;
    protected Context mContext;
    protected boolean isPrepared;
    protected RxDialogLoading loading;
    /**
     * The default callback forwards the granted request code to getPermission, which subclasses
     * override to react.
     */
    protected PermissionGrant mPermissionGrant = new PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            getPermission(requestCode);
        }
    };

    /**
     * The first onResume is skipped, so the first showing goes only through initPrepare and not
     * also through onUserVisible.
     */
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 gives the fragment no view.
        return getContentViewLayoutID() != 0 ? inflater.inflate(getContentViewLayoutID(), container, false) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViewsAndEvents so the bound fields are set when it runs; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        loading = new RxDialogLoading(mContext);
        // The loading dialog can be closed neither by a touch outside nor by the back key; only
        // code can dismiss it.
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);
        // createPresenter is expected to set mPresenter. It is attached before initViewsAndEvents
        // so that code can call it. A null presenter is skipped here and in onDestroyView.
        createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        initViewsAndEvents(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // The visibility check keeps fragments that are resumed but not shown, such as
        // neighbouring pager pages, from reloading.
        if (getUserVisibleHint()) onUserVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint of false does nothing; only becoming visible counts.
        if (!isVisibleToUser) return;
        if (isFirstVisible) {
            isFirstVisible = false;
            initPrepare();
        } else {
            onUserVisible();
        }
    }

    /**
     * Runs at most twice for the first showing. The first call only marks the fragment prepared,
     * and the second, when both views and visibility are in place, loads.
     */
    private synchronized void initPrepare() {
        if (isPrepared) onFirstUserVisible();
        else isPrepared = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) mPresenter.detachView();
        if (unbinder != null) unbinder.unbind();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view);

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void createPresenter();

    /** Called with the request code of a permission that was granted. */
    public void getPermission(int requestCode) {
    }

    @Override
    public void showError(String msg) {
    }
}
