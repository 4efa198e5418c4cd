/*
 * Mutable pair of an integer time and an o2 value; note that the constructor takes time first and
 * o2 second.
 */
package com.telnonia.healthService.entity;

/**
 * 功能描述: 血氧实体
 */
public class HsBloodO2Entity {

    private int o2;
    private int time;

    public HsBloodO2Entity(int time, int o2) {
        this.time = time;
        this.o2 = o2;
    }

    public int getO2() {
        return o2;
    }

    public int getTime() {
        return time;
    }

    public void setO2(int o2) {
        this.o2 = o2;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
