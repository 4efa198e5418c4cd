/*
 * Plays back a stored fetal heart recording and shows, next to the audio, the reading for the
 * current quarter second. initViews calls prepareMediaPlayer, which opens the .mp3 or .wav file
 * named by the "f_name" extra in the data directory. decodeRecordData then turns the intent's byte
 * array into one TimeData per 250 ms of audio. While audio plays, two tasks run on the same
 * handler: progressTask reads the player position every 500 ms to move the chart and update the
 * readout, and beatTask makes the heart image blink at a pace set by the last heart rate shown.
 * The seek bar and the hardware volume keys both set the music stream volume, and a broadcast
 * receiver moves the bar whenever the system volume changes.
 */
package com.telnonia.fetalheart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.fh.util.ActivityTransitions;
import com.telnonia.fh.util.FhStorage;
import com.telnonia.fh.util.RoundingUtils;
import com.telnonia.fetalheart.bean.Listener;
import com.telnonia.fetalheart.bean.Listener.TimeData;
import com.telnonia.fetalheart.view.RecordTocoEcgView;
import com.telnonia.fetalheart.view.indicatorseekbar.IndicatorSeekBar;
import com.telnonia.fetalheart.view.indicatorseekbar.OnSeekChangeListener;
import com.telnonia.fetalheart.view.indicatorseekbar.SeekParams;

import java.io.File;
import java.io.IOException;

/**
 * 回播胎心
 */
public class FhRecordTocoActivityLocal extends BaseActivity implements View.OnClickListener{
    @BindView(R2.id.record_beat_times_tv)
    TextView beatTimesTv;
    @BindView(R2.id.record_playing_tv)
    TextView mPlayingTv;
    @BindView(R2.id.record_heart_beat_iv)
    ImageView beatIv;
    @BindView(R2.id.record_heart_rate_tv)
    TextView rateTv;
    @BindView(R2.id.record_toco_tv)
    TextView tocoTv;
    @BindView(R2.id.record_timing_tv)
    TextView timingTv;
    @BindView(R2.id.record_self_erv)
    RecordTocoEcgView recordView;
    @BindView(R2.id.record_contorl_btn)
    TextView contorlBtn;
    @BindView(R2.id.fl_volume_sb)
    IndicatorSeekBar volumeSb;
    @BindView(R2.id.volume_tv)
    TextView mTvVolume;
    @BindView(R2.id.tv_score)
    TextView mTvScore;

    private AudioManager audioManager;
    /**
     * Replaced on every onResume and unregistered in onDestroy.
     */
    private VolumeChangeReceiver volumeReceiver;

    /**
     * Base name of the recording; prepareMediaPlayer adds the file extension.
     */
    private String fileName;
    private File recordDir;
    MediaPlayer mediaPlayer;

    /**
     * Total length formatted by Listener.formatTime; stays "00:00" if the player never prepares.
     */
    private String durationText = "00:00";

    /**
     * One entry per 250 ms slot of audio; the slot for a position is its millisecond value divided
     * by 250.
     */
    private TimeData[] timeDatas;
    /**
     * Rate of the slot that updateReadout showed last; beatTask uses it to set the blink pace.
     */
    private int heartRate;
    /**
     * Count of slots whose beat flag byte is nonzero, added up while decoding.
     */
    private int beatCount;

    /**
     * Chooses which of the two heart images beatTask shows next.
     */
    private boolean beatOn = false;
    /**
     * progressTask and beatTask are both posted here. Pause, completion and onDestroy remove both
     * of them together.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int waht = msg.what;
        }
    };

    Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int curTime = mediaPlayer.getCurrentPosition();

            updateProgress(curTime);

            // The task posts itself again, so one start keeps it running until removeCallbacks
            // stops the chain.
            handler.postDelayed(progressTask, 500);
        }
    };

    /**
     * 心跳闪烁
     */
    Runnable beatTask = new Runnable() {
        @Override
        public void run() {
            if (beatOn) {
                beatIv.setImageResource(R.drawable.heart_beat_2);
            } else {
                beatIv.setImageResource(R.drawable.heart_beat_1);
            }
            beatOn = !beatOn;

            // Each run flips the image once, so two runs make one beat and the delay is half a
            // beat period. At 120 bpm that gives 30000/120 = 250 ms, one full cycle per 500 ms.
            // Integer division means 140 bpm gives 214 ms. A rate of 0 falls back to 250 ms.
            long delay = heartRate != 0 ? 30000 / heartRate : 250;
            handler.postDelayed(beatTask, delay);
        }
    };

