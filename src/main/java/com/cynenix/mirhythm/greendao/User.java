package com.cynenix.mirhythm.greendao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    private String mPatientName;
    private String mPatientPhone;
    private String mPatientBirthday;
    private Integer mPatientHeight;
    private Integer mPatientWeight;
    private Byte mPatientSex;
    private Byte mPatientBloodType;
    private String mPatientId;
    private String mAccountName;
    private String mSerialNum;
    private String recordGUID;
    private Boolean isSynchronoused;
    private Boolean isExistInWeb;

    @ToMany(referencedJoinProperty = "userId")
    private List<AbNormalRhythm> userToAbNormals;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1507654846)
    private transient UserDao myDao;

    @Generated
    public User(Long id, String mPatientName, String mPatientPhone, String mPatientBirthday, Integer mPatientHeight, Integer mPatientWeight, Byte mPatientSex, Byte mPatientBloodType, String mPatientId, String mAccountName, String mSerialNum, String recordGUID, Boolean isSynchronoused, Boolean isExistInWeb) {
        this.id = id;
        this.mPatientName = mPatientName;
        this.mPatientPhone = mPatientPhone;
        this.mPatientBirthday = mPatientBirthday;
        this.mPatientHeight = mPatientHeight;
        this.mPatientWeight = mPatientWeight;
        this.mPatientSex = mPatientSex;
        this.mPatientBloodType = mPatientBloodType;
        this.mPatientId = mPatientId;
        this.mAccountName = mAccountName;
        this.mSerialNum = mSerialNum;
        this.recordGUID = recordGUID;
        this.isSynchronoused = isSynchronoused;
        this.isExistInWeb = isExistInWeb;
    }

    @Generated
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMPatientName() {
        return this.mPatientName;
    }

    public void setMPatientName(String mPatientName) {
        this.mPatientName = mPatientName;
    }

    public String getMPatientPhone() {
        return this.mPatientPhone;
    }

    public void setMPatientPhone(String mPatientPhone) {
        this.mPatientPhone = mPatientPhone;
    }

    public String getMPatientBirthday() {
        return this.mPatientBirthday;
    }

    public void setMPatientBirthday(String mPatientBirthday) {
        this.mPatientBirthday = mPatientBirthday;
    }

    public Integer getMPatientHeight() {
        return this.mPatientHeight;
    }

    public void setMPatientHeight(Integer mPatientHeight) {
        this.mPatientHeight = mPatientHeight;
    }

    public Integer getMPatientWeight() {
        return this.mPatientWeight;
    }

    public void setMPatientWeight(Integer mPatientWeight) {
        this.mPatientWeight = mPatientWeight;
    }

    public Byte getMPatientSex() {
        return this.mPatientSex;
    }

    public void setMPatientSex(Byte mPatientSex) {
        this.mPatientSex = mPatientSex;
    }

    public Byte getMPatientBloodType() {
        return this.mPatientBloodType;
    }

    public void setMPatientBloodType(Byte mPatientBloodType) {
        this.mPatientBloodType = mPatientBloodType;
    }

    public String getMPatientId() {
        return this.mPatientId;
    }

    public void setMPatientId(String mPatientId) {
        this.mPatientId = mPatientId;
    }

    public String getMAccountName() {
        return this.mAccountName;
    }

    public void setMAccountName(String mAccountName) {
        this.mAccountName = mAccountName;
    }

    public String getMSerialNum() {
        return this.mSerialNum;
    }

    public void setMSerialNum(String mSerialNum) {
        this.mSerialNum = mSerialNum;
    }

    public String getRecordGUID() {
        return this.recordGUID;
    }

    public void setRecordGUID(String recordGUID) {
        this.recordGUID = recordGUID;
    }

    public Boolean getIsSynchronoused() {
        return this.isSynchronoused;
    }

    public void setIsSynchronoused(Boolean isSynchronoused) {
        this.isSynchronoused = isSynchronoused;
    }

    public Boolean getIsExistInWeb() {
        return this.isExistInWeb;
    }

    public void setIsExistInWeb(Boolean isExistInWeb) {
        this.isExistInWeb = isExistInWeb;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1734271717)
    public List<AbNormalRhythm> getUserToAbNormals() {
        if (userToAbNormals == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AbNormalRhythmDao targetDao = daoSession.getAbNormalRhythmDao();
            List<AbNormalRhythm> userToAbNormalsNew = targetDao._queryUser_UserToAbNormals(id);
            synchronized (this) {
                if (userToAbNormals == null) {
                    userToAbNormals = userToAbNormalsNew;
                }
            }
        }
        return userToAbNormals;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1404522316)
    public synchronized void resetUserToAbNormals() {
        userToAbNormals = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2059241980)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }
}
