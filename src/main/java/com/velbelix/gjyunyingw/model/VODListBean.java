/*
 * Holds one parsed course-page reply: a success flag, a message and an entity whose courseList
 * carries the courses. With no setters, the fields stay null or false unless reflection, such as a
 * JSON parser, fills them.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of courses (app/course/allVideo, app/course/getvideo/{id}). */
public class VODListBean {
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
        private List<CourseBean> courseList;

        public List<CourseBean> getCourseList() {
            return courseList;
        }
    }
}
