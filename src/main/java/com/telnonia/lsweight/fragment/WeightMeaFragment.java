/*
 * Runs the weighing screen: on first setup and each time it is unhidden it reads the bound devices
 * from the host WeightHomeActivity, asks the user to bind a scale if there are none, and starts a
 * two-second poll if any device reports isWifi. Polling ticks post queryPendingWeight to the main
 * thread; the first non-null record stops the timer, is kept in weightData and is shown as the
 * result. The accept and ignore buttons send that record's id to the server and, on success,
 * restore the weighing panel and switch the host to tab 1. Hiding or destroying the fragment
 * cancels the timer.
 */
package com.telnonia.lsweight.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.router.RouteNavigator;
import com.telnonia.lsweight.WeightHomeActivity;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.LsDeviceTypeListActivity;
import com.telnonia.lsweight.lsdevices.LsFatScaleListActivity;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;
import com.telnonia.lsweight.lsdevices.entity.BackWeightEntity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WeightMeaFragment extends BaseLazyLoadFragment2 {

    @BindView(5668)
    RoundTextView mTvBg;
    @BindView(6521)
    TextView tv_weight;
    @BindView(6339)
    TextView tv_question;
    @BindView(5931)
    RelativeLayout topAction;
    @BindView(4245)
    ConstraintLayout cl_weighting;
    @BindView(5275)
    LinearLayout ll_weighted;
    /**
     * Re-read from the host on every check, so devices bound elsewhere are seen the next time the
     * fragment is shown.
     */
    private List<LsBindDeviceEntity.DataBean.DeviceBean> deviceList;
    /**
     * Timer from the latest startPolling; a cancelled Timer cannot be rescheduled, which is why
     * startPolling builds a new one each time.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Pending record from the last successful poll; null means nothing to accept or ignore, and
     * acceptWeight and ignoreWeight return early on it.
     */
    private BackWeightEntity.DataBean weightData;
    /**
     * Grows by 2 per tick, so with the 2 s period it tracks seconds since polling began: three
     * ticks give 6.
     */
    private int pollCount = 0;

    public static WeightMeaFragment newInstance() {
        return new WeightMeaFragment();
    }

    //停止本地轮询
    private void stopPolling() {
        // Null when polling never started, e.g. no devices or no Wi-Fi scale; cancel lets a tick
        // already running finish but discards later ones.
        if (timer != null) {
            timer.cancel();
        }
    }

    //显示测量结果
    private void showWeighted() {
        // Swaps the weighing panel for the result panel; a successful accept or ignore swaps them
        // back.
        cl_weighting.setVisibility(View.GONE);
        ll_weighted.setVisibility(View.VISIBLE);
        // Builds the weight value at size 60 followed by a smaller size-24 kg unit, both white and
        // bold.
        tv_weight.setText(new SpanUtil().append(weightData.getWeight())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.white)).setFontSize(60, true).setBold()
                .append("kg")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.white)).setFontSize(24, true).setBold()
                .create());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ls_fragment_weight_mea;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // The device check runs here at first setup; later showings reach it through
        // onHiddenChanged.
        checkBoundDevices();
    }

    @Override
    protected void initData() {
        // Posted so it runs after layout; the cast needs topAction's parent to be a
        // RelativeLayout, and a top margin equal to the status bar height keeps the bar clear of
        // it.
        topAction.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topAction.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
                topAction.setLayoutParams(layoutParams);
            }
        });
        //添加下划线
        tv_question.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //消除锯齿
        tv_question.getPaint().setAntiAlias(true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetryRequest() {
        super.onRetryRequest();
    }

    @OnClick({5013, 6339, 6181, 6218, 5006})
    public void onClick(View view) {
        // Taps routed here are told apart by id; an id matched by none of the branches does
        // nothing.
        int id = view.getId();
        if (id == R.id.lib_tv_back) {//返回
            getActivity().finish();
        } else if (id == R.id.tv_question) {//打开网页
            RouteNavigator.openWebUrl(mContext, WebUrls.buildUrl(WebUrls.lexinDevPath));
        } else if (id == R.id.tv_get) {//结束测量
            acceptWeight();
        } else if (id == R.id.tv_ignore) {//忽略
            ignoreWeight();
        } else if (id == R.id.lib_iv_right_img) {//跳转秤列表
            startActivity(new Intent(mContext, LsFatScaleListActivity.class));
        }
    }

    //销毁时结束本地轮询
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its thread stops posting queries once the fragment is gone.
        stopPolling();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unhiding re-runs the device check, which may start a new poll; hiding cancels the
        // current one.
        if (!hidden) {
            checkBoundDevices();
        } else {
            stopPolling();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setPaused(false);
    }

    /**
     * Wraps the page in the base layout, with its error page.
     */
    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    //返回mvp P层
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    //判断是否绑定了设备
    private void checkBoundDevices() {
        // The cast throws ClassCastException if the host is not a WeightHomeActivity.
        deviceList = ((WeightHomeActivity) getActivity()).getDeviceList();
        // Null and empty lists both lead to the bind prompt, which appears again on every check
        // until a device exists.
        if (null == deviceList || deviceList.size() <= 0) {
            new AlertDialog(mContext).setTitle("您当前尚未绑定秤").setMessage("绑定秤后可测量哦。\n是否现在去绑定一台秤？")
                    .setConfirmText("去绑定").setCancelText("取消").setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, LsDeviceTypeListActivity.class));
                }
            }).show();
        } else {
            // Stops at the first Wi-Fi device so only one timer is started per check; a list with
            // no Wi-Fi device starts nothing and shows no prompt.
            for (int i = 0; i < deviceList.size(); i++) {
                boolean isBlueWifi = deviceList.get(i).isWifi();
                if (isBlueWifi) {
                    //wifi秤才需要轮询
                    startPolling();
                    return;
                }
            }
        }
    }

    //获取待归档数据
    private void queryPendingWeight() {
        WeightApiClient.getInstance().queryRotationWeight(this, new BaseSubscriber<BackWeightEntity>(mContext) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(BackWeightEntity entity) {
                // A null data field means no pending record yet; the timer keeps running and the
                // next tick asks again.
                weightData = entity.getData();
                if (weightData != null) {
                    stopPolling();
                    showWeighted();
                }
            }

            // Status errors are ignored; the poll simply retries on the next tick.
            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    //忽略数据
    private void ignoreWeight() {
        if (weightData == null) {
            return;
        }
        // Sends the pending record's id; on a status error nothing changes and weightData stays
        // set, so the user can tap again.
        WeightApiClient.getInstance().ignoreData(weightData.getId(), this, new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // Polling was stopped when the record arrived and restarts only through a later
                // device check, such as when the fragment is unhidden.
                cl_weighting.setVisibility(View.VISIBLE);
                ll_weighted.setVisibility(View.GONE);
                //切换页签
                ((WeightHomeActivity) getActivity()).selectTab(1);
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    //确认归档
    private void acceptWeight() {
        if (weightData == null) {
            return;
        }
        // Same flow as ignoreWeight; only the server call differs, inserting the record instead of
        // ignoring it.
        WeightApiClient.getInstance().insertWeightItem(weightData.getId(), this, new BaseSubscriber<BaseEntity>(mContext, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                cl_weighting.setVisibility(View.VISIBLE);
                ll_weighted.setVisibility(View.GONE);
                //切换页签
                ((WeightHomeActivity) getActivity()).selectTab(1);

            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    private void setPaused(boolean paused) {

    }

    private void startPolling() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The query is made on the main thread, so each tick returns at once.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        queryPendingWeight();
                    }
                });
                pollCount = pollCount + 2;
            }
        };
        // The first tick comes after 2000 ms, then each later one 2000 ms after the previous run.
        timer.schedule(timerTask, 2 * 1000, 2 * 1000);
    }
}
