package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * Group types and the groups of one type.
 */
public class InterestBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<TypeListBean> typeList;
        private List<GroupBean> groupList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<GroupBean> getGroupList() {
            return groupList;
        }

        public static class TypeListBean {
            private int subjectId;
            private String subjectName;

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
