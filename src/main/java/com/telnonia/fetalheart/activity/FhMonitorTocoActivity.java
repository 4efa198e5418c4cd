/*
 * Runs one monitoring session. initViews reads the device and sets up the volume bar. initData
 * binds SPPBluetoothService, and onServiceConnected gives the service the callback and device,
 * then connects. Callbacks are posted with runOnUiThread to showStatus, showFrame or the alert
 * text. Status "0" marks the link up and starts the stream. connected and recording decide what
 * the buttons do. onDestroy stops saving, stops and disconnects the service, then unbinds.
 */
package com.telnonia.fetalheart.activity;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.fh.util.RoundingUtils;
import com.telnonia.fetalheart.bean.Listener;
import com.telnonia.fetalheart.bean.TocoReset;
import com.telnonia.fetalheart.bluetooth.BluetoothBaseService;
import com.telnonia.fetalheart.bluetooth.SPPBluetoothService;
import com.telnonia.fetalheart.view.MonitorTocoEcgView;
import com.telnonia.fetalheart.view.indicatorseekbar.IndicatorSeekBar;
import com.telnonia.fetalheart.view.indicatorseekbar.OnSeekChangeListener;
import com.telnonia.fetalheart.view.indicatorseekbar.SeekParams;

import java.util.LinkedList;

import butterknife.OnClick;
import fetal.monitor.protocol.data.FhrFrame;

/**
 * 胎心监护: connects to the chosen monitor (extra {@link BluetoothDevice#EXTRA_DEVICE}) through
 * {@link SPPBluetoothService}, shows each frame's heart rate, toco, signal and battery and draws the
 * trace; movements and toco resets are marked; the control button starts and ends saving the
 * record in the fetal-heart folder.
 */
public class FhMonitorTocoActivity extends BaseActivity {
    TextView fhrAlertTv;
    TextView beatTimesTv;
    ImageButton beatIb;
    ImageView tocoReset;
    TextView tocoValueTv;
    TextView heartRateTv;
    IndicatorSeekBar volumeSb;
    TextView mTvVolume;
    ImageView heartBeatIv;
    ImageView signalIv;
    ImageView batteryIv;
    TextView timingTv;
    TextView timeTv;
    MonitorTocoEcgView ecgView;
    TextView contorlBtn;

    private BluetoothDevice device;
    /**
     * Non-null from onServiceConnected until onServiceDisconnected. The button handlers and
     * onDestroy check it before use.
     */
    private SPPBluetoothService service;
    private AudioManager audioManager;
    /**
     * Follows the last status: true after "0", false after "-2". Any other status leaves it
     * unchanged.
     */
    private boolean connected;
    private boolean recording;
    /**
     * Wall-clock start of the record in milliseconds. It is passed to service.sendString when
     * saving starts and gives the elapsed time shown on each frame.
     */
    private long recordStart;
    private int beatCount;
    /**
     * Makes unbindService run at most once, and only after bindService was called.
     */
    private boolean bound;

