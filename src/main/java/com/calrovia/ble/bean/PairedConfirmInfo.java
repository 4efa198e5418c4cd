// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.PairedConfirmState;

public class PairedConfirmInfo {
    private final PairedConfirmState state;
    private int userNumber;

    /**
     * The state is fixed here and not checked for null; userNumber stays 0 until setUserNumber is
     * called.
     */
    public PairedConfirmInfo(PairedConfirmState state) {
        this.state = state;
    }

    public void setUserNumber(int userNumber) { this.userNumber = userNumber; }
    public int getUserNumber() { return userNumber; }
    public PairedConfirmState getState() { return state; }
}
