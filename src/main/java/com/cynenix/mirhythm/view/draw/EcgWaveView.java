/*
 * Shows a window of a short sample buffer as a scrollable, zoomable ECG trace. WaveBody holds the
 * shared geometry, scale and visible slice, and the EcgRenderer built from it draws the grid into
 * a background bitmap and the axis, markers, wave and label into an overlay bitmap, which onDraw
 * then composites. Callers must call setBgRect, then initialize, then recreateBitmaps before
 * anything draws, and setmFileCaseModel before loadFileData. Drag and zoom both end in
 * setStartTime, which copies the new slice into WaveBody through drawWaveSlice and repaints the
 * grid.
 */
package com.cynenix.mirhythm.view.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.model.FileCaseModel;
import com.cynenix.mirhythm.util.ScreenUtils2;

import java.util.Arrays;

/**
 * Renders the ECG waveform inside its drawing area and manages drag / zoom gestures.
 */
public class EcgWaveView extends View {

	/**
	 * pointWidth is derived as view width over this count, e.g. 1080 px / 20 = 54 px per unit.
	 */
	private float basePointCount = 20.0f;        // number of grid units across the view
	private float startTime = 0.0f;

	private FileCaseModel fileCaseModel;
	private WaveBody waveBody;
	private Point startPoint;
	private Point touchPoint;
	private BaseWaveRenderer waveRenderer = null;

	/**
	 * Static, so every instance of this view reads and writes the same value.
	 */
	private static float pointWidth;

	// drawing regions
	private Bitmap backgroundBitmap;
	private Canvas backgroundCanvas;
	private Matrix backgroundMatrix;
	private Bitmap overlayBitmap;
	private Canvas overlayCanvas;
	private Matrix overlayMatrix;

	private Rect bgRect;
	private Rect drawRect;

	public int viewWidth;

	private float startX;
	private int startY;

	private int waveLength;

	float[] zoomLevels = new float[]{5.0f, 10.0f, 20.0f};
	private int offsetX;
	private int accumulatedOffsetX;
	private int offsetY;
	private int accumulatedOffsetY;
	private float zoom = 1.0f;
	private int pointsPerScreen;
	private short[] waveData = null;
	private ScreenUtils2 ecgMetrics;
	private int sampleRate = 128;


	public EcgWaveView(Context context) {
		super(context);
	}


	public EcgWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EcgWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	public void setBgRect(Rect rect) {
		this.bgRect = rect;

	}

	/**
	 * Unlike its arguments suggest, nothing is stored here, so setmFileCaseModel and setBgRect are
	 * still required.
	 */
	public EcgWaveView(Context context, FileCaseModel fileCaseModel, Rect bgRect) {
		super(context);

	}

	public void setmFileCaseModel(FileCaseModel fileCaseModel) {
		this.fileCaseModel = fileCaseModel;
	}

	public void initialize() {
		this.ecgMetrics = new ScreenUtils2(getContext());

		this.waveBody = new WaveBody();
		this.backgroundMatrix = new Matrix();
		this.overlayMatrix = new Matrix();
		// bgRect must already be set through setBgRect, since its width becomes the view width.
		this.viewWidth = this.bgRect.width();

		// setupGeometry creates waveRenderer, which initColors writes into, so this order is
		// required.
		setupGeometry();
		initColors();
	}

	public void resetZoom() {
		// initialize builds a new WaveBody and renderer, so the slice and wave length held by the
		// old WaveBody are gone until the data is drawn again.
		basePointCount = 20;
		initialize();
	}

	public void recreateBitmaps() {
		if (backgroundBitmap != null) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		if (overlayBitmap != null) {
			overlayBitmap.recycle();
			overlayBitmap = null;
		}
		// Both bitmaps take drawRect's size, so setupGeometry must have run before this.
		backgroundBitmap = Bitmap.createBitmap(drawRect.width(), drawRect.height(), Bitmap.Config.ARGB_4444);
		overlayBitmap = Bitmap.createBitmap(drawRect.width(), drawRect.height(), Bitmap.Config.ARGB_4444);
		backgroundCanvas = new Canvas(backgroundBitmap);
		overlayCanvas = new Canvas(overlayBitmap);
	}

