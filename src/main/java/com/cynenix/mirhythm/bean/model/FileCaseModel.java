/*
 * Holds one ECG case: raw samples and their acquisition settings, patient details, exam time,
 * diagnosis state, and ids that tie it to database, web-service and FTP records. One constructor
 * fills every setting with a default. The other starts from those defaults and copies patient and
 * diagnosis fields from a stored MirhythmRecord. Everything else goes through getters and setters,
 * and the class is Serializable, so a whole case can be passed as one object.
 */
package com.cynenix.mirhythm.bean.model;

import com.cynenix.mirhythm.util.FileConstants;
import com.cynenix.mirhythm.greendao.MirhythmRecord;

import java.io.Serializable;
import java.util.Date;

public class FileCaseModel implements Serializable {

    /**
     * A fixed value keeps serialized cases matching this class as members change; a stream written
     * under a different value fails to deserialize.
     */
    private static final long serialVersionUID = -4075250048617284415L;

    //ECG源数据
    private short[] mData;
    //ecg 导联个数
    private short mLeadNum;
    //ecg导联名称
    private String mDeviceType;
    //采样率
    private int mSampleRate;
    //通道数量
    private byte mChannels;
    //当前导联数
    private int mIndex;
    //样本源
    private byte mCollecttionType;
    //每一单位代表的电信号数值
    private float mSampleAccuracy;
    //AD转换数
    private int mAD;
    //基线值2048
    private int mBaseLine;
    //版本号
    private String version;
    //文件路径
    private String path;
    //样本标签
    private String mExamId;
    //心率
    private String heartRates;
    //诊断结果
    private short mDiagnoseCode;
    //患者姓名
    private String patient_name;
    //采集时间
    private Date exam_dateTime;
    //患者电话/账户名
    private String account;
    //ftp文件地址
    private String ftpFilePath;
    //检查单号
    private String patient_id;
    //出生日期
    private String mBrithday;
    //诊断信息源id
    private long mRecordId;
    //诊断标记
    private boolean isDiagnosed;

    //事件类型，没有则为-1
    private short eventType;

    /**
     * Most strings start as "" rather than null, but patient name, patient id, exam id, phone,
     * device id, exam time and the sample array stay null until set. Sampling defaults are rate
     * 128, one lead, one channel, AD 12, baseline 2048 and accuracy 2.6564. The diagnose code and
     * event type both start at -1.
     */
    public FileCaseModel() {
        path = "";
        version = FileConstants.versionTag;
        mSampleTime = "";
        mIndex = 0;
        mLeadNum = 1;
        mDeviceType = "";
        mSampleRate = 128;
        mChannels = 1;
        mCollecttionType = 0;
        mSampleAccuracy = 2.6564f;
        mAD = 12;
        mBaseLine = 2048;
        mBrithday = "";
        mDiagnoseCode = -1;
        heartRates = "";
        account = "";
        ftpFilePath = "";
        mRecordGuid = "";
        mWsRecordGuid = "";
        segmentGUID = "";
        eventType=-1;
    }

    /**
     * 根据数据库记录创建
     *
     * @param record
     */
    public FileCaseModel(MirhythmRecord record) {
        // this() runs first, so every field the record does not supply keeps its default, such as
        // the GUIDs, FTP path, version and sampling settings.
        this();
        this.path = record.getMFileAbsolutePath();
        this.patient_id = record.getMPatientId();
        this.patient_name = record.getMPatientName();
        this.phoneNumber = record.getMPatientPhone();
        this.sex = record.getMPatientSex();
        this.exam_dateTime = record.getMExamDateTime();
        // Keeps the database id of the source row. getRecordId has no setter, so only this
        // constructor sets it.
        this.mRecordId = record.getId();
        this.mDiagnoseCode = record.getMDiagnoseCode();
        this.isDiagnosed = record.getIsDiagnosed();
        this.heartRates = record.getMHeartRates();
    }

    /**
     * Returns -1 unless setEventType has been called, since both constructors set -1.
     */
    public short getEventType() {
        return eventType;
    }

    public void setEventType(short eventType) {
        this.eventType = eventType;
    }

    public String getSegmentGUID() {
        return segmentGUID;
    }

    public void setSegmentGUID(String segmentGUID) {
        this.segmentGUID = segmentGUID;
    }

