/*
 * Binds BaseService's type parameter to MirhythmRecord; the no-argument constructor leaves context
 * null.
 */
package com.cynenix.mirhythm.soap.client;

import android.content.Context;

import com.cynenix.mirhythm.greendao.MirhythmRecord;

public class MirhythmRecordService extends BaseService<MirhythmRecord> {

    public MirhythmRecordService() {

    }


    public MirhythmRecordService(Context context) {
        this.context = context;
    }


}
