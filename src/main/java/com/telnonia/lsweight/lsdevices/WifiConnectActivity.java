/*
 * First Wi-Fi setup screen. It checks that the phone is on Wi-Fi, starts the image animation, and
 * passes the device id on to the password screen once the checkbox is ticked. checkWifiState runs
 * from initViews and again from onRestart. So when the user comes back from the system Wi-Fi
 * picker, the connection is checked again, and the dialog comes back if the phone is still not on
 * Wi-Fi. The device id arrives in the "DeviceId" extra and is passed on unchanged.
 */
package com.telnonia.lsweight.lsdevices;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.NetworkUtils;
import com.telnonia.baselib.widget.dialog.AlertDialog;

public class WifiConnectActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.cb_wifi)
    CheckBox cb_wifi;
    @BindView(R.id.btn_conn)
    TextView btn_conn;

    private String deviceId;

    /**
     * Holds the last value read from NetworkUtils, and it is only ever compared with "wifi".
     */
    private String networkType;

    private void checkWifiState(){
        networkType = NetworkUtils.getNetworkType(mActivity);
        // A null or empty type, and any type other than "wifi", both count as not connected.
        // Cancel closes this screen. Settings opens the Wi-Fi picker, and returning from it
        // triggers onRestart.
        if (TextUtils.isEmpty(networkType) || !networkType.equals("wifi")){
            new AlertDialog(mActivity)
                    .setMessage("手机未连接wifi，无法配置")
                    .setPositiveText("设置")
                    .setNegativeText("取消")
                    .setCancelable(false)
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // This is the system action string for the Wi-Fi network picker. This
                            // activity stays open underneath it.
                            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.ls_wifi_conn_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_wifi_conn;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkWifiState();
    }

    @Override
    protected void initViews() {
        checkWifiState();
        deviceId = getIntent().getStringExtra("DeviceId");
        tv_other.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_other.getPaint().setAntiAlias(true);//抗锯齿
        ((AnimationDrawable) iv_img.getDrawable()).start();
        // The checkbox controls how the button looks. The click handler below checks the same
        // state before it navigates.
        cb_wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btn_conn.setBackground(isChecked? getResources().getDrawable(R.drawable.gradient_actionbar_rd30) : getResources().getDrawable(R.drawable.ls_bg_rd35_f3f3f3));
                btn_conn.setTextColor(isChecked? getResources().getColor(R.color.white) : getResources().getColor(R.color.base_color_97));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_other, R.id.btn_conn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_other:
                startActivity(new Intent(this, WifiConnectGuideActivity.class));
                break;
            case R.id.btn_conn:
                // Taps are ignored until the checkbox is ticked, to match the greyed-out button.
                if (!cb_wifi.isChecked()) {
                    return;
                }

                startActivity(new Intent(this, WifiConnect1Activity.class)
                        .putExtra("DeviceId", deviceId));
                break;
        }
    }
}