    /**
     * Each callback posts its work with runOnUiThread, because views may only be changed on the UI
     * thread.
     */
    private final BluetoothBaseService.ServiceCallback callback = new BluetoothBaseService.ServiceCallback() {
        @Override
        public void onData(final FhrFrame frame) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFrame(frame);
                }
            });
        }

        @Override
        public void onStatus(final String status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showStatus(status);
                }
            });
        }

        @Override
        public void onAlert(String info) {
            // The info text is not displayed. The alert label, hidden in initViews, is shown and
            // not hidden again in this class.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fhrAlertTv.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is cast to SPPBluetoothService.ServiceBinder, so the bound service must
            // be that class. The callback and device are set before connect, so the statuses that
            // connect produces reach showStatus.
            service = ((SPPBluetoothService.ServiceBinder) binder).getService();
            service.setCallback(callback);
            service.setDevice(device);
            service.connect();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process is lost, not on unbindService. The
            // null check in the click handler then makes it report the device as not connected.
            service = null;
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.fh_activity_monitor_toco;
    }

    @Override
    protected int getTitleResId() {
        return R.string.monitor;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Null when the extra is missing. In that case initData closes the screen before binding.
        device = getIntent().getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        ecgView.setDataList(new LinkedList<Listener.TimeData>());
        fhrAlertTv.setVisibility(View.GONE);
        beatTimesTv.setText("0");
        timingTv.setText(Listener.formatTime(0));
        contorlBtn.setText("开始监护");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Converts the current music volume from the stream's range, up to max, onto the seek
        // bar's range. onStopTrackingTouch converts back with the two maxima swapped.
        int progress = RoundingUtils.roundScaled(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), max, (int) volumeSb.getMax());
        volumeSb.setProgress(progress);
        mTvVolume.setText(String.valueOf(progress));
        volumeSb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                mTvVolume.setText(String.valueOf(seekParams.progress));
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Applied only when the touch ends, so dragging updates the label but not the
                // volume. Flag 0 sets the volume without showing the system volume UI.
                int volume = RoundingUtils.roundScaled(seekBar.getProgress(), (int) seekBar.getMax(), max);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        });
    }

    @Override
    protected void initData() {
        // Without a device the screen closes before binding. bound stays false, so onDestroy skips
        // unbindService.
        if (device == null) {
            ToastUtils.showCustomToast("未选择设备");
            finish();
            return;
        }
        timeTv.setText("正在连接 " + device.getName());
        // BIND_AUTO_CREATE creates the service if needed. Setup continues in onServiceConnected.
        bindService(new Intent(this, SPPBluetoothService.class), connection, Context.BIND_AUTO_CREATE);
        bound = true;
    }

    private void showStatus(String status) {
        // Comparing with the literal first means a null status falls through to the last branch.
        // Any status other than "0" or "-2" is shown as text as it is.
        if ("0".equals(status)) {
            connected = true;
            timeTv.setText("已连接 " + device.getName());
            // Streaming starts only once the link reports it is up.
            service.start();
        } else if ("-2".equals(status)) {
            connected = false;
            timeTv.setText("与设备断开连接");
        } else {
            timeTv.setText(status);
        }
    }

    /**
     * One frame: the rate is shown only within 50-210 bpm; a movement flag counts a movement.
     */
    private void showFrame(FhrFrame frame) {
        // A channel whose flag is not 1 is passed in as 0, so the trace receives 0 for it rather
        // than the frame's value.
        Listener.TimeData data = new Listener.TimeData(frame.isFhr1 == 1 ? frame.fhr1 : 0, frame.isToco == 1 ? frame.toco : 0);
        data.afmWave = frame.afm;
        ecgView.addData(data);
        // Example: a heart rate of 140 is shown and toggles the heart icon. A rate of 0 or 230
        // shows data_none and leaves the icon as it was.
        if (data.heartRate >= 50 && data.heartRate <= 210) {
            heartRateTv.setText(String.valueOf(data.heartRate));
            // Toggling on every valid frame makes the icon blink once per frame.
            heartBeatIv.setVisibility(heartBeatIv.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        } else {
            heartRateTv.setText(getString(R.string.data_none));
        }
        tocoValueTv.setText(String.valueOf(data.tocoWave));
        // Signal and battery are used as drawable levels, so the image resources pick their
        // picture by level.
        signalIv.setImageLevel(frame.sign);
        batteryIv.setImageLevel(frame.batt);
        // A movement flag from the device goes through the same path as the beat button.
        if (frame.afmFlag == 1) {
            markBeat();
        }
        if (recording) {
            // Elapsed whole seconds since recordStart, refreshed only when a frame arrives.
            // Example: 95,400 ms gives 95.
            timingTv.setText(Listener.formatTime((int) ((System.currentTimeMillis() - recordStart) / 1000)));
        }
    }

    private void markBeat() {
        // The beat button and the device's movement flag share this count and the mark on the
        // trace.
        beatCount++;
        beatTimesTv.setText(String.valueOf(beatCount));
        ecgView.markBeat();
    }

    @OnClick({R.id.fl_beat_ib, R.id.fl_tocoreset_ib, R.id.fl_contorl_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_beat_ib) {
            markBeat();
        } else if (id == R.id.fl_tocoreset_ib) {
            // A reset is sent only while connected, and the trace is marked only after sending.
            if (service != null && connected) {
                service.dataListener.onSend(TocoReset.tocoReset(0));
                ecgView.markReset();
            }
        } else if (id == R.id.fl_contorl_btn) {
            if (service == null || !connected) {
                ToastUtils.showCustomToast("设备未连接");
            } else if (!recording) {
                // recordStart is taken before sending, so the value sent and the timer shown start
                // from the same instant.
                recording = true;
                recordStart = System.currentTimeMillis();
                service.sendString(String.valueOf(recordStart));
                contorlBtn.setText("结束监护");
            } else {
                recording = false;
                // Ending the record goes through the service's parser, and the toast follows
                // without waiting for any result.
                service.parser.stopSaving();
                contorlBtn.setText("开始监护");
                ToastUtils.showCustomToast("监护记录已保存");
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            // If the screen closes during a record, saving is stopped before the service stops and
            // disconnects.
            if (recording) {
                service.parser.stopSaving();
            }
            service.stop();
            service.disconnect();
        }
        if (bound) {
            // Cleared before unbinding so a second onDestroy pass would not unbind again.
            bound = false;
            unbindService(connection);
        }
        super.onDestroy();
    }
}
