/*
 * Compound view that inflates an error, empty and loading layout into itself and switches it
 * between states by an int code passed to networkErrorOrNot. Each state sets visibility and text
 * on the shared child views and the mRefresh flag, and views a state does not touch keep what the
 * previous state left. Clicks on the retry, report and network-setting children route through
 * onClick to retry, report or the wireless settings screen. retry forwards to the listener given
 * to setOnRefreshListener.
 */
package com.telnonia.yywlib.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.utils.NetworkUtils;

/**
 * 默认错误页面
 */

public class DefaultErrorPageView extends LinearLayout implements IErrorPageView, View.OnClickListener {

    /**
     * Used to load strings, to check connectivity and, when it is an Activity, to start the
     * settings screen.
     */
    private Context mContext;
    private ProgressBar mProgressBar;
    private ImageView mLogoIv;
    private TextView mButtonTv;
    private TextView mDiscussErrorTv;
    private TextView mMainTipsTv;
    private TextView mSubTipsTv;
    private TextView mNetworkTv;
    private OnRefreshListener mOnRefreshBtnClickListener;
    /**
     * True after states 0, 1, 4 and failure; false after loading (2) and blank (3).
     */
    private boolean mRefresh = false;

    public DefaultErrorPageView(Context context) {
        this(context, null);
    }

    public DefaultErrorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search its children.
        final View view = View.inflate(context, R.layout.bs_lib_view_network_error, this);
        mProgressBar = view.findViewById(R.id.lib_progressBar);
        mLogoIv = view.findViewById(R.id.lib_iv_error_logo);
        mButtonTv = view.findViewById(R.id.lib_tv_retry);
        mDiscussErrorTv = view.findViewById(R.id.lib_tv_report);
        mMainTipsTv = view.findViewById(R.id.lib_tv_main_tips);
        mSubTipsTv = view.findViewById(R.id.lib_tv_sub_tips);
        mNetworkTv = view.findViewById(R.id.lib_tv_check_network_setting);
        mButtonTv.setOnClickListener(this);
        mDiscussErrorTv.setOnClickListener(this);
        mNetworkTv.setOnClickListener(this);
    }


    @Override
    public View getView() {
        // The view itself is the error page, so callers add this to their layout.
        return this;
    }

    @Override
    public void networkErrorOrNot(int netWorkError) {
        // An empty content makes each state use its default hint text.
        networkErrorOrNot(netWorkError, "");
    }

    /**
     * 网络出错或者异常时都需要调用此方法来响应页面变化
     *
     * @param netWorkError         等于0，为暂无数据；等于1，为空数据；等于2，为加载中；等于3，为不显示任何；等于4，为空数据且不显示按钮；其他为加载失败
     */
    @Override
    public void networkErrorOrNot(int netWorkError, String content) {
        if(netWorkError == 0) { // 暂无数据
            mLogoIv.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mMainTipsTv.setVisibility(View.VISIBLE);
            mMainTipsTv.setText(mContext.getString(R.string.lib_no_data_error_default));
            mButtonTv.setVisibility(View.VISIBLE);
            mButtonTv.setText(getResources().getString(R.string.lib_try_again));
            if (TextUtils.isEmpty(content)) {
                // The code itself, 0 here, is passed as the format argument of the hint string.
                mSubTipsTv.setText(mContext.getString(R.string.lib_no_data_try_again_s, netWorkError));
            } else {
                mSubTipsTv.setText(content);
            }
            mRefresh = true;
        } else if(netWorkError == 1) { // 空数据
            mProgressBar.setVisibility(View.GONE);
            mLogoIv.setVisibility(View.VISIBLE);
            // States 1 and 4 differ only in whether the button is visible; both set the empty
            // image as the logo background.
            mLogoIv.setBackgroundResource(R.drawable.bs_ic_empty);
            mMainTipsTv.setVisibility(View.GONE);
            mButtonTv.setVisibility(View.VISIBLE);
            mButtonTv.setText(getResources().getString(R.string.lib_refresh));
            if (TextUtils.isEmpty(content)) {
                mSubTipsTv.setText(mContext.getString(R.string.lib_network_empty_big_hint));
            } else {
                mSubTipsTv.setText(content);
            }
            mRefresh = true;
            // The network-settings link is shown only when the device is offline.
            mNetworkTv.setVisibility(NetworkUtils.isNetworkConnected(mContext) ? GONE : VISIBLE);
        } else if(netWorkError == 2) { // 加载中
            // States 2 and 3, like state 0, leave the network-settings link's visibility as the
            // previous state set it.
            mLogoIv.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mMainTipsTv.setVisibility(View.GONE);
            mButtonTv.setVisibility(View.GONE);
            mSubTipsTv.setText("加载中...");
            mRefresh = false;
        } else if(netWorkError == 3) { // 不显示任何
            mLogoIv.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mMainTipsTv.setVisibility(View.GONE);
            mButtonTv.setVisibility(View.GONE);
            mSubTipsTv.setText("");
            mRefresh = false;
        } else if(netWorkError == 4) { // 空数据，不显示按钮
            mProgressBar.setVisibility(View.GONE);
            mLogoIv.setVisibility(View.VISIBLE);
            mLogoIv.setBackgroundResource(R.drawable.bs_ic_empty);
            mMainTipsTv.setVisibility(View.GONE);
            mButtonTv.setVisibility(View.GONE);
            mButtonTv.setText(getResources().getString(R.string.lib_refresh));
            if (TextUtils.isEmpty(content)) {
                mSubTipsTv.setText(mContext.getString(R.string.lib_network_empty_big_hint));
            } else {
                mSubTipsTv.setText(content);
            }
            mRefresh = true;
            mNetworkTv.setVisibility(NetworkUtils.isNetworkConnected(mContext) ? GONE : VISIBLE);
        } else {    // 加载失败
            mProgressBar.setVisibility(View.GONE);
            mLogoIv.setVisibility(View.GONE);
            mMainTipsTv.setVisibility(View.VISIBLE);
            mMainTipsTv.setText(mContext.getString(R.string.lib_network_error_big_hint));
            mButtonTv.setVisibility(View.VISIBLE);
            mSubTipsTv.setText(mContext.getString(R.string.lib_network_error_small_hint_default, netWorkError));
            mButtonTv.setText(getResources().getString(R.string.lib_try_again));
            mRefresh = true;
            mNetworkTv.setVisibility(NetworkUtils.isNetworkConnected(mContext) ? GONE : VISIBLE);
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshBtnClickListener = listener;
    }

    @Override
    public void retry() {
        // Without a listener, a retry click does nothing.
        if (mOnRefreshBtnClickListener != null) {
            mOnRefreshBtnClickListener.onRefreshBtnClick();
        }
    }

    @Override
    public void report() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Views are matched by resource id, so this one method serves the listener set on all
        // three children in the constructor.
        if (id == R.id.lib_tv_retry) {
            retry();
        } else if (id == R.id.lib_tv_report) {
            report();
        } else if (id == R.id.lib_tv_check_network_setting) {
            // The settings screen opens only from an Activity context; otherwise the click is
            // ignored.
            if (mContext instanceof Activity) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                ((Activity) mContext).startActivity(intent);
            }
        }
    }

}
