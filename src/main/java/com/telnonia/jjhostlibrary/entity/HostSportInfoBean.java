/*
 * Holds two String values, steps and effectEnergys, through plain accessors; HomeInfoBean refers
 * to one through its hostSportInfoBean field.
 */
package com.telnonia.jjhostlibrary.entity;

public class HostSportInfoBean {
    private String steps;
    private String effectEnergys;

    public String getEffectEnergys() {
        return effectEnergys;
    }

    public void setEffectEnergys(String effectEnergys) {
        this.effectEnergys = effectEnergys;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }
}
