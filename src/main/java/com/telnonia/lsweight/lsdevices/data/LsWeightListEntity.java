/*
 * Reply with the weight rows. Each entry has an id, a weight and the time it was added, all kept
 * as text that nothing here parses, plus a selection flag. These are plain holders with no logic.
 */
package com.telnonia.lsweight.lsdevices.data;

import com.telnonia.baselib.entity.BaseEntity;
import java.util.List;

/**
 * The weight history (queryHistoryWeightInfo); check is the row's selection on the phone.
 */
public class LsWeightListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A string id, kept as received.
         */
        private String id;
        private String weight;
        private String addTime;
        /**
         * False for each new entry, so no row is picked until setCheck(true) is called.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
