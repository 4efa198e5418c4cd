/*
 * Response to creating a group. The new group's id is read through getData().getGroupid(). The
 * fields have no setters, so only parsing fills them.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * A group just created.
 */
public class CcCreateGroupEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String groupid;

        public String getGroupid() {
            return groupid;
        }
    }
}
