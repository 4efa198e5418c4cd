/*
 * A RelativeLayout that switches between a content view and status views, showing only the one
 * that matches viewStatus. The content view comes from the contentView attribute or from a child
 * with id content_view, and it is shown once inflation finishes. showStatusLayout inflates the
 * given layout once, attaches the retry listener to it and sets the status to empty.
 * updateViewVisibility skips any view that has not been created.
 */
package com.telnonia.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telnonia.R;

/**
 * 多种状态View切换
 */
public class MultipleStatusView extends RelativeLayout {

    /**
     * Status codes compared in updateViewVisibility; each one selects one view to show.
     */
    private static final int STATUS_CONTENT = 0x00;
    private static final int STATUS_LOADING = 0x01;
    private static final int STATUS_EMPTY = 0x02;
    private static final int STATUS_ERROR = 0x03;
    private static final int STATUS_NO_NETWORK = 0x04;

    /**
     * One shared match-parent params object is passed for every status view added here.
     */
    private final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private View emptyView;
    private LayoutInflater inflater;
    private OnClickListener retryListener;
    private View retryView;


    //带进来的布局id
    private int statusLayoutId;
    private int contentLayoutId;

    //状态布局

    private View contentView;
    private View loadingView;
    private View errorView;
    private View noNetworkView;

    //当前状态
    private int viewStatus;


    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LibMultipleStatusView, defStyle, 0);
        // -1 means no content layout was given, so showContent looks for the content_view child
        // instead.
        contentLayoutId = typedArray.getResourceId(R.styleable.LibMultipleStatusView_contentView, -1);
        typedArray.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflater is created only here, so the show methods must not be called before
        // inflation finishes.
        inflater = LayoutInflater.from(getContext());
        showContent();
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        if (contentView == null) {
            if (contentLayoutId != -1) {
                // The view is inserted at index 0, so it is drawn beneath the children declared in
                // XML.
                contentView = inflater.inflate(contentLayoutId, null);
                addView(contentView, 0, layoutParams);
            } else {
                contentView = this.findViewById(R.id.content_view);
            }
        }
        updateViewVisibility(viewStatus);
    }

    public void showStatusLayout(int statusLayoutId) {
        this.statusLayoutId = statusLayoutId;
        showStatusView();

    }

    public void showStatusView() {
            viewStatus = STATUS_EMPTY;

            // The empty view is inflated only once. Later calls with a different layout id update
            // statusLayoutId but reuse the first view.
            if (emptyView == null) {
                emptyView = inflater.inflate(statusLayoutId, null);
                retryView = emptyView;
                // The retry listener is attached only when the view is inflated, so
                // setOnRetryClickListener must be called before the first showStatusLayout.
                if (retryListener != null && retryView != null) {

                    retryView.setOnClickListener(retryListener);
                }
                addView(emptyView, 0, layoutParams);
            }
        updateViewVisibility(viewStatus);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * 设置重试点击监听
     */
    public void setOnRetryClickListener(OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Each view that exists is set VISIBLE only when it matches the status and GONE otherwise, so
     * at most one is shown.
     */
    private void updateViewVisibility(int viewStatus) {

        if (loadingView != null) {
            loadingView.setVisibility(viewStatus == STATUS_LOADING ? View.VISIBLE : View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(viewStatus == STATUS_EMPTY ? View.VISIBLE : View.GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(viewStatus == STATUS_ERROR ? View.VISIBLE : View.GONE);
        }

        if (noNetworkView != null) {
            noNetworkView.setVisibility(viewStatus == STATUS_NO_NETWORK ? View.VISIBLE : View.GONE);
        }

        if (contentView != null) {
            contentView.setVisibility(viewStatus == STATUS_CONTENT ? View.VISIBLE : View.GONE);
        }
    }

}
