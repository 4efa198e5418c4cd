/*
 * Holds one meal's editable state: a title, a saved flag, two energy strings and the chosen foods.
 * HsFoodRequest.newInstance reads the title and the food list to build an upload request.
 */
package com.telnonia.healthService.entity;

import java.util.List;

public class HsFoodEntity {
    /**
     * HsFoodRequest compares this text exactly against the four listed titles; a null or any other
     * value fills no meal list there.
     */
    private String mTitle;//早餐、午餐、晚餐、其他
    private boolean isSaved;
    private String mTotalEnergy;
    private String mTargetEnergy;
    private List<HsFoodSelectEntity.DataBean> mData;

    public List<HsFoodSelectEntity.DataBean> getmData() {
        return mData;
    }

    public String getmTargetEnergy() {
        return mTargetEnergy;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmTotalEnergy() {
        return mTotalEnergy;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setmData(List<HsFoodSelectEntity.DataBean> mData) {
        this.mData = mData;
    }

    public void setmTargetEnergy(String mTargetEnergy) {
        this.mTargetEnergy = mTargetEnergy;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmTotalEnergy(String mTotalEnergy) {
        this.mTotalEnergy = mTotalEnergy;
    }
}
