/*
 * Carries a StepCountResult, which holds the week, month and year step summaries, as the data
 * payload of a BaseEntity.
 */
package com.telnonia.sport.modle;

import com.telnonia.baselib.entity.BaseEntity;

//历史运动数据
public class SportStepHisEntity extends BaseEntity {
    private StepCountResult data;


    public StepCountResult getData() {
        return data;
    }

    public void setData(StepCountResult data) {
        this.data = data;
    }
}
