/*
 * Runs a foreground step-counting service that picks a step source, keeps a running total and
 * records it per day as a comma-separated string with one entry per two-minute slot. onCreate
 * prepares the database, preferences, sensor manager, notification and screen receiver. Each
 * onStartCommand registers the step counter or accelerometer listener and restarts a timer that
 * posts message 2 to the handler every 2 seconds. That message drives refreshSteps, which pushes
 * the total to a broadcast and the notification, then appends slot deltas to the TodayStepData
 * record, saves it and uploads it. Listeners write totals through stepCallback into shared static
 * counters, and bound clients read them through the binder.
 */
package com.telnonia.sport;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.telnonia.R;
import com.telnonia.SportStepInterface;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DeviceUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.sport.chart.DateUtils2;
import com.telnonia.sport.chart.JsonUtils2;
import com.telnonia.sport.chart.NotificationHelper;
import com.telnonia.sport.chart.SportUploader;
import com.telnonia.sport.chart.StepMetrics;
import com.telnonia.sport.report.EventReporter;
import com.telnonia.sport.db.Db;
import com.telnonia.sport.modle.TodayStepData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.grandcentrix.tray.AppPreferences;

/**
 * Acts as the callback of its own handler, so timer ticks are processed in handleMessage rather
 * than on the timer thread.
 */
public class TodayStepService extends Service implements Handler.Callback {

    /**
     * Both flags come from the latest start intent and reach StepCounterListener only when that
     * listener is first created.
     */
    private boolean mSeparate = false; // 0时分隔开始
    private boolean mBoot = false; // 重启开机
    /**
     * Set by screenReceiver; while false, accelerometer totals from onGravityStep replace sCount
     * even when the step counter is in use.
     */
    private boolean isScreenOn = true;

    public static AppPreferences preferences;
    /**
     * Today's record in memory; null until the first timer tick loads or creates it, and set back
     * to null on reset so the next tick starts a new one.
     */
    private TodayStepData mTodayStepData;
    public static Context appContext;
    private int mDbSaveCount = 0;

    /**
     * Created while the service is constructed, so it runs messages on that thread; the timer
     * thread only posts to it.
     */
    private final Handler handler = new Handler(this);
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Total at the last on-time slot or midnight restart; saveLargeGap measures the steps of an
     * interruption from it.
     */
    private int mLastStep = 0;
    /**
     * Static, so these totals outlive a service instance within the same process; sCount is the
     * value shown and saved, the other two keep the last total from each sensor.
     */
    private static int sCount = 0;
    private static int sStepCounterCount = 0;
    private static int sGravityCount = 0;

    private boolean isHuaWeiManufacturer = false;
    /**
     * Floor for what the binder and the broadcast report: each reports the larger of this and the
     * sensor total.
     */
    private int huaweiStep = 0;
    private StepCounterListener mStepCounterListener;
    private AccelerometerStepListener mAccelerometerListener;

    private Map<String, String> logParams;
    /**
     * Steps held back by saveSmallGap for the next slot, and the slot value at which they are due;
     * the starting -1 matches no slot.
     */
    private int diffSteps = 0;
    private int diffTime = -1;

    /**
     * True when no step counter is used, making the accelerometer the only source and turning off
     * the screen handling.
     */
    private boolean accelerometerFlag = false;
    /**
     * Shared by both listeners; it only writes counters, and the next timer tick turns sCount into
     * notification text and saved data.
     */
    private StepCallback stepCallback = new StepCallback() {
        @Override
        public void onReset() {
            // 重置时先保存当前步数，再清空计数和当天数据
            saveCurrentSteps(sCount);
            sCount = 0;
            sStepCounterCount = 0;
            sGravityCount = 0;
            huaweiStep = 0;
            updateNotification(sCount);
            clearTodayData();
            // Dropping the object after deleting its row makes the next tick call initTodaySteps
            // and build a fresh record.
            mTodayStepData = null;
        }

        @Override
        public void onCounterStep(int steps) {
            sStepCounterCount = steps;
            AppLogger.warn("当前步数传感器拿到的总步数：" + sStepCounterCount);
            // With a step counter present, its total becomes the displayed total directly.
            sCount = sStepCounterCount;
        }

        @Override
        public void onAccelerometerStep(int steps) {

        }

        @Override
        public void onGravityStep(int steps) {
            sGravityCount = steps;
            AppLogger.warn("当前加速度传感器拿到的总步数：" + sGravityCount);
            // Accelerometer totals win only in accelerometer-only mode or while the screen is off;
            // with the screen on, the step counter's value stands.
            if (accelerometerFlag) {
                sCount = steps;
            } else {
                if (!isScreenOn) {
                    sCount = steps;
                }
            }
        }
    };

