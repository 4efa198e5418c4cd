/*
 * Holds a parsed health report as plain data objects: the report payload sits under data, and
 * DataBean groups summary texts, four disease-screen results, six lifestyle ratings, and lists of
 * indicators, assessments and diet analysis. Every field is filled through its setter or by a
 * deserializer writing the fields, and each getter hands back what was stored without checking or
 * converting it. Only two methods compute anything, and both classify the stored value string by
 * exact text match. isSick turns a disease-screen result into 0, 1 or 2. getStatus turns a
 * lifestyle rating into 0 to 3, so display code can pick a style from a number instead of from raw
 * text.
 */
package com.telnonia.usercenter.entity;

import android.text.TextUtils;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Adds the report payload to whatever BaseEntity carries; getData returns null until setData or
 * deserialization supplies a DataBean.
 */
public class UcHealthReportEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Bundles one report: free-text summaries, structured screens and lifestyle ratings, plus
     * three lists, with no cross-field checks between them.
     */
    public static class DataBean {

        /**
         * Text fields are stored exactly as received; nothing here trims, parses or validates
         * them.
         */
        private String indicatorsText;
        private DiseaseScreensBean diseaseScreens;
        private String diseaseText;
        private WayOfLifesBean wayOfLifes;
        private String lifeText;
        /**
         * Primitive flag, so it reads false whenever the source never set it, the same as an
         * explicit false.
         */
        private boolean canPlaySlowDisease;
        private String unNormal;

        private String dietaryanalysis;
        private String diseaseRisk;
        /**
         * Also primitive, so an absent value and an explicit false look the same to callers.
         */
        private boolean zytz;
        /**
         * Kept as an opaque string; the same field name also appears in
         * UcQuestionLoadEntity.DataBean, but nothing in this class ties the two together.
         */
        private String batchNo;
        /**
         * The three lists stay null until set, so callers must null-check them before iterating or
         * taking a size.
         */
        private List<IndicatorsBean> indicators;
        private List<AssessmentBean> assessment;
        private List<DietAnalysisBean> dietAnalysis;

        public String getIndicatorsText() {
            return indicatorsText;
        }

        public void setIndicatorsText(String indicatorsText) {
            this.indicatorsText = indicatorsText;
        }

        public DiseaseScreensBean getDiseaseScreens() {
            return diseaseScreens;
        }

        public void setDiseaseScreens(DiseaseScreensBean diseaseScreens) {
            this.diseaseScreens = diseaseScreens;
        }

        public String getDiseaseText() {
            return diseaseText;
        }

        public void setDiseaseText(String diseaseText) {
            this.diseaseText = diseaseText;
        }

        public WayOfLifesBean getWayOfLifes() {
            return wayOfLifes;
        }

        public void setWayOfLifes(WayOfLifesBean wayOfLifes) {
            this.wayOfLifes = wayOfLifes;
        }

        public String getLifeText() {
            return lifeText;
        }

        public void setLifeText(String lifeText) {
            this.lifeText = lifeText;
        }

        public boolean isCanPlaySlowDisease() {
            return canPlaySlowDisease;
        }

        public void setCanPlaySlowDisease(boolean canPlaySlowDisease) {
            this.canPlaySlowDisease = canPlaySlowDisease;
        }

        public String getUnNormal() {
            return unNormal;
        }

        public void setUnNormal(String unNormal) {
            this.unNormal = unNormal;
        }

        public String getDietaryanalysis() {
            return dietaryanalysis;
        }

        public void setDietaryanalysis(String dietaryanalysis) {
            this.dietaryanalysis = dietaryanalysis;
        }

        public String getDiseaseRisk() {
            return diseaseRisk;
        }

        public void setDiseaseRisk(String diseaseRisk) {
            this.diseaseRisk = diseaseRisk;
        }

        public boolean isZytz() {
            return zytz;
        }

        public void setZytz(boolean zytz) {
            this.zytz = zytz;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        /**
         * Returns the stored list reference itself, so adding to or removing from it changes this
         * bean's contents.
         */
        public List<IndicatorsBean> getIndicators() {
            return indicators;
        }

        public void setIndicators(List<IndicatorsBean> indicators) {
            this.indicators = indicators;
        }


        public List<AssessmentBean> getAssessment() {
            return assessment;
        }

        public void setAssessment(List<AssessmentBean> assessment) {
            this.assessment = assessment;
        }

        public List<DietAnalysisBean> getDietAnalysis() {
            return dietAnalysis;
        }

        public void setDietAnalysis(List<DietAnalysisBean> dietAnalysis) {
            this.dietAnalysis = dietAnalysis;
        }

        /**
         * Four disease slots that all share the HighBloodPressureBean type; a slot the source
         * leaves out stays null, so check each one before calling isSick on it.
         */
        public static class DiseaseScreensBean {

            /**
             * Underscored field names are kept as they are; the getter and setter names carry the
             * underscores too.
             */
            private HighBloodPressureBean high_blood_pressure;
            private HighBloodPressureBean cardiovascular_disease;
            private HighBloodPressureBean diabetes;
            private HighBloodPressureBean cerebrovascular_disease;

            public HighBloodPressureBean getHigh_blood_pressure() {
                return high_blood_pressure;
            }

            public void setHigh_blood_pressure(HighBloodPressureBean high_blood_pressure) {
                this.high_blood_pressure = high_blood_pressure;
            }

            public HighBloodPressureBean getCardiovascular_disease() {
                return cardiovascular_disease;
            }

            public void setCardiovascular_disease(HighBloodPressureBean cardiovascular_disease) {
                this.cardiovascular_disease = cardiovascular_disease;
            }

            public HighBloodPressureBean getDiabetes() {
                return diabetes;
            }

            public void setDiabetes(HighBloodPressureBean diabetes) {
                this.diabetes = diabetes;
            }

            public HighBloodPressureBean getCerebrovascular_disease() {
                return cerebrovascular_disease;
            }

            public void setCerebrovascular_disease(HighBloodPressureBean cerebrovascular_disease) {
                this.cerebrovascular_disease = cerebrovascular_disease;
            }

            /**
             * One screen result: a label, the result text in value, an image URL and an int type;
             * isSick reads only value.
             */
            public static class HighBloodPressureBean {
                private String name;
                private String value;
                private String imgUrl;
                /**
                 * Primitive int, so it is 0 until set.
                 */
                private int type;

                public int getType() {
                    return type;
                }

                /**
                 * Returns this so the call can be chained, for example new
                 * HighBloodPressureBean().setType(1); the other setters return void.
                 */
                public HighBloodPressureBean setType(int type) {
                    this.type = type;
                    return this;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }


                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                /**
                 * 是否患病
                 * @return 1：患病  2：高危  0：其他
                 */
                public int isSick(){
                    // TextUtils.equals is true only for two equal non-null strings or two nulls,
                    // so a null value matches neither constant and falls through to 0. The match
                    // is exact: value "患病" or "已患" gives 1, and "高危" gives 2.
                    if (TextUtils.equals("患病",value) || TextUtils.equals("已患",value))
                        return 1;
                    else if (TextUtils.equals("高危",value))
                        return 2;

                    // Any other text, including null, lands here as 0, the "other" class.
                    return 0;
                }
            }
        }

        /**
         * Six lifestyle slots (diet, sleep, smoke, drink, sport, psychological) that all share the
         * SleepBean type; unset slots are null.
         */
        public static class WayOfLifesBean {

            private SleepBean diet;
            private SleepBean sleep;
            private SleepBean smoke;
            private SleepBean drink;
            private SleepBean sport;
            private SleepBean psychological;

            public SleepBean getDiet() {
                return diet;
            }

            public void setDiet(SleepBean diet) {
                this.diet = diet;
            }

            public SleepBean getSleep() {
                return sleep;
            }

            public void setSleep(SleepBean sleep) {
                this.sleep = sleep;
            }

            public SleepBean getSmoke() {
                return smoke;
            }

            public void setSmoke(SleepBean smoke) {
                this.smoke = smoke;
            }

            public SleepBean getDrink() {
                return drink;
            }

            public void setDrink(SleepBean drink) {
                this.drink = drink;
            }

            public SleepBean getSport() {
                return sport;
            }

            public void setSport(SleepBean sport) {
                this.sport = sport;
            }

            public SleepBean getPsychological() {
                return psychological;
            }

            public void setPsychological(SleepBean psychological) {
                this.psychological = psychological;
            }

            /**
             * One lifestyle rating: label, the rating text in value, an image URL and an int type;
             * getStatus reads only value.
             */
            public static class SleepBean {
                private String name;
                private String value;
                private String imgUrl;
                private int type;

                public int getType() {
                    return type;
                }

                /**
                 * Like the screen bean's setType, this returns this so the call can be chained;
                 * the other setters return void.
                 */
                public SleepBean setType(int type) {
                    this.type = type;
                    return this;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                /**
                 * 按评估结果分级
                 * @return 1：尚可  2：较差  3：严重  0：其他
                 */
                public int getStatus(){

                    // 尚可
                    if (TextUtils.equals(value, "比较合理") || TextUtils.equals(value, "较多") || TextUtils.equals(value, "尼古丁轻度依赖") ||
                            TextUtils.equals(value, "适量") || TextUtils.equals(value, "压力尚可") || TextUtils.equals(value, "尚可"))
                        return 1;

                    // 较差
                    if (TextUtils.equals(value, "不合理") || TextUtils.equals(value, "缺乏") || TextUtils.equals(value, "尼古丁中度依赖") ||
                            TextUtils.equals(value, "过量") || TextUtils.equals(value, "压力明显") || TextUtils.equals(value, "不充足"))
                        return 2;

                    // 严重
                    if (TextUtils.equals(value, "严重不合理") || TextUtils.equals(value, "严重缺乏") || TextUtils.equals(value, "尼古丁重度依赖") ||
                            TextUtils.equals(value, "严重过量") || TextUtils.equals(value, "压力较大") || TextUtils.equals(value, "严重不充足"))
                        return 3;

                    // The three tiers above compare value by exact equality against six strings
                    // each, and no string appears in two tiers, so the order of the checks doesn't
                    // change the result. For example, "过量" returns 2, while "严重过量" matches neither
                    // tier 1 nor tier 2 and returns 3. A null or unlisted value reaches this line
                    // and gets 0.
                    return 0;
                }
            }
        }

        /**
         * Named assessment entry with a value, a minimum value, an image URL and a link URL, all
         * kept as text; nothing here compares value to minValue.
         */
        public static class AssessmentBean {

            private String name;
            private String value;
            private String minValue;
            private String imgUrl;
            private String url;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getMinValue() {
                return minValue;
            }

            public void setMinValue(String minValue) {
                this.minValue = minValue;
            }
        }
        /**
         * Name, value and remake triple for one indicator row, all strings stored without
         * conversion.
         */
        public static class IndicatorsBean {

            private String name;
            private String value;
            private String remake;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getRemake() {
                return remake;
            }

            public void setRemake(String remake) {
                this.remake = remake;
            }
        }
        /**
         * Name and value pair for one diet-analysis row; no parsing is done here.
         */
        public static class DietAnalysisBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
