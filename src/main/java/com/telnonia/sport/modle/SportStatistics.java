/*
 * Response payload extending BaseEntity for a sport statistics view: a gain amount, popup title
 * and message, a share link, a start point, a detail list, valid-step bounds, one gain figure in a
 * nested ZuoRiGain and a SportStatisticsVO record. It has no logic; each field is reached through
 * a getter and setter.
 */
package com.telnonia.sport.modle;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.Collections;
import java.util.List;

public class SportStatistics  extends BaseEntity {

    /**
     * A primitive double, so it reads 0.0 when never set rather than null.
     */
    private double gainValue;   //获取到的金额
    private String downloadTitle;   //弹窗title
    private String downloadInfo;     //弹窗消息
    private String downloadEr;    //分享连接
    private String startPointer;    //开始点

    /**
     * The name datails is used as is by both accessors; the list starts as an empty immutable
     * list, so callers cannot add to it in place until setDatails supplies a mutable one.
     */
    private List<SportDetail> datails = Collections.emptyList();
    private int validMax;     //今日有效步数最大值
    /**
     * validMin pairs with validMax; both are ints that default to 0.
     */
    private int validMin;
    /**
     * Null until set, so getZuoRiGain().getGain() needs a null check first.
     */
    private ZuoRiGain zuoRiGain;

    private SportStatisticsVO sportStatisticsVO;


    public List<SportDetail> getDatails() {
        return datails;
    }

    public void setDatails(List<SportDetail> datails) {
        this.datails = datails;
    }

    public String getDownloadEr() {
        return downloadEr;
    }

    public void setDownloadEr(String downloadEr) {
        this.downloadEr = downloadEr;
    }

    public String getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(String downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public String getDownloadTitle() {
        return downloadTitle;
    }

    public void setDownloadTitle(String downloadTitle) {
        this.downloadTitle = downloadTitle;
    }

    public double getGainValue() {
        return gainValue;
    }

    public void setGainValue(double gainValue) {
        this.gainValue = gainValue;
    }

    public String getStartPointer() {
        return startPointer;
    }

    public void setStartPointer(String startPointer) {
        this.startPointer = startPointer;
    }

    public int getValidMax() {
        return validMax;
    }

    public void setValidMax(int validMax) {
        this.validMax = validMax;
    }

    public int getValidMin() {
        return validMin;
    }

    public void setValidMin(int validMin) {
        this.validMin = validMin;
    }

    public SportStatisticsVO getSportStatisticsVO() {
        return sportStatisticsVO;
    }

    public void setSportStatisticsVO(SportStatisticsVO sportStatisticsVO) {
        this.sportStatisticsVO = sportStatisticsVO;
    }

    public ZuoRiGain getZuoRiGain() {
        return zuoRiGain;
    }

    public void setZuoRiGain(ZuoRiGain zuoRiGain) {
        this.zuoRiGain = zuoRiGain;
    }

    /**
     * ZuoRiGain is an inner, non-static class, so code creating one needs an enclosing
     * SportStatistics instance, as in stats.new ZuoRiGain().
     */
    public class ZuoRiGain{
        private float gain;


        public float getGain() {
            return gain;
        }

        public void setGain(float gain) {
            this.gain = gain;
        }
    }

}
