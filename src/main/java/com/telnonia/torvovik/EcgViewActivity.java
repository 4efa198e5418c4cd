/*
 * Shows a live ECG trace from a Bluetooth device and sends the finished recording on to a report.
 * initViews fetches a config whose paths the later account and record requests use, and then
 * checks the account and logs in, registering first when needed, before sending patient details. A
 * device arrives through an RxBus BrosamBleServiceEvent. setupDevice feeds its points into the
 * ECGView and connects, and getDeviceData counts progress down from 60 before startSecondPartData
 * either reads a second data part and opens a PDF screen, or runs the upload, add-record and
 * report-page chain. The secondPartStarted and pdfOpened flags carry state between the callbacks
 * and onDestroy.
 */
package com.telnonia.torvovik;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovik.ble.callback.TorvovikBleGattCallback;
import com.torvovik.ble.callback.SimpleTorvovikBleDataCallback;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.device.TorvovikDevice;
import com.torvovik.device.callback.DataPartTwoListener;
import com.torvovik.device.callback.OnAddPointListener;
import com.torvovik.network.TorvovikHttp;
import com.torvovik.network.TorvovikRequest;
import com.torvovik.widget.ECGView;
import com.google.gson.Gson;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.data.event.BrosamBleServiceEvent;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.BsUseTimeEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppConstants;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.velbelix.gjyunyingw.utils.MD5Util;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.torvovik.api.TorvovikClient;
import com.telnonia.torvovik.api.TorvovikRequester;
import com.telnonia.torvovik.entity.TorvovikAccountEntity;
import com.telnonia.torvovik.entity.TorvovikRecordEntity;
import com.telnonia.torvovik.entity.TorvovikResult;
import com.telnonia.torvovik.entity.TorvovikUploadEntity;
import com.telnonia.torvovik.entity.Config;
import com.telnonia.torvovik.entity.LoginResult;
import com.telnonia.torvovik.entity.UploadResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

