package com.torvovik.device;

import android.os.Parcelable;

interface IConverter extends Parcelable {
    byte[] getRecordData(DataProvider provider);

    /**
     * SimpleBLE passes its passage as mode.
     */
    void convert(DataProvider provider, byte[] data, int mode, boolean keepData);
}
