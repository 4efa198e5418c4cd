/*
 * Base dialog fragment that builds itself from subclass hooks and reports a cancel when it is
 * dismissed unconfirmed. onAttach caches the host as a BaseActivity. onCreate builds the helpers
 * and calls parseArguments. onCreateView inflates getLayoutId, then runs initViews, initData and
 * initListeners in that order. On dismiss with confirmed still false, it sends RESULT_CANCELED to
 * the target fragment, or it sends the activity an intent whose "dialog_fragment_confirmed" is
 * false. Subclasses set confirmed before they deliver their own result.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.cynenix.mirhythm.activity.BaseActivity;
import com.cynenix.mirhythm.util.ActivityHelper;
import com.cynenix.mirhythm.util.ScreenUtils2;

public abstract class BaseDFragment extends DialogFragment {

    protected static volatile BaseDFragment instance = null;
    protected BaseActivity activity;
    protected boolean visibleToUser;
    protected ActivityHelper activityHelper;
    protected boolean confirmed;
    protected View rootView;
    protected boolean viewCreated;
    /**
     * Stays -1 until onCreate copies the target request code.
     */
    protected int targetRequestCode = -1;
    protected ScreenUtils2 dialogHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity is already set here, because onAttach runs before onCreate.
        dialogHelper = new ScreenUtils2(activity);

        targetRequestCode = getTargetRequestCode();
        activityHelper = new ActivityHelper(activity);
        parseArguments(getArguments());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        // Set after initViews and before initData, so initData can rely on the views being found.
        viewCreated = true;
        initData();
        initListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the width is reapplied each time the dialog returns.
        dialogHelper.setDialogWidth(getDialog());
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (!confirmed) {
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null);
            } else {
                Intent intent = new Intent();
                // Always false here, because this branch runs only when confirmed is false.
                intent.putExtra("dialog_fragment_confirmed", confirmed);
                activity.onDialogResult(intent);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            // onVisible runs only when the fragment becomes visible, not when it is hidden.
            onVisible();
        }
    }

    /**
     * Called when the fragment becomes visible to the user.
     */
    protected void onVisible() {

    }

    /**
     * Returns null before onCreateView. A wrong type parameter throws ClassCastException at the
     * caller's assignment, not here.
     */
    protected <T extends View> T findView(int id) {
        if (rootView == null) {
            return null;
        }
        @SuppressWarnings("unchecked") T view = (T) rootView.findViewById(id);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void parseArguments(Bundle args);

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();

}
