/*
 * Holds one period's step summary: per-day items, personal bests, the total, and the per-day valid
 * step count. The getters and setters do no calculation, so the totals are whatever the setters
 * received.
 */
package com.telnonia.sport.modle;

import java.util.Collections;
import java.util.List;

public class StepsCount {
    /**
     * Both lists start as the shared immutable empty list, so reading before setting gives an
     * empty list rather than null, and adding to it throws. Replace the list through its setter
     * instead.
     */
    private List<PersonalBest> dateMaxList = Collections.emptyList();
    private int perDayValidSteps;/*每天有效步数*/
    private List<StepsCountItem> stepsCount = Collections.emptyList();
    private int totalSteps;

    public List<PersonalBest> getDateMaxList() {
        return dateMaxList;
    }

    public int getPerDayValidSteps() {
        return perDayValidSteps;
    }

    public List<StepsCountItem> getStepsCount() {
        return stepsCount;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setDateMaxList(List<PersonalBest> dateMaxList) {
        this.dateMaxList = dateMaxList;
    }

    public void setPerDayValidSteps(int perDayValidSteps) {
        this.perDayValidSteps = perDayValidSteps;
    }

    public void setStepsCount(List<StepsCountItem> stepsCount) {
        this.stepsCount = stepsCount;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }
}