public class EcgViewActivity extends BaseActivity {
    @BindView(R2.id.ecgView)
    ECGView mECGView;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_ble)
    TextView mTvBle;
    @BindView(R2.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R2.id.iv_star)
    ImageView mIvStar;

    /**
     * Set only from a BrosamBleServiceEvent in subscribeBleService and null until one arrives, so
     * every method that uses it is reached only after setupDevice.
     */
    private TorvovikDevice device;
    /**
     * Taken from the "data" extra and left at 0 when the extra is missing or empty; onClick treats
     * 0 as having no service.
     */
    private int useTime;
    /**
     * Becomes true once the countdown reaches 60, so later progress callbacks from getDeviceData
     * stop touching the status and cannot start the second part twice.
     */
    private boolean secondPartStarted;
    /**
     * Set by openReportPdf just before finish, so onDestroy can tell that the device was handed to
     * the PDF screen.
     */
    private boolean pdfOpened;
    /**
     * Null until the first successful connection; each success builds a new set.
     */
    private AnimatorSet starAnimator;

    @Override
    protected void initData() {
        // The extra is JSON for BsUseTimeEntity, of which only useTime is kept.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            BsUseTimeEntity useTimeEntity = JsonUtils2.fromJson(data, BsUseTimeEntity.class);
            useTime = useTimeEntity.useTime;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.torvovik_activity_ecgview;
    }

    @Override
    protected void initViews() {
        // Runs before initConfig, whose first step builds its request through
        // TorvovikHttp.getConfig.
        TorvovikHttp.init(AppConstants.cardEcgAppId, AppConstants.cardEcgHost, AppConstants.cardEcgSecret);
        initConfig();
        subscribeBleService();

        // The title bar's right-hand view becomes a text link to the history route.
        mTitleView.getRightView().setVisibility(View.VISIBLE);
        mTitleView.getRightView().setText(getResources().getString(R.string.torvovik_ecg_his));
        mTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openPath(EcgViewActivity.this, "/torvovik/history");
            }
        });
    }

    @OnClick({R2.id.tv_ble})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ble) {
            // A non-zero useTime opens the BLE scan route with type 3 in the bundle; zero only
            // shows a long toast, so no scan starts and no device event follows.
            if (useTime != 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                RouteNavigator.openPathWithBundle(EcgViewActivity.this, "/base/ble/scan", bundle);
            } else {
                ToastUtils.showLongToast("请先购买服务");
            }

        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.torvovik_ecg;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After openReportPdf the device travelled on in the bundle and only disConnect is called;
        // otherwise close runs, and only if a device ever arrived.
        if (pdfOpened) {
            device.disConnect();
        } else {
            if (device != null) {
                device.close();
            }
        }
    }

    private void connectDevice() {
        device.connect(new TorvovikBleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(TorvovikDevice device, BleException exception) {
                // A failed connection shows the scan button again so the user can retry, hides the
                // guide image and stops the star pulsing.
                mTvStatus.setText(R.string.torvovik_connect_fail);
                mIvGuide.setVisibility(View.GONE);
                mTvBle.setVisibility(View.VISIBLE);
                pauseStarAnimation();
            }

            @Override
            public void onConnectSuccess(TorvovikDevice device, BluetoothGatt gatt, int status) {
                mTvStatus.setText(R.string.torvovik_connect_success);
                mIvGuide.setVisibility(View.GONE);
                // Data reading starts as soon as the connection succeeds, and the star begins
                // pulsing at the same moment.
                getDeviceData();
                startStarAnimation();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, TorvovikDevice device, BluetoothGatt gatt, int status) {
                // A disconnect also shows the scan button again; the guide image is left as it
                // was.
                mTvStatus.setText(R.string.torvovik_disconnect);
                mTvBle.setVisibility(View.VISIBLE);
                pauseStarAnimation();
            }
        });
    }

    private void checkAccount() {
        TorvovikRequester.getInstance().fetchAccount(this,
                new BaseSubscriber<TorvovikAccountEntity>(mActivity,false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    protected void onSuccess(TorvovikAccountEntity result) {
                         // hasBeenExists picks the path: an existing account goes straight to
                         // login, and otherwise it is registered first, both with the current
                         // login name. Status errors are dropped by the empty onStatusError.
                         if (result.getData().getHasBeenExists()) {
                             loginAccount(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(),"PASSWORD_PLACEHOLDER");
                         } else {
                             registerAccount(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(),"PASSWORD_PLACEHOLDER");
                         }
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {}
                }
                );
    }

    /**
     * TorvovikClient.config has to be stored before checkAccount runs, because the register, login,
     * modify, upload and add-record requests all take their paths from it. A failed or
     * unsuccessful config response stops the whole account flow with a toast.
     */
    private void initConfig() {
        TorvovikRequest request = TorvovikHttp.getConfig();
        TorvovikClient.getService().fetchConfig(request.getUrl(),request.getParams()).enqueue(new Callback<TorvovikResult<Config>>() {
            @Override
            public void onResponse(Call<TorvovikResult<Config>> call, Response<TorvovikResult<Config>> response) {
                // A null body or an unsuccessful result stops here with a toast, so checkAccount
                // and every later account request run only once TorvovikClient.config is set.
                if (response.body() != null && response.body().isSuccessful()) {
                    Config config = response.body().getEntity(Config.class);
                    TorvovikClient.config = config;
                    checkAccount();
                }else {
                    ToastUtils.showShortToast("初始化博声失败");
                }
            }

            @Override
            public void onFailure(Call<TorvovikResult<Config>> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showShortToast("初始化博声失败");
            }
        });

    }

    /**
     * Puts the screen into its connecting state, sets up the ECGView from the device and attaches
     * the point listener before connect is called, so each point the device reports is drawn as it
     * arrives.
     */
    private void setupDevice() {
        mTvBle.setVisibility(View.GONE);
        mIvGuide.setVisibility(View.VISIBLE);
        mTvStatus.setText(getResources().getString(R.string.torvovik_connect_tips));
        mECGView.setECGParams(device);
        device.setOnAddPointListener(new OnAddPointListener() {
            @Override
            public void onAddPoint(int index, int value) {
                mECGView.addPoint(index, value);
            }
        });
        connectDevice();
    }

    private void startSecondPartData() {
        // Set before anything else so that progress callbacks still arriving from getDeviceData
        // are ignored from now on.
        secondPartStarted = true;
        // With a second data part, the PDF screen opens only when that part ends successfully, and
        // a failure just shows a message; without one, the record goes straight to upload.
        if (device.hasDataPartTwo()) {
            device.setDataPartTwoListener(new DataPartTwoListener() {
                @Override
                public void onDataStart() {
                    mTvStatus.setText(R.string.torvovik_getdata_second_start);
                }

                @Override
                public void onDataProgress(float progress) {
                    // The raw progress float is formatted into the progress string.
                    mTvStatus.setText(getString(R.string.torvovik_getdata_second_progress, progress));
                }

                @Override
                public void onDataEnd(boolean isSuccess) {
                    if (isSuccess) {
                        mTvStatus.setText(getString(R.string.torvovik_getdata_second_success));
                        openReportPdf();
                    } else {
                        mTvStatus.setText(getString(R.string.torvovik_getData_second_failure));
                    }
                }
            });
        } else {
            uploadRecordData();
        }
    }

    private void uploadRecordData() {
        // This dialog is hidden in openReportPage's success branch, at the end of the upload,
        // add-record and card-report chain, or when the upload or add-record step fails.
        showLoadingDialog("上传数据中");
        // The device's record data becomes a multipart/form-data body for the upload chain.
        uploadFile(RequestBody.create(MediaType.parse("multipart/form-data"), device.getRecordData()));
    }

    private void getDeviceData() {
        device.getData(new SimpleTorvovikBleDataCallback() {
            @Override
            public void onDataProgress(float progress) {
                // Once the second part has begun, the first part's progress no longer drives the
                // status text.
                if (secondPartStarted) {
                    return;
                }
                // Count down to 60, then switch to the second data part
                float remaining = 60f - progress;
                if (remaining <= 0) {
                    remaining = 0f;
                }
                mTvStatus.setText(getString(R.string.torvovik_getdata_progress, remaining));
                if (progress >= 60) {
                    startSecondPartData();
                }
            }

            @Override
            public void onDataSuccess() {
                // Only updates the status text; moving on to the second part is driven by progress
                // reaching 60, not by this callback.
                mTvStatus.setText(R.string.torvovik_getdata_success);
            }

            @Override
            public void onDataFailure(BleException exception) {
                mTvStatus.setText(R.string.torvovik_getdata_failure);
                pauseStarAnimation();
            }
        });
    }

    private void openReportPdf() {
        // Set before finish so that onDestroy calls disConnect instead of close.
        pdfOpened = true;
        Bundle bundle = new Bundle();
        // The device is passed on as a Parcelable, and finish closes this screen so the PDF screen
        // replaces it.
        bundle.putParcelable("torvovik_device", device);
        RouteNavigator.openPathWithBundle(EcgViewActivity.this, "/torvovik/pdf", bundle);
        finish();
    }

    private void startStarAnimation() {
        starAnimator = new AnimatorSet();
        // Both axes scale from 0.67 to 1.0 and repeat without end; the set gives each animator a
        // 1000 ms duration and starts them together, so the star pulses once a second.
        ObjectAnimator x = ObjectAnimator.ofFloat(mIvStar, "scaleX", 0.67f, 1.0f);
        ObjectAnimator y = ObjectAnimator.ofFloat(mIvStar, "scaleY", 0.67f, 1.0f);
        x.setRepeatCount(ValueAnimator.INFINITE);
        y.setRepeatCount(ValueAnimator.INFINITE);
        starAnimator.setDuration(1000);
        starAnimator.play(x).with(y);
        starAnimator.start();
    }

    private void pauseStarAnimation() {
        // Null before the first connection succeeds, in which case nothing is paused.
        if (starAnimator != null) {
            starAnimator.pause();
        }
    }

    private void subscribeBleService() {
        // bindToLifecycle ties the subscription to this activity's lifecycle. Every event replaces
        // device and runs setupDevice again with the new one.
        RxBus.getInstance()
                .observe(BrosamBleServiceEvent.class)
                .compose(bindToLifecycle()).
                subscribe(new Action1<BrosamBleServiceEvent>() {
                    @Override
                    public void call(BrosamBleServiceEvent event) {
                        device = event.getmBleDevice();
                        setupDevice();
                    }
                });
    }

    /**
     * Registers the current login name through TorvovikRequester after a successful direct
     * registration; its success and status errors are both ignored.
     */
    private void bindAccount() {
        TorvovikRequester.getInstance().registerAccount(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(),
                EcgViewActivity.this,
                new BaseSubscriber<BaseEntity>(mActivity, false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    protected void onSuccess(BaseEntity result) {}

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {}
                });
    }

    private void registerAccount(CharSequence account, CharSequence password){
        // Nothing is sent when either argument is empty. A success binds the account and logs in;
        // a failure whose message contains "已注册" also logs in; any other failure shows the server
        // message, or the HTTP message when the body is null.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            Map<String,String> params = new HashMap<>();
            params.put("account_key",SettingData.getInstance().getCurrentAccount().getLoginInfo().getName());
            params.put("password","PASSWORD_PLACEHOLDER");
            params.put("app_id",AppConstants.cardEcgAppId);
            // config is non-null here, because this method is reached only through checkAccount
            // after initConfig stored it.
            TorvovikRequest request = TorvovikHttp.getTorvovikRequest(TorvovikClient.config.getPat_register(),params);
            TorvovikClient.getService().postRequest(request.getUrl(),request.getParams()).enqueue(new Callback<TorvovikResult>() {
                @Override
                public void onResponse(Call<TorvovikResult> call, Response<TorvovikResult> response) {
                    if (response.body() != null && response.body().isSuccessful()) {
                        bindAccount();
                        loginAccount(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(),"PASSWORD_PLACEHOLDER");
                    }else {
                        if (response.body() != null && response.body().getMsg().contains("已注册")){
                            loginAccount(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(),"PASSWORD_PLACEHOLDER");
                        }else {
                            ToastUtils.showLongToast(response.body() != null ? response.body().getMsg() : response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<TorvovikResult> call, Throwable t) {
                    // Network failures only print the stack trace, so the flow stops without a
                    // message to the user.
                    t.printStackTrace();
                }
            });
        }
    }

    private void loginAccount(CharSequence account, CharSequence password) {
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            Map<String,String> params = new HashMap<>();
            params.put("login_key",account.toString());
            // The password is sent as its MD5 hash, computed over UTF-8 bytes.
            params.put("password", MD5Util.MD5Encode(password.toString(), "UTF-8"));
            params.put("app_id",AppConstants.cardEcgAppId);
            TorvovikRequest request = TorvovikHttp.getTorvovikRequest(TorvovikClient.config.getPat_login(),params);
            TorvovikClient.getService().login(request.getUrl(),request.getParams()).enqueue(new Callback<TorvovikResult<LoginResult>>() {
                @Override
                public void onResponse(Call<TorvovikResult<LoginResult>> call, Response<TorvovikResult<LoginResult>> response) {
                    if (response.body() != null && response.body().isSuccessful()) {
                        LoginResult result = response.body().getEntity(LoginResult.class);
                        // The user id and token go to TorvovikHttp.loginSuccess before
                        // updatePatientInfo builds its signed request.
                        TorvovikHttp.loginSuccess(result.getUser().getId(),result.getToken());
                        updatePatientInfo();
                    }else {
                        ToastUtils.showShortToast("登录博声失败");
                    }
                }

                @Override
                public void onFailure(Call<TorvovikResult<LoginResult>> call, Throwable t) {
                    t.printStackTrace();
                    ToastUtils.showShortToast("登录博声失败");
                }
            });
        }
    }

    private void updatePatientInfo() {
        String sex = SettingData.getInstance().getCurrentAccount().getUserInfo().getGenderName();
        Date birthday;
        // A birthday containing "-" is parsed as yyyy-MM-dd; any other value is read as a number
        // through parseLongSafe and turned into a Date.
        if (SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday().contains("-")){
            birthday = DateUtil.parseDateWithPattern(SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday(),"yyyy-MM-dd");
        }else {
            birthday = DateUtil.toDate(AppUtils.parseLongSafe(SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday()));
        }

        Map<String,String> params = new HashMap<>();
        params.put("first_name", SettingData.getInstance().getCurrentAccount().getUser().getNickname());
        params.put("second_name","");
        // Only the exact gender name "男" maps to "2"; any other value, including null, maps to
        // "1".
        params.put("sex", TextUtils.equals(sex,"男")?"2":"1");
        // getTime is in milliseconds and integer division turns it into whole seconds: 1234567890
        // gives "1234567".
        params.put("birthday",String.valueOf(birthday.getTime()/1000));
        params.put("mobile",SettingData.getInstance().getCurrentAccount().getUser().getNameDetail());
        TorvovikRequest request = TorvovikHttp.getSignedTorvovikRequest(TorvovikClient.config.getPat_modify(),params);
        // The response is ignored, and failures only print the stack trace, so patient details are
        // sent once on a best-effort basis.
        TorvovikClient.getService().postRequest(request.getUrl(),request.getParams()).enqueue(new Callback<TorvovikResult>() {
            @Override
            public void onResponse(Call<TorvovikResult> call, Response<TorvovikResult> response) {

            }

            @Override
            public void onFailure(Call<TorvovikResult> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void uploadFile(final RequestBody requestBody) {
        // Config is still null if initConfig failed; the loading dialog opened by uploadRecordData
        // is closed here so it does not stay on screen.
        if (TorvovikClient.config == null) {
            hideLoadingDialog();
            ToastUtils.showShortToast("初始化博声失败");
            return;
        }
        final TorvovikRequest request = TorvovikHttp.getSignedTorvovikRequest(TorvovikClient.config.getUpload_file());
        TorvovikClient.getService().uploadFileToUrl(request.getUrl(), requestBody).enqueue(new Callback<TorvovikResult<UploadResult>>() {
            @Override
            public void onResponse(Call<TorvovikResult<UploadResult>> call, final Response<TorvovikResult<UploadResult>> response) {
                if (response.body() != null && response.body().isSuccessful()) {
                    final UploadResult data = response.body().getEntity(UploadResult.class);
                    // On success the loading dialog stays open while file_no moves on to
                    // addRecord; on failure it is closed here with the server or HTTP message.
                    addRecord(data.getFile_no());
                }else {
                    EcgViewActivity.this.hideLoadingDialog();
                    ToastUtils.showLongToast(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<TorvovikResult<UploadResult>> call, Throwable t) {
                t.printStackTrace();
                EcgViewActivity.this.hideLoadingDialog();
                ToastUtils.showShortToast("上传失败");
            }
        });
    }
    private void addRecord(String fileNo) {
        final Map<String,String> params = new HashMap<>();
        // One timestamp serves twice: divided by 1000 for test_time, and formatted as the report
        // page title. For example, 1234567890 ms is sent as "1234567".
        final long now = System.currentTimeMillis();
        params.put("file_no",fileNo);
        params.put("test_time",String.valueOf(now/1000));
        params.put("type",String.valueOf(1));
        final TorvovikRequest addRecordRequest = TorvovikHttp.getSignedTorvovikRequest(TorvovikClient.config.getAdd_record(),params);
        TorvovikClient.getService().postRequest(addRecordRequest.getUrl(),addRecordRequest.getParams())
                .enqueue(new Callback<TorvovikResult>() {
                    @Override
                    public void onResponse(Call<TorvovikResult> call, final Response<TorvovikResult> response) {
                        if (response.body() != null && response.body().isSuccessful()) {
                            // The record body's data is parsed with Gson, and its file_report is
                            // the URL that openReportPage uploads and then opens.
                            TorvovikRecordEntity data = new Gson().fromJson(response.body().getData(),TorvovikRecordEntity.class);
                            openReportPage(data.getFile_report(),DateUtil.formatMillisDefault(now));
                        } else {
                            EcgViewActivity.this.hideLoadingDialog();
                            ToastUtils.showLongToast(response.body() != null ? response.body().getMsg() : response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<TorvovikResult> call, Throwable t) {
                        t.printStackTrace();
                        EcgViewActivity.this.hideLoadingDialog();
                        ToastUtils.showShortToast("上传失败");
                    }
                });
    }

    private void openReportPage(final String url, final String title) {
        // Posts the report upload to the UI thread before calling uploadCardReport.
        EcgViewActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TorvovikUploadEntity uploadEntity = new TorvovikUploadEntity();
                uploadEntity.setFilePath(url);
                TorvovikRequester.getInstance().uploadCardReport(uploadEntity, EcgViewActivity.this, new BaseSubscriber<LibBaseEntity>(mActivity,false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    protected void onSuccess(LibBaseEntity result) {
                        // The loading dialog from uploadRecordData closes here, at the end of the
                        // chain, just before the web page opens with the report URL and the
                        // formatted test time as its title.
                        EcgViewActivity.this.hideLoadingDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title",title);
                        RouteNavigator.openWebUrlFromBundle(EcgViewActivity.this,bundle);
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {}
                });
            }
        });
    }
}
