/*
 * Keeps a single YywAppMaster, created on the first getInstance call with double-checked locking
 * on the class; it holds no other state.
 */
package com.telnonia.yywlib.lib.app;

public class YywAppMaster {

    private YywAppMaster() {
    }

    private static YywAppMaster mInstance;

    public static YywAppMaster getInstance() {
        if (mInstance == null) {
            synchronized (YywAppMaster.class) {
                if (mInstance == null) {
                    mInstance = new YywAppMaster();
                }
            }
        }
        return mInstance;
    }


}
