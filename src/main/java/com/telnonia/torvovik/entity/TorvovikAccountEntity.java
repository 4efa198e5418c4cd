/*
 * Wraps a response whose data carries the single flag hasBeenExists.
 */
package com.telnonia.torvovik.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * Whether the account already has an ECG-cloud account (fetchcardecgaccount).
 */
public class TorvovikAccountEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean hasBeenExists;

        /**
         * If the field is never set it stays false, the Java default; data itself is null until
         * set.
         */
        public boolean getHasBeenExists() {
            return hasBeenExists;
        }

        public void setHasBeenExists(boolean hasBeenExists) {
            this.hasBeenExists = hasBeenExists;
        }
    }
}
