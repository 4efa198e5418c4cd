/*
 * Runs the fetal heart monitor's home screen. initViews first checks for Bluetooth LE support and
 * a default Bluetooth adapter, and if either is missing it shows a toast and finishes. Otherwise
 * it initializes FhStorage, requests permissions, wires the title bar's right view to open the
 * local record list, and builds a ViewPager fed by a fragment list. The radio group and the pager
 * follow each other: checking a radio button moves the pager and changes the title text, and
 * selecting a page checks the matching button. If permissions are still missing after the user
 * answers, showSettingsDialog offers a way to the system settings, and onDestroy closes that
 * dialog if it is still showing.
 */
package com.telnonia.fetalheart.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.adapter.FragmentListAdapter;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.fh.util.ActivityTransitions;
import com.telnonia.fh.util.FhStorage;
import com.telnonia.fh.util.PermissionHelper;
import com.telnonia.fetalheart.fragment.BluetoothConnentFragment;

import java.util.ArrayList;
import java.util.List;

/******************************************************************************
 * 胎心仪首页
 ******************************************************************************/
public class FhMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_btn_monitor)
    RadioButton mRadioButtonMonitor;
    @BindView(R.id.radio_btn_record)
    RadioButton mRadioButtonRecord;
    private TextView titleView;
    private RoundTextView historyButton;
    /**
     * Created lazily by showSettingsDialog on its first call and reused after that; onDestroy
     * dismisses it if it is showing.
     */
    private AlertDialog  dialog;
    /**
     * Index order matches pager positions: 0 is the monitor button and 1 is the record button.
     * Both onPageSelected and selectPage index into this list by page position.
     */
    private ArrayList<RadioButton>  radioButtons;
    /**
     * Pages handed to FragmentListAdapter. initViews adds exactly one fragment, built from the
     * "data" intent extra.
     */
    private List<Fragment>          fragments = new ArrayList<>();
    private FragmentListAdapter     pagerAdapter;
    /**
     * dialogTitle and dialogContent are reassigned each time showSettingsDialog inflates a new
     * layout.
     */
    private TextView dialogTitle;
    private TextView dialogContent;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fh_activity_main;
    }

    @Override
    protected int getTitleResId() {
        return R.string.fh_search_device;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Either early return leaves the permissions, title bar and pager untouched, so nothing below
     * runs on a device without Bluetooth.
     */
    @Override
    protected void initViews () {
        // 检查设备是否支持蓝牙低功耗。
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtils.showCustomToast("蓝牙不支持");
            finish();
            return;
        }
        // 初始化蓝牙适配器。
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 检查设备是否支持蓝牙。
        if (mBluetoothAdapter == null) {
            ToastUtils.showCustomToast("您的手机不支持蓝牙，无法使用该功能");
            finish();
            return;
        }
        FhStorage.init(getApplicationContext());
        // The user's answer comes back through onRequestPermissionsResult, which checks again and
        // may open the settings dialog.
        PermissionHelper.requestPermissions(this);
        titleView = mTitleView.getTextView();
        historyButton = mTitleView.getRightView();
        historyButton.setVisibility(View.VISIBLE);
        historyButton.setText("历史记录");
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Intent intent = new Intent(FhMainActivity.this, FhRecordLocalListActivity.class);
                startActivity(intent);
                ActivityTransitions.applyForwardTransition(mActivity);
            }
        });

        mRadioButtonMonitor.setText(getResources().getText(R.string.monitor));
        mRadioButtonRecord.setText(getResources().getText(R.string.record));
        radioButtons = new ArrayList<>();
        radioButtons.add(mRadioButtonMonitor);
        radioButtons.add(mRadioButtonRecord);
        // Registered before selectPage(0) runs, so checking the monitor button at the end of this
        // method can already update the title through this listener.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_btn_monitor) {
                    mViewPager.setCurrentItem(0);
                    titleView.setText(R.string.fh_search_device);
                } else if (checkedId == R.id.radio_btn_record) {
                    mViewPager.setCurrentItem(1);
                    titleView.setText(R.string.record);
                }
            }
        });
        // May be null when the launching intent has no "data" extra; it is passed to the fragment
        // unchanged.
        String useTimeData = getIntent().getStringExtra("data");
        fragments.add(BluetoothConnentFragment.newInstance(useTimeData));

        // Keeps up to two pages on each side of the current one alive instead of destroying them
        // when they scroll off screen.
        mViewPager.setOffscreenPageLimit(2);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
        // Checks the monitor button as well. If it was not already checked, the radio listener
        // fires and sets the title to the search-device text.
        selectPage(0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions are checked again once the user has answered. When they are not held, the
        // dialog points the user to the system settings page.
        boolean hasRequestedPermissions = PermissionHelper.hasPermissions(FhMainActivity.this);
        if (!hasRequestedPermissions) {
            showSettingsDialog(getString(R.string.prompt), getString(R.string.read_write));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy () {
        // Dismissing before super.onDestroy stops a dialog that is still showing from outliving
        // the activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float position0ffset, int position0ffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button fires the radio group listener, which points the pager at the same
        // position again and refreshes the title for that page.
        radioButtons.get(position).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * position must be 0 or 1. Any other value throws IndexOutOfBoundsException from radioButtons.
     */
    public void selectPage(final int position) {
        mViewPager.setCurrentItem(position);
        radioButtons.get(position).setChecked(true);
    }

    /**显示权限的弹窗*/
    private void showSettingsDialog(String title,String content) {
        // Later calls reuse the same dialog object but inflate and attach a fresh content view
        // each time.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(FhMainActivity.this).create();
        }
        // show() runs before the window content is set, so the AlertDialog's own layout is already
        // installed and the setContentView call at the end replaces it.
        dialog.show();
        Window window = dialog.getWindow();

        // Inflated with a null parent; the size comes from the explicit LayoutParams passed to
        // setContentView below.
        View contentView = LayoutInflater.from(FhMainActivity.this).inflate(R.layout.dialog_delete_choice, null);
        dialogTitle = contentView.findViewById(R.id.choice_dlg_title_tv);
        dialogContent = contentView.findViewById(R.id.choice_dlg_content_tv);
        dialogTitle.setVisibility(View.GONE);
        dialogContent.setText(content);
        Button posi_btn = contentView.findViewById(R.id.choice_dlg_posi_btn);
        Button nega_btn = contentView.findViewById(R.id.choice_dlg_nega_btn);
        posi_btn.setText(getString(R.string.go_set));
        nega_btn.setText(getString(R.string.cancel));
        posi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then PermissionHelper opens the settings screen for
                // this activity.
                dialog.dismiss();
                PermissionHelper.openSettings(FhMainActivity.this);

            }
        });

        nega_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // getDimension returns pixels as a float, and the int cast drops the fraction, so 300.7
        // becomes 300.
        int width = (int) getResources().getDimension(R.dimen.dialog_width);
        int height = (int) getResources().getDimension(R.dimen.dialog_height);
        window.setContentView(contentView, new ViewGroup.LayoutParams(width, height));
        // Touches outside the dialog do not close it; the two buttons are the way to dismiss it.
        dialog.setCanceledOnTouchOutside(false);
    }
}