    private NotificationManager mNotificationManager;
    private NotificationHelper mNotificationBuilder;
    private RemoteViews mNotificationViews;

    private final SportStepInterface.Stub mIBinder = new SportStepInterface.Stub() {
        @Override
        public int getStepCount() throws RemoteException {
            AppLogger.warn(">>mIBinder>>CURRENT_STEP_COUNTER:" + sStepCounterCount + ",huaweiCurrentSteps:" + huaweiStep);
            // Returns the larger of the counter total and huaweiStep, raising sStepCounterCount to
            // it so later reads agree.
            if (sStepCounterCount < huaweiStep) {
                sStepCounterCount = huaweiStep;
            }
            return sStepCounterCount;
        }

        @Override
        public String getStepData() throws RemoteException {
            String todayDate = DateUtils2.format(new Date(), "yyyy-MM-dd");
            // Reads the saved row rather than mTodayStepData, so it reflects only what has been
            // stored; with no row it returns the JSON of an empty object.
            TodayStepData todayStepData = new TodayStepData().findById(todayDate);
            return JsonUtils2.toJson(todayStepData == null ? new TodayStepData() : todayStepData);
        }
    };

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // In accelerometer-only mode there is no counter total to hand over, so screen changes
            // are ignored.
            if (accelerometerFlag) {
                return;
            }
            // Seeds the accelerometer listener with the counter total on every screen change, so
            // when it takes over with the screen off its count continues from that value.
            forwardStepsToListener(sStepCounterCount);

