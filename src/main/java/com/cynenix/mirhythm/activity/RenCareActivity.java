/*
 * Hosts a home page and a history page in one container, swapping them with replace transactions
 * and tracking which one is visible in homeShown. It stores the token and network address from its
 * intent in persistent preferences and sets up a Bluetooth check that runs on every resume. It
 * listens for a pay-result broadcast between onStart and onStop. The home page reports records,
 * back and finish clicks through the listener interfaces this class implements. The back key
 * either returns to home or, from home, clears the default preferences and exits.
 */
package com.cynenix.mirhythm.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.comm.BluetoothChecker;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.fragment.FragmentHistoryPage;
import com.cynenix.mirhythm.fragment.FragmentHomePage;
import com.cynenix.mirhythm.view.adapter.ViewFragmentAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;

public class RenCareActivity extends BaseActivity implements FragmentHistoryPage.ClickCallback, FragmentHomePage.OnHomeActionListener {

    private ViewFragmentAdapter fragmentAdapter;
    private BluetoothChecker presenter;
    private BluetoothAdapter bluetoothAdapter;
    private RxPermissions rxPermissions;
    /**
     * Created once in initViews and reused each time onBackClick swaps home back in.
     */
    private FragmentHomePage homeFragment;
    /**
     * Stays null until the first onRecordsClick, which creates it and registers this activity as
     * its click callback; later clicks reuse the same instance.
     */
    private FragmentHistoryPage historyFragment;

    private final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.cynenix.pay.ACTION_PAY_SUCCESS_RESULT".equals(intent.getAction())) {
                int payError = intent.getIntExtra("payErrorCode", -1);
                FragmentHistoryPage historyPage = historyFragment;
            }
        }
    };

    private static IntentFilter createPayFilter() {
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction("com.cynenix.pay.ACTION_PAY_SUCCESS_RESULT");
        return myFilter;
    }

    /**
     * Obtained when the instance is constructed and shared by every transaction in this class.
     */
    private final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * True while the home page fills the container: onRecordsClick clears it, onBackClick sets it,
     * and onKeyDown reads it to choose between exiting and going back to home.
     */
    private boolean homeShown = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when an extra is absent, and that null is passed on to
        // putPersistValue.
        String token = getIntent().getStringExtra("_token");
        AppPreferences2.getInstance().putPersistValue("_token", token);
        String address = getIntent().getStringExtra("network_address");
        AppPreferences2.getInstance().putPersistValue("network_address", address);
        // The adapter is kept in a field because the handler's code 1 enables it.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // The checker is handed this class's handler, whose codes 1 and 2 are handled below.
        presenter = new BluetoothChecker(this, handler, bluetoothAdapter);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initViews() {
        homeFragment = new FragmentHomePage();
        homeFragment.setHomeActionListener(this);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only this first display uses add; later swaps use replace, so the container holds one
        // page at a time.
        fragmentTransaction.add(R.id.rencare_activity_framelayout, homeFragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity2_main;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On Android 13 and later the flagged form is used, and RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, RenCareActivity.createPayFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver, RenCareActivity.createPayFilter());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any other screen repeats the check.
        presenter.checkBluetooth();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // catching it keeps onStop from crashing in that case.
        try {
            unregisterReceiver(payReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From the home page, back clears the default preferences and closes the activity; from
        // the history page it swaps home back in instead, and either way the key counts as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (homeShown) {
                AppPreferences2.getInstance().clearDefaultPrefs();
                finish();
            } else {
                onBackClick();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        // The guard skips the swap if initViews has not yet created the home page.
        if (homeFragment != null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.rencare_activity_framelayout, homeFragment, null)
                    .commit();
            homeShown = true;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 turns the adapter on; code 2 shows the ble_not_supported toast and closes the
            // activity; any other code is ignored.
            switch(msg.what) {
                case 1:
                    bluetoothAdapter.enable();
                    break;
                case 2:
                    EcgFileUtil.showToast(RenCareActivity.this,getString(R.string.ble_not_supported),Toast.LENGTH_SHORT,Gravity.CENTER);
                    finish();
            }
        }
    };

    @Override
    public void onRecordsClick() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both branches put the history page in the container; only the first call creates it and
        // sets this activity as its callback.
        if (historyFragment != null) {
            fragmentTransaction.replace(R.id.rencare_activity_framelayout, historyFragment, null);
            fragmentTransaction.commit();
        }
        else {
            historyFragment = new FragmentHistoryPage();
            historyFragment.setClickCallback(this);
            fragmentTransaction.replace(R.id.rencare_activity_framelayout, historyFragment, null);
            fragmentTransaction.commit();
        }
        homeShown = false;
    }

    /**
     * Clears the default preferences and finishes the activity.
     */
    @Override
    public void onFinishClick() {
        AppPreferences2.getInstance().clearDefaultPrefs();
        finish();
    }
}
