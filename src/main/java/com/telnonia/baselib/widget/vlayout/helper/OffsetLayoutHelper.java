/*
 * Lays out a run of items one after another along the scrolling axis, spacing them by a fixed
 * offset or by collapsed child margins, and places each item across the axis inside the helper's
 * margins and padding. onLayoutStart sets the laidOut flag and every layoutChunk clears it, so
 * only the first chunk of a layout pass skips the offset. getSpacing reports the extra space
 * before the first item and after the last item that the helper's margins and padding add, and
 * defers to the base class for all other positions.
 */
package com.telnonia.baselib.widget.vlayout.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.baselib.widget.vlayout.LayoutManagerHelper;
import com.telnonia.baselib.widget.vlayout.OrientationHelper;
import com.telnonia.baselib.widget.vlayout.VirtualLayoutManager;

/**
 * Layout that lays out its elements with an offset on the main scrolling direction.
 */
public class OffsetLayoutHelper extends BaseLayoutHelper {

	/**
	 * Main-axis gap in px, never negative, added before a non-start item when margin overlap is
	 * off and the chunk is not the first of a layout pass.
	 */
	private int offset = 0;

	/**
	 * True from onLayoutStart until the next layoutChunk finishes, so the first chunk laid out in
	 * a pass gets no offset.
	 */
	private boolean laidOut = false;

	/**
	 * Constructs OffsetLayoutHelper with zero offset
	 */
	public OffsetLayoutHelper() {
		this(0);
	}

	/**
	 * Constructs OffsetLayoutHelper with an offset and 0px as space between items
	 * @param offset offset for scrolling
	 */
	public OffsetLayoutHelper(int offset) {
		this(offset, 0);
	}

	/**
	 * Constructor
	 * @param offset offset for scrolling
	 * @param fixedSpace pixels between items in this layoutHelper
	 */
	public OffsetLayoutHelper(int offset, int fixedSpace) {
		// Spacing is set first and then the offset goes through setOffset so that a negative value
		// is clamped to 0.
		setFixedSpacing(fixedSpace);
		setOffset(offset);
	}

	/**
	 * Set offset of this layoutHelper. Negative values are treated as 0.
	 * 设置该layout的偏移量，负值按0处理
	 * @param offset 要偏移的像素
	 */
	public void setOffset(int offset) {
		this.offset = offset < 0 ? 0 : offset;
	}

	@Override
	public void onLayoutStart(RecyclerView.State state, VirtualLayoutManager.AnchorInfoWrapper anchorInfo, LayoutManagerHelper helper) {
		// Marks the start of a pass, which layoutChunk reads to leave out the offset for its first
		// item.
		super.onLayoutStart(state, anchorInfo, helper);
		laidOut = true;
	}

	@Override
	public int getSpacing(int position, boolean isBefore, boolean assumeNoDataChangesInNearRange, LayoutManagerHelper helper) {
		final boolean isVertical = helper.getOrientation() == RecyclerView.VERTICAL;

		// With isBefore false and position 0 the result is negative, for example vertical with
		// marginTop 10 and paddingTop 4 gives -14; with isBefore true and the last position it
		// gives the trailing margin plus padding.
		if (!isBefore) {
			if (position == 0) {
				return - (isVertical ? marginTop + paddingTop: marginLeft + paddingLeft);
			}
		} else {
			if (position == getItemCount() - 1) {
				return isVertical ? marginBottom + paddingBottom : marginRight + paddingRight;
			}
		}

		return super.getSpacing(position, isBefore, assumeNoDataChangesInNearRange, helper);
	}

