/*
 * Wraps a food search response whose payload is a list of HsFoodSelectEntityV1.ItemBean, the item
 * type that the position-based HsFoodRequest.newInstance overload reads.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.HsFoodSelectEntityV1;

import java.util.List;

public class HsFoodSearchEntity extends BaseEntity {

    private List<HsFoodSelectEntityV1.ItemBean> data;

    public List<HsFoodSelectEntityV1.ItemBean> getData() {
        return data;
    }

    public void setData(List<HsFoodSelectEntityV1.ItemBean> data) {
        this.data = data;
    }


}
