package com.telnonia.community.popup.enums;

/**
 * Description: 边界显示的规则
 */
public enum  Alignment {
    /**
     * Edge rule: START is the left edge, CENTER the middle, END the right edge.
     */
    START,  //左
    CENTER, //中间
    END,    //右
}
