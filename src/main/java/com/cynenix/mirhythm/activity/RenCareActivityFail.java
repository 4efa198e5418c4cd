/*
 * Shows a home page and a history page in a two-page ViewPager driven by a bottom tab bar. It runs
 * a Bluetooth check on every resume and listens for a pay-result broadcast between onStart and
 * onStop. initData builds the tabs and the pager adapter from the views found in initViews, so
 * initViews must run first. initFragments fixes the page order: index 0 is home and index 1 is
 * history, which the pay receiver looks up by position. The back key clears the default
 * preferences and closes the activity from either page.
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.comm.BluetoothChecker;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.fragment.FragmentHistoryPage;
import com.cynenix.mirhythm.fragment.FragmentHomePage;
import com.cynenix.mirhythm.view.adapter.ViewFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;

public class RenCareActivityFail extends BaseActivity {

    private PageBottomTabLayout bottomTabLayout;
    private ViewPager viewPager;
    private ViewFragmentAdapter fragmentAdapter;
    /**
     * Filled only by initFragments, which clears it first so that a repeated call does not stack
     * duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BluetoothChecker presenter;
    private BluetoothAdapter bluetoothAdapter;

    private final BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.cynenix.pay.ACTION_PAY_SUCCESS_RESULT".equals(intent.getAction())) {
                int payError = intent.getIntExtra("payErrorCode", -1);
                // Index 1 matches where initFragments adds the history page, and the cast depends
                // on that order.
                FragmentHistoryPage historyPage = (FragmentHistoryPage) fragmentAdapter.getItem(1);
            }
        }
    };

    private static IntentFilter createPayFilter() {
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction("com.cynenix.pay.ACTION_PAY_SUCCESS_RESULT");
        return myFilter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // The checker is handed this class's handler, whose codes 1 and 2 are handled below.
        presenter = new BluetoothChecker(this, handler, bluetoothAdapter);
        // The tab bar is linked to the pager before initFragments sets the pager's adapter.
        initBottomTabs();
        initFragments();
    }

    @Override
    protected void initViews() {
        bottomTabLayout = (PageBottomTabLayout) findView(R.id.main_bottom_navigation);
        viewPager = (ViewPager) findView(R.id.viewpager);
    }

    @Override
    protected void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With only two pages, positions 0 and 1 cover every page, so the hint toast
                // appears at the top centre on each page change.
                if (1 == position || position == 0) {
                    EcgFileUtil.showToast(RenCareActivityFail.this, getResources().getString(R.string.list_item_longclick_more)
                            , Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void initFragments() {
        fragments.clear();
        FragmentHomePage mainHomePage = new FragmentHomePage();
        fragments.add(mainHomePage);
        FragmentHistoryPage historyPage = new FragmentHistoryPage();
        fragments.add(historyPage);
        // The adapter gets the support fragment manager and the list in display order, home then
        // history.
        fragmentAdapter = new ViewFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
    }

    private void initBottomTabs() {
        // Each tab gets a grey and a black icon, a label and the red_pressed colour; the tab order
        // must match the page order so that tapping a tab selects the right page.
        PageBottomTabLayout.MaterialBuilder builder = bottomTabLayout.material()
                .addItem(R.drawable.ic_home_grey_36dp,
                        R.drawable.ic_home_black_36dp,
                        getResources().getString(R.string.main_home_page),
                        getResources().getColor(R.color.red_pressed));

        builder.addItem(R.drawable.ic_history_grey_36dp,
                R.drawable.ic_history_black_36dp,
                getResources().getString(R.string.main_records_page),
                getResources().getColor(R.color.red_pressed));

        builder.build().setupWithViewPager(viewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On Android 13 and later, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this
        // app; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, RenCareActivityFail.createPayFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver, RenCareActivityFail.createPayFilter());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any other screen repeats the check.
        presenter.checkBluetooth();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Catches the IllegalArgumentException thrown when the receiver is not registered, so
        // onStop does not crash.
        try {
            unregisterReceiver(payReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1 enables the adapter; code 2 shows the ble_not_supported toast and closes the
            // activity; other codes are ignored.
            switch(msg.what) {
                case 1:
                    bluetoothAdapter.enable();
                    break;
                case 2:
                    EcgFileUtil.showToast(RenCareActivityFail.this,getString(R.string.ble_not_supported),Toast.LENGTH_SHORT,Gravity.CENTER);
                    finish();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Here back always exits, whatever page is showing, after clearing the default
        // preferences.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppPreferences2.getInstance().clearDefaultPrefs();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
