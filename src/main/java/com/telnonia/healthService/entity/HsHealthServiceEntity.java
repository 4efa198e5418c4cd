/*
 * Holds a health-service payload as nested plain beans: the outer class carries one DataBean,
 * which keeps scalar readings and flags plus two lists, one of HealthLinksBean entries and one of
 * MyServiceTimesBean entries. Each class pairs private fields with get and set methods and adds no
 * logic, checks or derived values, so whatever code fills a bean decides every value. No call
 * order is needed; fields that are never set keep Java defaults (0, 0.0f, false or null).
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Adds only the data field to what BaseEntity declares.
 */
public class HsHealthServiceEntity extends BaseEntity {

    /**
     * Null until setData is called, so callers must check it before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; the outer class only keeps a
     * reference to one.
     */
    public static class DataBean {

        /**
         * bloodPresure, bloodGlucose and bloodOxygen are ints that default to 0, so an unset value
         * can't be told apart from a real 0.
         */
        private int bloodPresure;
        private int bloodGlucose;
        private int bloodOxygen;
        /**
         * Kept as a String rather than a number, so any arithmetic or formatting needs the caller
         * to parse it first; null if never set.
         */
        private String completePrecent;
        /**
         * pbs and fbg are floats while the four fields below are ints, so only these two can hold
         * fractional values; unset they read 0.0f.
         */
        private float pbs;
        private float fbg;
        /**
         * Each of these four ints defaults to 0 when the filling code leaves it unset.
         */
        private int dp;
        private int sp;
        private int pr;
        private int bo;
        /**
         * Read through isHasDoneZYTZ, the JavaBeans boolean getter form, so the bean property name
         * stays hasDoneZYTZ; defaults to false.
         */
        private boolean hasDoneZYTZ;
        /**
         * A long rather than an int, giving 64-bit range; defaults to 0L when unset.
         */
        private long fbgtime;
        /**
         * Both lists stay null until set, so a missing list and an empty one are different states
         * that callers must handle separately.
         */
        private List<HealthLinksBean> healthLinks;
        private List<MyServiceTimesBean> myServiceTimes;

        public int getBloodPresure() {
            return bloodPresure;
        }

        public void setBloodPresure(int bloodPresure) {
            this.bloodPresure = bloodPresure;
        }

        public int getBloodGlucose() {
            return bloodGlucose;
        }

        public void setBloodGlucose(int bloodGlucose) {
            this.bloodGlucose = bloodGlucose;
        }

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(int bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public String getCompletePrecent() {
            return completePrecent;
        }

        public void setCompletePrecent(String completePrecent) {
            this.completePrecent = completePrecent;
        }

        public float getPbs() {
            return pbs;
        }

        public void setPbs(float pbs) {
            this.pbs = pbs;
        }

        public float getFbg() {
            return fbg;
        }

        public void setFbg(float fbg) {
            this.fbg = fbg;
        }

        public int getDp() {
            return dp;
        }

        public void setDp(int dp) {
            this.dp = dp;
        }

        public int getSp() {
            return sp;
        }

        public void setSp(int sp) {
            this.sp = sp;
        }

        public int getPr() {
            return pr;
        }

        public void setPr(int pr) {
            this.pr = pr;
        }

        public int getBo() {
            return bo;
        }

        public void setBo(int bo) {
            this.bo = bo;
        }

        public boolean isHasDoneZYTZ() {
            return hasDoneZYTZ;
        }

        public void setHasDoneZYTZ(boolean hasDoneZYTZ) {
            this.hasDoneZYTZ = hasDoneZYTZ;
        }

        public long getFbgtime() {
            return fbgtime;
        }

        public void setFbgtime(long fbgtime) {
            this.fbgtime = fbgtime;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean.
         */
        public List<HealthLinksBean> getHealthLinks() {
            return healthLinks;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getHealthLinks.
         */
        public void setHealthLinks(List<HealthLinksBean> healthLinks) {
            this.healthLinks = healthLinks;
        }

        public List<MyServiceTimesBean> getMyServiceTimes() {
            return myServiceTimes;
        }

        public void setMyServiceTimes(List<MyServiceTimesBean> myServiceTimes) {
            this.myServiceTimes = myServiceTimes;
        }

        /**
         * One entry of healthLinks; every field except id is a String, so number, status and the
         * version fields must be parsed before being compared as numbers.
         */
        public static class HealthLinksBean {

            /**
             * An int, so it reads 0 when the entry was built without an id.
             */
            private int id;
            private String imgUrl;
            private String name;
            private String entrance;
            private String content;
            private String number;
            private String status;
            private String versionType;
            private String versionStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEntrance() {
                return entrance;
            }

            public void setEntrance(String entrance) {
                this.entrance = entrance;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getVersionType() {
                return versionType;
            }

            public void setVersionType(String versionType) {
                this.versionType = versionType;
            }

            public String getVersionStatus() {
                return versionStatus;
            }

            public void setVersionStatus(String versionStatus) {
                this.versionStatus = versionStatus;
            }
        }

        /**
         * One entry of myServiceTimes; the three use-time fields are Strings, so any arithmetic on
         * them needs parsing first.
         */
        public static class MyServiceTimesBean {

            private String name;
            private String useTime;
            private String leftUseTime;
            private String totalUseTime;
            private String imgUrl;
            /**
             * The field name starts with is, so JavaBeans naming gives the getter isNative() and
             * the setter setNative(), and the bean property those methods expose is native, not
             * isNative.
             */
            private boolean isNative;
            /**
             * The iOS and Android target and action strings are kept side by side; this class
             * never picks one by platform, so the reading code chooses which pair applies.
             */
            private String iosTarget;
            private String androidTarget;
            private String iosAction;
            private String androidAction;
            /**
             * imgUrl, picture, servicePicture and serviceImgUrl are stored independently; none
             * falls back to another when it is null.
             */
            private String picture;
            private String servicePicture;
            private String ascription;
            private String serviceImgUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getLeftUseTime() {
                return leftUseTime;
            }

            public void setLeftUseTime(String leftUseTime) {
                this.leftUseTime = leftUseTime;
            }

            public String getTotalUseTime() {
                return totalUseTime;
            }

            public void setTotalUseTime(String totalUseTime) {
                this.totalUseTime = totalUseTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public boolean isNative() {
                return isNative;
            }

            /**
             * The parameter is named aNative, so the assignment needs no this. prefix to reach the
             * field.
             */
            public void setNative(boolean aNative) {
                isNative = aNative;
            }

            public String getIosTarget() {
                return iosTarget;
            }

            public void setIosTarget(String iosTarget) {
                this.iosTarget = iosTarget;
            }

            public String getAndroidTarget() {
                return androidTarget;
            }

            public void setAndroidTarget(String androidTarget) {
                this.androidTarget = androidTarget;
            }

            public String getIosAction() {
                return iosAction;
            }

            public void setIosAction(String iosAction) {
                this.iosAction = iosAction;
            }

            public String getAndroidAction() {
                return androidAction;
            }

            public void setAndroidAction(String androidAction) {
                this.androidAction = androidAction;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getServicePicture() {
                return servicePicture;
            }

            public void setServicePicture(String servicePicture) {
                this.servicePicture = servicePicture;
            }

            public String getAscription() {
                return ascription;
            }

            public void setAscription(String ascription) {
                this.ascription = ascription;
            }

            public String getServiceImgUrl() {
                return serviceImgUrl;
            }

            public void setServiceImgUrl(String serviceImgUrl) {
                this.serviceImgUrl = serviceImgUrl;
            }
        }
    }
}
