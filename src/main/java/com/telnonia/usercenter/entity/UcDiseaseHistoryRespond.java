package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.widget.baseadapter.entity.SectionEntity;

import java.util.List;

/**
 * The disease catalogue: groups, each with its diseases. DataBean is one row of the sectioned
 * picker: a header row holding a group name, or a row holding one disease in t.
 */
public class UcDiseaseHistoryRespond extends BaseEntity {

    private List<GroupBean> data;

    public List<GroupBean> getData() {
        return data;
    }

    public static class GroupBean {
        private String name;
        private List<DiseaseChildBean> diseaseChild;

        public String getName() {
            return name;
        }

        public List<DiseaseChildBean> getDiseaseChild() {
            return diseaseChild;
        }
    }

    public static class DiseaseChildBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DataBean extends SectionEntity<DiseaseChildBean> {

        public DataBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public DataBean(DiseaseChildBean t) {
            super(t);
        }
    }
}