    /**
     * 音乐播放完事件
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Playback has ended, so the button shows play again and both repeating tasks are
            // stopped.
            contorlBtn.setText(R.string.fh_play);
            handler.removeCallbacks(beatTask);
            handler.removeCallbacks(progressTask);

            try{
                // Shows the last slot together with the full length. Any exception from this final
                // update is dropped, for example when timeDatas was never built.
                updateReadout(timeDatas.length-1, durationText);
            }catch (Exception e){
            }
        }
    };

    /**
     * 拖拽播放结束事件
     */
    private MediaPlayer.OnSeekCompleteListener seekListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // A seek refreshes the chart and readout once at the new position, so they stay
            // correct even while paused.
            int curTime = mediaPlayer.getCurrentPosition();
            updateProgress(curTime);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_record_toco;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.record;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {
        // volumeManager and maxVolume are what onKeyDown uses.
        volumeManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = volumeManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        timingTv.setText("00:00/"+durationText);
    }

    @Override
    protected void initViews() {
        fileName = getIntent().getStringExtra("f_name");
        getIntent().getStringExtra("f_id");
        // The score label is set only for a positive score; the default -1, and 0, leave it
        // unchanged.
        int score = getIntent().getIntExtra("score", -1);
        if (score > 0) {
            mTvScore.setText("当前评分：" + score);
        }
        recordDir = FhStorage.getDataDir();

        getIntent().getStringExtra("time");

        // fileName and recordDir have to be set before this call. It also fills timeDatas,
        // beatCount and durationText, which the lines below read.
        prepareMediaPlayer();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        volumeSb.setOnSeekChangeListener(new OnSeekChangeListener() {

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The volume changes only when the thumb is released. roundScaled gets the bar
                // position, the bar maximum and the stream maximum, and returns the volume index
                // to set.
                int volume = RoundingUtils.roundScaled(progress, (int)seekBar.getMax(), audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        // Brings the bar and label in line with the current volume. At the stream maximum the bar
        // goes to its own maximum and the label is set to 100 directly.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume == audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            volumeSb.setProgress(volumeSb.getMax());
            mTvVolume.setText(100 + "");
        } else {
            int progress = RoundingUtils.roundScaled(currentVolume, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), (int)volumeSb.getMax());
            mTvVolume.setText(progress + "" );
            volumeSb.setProgress(progress);
        }

        // beatCount was already filled in by decodeRecordData during prepareMediaPlayer.
        beatTimesTv.setText(Integer.toString(beatCount));

        // The chart gets the decoded slots and the player.
        recordView.setDatas(timeDatas);
        recordView.setMediaPlay(mediaPlayer);
    }

    /**
     * 开始播放
     */
    private void startPlayback(){
        mediaPlayer.start();
        // The first progress update and the first blink both come after 100 ms.
        handler.postDelayed(progressTask, 100);
        handler.postDelayed(beatTask, 100);
    }

    private void pausePlayback(){
        // Pausing is skipped when the player is not playing, but the callbacks are always removed,
        // so this method also works after playback has stopped.
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }

        handler.removeCallbacks(beatTask);
        handler.removeCallbacks(progressTask);
    }

    private AudioManager volumeManager;
    private int maxVolume;
    private int currentVolume;

    @Override
    protected void onBack() {
        super.onBack();
        ActivityTransitions.applyBackTransition(this);
    }

