/*
 * Holds one answer of the review list: a success flag, a message, and an entity that wraps the
 * page's reviews.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of a course's reviews (app/course/assess/list). */
public class AssessListBean {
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
        private List<AssessBean> assessList;

        public List<AssessBean> getAssessList() {
            return assessList;
        }
    }
}
