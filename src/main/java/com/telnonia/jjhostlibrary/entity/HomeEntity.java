/*
 * Holds a nested, mutable data model with no behaviour of its own. HomeEntity extends BaseEntity
 * and carries one DataBean, which groups scalar fields, several lists and the nested
 * BaseServicesBean, SportCountDtoBean, ServiceClassesBean, HomeInfoBean and TiZhiItem types;
 * HomeInfoBean in turn points to a HostSportInfoBean. Every method is a plain getter or setter
 * with no validation, conversion or defaulting beyond Java's own: numbers start at zero, booleans
 * at false and references at null until a setter runs. No method calls another, so the types need
 * no order of calls; data goes in through setters and comes back out of getters unchanged.
 */
package com.telnonia.jjhostlibrary.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.BsBannerEntity;

import java.util.List;

/**
 * Adds a single data payload to whatever BaseEntity already supplies; getData returns null until
 * setData has run, so reading through it without a check throws NullPointerException.
 */
public class HomeEntity extends BaseEntity {

    /**
     * The whole payload hangs off this one reference, so replacing it with setData swaps every
     * nested value at once.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat container for the payload's fields. Several readings come as a String value beside
     * numeric min and max fields (fbg with fbgmin and fbgmax, and likewise pr, sp, bo, dp and
     * pbs). The value and its bounds are set independently: nothing ties them together, and
     * nothing checks that a min is at most its max.
     */
    public static class DataBean {
        /**
         * As a primitive, weight reads 0.0f both when it was never set and when it was set to
         * zero; the same holds for the int and boolean fields below, so these cannot tell "absent"
         * from a real zero or false.
         */
        private float weight;
        private int hashabit;
        private int countTrend;
        private String gainValue;
        private boolean healthPlanStatus;
        private int msgCount;
        private String starTime;
        private String endTime;
        private String banner;
        private String bannerUrl;
        private String payTitle;
        private boolean hadPayColl;
        /**
         * The reading is a String while its bounds are float, so any comparison against fbgmin or
         * fbgmax has to parse the string first; for example "5.6" must become 5.6f before it can
         * be checked against a stored fbgmax.
         */
        private String fbg;
        private float fbgmin;
        private float fbgmax;
        /**
         * Unlike fbg, the bounds for pr are int, so a fractional bound cannot be stored here; sp,
         * bo and dp below follow the same String-plus-int pattern.
         */
        private String pr;
        private int prmin;
        private int prmax;
        private String sp;
        private int spmin;
        private int spmax;
        private String bo;
        private int bomin;
        private int bomax;
        private String dp;
        private int dpmin;
        private int dpmax;
        /**
         * pbs returns to float bounds, matching fbg rather than the int-bounded pr, sp, bo and dp.
         */
        private String pbs;
        private float pbsmin;
        private float pbsmax;
        /**
         * Stored as a String rather than a number, so it is handed back exactly as it was set,
         * with no range or format check.
         */
        private String completePrecent;
        /**
         * floatBanner, floatBannerNative and floatBannerUrl are three independent strings; setting
         * one does not touch the others.
         */
        private String floatBanner;
        private String floatBannerNative;
        private String floatBannerUrl;
        /**
         * Null until setTiZhiItem runs; its ua, tg, ldlc, hdlc and tc readings live only there and
         * not in this bean.
         */
        private TiZhiItem tiZhiItem;
        /**
         * sportCount, gainCount and weightCount hold plain strings; whatever list the setter
         * receives is kept as is, including null or an empty list, which stay distinct.
         */
        private List<String> sportCount;
        private List<String> gainCount;
        private List<String> weightCount;
        /**
         * Each list field below keeps the exact instance passed to its setter, and the getter
         * returns that same instance, so changes made through either reference are visible through
         * both.
         */
        private List<BaseServicesBean> baseServices;
        /**
         * Typed counterpart to the sportCount string list; the two are stored separately and
         * neither is derived from the other here.
         */
        private List<SportCountDtoBean> sportCountDto;
        private List<ServiceClassesBean> serviceClasses;
        /**
         * Uses BsBannerEntity from baselib. It is separate from the single banner and bannerUrl
         * strings above, so a caller may find both forms filled, one, or neither.
         */
        private List<BsBannerEntity> banners;
        private HomeInfoBean homeInfo;

