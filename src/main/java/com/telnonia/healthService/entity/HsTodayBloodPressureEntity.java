/*
 * Wraps one HsBloodPressureEntity.DataBean under data, reusing that nested type so both entities
 * share one payload shape.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class HsTodayBloodPressureEntity extends BaseEntity {

    private HsBloodPressureEntity.DataBean data;

    public HsBloodPressureEntity.DataBean getData() {
        return data;
    }

    public void setData(HsBloodPressureEntity.DataBean data) {
        this.data = data;
    }
}
