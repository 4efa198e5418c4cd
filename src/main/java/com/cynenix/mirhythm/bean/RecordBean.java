/*
 * Holds an exam record as received and turns it into a MirhythmRecord entity. The entity takes its
 * phone and account from the login state and a new GUID, and is marked diagnosed, imported,
 * uploaded, downloaded and from the web.
 */
package com.cynenix.mirhythm.bean;

import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.ArrayUtil;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.TimeFormatUtil;
import com.cynenix.mirhythm.greendao.MirhythmRecord;

import java.util.Date;

/**
 * 记录数据类
 */
public class RecordBean {
    /**
     * 用户id
     */
    private String patientid;
     /**
     * 用户name
     */
    private String patientname = "";
    /**
     * 性别
     */
    private String sex;

    /**
     * 时长
     */
    private int timepassed;

    /**
     * 数据文件guid
     */
    private String fileguid;

    /**
     * 检测时间
     */
    private String examdatetime;
    public RecordBean() {

    }
    public MirhythmRecord getRecord() {
        MirhythmRecord record = new MirhythmRecord();

        record.setMPatientName(patientname);

        // Only an exact "F" maps to 1; any other value, null included, maps to 0.
        if (sex != null && sex.equals("F")) {
            record.setMPatientSex((byte) 1);
        } else {
            record.setMPatientSex((byte) 0);
        }

        record.setMPatientId(patientid);

        Date examTime = DateUtil.parseDate(examdatetime, DateUtil.slashDatetimePattern);
        // If the exam time does not parse in the slash date-time pattern, the whole conversion
        // returns null, so callers must check for it.
        if (examTime == null) {
            return null;
        }

        record.setMExamDateTime(examTime);
        // Built from year, month and day only, which drops the time of day, so exams on the same
        // day share one exam date.
        record.setMExamDate(new Date(examTime.getYear(), examTime.getMonth(), examTime.getDate()));

        // Integer division before formatting: 1000 gives 7, and the remainder is dropped.
        record.setMTimePassed(TimeFormatUtil.formatDuration(timepassed / 128));
        // Each call makes a fresh GUID, so calling twice on the same bean gives two different
        // record GUIDs.
        record.setMRecordGuid(ArrayUtil.newGuid());
        record.setMWsRecordGuid(fileguid);

        String phone = AppPreferences2.getInstance().getLoginState();
        record.setMPatientPhone(phone);
        record.setMAccountName(phone);

        record.setIsDiagnosed(true);
        record.setIsImported(true);
        record.setIsUploaded(true);
        record.setIsDownloaded(true);
        record.setIsFromWeb(true);
        return record;
    }
}
