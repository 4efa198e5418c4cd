/*
 * Holds one parsed related-courses reply: a success flag, a message and an entity whose
 * relevantCourseList carries the courses. Nothing here sets the fields, so they keep their
 * defaults until reflection fills them.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** The courses related to one course (app/course/relevantCourse). */
public class VODRecBean {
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
        private List<CourseBean> relevantCourseList;

        public List<CourseBean> getRelevantCourseList() {
            return relevantCourseList;
        }
    }
}
