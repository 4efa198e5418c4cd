package com.cynenix.mirhythm.greendao;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AbNormalRhythm {
    @Id(autoincrement = true)
    private Long id;
    private int mAbNormalNum;
    private String mAbNormalSrc;
    private String mAbNormalMAC;
    private Date mAbNormalDate;
    private Long userId;

    @Generated
    public AbNormalRhythm(Long id, int mAbNormalNum, String mAbNormalSrc, String mAbNormalMAC, Date mAbNormalDate, Long userId) {
        this.id = id;
        this.mAbNormalNum = mAbNormalNum;
        this.mAbNormalSrc = mAbNormalSrc;
        this.mAbNormalMAC = mAbNormalMAC;
        this.mAbNormalDate = mAbNormalDate;
        this.userId = userId;
    }

    @Generated
    public AbNormalRhythm() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMAbNormalNum() {
        return this.mAbNormalNum;
    }

    public void setMAbNormalNum(int mAbNormalNum) {
        this.mAbNormalNum = mAbNormalNum;
    }

    public String getMAbNormalSrc() {
        return this.mAbNormalSrc;
    }

    public void setMAbNormalSrc(String mAbNormalSrc) {
        this.mAbNormalSrc = mAbNormalSrc;
    }

    public String getMAbNormalMAC() {
        return this.mAbNormalMAC;
    }

    public void setMAbNormalMAC(String mAbNormalMAC) {
        this.mAbNormalMAC = mAbNormalMAC;
    }

    public Date getMAbNormalDate() {
        return this.mAbNormalDate;
    }

    public void setMAbNormalDate(Date mAbNormalDate) {
        this.mAbNormalDate = mAbNormalDate;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
