/*
 * Response wrapper extending BaseEntity whose data is a list of WeekGain entries, null until set.
 */
package com.telnonia.sport.modle;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class SportCalendarEntity extends BaseEntity{
    private List<WeekGain> data;

    public List<WeekGain> getData() {
        return data;
    }

    public void setData(List<WeekGain> data) {
        this.data = data;
    }
}
