/*
 * Shows an ECG report for the FileCaseModel passed in the intent extras. It draws a zoomable,
 * draggable waveform, a heart-rate chart, the average rate and the diagnosis level and text. For a
 * case already diagnosed, startLoad streams the file in fixed-size chunks decoded from 13-byte
 * blocks and reuses the saved heart rates. Otherwise it reads all samples, runs RTECG diagnosis on
 * a computation thread, thins the heart-rate series for the chart and saves the result to the
 * database. RxJava subscribers deliver results on the main thread, and completion and error
 * handlers end in onLoadFinished, which unsubscribes every task. The flags isLoading and isReading
 * are shared between the loader thread, the subscribers and the back handling.
 */
package com.cynenix.mirhythm.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.algthm.DataProgress;
import com.cynenix.mirhythm.algthm.RTECG;
import com.cynenix.mirhythm.algthm.RTFilter;
import com.cynenix.mirhythm.algthm.SegmentEvent;
import com.cynenix.mirhythm.bean.model.FileCaseModel;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.fragment.DFragmentWaveTimeSet;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.view.dialog.CustomDialog;
import com.cynenix.mirhythm.view.draw.EcgWaveView;
import com.cynenix.mirhythm.view.draw.TimeTextView;
import com.cynenix.mirhythm.view.draw.LineChartDataBuilder;
import com.cynenix.mirhythm.view.progress.LoadingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 心电报告部分
 */
public class ECGMeasureReportActivity extends BaseActivity {

    /**
     * 波形显示控件
     */
    private EcgWaveView waveView;
    /**
     * 心率显示曲线控件
     */
    private LineChartView heartWaveChart;

    /**
     * 心率显示控件
     */
    private TextView heartRateView;
    /**
     * 诊断结果显示控件
     */
    private TextView diagnoseResultView;
    /**
     * 结果级别显示控件
     */
    private TextView diagnoseLevelView;
    /**
     * 加载框控件
     */
    private LoadingView loadingView;
    /**
     * 波形显示时间捏配置控件
     */
    private TimeTextView timeTextView;
    /**
     * 波形手势识别
     */
    private GestureDetectorCompat gestureDetector;
    /**
     * 波形缩放识别
     */
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * 文件路径
     */
    private String filePath;
    //心率曲线控件
    private LineChartDataBuilder heartRateChart;
    /**
     * 加载文件的被观察者
     */
    private Observable<short[]> fileLoadObservable;
    /**
     * 诊断的被观察者
     */
    private Observable<Void> diagnoseObservable;
    /**
     * 加载文件返回的订阅者
     */
    private Subscriber<short[]> fileLoadSubscriber;
    /**
     * 开始诊断返回的订阅者
     */
    private Subscriber<Void> diagnoseSubscriber;
    /**
     * 开始接受流文件返回的订阅者
     */
    private Subscriber<short[]> streamSubscriber;
    //文件流
    FileInputStream fileInputStream;
    /**
     * 返回按钮
     */
    private LinearLayout backLayout;
    /**
     * 寄存诊断模型的实体类
     */
    private FileCaseModel caseModel;

    private DBHelper dbHelper;
    /**
     * 设置波形显示时间的fragment
     */
    private DFragmentWaveTimeSet timeSetFragment;
    /**
     * 确认取消加载的对话框
     */
    private CustomDialog resultDialog;
    /**
     * 是否正在分析未诊断的数据
     */
    private boolean isLoading;
    //是否正在读取文件
    private boolean isReading;
    /**
     * 心率参数
     */
    private List<Short> heartRates = null;
    /**
     * 平均心率
     */
    private short averageHeartRate = 0;


