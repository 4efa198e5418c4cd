/*
 * Runs a live ECG measurement screen: it connects to a Bluetooth LE sensor, syncs the sensor's
 * recording state, filters and diagnoses each incoming sample, draws the wave and captures
 * abnormal-event segments to save or upload. The connect chain runs through broadcasts from the
 * Bluetooth service (connect, service discovery, notification setup, then QUERY_STATE). Each
 * command reply returns to the main-thread handler as message 3, whose result code picks the next
 * command or state change. Raw packets reach onBytes and are queued in dataQueue; a thread started
 * by onStartDrawWave drains it and calls processSample per point, which updates shared counters
 * and posts UI work back to the handler. Custody, FTP and upload results come back from WsOperator
 * as 900-series messages, and flags such as mStateSynced, mReconnect, mSample and mCustodyFlag are
 * shared between the main, drain, timer and HTTP threads and decide which step runs next.
 */
package com.cynenix.mirhythm.activity;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.algthm.DataProgress;
import com.cynenix.mirhythm.algthm.RTECG;
import com.cynenix.mirhythm.algthm.RTFilter;
import com.cynenix.mirhythm.algthm.SegmentEvent;
import com.cynenix.mirhythm.ble.BleCommands;
import com.cynenix.mirhythm.ble.GattUuids;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.bean.DataManager;
import com.cynenix.mirhythm.bean.EndEcgBean;
import com.cynenix.mirhythm.bean.FtpInfosBean;
import com.cynenix.mirhythm.bean.StartEcgBean;
import com.cynenix.mirhythm.bean.WSResponseBean;
import com.cynenix.mirhythm.bean.model.FileCaseModel;
import com.cynenix.mirhythm.callback.ByteArrayConsumer;
import com.cynenix.mirhythm.exception.InsufficientStorageException;
import com.cynenix.mirhythm.greendao.AbNormalRhythm;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.net.http.ftp.FtpUploadManager;
import com.cynenix.mirhythm.net.http.retrofit.EcgApi;
import com.cynenix.mirhythm.net.http.retrofit.RetrofitClient;
import com.cynenix.mirhythm.service.BluetoothLeService;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.ArrayUtil;
import com.cynenix.mirhythm.util.ClickGuard;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.JsonUtil;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.util.TimeFormatUtil;
import com.cynenix.mirhythm.config.Logger;
import com.cynenix.mirhythm.wsoperate.MeasurePresenter;
import com.cynenix.mirhythm.wsoperate.WsOperator;
import com.cynenix.mirhythm.view.menu.BottomMenuItem;
import com.cynenix.mirhythm.view.dialog.CustomDialog;
import com.cynenix.mirhythm.view.draw.SurfaceWaveRenderer;
import com.cynenix.mirhythm.view.progress.LoadingView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ByteArrayConsumer so that, once handler result 4 calls addDataListener, the Bluetooth
 * service delivers raw wave packets to onBytes; finishRencare removes the listener before the
 * service reference is dropped.
 */
public class ECGMeasureActivity extends BaseActivity implements ByteArrayConsumer {

    // 重试次数
    private static int retryCount;
    // 已录制时间偏移(秒)
    private int recordStartIndex;
    /**
     * Samples counted while sampling since the last reset; drives the once-per-second heart-rate
     * post (every 128 samples) and the hourly capture at mOneHourCycles, and is zeroed whenever an
     * event is registered.
     */
    private int mCycles;
    /**
     * Position inside the current event window, in samples. Registering an event sets it to 30 s
     * worth (3,840 at 128 Hz) rather than 0, so the snapshot at 3,840 + 170 and the one-minute
     * mark at 7,680 fall about 1.3 s and 30 s after the event.
     */
    private int mEventCycles;
    private int mSoundId;
    private String mDeviceAddress;
    // 设备回复
    private byte[] reply;
    /**
     * Text taken from the custody reply's <msg> element, or from a non-blank message 925 object;
     * startCustody uses it as the exam id and socket request key for custody type "3".
     */
    private String mCustodyMessage;
    private BleDeviceBean sensor;
    private FtpInfosBean ftpInfo;
    private WsOperator mWSCenter;
    private BottomMenuItem custodyType;
    private LinearLayout mBack;
    private TextView mName;
    private ImageView mReminder;
    /**
     * Written by the startEcg worker thread and read by the 40 ms tick in message 2, where its
     * validHours decides when sampling stops by itself.
     */
    private StartEcgBean bean;
    /**
     * Session token loaded in initData; when null, startEcgRequest and endEcgRequest both do
     * nothing, so the sample button cannot start a recording.
     */
    private String mTokenId;
    private LinearLayout mSampleStart;
    private TextView mStartOrStop;
    private TextView mRecTime;
    private LoadingView mLoadingView;
    private CustomDialog mAlertDialog;
    private SoundPool mSoundPoll;
    private Timer timer;
    private TextView mHeartRateText;
    private SurfaceView mSurfaceView;
    private ImageView mBleSignal;
    private ImageView mHeartBeat;
    private Animation mZoomIn;
    private AnimationDrawable mBodyRollOver;
    private TextSwitcher mEcgTypeTs;
    private FileCaseModel mRecordInfo;
    private MeasurePresenter mECGMeasurePresneter;
    /**
     * Out-parameter for RTECG.diagnose: after a call that raises the noise flag it carries the
     * detected event type and level that processSample reads.
     */
    private SegmentEvent segmentEvent;
    private BluetoothLeService mBleService;
    private User mUser;
    /**
     * True when the stored protocol version is "1"; selects the confirmation dialogs for custody
     * type "0" and for exiting while sampling, and the custody-type toast in startCustody.
     */
    private boolean mRealtime;
    // 高质量波形数据
    private boolean mFirstWave;
    /**
     * Only the first low-battery report on this screen opens a dialog; later ones are toasts.
     */
    private boolean mBatteredAlert;
    /**
     * Set by the upload thread before uploading; it then sleeps in one-second steps until message
     * 905, message 1003 or an IOException clears it.
     */
    private boolean mUploadedFlag;
    /**
     * Keeps onSampleStateChanged from starting another drain thread on later state changes;
     * handler message 6 on an already connected service starts one without checking this flag.
     */
    private boolean mWaveThreadStarted;
    private int mElapsedSeconds;
    // 绑定蓝牙服务
    private boolean mBoundService = false;
    /**
     * Set by the GATT connected broadcast and cleared by disconnect(); the disconnected broadcast
     * reconnects only while it is still true and otherwise finishes the screen.
     */
    private boolean mConnected = false;
    /**
     * True once onSampleStateChanged has applied the device state. It gates the sample button and
     * onBytes queuing, and, together with the reconnect flag, how long the drain thread lives.
     * realExit sends DISCONNECT only while it is set.
     */
    private boolean mStateSynced = false;
    // 开始\结束采集
    private boolean mSample = false;
    /**
     * Marks a user-started recording still waiting for the device and server. Set after startEcg
     * returns 200, it routes the state reply to the overwrite/restart path in handleResponse and
     * makes the 900-series failures stay on screen instead of exiting.
     */
    private boolean mCustodyFlag = false;
    /**
     * Set in onStop and cleared in onResume; while true, samples are still processed and stored,
     * but wave drawing, the heart animation and RSSI icon updates are skipped.
     */
    private boolean mInBackground = false;
    // 断开连接后尝试重连标志
    private boolean mReconnect = false;
    /**
     * True while an event window or hourly capture is open. processSample then runs the snapshot
     * and one-minute checks instead of the hourly counter, and the first-event branch stays
     * closed.
     */
    private boolean mSavePower = false;
    /**
     * Mute flag persisted under "reminder_set"; when true, message 5 skips the heartbeat sound but
     * still runs the animation.
     */
    private boolean mIsReminder = false;
    private boolean mFirstHeartRate = true;
    /**
     * Custody type string parsed from the server's <type> element. For "2" and "3" the one-minute
     * mark uploads a segment, and for other types it only clears the event slot; "3" also stops
     * the FTP upload when sampling ends.
     */
    private String mCustodyType = "0";
    /**
     * Used in place of "0" when the server returns type "0" and the protocol is not realtime;
     * restartRec replaces it with the stored retry-count preference as a string.
     */
    private String mDefaultType = "1";
    /**
     * Samples per second. The buffer sizes below are computed from it during field initialization,
     * so changing it later does not change them.
     */
    private int mSamplingRate = 128;
    /**
     * Counts processed samples; past 120 s worth (15,360), processSample requests a battery read
     * and restarts the count, but only once the battery characteristic is known.
     */
    private int mWriteCount = 0;
    /**
     * Samples since the abnormal text was last shown or reset; after 180 s worth (23,040) of
     * sampling, message 13 puts back the normal text.
     */
    private int countTime = 0;
    // 心率
    private short[] mHeartRate = {0};
    // 事件  噪音干扰标志
    private boolean[] mNoise = new boolean[1];
    /**
     * Scaled screen width from EcgFileUtil, set when the surface is created; mIndex wraps at
     * (mMaxLength - 5) * 8.
     */
    private int mMaxLength = 0;
    /**
     * Display gain, reloaded from preferences when the surface is created; it feeds mECGLength and
     * the draw threshold that is computed when the drain thread starts.
     */
    private float mGain = 25.0F;
    // 每格像素宽度
    private float mEcgsampling = 0.0F;
    /**
     * mOffset counts points already moved to mDecgStack and mIndex counts chunks; together they
     * set how many filtered points the next chunk needs (see processSample).
     */
    protected int mOffset = 0;
    protected int mIndex = 1;
    // ECG逻辑长度
    protected float mECGLength = 5.0F;
    /**
     * Type of the latest registered event; 254 means none, and only types below 22 open or extend
     * an event window. resumeSample sets it to -1.
     */
    private short mLatestEvent = 254;
    /**
     * Characteristics picked out by discoverGatt, at most four; sendCommand, readBatteryAndRssi
     * and enableCharacteristics search it by UUID.
     */
    private List<BluetoothGattCharacteristic> mCharacteristics = new ArrayList<>();
    private BluetoothGattCharacteristic batteryBGC = null;
    private BluetoothGattCharacteristic writeBGC = null;
    // 已采样数据
    private List<Short> mSampleDataList = Collections.synchronizedList(new ArrayList<>());
    // 暂存滤波后数据用于保存事件
    private List<Short> mTempECGList = new ArrayList<>();
    /**
     * Filtered points waiting to become one drawing chunk; emptied each time a chunk moves to
     * mDecgStack.
     */
    private List<Short> mPLList = new ArrayList<>();
    // 波形绘图数据
    private List<Short> mDecgStack = new ArrayList<>();
    // 提取波形数据包
    private LinkedBlockingDeque<byte[]> dataQueue = new LinkedBlockingDeque<>();
    /**
     * Command written by the next sendCommand, and also the command that
     * DataProgress.progressCommands matches the next reply against, so it must be set before each
     * send.
     */
    private byte[] mCommand = BleCommands.QUERY_STATE;
    /**
     * Exported case files waiting for upload; uploadSegment adds each path once and resetEvents
     * empties the list.
     */
    private List<String> mRestorePaths = new ArrayList<>();
    /**
     * At 128 Hz these are 512 samples (4 s, the rolling event buffer), 7,680 (one minute) and
     * 460,800 (one hour).
     */
    private int mTempMaxSize = mSamplingRate * 4;
    private int mOneMinuteCycles = mSamplingRate * 60;
    private int mOneHourCycles = mSamplingRate * 3600;
    /**
     * Points that must build up in mDecgStack before a draw call; set from mGain when the drain
     * thread starts.
     */
    private int mStdNumber = 0;
    private double mCalories = 0.0;
    private int mColor = R.color.color_blue;
    private SparseIntArray mEventCounts = new SparseIntArray();
    /**
     * Last touch position on the wave view; showGainDialog opens only if it lies within the view's
     * bounds.
     */
    private Point touchPoint = new Point();
    /**
     * Created in surfaceCreated and null until then.
     */
    protected SurfaceWaveRenderer surfaceWaveRenderer = null;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Keeps the service reference and posts message 6, so the connect sequence continues
            // with the bound service.
            mBleService = ((BluetoothLeService.LocalBinder) binder).getService();
            mBoundService = true;
            handler.sendEmptyMessage(6);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system calls this when the service's process is lost; binding again restores
            // mBleService through onServiceConnected.
            bindService(new Intent(ECGMeasureActivity.this, BluetoothLeService.class),
                    ECGMeasureActivity.this.mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    };