    @OnClick(R2.id.record_contorl_btn)
    @Override
    public void onClick(View v) {
        // The button text shows what the next tap will do.
        if(v.getId()== R.id.record_contorl_btn){
            if(mediaPlayer.isPlaying()){
                pausePlayback();

                contorlBtn.setText(getString(R.string.fh_play));
            }else{
                // Playback does not start without decoded slot data. A muted bar only brings up a
                // hint; playback still starts.
                if (timeDatas != null) {
                    if (volumeSb.getProgress() == 0) {
                        ToastUtils.showCustomToast("调大音量才能听到声音哦~");
                    }
                    startPlayback();

                    contorlBtn.setText(getString(R.string.fh_pause));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tasks are removed before the player is released, because progressTask reads the
        // player's position.
        pausePlayback();
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        unregisterReceiver(volumeReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume keys are always consumed, so the system does not change the volume
                // itself. The new value is kept between 0 and maxVolume, and flag 0 shows no
                // system volume panel.
                if(volumeManager == null){
                    return true;
                }
                currentVolume = volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                currentVolume+=1;
                if(currentVolume>maxVolume){
                    currentVolume = maxVolume;
                }
                volumeManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if(volumeManager == null){
                    return true;
                }
                currentVolume = volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                currentVolume-=1;
                if(currentVolume<0){
                    currentVolume = 0;
                }
                volumeManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Window window = getWindow();
        // The screen is kept on only while this activity is in the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs on every resume; registerVolumeReceiver removes any earlier receiver before adding
        // a new one.
        registerVolumeReceiver();
    }

    /**
     * 初始化播放器
     */
    private void prepareMediaPlayer() {
        mediaPlayer = new MediaPlayer();

        // Listeners are attached before prepare, so they are in place before any playback or seek.
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnSeekCompleteListener(seekListener);

        try {
            // The .mp3 file is used before the .wav one. If neither exists, no source is set and
            // prepare throws IllegalStateException. That is caught below, leaving timeDatas null
            // and durationText at "00:00".
            File mp3File = new File(recordDir, fileName + ".mp3");
            File wavFile = new File(recordDir, fileName + ".wav");
            if (mp3File.exists()) {
                mediaPlayer.setDataSource(mp3File.toString());
            } else if (wavFile.exists()) {
                mediaPlayer.setDataSource(wavFile.toString());
            }
            mediaPlayer.prepare();
            // After prepare, getDuration gives the length in milliseconds.
            timeDatas = decodeRecordData(mediaPlayer.getDuration());
            durationText = Listener.formatTime(mediaPlayer.getDuration() / 1000);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理录制的数据
     *
     * @param duration
     *            录音时长 毫秒
     */
    private TimeData[] decodeRecordData(long duration) {
        // Any leftover under 250 ms is dropped: 61 100 ms gives 244 slots.
        int length = (int) (duration / 250);
        byte[] datas = getIntent().getByteArrayExtra("datas");
        Boolean lastZd = true;

        TimeData[] timeDatas = new TimeData[length];
        int i = 0;
        // each record is 10 bytes
        for (int j = 0; j <= datas.length - 10; j += 10) {
            if (i >= length) {
                break;
            }
            timeDatas[i] = new TimeData();
            // Masking with 0xff turns the signed byte into a value from 0 to 255.
            timeDatas[i].heartRate = 0xff & datas[j];
            timeDatas[i].afmWave = 0xff & datas[j + 1];
            timeDatas[i].tocoWave = 0xff & datas[j + 3];

            // Any nonzero flag byte counts as set and is stored as 1.
            int zd = 0xff & datas[j + 6];
            if(zd != 0){
                timeDatas[i].beatZd = 1;
            }else {
                timeDatas[i].beatZd = 0;
            }
            zd = 0xff & datas[j + 9];
            if(zd != 0){
                timeDatas[i].tocoResetBmp = 1;
            }else {
                timeDatas[i].tocoResetBmp = 0;
            }

            if (timeDatas[i].beatZd == 1) {
                beatCount++;
            } else {
                timeDatas[i].beatZd = 0;
            }
            i++;
        }
        // Fills the remaining slots with entries so that no index below length holds null.
        while (i < length) {
            timeDatas[i] = new TimeData(0, 0);
            i++;
        }
        return timeDatas;
    }

    /**
     * 更新进度
     *
     * @param curTime 毫秒
     */
    private void updateProgress(int curTime){
        // The chart takes the raw millisecond position.
        recordView.setTime(curTime);
        String text = Listener.formatTime(curTime/1000);
        // One entry per 250 ms slot. For example, 10 000 ms reads entry 40.
        updateReadout(curTime / 250, text);
    }

    /**
     * 更新读数
     *
     * @param index
     *            index
     * @param text
     */
    private void updateReadout(int index, String text) {
        // The time label is updated even when the index is out of range, for example at completion
        // when timeDatas is empty.
        timingTv.setText(text+"/"+durationText);
        if (index >= timeDatas.length || index < 0) {
            return;
        }
        TimeData timeData = timeDatas[index];
        // Rates outside 50 to 210 show the no-data text, but the raw value is still stored, so a 0
        // makes beatTask use its 250 ms default.
        if (timeData.heartRate < 50 || timeData.heartRate > 210) {
            rateTv.setText(getString(R.string.data_none));
        } else {
            rateTv.setText(String.valueOf(timeData.heartRate));
        }
        heartRate = timeData.heartRate;

        tocoTv.setText(String.valueOf(timeData.tocoWave));
    }

    /**
     * Applies system volume changes to the bar and label, using the same mapping as initViews.
     */
    private class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                //系统音量最大值
                if (currentVolume == audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                    volumeSb.setProgress(volumeSb.getMax());
                    mTvVolume.setText(100 + "");
                } else {
                    int progress = RoundingUtils.roundScaled(currentVolume, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), (int)volumeSb.getMax());
                    volumeSb.setProgress(progress);
                    mTvVolume.setText(progress + "");
                }
            }
        }
    }

    private void registerVolumeReceiver() {
        // Unregistering first means repeated resumes leave only one receiver registered.
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
        }
        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }

}
