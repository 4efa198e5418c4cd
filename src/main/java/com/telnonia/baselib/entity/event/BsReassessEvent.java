/*
 * Holds one isServiceNumber flag; the no-argument constructor leaves it false, and the other
 * constructor sets it directly.
 */
package com.telnonia.baselib.entity.event;

public class BsReassessEvent {

    private boolean isServiceNumber;

    public boolean isServiceNumber() {
        return isServiceNumber;
    }

    public void setServiceNumber(boolean serviceNumber) {
        isServiceNumber = serviceNumber;
    }

    public BsReassessEvent() {
    }

    public BsReassessEvent(boolean serviceNumber) {
        isServiceNumber = serviceNumber;
    }
}
