/*
 * data lists question pages, and each page holds a title, a type, an index and its answer rows.
 * Each AnswersBean is a MultiItemEntity whose item type is its type field, so one adapter can
 * choose a row layout per answer. inputText, select and questionIndex have setters and can hold
 * the user's state on a row. An answer's next links to the next page.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * One questionnaire: its pages (questions) with their answers. type of a page is "radio" for a
 * single choice and "text"/"checkbox" otherwise.
 */
public class UcQuestionEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String type;
        /**
         * Answers name a page by next, which is a String, while index is an int, so following a
         * jump needs next parsed unless it is "end".
         */
        private int index;
        private List<AnswersBean> answers;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        /**
         * An answer row. Its item type is 0 for the title row, 1 for a single-choice answer and 2
         * for one with an input; next names the question index to jump to, or "end".
         */
        public static class AnswersBean implements MultiItemEntity {
            private String name;
            private String value;
            private String next;
            /**
             * This one field is both the answer's kind and the adapter's item type, so calling
             * setType also changes the layout the row gets when it is next bound.
             */
            private int type;
            /**
             * Holds what the user typed on a row that has an input.
             */
            private String inputText;
            private int questionIndex;
            /**
             * Starts false, so no answer is selected until setSelect is called.
             */
            private boolean select;

            @Override
            public int getItemType() {
                // Returns the type field directly, with no mapping.
                return type;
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

            /**
             * next has no setter, so the jump target stays as it was received.
             */
            public String getNext() {
                return next;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getInputText() {
                return inputText;
            }

            public void setInputText(String inputText) {
                this.inputText = inputText;
            }

            public int getQuestionIndex() {
                return questionIndex;
            }

            public void setQuestionIndex(int questionIndex) {
                this.questionIndex = questionIndex;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