    //分段guid
    private String segmentGUID;

    //对应数据库时使用
    private String mRecordGuid;
    /**
     * Both GUIDs start as "" and the record constructor leaves them so; only their setters fill
     * them.
     */
    private String mWsRecordGuid;

    public String getRecordGuid() {
        return mRecordGuid;
    }

    public void setRecordGuid(String recordId) {
        this.mRecordGuid = recordId;
    }

    public String getWsRecordGuid() {
        return mWsRecordGuid;
    }

    public void setWsRecordGuid(String wsRecordGuid) {
        mWsRecordGuid = wsRecordGuid;
    }

    public String getExamId() {
        return mExamId;
    }

    public void setExamId(String examId) {
        this.mExamId = examId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The getter and setter pass the same array reference, so changes made through either are seen
     * by every holder of this case.
     */
    public short[] getmData() {
        return mData;
    }

    public void setmData(short[] mData) {
        this.mData = mData;
    }

    public short getmLeadNum() {
        return mLeadNum;
    }

    public void setmLeadNum(short mLeadNum) {
        this.mLeadNum = mLeadNum;
    }

    public String getmDeviceType() {
        return mDeviceType;
    }

    public void setmDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public long getRecordId() {
        return mRecordId;
    }

    private String mSampleTime;

    public int getmSampleRate() {
        return mSampleRate;
    }

    public void setmSampleRate(int mSampleRate) {
        this.mSampleRate = mSampleRate;
    }

    public byte getmChannels() {
        return mChannels;
    }

    public void setmChannels(byte mChannels) {
        this.mChannels = mChannels;
    }

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public byte getmCollecttionType() {
        return mCollecttionType;
    }

    public void setmCollecttionType(byte mCollecttionType) {
        this.mCollecttionType = mCollecttionType;
    }

    public float getmSampleAccuracy() {
        return mSampleAccuracy;
    }

    public void setmSampleAccuracy(float mSampleAccuracy) {
        this.mSampleAccuracy = mSampleAccuracy;
    }

    public int getmAD() {
        return mAD;
    }

    public void setmAD(int mAD) {
        this.mAD = mAD;
    }

    public int getmBaseLine() {
        return mBaseLine;
    }

    public void setmBaseLine(int mBaseLine) {
        this.mBaseLine = mBaseLine;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getFtpFilePath() {
        return ftpFilePath;
    }

    public void setFtpFilePath(String ftpFilePath) {
        this.ftpFilePath = ftpFilePath;
    }

    /**
     * Holds the same byte code as MirhythmRecord's patient sex, which the record constructor
     * copies unchanged.
     */
    private byte sex;
    private byte mBloodType;
    private float mHeight;
    private float mWeight;

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public byte getmBloodType() {
        return mBloodType;
    }

    public void setmBloodType(byte mBloodType) {
        this.mBloodType = mBloodType;
    }

    public float getmHeight() {
        return mHeight;
    }

    public void setmHeight(float mHeight) {
        this.mHeight = mHeight;
    }

    public float getmWeight() {
        return mWeight;
    }

    public void setmWeight(float mWeight) {
        this.mWeight = mWeight;
    }

    public String getmBrithday() {
        return mBrithday;
    }

    public void setmBrithday(String mBrithday) {
        this.mBrithday = mBrithday;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public Date getExam_dateTime() {
        return exam_dateTime;
    }

    public void setExam_dateTime(Date exam_dateTime) {
        this.exam_dateTime = exam_dateTime;
    }

    /**
     * false after the no-argument constructor; the record constructor takes it from the record.
     */
    public boolean isDiagnosed() {
        return isDiagnosed;
    }

    public void setDiagnosed(boolean diagnosed) {
        isDiagnosed = diagnosed;
    }

    /**
     * Filled from the record's patient phone. It is separate from account, which stays "" unless
     * setAccount is called.
     */
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(String heartRates) {
        this.heartRates = heartRates;
    }

    public short getDiagnoseCode() {
        return mDiagnoseCode;
    }

    /**
     * Replaces the -1 default; the record constructor copies the record's code instead.
     */
    public void setDiagnoseCode(short diagnoseCode) {
        mDiagnoseCode = diagnoseCode;
    }

    //设备sn号
    private String mDeviceId;

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }
}
