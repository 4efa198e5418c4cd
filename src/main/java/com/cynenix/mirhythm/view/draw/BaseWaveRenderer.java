package com.cynenix.mirhythm.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Holds the per-sample horizontal step and the vertical scale derived from WaveBody. Subclasses do
 * the drawing.
 */
public abstract class BaseWaveRenderer {

	protected Context context;

	protected WaveBody waveBody;

	protected float sampleStep = 0f;
	protected float pixelStep = 0f;

	protected Paint paint = null;
	protected int gridColor = 0;
	protected int waveColor = 0;
	protected int labelColor = 0;
	protected int axisColor = 0;
	protected int markerColor = 0;
	protected int backgroundColor = 0;
	protected int highlightColor = 0;

	// stroke width
	protected float strokeWidth = 1.5f;

	/**
	 * Constructor
	 *
	 * @param ctx
	 *            the context
	 * @param body
	 *            the body
	 */
	public BaseWaveRenderer(Context ctx, WaveBody body) {
		context = ctx;
		waveBody = body;
		// The steps read speed, gain, point width and sample rate from body, so body must be
		// configured before construction.
		init();
	}


	private void init() {
		updatePixelStep(waveBody.getSpeed());
		updateSampleStep(waveBody.getGain());
		paint = new Paint();
	}

	/**
	 * Updates the vertical scale from the gain.
	 *
	 * @param gain
	 *            the gain
	 */
	public void updateSampleStep(float gain) {
		// pointWidth / 5 is the width of one small division in pixels.
		this.sampleStep = (float) (gain * (waveBody.getPointWidth() / 5f)
				* 2.6563999652862548828125 / 1000);
	}

	/**
	 * Updates the horizontal step per sample from the speed.
	 *
	 * @param speed
	 *            the speed
	 */
	public void updatePixelStep(float speed) {

		// The parameter is the paper speed. Example: 50 × 25 / (128 × 5) ≈ 1.95 px per sample.
		this.pixelStep = (waveBody.getPointWidth() * speed)
				/ (waveBody.getSampleRate() * 5);
	}

	/**
	 * Draw the grid
	 *
	 * @param canvas
	 *            the canvas
	 * @param color
	 *            the grid color
	 */
	protected abstract void drawGrid(Canvas canvas, int color);

	/**
	 * 绘制波形
	 */
	public abstract void drawWave(Canvas canvas, int color, float gain);

	/**
	 * 绘制速度刻度等
	 */
	public abstract void drawLabel(Canvas canvas, String label, float density);

	protected abstract void drawAxis(Canvas canvas, int color);

	protected abstract void drawMarkers(Canvas canvas, int color);

}
