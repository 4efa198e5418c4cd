/*
 * Response wrapper extending BaseEntity whose data is a list of DaySportStatistics, null until
 * set.
 */
package com.telnonia.sport.modle;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class SportDayListEntity extends BaseEntity {
    private List<DaySportStatistics> data;

    public List<DaySportStatistics>getData(){
        return data;
    }

    public void setData(List<DaySportStatistics> data){
        this.data=data;
    }
}