	private void initColors() {
		waveRenderer.gridColor = getContext().getResources().getColor(R.color.color_jingjue);
		waveRenderer.waveColor = getContext().getResources().getColor(R.color.color_jingjue);
		waveRenderer.labelColor = getContext().getResources().getColor(R.color.color_jingjue);
		waveRenderer.axisColor = getContext().getResources().getColor(R.color.color_jingjue);
		waveRenderer.markerColor = Color.BLACK;
		waveRenderer.highlightColor = Color.WHITE;
	}

	public void clearBackground() {
		// Only the background is erased and redrawn with the grid; the overlay keeps its contents.
		backgroundBitmap.eraseColor(Color.TRANSPARENT);
		backgroundCanvas.drawColor(Color.TRANSPARENT);
		waveRenderer.drawGrid(backgroundCanvas, waveRenderer.gridColor);

	}

	public void loadFileData() {
		// Needs setmFileCaseModel to have been called first.
		waveData = fileCaseModel.getmData();
		this.waveLength = waveData.length;
		waveBody.setWaveLength(waveLength);
		drawWaveSlice(waveBody, startTime);
	}

	/**
	 * Grows the buffer by copying, e.g. 1000 held + 256 new gives 1256. With showSlice false
	 * the data is only stored and the visible slice is left as it was.
	 */
	public void appendData(short[] nextWaveData, boolean showSlice) {
		if (waveData != null) {
			int length = waveData.length;
			waveData = Arrays.copyOf(waveData, length
					+ nextWaveData.length);

			System.arraycopy(nextWaveData, 0, this.waveData, length,
					nextWaveData.length);
		} else {
			// The first chunk becomes the buffer itself without a copy; later appends replace it
			// with a grown copy.
			waveData = nextWaveData;
		}
		waveLength = this.waveData.length;
		if (showSlice) {
			drawWaveSlice(waveBody, startTime);
		}

	}

	public void drawGridAndLabels() {
		// CLEAR mode wipes the overlay to transparent pixels before the axis, markers and wave are
		// redrawn.
		overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		waveRenderer.drawAxis(overlayCanvas, waveRenderer.waveColor);
		waveRenderer.drawMarkers(overlayCanvas, waveRenderer.waveColor);
		waveRenderer.drawWave(overlayCanvas, waveRenderer.gridColor,
				waveBody.getGain());
		// Shows speed and gain truncated to whole numbers, e.g. 25 and 10, between the localized
		// prefix and unit strings.
		String info =
				getContext().getString(R.string.surface_view_speed)
						+ (int) waveBody.getSpeed()
						+ getContext().getString(
						R.string.surface_view_speed_unit)
						+ getContext().getString(
						R.string.surface_view_gain)
						+ (int) waveBody.getGain()
						+ getContext().getString(
						R.string.surface_view_gain_unit);
		this.waveRenderer.drawLabel(this.overlayCanvas, info,
				this.ecgMetrics.getDensity());

	}

	/**
	 * Same drawing as drawGridAndLabels but with no clearing and no label, so it paints over
	 * whatever the overlay holds.
	 */
	public void drawGrid() {
		waveRenderer.drawAxis(overlayCanvas, waveRenderer.waveColor);
		waveRenderer.drawMarkers(overlayCanvas, waveRenderer.waveColor);
		waveRenderer.drawWave(overlayCanvas, waveRenderer.gridColor,
				waveBody.getGain());
	}

