/*
 * Wraps one BsGroupNoticeEntity reference with a getter and a setter, stored as passed with no
 * copying or checks.
 */
package com.telnonia.baselib.entity.event;

import com.telnonia.baselib.entity.BsGroupNoticeEntity;

/**
 * 说明：群公告详情
 */
public class BsGroupNoticeEvent {

    private BsGroupNoticeEntity mNoticeEntity;


    public BsGroupNoticeEntity getmNoticeEntity() {
        return mNoticeEntity;
    }

    public void setmNoticeEntity(BsGroupNoticeEntity mNoticeEntity) {
        this.mNoticeEntity = mNoticeEntity;
    }

    public BsGroupNoticeEvent() {
    }

    /**
     * Accepts null; nothing here checks the argument.
     */
    public BsGroupNoticeEvent(BsGroupNoticeEntity noticeEntity) {
        mNoticeEntity = noticeEntity;
    }
}