            if (Objects.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                isScreenOn = false;
            } else if (Objects.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
                isScreenOn = true;
            }
            AppLogger.warn(">屏幕关闭了CURRENT_STEP>>" + sCount + ",isScreenOn:" + isScreenOn + ",CURRENT_STEP_COUNTER:" + sStepCounterCount + ",CURRENT_STEP_GRAVITY:" + sGravityCount);
        }
    };

    private void forwardStepsToListener(int steps) {
        if (mAccelerometerListener != null) {
            mAccelerometerListener.setSteps(steps);
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so both references are nulled to let
     * scheduleStepTask build new ones.
     */
    private void stopTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Appends a last slot before a reset, but only when the slot count is 1438 ahead of the
     * even-minute value, e.g. 719 entries (1438) against a value of 0; any other case saves
     * nothing. The slot value is the new total minus the stored total, floored at 0.
     */
    private synchronized void saveCurrentSteps(int currentStep) {
        if (mTodayStepData != null) {
            if (DateUtils2.getEvenCurrentMinutes() - (Arrays.asList(mTodayStepData.getStepStr().split(",")).size() * 2) == -1438) {
                int step = Math.max((int) (currentStep - mTodayStepData.getStep()), 0);
                mTodayStepData.setStepStr(mTodayStepData.getStepStr() + "," + step);
                mTodayStepData.setStep(currentStep);
                mTodayStepData.saveOrUpdate();
                uploadIfLoaded();
                AppLogger.warn("save0000Control," + "运动数据=" + JsonUtils2.toJson(mTodayStepData));
            }
        }
    }

    /**
     * Compares the even-minute value with twice the number of stored slots, e.g. 602 against 300
     * entries gives temp 2. Every append adds a slot, so right after a save temp drops to 0 and
     * the 2-second ticks store nothing until the value advances. A temp of 0, 1 or a negative
     * other than -2 also stores nothing.
     */
    private void saveStepDelta(int currentStep) {
        if (mTodayStepData == null) {
            initTodaySteps(currentStep);
        } else {
            int nowTime = DateUtils2.getEvenCurrentMinutes();
            int lastTime = Arrays.asList(mTodayStepData.getStepStr().split(",")).size() * 2;
            int temp = (nowTime - lastTime); //为2则正常，-2则出现跨天事件, >2则出现时间中断
            AppLogger.warn(">>>saveStep,nowTime:" + nowTime + ",lastTime:" + lastTime + ",temp:" + temp);
            // >2 则是中间发生时间中断
            if (temp >= 2) {
                // diff : 2 为保持心跳活串性，表示无时间中断
                if (temp == 2) {
                    // mLastStep is updated only here and on the midnight path, so an interruption
                    // is measured from the last regular slot.
                    mLastStep = currentStep;
                    AppLogger.warn("计步服务无中断");
                    saveSmallGap(currentStep, nowTime);
                } else {
                    // temp 大于2 则产生中断
                    AppLogger.warn("计步服务产生中断");
                    saveLargeGap(temp, currentStep);
                }
            } else if (temp == -2) {
                // -2 : 表示直接从0点开始
                AppLogger.warn("计步服务从0点开始");
                mLastStep = currentStep;
                // Restarts the slot string with the current total as its only entry; unlike the
                // other save paths, this one does not upload.
                saveInitialSteps(currentStep);
            }
        }
    }

    /**
     * The broadcast always goes out; the visible notification only changes once createNotification
     * has built it, which it skips below Android O.
     */
    private synchronized void updateNotification(int currentStep) {
        Intent intent = new Intent("action.yyw.updateSteps");
        int step = currentStep >= huaweiStep ? currentStep : huaweiStep;
        AppLogger.warn(">>updateNotification>>steps:" + step);
        intent.putExtra("updateSteps", step);
        sendBroadcast(intent);
        if (mNotificationBuilder != null && mNotificationViews != null) {
            String distance = StepMetrics.formatDistance(currentStep);
            String calories = StepMetrics.formatCalories(currentStep);
            mNotificationViews.setTextViewText(R.id.tv_content, new SpanUtil().append("今日运动步数").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                    .append(" " + step).setFontSize(30, true).setForegroundColor(getResources().getColor(R.color.base_black_25))
                    .append("步").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                    .create());
            // Xiaomi builds show the text through the notification title; other devices show it
            // through the custom layout set just above.
            if (DeviceUtils.getManufacturer().equals("Xiaomi")) {
                mNotificationBuilder.updateTitle(1000, new SpanUtil().append("今日运动步数").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                        .append(" " + step).setFontSize(30, true).setForegroundColor(getResources().getColor(R.color.base_black_25))
                        .append("步").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                        .create(), "");
            } else {
                mNotificationBuilder.updateNotification(1000);
            }
        }
    }

    /**
     * Called only from the timer tick, with sCount itself, so it republishes the current total and
     * then records it.
     */
    private void refreshSteps(int currentStep) {
        sCount = currentStep;
        updateNotification(sCount);
        saveStepDelta(sCount);
    }

    /**
     * Runs on every start command; the register methods reuse a listener that already exists. On
     * Huawei devices the accelerometer is registered in addition to the step counter.
     */
    private void registerSensors() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasStepSensor()) {
            registerStepCounter();
        } else {
            accelerometerFlag = true;
            registerAccelerometer();
        }
        if (isHuaWeiManufacturer) {
            registerAccelerometer();
        }
    }

    /**
     * Must follow stopTimers: scheduling a task that is still scheduled makes Timer throw
     * IllegalStateException.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
            scheduleStepTask();
        } else {
            scheduleStepTask();
        }
    }

    private void scheduleStepTask() {
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Removing any pending message first keeps at most one refresh queued if the
                    // handler thread falls behind.
                    handler.removeMessages(2);
                    handler.sendEmptyMessage(2);
                }
            };
        }
        // The first tick runs at once, then one every 2000 ms.
        timer.schedule(timerTask, 0, 2000);
    }

    private void uploadIfLoaded() {
        if (mTodayStepData != null) {
            uploadTodayData();
        }
    }

    /**
     * Only message 2 does work; returning false lets the Handler's own handleMessage see the
     * message as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                break;
            case 2:
                refreshSteps(sCount);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.warn("onBind");
        EventReporter.sendEvent(this, "jlogger_service_onBind", getLogParams());
        return mIBinder.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Db.init(getApplicationContext(), "StepCounter_phoneNum.db", 1);
        preferences = new AppPreferences(getApplicationContext());
        appContext = AppUtils.getApplication();
        isHuaWeiManufacturer = DeviceUtils.getManufacturer().equals("HUAWEI");

        // Set here because registerSensors, run from onStartCommand, and onDestroy both use it.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Goes to the foreground with the current static total, which can be non-zero if an
        // earlier instance in this process counted steps.
        createNotification(sCount);
        Map<String, String> eventParams = getLogParams();
        eventParams.put("current_step", String.valueOf(sCount));
        EventReporter.sendEvent(this, "jlogger_service_initialize_currStep", eventParams);

        registerScreenReceiver();
        AppLogger.warn("onCreate");
    }

    @Override
    public void onDestroy() {
        AppLogger.warn("onDestroy");
        // Undoes the registrations made in onCreate and onStartCommand; the record below only gets
        // its in-memory total updated, and nothing is saved here.
        unregisterReceiver(screenReceiver);
        stopTimers();
        if (mStepCounterListener != null) {
            mSensorManager.unregisterListener(mStepCounterListener);
        }
        if (mAccelerometerListener != null) {
            mSensorManager.unregisterListener(mAccelerometerListener);
        }
        if (mTodayStepData != null) {
            mTodayStepData.setStep(sCount);
            AppLogger.warn("onDestroy,currentStep:" + mTodayStepData.getStep());
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart can deliver a null intent; then the flags from the previous start
        // stay as they were.
        if (intent != null) {
            if (preferences == null) {
                preferences = new AppPreferences(getApplicationContext());
            }
            mSeparate = intent.getBooleanExtra("intent_name_0_separate", false);
            mBoot = intent.getBooleanExtra("intent_name_boot", false);
            // An initial total passed as text. It reaches the accelerometer listener only if one
            // exists from an earlier start, because registerSensors runs afterwards. A value that
            // is not a number is logged and ignored.
            String pedStep = intent.getStringExtra("intent_step_init");
            if (!TextUtils.isEmpty(pedStep)) {
                try {
                    forwardStepsToListener(Integer.parseInt(pedStep));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        mDbSaveCount = 0;
        Map<String, String> eventParams = getLogParams();
        eventParams.put("current_step", String.valueOf(sCount));
        eventParams.put("mSeparate", String.valueOf(mSeparate));
        eventParams.put("mBoot", String.valueOf(mBoot));
        eventParams.put("mDbSaveCount", String.valueOf(mDbSaveCount));
        EventReporter.sendEvent(this, "jlogger_service_onStartCommand", eventParams);
        updateNotification(sCount);
        // Sensors are registered before the timer restarts, so the immediate first tick already
        // uses the listeners' starting totals.
        registerSensors();
        stopTimers();
        startTimer();

        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        EventReporter.sendEvent(this, "jlogger_TodayStepService_onUnbind", "CURRENT_STEP=" + sCount);
        return super.onUnbind(intent);
    }

    /**
     * On a repeat start it keeps the existing listener, calls ServiceKeepAlive.keepAlive and
     * refreshes sCount from the listener. Otherwise it creates and registers a listener, taking
     * its starting total before registration. It returns quietly when the device has no step
     * counter.
     */
    private void registerStepCounter() {
        if (mStepCounterListener != null) {
            ServiceKeepAlive.keepAlive(this);
            sCount = mStepCounterListener.getSteps();
            updateNotification(sCount);
            Map<String, String> eventParams = getLogParams();
            eventParams.put("current_step", String.valueOf(sCount));
            EventReporter.sendEvent(this, "jlogger_service_type_step_counter_hadRegister", eventParams);
            return;
        }

        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            return;
        }
        mStepCounterListener = new StepCounterListener(getApplicationContext(), stepCallback, mSeparate, mBoot);
        sCount = mStepCounterListener.getSteps();
        boolean registerSuccess = mSensorManager.registerListener(mStepCounterListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        AppLogger.warn("开启计步传感器，初始步数CURRENT_STEP：" + sCount + ",registerSuccess:" + registerSuccess);
    }

    /**
     * Builds the foreground notification with id 1000, which updateNotification later refreshes;
     * below Android O it returns early, leaving the builder and views null.
     */
    private synchronized void createNotification(int currentTotalSteps) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        int iconId = R.drawable.app_icon;
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotificationViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        // Xiaomi devices get title and content text; others get the custom RemoteViews layout.
        if (DeviceUtils.getManufacturer().equals("Xiaomi")) {
            BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            mNotificationBuilder = new NotificationHelper.NotificationBuilder(this, mNotificationManager, "stepChannelId", "示例应用记步服务", iconId)
                    .setTitle("查看详情")
                    .setContentText(new SpanUtil().append("今日运动步数").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                            .append(" " + currentTotalSteps).setFontSize(30, true).setForegroundColor(getResources().getColor(R.color.base_black_25))
                            .append("步").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                            .create())
                    .setTicker("示例应用")
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            mNotificationBuilder = new NotificationHelper.NotificationBuilder(this, mNotificationManager, "stepChannelId", "示例应用记步服务", iconId)
                    .setCustomContentView(mNotificationViews)
                    .setTicker("示例应用")
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // Goes to the foreground first, then sets the layout text and posts again so the total
        // shows.
        mNotificationBuilder.startForeground(this, 1000);
        mNotificationViews.setTextViewText(R.id.tv_content, new SpanUtil().append("今日运动步数").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                .append(" " + currentTotalSteps).setFontSize(30, true).setForegroundColor(getResources().getColor(R.color.base_black_25))
                .append("步").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.base_color_33))
                .create());
        mNotificationBuilder.notify(1000);
    }

    /**
     * Returns one shared map, cleared on each call, so a map from an earlier call is emptied by
     * the next one and must be sent before asking again.
     */
    private Map<String, String> getLogParams() {
        if (logParams == null) {
            logParams = new HashMap<>();
        } else {
            logParams.clear();
        }
        return logParams;
    }

    /**
     * Any failure to register is swallowed, leaving screen tracking off and isScreenOn true.
     */
    private void registerScreenReceiver() {
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {

        } catch (Error e) {

        }
    }

    /**
     * Fills the slots missed during an interruption of temp minutes, of which temp/2 - 1 were
     * skipped. The steps since mLastStep, floored at 0, are either spread evenly or placed in the
     * closing slot.
     */
    private synchronized void saveLargeGap(int temp, int steps) {
        String tempStep = "";
        int calculateSteps = Math.max((steps - mLastStep), 0);
        int totalTimeWithin2Mins = (temp / 2) - 1;
        AppLogger.warn("savaTempBigControl,steps：" + calculateSteps + ",temp:" + temp);
        // Example: temp 6 and 900 steps give 900/6*2 = 300 per slot, written temp/2 = 3 times as
        // 300,300,300.
        if (temp < 8 && calculateSteps > 600) {
            // 在间断时间为8分钟内，运动步数增量大于600，则对间断时间进行均分赋值
            calculateSteps = calculateSteps / temp;
            calculateSteps = calculateSteps * 2;
            for (int i = 0; i < totalTimeWithin2Mins + 1; i++) {
                if (i == 0) {
                    tempStep = String.valueOf(calculateSteps);
                } else {
                    tempStep += "," + calculateSteps;
                }
            }
            AppLogger.warn(">>运动中间发生间断，时间差在8分钟内，步数超过600均分处理：" + tempStep);
            mTodayStepData.setStepStr(mTodayStepData.getStepStr() + "," + tempStep);
        } else {
            // 其余情况，间断时间补0处理
            for (int i = 0; i < totalTimeWithin2Mins; i++) {
                if (i == 0) {
                    tempStep = "0";
                } else {
                    tempStep += ",0";
                }
            }
            // 在记录节点设置步数，如果步数差异数据过大，将步数差异设置为0
            if (calculateSteps > 400) {
                AppLogger.warn(">>运动中间发生间断，产生差异数据steps：" + calculateSteps + ",重置为0处理");
                calculateSteps = 0;
            }
            AppLogger.warn(">>运动中间发生间断，else处理：" + tempStep);
            mTodayStepData.setStepStr(mTodayStepData.getStepStr() + "," + tempStep + "," + calculateSteps);
        }
        // The raw total is stored even when the slot value was zeroed, so the next delta is
        // measured from here.
        mTodayStepData.setStep(steps);
        mTodayStepData.saveOrUpdate();
        uploadIfLoaded();
        AppLogger.warn("savaTempBigControl," + "运动数据=" + JsonUtils2.toJson(mTodayStepData));
    }

    /**
     * Appends the delta for the new slot. When the tick lands late in the slot, it holds back the
     * share of steps that fell after the slot boundary for the next slot.
     */
    private synchronized void saveSmallGap(int currentStep, int nowTime) {
        int step = Math.max((int) (currentStep - mTodayStepData.getStep()), 0);
        AppLogger.warn("savaTemp2Control,currentStep:" + currentStep + ",lastStep:" + mTodayStepData.getStep() + ",步数差：" + step);
        String time = DateUtils2.format(new Date(), "mm:ss");
        // 分钟
        int min = Integer.parseInt(time.substring(0, time.indexOf(":")));
        int sec = Integer.parseInt(time.substring(time.indexOf(":") + 1, time.length()));
        if (step > 0) {
            if (min % 2 != 0 || sec > 5) {
                AppLogger.warn("savaTemp2Control,分秒:" + time);
                AppLogger.warn("savaTemp2Control,min:" + min + ",sec:" + sec);
                // 判定奇数 或者 偶数5秒后，将diff值均分赋值到step中
                sec = sec + 120;
                if (min % 2 != 0) {
                    // 若是奇数，则将基数增加1分钟
                    sec += 60;
                }
                // Steps deferred to this slot by the previous call are added back, so deferring
                // again does not lose them.
                int carried = diffTime == nowTime ? diffSteps : 0;
                diffSteps = step * (sec - 120) / sec;
                diffTime = nowTime + 2;
                step = step - diffSteps + carried;
                AppLogger.warn("savaTemp2Control,产生补差值情况:diffSteps:" + diffSteps + ",diffTime:" + diffTime + ",当前平均值steps:" + step);
            }
        }
        // Runs only when the block above did not, since that block sets diffTime to nowTime + 2;
        // the deferred steps join this slot and the marker is cleared.
        if (diffTime == nowTime && diffSteps > 0) {
            AppLogger.warn("savaTemp2Control,进行补差值:before steps:" + step);
            step += diffSteps;
            diffSteps = 0;
            diffTime = 0;
            AppLogger.warn("savaTemp2Control,进行补差值:diffSteps:" + diffSteps + ",steps:" + step);
        }
        mTodayStepData.setStepStr(mTodayStepData.getStepStr() + "," + step);
        // The total, not the slot value, is stored, so the next delta is measured from it.
        mTodayStepData.setStep(currentStep);
        mTodayStepData.saveOrUpdate();
        uploadIfLoaded();
        AppLogger.warn("savaTemp2Control," + "运动数据=" + JsonUtils2.toJson(mTodayStepData));
    }

    private synchronized void saveInitialSteps(int currentStep) {
        mTodayStepData.setStepStr(String.valueOf(currentStep));
        mTodayStepData.setStep(currentStep);
        mTodayStepData.saveOrUpdate();
        AppLogger.warn("sava0002Control," + "运动数据=" + JsonUtils2.toJson(mTodayStepData));
    }

    /**
     * Deletes today's saved row; the reset caller then drops the in-memory object.
     */
    private void clearTodayData() {
        mDbSaveCount = 0;
        if (mTodayStepData != null) {
            mTodayStepData.delete();
        }
        AppLogger.warn("cleanDb,mTodayStepData == null:" + (mTodayStepData == null));
    }

    /**
     * Loads today's record by date, or creates one padded with a 0 for each earlier slot. Example:
     * an even-minute value of 600 gives 299 zeros plus the current slot, 300 entries, so ticks see
     * temp 0 until the value reaches 602.
     */
    private void initTodaySteps(int currentStep) {
        String todayDate = DateUtils2.formatNow("yyyy-MM-dd");
        mTodayStepData = new TodayStepData();
        mTodayStepData = mTodayStepData.findById(todayDate);
        if (mTodayStepData == null) {
            mTodayStepData = new TodayStepData();
            mTodayStepData.setId(todayDate);
            mTodayStepData.setStep(currentStep);
            // 获取当前偶数时间
            mTodayStepData.setBeginTime(DateUtils2.getEvenCurrentMinutes());
            List<Integer> time = new ArrayList<Integer>();
            for (int i = 0; i < (DateUtils2.getEvenCurrentMinutes() / 2) - 1; i++) {
                time.add(0);
            }
            // 新建记录时若步数过大，重置为0
            if (currentStep > 400) {
                AppLogger.warn(">>新建对象，若步数差值太大，重置为0>>");
                currentStep = 0;
            }
            time.add(currentStep);
            AppLogger.warn(">>新建TodayStepData，>>date:" + todayDate + ",currentStep:" + currentStep + ",BeginTime:" + DateUtils2.getEvenCurrentMinutes());
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < time.size(); i++) {
                if (i == 0) {
                    stringBuffer.append(time.get(i));
                } else {
                    stringBuffer.append("," + time.get(i));
                }
            }
            mTodayStepData.setStepStr(stringBuffer.toString());
            mTodayStepData.saveOrUpdate();
        }
        // Uploads whether the record was loaded or newly created.
        uploadIfLoaded();
        AppLogger.warn("initTodaySteps," + "运动数据=" + JsonUtils2.toJson(mTodayStepData));
    }

    private void uploadTodayData() {
        SportUploader.getInstance().uploadStepData(mTodayStepData);
    }

    private SensorManager mSensorManager;

    /**
     * The step counter path also requires KitKat or later, which registerSensors checks.
     */
    private boolean hasStepSensor() {
        return mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }

    /**
     * Same reuse pattern as registerStepCounter. Its starting total overwrites sCount, also on
     * Huawei devices, where it is registered after the step counter.
     */
    private void registerAccelerometer() {

        if (mAccelerometerListener != null) {
            ServiceKeepAlive.keepAlive(this);
            sCount = mAccelerometerListener.getSteps();
            updateNotification(sCount);
            Map<String, String> eventParams = getLogParams();
            eventParams.put("current_step", String.valueOf(sCount));
            EventReporter.sendEvent(this, "jlogger_service_type_accelerometer_hadregister", eventParams);
            return;
        }

        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        mAccelerometerListener = new AccelerometerStepListener(this, stepCallback);
        sCount = mAccelerometerListener.getSteps();
        boolean registerSuccess = mSensorManager.registerListener(mAccelerometerListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        Map<String, String> eventParams = getLogParams();
        eventParams.put("current_step", String.valueOf(sCount));
        eventParams.put("current_step_registerSuccess", String.valueOf(registerSuccess));
        EventReporter.sendEvent(this, "jlogger_service_type_accelerometer_register", eventParams);
    }
}