	public void setStartPoint(Point point) {
		this.startPoint = point;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Uses the same monitor as releaseBitmaps, so a bitmap is not recycled while being drawn.
		synchronized (this) {
			if (overlayBitmap != null) {
				overlayMatrix.reset();
				canvas.drawBitmap(overlayBitmap, overlayMatrix,
						waveRenderer.paint);
			}
			// The background is drawn after the overlay, so it lies on top, and only it shifts
			// vertically by the current plus committed Y offset.
			if (backgroundBitmap != null) {
				backgroundMatrix.reset();
				backgroundMatrix.postTranslate(0, offsetY + accumulatedOffsetY);
				canvas.drawBitmap(backgroundBitmap, backgroundMatrix,
						waveRenderer.paint);
			}
		}
	}

	private void setupGeometry() {
		// E.g. 1080 px / 20 units = 54 px per grid unit.
		pointWidth = bgRect.width() / basePointCount;
		waveBody.setPointWidth(pointWidth);
		this.drawRect = new Rect(bgRect.left, bgRect.top,
				bgRect.right, bgRect.bottom);
		this.waveBody.setRect(drawRect);
		this.waveBody.setSampleRate(sampleRate);
		// Speed 25 and gain 10 are set here regardless of any earlier values.
		this.waveBody.setSpeed(25.0f);
		this.waveBody.setGain(10.0f);
		// The trace starts one grid unit in from the left and is centred vertically.
		startX = drawRect.left + pointWidth;
		startY = drawRect.top + drawRect.height() / 2;
		this.waveBody.setStartX(startX);
		this.waveBody.setStartY(startY);
		// The renderer derives its pixel and sample steps from this WaveBody when constructed, so
		// WaveBody must be filled first.
		waveRenderer = new EcgRenderer(getContext(), waveBody);
		// Uses the renderer's pixelStep, so it must follow the renderer's creation.
		updatePointsPerScreen();
	}

	private void drawWaveSlice(WaveBody body, float startSeconds) {
		// Seconds to sample index, e.g. 2.5 s at 128 samples per second gives index 320.
		int startIndex = (int) (startSeconds * sampleRate);
		if (startIndex < 0) {
			startIndex = 0;
		}
		// These clamps lower the pointsPerScreen field itself, and it stays lowered until
		// updatePointsPerScreen runs again.
		if (pointsPerScreen > waveLength) {
			pointsPerScreen = waveLength;
		}
		if (pointsPerScreen + startIndex > waveLength) {
			pointsPerScreen = waveLength - startIndex;
		}
		short[] data = new short[pointsPerScreen];
		for (int len = 0; len < pointsPerScreen; len++) {
			data[len] = waveData[len + startIndex];
		}
		body.setData(data);
	}

	public void releaseBitmaps() {
		synchronized (this) {
			// Both are recycled and nulled under the lock so later onDraw calls skip them;
			// recycleBitmap also calls System.gc each time.
			recycleBitmap(backgroundBitmap);
			recycleBitmap(overlayBitmap);
			backgroundBitmap = null;
			overlayBitmap = null;
		}
	}

	private void recycleBitmap(Bitmap bitmap) {
		if ((bitmap != null) && (!bitmap.isRecycled())) {
			bitmap.recycle();
		}
		System.gc();
	}

	public void setZoom(float factor, TimeTextView timeTextView) {
		this.zoom = factor;
		// Zoom-in is refused once a unit is over 90 px and zoom-out once it is under 25 px, judged
		// on the width before scaling, so 80 px × 1.5 = 120 px still passes.
		if ((factor > 1.0f)
				&& (pointWidth - 90.0f > 9.999999747378752E-5D)) {
			this.zoom = 1;
		} else if ((factor < 1.0f)
				&& (pointWidth - 25.0f < 9.999999747378752E-5D)) {
			this.zoom = 1.0f;
		}
		pointWidth = pointWidth * this.zoom;
		if (startTime < 0) {
			startTime = 0;
		}
		// The start time is scaled by the same factor as the unit width.
		startTime = startTime * this.zoom;
		// The unit count follows the new width, e.g. 1080 / 81 ≈ 13.3 units.
		basePointCount = this.viewWidth / pointWidth;
		this.waveBody.setPointWidth(pointWidth);
		startX = drawRect.left + pointWidth;
		this.waveBody.setStartX(startX);
		// Both steps depend on pointWidth and must be refreshed before points per screen are
		// recounted.
		this.waveRenderer.updateSampleStep(this.waveBody.getGain());
		this.waveRenderer.updatePixelStep(this.waveBody.getSpeed());
		updatePointsPerScreen();
		setStartTime(startTime);
		updateTimeText(timeTextView);
		drawGridAndLabels();
	}

