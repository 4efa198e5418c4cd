/*
 * Holds a weekly total and its list of WeekGain entries; the list starts as an empty immutable
 * list rather than null, though setWeekGain can still store null.
 */
package com.telnonia.sport.modle;

import java.util.Collections;
import java.util.List;

public class CumulativeGain {

    private Double weekCount;
    private List<WeekGain> weekGain = Collections.emptyList();

    public Double getWeekCount() {
        return weekCount;
    }

    public List<WeekGain> getWeekGain() {
        return weekGain;
    }

    public void setWeekCount(Double weekCount) {
        this.weekCount = weekCount;
    }

    public void setWeekGain(List<WeekGain> weekGain) {
        this.weekGain = weekGain;
    }
}
