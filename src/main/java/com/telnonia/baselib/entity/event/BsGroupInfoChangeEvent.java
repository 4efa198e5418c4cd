/*
 * Holds a single group name string, set through the constructor or the setter; the no-argument
 * constructor leaves it null.
 */
package com.telnonia.baselib.entity.event;

/**
 * 说明：群名称改变后的用户过滤消息
 */
public class BsGroupInfoChangeEvent {

    private String mGroupName;


    public String getmGroupName() {
        return mGroupName;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public BsGroupInfoChangeEvent() {
    }

    public BsGroupInfoChangeEvent(String groupName) {
        mGroupName = groupName;
    }
}
