/*
 * Row type for a table that the @Table annotation declares at version 1. It extends BaseModel
 * parameterised on itself and is Serializable. It holds a day string, a step count and its string
 * form, an int begin time and a long date.
 */
package com.telnonia.sport.modle;

import com.telnonia.sport.db.annotation.Constraints;
import com.telnonia.sport.db.annotation.Table;

import java.io.Serializable;

@Table(version = 1)
public class TodayStepData extends BaseModel<TodayStepData> implements Serializable {

    private String today;
    @Constraints(Constraints.Constraint.PRIMARY_KEY)
    private String id;
    private long step=0;
    private int beginTime;
    private long date;
    private String stepStr;

    public int getBeginTime() {
        return beginTime;
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public long getStep() {
        return step;
    }

    public String getStepStr() {
        return stepStr;
    }

    public String getToday() {
        return today;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public void setStepStr(String stepStr) {
        this.stepStr = stepStr;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
