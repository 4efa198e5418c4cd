package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * A comment just created; data is its id.
 */
public class CcCreateCommentEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }
}
