package com.torvovik.device;

import android.os.Parcelable;

interface IConverter extends Parcelable {
    byte[] getRecordData(DataProvider provider);

    /**
     * SimpleBLE passes its passage as blood and keepData as store.
     */
    void convert(DataProvider provider, byte[] data, int blood, boolean store);
}