	@Override
	public void layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.LayoutStateWrapper layoutState, LayoutChunkResult result, LayoutManagerHelper helper) {


		// Positions outside this helper's range, and a null view when nothing is left to lay out,
		// end the chunk without consuming space.
		if (isOutOfRange(layoutState.getCurrentPosition())) {
			return;
		}

		int pos = layoutState.getCurrentPosition();

		final View view = getChildView(recycler, layoutState, helper, result);

		if (view == null) {
			return;
		}

		boolean doNotLayoutMargins = helper.isEnableMarginOverLap();

		final VirtualLayoutManager.LayoutParams lp = (VirtualLayoutManager.LayoutParams) view.getLayoutParams();

		final boolean isVertical = helper.getOrientation() == RecyclerView.VERTICAL;
		final boolean isDoingReverseLayout = layoutState.getLayoutDirection() == 1;


		// When the layout direction is 1 the start line is the range's lower bound and the end
		// line is its upper bound; in the other direction they swap.
		final boolean isStartLine = isDoingReverseLayout ? pos == getRange().getLower().intValue() : pos == getRange().getUpper().intValue();

		final boolean isEndLine = isDoingReverseLayout ? pos == getRange().getUpper().intValue() : pos == getRange().getLower().intValue();

		final int beforeSpace = isStartLine ? getBeforeSpace(helper, isVertical, isDoingReverseLayout, doNotLayoutMargins) : 0;

		final int afterSpace = isEndLine ? getAfterSpace(helper, isVertical, isDoingReverseLayout, doNotLayoutMargins) : 0;

		/*
			Margin or offset
		 */
		int mainAxisOffset = 0;
		if (isStartLine) {
			mainAxisOffset = 0;
		} else {
			// With margin overlap on, two neighbouring margins collapse: if both are non-negative
			// the gap is the larger one (8 and 12 give 12), otherwise it is their sum (8 and -3
			// give 5); a neighbour that is not attached counts as 0.
			if (doNotLayoutMargins) {
				if (isDoingReverseLayout) {
					int margin = lp.topMargin;
					int preMargin = 0;
					View preView = helper.findViewByPosition(pos - 1);
					if (null != preView) {
						preMargin = ((VirtualLayoutManager.LayoutParams) preView.getLayoutParams()).bottomMargin;
					}

					mainAxisOffset = preMargin >= 0 && margin >= 0 ? Math.max(preMargin, margin) : preMargin + margin;

				} else {
					int margin = lp.bottomMargin;
					int preMargin = 0;
					View postView = helper.findViewByPosition(pos + 1);
					if (null != postView) {
						preMargin = ((VirtualLayoutManager.LayoutParams) postView.getLayoutParams()).topMargin;
					}

					mainAxisOffset = margin >= 0 && preMargin >= 0 ? Math.max(margin, preMargin) : margin + preMargin;
				}
			} else {
				// Without overlap the fixed offset is the gap, except for the first chunk after
				// onLayoutStart.
				mainAxisOffset = !laidOut ? offset : 0;
			}
		}

		// Available main axis
		final int availableSpace = helper.getContentWidth() - helper.getPaddingLeft() - helper.getPaddingRight() -
				getHorizontalMargin() - getHorizontalPadding();

		// The width in the horizontal direction is used for the child's width spec and also as the
		// base for aspect-ratio heights in either orientation.
		final int widthSpec = helper.getChildMeasureSpec(availableSpace, lp.width, !isVertical);

		int heightSpec;

		// The child's own aspect ratio wins over the helper's; height is width over ratio rounded
		// to the nearest pixel, so 1000 px at ratio 2.0 gives an exact 500 px spec.
		if (!Float.isNaN(lp.aspectRatio) && lp.aspectRatio > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec((int)(availableSpace / lp.aspectRatio + 0.5f), View.MeasureSpec.EXACTLY);
		} else if (!Float.isNaN(aspectRatio) && aspectRatio > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec((int)(availableSpace / aspectRatio + 0.5d), View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = helper.getChildMeasureSpec(helper.getContentHeight() - helper.getPaddingTop() -
							helper.getPaddingBottom() - getVerticalMargin() - getVerticalPadding(),
					lp.height, isVertical);
		}

		// When overlap is on, margins are already in mainAxisOffset, so the child is measured
		// without its margins to avoid counting them twice.
		if (!doNotLayoutMargins) {
			helper.measureChildWithMargins(view, widthSpec, heightSpec);
		} else {
			helper.measureChild(view, widthSpec, heightSpec);
		}

		final OrientationHelper orientationHelper = helper.getOrientationHelper();


		// The space reported to the layout manager is the item's decorated size plus any
		// before/after helper space and the gap before it.
		result.consumed = orientationHelper.getDecoratedMeasurement(view) + beforeSpace + afterSpace + mainAxisOffset;

		int left, top, right, bottom;

		if (helper.getOrientation() == RecyclerView.VERTICAL) {
			// Across the axis an RTL layout anchors the item to the right edge inside the helper's
			// margin and padding; otherwise it anchors to the left edge.
			if (helper.isDoLayoutRTL()) {
				right = helper.getContentWidth() - helper.getPaddingRight() - marginRight - paddingRight;
				left = right - orientationHelper.getDecoratedMeasurementInOther(view);
			} else {
				left = helper.getPaddingLeft() + marginLeft + paddingLeft;
				right = left + orientationHelper.getDecoratedMeasurementInOther(view);
			}
			// -1: laying out towards the start
			if (layoutState.getLayoutDirection() == -1) {
				// Moving towards the start the item ends at the layout offset and grows backwards;
				// in the other direction it starts at the offset and grows forwards.
				bottom = layoutState.getOffset() - beforeSpace - (isStartLine ? 0 : mainAxisOffset);
				top = bottom - orientationHelper.getDecoratedMeasurement(view);
			} else {
				top = layoutState.getOffset() + beforeSpace + (isStartLine ? 0 : mainAxisOffset);
				bottom = top + orientationHelper.getDecoratedMeasurement(view);
			}
		} else {
			top = helper.getPaddingTop() + marginTop + paddingTop;
			bottom = top + orientationHelper.getDecoratedMeasurementInOther(view);
			if (layoutState.getLayoutDirection() == -1) {
				right = layoutState.getOffset() - beforeSpace - (isStartLine ? 0 : mainAxisOffset);
				left = right - orientationHelper.getDecoratedMeasurement(view);
			} else {
				left = layoutState.getOffset() + beforeSpace + (isStartLine ? 0 : mainAxisOffset);
				right = left + orientationHelper.getDecoratedMeasurement(view);
			}
		}

		layoutChild(view, left, top, right, bottom, helper);
		handleStateOnResult(result, view);
		// Clearing the flag here means every later chunk in the same pass gets the offset.
		laidOut = false;
	}
}
