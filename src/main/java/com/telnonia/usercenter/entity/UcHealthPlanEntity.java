/*
 * Shapes a health-plan response for Gson: UcHealthPlanEntity extends BaseEntity and holds one
 * DataBean. That DataBean nests a no-pay report listing package entries, a boolean plan flag, and
 * a pay-service report with current values, plan values, a diet split, sport fields and remarks.
 * Values are set by Gson from JSON field names plus one @SerializedName key, or by the public
 * setters, and no class checks anything. An object or String field is therefore null, and a
 * primitive stays false or 0.0f, whenever its key is absent. PackageRemarkBean is shared by the
 * package entries and the pay-service report.
 */
package com.telnonia.usercenter.entity;

import com.google.gson.annotations.SerializedName;
import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class UcHealthPlanEntity extends BaseEntity {
    /**
     * The whole payload sits under this one field. A response without it leaves data null, so a
     * chain such as getData().isPlan() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries both report shapes side by side plus a separate plan flag. Nothing in this class
     * ties the flag to which report is filled, so callers decide which one to read.
     */
    public static class DataBean {
        private NoPayServiceReportBean noPayServiceReport;
        /**
         * A primitive, so it reads false both when the server sends false and when the key is
         * missing. Gson binds it by field name, so the isPlan() accessor name plays no part in
         * parsing.
         */
        private boolean plan;
        /**
         * Filled or left null independently of noPayServiceReport, so a response may carry either
         * report, both, or neither.
         */
        private PlanHealthPayServiceReportBean planHealthPayServiceReport;

        public NoPayServiceReportBean getNoPayServiceReport() {
            return noPayServiceReport;
        }

        public boolean isPlan() {
            return plan;
        }

        public PlanHealthPayServiceReportBean getPlanHealthPayServiceReport() {
            return planHealthPayServiceReport;
        }

        public void setNoPayServiceReport(NoPayServiceReportBean noPayServiceReport) {
            this.noPayServiceReport = noPayServiceReport;
        }

        public void setPlan(boolean plan) {
            this.plan = plan;
        }

        public void setPlanHealthPayServiceReport(PlanHealthPayServiceReportBean planHealthPayServiceReport) {
            this.planHealthPayServiceReport = planHealthPayServiceReport;
        }

        /**
         * Image height and width arrive as Strings next to imgUrl, so numeric use needs parsing,
         * for example "640" to 640, and a null check for a missing key.
         */
        public static class NoPayServiceReportBean {
            private String imgHeight;
            private String imgUrl;
            private String imgWidth;
            /**
             * The list is null, not empty, when the key is absent, so iterating it without a check
             * can fail.
             */
            private List<PlanNoPayPackageBean> planNoPayPackage;

            public String getImgHeight() {
                return imgHeight;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getImgWidth() {
                return imgWidth;
            }

            public List<PlanNoPayPackageBean> getPlanNoPayPackage() {
                return planNoPayPackage;
            }

            public void setImgHeight(String imgHeight) {
                this.imgHeight = imgHeight;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setImgWidth(String imgWidth) {
                this.imgWidth = imgWidth;
            }

            public void setPlanNoPayPackage(List<PlanNoPayPackageBean> planNoPayPackage) {
                this.planNoPayPackage = planNoPayPackage;
            }
        }

        /**
         * One package entry: prices, unit, titles and texts are Strings exactly as sent, the
         * remark block nests analysis items, and two booleans hold the sent default value and a
         * selection state kept on the object.
         */
        public static class PlanNoPayPackageBean {
            /**
             * The JSON key is default, a Java keyword that cannot be a field name, so the
             * annotation maps it onto defaultX; Gson leaves it false when the key is absent.
             */
            @SerializedName("default")
            private boolean defaultX;
            private String id;
            private String noPayText;
            private String packagePirce;
            private PackageRemarkBean packageRemark;
            private String packageText;
            private String packageTitle;
            private String packageUnit;
            private String preferentialPirce;
            private String prescription;
            /**
             * Unannotated, so Gson fills it only from a key named isSelect and otherwise leaves it
             * false. setSelect changes it in place, so the flag lives only on this object and a
             * freshly parsed list starts over.
             */
            private boolean isSelect;

            public boolean isDefaultX() {
                return defaultX;
            }

            public String getId() {
                return id;
            }

            public String getNoPayText() {
                return noPayText;
            }

            public String getPackagePirce() {
                return packagePirce;
            }

            public PackageRemarkBean getPackageRemark() {
                return packageRemark;
            }

            public String getPackageText() {
                return packageText;
            }

            public String getPackageTitle() {
                return packageTitle;
            }

            public String getPackageUnit() {
                return packageUnit;
            }

            public String getPreferentialPirce() {
                return preferentialPirce;
            }

            public String getPrescription() {
                return prescription;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setDefaultX(boolean defaultX) {
                this.defaultX = defaultX;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNoPayText(String noPayText) {
                this.noPayText = noPayText;
            }

            public void setPackagePirce(String packagePirce) {
                this.packagePirce = packagePirce;
            }

            public void setPackageRemark(PackageRemarkBean packageRemark) {
                this.packageRemark = packageRemark;
            }

            public void setPackageText(String packageText) {
                this.packageText = packageText;
            }

            public void setPackageTitle(String packageTitle) {
                this.packageTitle = packageTitle;
            }

            public void setPackageUnit(String packageUnit) {
                this.packageUnit = packageUnit;
            }

            public void setPreferentialPirce(String preferentialPirce) {
                this.preferentialPirce = preferentialPirce;
            }

            public void setPrescription(String prescription) {
                this.prescription = prescription;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * Holds a list of analysis items plus one professional item of the same AnalyzeBean
             * shape. The pay-service report reuses this class for its own packageRemark, so
             * changing it changes both JSON mappings.
             */
            public static class PackageRemarkBean {
                private List<AnalyzeBean> analyze;
                private AnalyzeBean professional;

                public List<AnalyzeBean> getAnalyze() {
                    return analyze;
                }

                public AnalyzeBean getProfessional() {
                    return professional;
                }

                public void setAnalyze(List<AnalyzeBean> analyze) {
                    this.analyze = analyze;
                }

                public void setProfessional(AnalyzeBean professional) {
                    this.professional = professional;
                }

                /**
                 * A title and body pair. The body binds from the key conent exactly as the field
                 * is named, so the field name must stay as it is for Gson to fill it.
                 */
                public static class AnalyzeBean {
                    private String conent;
                    private String title;

                    public String getConent() {
                        return conent;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setConent(String conent) {
                        this.conent = conent;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }

        /**
         * Report for the paid plan: start and end times and pay texts as Strings, the values in
         * current beside those in healthPlan, a diet split, two sport fields and a remark block
         * shared with the package entries.
         */
        public static class PlanHealthPayServiceReportBean {
            private CurrentBean current;
            private DietPlanBean dietPlan;
            /**
             * endTime and starTime stay raw Strings with no parsing here, so any date handling
             * falls to callers. starTime binds only to a key spelled starTime.
             */
            private String endTime;
            private HealthPlanBean healthPlan;
            /**
             * Separate from NoPayServiceReportBean.imgUrl; this report carries its own image
             * address and has no width or height fields.
             */
            private String imgUrl;
            /**
             * Typed with the PackageRemarkBean nested in PlanNoPayPackageBean, so the same analyze
             * and professional structure is expected in both places.
             */
            private PlanNoPayPackageBean.PackageRemarkBean packageRemark;
            private String payText;
            private String payTitle;
            private String starTime;
            /**
             * Both sport fields are Strings, so a value such as "30" needs parsing before
             * arithmetic and is null when missing.
             */
            private String targetGainSport;
            private String targetGainSportTime;

            public CurrentBean getCurrent() {
                return current;
            }

            public DietPlanBean getDietPlan() {
                return dietPlan;
            }

            public String getEndTime() {
                return endTime;
            }

            public HealthPlanBean getHealthPlan() {
                return healthPlan;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public PlanNoPayPackageBean.PackageRemarkBean getPackageRemark() {
                return packageRemark;
            }

            public String getPayText() {
                return payText;
            }

            public String getPayTitle() {
                return payTitle;
            }

            public String getStarTime() {
                return starTime;
            }

            public String getTargetGainSport() {
                return targetGainSport;
            }

            public String getTargetGainSportTime() {
                return targetGainSportTime;
            }

            public void setCurrent(CurrentBean current) {
                this.current = current;
            }

            public void setDietPlan(DietPlanBean dietPlan) {
                this.dietPlan = dietPlan;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setHealthPlan(HealthPlanBean healthPlan) {
                this.healthPlan = healthPlan;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setPackageRemark(PlanNoPayPackageBean.PackageRemarkBean packageRemark) {
                this.packageRemark = packageRemark;
            }

            public void setPayText(String payText) {
                this.payText = payText;
            }

            public void setPayTitle(String payTitle) {
                this.payTitle = payTitle;
            }

            public void setStarTime(String starTime) {
                this.starTime = starTime;
            }

            public void setTargetGainSport(String targetGainSport) {
                this.targetGainSport = targetGainSport;
            }

            public void setTargetGainSportTime(String targetGainSportTime) {
                this.targetGainSportTime = targetGainSportTime;
            }
        }

        /**
         * Ten values, each a String, so a missing key gives null rather than 0, and comparing with
         * HealthPlanBean needs parsing. It shares nine keys with HealthPlanBean, and only this
         * class has dbp.
         */
        public static class CurrentBean {
            private String dbp;
            private String glu;
            private String hcy;
            private String hdlc;
            private String kb;
            private String ldlc;
            private String sbp;
            private String tc;
            private String tg;
            private String weight;

            public String getDbp() {
                return dbp;
            }

            public String getGlu() {
                return glu;
            }

            public String getHcy() {
                return hcy;
            }

            public String getHdlc() {
                return hdlc;
            }

            public String getKb() {
                return kb;
            }

            public String getLdlc() {
                return ldlc;
            }

            public String getSbp() {
                return sbp;
            }

            public String getTc() {
                return tc;
            }

            public String getTg() {
                return tg;
            }

            public String getWeight() {
                return weight;
            }

            public void setDbp(String dbp) {
                this.dbp = dbp;
            }

            public void setGlu(String glu) {
                this.glu = glu;
            }

            public void setHcy(String hcy) {
                this.hcy = hcy;
            }

            public void setHdlc(String hdlc) {
                this.hdlc = hdlc;
            }

            public void setKb(String kb) {
                this.kb = kb;
            }

            public void setLdlc(String ldlc) {
                this.ldlc = ldlc;
            }

            public void setSbp(String sbp) {
                this.sbp = sbp;
            }

            public void setTc(String tc) {
                this.tc = tc;
            }

            public void setTg(String tg) {
                this.tg = tg;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }

        /**
         * Meal entries and total are Strings, while crate, frate and prate are floats that Gson
         * reads from JSON numbers.
         */
        public static class DietPlanBean {
            private String breakfast;
            /**
             * As a primitive it cannot mark a missing key: an absent crate and a sent 0 both read
             * as 0.0f, and the same holds for frate and prate.
             */
            private float crate;
            private String dinner;
            private float frate;
            private String lunch;
            private String other;
            private float prate;
            private String total;

            public String getBreakfast() {
                return breakfast;
            }

            public float getCrate() {
                return crate;
            }

            public String getDinner() {
                return dinner;
            }

            public float getFrate() {
                return frate;
            }

            public String getLunch() {
                return lunch;
            }

            public String getOther() {
                return other;
            }

            public float getPrate() {
                return prate;
            }

            public String getTotal() {
                return total;
            }

            public void setBreakfast(String breakfast) {
                this.breakfast = breakfast;
            }

            public void setCrate(float crate) {
                this.crate = crate;
            }

            public void setDinner(String dinner) {
                this.dinner = dinner;
            }

            public void setFrate(float frate) {
                this.frate = frate;
            }

            public void setLunch(String lunch) {
                this.lunch = lunch;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public void setPrate(float prate) {
                this.prate = prate;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * Plan values kept as Strings and keyed like CurrentBean, except that this class adds
         * glu2h and hbalc and has no dbp. A side-by-side comparison must therefore skip keys
         * present on only one side.
         */
        public static class HealthPlanBean {
            private String glu;
            private String glu2h;
            private String hbalc;
            private String hcy;
            private String hdlc;
            private String kb;
            private String ldlc;
            private String sbp;
            private String tc;
            private String tg;
            private String weight;

            public String getGlu() {
                return glu;
            }

            public String getGlu2h() {
                return glu2h;
            }

            public String getHbalc() {
                return hbalc;
            }

            public String getHcy() {
                return hcy;
            }

            public String getHdlc() {
                return hdlc;
            }

            public String getKb() {
                return kb;
            }

            public String getLdlc() {
                return ldlc;
            }

            public String getSbp() {
                return sbp;
            }

            public String getTc() {
                return tc;
            }

            public String getTg() {
                return tg;
            }

            public String getWeight() {
                return weight;
            }

            public void setGlu(String glu) {
                this.glu = glu;
            }

            public void setGlu2h(String glu2h) {
                this.glu2h = glu2h;
            }

            public void setHbalc(String hbalc) {
                this.hbalc = hbalc;
            }

            public void setHcy(String hcy) {
                this.hcy = hcy;
            }

            public void setHdlc(String hdlc) {
                this.hdlc = hdlc;
            }

            public void setKb(String kb) {
                this.kb = kb;
            }

            public void setLdlc(String ldlc) {
                this.ldlc = ldlc;
            }

            public void setSbp(String sbp) {
                this.sbp = sbp;
            }

            public void setTc(String tc) {
                this.tc = tc;
            }

            public void setTg(String tg) {
                this.tg = tg;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }

        /**
         * Holds sportfreq, sporttime, sportway, sportsum and star as Strings, each bound by its
         * exact field name and null when its key is absent.
         */
        public static class SprotPrescriptionBean{
            private String sportfreq;
            private String sporttime;
            private String sportway;
            private String sportsum;

            public String getSportfreq() {
                return sportfreq;
            }

            public void setSportfreq(String sportfreq) {
                this.sportfreq = sportfreq;
            }

            public String getSporttime() {
                return sporttime;
            }

            public void setSporttime(String sporttime) {
                this.sporttime = sporttime;
            }

            public String getSportway() {
                return sportway;
            }

            public void setSportway(String sportway) {
                this.sportway = sportway;
            }

            public String getSportsum() {
                return sportsum;
            }

            public void setSportsum(String sportsum) {
                this.sportsum = sportsum;
            }

            /**
             * Declared after the accessors, but field order affects neither Gson binding nor the
             * object's state; it is a plain String like the other four.
             */
            private String star;
            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }
    }
}
