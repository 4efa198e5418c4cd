/*
 * Models a response that extends BaseEntity with one data slot. Its DataBean groups a
 * body-circumference record, an int remind value, a target start and end, and a list of
 * WeightInfoDto weighing records. LeXinBodyCircumferenceVO is a static nested class of
 * WeightHomeEntity declared beside DataBean, which refers to it by field. All members are plain
 * getters and setters with no checks.
 */
package com.telnonia.lsweight.lsdevices.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class WeightHomeEntity extends BaseEntity {

    /**
     * Null until set, so getData may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private LeXinBodyCircumferenceVO leXinBodyCircumferenceVO;
        /**
         * Primitive int, so it reads 0 when never set rather than null, unlike the String and
         * object fields beside it.
         */
        private int remind;
        /**
         * Target start and end are kept as Strings; nothing here checks that start precedes end or
         * that either parses as a number.
         */
        private String targetEnd;
        private String targetStart;
        /**
         * May be null or empty; getWeightInfoDto returns this same list, so changes through the
         * returned reference affect this bean.
         */
        private List<WeightInfoDto> weightInfoDto;

        public LeXinBodyCircumferenceVO getLeXinBodyCircumferenceVO() {
            return leXinBodyCircumferenceVO;
        }

        public int getRemind() {
            return remind;
        }

        public String getTargetEnd() {
            return targetEnd;
        }

        public String getTargetStart() {
            return targetStart;
        }

        public List<WeightInfoDto> getWeightInfoDto() {
            return weightInfoDto;
        }

        public void setLeXinBodyCircumferenceVO(LeXinBodyCircumferenceVO leXinBodyCircumferenceVO) {
            this.leXinBodyCircumferenceVO = leXinBodyCircumferenceVO;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }

        public void setTargetEnd(String targetEnd) {
            this.targetEnd = targetEnd;
        }

        public void setTargetStart(String targetStart) {
            this.targetStart = targetStart;
        }

        public void setWeightInfoDto(List<WeightInfoDto> weightInfoDto) {
            this.weightInfoDto = weightInfoDto;
        }

    }

    /**
     * Every measurement here, including height, is a String and may be null; DataBean holds at
     * most one of these records.
     */
    public static class LeXinBodyCircumferenceVO {

        private String addTime;
        private String bust;
        private String height;
        private String hipline;
        private String id;
        private String smallThighs;
        private String thighs;
        private String upHipline;
        /**
         * Named with an underscore unlike the other fields; the getter and setter follow that
         * spelling, and name-based binding would match only a source key spelled the same way.
         */
        private String user_id;
        private String waistline;

        public String getAddTime() {
            return addTime;
        }

        public String getBust() {
            return bust;
        }

        public String getHeight() {
            return height;
        }

        public String getHipline() {
            return hipline;
        }

        public String getId() {
            return id;
        }

        public String getSmallThighs() {
            return smallThighs;
        }

        public String getThighs() {
            return thighs;
        }

        public String getUpHipline() {
            return upHipline;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getWaistline() {
            return waistline;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHipline(String hipline) {
            this.hipline = hipline;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSmallThighs(String smallThighs) {
            this.smallThighs = smallThighs;
        }

        public void setThighs(String thighs) {
            this.thighs = thighs;
        }

        public void setUpHipline(String upHipline) {
            this.upHipline = upHipline;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }
    }


}
