/*
 * Draws two time stamps on one line: the slice start at a given x and the slice end right-aligned
 * against a given edge, each as formatDuration of the whole seconds followed by the tenths, e.g.
 * 12.37 s becomes formatDuration(12) + "+0.4s". updateValues sets all four values, then requests
 * layout and a redraw.
 */
package com.cynenix.mirhythm.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.util.TimeFormatUtil;

import java.math.BigDecimal;

public class TimeTextView extends View {
	private float startTime;
	private float endTime;
	private String timeText;
	private Paint paint;
	private int position;
	private int ascentOffset;
	private int rightEdge;
	/**
	 * Only the two-argument constructor fills this; with the others the measured width stays 0.
	 */
	private int screenWidth;

	public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}


	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		initPaint();
	}

	public TimeTextView(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true); //去锯齿
		paint.setColor(getResources().getColor(R.color.color_time_text));
		float contentTextSizePx = getResources().getDisplayMetrics().density * 14;
		paint.setTextSize(contentTextSizePx);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		timeText = "";
		// setScale(1, 5) keeps one decimal with BigDecimal half-down rounding, e.g. 12.37 becomes
		// 12.4.
		Float fStartTime = new BigDecimal(startTime).setScale(1, 5).floatValue();
		// The fraction is rounded again because float subtraction leaves e.g. 0.39999962 for 12.4
		// − 12.
		timeText = TimeFormatUtil.formatDuration(fStartTime.intValue())
				+
				"+" +
				new BigDecimal(fStartTime - fStartTime.intValue())
						.setScale(1, 5).floatValue()
				+
				"s";
		int startX = position;
		// Centres the text box vertically: with ascent -40, no padding and height 60, the baseline
		// is 0 + 40 + 10 = 50.
		canvas.drawText(timeText,
				startX,
				getPaddingTop() - ascentOffset + (getHeight() + ascentOffset)
						/ 2, paint);
		Float fEndTime = new BigDecimal(endTime).setScale(1, 5).floatValue();
		timeText = TimeFormatUtil.formatDuration(fEndTime.intValue())
				+
				"+" +
				new BigDecimal(fEndTime - fEndTime.intValue())
						.setScale(1, 5).floatValue()
				+ "s";
		float rightX = paint.measureText(timeText);
		// Right-aligned with a 30 px gap from rightEdge, using the measured text width.
		canvas.drawText(timeText,
				rightEdge - rightX - 30,
				getPaddingTop() - ascentOffset + (getHeight() + ascentOffset)
						/ 2, paint);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	private int measureWidth(int measureSpec) {
		return screenWidth;
	}

	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// ascent is negative; onDraw reuses this value to place the baseline.
		ascentOffset = (int) paint.ascent();
		int result = specSize;
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Without an exact size the height is the text height plus padding plus 5 px, capped
			// by any AT_MOST limit.
			result = (int) (-ascentOffset + paint.descent())
					+ getPaddingTop() + getPaddingBottom() + 5;
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}


	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public float getStartTime() {
		return startTime;
	}

	public void setStartTimes(float startTime) {
		this.startTime = startTime;
	}

	public void updateValues(int position, float startTime, int rightX,
							 float endTime) {
		this.position = position;
		this.startTime = startTime;
		this.rightEdge = rightX;
		this.endTime = endTime;
		// Layout is requested as well as a redraw, so the view's measure is run again.
		requestLayout();
		invalidate();
	}
}
