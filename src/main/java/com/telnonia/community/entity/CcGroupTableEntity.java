/*
 * Carries one snapshot of group statistics as data: a groupId plus integer counts. The counts are
 * totalMember, baby, children, youth, middleAge, oldAge, family, hasSlowDisease and
 * completeAssess, and each except totalMember has a matching Precent field. Two further sets grade
 * yesterday as yestVeryGood, yestGood, yestOk and yestFailed, and last week as lastweekGood,
 * lastweekOk and lastweekFailed, again each with a Precent companion. maleRadio and femaleRadio
 * sit beside malePrecent and femalePrecent. Nothing is computed, so counts and Precent values are
 * never checked against each other or against totalMember.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class CcGroupTableEntity extends BaseEntity {

    /**
     * Stays null until setData is called, so a caller must check it before reading any statistic.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the numbers themselves; the outer class only wraps them.
     */
    public static class DataBean {

        /**
         * Every int field defaults to 0 when never set, so a missing value reads the same as a
         * real zero.
         */
        private int babyPrecent;
        private int children;
        private int familyPrecent;
        private int yestGood;
        /**
         * maleRadio and femaleRadio are stored apart from malePrecent and femalePrecent, and no
         * male or female count fields exist.
         */
        private int maleRadio;
        private int femaleRadio;
        private int femalePrecent;
        /**
         * totalMember is the only count without a Precent companion.
         */
        private int totalMember;
        private int lastweekFailedPrecent;
        /**
         * groupId is the only non-int field and defaults to null.
         */
        private String groupId;
        private int malePrecent;
        private int family;
        private int completeAssess;
        private int yestOkPrecent;
        /**
         * The yest set has four grades, VeryGood, Good, Ok and Failed, and each has a count and a
         * Precent field.
         */
        private int yestVeryGoodPrecent;
        /**
         * The lastweek set has only three grades; there is no lastweekVeryGood field.
         */
        private int lastweekGoodPrecent;
        private int yestGoodPrecent;
        private int middleAge;
        private int oldAgePrecent;
        /**
         * hasSlowDisease is an int count here, not a boolean.
         */
        private int hasSlowDisease;
        private int completeAssessPrecent;
        private int yestFailedPrecent;
        private int oldAge;
        private int yestFailed;
        private int youth;
        private int lastweekGood;
        private int lastweekOkPrecent;
        private int hasSlowDiseasePrecent;
        private int middleAgePrecent;
        private int yestVeryGood;
        private int baby;
        private int childrenPrecent;
        private int yestOk;
        private int lastweekFailed;
        private int lastweekOk;
        private int youthPrecent;

        /**
         * Returns the stored value as it is; no division, rounding or clamping happens in this
         * class.
         */
        public int getBabyPrecent() {
            return babyPrecent;
        }

        /**
         * Setters accept any int, including negatives or values above 100; no range is enforced,
         * and related fields are not updated.
         */
        public void setBabyPrecent(int babyPrecent) {
            this.babyPrecent = babyPrecent;
        }

        public int getChildren() {
            return children;
        }

        public void setChildren(int children) {
            this.children = children;
        }

        public int getFamilyPrecent() {
            return familyPrecent;
        }

        public void setFamilyPrecent(int familyPrecent) {
            this.familyPrecent = familyPrecent;
        }

        public int getYestGood() {
            return yestGood;
        }

        public void setYestGood(int yestGood) {
            this.yestGood = yestGood;
        }

        public int getMaleRadio() {
            return maleRadio;
        }

        public void setMaleRadio(int maleRadio) {
            this.maleRadio = maleRadio;
        }

        public int getFemaleRadio() {
            return femaleRadio;
        }

        public void setFemaleRadio(int femaleRadio) {
            this.femaleRadio = femaleRadio;
        }

        public int getFemalePrecent() {
            return femalePrecent;
        }

        public void setFemalePrecent(int femalePrecent) {
            this.femalePrecent = femalePrecent;
        }

        public int getTotalMember() {
            return totalMember;
        }

        /**
         * Changing totalMember does not recompute any Precent field, so each one keeps the value
         * it was last set to.
         */
        public void setTotalMember(int totalMember) {
            this.totalMember = totalMember;
        }

        public int getLastweekFailedPrecent() {
            return lastweekFailedPrecent;
        }

        public void setLastweekFailedPrecent(int lastweekFailedPrecent) {
            this.lastweekFailedPrecent = lastweekFailedPrecent;
        }

        public String getGroupId() {
            return groupId;
        }

        /**
         * Accepts null or any string as it is.
         */
        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getMalePrecent() {
            return malePrecent;
        }

        public void setMalePrecent(int malePrecent) {
            this.malePrecent = malePrecent;
        }

        public int getFamily() {
            return family;
        }

        public void setFamily(int family) {
            this.family = family;
        }

        public int getCompleteAssess() {
            return completeAssess;
        }

        public void setCompleteAssess(int completeAssess) {
            this.completeAssess = completeAssess;
        }

        public int getYestOkPrecent() {
            return yestOkPrecent;
        }

        public void setYestOkPrecent(int yestOkPrecent) {
            this.yestOkPrecent = yestOkPrecent;
        }

        public int getYestVeryGoodPrecent() {
            return yestVeryGoodPrecent;
        }

        public void setYestVeryGoodPrecent(int yestVeryGoodPrecent) {
            this.yestVeryGoodPrecent = yestVeryGoodPrecent;
        }

        public int getLastweekGoodPrecent() {
            return lastweekGoodPrecent;
        }

        public void setLastweekGoodPrecent(int lastweekGoodPrecent) {
            this.lastweekGoodPrecent = lastweekGoodPrecent;
        }

        public int getYestGoodPrecent() {
            return yestGoodPrecent;
        }

        public void setYestGoodPrecent(int yestGoodPrecent) {
            this.yestGoodPrecent = yestGoodPrecent;
        }

        /**
         * middleAge, youth, oldAge, baby and children are separate counts, and nothing here checks
         * that they add up to totalMember.
         */
        public int getMiddleAge() {
            return middleAge;
        }

        public void setMiddleAge(int middleAge) {
            this.middleAge = middleAge;
        }

        public int getOldAgePrecent() {
            return oldAgePrecent;
        }

        public void setOldAgePrecent(int oldAgePrecent) {
            this.oldAgePrecent = oldAgePrecent;
        }

        public int getHasSlowDisease() {
            return hasSlowDisease;
        }

        public void setHasSlowDisease(int hasSlowDisease) {
            this.hasSlowDisease = hasSlowDisease;
        }

        public int getCompleteAssessPrecent() {
            return completeAssessPrecent;
        }

        public void setCompleteAssessPrecent(int completeAssessPrecent) {
            this.completeAssessPrecent = completeAssessPrecent;
        }

        public int getYestFailedPrecent() {
            return yestFailedPrecent;
        }

        public void setYestFailedPrecent(int yestFailedPrecent) {
            this.yestFailedPrecent = yestFailedPrecent;
        }

        public int getOldAge() {
            return oldAge;
        }

        public void setOldAge(int oldAge) {
            this.oldAge = oldAge;
        }

        public int getYestFailed() {
            return yestFailed;
        }

        public void setYestFailed(int yestFailed) {
            this.yestFailed = yestFailed;
        }

        public int getYouth() {
            return youth;
        }

        public void setYouth(int youth) {
            this.youth = youth;
        }

        public int getLastweekGood() {
            return lastweekGood;
        }

        public void setLastweekGood(int lastweekGood) {
            this.lastweekGood = lastweekGood;
        }

        public int getLastweekOkPrecent() {
            return lastweekOkPrecent;
        }

        public void setLastweekOkPrecent(int lastweekOkPrecent) {
            this.lastweekOkPrecent = lastweekOkPrecent;
        }

        public int getHasSlowDiseasePrecent() {
            return hasSlowDiseasePrecent;
        }

        public void setHasSlowDiseasePrecent(int hasSlowDiseasePrecent) {
            this.hasSlowDiseasePrecent = hasSlowDiseasePrecent;
        }

        public int getMiddleAgePrecent() {
            return middleAgePrecent;
        }

        public void setMiddleAgePrecent(int middleAgePrecent) {
            this.middleAgePrecent = middleAgePrecent;
        }

        /**
         * yestVeryGood has no lastweek counterpart, so code that pairs the two sets must handle
         * that grade on its own.
         */
        public int getYestVeryGood() {
            return yestVeryGood;
        }

        public void setYestVeryGood(int yestVeryGood) {
            this.yestVeryGood = yestVeryGood;
        }

        public int getBaby() {
            return baby;
        }

        public void setBaby(int baby) {
            this.baby = baby;
        }

        public int getChildrenPrecent() {
            return childrenPrecent;
        }

        public void setChildrenPrecent(int childrenPrecent) {
            this.childrenPrecent = childrenPrecent;
        }

        public int getYestOk() {
            return yestOk;
        }

        public void setYestOk(int yestOk) {
            this.yestOk = yestOk;
        }

        public int getLastweekFailed() {
            return lastweekFailed;
        }

        public void setLastweekFailed(int lastweekFailed) {
            this.lastweekFailed = lastweekFailed;
        }

        public int getLastweekOk() {
            return lastweekOk;
        }

        public void setLastweekOk(int lastweekOk) {
            this.lastweekOk = lastweekOk;
        }

        public int getYouthPrecent() {
            return youthPrecent;
        }

        /**
         * youthPrecent is the last field; like all the others it is overwritten without checks.
         */
        public void setYouthPrecent(int youthPrecent) {
            this.youthPrecent = youthPrecent;
        }
    }
}