        /**
         * Null until setHomeInfo runs; HomeInfoBean then also holds the nested HostSportInfoBean.
         */
        public HomeInfoBean getHomeInfo() {
            return homeInfo;
        }

        public void setHomeInfo(HomeInfoBean homeInfo) {
            this.homeInfo = homeInfo;
        }

        public String getFbg() {
            return fbg;
        }

        public void setFbg(String fbg) {
            this.fbg = fbg;
        }

        public float getFbgmin() {
            return fbgmin;
        }

        public void setFbgmin(float fbgmin) {
            this.fbgmin = fbgmin;
        }

        public float getFbgmax() {
            return fbgmax;
        }

        public void setFbgmax(float fbgmax) {
            this.fbgmax = fbgmax;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public int getPrmin() {
            return prmin;
        }

        public void setPrmin(int prmin) {
            this.prmin = prmin;
        }

        public int getPrmax() {
            return prmax;
        }

        public void setPrmax(int prmax) {
            this.prmax = prmax;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public int getSpmin() {
            return spmin;
        }

        public void setSpmin(int spmin) {
            this.spmin = spmin;
        }

        public int getSpmax() {
            return spmax;
        }

        public void setSpmax(int spmax) {
            this.spmax = spmax;
        }

        public String getBo() {
            return bo;
        }

        public void setBo(String bo) {
            this.bo = bo;
        }

        public int getBomin() {
            return bomin;
        }

        public void setBomin(int bomin) {
            this.bomin = bomin;
        }

        public int getBomax() {
            return bomax;
        }

        public void setBomax(int bomax) {
            this.bomax = bomax;
        }

        public String getDp() {
            return dp;
        }

        public void setDp(String dp) {
            this.dp = dp;
        }

        public int getDpmin() {
            return dpmin;
        }

        public void setDpmin(int dpmin) {
            this.dpmin = dpmin;
        }

        public int getDpmax() {
            return dpmax;
        }

        public void setDpmax(int dpmax) {
            this.dpmax = dpmax;
        }

        public String getPbs() {
            return pbs;
        }

        public void setPbs(String pbs) {
            this.pbs = pbs;
        }

        public float getPbsmin() {
            return pbsmin;
        }

        public void setPbsmin(float pbsmin) {
            this.pbsmin = pbsmin;
        }

        public float getPbsmax() {
            return pbsmax;
        }

        public void setPbsmax(float pbsmax) {
            this.pbsmax = pbsmax;
        }

        /**
         * Returns the primitive as stored; an unset weight comes back as 0.0f.
         */
        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public int getHashabit() {
            return hashabit;
        }

        public void setHashabit(int hashabit) {
            this.hashabit = hashabit;
        }

        public int getCountTrend() {
            return countTrend;
        }

        public void setCountTrend(int countTrend) {
            this.countTrend = countTrend;
        }

        public String getGainValue() {
            return gainValue;
        }

        public void setGainValue(String gainValue) {
            this.gainValue = gainValue;
        }

        /**
         * Boolean accessors use the "is" prefix, here and in isHadPayColl, while every other
         * accessor uses "get".
         */
        public boolean isHealthPlanStatus() {
            return healthPlanStatus;
        }

        public void setHealthPlanStatus(boolean healthPlanStatus) {
            this.healthPlanStatus = healthPlanStatus;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public String getStarTime() {
            return starTime;
        }

        public void setStarTime(String starTime) {
            this.starTime = starTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public TiZhiItem getTiZhiItem() {
            return tiZhiItem;
        }

        public void setTiZhiItem(TiZhiItem tiZhiItem) {
            this.tiZhiItem = tiZhiItem;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getPayTitle() {
            return payTitle;
        }

        public void setPayTitle(String payTitle) {
            this.payTitle = payTitle;
        }

        public boolean isHadPayColl() {
            return hadPayColl;
        }

        public void setHadPayColl(boolean hadPayColl) {
            this.hadPayColl = hadPayColl;
        }

        public String getCompletePrecent() {
            return completePrecent;
        }

        public void setCompletePrecent(String completePrecent) {
            this.completePrecent = completePrecent;
        }

        public String getFloatBanner() {
            return floatBanner;
        }

        public void setFloatBanner(String floatBanner) {
            this.floatBanner = floatBanner;
        }

        public String getFloatBannerUrl() {
            return floatBannerUrl;
        }

        public void setFloatBannerUrl(String floatBannerUrl) {
            this.floatBannerUrl = floatBannerUrl;
        }

        public List<String> getSportCount() {
            return sportCount;
        }

        public void setSportCount(List<String> sportCount) {
            this.sportCount = sportCount;
        }

        public List<String> getGainCount() {
            return gainCount;
        }

        public void setGainCount(List<String> gainCount) {
            this.gainCount = gainCount;
        }

        public List<String> getWeightCount() {
            return weightCount;
        }

        public void setWeightCount(List<String> weightCount) {
            this.weightCount = weightCount;
        }

        /**
         * Hands back the stored reference itself, not a copy, so modifying the returned list
         * alters this bean's contents.
         */
        public List<BaseServicesBean> getBaseServices() {
            return baseServices;
        }

        public void setBaseServices(List<BaseServicesBean> baseServices) {
            this.baseServices = baseServices;
        }

        public List<SportCountDtoBean> getSportCountDto() {
            return sportCountDto;
        }

        public void setSportCountDto(List<SportCountDtoBean> sportCountDto) {
            this.sportCountDto = sportCountDto;
        }

        public List<ServiceClassesBean> getServiceClasses() {
            return serviceClasses;
        }

        public void setServiceClasses(List<ServiceClassesBean> serviceClasses) {
            this.serviceClasses = serviceClasses;
        }

        public String getFloatBannerNative() {
            return floatBannerNative;
        }

        public void setFloatBannerNative(String floatBannerNative) {
            this.floatBannerNative = floatBannerNative;
        }

        public List<BsBannerEntity> getBanners() {
            return banners;
        }

        /**
         * Keeps the caller's list rather than copying it, so later changes the caller makes to
         * that list show up through getBanners.
         */
        public void setBanners(List<BsBannerEntity> banners) {
            this.banners = banners;
        }

        /**
         * One entry of the baseServices list. It repeats DataBean's fbg, pr, sp, bo, dp and pbs
         * fields with the same types, and adds fbgtime, bptime and botime plus code, imgUrl and
         * name. The repeated fields are separate storage, so setting DataBean.fbg leaves every
         * item's fbg unchanged, and the reverse.
         */
        public static class BaseServicesBean {

            private String fbg;
            private float fbgmin;
            private float fbgmax;
            private String pr;
            private int prmin;
            private int prmax;
            private String sp;
            private int spmin;
            private int spmax;
            private String bo;
            private int bomin;
            private int bomax;
            private String dp;
            private int dpmin;
            private int dpmax;
            private String pbs;
            private float pbsmin;
            private float pbsmax;


            public float getPbsmax() {
                return pbsmax;
            }

            public void setPbsmax(float pbsmax) {
                this.pbsmax = pbsmax;
            }

            public float getPbsmin() {
                return pbsmin;
            }

            public void setPbsmin(float pbsmin) {
                this.pbsmin = pbsmin;
            }

            /**
             * Reads a field declared further down; Java resolves field references in method bodies
             * against the whole class, so the declaration order of fbgtime, bptime and botime has
             * no effect.
             */
            public String getFbgtime() {
                return fbgtime;
            }

            public void setFbgtime(String fbgtime) {
                this.fbgtime = fbgtime;
            }

            /**
             * Only fbgtime, bptime and botime carry a time string here; pr, sp and pbs have no
             * matching time field in this class.
             */
            private String fbgtime;

            public String getBptime() {
                return bptime;
            }

            public void setBptime(String bptime) {
                this.bptime = bptime;
            }

            private String bptime;

            public String getBotime() {
                return botime;
            }

            public void setBotime(String botime) {
                this.botime = botime;
            }

            private String botime;

            public String getFbg() {
                return fbg;
            }

            public void setFbg(String fbg) {
                this.fbg = fbg;
            }

            public float getFbgmin() {
                return fbgmin;
            }

            public void setFbgmin(float fbgmin) {
                this.fbgmin = fbgmin;
            }

            public float getFbgmax() {
                return fbgmax;
            }

            public void setFbgmax(float fbgmax) {
                this.fbgmax = fbgmax;
            }

            public String getPr() {
                return pr;
            }

            public void setPr(String pr) {
                this.pr = pr;
            }

            public int getPrmin() {
                return prmin;
            }

            public void setPrmin(int prmin) {
                this.prmin = prmin;
            }

            public int getPrmax() {
                return prmax;
            }

            public void setPrmax(int prmax) {
                this.prmax = prmax;
            }

            public String getSp() {
                return sp;
            }

            public void setSp(String sp) {
                this.sp = sp;
            }

            public int getSpmin() {
                return spmin;
            }

            public void setSpmin(int spmin) {
                this.spmin = spmin;
            }

            public int getSpmax() {
                return spmax;
            }

            public void setSpmax(int spmax) {
                this.spmax = spmax;
            }

            public String getBo() {
                return bo;
            }

            public void setBo(String bo) {
                this.bo = bo;
            }

            public int getBomin() {
                return bomin;
            }

            public void setBomin(int bomin) {
                this.bomin = bomin;
            }

            public int getBomax() {
                return bomax;
            }

            public void setBomax(int bomax) {
                this.bomax = bomax;
            }

            public String getDp() {
                return dp;
            }

            public void setDp(String dp) {
                this.dp = dp;
            }

            public int getDpmin() {
                return dpmin;
            }

            public void setDpmin(int dpmin) {
                this.dpmin = dpmin;
            }

            public int getDpmax() {
                return dpmax;
            }

            public void setDpmax(int dpmax) {
                this.dpmax = dpmax;
            }

            public String getPbs() {
                return pbs;
            }

            public void setPbs(String pbs) {
                this.pbs = pbs;
            }

            /**
             * code, imgUrl and name share their names with ServiceClassesBean's fields but are
             * unrelated storage in a different class.
             */
            private String code;
            private String imgUrl;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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
        }

        /**
         * One entry of DataBean's sportCountDto list. totalSteps and validSteps are independent
         * ints, and mdate and showMdate are two separate strings; neither string is computed from
         * the other here.
         */
        public static class SportCountDtoBean {

            private int totalSteps;
            private String showMdate;
            /**
             * Set independently of totalSteps; no relation between the two counts is enforced.
             */
            private int validSteps;
            private String mdate;

            public int getTotalSteps() {
                return totalSteps;
            }

            public void setTotalSteps(int totalSteps) {
                this.totalSteps = totalSteps;
            }

            public String getShowMdate() {
                return showMdate;
            }

            public void setShowMdate(String showMdate) {
                this.showMdate = showMdate;
            }

            public int getValidSteps() {
                return validSteps;
            }

            public void setValidSteps(int validSteps) {
                this.validSteps = validSteps;
            }

            public String getMdate() {
                return mdate;
            }

            public void setMdate(String mdate) {
                this.mdate = mdate;
            }
        }

        /**
         * Forms the upper level of a two-level tree: DataBean.serviceClasses holds these, and each
         * one holds its own servicesItems list, so reaching a single item means walking
         * serviceClasses and then servicesItems.
         */
        public static class ServiceClassesBean {

            private String code;
            private String imgUrl;
            private String name;
            /**
             * Null until setServicesItems runs, so code walking the tree must handle a class that
             * has no item list.
             */
            private List<ServicesItemsBean> servicesItems;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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

            public List<ServicesItemsBean> getServicesItems() {
                return servicesItems;
            }

            public void setServicesItems(List<ServicesItemsBean> servicesItems) {
                this.servicesItems = servicesItems;
            }

            /**
             * Carries both androidAction/androidTarget and iosAction/iosTarget pairs side by side;
             * each string is stored independently, and nothing here picks a pair by platform.
             */
            public static class ServicesItemsBean {

                private String ascription;
                /**
                 * picture/imgUrl and servicePicture/serviceImgUrl are four separate strings, and
                 * none is derived from another.
                 */
                private String picture;
                private String imgUrl;
                private String androidAction;
                private String androidTarget;
                private String servicePicture;
                private String serviceImgUrl;
                private String iosAction;
                /**
                 * leftUseTime, totalUseTime and useTime are stored separately with no arithmetic
                 * between them, so leftUseTime is not computed from totalUseTime and useTime; the
                 * three can disagree if they are set inconsistently.
                 */
                private int leftUseTime;
                private String iosTarget;
                private int totalUseTime;
                private int useTime;
                private String name;

                public String getAscription() {
                    return ascription;
                }

                public void setAscription(String ascription) {
                    this.ascription = ascription;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getAndroidAction() {
                    return androidAction;
                }

                public void setAndroidAction(String androidAction) {
                    this.androidAction = androidAction;
                }

                public String getAndroidTarget() {
                    return androidTarget;
                }

                public void setAndroidTarget(String androidTarget) {
                    this.androidTarget = androidTarget;
                }

                public String getServicePicture() {
                    return servicePicture;
                }

                public void setServicePicture(String servicePicture) {
                    this.servicePicture = servicePicture;
                }

                public String getServiceImgUrl() {
                    return serviceImgUrl;
                }

                public void setServiceImgUrl(String serviceImgUrl) {
                    this.serviceImgUrl = serviceImgUrl;
                }

                public String getIosAction() {
                    return iosAction;
                }

                public void setIosAction(String iosAction) {
                    this.iosAction = iosAction;
                }

                public int getLeftUseTime() {
                    return leftUseTime;
                }

                public void setLeftUseTime(int leftUseTime) {
                    this.leftUseTime = leftUseTime;
                }

                public String getIosTarget() {
                    return iosTarget;
                }

                public void setIosTarget(String iosTarget) {
                    this.iosTarget = iosTarget;
                }

                public int getTotalUseTime() {
                    return totalUseTime;
                }

                public void setTotalUseTime(int totalUseTime) {
                    this.totalUseTime = totalUseTime;
                }

                public int getUseTime() {
                    return useTime;
                }

                public void setUseTime(int useTime) {
                    this.useTime = useTime;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        //首页用户信息
        public static class HomeInfoBean {
            /**
             * caltarget is the only int in this class; every other value, including intake and
             * surplusIntake, is a String, so arithmetic between them needs parsing first.
             */
            private int caltarget;
            private String defeatspercent;
            private String intake;
            private String morningcal;
            private String morningobj;
            private String nightcal;
            private String nightobj;
            private String nooncal;
            private String noonobj;
            private String othercal;
            private String otherobj;
            private String reportnum;
            private String surplusIntake;
            private String tempreture;
            private String validCal;
            /**
             * Held apart from HostSportInfoBean.effectEnergys, which sits in the nested
             * hostSportInfoBean; setting one leaves the other unchanged.
             */
            private String mEffectEnergys;
            private String gainCal;

            public String getGainCal() {
                return gainCal;
            }

            public void setGainCal(String gainCal) {
                this.gainCal = gainCal;
            }

            /**
             * The accessor keeps a lowercase m after "get" and "set", matching the field name
             * mEffectEnergys; renaming the field or these methods changes the names that any
             * name-based mapping sees.
             */
            public String getmEffectEnergys() {
                return mEffectEnergys;
            }

            public void setmEffectEnergys(String mEffectEnergys) {
                this.mEffectEnergys = mEffectEnergys;
            }

            /**
             * mTodayStep is a separate store from HostSportInfoBean.steps; the two are not kept in
             * sync here.
             */
            public String getmTodayStep() {
                return mTodayStep;
            }

            public void setmTodayStep(String mTodayStep) {
                this.mTodayStep = mTodayStep;
            }

            /**
             * Declared after its accessors; as with the other late fields, Java places no order
             * requirement on field declarations relative to the methods that use them.
             */
            private String mTodayStep;

            public int getCaltarget() {
                return caltarget;
            }

            public void setCaltarget(int caltarget) {
                this.caltarget = caltarget;
            }

            public String getDefeatspercent() {
                return defeatspercent;
            }

            public void setDefeatspercent(String defeatspercent) {
                this.defeatspercent = defeatspercent;
            }

            public String getIntake() {
                return intake;
            }

            public void setIntake(String intake) {
                this.intake = intake;
            }

            public String getMorningcal() {
                return morningcal;
            }

            public void setMorningcal(String morningcal) {
                this.morningcal = morningcal;
            }

            public String getMorningobj() {
                return morningobj;
            }

            public void setMorningobj(String morningobj) {
                this.morningobj = morningobj;
            }

            public String getNightcal() {
                return nightcal;
            }

            public void setNightcal(String nightcal) {
                this.nightcal = nightcal;
            }

            public String getNightobj() {
                return nightobj;
            }

            public void setNightobj(String nightobj) {
                this.nightobj = nightobj;
            }

            public String getNooncal() {
                return nooncal;
            }

            public void setNooncal(String nooncal) {
                this.nooncal = nooncal;
            }

            public String getNoonobj() {
                return noonobj;
            }

            public void setNoonobj(String noonobj) {
                this.noonobj = noonobj;
            }

            public String getOthercal() {
                return othercal;
            }

            public void setOthercal(String othercal) {
                this.othercal = othercal;
            }

            public String getOtherobj() {
                return otherobj;
            }

            public void setOtherobj(String otherobj) {
                this.otherobj = otherobj;
            }

            public String getReportnum() {
                return reportnum;
            }

            public void setReportnum(String reportnum) {
                this.reportnum = reportnum;
            }

            public String getSurplusIntake() {
                return surplusIntake;
            }

            public void setSurplusIntake(String surplusIntake) {
                this.surplusIntake = surplusIntake;
            }

            public String getTempreture() {
                return tempreture;
            }

            public void setTempreture(String tempreture) {
                this.tempreture = tempreture;
            }

            public String getValidCal() {
                return validCal;
            }

            public void setValidCal(String validCal) {
                this.validCal = validCal;
            }


            /**
             * Returns null until setHostSportInfoBean runs, so callers reading steps or
             * effectEnergys through it need a null check.
             */
            public HostSportInfoBean getHostSportInfoBean() {
                return hostSportInfoBean;
            }

            public void setHostSportInfoBean(HostSportInfoBean hostSportInfoBean) {
                this.hostSportInfoBean = hostSportInfoBean;
            }

            private HostSportInfoBean hostSportInfoBean;

        }

        /**
         * ua, tg, ldlc, hdlc and tc each pair a String value with float Max and Min fields, but dp
         * and sp here have no bounds, unlike DataBean's dp and sp, which carry int min and max. As
         * in DataBean, values and bounds are set independently and never cross-checked.
         */
        public static class TiZhiItem {

            private String ua;
            /**
             * Each reading in this class declares its Max before its Min; the accessors follow the
             * same order.
             */
            private float uaMax;
            private float uaMin;
            private String tg;
            private float tgMax;
            private float tgMin;
            private String ldlc;
            private float ldlcMax;
            private float ldlcMin;
            private String hdlc;
            private float hdlcMax;
            private float hdlcMin;
            /**
             * Independent of DataBean.dp and BaseServicesBean.dp, so the three can hold different
             * strings at the same time.
             */
            private String dp;
            private String tc;
            private float tcMax;
            private float tcMin;
            private String sp;

            public String getUa() {
                return ua;
            }

            public void setUa(String ua) {
                this.ua = ua;
            }

            public float getUaMax() {
                return uaMax;
            }

            public void setUaMax(float uaMax) {
                this.uaMax = uaMax;
            }

            public float getUaMin() {
                return uaMin;
            }

            public void setUaMin(float uaMin) {
                this.uaMin = uaMin;
            }

            public String getTg() {
                return tg;
            }

            public void setTg(String tg) {
                this.tg = tg;
            }

            public float getTgMax() {
                return tgMax;
            }

            public void setTgMax(float tgMax) {
                this.tgMax = tgMax;
            }

            public float getTgMin() {
                return tgMin;
            }

            public void setTgMin(float tgMin) {
                this.tgMin = tgMin;
            }

            public String getLdlc() {
                return ldlc;
            }

            public void setLdlc(String ldlc) {
                this.ldlc = ldlc;
            }

            public float getLdlcMax() {
                return ldlcMax;
            }

            public void setLdlcMax(float ldlcMax) {
                this.ldlcMax = ldlcMax;
            }

            public float getLdlcMin() {
                return ldlcMin;
            }

            public void setLdlcMin(float ldlcMin) {
                this.ldlcMin = ldlcMin;
            }

            public String getHdlc() {
                return hdlc;
            }

            public void setHdlc(String hdlc) {
                this.hdlc = hdlc;
            }

            public float getHdlcMax() {
                return hdlcMax;
            }

            public void setHdlcMax(float hdlcMax) {
                this.hdlcMax = hdlcMax;
            }

            public float getHdlcMin() {
                return hdlcMin;
            }

            public void setHdlcMin(float hdlcMin) {
                this.hdlcMin = hdlcMin;
            }

            public String getDp() {
                return dp;
            }

            public void setDp(String dp) {
                this.dp = dp;
            }

            public String getTc() {
                return tc;
            }

            public void setTc(String tc) {
                this.tc = tc;
            }

            public float getTcMax() {
                return tcMax;
            }

            public void setTcMax(float tcMax) {
                this.tcMax = tcMax;
            }

            public float getTcMin() {
                return tcMin;
            }

            public void setTcMin(float tcMin) {
                this.tcMin = tcMin;
            }

            public String getSp() {
                return sp;
            }

            public void setSp(String sp) {
                this.sp = sp;
            }
        }

    }
}
