package com.telnonia.baselib.widget.vlayout;

import android.view.View;

import com.alibaba.android.vlayout.OrientationHelperEx;

/**
 * Sizes of a laid-out child along the list (measurement) and across it (in other).
 */
public class OrientationHelper {

    private final OrientationHelperEx helper;

    OrientationHelper(OrientationHelperEx helper) {
        this.helper = helper;
    }

    public int getDecoratedMeasurement(View view) {
        return helper.getDecoratedMeasurement(view);
    }

    public int getDecoratedMeasurementInOther(View view) {
        return helper.getDecoratedMeasurementInOther(view);
    }
}
