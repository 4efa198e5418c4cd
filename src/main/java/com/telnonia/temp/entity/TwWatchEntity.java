package com.telnonia.temp.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * The bracelet or 4G device bound to the account; braceletNo is null when none is bound (a
 * bracelet's number is its MAC address).
 */
public class TwWatchEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String braceletNo;

        public String getBraceletNo() {
            return braceletNo;
        }

        public void setBraceletNo(String braceletNo) {
            this.braceletNo = braceletNo;
        }
    }
}
