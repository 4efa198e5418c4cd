/*
 * Wraps a list of body-girth records carried by a BaseEntity. Each record holds waist, hip,
 * upper-hip, bust, thigh and smallThighs measurements, plus the time it was added and a user id,
 * all as unparsed Strings. Each record also has a boolean flag that stays false until setCheck
 * changes it.
 */
package com.telnonia.lsweight.lsdevices.data;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class LsBodyGirthListEntity extends BaseEntity {

    /**
     * This is null until setData is called, and getData returns the same list instance that was
     * set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String waistline;
        private String hipline;
        private String upHipline;
        private String bust;
        private String thighs;
        private String smallThighs;
        /**
         * The time is kept as a String, and no format is enforced here.
         */
        private String addTime;
        private String user_id;
        /**
         * This defaults to false and is exposed as isCheck() and setCheck(boolean), so under
         * JavaBean naming its property is "check", not "isCheck".
         */
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public String getWaistline() {
            return waistline;
        }

        public String getHipline() {
            return hipline;
        }

        public String getUpHipline() {
            return upHipline;
        }

        public String getBust() {
            return bust;
        }

        public String getThighs() {
            return thighs;
        }

        public String getSmallThighs() {
            return smallThighs;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getUser_id() {
            return user_id;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }

        public void setHipline(String hipline) {
            this.hipline = hipline;
        }

        public void setUpHipline(String upHipline) {
            this.upHipline = upHipline;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public void setThighs(String thighs) {
            this.thighs = thighs;
        }

        public void setSmallThighs(String smallThighs) {
            this.smallThighs = smallThighs;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
