/*
 * Response wrapper extending BaseEntity whose data is a list of GroupLayer; the list is null until
 * set.
 */
package com.telnonia.sport.modle;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class GroupListEntity extends BaseEntity {

    private List<GroupLayer>  data;

    public List<GroupLayer> getData() {
        return data;
    }

    public void setData(List<GroupLayer> data) {
        this.data = data;
    }

}