	public void onDrag(Point point, TimeTextView timeTextView) {
		this.touchPoint = point;
		// The offset is measured from the point given to setStartPoint; vertical dragging is
		// disabled.
		this.offsetX = this.touchPoint.x - this.startPoint.x;
		this.offsetY = 0;

		// Pixels to samples to seconds: with 54 px units, speed 25 and 128 per second, pixelStep
		// is 54 × 25 / 640 ≈ 2.11, so a 211 px drag is 100 samples, about 0.78 s.
		int samples = (int) (Math.abs(this.offsetX) / this.waveRenderer.pixelStep);
		float dt = (float) samples / sampleRate;

		// Dragging left moves later in the recording and dragging right moves earlier.
		if (offsetX < 0) {
			setStartTime(startTime + dt);
		} else {
			setStartTime(startTime - dt);
		}
		this.updateTimeText(timeTextView);

	}

	public void updateTimeText(TimeTextView timeTextView) {
		if (startTime < 0) {
			startTime = 0;
		}
		float fromSeconds = startTime;
		// Both divisions are integer, so span and cap are whole seconds, e.g. 486 samples at 128
		// add 3 s.
		float toSeconds = pointsPerScreen / sampleRate + fromSeconds;


		if (toSeconds > (waveLength / sampleRate)) {
			toSeconds = waveLength / sampleRate;
		}

		// The start time is drawn at the trace's x origin, and the end time is aligned against the
		// view width.
		timeTextView.updateValues((int) startX, fromSeconds,
				viewWidth, toSeconds);
	}

	public void setStartTime(float seconds) {
		// lastStart is the last valid start index. With 10000 samples and 500 per screen, the latest start
		// is 9500 / 128 ≈ 74.2 s. A recording shorter than one screen is pinned to 0.
		int lastStart = waveData.length - pointsPerScreen;
		if (lastStart < 0) {
			seconds = 0;
			this.offsetX = 0;
		} else if (seconds * sampleRate > lastStart) {
			seconds = (float) lastStart / sampleRate;
			this.offsetX = 0;
		}
		// A vertical offset beyond half the drawing height is dropped.
		if (Math.abs(this.offsetY + this.accumulatedOffsetY) > this.waveBody.getRect().height() / 2) {
			this.offsetY = 0;
		}
		startTime = seconds;

		// The slice is copied before the grid is redrawn; the overlay is only refreshed by
		// drawGridAndLabels.
		drawWaveSlice(waveBody, startTime);
		clearBackground();

	}

	public void commitOffset() {
		// Moves the in-progress drag offsets into running totals; onDraw reads the Y total.
		this.accumulatedOffsetX += this.offsetX;
		this.accumulatedOffsetY += this.offsetY;
		this.offsetX = 0;
		this.offsetY = 0;
	}

	private void updatePointsPerScreen() {
		// E.g. (1080 − 54) / 2.11 ≈ 486 samples fit after the one-unit left margin.
		pointsPerScreen = (int) ((this.viewWidth - pointWidth) / this.waveRenderer.pixelStep);
	}

	public int getPointsOfEachScreen() {
		return pointsPerScreen;
	}

	public WaveBody getmWaveBody() {
		return waveBody;
	}

	public float getmStartTime() {
		return startTime;
	}

	public int getmWaveLen() {
		return waveLength;
	}

}
