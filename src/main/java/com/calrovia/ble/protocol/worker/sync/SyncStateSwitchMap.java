/*
 * Builds a table from PairStep ordinals to the case numbers 1 to 10 for the ten steps of the A6
 * sync sequence, used when switching on a step.
 */
package com.calrovia.ble.protocol.worker.sync;

import com.calrovia.ble.protocol.stack.PairStep;

// Ordinal lookup table for switches over PairStep.
class SyncStateSwitchMap {
    /**
     * Sized to the current number of PairStep constants; steps not listed below keep 0.
     */
    static final int[] STEP_SWITCH_MAP = new int[PairStep.values().length];

    static {
        try {
            // Each entry has its own try so that a constant missing from PairStep at run time
            // throws NoSuchFieldError, which is ignored, while the other entries are still filled.
            STEP_SWITCH_MAP[PairStep.READ_DEVICE_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.READ_FEATURE_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.SET_INDICATE_FOR_CHARACTERISTICS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.REQUEST_DEVICE_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WRITE_REGISTER.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WRITE_AUTH_RESPONSE.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WRITE_INIT_RESPONSE.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WRITE_UTC_TIME.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.START_MEASURE_DATA.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            STEP_SWITCH_MAP[PairStep.WAITING_TO_RECEIVE_DATA.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
    }
}
