/*
 * Models the health-target response and turns target keys into display labels. DataBean carries
 * payment and success text, a message, a service package, the per-metric targets in
 * ManagetargetBean and a diet and exercise plan in PlanBean, all as strings. ItemBean is built
 * separately from a metric key and a value. Its constructor runs the key through initName, which
 * maps each of the fifteen ManagetargetBean field names (plus height) to a display label. The same
 * call marks tc, tg, hdlc and ldlc as blood-fat items. Label and flag are therefore fixed when the
 * key is given, and setName is the only other place that recomputes them.
 */
package com.telnonia.usercenter.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telnonia.baselib.entity.BaseEntity;

/**
 * Adds the target payload to BaseEntity's fields; data stays null until set.
 */
public class UcHealthTargetEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * hasPay and success are strings, not booleans, so callers compare their text instead of
     * testing a flag.
     */
    public static class DataBean {
        private String hasPay;
        private ManagetargetBean managetarget;
        private PlanBean plan;
        private String success;
        /**
         * Gson's SerializedName makes the JSON key "message" fill messageX, so the Java field can
         * be renamed freely, but the annotation value must stay "message" or the field will no
         * longer be read.
         */
        @SerializedName("message")
        private String messageX;
        private String servicepackage;

        public String getHasPay() {
            return hasPay;
        }

        public void setHasPay(String hasPay) {
            this.hasPay = hasPay;
        }

        public ManagetargetBean getManagetarget() {
            return managetarget;
        }

        public void setManagetarget(ManagetargetBean managetarget) {
            this.managetarget = managetarget;
        }

        public PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessageX() {
            return messageX;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        public String getServicepackage() {
            return servicepackage;
        }

        public void setServicepackage(String servicepackage) {
            this.servicepackage = servicepackage;
        }

        /**
         * Fifteen target values, one per metric key, all kept as raw text with any units or ranges
         * left unparsed. Each field name here has a matching branch in ItemBean.initName, so
         * adding a field needs a new branch there too, or its label comes out as the default.
         */
        public static class ManagetargetBean {

            private String kb;
            private String tc;
            private String sbp;
            private String ua;
            private String ldlc;
            private String weight;
            private String alt;
            private String glu;
            private String hgb;
            private String hbalc;
            private String hdlc;
            private String tg;
            private String ast;
            private String hcy;
            private String glu2h;

            public String getKb() {
                return kb;
            }

            public void setKb(String kb) {
                this.kb = kb;
            }

            public String getTc() {
                return tc;
            }

            public void setTc(String tc) {
                this.tc = tc;
            }

            public String getSbp() {
                return sbp;
            }

            public void setSbp(String sbp) {
                this.sbp = sbp;
            }

            public String getUa() {
                return ua;
            }

            public void setUa(String ua) {
                this.ua = ua;
            }

            public String getLdlc() {
                return ldlc;
            }

            public void setLdlc(String ldlc) {
                this.ldlc = ldlc;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getAlt() {
                return alt;
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public String getGlu() {
                return glu;
            }

            public void setGlu(String glu) {
                this.glu = glu;
            }

            public String getHgb() {
                return hgb;
            }

            public void setHgb(String hgb) {
                this.hgb = hgb;
            }

            public String getHbalc() {
                return hbalc;
            }

            public void setHbalc(String hbalc) {
                this.hbalc = hbalc;
            }

            public String getHdlc() {
                return hdlc;
            }

            public void setHdlc(String hdlc) {
                this.hdlc = hdlc;
            }

            public String getTg() {
                return tg;
            }

            public void setTg(String tg) {
                this.tg = tg;
            }

            public String getAst() {
                return ast;
            }

            public void setAst(String ast) {
                this.ast = ast;
            }

            public String getHcy() {
                return hcy;
            }

            public void setHcy(String hcy) {
                this.hcy = hcy;
            }

            public String getGlu2h() {
                return glu2h;
            }

            public void setGlu2h(String glu2h) {
                this.glu2h = glu2h;
            }
        }

        /**
         * Nine plan values covering diet energy and rates, sport method, frequency, energy and
         * time, and an appraise date, all stored as unparsed strings.
         */
        public static class PlanBean {

            private String dietenergy;
            private String dietfrate;
            private String sportway;
            private String sportfreq;
            private String dietcrate;
            private String appraisedate;
            private String dietprate;
            private String sportenergy;
            private String sporttime;

            public String getDietenergy() {
                return dietenergy;
            }

            public void setDietenergy(String dietenergy) {
                this.dietenergy = dietenergy;
            }

            public String getDietfrate() {
                return dietfrate;
            }

            public void setDietfrate(String dietfrate) {
                this.dietfrate = dietfrate;
            }

            public String getSportway() {
                return sportway;
            }

            public void setSportway(String sportway) {
                this.sportway = sportway;
            }

            public String getSportfreq() {
                return sportfreq;
            }

            public void setSportfreq(String sportfreq) {
                this.sportfreq = sportfreq;
            }

            public String getDietcrate() {
                return dietcrate;
            }

            public void setDietcrate(String dietcrate) {
                this.dietcrate = dietcrate;
            }

            public String getAppraisedate() {
                return appraisedate;
            }

            public void setAppraisedate(String appraisedate) {
                this.appraisedate = appraisedate;
            }

            public String getDietprate() {
                return dietprate;
            }

            public void setDietprate(String dietprate) {
                this.dietprate = dietprate;
            }

            public String getSportenergy() {
                return sportenergy;
            }

            public void setSportenergy(String sportenergy) {
                this.sportenergy = sportenergy;
            }

            public String getSporttime() {
                return sporttime;
            }

            public void setSporttime(String sporttime) {
                this.sporttime = sporttime;
            }
        }
    }

    /**
     * One displayable target row: the label comes from initName, the value is stored as given, and
     * isBloodFat marks the lipid metrics.
     */
    public static class ItemBean{
        private String name;
        private String value;

        /**
         * Starts false and is switched to true only inside initName, or by calling setIsBloodFat
         * directly.
         */
        private boolean isBloodFat;

        /**
         * initName runs before value is assigned and sets the flag as a side effect. For example,
         * new ItemBean("tc", "5.2") ends with name "总胆固醇(TC)", value "5.2" and isBloodFat true,
         * while ("weight", "60") leaves the flag false.
         */
        public ItemBean(String name, String value) {
            this.name = initName(name);
            this.value = value;
        }

        public boolean getIsBloodFat() {
            return isBloodFat;
        }

        public void setIsBloodFat(boolean bloodFat) {
            isBloodFat = bloodFat;
        }

        public String getName() {
            return name;
        }

        /**
         * Runs the key through initName again. initName only ever sets the flag to true, so
         * switching from a blood-fat key to another key keeps the earlier true.
         */
        public void setName(String name) {
            this.name = initName(name);
        }

        public String getValue() {
            return value;
        }

        /**
         * Unlike setName, this stores the value as given, with no mapping.
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * 由字段名得到显示名称，血脂项同时标记为血脂
         */
        private String initName(String itemName){

            // Starting label; a key with no branch below, including null, comes back with this
            // initial value.
            String name = "";
            // Keys are matched exactly and case-sensitively by TextUtils.equals, so "TC" or " tc"
            // finds no branch. Each branch tests a distinct key, so their order doesn't matter.
            if (TextUtils.equals(itemName,"weight")) // 体重
                name = "体重";
            else if (TextUtils.equals(itemName,"kb")) // 腰围
                name = "腰围";
            else if (TextUtils.equals(itemName,"sbp")) // 血压
                name = "血压";
            else if (TextUtils.equals(itemName,"glu")) // 空腹血糖
                name = "空腹血糖";
            else if (TextUtils.equals(itemName,"tc")){ // 血脂
                // tc is one of four branches (tc, tg, hdlc, ldlc) that raise the blood-fat flag
                // along with setting the label.
                setIsBloodFat(true);
                name = "总胆固醇(TC)";
            }
            else if (TextUtils.equals(itemName,"tg")){ // 血脂
                setIsBloodFat(true);
                name = "甘油三酯(TG)";
            }
            else if (TextUtils.equals(itemName,"hdlc")){ // 血脂
                setIsBloodFat(true);
                name = "高密度脂蛋白(HDLC)";
            }
            else if (TextUtils.equals(itemName,"ldlc")) { // 血脂
                setIsBloodFat(true);
                name = "低密度脂蛋白(LDLC)";
            }
            else if (TextUtils.equals(itemName,"hcy")) // 同型半胱氨酸
                name = "同型半胱氨酸";
            else if (TextUtils.equals(itemName,"height")) // 身高
                name = "身高";
            else if (TextUtils.equals(itemName,"glu2h")) // 餐后2h血糖
                name = "餐后2h血糖";
            else if (TextUtils.equals(itemName,"hbalc")) // 糖化血红蛋白
                name = "糖化血红蛋白";
            else if (TextUtils.equals(itemName,"ua")) // 血尿酸
                name = "血尿酸";
            else if (TextUtils.equals(itemName,"hgb")) // 血红蛋白
                name = "血红蛋白";
            else if (TextUtils.equals(itemName,"alt")) // 血丙转氨酶
                name = "血丙转氨酶";
            else if (TextUtils.equals(itemName,"ast")) // 谷草转氨酶
                name = "谷草转氨酶";
            // Returns the label only; the flag has already been written to the instance's field.
            return name;
        }
    }
}
