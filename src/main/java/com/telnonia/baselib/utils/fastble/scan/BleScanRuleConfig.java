/*
 * Scan settings made through the nested Builder, which copies its value into a new config on
 * build; the timeout defaults to 10000 in both, so an unset builder keeps that value.
 */
package com.telnonia.baselib.utils.fastble.scan;

/**
 * Scan settings: how long a scan runs.
 */
public class BleScanRuleConfig {

    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private long scanTimeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