    private final BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.cynenix.bluenrg.ACTION_GATT_CONNECTED".equals(action)) {
                mConnected = true;
                if (mBleService != null) {
                    mBleService.discoverServices();
                } else {
                    finishRencare();
                }
            } else if ("com.cynenix.bluenrg.ACTION_GATT_DISCONNECTED".equals(action)) {
                // A disconnect after a connection starts a reconnect: sampling and sync flags
                // drop, the heart rate shows "- -", and the reconnect flag keeps packet queuing
                // and the drain thread alive. Without a prior connection the screen closes.
                Logger.logMessage("LogUtil-measure-disconnected", "");
                if (mConnected) {
                    mReconnect = true;
                    mStateSynced = false;
                    mSample = false;
                    mCustodyFlag = false;
                    mHeartRateText.setText(updateHeartRate(0, true));
                    // When connect fails, the service is initialized again and connect retried
                    // once; if initialization fails, message 8 reports the error and exits.
                    // Nothing is tried while the service reference is null.
                    if (mBleService != null && !mBleService.connect(mDeviceAddress)) {
                        if (mBleService.initialize()) {
                            mBleService.connect(mDeviceAddress);
                        } else {
                            mConnected = false;
                            handler.sendEmptyMessage(8);
                        }
                    }
                } else {
                    finishRencare();
                }
            } else if ("com.cynenix.bluenrg.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Cleared first because discoverGatt stops at four entries, so leftovers from an
                // earlier discovery would end the search early.
                mCharacteristics.clear();
                if (discoverGatt(mBleService.getGattServices())) {
                    Logger.logMessage("LogUtil-measure-displayGattServices", "success");
                    handler.sendEmptyMessage(1);
                } else {
                    EcgFileUtil.showToast(ECGMeasureActivity.this,
                            getResources().getString(R.string.error_ble_characteristic_not_find), Toast.LENGTH_SHORT,
                            Gravity.CENTER);
                    Logger.logMessage("LogUtil-measure-displayGattServices", "fail");
                    tryExit();
                }
            } else if ("com.cynenix.bluenrg.ACTION_GATT_COMMAND_AVAILABLE".equals(action)) {
                byte[] response = intent.getByteArrayExtra("ble_commands_response");
                // The result code comes from comparing the reply with the last sent mCommand; the
                // reply bytes travel along as obj for result 6.
                int result = DataProgress.progressCommands(response, mCommand);
                Message message = handler.obtainMessage();
                message.what = 3;
                message.arg1 = result;
                message.obj = response;
                handler.sendMessage(message);
            } else if ("com.cynenix.bluenrg.ACTION_GATT_STEP_AVAILABLE".equals(action)) {
                int steps = intent.getIntExtra("ble_step_datas", 0);
                Message message = handler.obtainMessage();
                message.what = 9;
                message.arg1 = steps;
                handler.sendMessage(message);
            } else if ("com.cynenix.bluenrg.ACTION_GATT_NOTIFICATION_SET".equals(action)) {
                // Once notifications are enabled, QUERY_STATE starts syncing with the device.
                Logger.logMessage("LogUtil-measure-notify-set", "success");
                mCommand = BleCommands.QUERY_STATE;
                sendCommand();
            } else if ("com.cynenix.bluenrg.ACTION_GATT_BATTERY_LEVEL".equals(action)) {
                // A missing extra reads as 100, which stays above the 20 % alert threshold.
                byte batteryLevel = intent.getByteExtra("devices_battary_level", (byte) 100);
                Message message = handler.obtainMessage();
                message.what = 7;
                message.arg1 = batteryLevel;
                handler.sendMessage(message);
                Logger.logMessage("LogUtil-measure-battery", "" + (int) batteryLevel);
            } else if ("com.cynenix.pay.ACTION_PAY_SUCCESS_RESULT".equals(action)) {
                // Payment code 0 starts custody through message 927; any other code, including a
                // missing extra (-1), shows the failure and drops the loading view.
                if (intent.getIntExtra("payErrorCode", -1) == 0) {
                    handler.sendEmptyMessage(927);
                } else {
                    EcgFileUtil.showToast(ECGMeasureActivity.this, getResources().getString(R.string.pay_fail),
                            Toast.LENGTH_SHORT, Gravity.CENTER);
                    hideLoading();
                }
            } else if ("com.cynenix.pay.ACTION_GATT_BLE_RSSI".equals(action)) {
                // While disconnected the icon is drawn with -999. Each RSSI result schedules the
                // next read 300 ms later, so one readRemoteRssi call starts a poll that lasts
                // until the service reference is cleared.
                int rssi = intent.getIntExtra("RSSI", 0);
                if (!mConnected) {
                    rssi = -999;
                }
                if (!mInBackground) {
                    mBleSignal.setImageResource(mECGMeasurePresneter.getBleSignalIcon(rssi));
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mBleService != null) {
                            mBleService.readRemoteRssi();
                        }
                    }
                }, 300L);
            } else if ("com.cynenix.socket.ACTION_SOCKET_DISCONNECTED".equals(action)) {
                EcgFileUtil.showToast(ECGMeasureActivity.this, getResources().getString(R.string.socket_closed),
                        Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            }
        }
    };

    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // While sampling, the button asks to stop; when idle, it starts only after the device
            // state is synced. Taps on the wave open the gain dialog, and the back area tries to
            // exit.
            if (id == R.id.sample_button) {
                if (mSample) {
                    showAlertDialog(R.string.dialog_message_sampling_cancel);
                } else if (mStateSynced) {
                    startEcgRequest();
                }
            } else if (id == R.id.ecg_wave) {
                showGainDialog();
            } else if (id == R.id.ecg_back_ll) {
                tryExit();
            }
        }
    };

    // 是否可以登记新的首个异常事件
    private boolean flag = true;
    /**
     * xmark and ymark mark slots 1 and 2 as holding a higher-level event found 30 to 60 s into an
     * open window; ymark can only be set after xmark.
     */
    private boolean xmark = false;
    private boolean ymark = false;
    /**
     * Per slot (0 for the first event, 1 and 2 for later higher-level events) these hold the event
     * type, the mEventCycles value at registration and the event level. A type of -1 marks a free
     * slot and 254 an hourly capture.
     */
    private int[] eventAtCycles = {-1, -1, -1};
    private int[] mLatestTrigger = new int[3];
    private int[] mEventLevels = {0, 0, 0};
    private int mEventIndex = 0;

    /**
     * Message codes: 1-13 come from the device and the wave thread, 900-930 from WsOperator (927
     * also from payment), and 1003 from upload.
     */
    public Handler handler = new Handler() {
        // Runs on the thread that created the activity, the main thread, so views are touched
        // here; the timer, drain, HTTP and upload threads post messages instead.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 开启特征通知
                case 1:
                    // Sent once discoverGatt has found all four characteristics.
                    enableCharacteristics();
                    break;
                // 更新采集时间 到达有效时长后结束采集
                case 2:
                    if (mSample) {
                        // Elapsed time is the samples stored since the current recording began
                        // plus the offset recovered from the device; e.g. 6,400 samples with an
                        // offset of 100 s gives 50 + 100 = 150 s.
                        mElapsedSeconds = mSampleDataList.size() / mSamplingRate;
                        mElapsedSeconds = mElapsedSeconds + recordStartIndex;
                        updateSampleTime();
                        if (bean != null && bean.getData() != null && bean.getData().getValidHours() != 0) {
                            // validHours of 2 gives 7,200 s. The first 40 ms tick at or past it
                            // stops once: clearing bean keeps later ticks from asking again, and
                            // the next start fetches it anew.
                            int validSeconds = bean.getData().getValidHours() * 60 * 60;
                            if (mElapsedSeconds >= validSeconds) {
                                bean = null;
                                stopSample();
                                endEcgRequest();
                            }
                        }
                    }
                    break;
                // 设备命令回复
                case 3:
                    // Result codes come from progressCommands or from handleResponse, which posts
                    // 4 or 8 itself. Every result except 7 falls through to resetting the retry
                    // count.
                    switch (msg.arg1) {
                        case 1:
                            // Result 1 follows up by sending the record info built from
                            // mRecordInfo; result 3 marks the sensor as unbound and shows the idle
                            // state.
                            mCommand = BleCommands.buildRecordInfo(mRecordInfo);
                            sendCommand();
                            break;
                        case 2:
                            mECGMeasurePresneter.deleteAbNormalsAndResume();
                            break;
                        case 3:
                            sensor.setType(-1);
                            mECGMeasurePresneter.bindDevice(sensor, mUser);
                            mSample = false;
                            onSampleStateChanged(mSample);
                            break;
                        // The device state was applied by handleResponse. If the device is already
                        // recording, the elapsed offset is recovered from the stored reply and
                        // custody is queried again; otherwise the idle state is shown. Either way
                        // the activity starts receiving packets.
                        case 4:
                            if (mSample) {
                                parseRecordedData();
                                mWSCenter.queryCustodyInfo(mUser.getMPatientName(), mDeviceAddress);
                            } else {
                                onSampleStateChanged(mSample);
                            }
                            mBleService.addDataListener(ECGMeasureActivity.this);
                            break;
                        case 5:
                            // Result 5 ends the sync and stops uploads before disconnecting, which
                            // leads to the screen finishing.
                            mStateSynced = false;
                            stopUpload();
                            disconnectOrFinish();
                            break;
                        case 6:
                            // The reply is stored before handleResponse so that parseRecordedData
                            // can later read bytes 5 to 8 from it.
                            reply = (byte[]) msg.obj;
                            handleResponse();
                            break;
                        case 7:
                            // The static counter allows two resends: at counts 0 and 1 the command
                            // is sent again, and the third failure resets it and shows the start
                            // error. The return skips the reset below so the count survives.
                            if (retryCount < 2) {
                                sendCommand();
                                retryCount++;
                            } else {
                                retryCount = 0;
                                EcgFileUtil.showSnackbar(mSampleStart,
                                        getResources().getString(R.string.error_ble_device_start_fail));
                                mSample = false;
                                onSampleStateChanged(mSample);
                            }
                            return;
                        case 8:
                            // Result 8, posted when the state reply lacks bit mask 2, asks the
                            // device to start streaming wave data.
                            mCommand = BleCommands.START_WAVE;
                            sendCommand();
                            break;
                        default:
                            break;
                    }
                    retryCount = 0;
                    break;
                // 查询设备状态
                case 4:
                    // Posted after startEcg succeeds and on an already connected service in
                    // message 6; progressCommands interprets its reply like any other.
                    mCommand = BleCommands.QUERY_STATE;
                    sendCommand();
                    break;
                // 心跳动画与提示音
                case 5:
                    // Heartbeat feedback is posted by processSample for each beat RTECG reports
                    // and is skipped entirely in the background.
                    if (!mInBackground) {
                        mHeartBeat.startAnimation(mZoomIn);
                        if (!mIsReminder) {
                            mSoundPoll.play(mSoundId, 1.0F, 1.0F, 10, 0, 1.0F);
                        }
                    }
                    break;
                // 初始化蓝牙服务与连接
                case 6:
                    // There are three paths. An already connected service restarts drawing and
                    // re-queries state. A bound but unconnected service is initialized and
                    // connected. An unbound activity starts and binds the service, whose
                    // connection callback posts 6 again.
                    if (mBoundService) {
                        if (mConnected) {
                            onStartDrawWave();
                            handler.sendEmptyMessage(4);
                            break;
                        }
                        if (mBleService.initialize()) {
                            mBleService.connect(mDeviceAddress);
                            break;
                        }
                        Logger.logMessage("LogUtil-measure-mBluetoothLeService.initialize", "fail");
                        handler.sendEmptyMessage(8);
                        break;
                    }
                    startBleService();
                    break;
                case 7:
                    // arg1 holds the battery level from the broadcast.
                    checkBattery(msg.arg1);
                    break;
                case 8:
                    EcgFileUtil.showToast(ECGMeasureActivity.this,
                            getResources().getString(R.string.error_sample_devices_connect), Toast.LENGTH_SHORT,
                            Gravity.CENTER);
                    Logger.logMessage("LogUtil-measure-ble_init", "fail");
                    tryExit();
                    break;
                case 9:
                    // arg1 holds the step count from the broadcast.
                    updateCalories(msg.arg1);
                    break;
                // 显示异常提示
                case 10:
                    showAbnormal();
                    break;
                // 事件数据已满一分钟
                case 11:
                    // arg1 is the event slot (0 to 2) whose minute is complete. Custody types
                    // other than "2" and "3" only close the slot; those two upload the last
                    // minute, but only while a window is open.
                    if (!mCustodyType.equals("2") && !mCustodyType.equals("3")) {
                        if (mSampleDataList.size() > 0 && mSample) {
                            clearEventAfterCompleteCustody(msg.arg1);
                        }
                        break;
                    }
                    if (mSampleDataList.size() > 0 && mSample && mSavePower) {
                        uploadSegment(msg.arg1);
                    }
                    break;
                case 12:
                    // obj carries the packet's body-roll flag; mHeartRate was last written by
                    // RTECG.diagnose on the drain thread.
                    mHeartRateText.setText(updateHeartRate((int) mHeartRate[0], (Boolean) msg.obj));
                    break;
                // 更新提示正常
                case 13:
                    mEcgTypeTs.setCurrentText(getResources().getString(R.string.ecg_measure_normal));
                    break;
                case 900:
                    // A failure while a start is pending leaves the screen open; otherwise the
                    // screen exits, with sampling cleared so that tryExit goes straight to
                    // realExit.
                    if (mCustodyFlag) {
                        EcgFileUtil.showSnackbar(mSampleStart,
                                getResources().getString(R.string.error_submit_custody_failed));
                        mCustodyFlag = false;
                        hideLoading();
                        break;
                    }
                    EcgFileUtil.showToast(ECGMeasureActivity.this, getString(R.string.error_get_ftp_failed),
                            Toast.LENGTH_SHORT, Gravity.CENTER);
                    mSample = false;
                    Logger.logMessage("LogUtil-measure-getWsInfo", "fail");
                    tryExit();
                    break;
                // 停止记录
                case 901:
                    // Posted by stopSample to ask the device to stop recording.
                    mCommand = BleCommands.STOP_RECORD;
                    sendCommand();
                    break;
                // 上传采集数据
                case 902:
                    // obj is the file to upload, sent together with the user and the pending
                    // restore paths.
                    mWSCenter.uploadSegments(mUser, (File) msg.obj, mRestorePaths);
                    break;
                case 904:
                    if (mCustodyFlag) {
                        EcgFileUtil.showSnackbar(mSampleStart,
                                getResources().getString(R.string.error_submit_custody_failed));
                        mCustodyFlag = false;
                        hideLoading();
                    } else {
                        EcgFileUtil.showToast(ECGMeasureActivity.this,
                                getResources().getString(R.string.error_sync_user_fail), Toast.LENGTH_SHORT,
                                Gravity.CENTER);
                        mSample = false;
                        Logger.logMessage("LogUtil-measure-syncuser", "fail");
                        tryExit();
                    }
                    break;
                case 905:
                    // Clearing the flag releases the upload thread waiting in uploadSegment.
                    mUploadedFlag = false;
                    EcgFileUtil.showToast(ECGMeasureActivity.this, getString(R.string.error_upload_segment_fail),
                            Toast.LENGTH_SHORT, Gravity.CENTER);
                    break;
                case 912:
                    hideLoading();
                    EcgFileUtil.showSnackbar(mSampleStart,
                            getResources().getString(R.string.error_cancel_custody_failed));
                    break;
                // 提交\恢复监护
                case 922: {
                    // For a pending start, type "0" either asks about realtime custody or starts
                    // custody with mDefaultType, "1" sends the start-record command at once, and
                    // any other type takes the <msg> text and fetches FTP info (925). When no
                    // start is pending, "0" and "1" just apply the sample state and other types
                    // also go to 925.
                    String content = (String) msg.obj;
                    mCustodyType = StringUtils2.extractBetween(content, "<type>", "</type>");
                    if (mCustodyFlag) {
                        switch (mCustodyType) {
                            case "0":
                                if (mRealtime) {
                                    showAlertDialog(R.string.net_realtime_custody_or_not);
                                } else {
                                    mCustodyType = mDefaultType;
                                    handler.sendEmptyMessage(927);
                                }
                                break;
                            case "1":
                                mCommand = BleCommands.buildStartRecord(mRecordInfo);
                                sendCommand();
                                mCustodyFlag = false;
                                break;
                            default:
                                mCustodyMessage = StringUtils2.extractBetween(content, "<msg>", "</msg>");
                                handler.sendEmptyMessage(925);
                                break;
                        }
                    } else {
                        if (!mCustodyType.equals("0") && !mCustodyType.equals("1")) {
                            mCustodyMessage = StringUtils2.extractBetween(content, "<msg>", "</msg>");
                            handler.sendEmptyMessage(925);
                            break;
                        }
                        onSampleStateChanged(mSample);
                    }
                    break;
                }
                case 923:
                    EcgFileUtil.showToast(ECGMeasureActivity.this, getString(R.string.connect_net_timeout),
                            Toast.LENGTH_SHORT, Gravity.CENTER);
                    mCustodyFlag = false;
                    hideLoading();
                    break;
                case 924:
                    // A pending start just ends. During reconnection, custody types "2" and "3"
                    // retry the query after 15 s and other types stop here; otherwise the screen
                    // exits, marking sampling off unless the state was synced.
                    Logger.logMessage("LogUtil-measure-custody", "fail");
                    EcgFileUtil.showToast(ECGMeasureActivity.this, getString(R.string.get_custody_info_fail),
                            Toast.LENGTH_SHORT, Gravity.CENTER);
                    if (mCustodyFlag) {
                        hideLoading();
                        mCustodyFlag = false;
                        break;
                    }
                    if (mReconnect) {
                        if (!mCustodyType.equals("2") && !mCustodyType.equals("3")) {
                            break;
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mWSCenter.queryCustodyInfo(mUser.getMPatientName(), mDeviceAddress);
                            }
                        }, 15000L);
                        break;
                    }
                    if (!mStateSynced) {
                        mSample = false;
                    }
                    tryExit();
                    break;
                case 925:
                    // Only a non-blank obj replaces the stored custody message before the FTP path
                    // lookup.
                    if (!StringUtils2.isBlank((String) msg.obj)) {
                        mCustodyMessage = (String) msg.obj;
                    }
                    mWSCenter.fetchFtpPath(mUser.getMPatientName(), mRealtime, mRecordInfo);
                    break;
                // 监护验证
                case 926: {
                    WSResponseBean response = (WSResponseBean) msg.obj;
                    // The FTP info is kept for startUpload and uploadSegment; the server's time
                    // limit goes to the authorization check.
                    ftpInfo = response.getFTP();
                    String timeLimit = response.getTimeLimit();
                    // isAuthorized decides from the custody type and server time limit whether
                    // custody can start. Otherwise a pending start either asks about realtime
                    // custody or records locally as type "1".
                    if (mECGMeasurePresneter.isAuthorized(mCustodyType, timeLimit)) {
                        startCustody();
                    } else if (mCustodyFlag) {
                        if (mRealtime) {
                            showAlertDialog(R.string.net_realtime_custody_or_not);
                        } else {
                            EcgFileUtil.showToast(ECGMeasureActivity.this, getString(R.string.service_code_overdue),
                                    Toast.LENGTH_SHORT, Gravity.CENTER);
                            mCustodyFlag = false;
                            hideLoading();
                            mCustodyType = "1";
                            mCommand = BleCommands.buildStartRecord(mRecordInfo);
                            sendCommand();
                        }
                    } else {
                        mCustodyType = "0";
                        onSampleStateChanged(mSample);
                    }
                    Logger.logMessage("LogUtil-measure-mCustodyType", mCustodyType);
                    break;
                }
                // 开始监护
                case 927:
                    // Also posted by the payment receiver on success and by message 922 for a
                    // non-realtime type "0".
                    mWSCenter.startCustody(mUser.getMPatientName(), mRealtime, mCustodyType, mDeviceAddress);
                    break;
                case 928:
                    EcgFileUtil.showToast(ECGMeasureActivity.this, getString(R.string.error_submit_custody_failed),
                            Toast.LENGTH_SHORT, Gravity.CENTER);
                    mCustodyFlag = false;
                    hideLoading();
                    break;
                case 930:
                    // arg1 is the socket port reported after requestSocketPort; the FTP upload
                    // goes to that port on the stored FTP host.
                    startUpload(msg.arg1);
                    break;
                case 1003:
                    // Upload finished; this releases the upload thread's wait loop.
                    mUploadedFlag = false;
                    break;
                default:
                    break;
            }
        }
    };
    // 首次事件截图前的状态
    private boolean mStart = true;

    private void initWaveSurfaceView() {
        // Drawn above the window with a transparent format, so only the rendered wave shows over
        // the layout.
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        mSurfaceView.setZOrderOnTop(true);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mMaxLength = EcgFileUtil.getScaledScreenWidth(ECGMeasureActivity.this);
                // Pixels per logical unit. For example, a 1,080 px surface with mMaxLength 270
                // gives 4.0, and with gain 25 mECGLength becomes 128 / (25 * 4.0) = 1.28.
                mEcgsampling = (float) mSurfaceView.getWidth() / mMaxLength;
                mGain = AppPreferences2.getInstance().getGainPreference();
                mECGLength = mSamplingRate / (mGain * mEcgsampling);
                // The renderer is created only here, so drawing and refresh calls elsewhere rely
                // on the surface having been created first.
                surfaceWaveRenderer = new SurfaceWaveRenderer(ECGMeasureActivity.this, mSurfaceView);
                surfaceWaveRenderer.refresh();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    /**
     * Lists every action mBleReceiver handles; both registration paths in startBleService use it.
     */
    private static IntentFilter buildFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cynenix.bluenrg.ACTION_GATT_CONNECTED");
        filter.addAction("com.cynenix.bluenrg.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.cynenix.bluenrg.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.cynenix.bluenrg.ACTION_GATT_COMMAND_AVAILABLE");
        filter.addAction("com.cynenix.bluenrg.ACTION_GATT_STEP_AVAILABLE");
        filter.addAction("com.cynenix.bluenrg.ACTION_GATT_NOTIFICATION_SET");
        filter.addAction("com.cynenix.bluenrg.ACTION_GATT_BATTERY_LEVEL");
        filter.addAction("com.cynenix.pay.ACTION_PAY_SUCCESS_RESULT");
        filter.addAction("com.cynenix.pay.ACTION_GATT_BLE_RSSI");
        filter.addAction("com.cynenix.socket.ACTION_SOCKET_DISCONNECTED");
        return filter;
    }

    /**
     * Also sets the inherited rootView, which showLoading dims and hideLoading restores, and picks
     * the reminder icon from the saved mute flag.
     */
    @Override
    protected void initViews() {
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        mSurfaceView = (SurfaceView) findView(R.id.ecg_wave);
        mHeartRateText = (TextView) findView(R.id.ecg_measure_hr_num);
        mLoadingView = (LoadingView) findView(R.id.connecting_progress);
        mSampleStart = (LinearLayout) findView(R.id.sample_button);
        mStartOrStop = (TextView) findView(R.id.sample_state);
        mRecTime = (TextView) findView(R.id.sampled_time);
        mBleSignal = (ImageView) findView(R.id.ble_rssi);
        mHeartBeat = (ImageView) findView(R.id.ecg_measure_hr);

        mEcgTypeTs = (TextSwitcher) findView(R.id.ecg_measure_warn);
        mBack = (LinearLayout) findView(R.id.ecg_back_ll);
        mName = (TextView) findView(R.id.ecg_name_tv);

        mReminder = (ImageView) findView(R.id.ring_image);
        mIsReminder = AppPreferences2.getInstance().getFlag("reminder_set");

        if (mIsReminder) {
            mReminder.setImageResource(R.mipmap.reminder_mute);
        } else {
            mReminder.setImageResource(R.mipmap.reminder);
        }
    }

    /**
     * Requires the current user to exist in the database and a device bean to be set in
     * DataManager; both are read without checks. The record info starts with event type 254, and
     * the filter and diagnosis engine are set up for the 128 Hz rate before any sample arrives.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTokenId = AppPreferences2.getInstance().getToken();

        mRecordInfo = new FileCaseModel();
        mUser = DBHelper.getInstance(this).queryUser(DataManager.getInstance().getUserId());
        // 病例信息
        mRecordInfo.setAccount(mUser.getMAccountName());
        mRecordInfo.setPhoneNumber(mUser.getMPatientPhone());
        mRecordInfo.setPatient_name(mUser.getMPatientName());
        mRecordInfo.setSex(mUser.getMPatientSex());
        if (mUser.getMPatientHeight() != null)
            mRecordInfo.setmHeight(mUser.getMPatientHeight().floatValue());
        if (mUser.getMPatientWeight() != null)
            mRecordInfo.setmWeight(mUser.getMPatientWeight().floatValue());
        mRecordInfo.setmBrithday(mUser.getMPatientBirthday());

        mRecordInfo.setPatient_id(mUser.getMPatientId());
        mRecordInfo.setRecordGuid(mUser.getRecordGUID());
        mRecordInfo.setEventType((short) 254);

        // Up to ten streams on the music stream; handler message 5 plays the loaded heartbeat
        // sound.
        mSoundPoll = new SoundPool(10, AudioManager.STREAM_MUSIC, 3);
        mSoundId = mSoundPoll.load(this, R.raw.heart_beat, 0);

        mZoomIn = AnimationUtils.loadAnimation(this, R.anim.hr_scal_anim);

        mBodyRollOver = (AnimationDrawable) getResources().getDrawable(R.drawable.run_frame_drawable);

        // 获取蓝牙地址
        sensor = DataManager.getInstance().getBleDeviceBean();
        mDeviceAddress = sensor.getAddress();
        mRecordInfo.setDeviceId(mDeviceAddress);

        mRealtime = "1".equals(AppPreferences2.getInstance().getProtocolVersion());

        RTFilter.initFilter(1, mSamplingRate, (short) 1, 0.67F, 50, 45);
        RTECG.initDiagnose(mSamplingRate, 2.6564F, (short) 1);
        segmentEvent = new SegmentEvent();

        mECGMeasurePresneter = new MeasurePresenter(this, mUser, mDeviceAddress);
        mWSCenter = new WsOperator(this, handler);
    }

    /**
     * Touch positions are recorded before clicks so the gain dialog can test them, and
     * connecting() at the end starts the Bluetooth sequence only after all listeners exist.
     */
    @Override
    protected void initListeners() {
        initWaveSurfaceView();
        mSampleStart.setOnClickListener(mClick);
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchPoint.x = (int) event.getX();
                touchPoint.y = (int) event.getY();
                // Returning false lets the click listener still fire after the touch is recorded.
                return false;
            }
        });
        mSurfaceView.setOnClickListener(mClick);

        mEcgTypeTs.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(ECGMeasureActivity.this);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextColor(getResources().getColor(R.color.color_warn_text));

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.CENTER;
                tv.setLayoutParams(params);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickGuard.isDoubleClick()) {
                            // ClickGuard drops rapid repeat taps so the abnormal popup opens once.
                            mECGMeasurePresneter.loadAbNormal(0, getWindow().getDecorView(), null);
                        }
                    }
                });
                return tv;
            }
        });
        mBack.setOnClickListener(mClick);
        // 连接蓝牙
        connecting();
        mReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles mute and persists it; the next heartbeat reads the new value.
                if (mIsReminder) {
                    mIsReminder = false;
                    mReminder.setImageResource(R.mipmap.reminder);

                } else {
                    mIsReminder = true;
                    mReminder.setImageResource(R.mipmap.reminder_mute);
                }
                AppPreferences2.getInstance().putDefaultValue("reminder_set", mIsReminder);
            }
        });
    }

    // 断开设备
    public void disconnect() {
        // Clearing mConnected first makes the DISCONNECTED broadcast that follows take the finish
        // path instead of reconnecting.
        mConnected = false;
        mReconnect = false;
        BluetoothLeService bleService = mBleService;
        if (bleService != null) {
            bleService.disconnect();
        }
        resetSampleState();
    }

    private void connecting() {
        // Dims the screen; message 6 then binds or connects depending on the service state.
        showLoading(R.string.connecting_devices_text);
        handler.sendEmptyMessage(6);
    }

    /**
     * Started as well as bound so the service can outlive this binding. On API 33 and later the
     * receiver is registered as not exported, so only broadcasts from this app reach it.
     */
    private void startBleService() {
        Intent bindIntent = new Intent(this, BluetoothLeService.class);
        startService(bindIntent);
        bindService(bindIntent, mServiceConnection, BIND_AUTO_CREATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBleReceiver, buildFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBleReceiver, buildFilter());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mName.setText(mUser.getMPatientName());
        mFirstWave = false;
        mInBackground = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ecg_measure;
    }

    /**
     * The call is created on the caller's thread and executed on a new one; only a body with
     * status 200 shows a toast, and an IOException is only printed.
     */
    private void endEcgRequest() {
        if (mTokenId != null) {
            Call<EndEcgBean> endEcg = RetrofitClient.getRetrofit().create(EcgApi.class).endEcg(mTokenId);
            Thread t2 = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EndEcgBean endEcgBean = endEcg.execute().body();
                        if (endEcgBean != null && endEcgBean.getStatus() == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ECGMeasureActivity.this, "结束监护成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            t2.start();
        }
    }

    /**
     * On status 200 the exam time is set, the start is marked pending and message 4 queries the
     * device; the state reply then goes through handleResponse's pending branch. Status 500 shows
     * the server's message, and other statuses and failures show nothing.
     */
    private void startEcgRequest() {
        if (mTokenId != null) {
            Thread t1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Response<StartEcgBean> response = RetrofitClient.getRetrofit().create(EcgApi.class)
                                .startEcg(mTokenId).execute();
                        bean = response.body();
                        if (bean != null) {
                            int status = bean.getStatus();
                            if (status == 200) {
                                mRecordInfo.setExam_dateTime(DateUtil.getCurrentDateOrDefault());
                                mCustodyFlag = true;
                                handler.sendEmptyMessage(4);
                            } else if (status == 500) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String responseMessage = bean.getMessage();
                                        Toast.makeText(ECGMeasureActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            t1.start();
        }
    }

    // 增益选择
    private void showGainDialog() {
        // Item text becomes a number by removing the unit string and trimming, so what remains
        // must parse as a float. The new gain is saved and applied to the renderer, while mGain
        // and the draw threshold keep their values until the surface or drain thread is created
        // again.
        Rect frame = new Rect(mSurfaceView.getLeft(), mSurfaceView.getTop(), mSurfaceView.getRight(), mSurfaceView.getBottom());
        boolean isContains = ArrayUtil.contains(touchPoint, frame);
        if (isContains) {
            final String[] items = getResources().getStringArray(R.array.gain_items);
            new AlertDialog.Builder(this)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String value = items[which];
                            float gain = Float.valueOf(value.trim().replace(getResources().getString(R.string.surface_view_gain_unit), "").trim());
                            AppPreferences2.getInstance().putDefaultValue("gain_persist_preferences", gain);
                            surfaceWaveRenderer.setGain(gain);
                            surfaceWaveRenderer.refresh();
                        }
                    }).create().show();
        }
    }

    // 处理单个采样点：滤波、诊断、绘图与事件截取
    private void processSample(short data, boolean bodyRoll) {

        // Runs on the drain thread for each point: battery poll, filtering and beat detection,
        // event bookkeeping, chunked drawing, the per-second heart rate, then storage and capture
        // timing. Every 120 s of samples (15,360) a battery read is requested, and the counter
        // restarts only when the battery characteristic is known.
        if (++mWriteCount > mSamplingRate * 120) {
            BluetoothGattCharacteristic characteristic = batteryBGC;
            if (characteristic != null) {
                mBleService.readCharacteristic(characteristic);
                mWriteCount = 0;
            }
        }

        // 实现滤波
        short[] convertArray = {data};
        // Filtering works in place on a one-element array, so convertArray[0] holds the filtered
        // point afterwards while data stays raw.
        RTFilter.filter(convertArray);

        short[] nb = new short[1];
        nb[0] = bodyRoll ? (short) 1 : 0;
        // RTECG.diagnose writes the heart rate into mHeartRate and raises mNoise[0] with the event
        // in segmentEvent; a true result is a beat and triggers message 5.
        if (RTECG.diagnose(convertArray, nb, mHeartRate, !mSample, mNoise, segmentEvent)) {
            sendMessage(5, 0, null);
        }

        // Event handling runs only while sampling and after diagnose raised the flag; each branch
        // that registers an event lowers the flag again.
        if (mNoise[0] && mSample) {
            // When no window is open and a first event is allowed, a type below 22 fills slot 0,
            // shows the abnormal text and opens a window with mEventCycles already at 3,840 (30
            // s), so the window ends 30 s later at 7,680.
            if (!mSavePower && flag) {
                short eventType = segmentEvent.getEventType();
                mLatestEvent = eventType;
                eventAtCycles[0] = eventType;
                if (eventType < 22) {
                    mCycles = 0;
                    handler.sendEmptyMessage(10);
                    mNoise[0] = false;
                    mEventLevels[0] = segmentEvent.getEventLevel();
                    mSavePower = true;
                    mEventCycles = mSamplingRate * 30;
                    mLatestTrigger[0] = mEventCycles;
                    flag = false;
                }
            }
            // With an abnormal event already registered, a new report either upgrades the window
            // into a later slot or restarts it.
            if (!flag && mLatestEvent < 22) {
                mCycles = 0;
                if (mEventCycles > mSamplingRate * 30 && mEventCycles < mSamplingRate * 60) {
                    // 30S-60S内检测到更高级别的新异常
                    if (xmark && !ymark && mEventLevels[1] < segmentEvent.getEventLevel()) {
                        ymark = true;
                        eventAtCycles[2] = segmentEvent.getEventType();
                        mLatestTrigger[2] = mEventCycles;
                        handler.sendEmptyMessage(10);
                        mNoise[0] = false;
                        mSavePower = true;
                        mEventLevels[2] = segmentEvent.getEventLevel();
                    } else if (!xmark && !ymark && mEventLevels[0] < segmentEvent.getEventLevel()) {
                        xmark = true;
                        eventAtCycles[1] = segmentEvent.getEventType();
                        mLatestTrigger[1] = mEventCycles;
                        handler.sendEmptyMessage(10);
                        mNoise[0] = false;
                        mSavePower = true;
                        mEventLevels[1] = segmentEvent.getEventLevel();
                    }
                } else {
                    // Outside that interval the report restarts slot 0 at 3,840, pushing the
                    // one-minute mark to 30 s after this event.
                    mLatestEvent = segmentEvent.getEventType();
                    eventAtCycles[0] = mLatestEvent;
                    handler.sendEmptyMessage(10);
                    mNoise[0] = false;
                    mSavePower = true;
                    mEventCycles = mSamplingRate * 30;
                    mLatestTrigger[0] = mEventCycles;
                    mEventLevels[0] = segmentEvent.getEventLevel();
                }
            }
        }
        // A chunk is emitted once the collected points reach mIndex * mECGLength * 2 - mOffset.
        // With mECGLength 1.28 the first chunk needs 2.56, so 3 points; the second needs 5.12 - 3
        // = 2.12, so 3; the third needs 7.68 - 6 = 1.68, so 2. The fractional remainder carries
        // over, averaging 2.56 points per chunk.
        mPLList.add(convertArray[0]);
        float drawAvailable = mIndex * mECGLength * 2.0F - mOffset;
        int collectPoints = mPLList.size();

        if (collectPoints > 0 && collectPoints >= drawAvailable) {
            mDecgStack.addAll(ArrayUtil.toWavePoints(mPLList));
            mOffset += collectPoints;
            // Both counters restart after (mMaxLength - 5) * 8 chunks, e.g. 2,120 chunks when
            // mMaxLength is 270.
            if (++mIndex >= (mMaxLength - 5) * 8) {
                mIndex = 1;
                mOffset = 0;
            }
            mPLList.clear();
        }
        // Points are drawn only once more than mStdNumber have built up; in the background they
        // are discarded rather than kept, so the wave resumes from current data.
        if (mDecgStack.size() > mStdNumber) {
            if (!mInBackground) {
                surfaceWaveRenderer.drawSamples(mDecgStack);
            }
            mDecgStack.clear();
        }
        // 每秒刷新一次心率
        int times = mCycles % mSamplingRate;
        // Heart rate is posted when mCycles is a multiple of 128. When not sampling, or for
        // custody type "1", mCycles is set back to 0 here; for type "1" this keeps it at 128 or
        // below, so the hourly capture never fires.
        if (times == 0) {
            Message message = handler.obtainMessage();
            message.obj = bodyRoll;
            message.what = 12;
            handler.sendMessage(message);
            if (!mSample || mCustodyType.equals("1")) {
                mCycles = times;
            }
        }

        // Rolling buffer of filtered points for event snapshots: it reaches 512 points (4 s) and
        // is trimmed at the end of this method, so snapshots taken in between see the full 512.
        mTempECGList.add(convertArray[0]);
        int tempSize = mTempECGList.size();
        // 实时保存数据
        if (mSample) {
            // The stored samples are the raw values, not the filtered ones; the upload and the
            // elapsed time both read this list.
            mSampleDataList.add(data);
            mEventCycles++;
            int normalCount = ++countTime;
            mCycles++;

            // After 180 s of sampling with no new abnormal display (23,040 samples), the normal
            // text returns.
            if (normalCount > mSamplingRate * 180) {
                handler.sendEmptyMessage(13);
                countTime = 0;
            }

            // With a window open, the 4 s snapshot for each slot is saved 170 samples (512 / 3,
            // about 1.3 s) after its trigger, e.g. slot 0 at 3,840 + 170 = 4,010, so the snapshot
            // holds roughly 2.7 s before the event. Slot 0 is saved only while flag is false, and
            // the first matching slot wins.
            if (mSavePower) {
                int eventCycles = mEventCycles;
                if (eventCycles == mSamplingRate * 30 + mTempMaxSize / 3 && -1 != eventAtCycles[0]) {
                    short[] ecgData = ArrayUtil.toShortArray(mTempECGList);
                    AbNormalRhythm ecgAbnormalEvent = new AbNormalRhythm(null, eventAtCycles[0], "", mDeviceAddress, new Date(), mUser.getId());
                    if (!flag) {
                        mECGMeasurePresneter.saveAbNormalRhythm(ecgAbnormalEvent, ecgData);
                    }
                } else if (xmark && eventCycles == mLatestTrigger[1] + mTempMaxSize / 3 && -1 != eventAtCycles[1]) {
                    short[] ecgData = ArrayUtil.toShortArray(mTempECGList);
                    AbNormalRhythm ecgAbnormalEvent = new AbNormalRhythm(null, eventAtCycles[1], "", mDeviceAddress, new Date(), mUser.getId());
                    mECGMeasurePresneter.saveAbNormalRhythm(ecgAbnormalEvent, ecgData);
                } else if (ymark && eventCycles == mLatestTrigger[2] + mTempMaxSize / 3 && -1 != eventAtCycles[2]) {
                    short[] ecgData = ArrayUtil.toShortArray(mTempECGList);
                    AbNormalRhythm ecgAbnormalEvent = new AbNormalRhythm(null, eventAtCycles[2], "", mDeviceAddress, new Date(), mUser.getId());
                    mECGMeasurePresneter.saveAbNormalRhythm(ecgAbnormalEvent, ecgData);
                }

                // 信号储存满1分钟
                if (mEventCycles == mOneMinuteCycles) {
                    // One-minute marks post message 11 with the slot number: slot 0 at 7,680, and
                    // slot 1 or 2 when mEventCycles equals its trigger plus 3,840, i.e. 30 s after
                    // that later event.
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 0;
                    msg.what = 11;
                    handler.sendMessage(msg);
                } else if (xmark && mEventCycles - (mLatestTrigger[1] - mSamplingRate * 30) == mOneMinuteCycles) {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 1;
                    msg.what = 11;
                    handler.sendMessage(msg);
                } else if (ymark && mEventCycles - (mLatestTrigger[2] - mSamplingRate * 30) == mOneMinuteCycles) {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 2;
                    msg.what = 11;
                    handler.sendMessage(msg);
                }
            } else {
                // 每小时定时截取一段
                if (mCycles > 0 && mCycles % mOneHourCycles == 0) {
                    // With no window open, every hour of sampling (460,800 samples) opens a
                    // capture marked 254 and at once posts message 11 for slot 0.
                    eventAtCycles[0] = 254;
                    mSavePower = true;
                    handler.sendEmptyMessage(11);
                    mCycles = 0;
                    mEventCycles = 0;
                }
            }
        }
        // Removing after the size check keeps the list at 511 to 512 points once full.
        if (tempSize == mTempMaxSize) {
            mTempECGList.remove(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mInBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCustodyMessage = null;
        System.gc();
    }

    /**
     * Collects the wave, command, step and battery characteristics by UUID across all services and
     * remembers the command and battery ones. Returns true as soon as four have been collected,
     * and false for a null or empty list or when fewer are found.
     */
    private boolean discoverGatt(List<BluetoothGattService> gattServices) {
        if (gattServices == null) {
            return false;
        }
        if (gattServices.size() == 0) {
            return false;
        }

        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();

            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                UUID gattCharacteristicUuid = gattCharacteristic.getUuid();

                if (GattUuids.WAVE_DATA.equals(gattCharacteristicUuid)) {
                    mCharacteristics.add(gattCharacteristic);
                } else if (GattUuids.COMMAND.equals(gattCharacteristicUuid)) {
                    writeBGC = gattCharacteristic;
                    mCharacteristics.add(gattCharacteristic);
                } else if (GattUuids.STEP_DATA.equals(gattCharacteristicUuid)) {
                    mCharacteristics.add(gattCharacteristic);
                } else if (GattUuids.BATTERY_LEVEL.equals(gattCharacteristicUuid)) {
                    batteryBGC = gattCharacteristic;
                    mCharacteristics.add(gattCharacteristic);
                }

                if (4 == mCharacteristics.size()) {
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void onBytes(byte[] bytes) {
        if (mStateSynced || mReconnect) {
            synchronized (dataQueue) {
                dataQueue.offer(bytes);
            }
            return;
        }
        dataQueue.clear();
    }

    /**
     * Returns the display text and sets its colour: 55 to 100 bpm is white, anything else red, and
     * "- -" is shown while the body is rolling. Before the first positive rate, 0 shows "- -" in
     * white; after it, 0 shows "0" in red and 72 shows "72" in white.
     */
    private String updateHeartRate(int heartRate, boolean bodyRolling) {
        if (bodyRolling) {
            return "- -";
        } else {
            if (!mFirstHeartRate) {
                if (heartRate >= 55 && heartRate <= 100) {
                    mHeartRateText.setTextColor(getResources().getColor(R.color.color_white));
                } else {
                    mHeartRateText.setTextColor(getResources().getColor(R.color.red_normal));
                }
                return String.valueOf(heartRate);
            } else {
                if (heartRate > 0) {
                    mFirstHeartRate = false;
                    if (heartRate >= 55 && heartRate <= 100) {
                        mHeartRateText.setTextColor(getResources().getColor(R.color.color_white));
                    } else {
                        mHeartRateText.setTextColor(getResources().getColor(R.color.red_normal));
                    }
                    return String.valueOf(heartRate);
                } else {
                    mHeartRateText.setTextColor(getResources().getColor(R.color.color_white));
                    return "- -";
                }
            }
        }
    }

    /**
     * A cancelled Timer cannot schedule new tasks, so the field is cleared for startRecordTimer to
     * create a new one.
     */
    private void resetSampleState() {
        resetSampleStateTv();
        resetEvents();
        Timer recordTimer = timer;
        if (recordTimer != null) {
            recordTimer.cancel();
            timer = null;
        }
    }

    // 重置标签
    private void resetSampleStateTv() {
        // The recovered offset is dropped as well, so the next recording's time counts only its
        // own samples.
        mStartOrStop.setText(getResources().getString(R.string.sample_start));
        mStartOrStop.setTextColor(getResources().getColor(R.color.color_white));
        mRecTime.setVisibility(View.GONE);
        recordStartIndex = 0;
    }

    // 重置事件
    private void resetEvents() {
        // Closes any open event window and forgets pending files and counts; the event slot arrays
        // are not cleared here.
        mSavePower = false;
        mEventCycles = 0;
        mTempECGList.clear();
        mRestorePaths.clear();
        mEventCounts.clear();
    }

    // 开始采集后定时更新计时
    private void startRecordTimer() {
        // The Timer runs its task on its own thread, so the task only posts message 2 every 40 ms
        // after a 10 ms delay, and message 2 computes and shows the time.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendMessage(2, 0, null);
            }

        }, 10L, 40L);
    }

    /**
     * Falls back to searching mCharacteristics when the battery characteristic is unknown. Results
     * arrive as broadcasts, and the RSSI read starts the receiver's 300 ms RSSI poll.
     */
    private void readBatteryAndRssi() {
        if (batteryBGC == null) {
            for (BluetoothGattCharacteristic id : mCharacteristics) {
                if (id.getUuid().equals(GattUuids.BATTERY_LEVEL)) {
                    batteryBGC = id;
                    break;
                }
            }
        }
        BluetoothLeService bleService = mBleService;
        if (bleService != null) {
            bleService.readCharacteristic(batteryBGC);
            mBleService.readRemoteRssi();
        }
    }

    // 显示计时
    private void showSampleStateTv() {
        // Outside a reconnection, the stored samples and wave background are reset so the new
        // recording starts at zero; after a reconnect they are kept and the time carries on.
        mStartOrStop.setText(getResources().getString(R.string.sample_stop));
        mStartOrStop.setTextColor(getResources().getColor(R.color.color_white));
        mRecTime.setVisibility(View.VISIBLE);
        String timeString = TimeFormatUtil.formatDuration(mElapsedSeconds);
        mRecTime.setText(timeString);
        if (!mReconnect) {
            // 刷新背景
            surfaceWaveRenderer.refresh();
            mSampleDataList.clear();
        }
    }

    /**
     * Restores full opacity and lets the sample button take clicks again.
     */
    private void hideLoading() {
        rootView.setAlpha(1.0F);
        mLoadingView.setVisibility(View.GONE);
        mSampleStart.setEnabled(true);
        mSampleStart.setClickable(true);
    }

    // 等待动画
    private void showLoading(int resId) {
        // Dims the content to half opacity and blocks the sample button while waiting.
        mLoadingView.setLoadingText(getResources().getString(resId));
        rootView.setAlpha(0.5F);
        mLoadingView.setVisibility(View.VISIBLE);
        mSampleStart.setEnabled(false);
        mSampleStart.setClickable(false);
    }

    private void updateSampleTime() {
        String timeString = TimeFormatUtil.formatDuration(mElapsedSeconds);
        mRecTime.setText(timeString);
    }

    /**
     * Helper that the timer and drain threads use to reach the main-thread handler.
     */
    private void sendMessage(int what, int arg1, Object obj) {
        Message message = handler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        handler.sendMessage(message);
    }

    // 解析设备状态回复
    private void handleResponse() {
        // Byte 4 of the stored state reply holds flag bits. For a pending start, mask 4 set asks
        // whether to overwrite and clear restarts the recording; the message left at -1 is ignored
        // by the handler. Otherwise mask 1 says whether the device is recording and mask 2 picks
        // result 4 or 8.
        Message message = handler.obtainMessage();
        message.what = -1;
        byte[] response = reply;
        if (response != null) {
            if (mCustodyFlag) {
                if ((response[4] & 4) != 0) {
                    showAlertDialog(R.string.dialog_message_cover_record);
                } else {
                    restartRec();
                }
            } else {
                message.what = 3;
                if ((reply[4] & 1) != 0) {
                    // If the device is recording but the saved sensor is not marked as recording,
                    // the saved device is updated and the screen exits instead of continuing.
                    if (sensor.getType() != 1) {
                        EcgFileUtil.showToast(this, getResources().getString(R.string.ecg_measure_device_state_changed),
                                Toast.LENGTH_SHORT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        sensor.setType(1);
                        AppPreferences2.getInstance().putPersistValue("persist_device", JsonUtil.toJson(sensor));
                        tryExit();
                        return;
                    }
                    mSample = true;
                } else {
                    mSample = false;
                }
                if ((reply[4] & 2) == 0) {
                    message.arg1 = 8;
                } else {
                    message.arg1 = 4;
                }
            }
            handler.sendMessage(message);
        }
    }

    // 获取已采样数据开始偏移
    private void parseRecordedData() {
        // Bytes 5 to 8 of the reply hold a sample count, converted by ArrayUtil.bytesToInt and
        // divided by 128; e.g. 12,800 becomes 100 s. The stored samples are cleared so elapsed
        // time becomes new samples plus this offset.
        byte[] bytes = new byte[4];
        byte[] response = reply;
        bytes[0] = response[5];
        bytes[1] = response[6];
        bytes[2] = response[7];
        bytes[3] = response[8];
        recordStartIndex = ArrayUtil.bytesToInt(bytes) / mSamplingRate;
        mSampleDataList.clear();
    }

    public void resumeSample() {
        // Marks sampling on, shows it and saves the record info; if no window is open, it opens
        // one with mLatestEvent at -1.
        mSample = true;
        onSampleStateChanged(true);
        mECGMeasurePresneter.saveRecord(mRecordInfo);
        if (!mSavePower) {
            mSavePower = true;
            mLatestEvent = -1;
        }
    }

    private void startUpload(int filePostPort) {

        // Starts the shared upload manager if it is not running, then uploads through the
        // Bluetooth service to the FTP host from message 926 and the given port, so ftpInfo must
        // already be set.
        if (!FtpUploadManager.getInstance().isRunning()) {
            FtpUploadManager.getInstance().start();
        }

        FtpUploadManager.getInstance().setBleService(mBleService).upload(ftpInfo.getFtpip(), filePostPort);

    }

    private void stopUpload() {
        FtpUploadManager.getInstance().stop();
    }


    // 发命令
    private void sendCommand() {
        // Looks up the command characteristic when discovery did not record it, then writes
        // mCommand to it through the service's write queue while holding a lock on the service
        // object. Callers must set mCommand first.
        if (writeBGC == null) {
            for (BluetoothGattCharacteristic characteristic : mCharacteristics) {
                if (characteristic.getUuid().equals(GattUuids.COMMAND)) {
                    writeBGC = characteristic;
                    break;
                }
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                writeBGC.setValue(mCommand);
                if (mBleService != null) {
                    synchronized (mBleService) {
                        mBleService.enqueueWrite(writeBGC);
                    }
                }
            }
        }).run();
    }

    // 设置notification
    private void enableCharacteristics() {
        // The command, wave and step characteristics are queued for notifications, while battery
        // is read on demand. The service reports completion with the notification-set broadcast,
        // which sends QUERY_STATE.
        Queue<BluetoothGattCharacteristic> notifyQueue = new LinkedList<>();
        for (BluetoothGattCharacteristic characteristic : mCharacteristics) {
            if (characteristic.getUuid().equals(GattUuids.COMMAND)) {
                notifyQueue.add(characteristic);
            } else if (characteristic.getUuid().equals(GattUuids.WAVE_DATA)) {
                notifyQueue.add(characteristic);
            } else if (characteristic.getUuid().equals(GattUuids.STEP_DATA)) {
                notifyQueue.add(characteristic);
            }
        }
        mBleService.setNotificationQueue(notifyQueue, true);
    }

    private void startCustody() {
        // Type "3" stores the custody message as the exam id and requests a socket port, which is
        // answered by message 930.
        if (mCustodyType.equals("3")) {
            mRecordInfo.setExamId(mCustodyMessage);
            mWSCenter.requestSocketPort(mCustodyMessage);
        }
        // A pending start sends the start-record command and clears the pending flag; otherwise
        // the current sample state is applied.
        if (mCustodyFlag) {
            mCommand = BleCommands.buildStartRecord(mRecordInfo);
            sendCommand();
            mCustodyFlag = false;
        } else {
            onSampleStateChanged(mSample);
        }
        if (mRealtime) {
            if (mCustodyFlag) {
                if (!mCustodyType.equals(custodyType.getType())) {
                    EcgFileUtil.showToast(this, getCustodyTypeName() + getString(R.string.custody_type_reset),
                            Toast.LENGTH_SHORT, Gravity.BOTTOM);
                }
            } else {
                getCustodyTypeName();
            }
        }
    }

    private String getCustodyTypeName() {
        // Type "2" uses the name of default menu item 1; any other type uses item 2.
        return mCustodyType.equals("2") ?
                mECGMeasurePresneter.getDefaultBottomMenu(1).getName() : mECGMeasurePresneter.getDefaultBottomMenu(2).getName();
    }

    // 重新采集 清除上次保存的事件
    private void restartRec() {
        // Resets diagnosis and deletes saved events, then sets slot 0 to 254 and sets mStart so
        // the next minute mark only resets state. It then queries custody as type "1", and the
        // answer arrives as message 922.
        RTECG.initDiagnose(mSamplingRate, 2.6564F, (short) 1);
        mECGMeasurePresneter.deleteAbNormals();
        eventAtCycles[0] = 254;
        mCycles = 0;
        mStart = true;

        showLoading(R.string.sampling_start_ing);
        mCustodyType = "1";
        // mDefaultType becomes the stored retry-count preference as text and is used if the server
        // answers type "0".
        mDefaultType = String.valueOf(AppPreferences2.getInstance().getRetryCount());
        mWSCenter.queryCustodyInfo(mUser.getMPatientName(), mDeviceAddress);
    }

    private void stopSample() {
        // Stopping resets the event type to 254 and allows a new first event; message 901 then
        // sends STOP_RECORD.
        mLatestEvent = 254;
        mRecordInfo.setEventType((short) 254);
        flag = true;
        showLoading(R.string.sampling_stop_ing);
        handler.sendEmptyMessage(901);
    }

    // 显示异常提示
    private void showAbnormal() {
        // setText animates the switch, while showNormal uses setCurrentText without animation;
        // both restart the 180 s countdown held in countTime.
        countTime = 0;
        mEcgTypeTs.setText(getResources().getString(R.string.ecg_measure_abnormal));
    }

    public void showNormal() {
        countTime = 0;
        mEcgTypeTs.setCurrentText(getResources().getString(R.string.ecg_measure_normal));
    }

    // 导出最近一分钟数据并上传
    private void uploadSegment(int slot) {
        // Closes the slot first so mRecordInfo carries that slot's event type. A new thread then
        // checks every 500 ms until at least one minute (7,680 samples) is stored; e.g. with 9,000
        // stored it copies indexes 1,320 to 8,999.
        clearEventAfterCompleteCustody(slot);
        Thread threadUpload = new Thread(new Runnable() {
            @Override
            public void run() {
                int index = -1;
                int size = 0;
                while (index < 0) {
                    SystemClock.sleep(500L);
                    size = mSampleDataList.size();
                    index = size - mSamplingRate * 60;
                }
                List<Short> data = new ArrayList<>();
                // Holding the synchronized list's own lock keeps the drain thread from adding
                // while the minute is copied.
                synchronized (mSampleDataList) {
                    for (int i = index; i < size; i++) {
                        data.add(mSampleDataList.get(i));
                    }
                }
                mRecordInfo.setmData(ArrayUtil.toShortArray(data));
                try {
                    // Export failures are only printed; paths already in the list are still
                    // uploaded.
                    String casePath = mECGMeasurePresneter.exportCaseFiles(mRecordInfo);
                    if (!mRestorePaths.contains(casePath))
                        mRestorePaths.add(casePath);
                } catch (IOException | InsufficientStorageException e) {
                    e.printStackTrace();
                }
                // After starting the upload the thread waits until message 905 or 1003 clears the
                // flag.
                if (mRestorePaths.size() > 0) {
                    // 上传的过程不能上传其它数据
                    mUploadedFlag = true;
                    try {
                        mWSCenter.uploadFiles(mRestorePaths, ftpInfo);
                    } catch (IOException e) {
                        mUploadedFlag = false;
                        e.printStackTrace();
                    }
                    while (mUploadedFlag) {
                        SystemClock.sleep(1000L);
                    }
                }
            }
        });

        threadUpload.start();
    }

    private void clearEventAfterCompleteCustody(int slot) {
        // The first call after a restart only resets counters and closes the window. Later calls
        // record the slot's event type in mRecordInfo and free the slot. The window closes when
        // slot 0 ends with no later slots, when slot 1 ends without slot 2, or when slot 2 ends,
        // and the last two also allow a new first event.
        if (mStart) {
            mStart = false;
            mCycles = 0;
            mSavePower = false;
        } else {
            switch (slot) {
                case 0:
                    mRecordInfo.setEventType((short) eventAtCycles[0]);
                    eventAtCycles[0] = -1;
                    mLatestTrigger[0] = 0;
                    mEventLevels[0] = 0;
                    flag = false;
                    if (!ymark && !xmark) {
                        mSavePower = false;
                    }
                    break;
                case 1:
                    mRecordInfo.setEventType((short) eventAtCycles[1]);
                    eventAtCycles[1] = -1;
                    mLatestTrigger[1] = 0;
                    mEventLevels[1] = 0;
                    if (!ymark) {
                        flag = true;
                        mSavePower = false;
                    }
                    xmark = false;
                    break;
                case 2:
                    mRecordInfo.setEventType((short) eventAtCycles[2]);
                    eventAtCycles[2] = -1;
                    mLatestTrigger[2] = 0;
                    mEventLevels[2] = 0;
                    ymark = false;
                    flag = true;
                    mSavePower = false;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits only when the loading view exists and is hidden; every key press is consumed,
        // back or not.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoadingView loadingView = mLoadingView;
            if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
                tryExit();
            }
        }
        return true;
    }

    private void tryExit() {
        // Repeated calls within ClickGuard's interval are ignored. While sampling, realtime asks
        // for confirmation, a running FTP upload blocks the exit with a hint, and otherwise the
        // screen exits.
        if (!ClickGuard.isDoubleClick()) {
            if (mSample) {
                if (mRealtime) {
                    showAlertDialog(R.string.dialog_message_exit_ecgmeasure);
                } else if (FtpUploadManager.getInstance().isRunning()) {
                    EcgFileUtil.showToast(this, getString(R.string.please_stop_custody), Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    realExit();
                }
            } else {
                realExit();
            }
        }
    }

    private void realExit() {
        // With a synced device and no upload, DISCONNECT is sent and the device's result 5
        // completes the exit; otherwise the link is dropped directly.
        if (mStateSynced && !FtpUploadManager.getInstance().isRunning()) {
            mCommand = BleCommands.DISCONNECT;
            sendCommand();
        } else {
            mStateSynced = false;
            disconnectOrFinish();
        }
    }

    private void disconnectOrFinish() {
        // Disconnecting leads to finishRencare through the DISCONNECTED broadcast; without a
        // connection the screen finishes now.
        if (mConnected) {
            disconnect();
        } else {
            finishRencare();
        }
    }

    private void finishRencare() {
        // Releases what this screen holds before finish. unregisterReceiver throws
        // IllegalArgumentException when the receiver is not registered, and that is caught.
        // mLoadingView becomes null, which onKeyDown checks.
        mBoundService = false;
        mInBackground = false;
        SurfaceWaveRenderer renderer = surfaceWaveRenderer;
        if (renderer != null) {
            renderer.recycleBackground();
        }
        if (mBleService != null) {
            mBleService.removeDataListener(this);
        }
        mBleService = null;
        try {
            this.unregisterReceiver(mBleReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        mSampleDataList.clear();
        mLoadingView = null;

        Logger.logMessage("LogUtil-measure-ECGMeasureActivity.this.finishRencare()", "2");
        finish();
    }


    private void showAlertDialog(int stringId) {
        // Only one dialog is open at a time, so a request while one is showing is dropped. The
        // positive button acts on the message id, and the low-battery dialog has no cancel button.
        if (mAlertDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(stringId);
            builder.setTitle(R.string.dialog_title_alert);
            builder.setPositiveButton(R.string.dialog_ok_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mAlertDialog = null;
                    if (stringId == R.string.dialog_message_sampling_cancel) {
                        // 结束采集
                        stopSample();
                        endEcgRequest();
                    } else if (stringId == R.string.dialog_message_exit_ecgmeasure) {
                        // While an FTP upload runs, the elapsed time, sensor and user are handed
                        // to the service before exiting.
                        if (FtpUploadManager.getInstance().isRunning()) {
                            mBleService.setElapsedTime(mElapsedSeconds, sensor, mUser.getId().longValue(), mUser.getMPatientName());
                        }
                        realExit();
                        mSample = false;
                    } else if (stringId == R.string.dialog_message_cover_record) {
                        restartRec();
                    } else if (stringId == R.string.net_realtime_custody_or_not) {
                        // For realtime custody, the type selected in the bottom menu is taken and
                        // the payment dialog opens; its success broadcast posts 927.
                        mCustodyType = custodyType.getType();
                        hideLoading();
                        mECGMeasurePresneter.showPayDialog();
                    }
                }
            });
            if (stringId != R.string.sample_device_battary_low_level) {
                builder.setNegativeButton(R.string.dialog_cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mAlertDialog = null;
                        // Declining realtime custody cancels the pending start.
                        if (stringId == R.string.net_realtime_custody_or_not) {
                            mCustodyFlag = false;
                            hideLoading();
                        }
                    }
                });
            }
            mAlertDialog = builder.create();
            mAlertDialog.show();
        }
    }

    /* 状态变更 开始采集 结束采集  */
    private void onSampleStateChanged(boolean isSamplingEnabled) {
        // Starting sampling runs the timer and marks the sensor recording (1); stopping ends a
        // type "3" upload, resets time and events and marks the sensor idle (-1). Either way the
        // binding is saved, sync is marked done, reconnection ends, battery and RSSI are read and
        // the drain thread is started once.
        Logger.logMessage("LogUtil-measure-SampleState-success", "" + isSamplingEnabled);
        if (isSamplingEnabled) {
            startRecordTimer();
            showSampleStateTv();
            sensor.setType(1);
        } else {
            if (mCustodyType.equals("3") && FtpUploadManager.getInstance().isRunning()) {
                stopUpload();
            }
            resetSampleState();
            sensor.setType(-1);
        }

        mECGMeasurePresneter.bindDevice(sensor, mUser);
        showNormal();
        mStateSynced = true;
        mReconnect = false;
        readBatteryAndRssi();
        hideLoading();
        if (!mWaveThreadStarted) {
            onStartDrawWave();
            mWaveThreadStarted = true;
        }
    }

    /* 检测电量 */
    private void checkBattery(int level) {
        // Levels of 20 and below alert, the first time as a dialog and after that as toasts.
        if (level <= 20) {
            if (!mBatteredAlert) {
                showAlertDialog(R.string.sample_device_battary_low_level);
                mBatteredAlert = true;
            } else {
                EcgFileUtil.showToast(ECGMeasureActivity.this,
                        getResources().getString(R.string.sample_device_battary_low_level), Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }
    }

    /* 卡路里 */
    private void updateCalories(int steps) {
        // Calories are computed from weight, height, steps and elapsed time, and setSignalColor
        // compares them with the last value.
        setSignalColor(RTECG.getCalorieForData(mRecordInfo.getmWeight(), (int) mRecordInfo.getmHeight(), steps, mElapsedSeconds));
        getString(R.string.calories_step_info_step);
        getString(R.string.calories_step_info_cal);
    }

    private void setSignalColor(double calories) {
        // A rise of more than 1e-4 since the last report selects red, otherwise blue; the new
        // value is kept for the next comparison.
        if (calories - mCalories > 1.0E-4F) {
            if (mColor != R.color.red_normal) {
                mColor = R.color.red_normal;
            }
        } else {
            if (mColor != R.color.color_blue) {
                mColor = R.color.color_blue;
            }
        }
        mCalories = calories;
    }

    // 取出数据包逐点处理
    private void onStartDrawWave() {
        // Drains dataQueue on its own thread until the sync and reconnect flags are both false,
        // sleeping 10 ms when the queue is empty. The first packet after a resume clears the old
        // wave. Byte 6 of each packet is the body-roll flag, DataProgress decodes its samples, and
        // each sample goes to processSample in order.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mStdNumber = ArrayUtil.getDrawThreshold(mGain);
                while (mStateSynced || mReconnect) {
                    byte[] bytes = dataQueue.poll();
                    if (bytes != null) {
                        if (!mFirstWave) {
                            surfaceWaveRenderer.clearWave();
                            mFirstWave = true;
                        }
                        boolean bodyRoll = bytes[6] != 0;
                        List<Short> number = DataProgress.toECGWaveData(bytes);
                        for (int i = 0; i < number.size(); i++) {
                            processSample(number.get(i), bodyRoll);
                        }
                        continue;
                    }
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    public void onDialogResult(Intent intent) {
        // Code 1 hides loading when the dialog was not confirmed, code 2 stores the chosen
        // bottom-menu item used for realtime custody, and any other code hides loading.
        switch (intent.getIntExtra("dialog_fragment_dismiss", 0)) {
            case 1:
                if (!intent.getBooleanExtra("dialog_fragment_confirmed", false)) {
                    hideLoading();
                }
                break;
            case 2:
                custodyType = mECGMeasurePresneter.getSelectedBottomMenu();
                Logger.logMessage("LogUtil-measure-SelectedBottomMenuItem", "" + custodyType.getName());
                break;
            default:
                hideLoading();
                break;
        }
    }
}
