package com.cynenix.mirhythm.greendao;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MirhythmRecord {
    @Id
    private Long id;
    private String mPatientId;
    private String mFileName;
    private String mFileAbsolutePath;
    private Date mExamDateTime;
    private Date mExamDate;
    private String mTimePassed;
    private String mRecordGuid;
    private String mWsRecordGuid;
    private String mExamId;
    private String mPatientName;
    private short mDiagnoseCode;
    private String mPatientPhone;
    private Byte mPatientSex;
    private Boolean isDiagnosed;
    private String mHeartRates;

    private String mAccountName;

    private Boolean isImported;

    private Boolean isUploaded;

    private Boolean isDownloaded;
    private Boolean isFromWeb;

    private String mPrepayId;
    private String mDeviceId;

    @Generated(hash = 786506674)
    public MirhythmRecord(Long id, String mPatientId, String mFileName, String mFileAbsolutePath, Date mExamDateTime,
            Date mExamDate, String mTimePassed, String mRecordGuid, String mWsRecordGuid, String mExamId,
            String mPatientName, short mDiagnoseCode, String mPatientPhone, Byte mPatientSex, Boolean isDiagnosed,
            String mHeartRates, String mAccountName, Boolean isImported, Boolean isUploaded, Boolean isDownloaded,
            Boolean isFromWeb, String mPrepayId, String mDeviceId) {
        this.id = id;
        this.mPatientId = mPatientId;
        this.mFileName = mFileName;
        this.mFileAbsolutePath = mFileAbsolutePath;
        this.mExamDateTime = mExamDateTime;
        this.mExamDate = mExamDate;
        this.mTimePassed = mTimePassed;
        this.mRecordGuid = mRecordGuid;
        this.mWsRecordGuid = mWsRecordGuid;
        this.mExamId = mExamId;
        this.mPatientName = mPatientName;
        this.mDiagnoseCode = mDiagnoseCode;
        this.mPatientPhone = mPatientPhone;
        this.mPatientSex = mPatientSex;
        this.isDiagnosed = isDiagnosed;
        this.mHeartRates = mHeartRates;
        this.mAccountName = mAccountName;
        this.isImported = isImported;
        this.isUploaded = isUploaded;
        this.isDownloaded = isDownloaded;
        this.isFromWeb = isFromWeb;
        this.mPrepayId = mPrepayId;
        this.mDeviceId = mDeviceId;
    }
    
    @Generated(hash = 1257345458)
    public MirhythmRecord() {
    }
    
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMPatientId() {
        return mPatientId;
    }
    public void setMPatientId(String mPatientId) {
        this.mPatientId = mPatientId;
    }
    public String getMFileName() {
        return mFileName;
    }
    public void setMFileName(String mFileName) {
        this.mFileName = mFileName;
    }
    public String getMFileAbsolutePath() {
        return mFileAbsolutePath;
    }
    public void setMFileAbsolutePath(String mFileAbsolutePath) {
        this.mFileAbsolutePath = mFileAbsolutePath;
    }
    public Date getMExamDateTime() {
        return mExamDateTime;
    }
    public void setMExamDateTime(Date mExamDateTime) {
        this.mExamDateTime = mExamDateTime;
    }
    public Date getMExamDate() {
        return mExamDate;
    }
    public void setMExamDate(Date mExamDate) {
        this.mExamDate = mExamDate;
    }
    public String getMTimePassed() {
        return mTimePassed;
    }
    public void setMTimePassed(String mTimePassed) {
        this.mTimePassed = mTimePassed;
    }
    public String getMRecordGuid() {
        return mRecordGuid;
    }
    public void setMRecordGuid(String mRecordGuid) {
        this.mRecordGuid = mRecordGuid;
    }
    public String getMWsRecordGuid() {
        return mWsRecordGuid;
    }
    public void setMWsRecordGuid(String mWsRecordGuid) {
        this.mWsRecordGuid = mWsRecordGuid;
    }
    public String getMExamId() {
        return this.mExamId;
    }
    public void setMExamId(String mExamId) {
        this.mExamId = mExamId;
    }
    public String getMPatientName() {
        return this.mPatientName;
    }
    public void setMPatientName(String mPatientName) {
        this.mPatientName = mPatientName;
    }
    public short getMDiagnoseCode() {
        return this.mDiagnoseCode;
    }
    public void setMDiagnoseCode(short mDiagnoseCode) {
        this.mDiagnoseCode = mDiagnoseCode;
    }
    public String getMPatientPhone() {
        return this.mPatientPhone;
    }
    public void setMPatientPhone(String mPatientPhone) {
        this.mPatientPhone = mPatientPhone;
    }
    public Byte getMPatientSex() {
        return this.mPatientSex;
    }
    public void setMPatientSex(Byte mPatientSex) {
        this.mPatientSex = mPatientSex;
    }
    public Boolean getIsDiagnosed() {
        return this.isDiagnosed;
    }
    public void setIsDiagnosed(Boolean isDiagnosed) {
        this.isDiagnosed = isDiagnosed;
    }
    public String getMHeartRates() {
        return this.mHeartRates;
    }
    public void setMHeartRates(String mHeartRates) {
        this.mHeartRates = mHeartRates;
    }
    public String getMAccountName() {
        return this.mAccountName;
    }
    public void setMAccountName(String mAccountName) {
        this.mAccountName = mAccountName;
    }
    public Boolean getIsImported() {
        return this.isImported;
    }
    public void setIsImported(Boolean isImported) {
        this.isImported = isImported;
    }
    public Boolean getIsUploaded() {
        return this.isUploaded;
    }
    public void setIsUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
    public Boolean getIsDownloaded() {
        return this.isDownloaded;
    }
    public void setIsDownloaded(Boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }
    public Boolean getIsFromWeb() {
        return this.isFromWeb;
    }
    public void setIsFromWeb(Boolean isFromWeb) {
        this.isFromWeb = isFromWeb;
    }

    public String getMPrepayId() {
        return mPrepayId;
    }

    public void setMPrepayId(String mPrepayId) {
        this.mPrepayId = mPrepayId;
    }


    public String getMDeviceId() {
        return mDeviceId;
    }

    public void setMDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }
}
