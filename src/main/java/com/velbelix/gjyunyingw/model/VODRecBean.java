package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * Courses related to one course.
 */
public class VODRecBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<CourseBean> relevantCourseList;

        public List<CourseBean> getRelevantCourseList() {
            return relevantCourseList;
        }
    }
}
