/*
 * Describes a health-assessment response for Gson: a BaseEntity carrying a DataBean that holds a
 * result text, a success value, a message and a list of RisksBean items. Each of those items has a
 * name, a warning and a goodresult text. All classes are plain mutable holders, so any field,
 * including the risks list, is null when its key is missing from the JSON.
 */
package com.telnonia.usercenter.entity;

import com.google.gson.annotations.SerializedName;
import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class UcHealthAssessResultEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String result;
        private List<RisksBean> risks;
        /**
         * Kept as a String, so callers compare its text rather than test a boolean, and a missing
         * key gives null rather than false.
         */
        private String success;
        /**
         * Gson reads and writes the JSON key "message" into messageX. Without the annotation Gson
         * would look for a "messageX" key and leave this field null.
         */
        @SerializedName("message")
        private String messageX;

        public String getResult() {
            return result;
        }

        public List<RisksBean> getRisks() {
            return risks;
        }

        public String getSuccess() {
            return success;
        }

        public String getMessageX() {
            return messageX;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setRisks(List<RisksBean> risks) {
            this.risks = risks;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public void setMessageX(String messageX) {
            this.messageX = messageX;
        }

        /**
         * One risk entry; its three Strings are bound by their exact field names, so goodresult
         * only fills from a key spelled the same way.
         */
        public static class RisksBean {
            private String warning;
            private String goodresult;
            private String name;

            public String getWarning() {
                return warning;
            }

            public String getGoodresult() {
                return goodresult;
            }

            public String getName() {
                return name;
            }

            public void setWarning(String warning) {
                this.warning = warning;
            }

            public void setGoodresult(String goodresult) {
                this.goodresult = goodresult;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
