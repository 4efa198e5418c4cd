/*
 * Collects the password for the Wi-Fi network the phone is on and starts configuring the device's
 * Wi-Fi through LSWifiConfigManager. initViews reads the network name from the phone's current
 * SSID and the device id from the "DeviceId" extra. The click handler passes both, with the typed
 * password, to startConfig. A text watcher changes the connect button's style as the password
 * becomes empty or non-empty, and the click handler ignores taps while it is empty. The result
 * comes back through a delegate set on the shared manager, and onDestroy clears that delegate.
 */
package com.telnonia.lsweight.lsdevices;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.NetworkUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.calrovia.wificonfig.LSWifiConfig;
import com.calrovia.wificonfig.LSWifiConfigCode;
import com.calrovia.wificonfig.LSWifiConfigDelegate;
import com.calrovia.wificonfig.LSWifiConfigManager;

public class WifiConnect1Activity extends BaseActivity{
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_conn)
    TextView btn_conn;

    private String deviceId;

    /**
     * Reads the field directly rather than the Editable it is given; both hold the same text.
     * Typing the first character gives the button the gradient background with white text, and
     * deleting the last character brings back the grey look.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(et_password.getText().toString())) {
                btn_conn.setBackground(getResources().getDrawable(R.drawable.gradient_actionbar_rd30));
                btn_conn.setTextColor(getResources().getColor(R.color.white));
            } else{
                btn_conn.setBackground(getResources().getDrawable(R.drawable.ls_bg_rd35_f3f3f3));
                btn_conn.setTextColor(getResources().getColor(R.color.base_color_97));
            }
        }
    };

    @Override
    protected int getTitleResId() {
        return R.string.ls_wifi_conn_title_pass;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_wifi_conn1;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        // The click handler reads this label back, so the SSID shown here is the network name that
        // startConfig receives.
        tv_name.setText(NetworkUtils.getWifiSsid(mActivity));
        deviceId = getIntent().getStringExtra("DeviceId");

        et_password.addTextChangedListener(passwordWatcher);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The manager is a shared instance, so the delegate is removed here to stop it calling
        // back into this finished activity.
        LSWifiConfigManager.shared().setDelegate(null);
        super.onDestroy();
    }

    @OnClick(R.id.btn_conn)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_conn:
                if (TextUtils.isEmpty(et_password.getText().toString())) {
                    return;
                }

                // Starts configuration with the shown network name, the typed password and the
                // device id. The loading dialog shown next stays up until the delegate reports a
                // result.
                LSWifiConfigManager.shared().startConfig(mActivity, tv_name.getText().toString(), et_password.getText().toString(), deviceId);
                showLoadingDialog();
                LSWifiConfigManager.shared().setDelegate(new LSWifiConfigDelegate() {
                    @Override
                    public void wifiConfigCallBack(LSWifiConfig lsWifiConfig, LSWifiConfigCode lsWifiConfigCode) {
                        hideLoadingDialog();
                        lsWifiConfigCode.name();
                        // Result codes are compared by enum constant name. Success closes this
                        // screen. TimeOut and Error show a toast and leave the user here to try
                        // again. Any other code only hides the dialog.
                        if (lsWifiConfigCode.name().equals("Success")) {
                            ToastUtils.showShortToast("wifi连接成功");
                            finish();
                        } else if (lsWifiConfigCode.name().equals("TimeOut")) {
                            ToastUtils.showShortToast("wifi连接超时");
                        } else if (lsWifiConfigCode.name().equals("Error")) {
                            ToastUtils.showShortToast("wifi连接失败");
                        }
                    }
                });
                break;
        }
    }
}
