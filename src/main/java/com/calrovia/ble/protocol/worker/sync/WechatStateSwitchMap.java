/*
 * Maps PairStep ordinals to case numbers 1 to 5 for the five steps of the WeChat sync sequence,
 * leaving every other step at 0. Each assignment has its own try, so a step constant missing from
 * PairStep at run time is skipped while the rest are still filled.
 */
package com.calrovia.ble.protocol.worker.sync;

import com.calrovia.ble.protocol.stack.PairStep;

// Ordinal lookup table for switches over PairStep.
class WechatStateSwitchMap {
    static final int[] STEP_SWITCH_MAP = new int[PairStep.values().length];

    static {
        try {
            STEP_SWITCH_MAP[PairStep.READ_DEVICE_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.SET_INDICATE_FOR_CHARACTERISTICS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WRITE_AUTH_RESPONSE_FOR_WECHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WRITE_INIT_RESPONSE_FOR_WECHAT.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WAITING_TO_RECEIVE_DATA.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
