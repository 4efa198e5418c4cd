/*
 * Groups one period's gain data: a list of best-day entries, a list of per-day items and two
 * totals for gains and losses. Both lists start as empty immutable lists, so reading them before
 * any setter runs needs no null check.
 */
package com.telnonia.sport.modle;

import java.util.Collections;
import java.util.List;

public class GainCount {
    private List<PersonalBest> dateMaxList = Collections.emptyList();
    private List<GainCountItem> gainCount = Collections.emptyList();
    /**
     * Boxed Doubles, so gainGain and lossGain are null until set, not 0.
     */
    private Double gainGain;
    private Double lossGain;

    public List<PersonalBest> getDateMaxList() {
        return dateMaxList;
    }

    public List<GainCountItem> getGainCount() {
        return gainCount;
    }

    public Double getGainGain() {
        return gainGain;
    }

    public Double getLossGain() {
        return lossGain;
    }

    public void setDateMaxList(List<PersonalBest> dateMaxList) {
        this.dateMaxList = dateMaxList;
    }

    public void setGainCount(List<GainCountItem> gainCount) {
        this.gainCount = gainCount;
    }

    public void setGainGain(Double gainGain) {
        this.gainGain = gainGain;
    }

    public void setLossGain(Double lossGain) {
        this.lossGain = lossGain;
    }
}
