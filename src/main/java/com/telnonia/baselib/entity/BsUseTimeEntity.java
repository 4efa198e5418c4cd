/*
 * Holds a single public int useTime, which is 0 unless passed to the constructor or assigned.
 */
package com.telnonia.baselib.entity;

/**
 * Describe 保存使用时间，
 */
public class BsUseTimeEntity {
    public int useTime;

    public BsUseTimeEntity() {
    }

    public BsUseTimeEntity(int useTime) {
        this.useTime = useTime;
    }
}