    /**
     * Set after the first streamed chunk has set up the wave view and shown the report, so later
     * chunks are only appended.
     */
    private boolean waveInitialized;
    /**
     * Passes each pinch step's scale factor to the wave view together with the time label, then
     * redraws. Returning true from onScaleBegin lets the detector keep reporting the gesture.
     */
    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            final float scaleFactor = detector.getScaleFactor();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    waveView.setZoom(scaleFactor, timeTextView);
                    waveView.invalidate();
                }
            }).run();
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };
    /**
     * 波形滑动事件监听
     */
    GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // A single tap calls commitOffset on the wave view once the touch ends.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            waveView.commitOffset();
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        // Only the current position e2 is passed on; distanceX and distanceY are ignored, and the
        // drag builds on the start point recorded in onDown.
        @Override
        public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    waveView.onDrag(new Point((int) e2.getX(), (int) e2.getY()), timeTextView);
                    waveView.invalidate();
                }
            }).run();
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Each gesture starts here, so the point recorded as the start point is in place
            // before any onScroll drag of the same gesture.
            waveView.setStartPoint(new Point((int) e.getX(), (int) e.getY()));
            waveView.invalidate();
            return super.onDown(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // This fires for each event of the second tap, down, move and up; the zoom by 1.2 is
            // applied only on the up.
            if (e.getActionMasked() != MotionEvent.ACTION_UP) {
                return super.onDoubleTapEvent(e);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    waveView.setZoom(1.2f, timeTextView);
                    waveView.invalidate();
                }
            }).run();
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onContextClick(MotionEvent e) {
            return super.onContextClick(e);
        }
    };

    @Override
    protected void initViews() {
        waveView = findView(R.id.report_ecg_wave);
        heartWaveChart = findView(R.id.report_heart_wave);
        heartRateView = findView(R.id.report_HR);
        diagnoseResultView = findView(R.id.diagnose_result);
        diagnoseLevelView = findView(R.id.diagnose_result_level);
        loadingView = findView(R.id.loadView);
        timeTextView = findView(R.id.report_ecg_wave_timeview);
        backLayout = findView(R.id.report_back_ll);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ecg_measure_report;
    }

    /**
     * While loading, the wave, the time label and the result text stop reacting. hideLoading
     * restores them and also makes the result text scrollable.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setOnClickListener(null);
        waveView.setClickable(false);
        diagnoseResultView.setEnabled(false);
        timeTextView.setClickable(false);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
        waveView.setClickable(true);
        diagnoseResultView.setEnabled(true);
        timeTextView.setClickable(true);
        diagnoseResultView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * The extras must hold a FileCaseModel under extra_case_model. The subscribers are built
     * before startLoad because its loader thread subscribes them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        caseModel = (FileCaseModel) savedInstanceState.getSerializable("extra_case_model");
        dbHelper = DBHelper.getInstance(this);
        timeSetFragment = new DFragmentWaveTimeSet();
        initSubscribers();
        startLoad();
    }

    /**
     * This runs again from showReport and finishLoading. The null checks keep one detector of each
     * kind, while the touch and click listeners are set anew each time.
     */
    @Override
    protected void initListeners() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(this, gestureListener);
        }
        if (scaleGestureDetector == null) {
            scaleGestureDetector = new ScaleGestureDetector(this, scaleListener);
        }
        waveView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // One pointer goes to tap and drag detection and two go to pinch zoom; three or
                // more are consumed and ignored.
                switch (event.getPointerCount()) {
                    case 1:
                        return gestureDetector.onTouchEvent(event);
                    case 2:
                        return scaleGestureDetector.onTouchEvent(event);
                    default:
                        return true;
                }
            }
        });

        timeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //show time set fragment
                timeSetFragment.show(getSupportFragmentManager(), "ecg_time_set");
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

    }

    /**
     * Hands the full sample set to the wave view through the case model and redraws; this happens
     * only on the undiagnosed path.
     */
    private void bindCaseData() {
        waveView.setmFileCaseModel(caseModel);
        waveView.loadFileData();
        refreshWave();
    }

    private void appendWave(short[] data, boolean showSlice) {
        waveView.appendData(data, showSlice);
        refreshWave();
    }

    private void refreshWave() {
        waveView.clearBackground();
        waveView.invalidate();
    }

    /**
     * RTFilter and RTECG are initialised before any samples are read, since both paths filter the
     * data and the undiagnosed path also diagnoses it.
     */
    private void startLoad() {
        RTFilter.initFilter(1, 128, (short) 1, 0.67f, 50, 45);
        RTECG.initDiagnose(128, 2.6564f, (short) 1);
        showLoading();
        // The list is reused and emptied, so rates from an earlier load never mix with this one.
        if (heartRates == null) {
            heartRates = new ArrayList<>();
        } else {
            heartRates.clear();
        }
        segmentEvents = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // isReading gates the chunk loop in readEcgStream, so it is set only on the
                // streaming path; isLoading marks the analysis path that back handling asks to
                // confirm.
                if (caseModel.isDiagnosed()) { //已经诊断过的报告直接显示
                    isLoading = false;
                    //标记正在读取
                    isReading = true;
                    //解析心率数据
                    parseHeartRates();
                    //开始读取报告数据
                    loadReportStream();
                } else {
                    isLoading = true;
                    loadEcgFile();
                }
            }
        }).start();
    }

    /**
     * 异步线程更新报告
     */
    private void loadReportStream() {
        // This runs on the loader thread started by startLoad. No subscribeOn is set, so
        // readEcgStream executes on that thread and only the chunks move to the main thread. If
        // the file cannot be opened, the load ends as a failure without subscribing.
        filePath = caseModel.getPath();
        try {
            fileInputStream = new FileInputStream(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            onLoadFinished(false);
            return;
        }
        Observable
                .create(new Observable.OnSubscribe<short[]>() {
                    @Override
                    public void call(Subscriber<? super short[]> subscriber) {
                        try {
                            readEcgStream(subscriber);
                        } catch (IOException e) {
                            // An I/O error raised after reading was stopped is dropped instead of
                            // reported.
                            if (isReading) {
                                subscriber.onError(e);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamSubscriber);
    }

    public void readEcgStream(Subscriber<? super short[]> subscriber) throws IOException {
        int length = fileInputStream.available();
        // 748800 is a multiple of 13 (57600 blocks), so full reads stay aligned on block
        // boundaries. A smaller file gets a buffer sized to what available() reports.
        int byteSize = 748800;//容量
        if (byteSize > length) {
            byteSize = length;
        }
        byte[] buffer = new byte[byteSize];
        try {
        while (true) {
            length = this.fileInputStream.read(buffer);
            // The loop ends when read returns no bytes, or when isReading has been cleared by
            // handleBack or onLoadFinished.
            if (length > 0 && isReading) {
                byte[] bytes = new byte[13];
                // Reads of 13 bytes or fewer are neither decoded nor emitted; the loop still goes
                // on to the next read.
                if (length > 13) {
                    // Example: a full read of 748800 bytes gives 748800 * 8 / 13 = 460800 samples.
                    int size = length * 8 / 13;
                    int sampleIndex = 0;
                    short[] tempArray = new short[size];
                    //每13字节解码为8个采样点
                    for (int i = 0; i < length; i += 13) {
                        System.arraycopy(buffer, i, bytes, 0, 13);
                        short[] samples = DataProgress.forReportData(bytes);
                        for (int j = 0; j < 8; j++) {
                            tempArray[sampleIndex * 8 + j] = samples[j];
                        }
                        sampleIndex++;
                    }
                    // After cancelTasks unsubscribes, chunks are no longer filtered or emitted,
                    // but reading goes on until isReading is cleared.
                    if (!subscriber.isUnsubscribed()) {
                        RTFilter.filter(tempArray);
                        subscriber.onNext(tempArray);
                    }
                }
            } else {
                break;
            }
        }
        // Completion is signalled only after the loop ends; the finally block closes the stream on
        // success and on error alike.
        subscriber.onCompleted();
        } finally {
            this.fileInputStream.close();
        }
        System.gc();
    }

    /**
     * 异步线程读取心电文件
     */
    private void loadEcgFile() {
        // Reads every sample of the file in one call to EcgFileUtil.readSamples and filters them.
        // It is subscribed on the loader thread from startLoad, so reading and filtering run there
        // and only the result moves to the main thread.
        filePath = caseModel.getPath();
        System.gc();
        fileLoadObservable = Observable.just(filePath)
                .map(new Func1<String, short[]>() {
                    @Override
                    public short[] call(String s) {
                        // A missing file is reported straight to fileLoadSubscriber.onError, and
                        // the null returned is dropped by the filter step below.
                        if (new File(filePath).exists()) {
                            return EcgFileUtil.readSamples(s);
                        } else {
                            fileLoadSubscriber.onError(new Throwable());
                            return null;
                        }
                    }
                })
                .filter(new Func1<short[], Boolean>() {
                    @Override
                    public Boolean call(short[] shorts) {
                        return shorts != null;
                    }
                })
                .doOnNext(new Action1<short[]>() {
                    @Override
                    public void call(short[] shorts) {
                        RTFilter.filter(shorts);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        fileLoadObservable.subscribe(fileLoadSubscriber);
    }

    /**
     * Gathers the segment events of each diagnoseReport call; startLoad replaces it with an empty
     * list.
     */
    private List<SegmentEvent> segmentEvents;

    /**
     * On a computation thread, this diagnoses the samples, turns the heart-rate series into chart
     * points plus an average, and saves the result. The main thread then gets one null item, which
     * triggers showReport, and completion, which triggers onLoadFinished(true).
     */
    private void runDiagnosis(short[] sampleArray) {
        diagnoseObservable = Observable.just(sampleArray)
                .map(new Func1<short[], List<Short>>() {
                    @Override
                    public List<Short> call(short[] shorts) {
                        ArrayList<Short> heart_rates = new ArrayList<>();
                        ArrayList<SegmentEvent> mSegmentEvent = new ArrayList<>();
                        // The shared EcgFileUtil.sampleFlags goes in with the samples and is set
                        // to null once the call returns.
                        RTECG.diagnoseReport(shorts, EcgFileUtil.sampleFlags, heart_rates, mSegmentEvent);
                        segmentEvents.addAll(mSegmentEvent);
                        EcgFileUtil.sampleFlags = null;
                        return heart_rates;
                    }
                })
                .doOnNext(new Action1<List<Short>>() {
                    @Override
                    public void call(List<Short> shorts) {
                        int counter = shorts.size();
                        if (counter > 0) {
                            int intervalSum = 0, secoundSum = 0;
                            int step = 1;
                            // Examples: 5000 rates give step 3 and 1666 points, with the last 2
                            // rates forming no point; 50000 rates give step 30 and 1666 points;
                            // 200000 rates give step 300 and 666 points.
                            if (counter > 100000) {
                                step = 300;
                            } else if (counter > 10000) {
                                step = 30;
                            } else if (counter > 3334) {
                                step = 3;
                            }
                            for (int i = 0; i < counter; i++) {
                                secoundSum += shorts.get(i);
                                intervalSum += shorts.get(i);
                                // A point is added when i + 1 is a multiple of step. Its value is
                                // the sum since the previous point divided by step.
                                if ((i + 1) % step == 0) {
                                    secoundSum = secoundSum / step;
                                    Short currReate = (short) secoundSum;
                                    ECGMeasureReportActivity.this.heartRates.add(currReate);
                                    secoundSum = 0;
                                }
                            }
                            // The average uses every rate, including the ones left after the last
                            // point, and is appended as the list's last element. Example with step
                            // 1: rates 70,72,74,76 give four points and an average of 73.
                            // saveDiagnosis stores it in that position and showReport removes it
                            // before charting.
                            averageHeartRate = (short) (intervalSum / counter);
                            heartRates.add(averageHeartRate);
                        }
                    }
                })
                .map(new Func1<List<Short>, Void>() {
                    @Override
                    public Void call(List<Short> heart_rates) {
                        short currCode = RTECG.getUserHealthIndex();
                        // The result is saved only when an undiagnosed case is still being
                        // analysed (cancelTasks clears isLoading) and RTECG returns a health index
                        // other than -1.
                        if (isLoading && -1 != currCode) {
                            caseModel.setDiagnoseCode(currCode);
                            saveDiagnosis();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        diagnoseObservable.subscribe(diagnoseSubscriber);
    }

    /**
     * Each subscriber is created once here and is reused by loadReportStream, loadEcgFile,
     * runDiagnosis and cancelTasks.
     */
    private void initSubscribers() {
        streamSubscriber = new Subscriber<short[]>() {
            @Override
            public void onNext(short[] shorts) {
                if (!waveInitialized) {
                    setupWaveView(); //初始化
                    showReport();//显示诊断结果
                    appendWave(shorts, true);
                    waveInitialized = true;
                } else {
                    waveView.appendData(shorts, false);
                }
                // Integer division: 460800 samples add 3600, while a chunk of fewer than 128
                // samples adds 0.
                timeSetFragment.addDuration(shorts.length / 128);
            }


            @Override
            public void onCompleted() {
                onLoadFinished(true);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onLoadFinished(false);
            }
        };
        fileLoadSubscriber = new Subscriber<short[]>() {
            @Override
            public void onCompleted() {
                Log.d("Test", "onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onLoadFinished(false);
            }

            @Override
            public void onNext(short[] shorts) {
                setupWaveView(); //初始化
                // If analysis was cancelled (isLoading cleared) before the samples arrive, the
                // load ends as a failure instead of starting diagnosis.
                if (shorts != null && isLoading) {
                    caseModel.setmData(shorts);
                    bindCaseData();
                    runDiagnosis(shorts);
                    timeSetFragment.addDuration(shorts.length / 128);
                    loadingView.setLoadingText(getResources().getString(R.string.loading_view_text_analysis));
                } else {
                    onLoadFinished(false);
                }
            }
        };
        diagnoseSubscriber = new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                onLoadFinished(true);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onLoadFinished(false);
            }

            @Override
            public void onNext(Void aVoid) {
                showReport();//显示诊断结果
            }
        };
    }

    /**
     * 初始化波形控件
     */
    private void setupWaveView() {
        // This reads the view's position and size, so it only gives a usable background once the
        // view has been laid out. The time label receives the samples per screen divided by 128.
        Rect rect = new Rect(waveView.getLeft(), waveView.getTop(),
                waveView.getWidth(), waveView.getHeight());
        waveView.setBgRect(rect);
        waveView.initialize();
        waveView.recreateBitmaps();
        waveView.drawGridAndLabels();
        waveView.invalidate();
        timeTextView.updateValues((int) waveView.getmWaveBody().getTimeLabelOffset(), 0.0f, waveView.getWidth(), waveView.getPointsOfEachScreen() / 128);
    }

    /**
     * 解析已保存的心率参数
     */
    private void parseHeartRates() {
        // Reads the comma-separated list written by saveDiagnosis, whose last value is the
        // average. Example: "70, 72,71" gives list 70,72,71 and average 71 after trimming. A blank
        // string leaves the list empty and the average at 0.
        String rateStr = caseModel.getHeartRates();
        if (StringUtils2.isBlank(rateStr)) {
            return;
        }
        String[] rates = rateStr.split(",");
        for (String r : rates) {
            heartRates.add(Short.valueOf(r.trim()));
        }
        averageHeartRate = heartRates.get(rates.length - 1);
    }

    private void showReport() {
        // Builds the chart data off the main thread, then fills the labels on the main thread.
        // Loading is hidden and listeners are set again after completion and error alike.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Removes the average appended last; a list with a single value keeps it.
                if (heartRates.size() > 1) {
                    heartRates.remove(heartRates.size() - 1);
                }
                heartRateChart = new LineChartDataBuilder(heartWaveChart, heartRates);
                String dateStr = DateUtil.formatDate(caseModel.getExam_dateTime(), DateUtil.datePattern);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(dateStr);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        initListeners();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        initListeners();
                    }

                    @Override
                    public void onNext(String s) {
                        heartRateChart.setAxisLabel(s);
                        short code = caseModel.getDiagnoseCode();
                        if (-1 != code) {
                            // The diagnosis code indexes result_levels_arr, so it must lie within
                            // that array. Each entry is split on the fixed separator into level
                            // text and result text. A code of -1 leaves both views unchanged.
                            String[] results = getResources().getStringArray(R.array.result_levels_arr)[code].split(
                                    "-\uff08-\u5206\u9694\u7b26-\uff09-;");
                            diagnoseLevelView.setText(results[0]);
                            diagnoseResultView.setText(results[1]);
                        }
                        heartRateView.setText(String.valueOf(averageHeartRate));
                    }
                });
    }

    private void dismissResultDialog() {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        resultDialog = null;
    }

    /**
     * Clearing isLoading stops saveDiagnosis from storing a result and lets back finish without
     * asking. Once unsubscribed, these RxJava subscribers stay unsubscribed; startLoad runs only
     * from initData, before this point.
     */
    private void cancelTasks() {
        isLoading = false;
        if (!fileLoadSubscriber.isUnsubscribed()) {
            fileLoadSubscriber.unsubscribe();
        }
        if (!diagnoseSubscriber.isUnsubscribed()) {
            diagnoseSubscriber.unsubscribe();
        }
        if (!streamSubscriber.isUnsubscribed()) {
            streamSubscriber.unsubscribe();
        }
        hideLoading();
    }

    /**
     * This can be called from the loader, computation or main thread. The shared
     * EcgFileUtil.reading flag is cleared at once; the rest runs on the UI thread, where clearing
     * isReading ends the stream loop at its next read.
     */
    private void onLoadFinished(final boolean success) {
        EcgFileUtil.reading = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isReading = false;
                if (success) {
                    EcgFileUtil.showToast(ECGMeasureReportActivity.this, getResources().getString(R.string.success_report_data_load), Toast.LENGTH_SHORT, Gravity.TOP);
                } else {
                    EcgFileUtil.showToast(ECGMeasureReportActivity.this, getResources().getString(R.string.error_report_data_load), Toast.LENGTH_SHORT, Gravity.TOP);
                }
                finishLoading();
                System.gc();
            }
        });
    }

    /**
     * Cancelling tasks also hides the loading view, and listeners are set again so the screen
     * stays usable after failure too.
     */
    private void finishLoading() {
        cancelTasks();
        dismissResultDialog();
        initListeners();
    }

    /**
     * This runs on the computation thread before showReport, so heartRates still ends with the
     * average: points 72,75 with average 73 are stored as "72,75,73". With no rates, only the code
     * and the diagnosed flag are written; with no matching record, nothing is saved.
     */
    private void saveDiagnosis() {
        long recordId = caseModel.getRecordId();
        MirhythmRecord record = dbHelper.queryRecord(recordId);
        if (record == null) {
            return;
        }
        if (heartRates.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < heartRates.size() - 1; i++) {
                sb.append(heartRates.get(i)).append(",");
            }
            sb.append(heartRates.get(heartRates.size() - 1));
            String rates = sb.toString();
            record.setMHeartRates(rates);
        }
        record.setMDiagnoseCode(caseModel.getDiagnoseCode());
        record.setIsDiagnosed(true);
        dbHelper.update(record);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through handleBack before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * While an undiagnosed case is being analysed, leaving needs confirmation; confirming reports
     * a failed load, which cancels the tasks, and then finishes. isReading is cleared however the
     * method returns, which stops the report stream loop.
     */
    private void handleBack() {
        if (isLoading) {
            CustomDialog.Builder bd = new CustomDialog.Builder(ECGMeasureReportActivity.this);
            bd.setMessage(Html.fromHtml(getResources().getString(R.string.dialog_message_cancel_loadreport)));
            bd.setTitle(R.string.dialog_title_alert);
            bd.setPositiveButton(R.string.dialog_ok_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onLoadFinished(false);
                    dialog.dismiss();
                    finish();
                }
            });
            bd.setNegativeButton(R.string.dialog_cancel_btn,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            resultDialog = bd.create();
            resultDialog.show();
        } else {
            finish();
        }
        isReading = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The wave view's bitmaps are released here; the null check covers an activity destroyed
     * before initViews ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (waveView != null) {
            waveView.releaseBitmaps();
        }
        System.gc();
    }


    /**
     * The start time from the time-set fragment is applied only when the fragment reports
     * confirmation. A missing start_time moves the wave to time 0.
     */
    @Override
    public void onDialogResult(Intent result) {
        boolean dialogConfirmed = result.getBooleanExtra("dialog_fragment_confirmed", false);
        if (dialogConfirmed) {
            float time = result.getFloatExtra("start_time", 0.0f);
            waveView.setStartTime(time);
            waveView.updateTimeText(timeTextView);
            waveView.invalidate();
        }
    }
}
