/*
 * Wraps today's sport statistics as the data payload of a BaseEntity, with a plain getter and
 * setter.
 */
package com.telnonia.sport.modle;

import com.telnonia.baselib.entity.BaseEntity;

//今日运动数据
public class SportStepEntity extends BaseEntity {
    private SportStatistics data;



    public SportStatistics getData() {
        return data;
    }

    public void setData(SportStatistics data) {
        this.data = data;
    }
}
