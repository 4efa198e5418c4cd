/*
 * Holds the payload of an analysis response as a BaseEntity subclass whose single DataBean carries
 * one labelled reading (value, unit and level name). Alongside the reading it keeps descriptive
 * and advice text and a list of named intervals, each bounded by a start and an end value. Every
 * field is a String reached through plain getters and setters with no conversion or validation.
 * Any numeric comparison of the reading against the interval bounds therefore has to parse the
 * text first.
 */
package com.telnonia.lsweight.lsdevices.data;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class LsAnalysisEntity extends BaseEntity {

    /**
     * The single payload object stays null until setData is called, so callers of getData must
     * handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One analysis result in which every field starts as null and each setter stores its argument
     * unchanged.
     */
    public static class DataBean {
        private String id;
        private String label;
        private String labelValue;
        private String labelUnit;
        private String labelLevelName;
        private String desc;
        private String labelContent;
        private String labelDietaryAdvice;
        private String labelSportsAdvice;
        private String itemId;
        /**
         * This raw String is kept separately from levelIntervalListItems, and each has its own
         * setter, so nothing in this class keeps the two consistent.
         */
        private String levelIntervalList;
        /**
         * The list reference is stored and returned as passed, so changes made through the list
         * from getLevelIntervalListItems show up in this bean.
         */
        private List<LevelIntervalListItemsBean> levelIntervalListItems;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getLabelValue() {
            return labelValue;
        }

        public String getLabelUnit() {
            return labelUnit;
        }

        public String getLabelLevelName() {
            return labelLevelName;
        }

        public String getDesc() {
            return desc;
        }

        public String getLabelContent() {
            return labelContent;
        }

        public String getLabelDietaryAdvice() {
            return labelDietaryAdvice;
        }

        public String getLabelSportsAdvice() {
            return labelSportsAdvice;
        }

        public String getItemId() {
            return itemId;
        }

        public String getLevelIntervalList() {
            return levelIntervalList;
        }

        public List<LevelIntervalListItemsBean> getLevelIntervalListItems() {
            return levelIntervalListItems;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLabelValue(String labelValue) {
            this.labelValue = labelValue;
        }

        public void setLabelUnit(String labelUnit) {
            this.labelUnit = labelUnit;
        }

        public void setLabelLevelName(String labelLevelName) {
            this.labelLevelName = labelLevelName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLabelContent(String labelContent) {
            this.labelContent = labelContent;
        }

        public void setLabelDietaryAdvice(String labelDietaryAdvice) {
            this.labelDietaryAdvice = labelDietaryAdvice;
        }

        public void setLabelSportsAdvice(String labelSportsAdvice) {
            this.labelSportsAdvice = labelSportsAdvice;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setLevelIntervalList(String levelIntervalList) {
            this.levelIntervalList = levelIntervalList;
        }

        public void setLevelIntervalListItems(List<LevelIntervalListItemsBean> levelIntervalListItems) {
            this.levelIntervalListItems = levelIntervalListItems;
        }

        /**
         * One interval of the level scale: levelIntervalName names the range from startValue to
         * endValue.
         */
        public static class LevelIntervalListItemsBean {

            /**
             * The bounds are Strings, so comparing them as text puts "10" before "9"; parse them
             * before doing any range check.
             */
            private String endValue;
            private String levelIntervalName;
            private String startValue;

            public String getEndValue() {
                return endValue;
            }

            public String getLevelIntervalName() {
                return levelIntervalName;
            }

            public String getStartValue() {
                return startValue;
            }

            public void setEndValue(String endValue) {
                this.endValue = endValue;
            }

            public void setLevelIntervalName(String levelIntervalName) {
                this.levelIntervalName = levelIntervalName;
            }

            public void setStartValue(String startValue) {
                this.startValue = startValue;
            }
        }
    }
}
