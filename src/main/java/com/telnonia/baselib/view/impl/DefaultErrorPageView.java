/*
 * Default status page that inflates its layout into itself and switches among four displays by
 * status code: 0 no data, 1 empty, 2 loading, and anything else network error. An empty message
 * picks default resource strings. Retry clicks reach the listener through notifyRefresh, and the
 * settings link opens wireless settings when the context is an Activity.
 */
package com.telnonia.baselib.view.impl;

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
import com.telnonia.baselib.view.ErrorPageView;

public class DefaultErrorPageView extends LinearLayout implements View.OnClickListener, ErrorPageView {
    /**
     * Kept for string lookup, the network check and starting the settings screen.
     */
    private Context context;
    private ProgressBar progressBar;
    private ImageView errorLogo;
    private TextView retryView;
    private TextView reportView;
    private TextView mainTipsView;
    private TextView subTipsView;
    private TextView settingView;

    /**
     * Null until setOnRefreshListener is called; notifyRefresh checks for it, so a retry click
     * with no listener does nothing.
     */
    private OnRefreshListener2 refreshListener;

    public DefaultErrorPageView(Context context) {
        this(context, null);
    }

    public DefaultErrorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attaching to this makes the returned view this layout itself, so the ids below are found
        // among its children.
        View content = View.inflate(context, R.layout.bs_lib_view_network_error, this);
        progressBar = content.findViewById(R.id.lib_progressBar);
        errorLogo = content.findViewById(R.id.lib_iv_error_logo);
        retryView = content.findViewById(R.id.lib_tv_retry);
        reportView = content.findViewById(R.id.lib_tv_report);
        mainTipsView = content.findViewById(R.id.lib_tv_main_tips);
        subTipsView = content.findViewById(R.id.lib_tv_sub_tips);
        settingView = content.findViewById(R.id.lib_tv_check_network_setting);

        // All three clicks route to onClick, which dispatches on view id.
        retryView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        settingView.setOnClickListener(this);
    }

    public void setStatus(int status) {
        // An empty message makes each case fall back to its default sub text.
        networkErrorOrNot(status, "");
    }

    @Override
    public void networkErrorOrNot(int statusCode, String errorMsg) {
        switch (statusCode) {
            // 无数据
            case 0:
                this.progressBar.setVisibility(View.GONE);
                errorLogo.setVisibility(View.GONE);
                mainTipsView.setVisibility(View.VISIBLE);
                mainTipsView.setText(this.context.getString(R.string.lib_no_data_error_default));
                // In this case statusCode is always 0, so the formatted default always carries 0.
                // The settings link is not touched here and keeps its earlier visibility.
                if(TextUtils.isEmpty(errorMsg)){
                    subTipsView.setText(this.context.getString(R.string.lib_no_data_try_again_s, statusCode));
                }else{
                    subTipsView.setText(errorMsg);
                }
                retryView.setVisibility(View.VISIBLE);
                retryView.setText(getResources().getString(R.string.lib_try_again));
                break;
            // 空数据
            case 1:
                this.progressBar.setVisibility(View.GONE);
                errorLogo.setVisibility(View.VISIBLE);
                errorLogo.setBackgroundResource(R.drawable.bs_ic_empty);
                mainTipsView.setVisibility(View.GONE);
                retryView.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(errorMsg)){
                    subTipsView.setText(this.context.getString(R.string.lib_network_empty_big_hint));
                }else{
                    subTipsView.setText(errorMsg);
                }
                retryView.setText(getResources().getString(R.string.lib_refresh));
                // The settings link shows only when NetworkUtils.isNetworkConnected returns false.
                settingView.setVisibility(NetworkUtils.isNetworkConnected(context) ? View.GONE : View.VISIBLE);
                break;
            // 加载中
            case 2:
                errorLogo.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.VISIBLE);
                mainTipsView.setVisibility(View.GONE);
                retryView.setVisibility(View.GONE);
                // Loading ignores errorMsg; the settings link keeps its earlier visibility.
                subTipsView.setText("加载中...");
                break;
            // Any other code, e.g. 500, shows the network error text with that code formatted into
            // the sub text; errorMsg is not used here.
            default:
                this.progressBar.setVisibility(View.GONE);
                errorLogo.setVisibility(View.GONE);
                mainTipsView.setVisibility(View.VISIBLE);
                mainTipsView.setText(this.context.getString(R.string.lib_network_error_big_hint));
                retryView.setVisibility(View.VISIBLE);
                subTipsView.setText(this.context.getString(R.string.lib_network_error_small_hint_default, statusCode));
                retryView.setText(getResources().getString(R.string.lib_try_again));
                settingView.setVisibility(NetworkUtils.isNetworkConnected(context) ? View.GONE : View.VISIBLE);
        }
    }

    public void notifyRefresh() {
        if (refreshListener != null)
            refreshListener.onRefreshBtnClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_tv_report) {
            onReportClicked();
        } else if (v.getId() == R.id.lib_tv_retry) {
            notifyRefresh();
        } else if (v.getId() == R.id.lib_tv_check_network_setting) {//检测网络设置
            // Starting the settings screen needs an Activity here; with any other context the
            // click does nothing.
            if (context instanceof Activity) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                ((Activity) context).startActivity(intent);
            }
        }
    }

    /**
     * Report clicks land here and do nothing; a subclass can override it.
     */
    public void onReportClicked() {

    }

    @Override
    public View getView() {
        // The page is its own view, so callers add this object directly.
        return this;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener2 listener) {
        this.refreshListener = listener;
    }
}
