/*
 * Wraps the group-list answer: the entity carries both the category list (typeList) and the groups
 * of one category (groupList) in a single object.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** Group categories and the groups of one category (app/group/list). */
public class InterestBean {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<TypeListBean> typeList;
        /**
         * Uses the shared GroupBean type, the same one JoinGroupsBean lists.
         */
        private List<GroupBean> groupList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<GroupBean> getGroupList() {
            return groupList;
        }

        public static class TypeListBean {
            /**
             * Category id as an int, 0 when absent; subjectName holds its label.
             */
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
