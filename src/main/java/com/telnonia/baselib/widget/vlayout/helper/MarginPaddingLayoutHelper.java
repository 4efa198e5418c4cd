package com.telnonia.baselib.widget.vlayout.helper;

import com.telnonia.baselib.widget.vlayout.LayoutHelper;
import com.telnonia.baselib.widget.vlayout.LayoutManagerHelper;

/**
 * Holds margin and padding values in px. getHorizontal* sums left + right, and getVertical* sums
 * top + bottom.
 */
public abstract class MarginPaddingLayoutHelper extends LayoutHelper {


    /**
     * mainAxis左边的边距，单位:px
     */
    protected int marginLeft = 0;

    /**
     * mainAxis右边的边距，单位:px
     */
    protected int marginRight = 0;

    /**
     * crossAxis上边的边距，单位:px
     */
    protected int marginTop = 0;

    /**
     * crossAxis下面的边距，单位:px
     */
    protected int marginBottom = 0;

    /**
     * main axis左边的padding，单位:px
     */
    protected int paddingLeft = 0;

    /**
     * mainAxis右边的padding，单位:px
     */
    protected int paddingRight = 0;

    /**
     * crossAxis上边的padding，单位:px
     */
    protected int paddingTop = 0;

    /**
     * crossAxis下边的padding，单位:px
     */
    protected int paddingBottom = 0;


    /**
     * 设置边距，分别表示左，上，右，下
     *
     * @param left left
     * @param top top
     * @param right right
     * @param bottom bottom
     */
    public void setMargins(int left, int top, int right, int bottom) {
        // Stored exactly as given, negatives included. Argument order is left, top, right, bottom.
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    /**
     * 设置padding，分别表示左，上，右，下
     *
     * @param left left
     * @param top top
     * @param right right
     * @param bottom bottom
     */
    public void setPaddings(int left, int top, int right, int bottom) {
        // Same argument order as setMargins: left, top, right, bottom.
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
    }


    /**
     * @return mainAxis方向的margin和
     */
    public int getHorizontalMargin() {
        return marginLeft + marginRight;
    }

    /**
     * @return mainAxis方向的padding和
     */
    public int getHorizontalPadding() {
        return paddingLeft + paddingRight;
    }

    /**
     * @return crossAxis方向上的margin和
     */
    public int getVerticalMargin() {
        return marginTop + marginBottom;
    }

    /**
     * @return crossAxis方向上的padding和
     */
    public int getVerticalPadding() {
        return paddingTop + paddingBottom;
    }

    @Override
    public int getSpacing(int position, boolean isBefore, boolean assumeNoDataChangesInNearRange, LayoutManagerHelper helper) {
        // Adds no spacing by default; subclasses override this to add edge spacing.
        return 0;
    }
}
