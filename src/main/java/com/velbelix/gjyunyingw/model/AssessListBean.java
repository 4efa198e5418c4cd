package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of a course's reviews.
 */
public class AssessListBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<AssessBean> assessList;

        public List<AssessBean> getAssessList() {
            return assessList;
        }
    }
}
