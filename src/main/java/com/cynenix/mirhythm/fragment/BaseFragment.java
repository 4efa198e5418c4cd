/*
 * Base fragment for screens. It caches the host BaseActivity and optionally opens the database
 * helper and the Bluetooth adapter. It reads the protocol version and the first-open flag from
 * preferences, then inflates the layout through subclass hooks. useDb and useBluetooth are read in
 * onCreate, so a subclass must set them before that, for example in a field initializer or a
 * constructor. disableViews and enableViews switch groups of views into and out of a busy state,
 * with handling that depends on each view's type.
 */
package com.cynenix.mirhythm.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.cynenix.mirhythm.activity.BaseActivity;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.util.ActivityHelper;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.wsoperate.WsOperator;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;
    protected DBHelper dbHelper;
    protected BluetoothAdapter bluetoothAdapter;
    protected BleDeviceBean bleDevice;
    protected WsOperator connectionManager;
    protected BaseDFragment parentDialog;
    protected View rootView;
    protected ActivityHelper helper;
    /**
     * True only when the stored protocol version is exactly "1"; a null version gives false.
     */
    protected boolean settingFlag = false;
    protected boolean useDb;
    protected boolean useBluetooth;
    protected boolean firstOpen;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new ActivityHelper(activity);

        // useDb defaults to false, so dbHelper stays null unless a subclass sets the flag.
        if (useDb) {
            dbHelper = DBHelper.getInstance(activity);
        }

        if (useBluetooth) {
            BluetoothManager bluetoothManager = (BluetoothManager) activity.
                    getSystemService(Context.BLUETOOTH_SERVICE);
            // bluetoothAdapter stays null when useBluetooth is false.
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        settingFlag = "1".equals(AppPreferences2.getInstance().getProtocolVersion());
        firstOpen = AppPreferences2.getInstance().getFlag("first_open_app");

        // Runs last, so parseArguments can use helper, dbHelper, bluetoothAdapter and both
        // preference flags.
        parseArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Unlike BaseDFragment, listeners are attached before initData runs.
        initViews();
        initListeners();
        initData();
        return rootView;
    }

    /**
     * A ProgressBar is shown, a TextInputLayout loses its error and is disabled, a
     * SwipeRefreshLayout starts refreshing, a Toolbar only loses its listeners, and any other view
     * is disabled. A null entry reaches the last branch and throws NullPointerException.
     */
    protected void disableViews(View... views) {
        for (View view : views) {
            if (view instanceof ProgressBar) {
                if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else if (view instanceof TextInputLayout) {
                TextInputLayout inputLayout = (TextInputLayout) view;
                inputLayout.setError(null);
                inputLayout.setEnabled(false);
            } else if (view instanceof SwipeRefreshLayout) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            } else if (view instanceof Toolbar) {
                Toolbar toolbar = (Toolbar) view;
                toolbar.setOnMenuItemClickListener(null);
                toolbar.setNavigationOnClickListener(null);
            } else {
                view.setEnabled(false);
            }
        }
    }

    /**
     * This only partly reverses disableViews. A TextInputLayout falls to the last branch and is
     * re-enabled, and a Toolbar is only enabled: the listeners that disableViews cleared are not
     * reattached here, so callers must set them again.
     */
    protected void enableViews(View... views) {
        for (View view : views) {
            if (view instanceof ProgressBar) {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            } else if (view instanceof SwipeRefreshLayout) {
                ((SwipeRefreshLayout) view).setRefreshing(false);
            } else {
                view.setEnabled(true);
            }
        }
    }

    protected <T extends View> T findView(int id) {
        if (rootView == null) {
            return null;
        }
        @SuppressWarnings("unchecked") T view = (T) rootView.findViewById(id);
        return view;
    }

    /**
     * Both arguments must be non-null. The result is true if either one is showing progress.
     */
    protected boolean isLoading(ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        return progressBar.getVisibility() == View.VISIBLE || swipeRefreshLayout.isRefreshing();
    }

    protected abstract int getLayoutId();

    protected abstract void parseArguments(Bundle args);

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();

}
