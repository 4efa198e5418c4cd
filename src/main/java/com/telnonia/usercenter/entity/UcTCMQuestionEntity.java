/*
 * Holds a response carrying a message id, a long timestamp and a DataBean that groups a sheetType
 * string with a list of questions. Each QuestionsBean stores one question text, its questionIndex
 * and exactly five option slots, A to E, each as a label and a value string. The classes only
 * store and return what they are given; they neither sort questions by questionIndex nor check
 * that options are filled in.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class UcTCMQuestionEntity extends BaseEntity {

    /**
     * Read and written through getBody and setBody, not getData, so code or tools that go by
     * accessor names see a property called body while the field itself is named data.
     */
    private DataBean data;
    private String msgid;
    /**
     * A long, so it reads 0 when never set; nothing here fixes what unit it counts in.
     */
    private long timestamp;

    public DataBean getBody() {
        return data;
    }

    public String getMsgid() {
        return msgid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBody(DataBean data) {
        this.data = data;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean {

        private String sheetType;
        /**
         * Null until set, and getQuestions returns this same list, so callers that add or remove
         * entries change this object.
         */
        private List<QuestionsBean> questions;

        public String getSheetType() {
            return sheetType;
        }

        public void setSheetType(String sheetType) {
            this.sheetType = sheetType;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean {

            /**
             * Each option is a pair: optionA is one string and optionAValue another, with the same
             * pattern through E; a question with fewer than five choices leaves the unused pairs
             * null unless they are set.
             */
            private String optionA;
            private String optionAValue;
            private String optionB;
            private String optionBValue;
            private String optionC;
            private String optionCValue;
            private String optionD;
            private String optionDValue;
            private String optionE;
            private String optionEValue;
            private String question;
            /**
             * Stored as given; list order and this index are independent, so code that needs
             * questions in index order has to sort them itself.
             */
            private int questionIndex;

            public String getOptionA() {
                return optionA;
            }

            public void setOptionA(String optionA) {
                this.optionA = optionA;
            }

            public String getOptionAValue() {
                return optionAValue;
            }

            public void setOptionAValue(String optionAValue) {
                this.optionAValue = optionAValue;
            }

            public String getOptionB() {
                return optionB;
            }

            public void setOptionB(String optionB) {
                this.optionB = optionB;
            }

            public String getOptionBValue() {
                return optionBValue;
            }

            public void setOptionBValue(String optionBValue) {
                this.optionBValue = optionBValue;
            }

            public String getOptionC() {
                return optionC;
            }

            public void setOptionC(String optionC) {
                this.optionC = optionC;
            }

            public String getOptionCValue() {
                return optionCValue;
            }

            public void setOptionCValue(String optionCValue) {
                this.optionCValue = optionCValue;
            }

            public String getOptionD() {
                return optionD;
            }

            public void setOptionD(String optionD) {
                this.optionD = optionD;
            }

            public String getOptionDValue() {
                return optionDValue;
            }

            public void setOptionDValue(String optionDValue) {
                this.optionDValue = optionDValue;
            }

            public String getOptionE() {
                return optionE;
            }

            public void setOptionE(String optionE) {
                this.optionE = optionE;
            }

            public String getOptionEValue() {
                return optionEValue;
            }

            public void setOptionEValue(String optionEValue) {
                this.optionEValue = optionEValue;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public int getQuestionIndex() {
                return questionIndex;
            }

            public void setQuestionIndex(int questionIndex) {
                this.questionIndex = questionIndex;
            }
        }
    }
}
