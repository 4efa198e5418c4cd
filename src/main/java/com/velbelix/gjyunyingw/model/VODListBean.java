package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of courses.
 */
public class VODListBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<CourseBean> courseList;

        public List<CourseBean> getCourseList() {
            return courseList;
        }
    }
}
