/*
 * Compound layout that shows one of up to three inflated status views, each with a pulsing view
 * that forwards clicks to a retry listener. The constructor reads the layout for the first status
 * view and creates the inflater; onFinishInflate then calls reset, which inflates and adds that
 * view once and shows status 0. updateStatusViews makes only the view matching the status visible,
 * builds its pulse animation lazily and cancels the animation of any view it hides. Detaching
 * cancels the first pulse and attaching rebuilds it, so it does not repeat while the view is off
 * the window.
 */
package com.telnonia.jjhostlibrary.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundTextView;

public class HomeHeadStatusView extends RelativeLayout implements View.OnClickListener {

    /********************类变量********************/
    private static final int STATUS_0 = 0;
    private static final int STATUS_1 = 1;
    private static final int STATUS_2 = 2;

    /********************领域变量********************/
    private View.OnClickListener retryClickListener;
    private RoundTextView pulseView0;
    private View statusView0;

    private RoundTextView pulseView1;
    private View statusView1;

    private RoundTextView pulseView2;
    private View statusView2;

    /**
     * Passed to addView, because inflating with a null parent drops the XML root's layout params;
     * children fill the width and wrap their height.
     */
    private final ViewGroup.LayoutParams childLayoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    private LayoutInflater inflater;
    private int viewStatus;
    private int layoutResId;
    private AnimatorSet pulseAnimator0;
    private AnimatorSet pulseAnimator1;
    private AnimatorSet pulseAnimator2;

    /********************构造函数********************/
    public HomeHeadStatusView(Context context) {
        this(context, null);
    }

    public HomeHeadStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values may come from defStyleAttr; without the attribute the first status view uses
        // host_layout_home_head_status.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeHeadStatusView,
            defStyleAttr, 0);
        layoutResId = typedArray.getResourceId(R.styleable.HomeHeadStatusView_viewStatus,
            R.layout.host_layout_home_head_status);

        typedArray.getResourceId(R.styleable.HomeHeadStatusView_viewStatus1,
                R.layout.host_layout_home_head_status1);
        typedArray.getResourceId(R.styleable.HomeHeadStatusView_viewStatus2,
                R.layout.host_layout_home_head_status2);

        typedArray.recycle();
        // reset needs this inflater, and reset first runs from onFinishInflate.
        inflater = LayoutInflater.from(context);
    }

    /********************父类方法********************/
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // reset() inflates through this inflater, which the constructor has already set.
        reset();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds and restarts the pulse after a reattach, because onDetachedFromWindow nulls
        // pulseAnimator0; the statusView0 check skips any attach that happens before reset has
        // inflated the view.
        if (statusView0 != null && pulseAnimator0 == null) {
            updateStatusViews(viewStatus);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite repeats, and nulling lets onAttachedToWindow build a fresh
        // set.
        if (pulseAnimator0 != null) {
            pulseAnimator0.cancel();
            pulseAnimator0 = null;
        }
        super.onDetachedFromWindow();
    }

    /********************业务方法********************/
    public final void reset() {
        // Only the first call inflates, since statusView0 is kept afterwards; later resets just
        // apply visibility again and start the pulse.
        viewStatus = STATUS_0;

        if (statusView0 == null) {
            // The layout must contain rtv_to_next_bg, or the listener call fails; index 0 draws
            // the status view behind children already declared in XML.
            statusView0 = inflater.inflate(layoutResId, null);
            pulseView0 = statusView0.findViewById(R.id.rtv_to_next_bg);
            pulseView0.setOnClickListener(this);
            addView(statusView0, 0, childLayoutParams);
        }

        updateStatusViews(viewStatus);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set; the clicked view is passed on.
        if (retryClickListener != null) {
            retryClickListener.onClick(v);
        }
    }

    // 更新状态
    private void updateStatusViews(int status) {
        // Each block is skipped while its view is null, so only inflated status views are touched.
        if (statusView0 != null) {
            statusView0.setVisibility(status == STATUS_0 ? VISIBLE : GONE);
            if (statusView0.getVisibility() == VISIBLE) {
                if (pulseAnimator0 == null) {
                    // The pulse scales from 0.67 to full size while alpha fades from 1 to 0, all
                    // three running together for 1500 ms and repeating forever; setDuration on the
                    // set applies to every child.
                    pulseAnimator0 = new AnimatorSet();
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(pulseView0, "scaleX", 0.67f, 1.0f);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(pulseView0, "scaleY", 0.67f, 1.0f);
                    objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
                    objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
                    ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(pulseView0, "alpha", 1.0f, 0f);
                    objectAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
                    pulseAnimator0.setDuration(1500);
                    pulseAnimator0.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorAlpha);
                }
                pulseAnimator0.start();
            } else {
                // Nulling forces a fresh set the next time this view becomes visible.
                if (pulseAnimator0 != null) {
                    pulseAnimator0.cancel();
                    pulseAnimator0 = null;
                    pulseView0.clearAnimation();
                }
            }
        }
        // Same show, animate or cancel steps for the second and third status views.
        if (statusView1 != null) {
            statusView1.setVisibility(status == STATUS_1 ? VISIBLE : GONE);
            if (statusView1.getVisibility() == VISIBLE) {
                if (pulseAnimator1 == null) {
                    pulseAnimator1 = new AnimatorSet();
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(pulseView1, "scaleX", 0.67f, 1.0f);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(pulseView1, "scaleY", 0.67f, 1.0f);
                    objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
                    objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
                    ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(pulseView1, "alpha", 1.0f, 0f);
                    objectAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
                    pulseAnimator1.setDuration(1500);
                    pulseAnimator1.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorAlpha);
                }
                pulseAnimator1.start();
            } else {
                if (pulseAnimator1 != null) {
                    pulseAnimator1.cancel();
                    pulseAnimator1 = null;
                    pulseView1.clearAnimation();
                }
            }
        }
        if (statusView2 != null) {
            statusView2.setVisibility(status == STATUS_2 ? VISIBLE : GONE);
            if (statusView2.getVisibility() == VISIBLE) {
                if (pulseAnimator2 == null) {
                    pulseAnimator2 = new AnimatorSet();
                    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(pulseView2, "scaleX", 0.67f, 1.0f);
                    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(pulseView2, "scaleY", 0.67f, 1.0f);
                    objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
                    objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
                    ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(pulseView2, "alpha", 1.0f, 0f);
                    objectAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);
                    pulseAnimator2.setDuration(1500);
                    pulseAnimator2.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorAlpha);
                }
                pulseAnimator2.start();
            } else {
                if (pulseAnimator2 != null) {
                    pulseAnimator2.cancel();
                    pulseAnimator2 = null;
                    pulseView2.clearAnimation();
                }
            }
        }
    }

    /********************公共方法********************/
    // 按钮点击事件
    public void setOnRetryClickListener(View.OnClickListener listener) {
        // Receives clicks forwarded from the pulse view through onClick.
        retryClickListener = listener;
    }
    // 返回状态
    public int getViewStatus() {
        // The current status code, STATUS_0 after reset.
        return viewStatus;
    }
}
