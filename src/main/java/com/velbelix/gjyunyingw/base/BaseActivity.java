/*
 * Runs one onCreate sequence for every screen: an optional enter animation, the layout and view
 * binding, the status bar, a loading dialog that cannot be cancelled, presenter creation and
 * attach, and then the subclass's setup. createPresenter() has to assign mPresenter, because
 * attach happens only when it is non-null. onDestroy() undoes these steps in turn: it detaches the
 * presenter, unbinds the views and dismisses a dialog that is still showing.
 */
package com.velbelix.gjyunyingw.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;

/**
 * Base of the MVP screens: sets the layout (none when getLayout() is 0), binds the views, attaches the presenter that
 * createPresenter() makes, then runs initEventAndData(). Enter and exit animate as getOverridePendingTransitionMode()
 * says when toggleOverridePendingTransition() is true.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public enum TransitionMode {
        RIGHT, BOTTOM, SCALE, FADE
    }

    protected P mPresenter;
    protected Activity mContext;
    protected RxDialogLoading loading;
    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (toggleOverridePendingTransition()) transition(true);
        mContext = this;
        if (getLayout() != 0) {
            setContentView(getLayout());
            // Binding happens only when there is a layout, so unbinder stays null on screens
            // without one, and onDestroy checks for that.
            unbinder = ButterKnife.bind(this);
        }
        setStatusBar();
        loading = new RxDialogLoading(this);
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);
        // initEventAndData() runs after attachView, so setup code can use mPresenter with its view
        // already attached.
        createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        initEventAndData();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(), so the exit animation applies to the transition that
        // finish() starts.
        if (toggleOverridePendingTransition()) transition(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each step is guarded because the presenter, the binder or a showing dialog may be
        // absent.
        if (mPresenter != null) mPresenter.detachView();
        if (unbinder != null) unbinder.unbind();
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    /** Sets the enter (or exit) animation of getOverridePendingTransitionMode(); none when it is null. */
    private void transition(boolean enter) {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == null) return;
        switch (mode) {
            case RIGHT:
                // On enter, right_in is paired with left_out; on exit, left_in with right_out.
                // BOTTOM and SCALE animate only one side and pass 0, meaning no animation, for the
                // other.
                if (enter) overridePendingTransition(R.anim.right_in, R.anim.left_out);
                else overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case BOTTOM:
                if (enter) overridePendingTransition(R.anim.bottom_in, 0);
                else overridePendingTransition(0, R.anim.bottom_out);
                break;
            case SCALE:
                if (enter) overridePendingTransition(R.anim.scale_in, 0);
                else overridePendingTransition(0, R.anim.scale_out);
                break;
            case FADE:
                // FADE uses the same platform fade pair for both enter and exit.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected abstract void createPresenter();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    /**
     * Overridable hook; by default it makes the status bar transparent.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    protected void initRecyclerView() {
    }

    protected void finishTask() {
    }

    @Override
    public void showError(String msg) {
    }
}
