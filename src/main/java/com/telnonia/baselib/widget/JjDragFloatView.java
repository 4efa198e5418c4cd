/*
 * A floating view with an icon and a count badge that starts at an edge chosen by attributes, can
 * be dragged within a bounded area, and slides to the nearer side when released. initSize sets the
 * screen bounds; onLayout swaps in the parent's height once it is known and reapplies
 * updatePosition on first layout or whenever the top changes. A gesture that stays within
 * dragThreshold of its down point counts as a click and reaches performClick.
 */
package com.telnonia.baselib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.ScreenUtils;

public class JjDragFloatView extends LinearLayout {

    private int halfScreenWidth;
    private int lastRawX;
    private int lastRawY;
    private boolean isMoving;
    private boolean isClick;
    private int screenHeight;
    private int screenWidth;
    private int iconSrcRes;
    private ImageView iconView;
    private TextView msgView;
    private int lastTop;
    private boolean needsPositionUpdate=true;

    public JjDragFloatView(Context context) {
        this(context, null);
    }

    public JjDragFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JjDragFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this LinearLayout, and the icon and count views are looked
        // up from it.
        View rootView = inflate(context, R.layout.bs_layout_view_float, this);
        iconView = rootView.findViewById(R.id.iv_icon);
        msgView = rootView.findViewById(R.id.tv_msg);
        readAttributes(context, attrs, defStyleAttr);
        initSize();
    }

    private float heightPercent;
    private float marginBottom;
    private float paddingTop;
    private int startHorizontal;
    private int startVertical;

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JjDragFloatView);
        // Per updatePosition: horizontal 0 is left and 1 (the default) is right; vertical 0 is
        // top, 1 is centre and 2 (the default) is bottom.
        startHorizontal = a.getInteger(R.styleable.JjDragFloatView_starting_position_horizontal, 1);
        startVertical = a.getInteger(R.styleable.JjDragFloatView_starting_position_vertical, 2);
        heightPercent = a.getFloat(R.styleable.JjDragFloatView_height_percent, 1);
        marginBottom = a.getDimension(R.styleable.JjDragFloatView_marginBottom, getResources().getDimension(R.dimen.dp_30));
        paddingTop = a.getDimension(R.styleable.JjDragFloatView_paddingTop, getResources().getDimension(R.dimen.dp_30));
        iconSrcRes = a.getResourceId(R.styleable.JjDragFloatView_dfv_src, -1);
        a.recycle();
    }

    private int edgeGap;
    private void initSize() {
        // The context is cast to Activity, so this view must be created with an Activity context.
        screenWidth = ScreenUtils.getScreenWidth((Activity) getContext());
        halfScreenWidth = screenWidth / 2;
        screenHeight = (int) (ScreenUtils.getScreenHeight((Activity) getContext()) * heightPercent);
        // Both values become 10dp. This assignment runs after the field initialiser, so it
        // replaces the 20 declared below.
        dragThreshold = edgeGap = ScreenUtils.dp2px(getContext(), 10);
        if(iconSrcRes!=-1){
            setImageSrc(iconSrcRes);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // lastTop is recorded only once the view has a height. A later change of top, such as a
        // parent relayout, forces repositioning.
        if(lastTop!=getTop()){
            needsPositionUpdate=true;
        }
        if(needsPositionUpdate){
            if(getParent()!=null && getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                // Once the parent has been laid out, its height replaces the screen-based height
                // as the vertical bound.
                if(parent.getHeight() > 0){
                    AppLogger.warn(screenHeight+"----"+parent.getHeight());
                    screenHeight = parent.getHeight();
                }
            }
            updatePosition();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                isMoving = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if(distance == 0){
                    isMoving = false;
                }else{

                    float x = getX() + dx;
                    float y = getY() + dy;
                    //检测是否到达边缘 左上右下
                    x = x < 0 ? 0 : x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                    if(y < paddingTop){
                        y = paddingTop;
                    }else if(y>screenHeight - getHeight() - marginBottom){
                        y = screenHeight - getHeight() - marginBottom;
                    }
                    setX( x);
                    setY( y);

                    lastRawX = rawX;
                    lastRawY = rawY;

                    float currentDragX = event.getRawX();
                    float currentDragY = event.getRawY();
                    // The threshold is measured from the down point, not from the last move. With
                    // a threshold of 30 px, a gesture that drifts less than 30 px on both axes
                    // still moves the view but stays a click.
                    if(Math.abs(currentDragX-downRawX)>=dragThreshold
                            || Math.abs(currentDragY-downRawY)>=dragThreshold){
                        //拖拽
                        isClick = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // The side is chosen by the finger's raw X against half the screen width, not by
                // the view's centre. The view then animates to that edge over 500 ms.
                if(rawX >= halfScreenWidth) {
                    animate().setInterpolator(new DecelerateInterpolator())
                            .setDuration(500)
                            .x(screenWidth - getWidth())
                            .start();

                } else {
                    animate().setInterpolator(new DecelerateInterpolator())
                            .setDuration(500)
                            .x(0)
                            .start();
                }

                // Returning here skips super.onTouchEvent, so the click is delivered only by this
                // performClick call.
                if(isClick){
                    //保证执行到performClick()
                    performClick();
                    return true;
                }
        }
        return isMoving || super.onTouchEvent(event);

    }

    public void setImageSrc(String url){
        // Glide loads the URL centre-cropped and shows the circle drawable while loading and on
        // error.
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions()
                .centerCrop()
                .error(R.drawable.bs_default_img_circle)
                .placeholder(R.drawable.bs_default_img_circle))
                .into(iconView);
    }

    public void setImageSrc(int resId){

        iconView.setImageResource(resId);
    }

    float downRawX;
    float downRawY;

    private float dragThreshold = 20;

    public void setMsgNum(int num){
        if(num>0){
            msgView.setVisibility(VISIBLE);
            String text = String.valueOf(num);
            // Counts above 99 keep their digits and get a trailing plus; for example, 150 shows as
            // "150+".
            if(num>99){
                text = num+"+";
            }
            msgView.setText(text);
        }else{
            msgView.setVisibility(GONE);
        }
    }

    public void updatePosition(){
        AppLogger.warn("----setRightBottom"+getTop());
        // Before measurement the height is 0, so the flag stays set and onLayout calls this again
        // once sizes are real.
        if(getHeight()>0){
            lastTop = getTop();
            needsPositionUpdate = false;
        }
        //vertical position
        switch(startVertical){
            case 0:
                setY(0+paddingTop);
                break;
            case 1:
                // Example: marginBottom 120 px and edgeGap 30 px give 120 - 90 = 30. With
                // screenHeight 2000 and a height of 100, y = 1970 / 2 - 50 = 935.
                float centerMarginBottom= marginBottom>(edgeGap*3)?(marginBottom-edgeGap*3):0;
                setY(((screenHeight-centerMarginBottom)/2)-(getHeight()/2));
                break;
            case 2:
                // The bottom position sits marginBottom above the lower bound, the same limit used
                // during dragging.
                setY(screenHeight - getHeight() - marginBottom);
                break;
        }
        //horizontal position
        switch (startHorizontal) {
            case 0:
                setX(0);
                break;
            case 1:
                setX(screenWidth- getWidth());
                break;
        }
    }

}
