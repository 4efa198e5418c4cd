// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

/** Passed on to ReceiveDataCallback only; the A6 scale sends none. */
public class KitchenScaleData {
}
