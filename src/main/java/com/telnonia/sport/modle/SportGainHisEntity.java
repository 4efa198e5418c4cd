/*
 * Response wrapper extending BaseEntity whose data is one GainCountResult.
 */
package com.telnonia.sport.modle;

import com.telnonia.baselib.entity.BaseEntity;

public class SportGainHisEntity  extends BaseEntity {
    private GainCountResult data;

    public GainCountResult getData(){
        return data;
    }

    public void setData(GainCountResult data){
        this.data=data;
    }
}
