// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

public class SportNotify {
    private int requestType, sportsType;

    public int getRequestType() { return requestType; }
    public int getSportsType() { return sportsType; }
}
