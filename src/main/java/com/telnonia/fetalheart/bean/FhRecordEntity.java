/*
 * Holds the parsed response for the report list as a list of DataBean rows. Each row has an id,
 * fName, a report path, an audio path, a creation-time text, and a score with a flag saying
 * whether scoring succeeded. The list adapter reads check to pick each row's icon, and setCheck
 * changes it.
 */
package com.telnonia.fetalheart.bean;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * The fetal-heart reports of the account (fetchtaixinreports); check is the row's selection on
 * the phone.
 */
public class FhRecordEntity extends BaseEntity {
    /**
     * Null until setData is called or the parser fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Boxed Long, so an absent id is null rather than 0.
         */
        private Long id;
        private String fName;
        private String reportPath;
        private String audioPath;
        private String createTime;
        /**
         * The adapter shows it only when scoreSuccess is true and ignores it otherwise.
         */
        private int score;
        private boolean scoreSuccess;
        /**
         * Defaults to false for each new DataBean.
         */
        private boolean check;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getfName() {
            return fName;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }

        public String getReportPath() {
            return reportPath;
        }

        public void setReportPath(String reportPath) {
            this.reportPath = reportPath;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isScoreSuccess() {
            return scoreSuccess;
        }

        public void setScoreSuccess(boolean scoreSuccess) {
            this.scoreSuccess = scoreSuccess;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
