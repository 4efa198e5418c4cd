/*
 * Describes a course read-only, with its lecture points and teachers as nested lists;
 * getFirstKpoint is the one method that computes anything. Both nested types implement
 * Serializable, as every object in the graph must for a CourseBean to be written out, or writing
 * it throws NotSerializableException.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/** A video course with its lecture points and teachers. */
public class CourseBean implements Serializable {
    private long id;
    private String name;
    private String title;
    private String logo;
    private String mobileLogo;
    /**
     * Play count of the whole course, kept apart from each lecture point's own playcount.
     */
    private int playcount;
    /**
     * May be null or empty; read it through getFirstKpoint where only the first point matters.
     */
    private List<CourseKpointListBean> courseKpointList;
    private List<TeacherListBean> teacherList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public int getPlaycount() {
        return playcount;
    }

    public List<CourseKpointListBean> getCourseKpointList() {
        return courseKpointList;
    }

    /** The first lecture point, the one a course's play button starts, or null when it has none. */
    public CourseKpointListBean getFirstKpoint() {
        // Checks null before isEmpty so a course with no list does not throw; e.g. null gives
        // null, an empty list gives null, and a list [a, b] gives a.
        return courseKpointList == null || courseKpointList.isEmpty() ? null : courseKpointList.get(0);
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public static class CourseKpointListBean implements Serializable {
        private long courseId;
        private String name;
        private String videourl;
        private int pageCount;
        private int playcount;

        public long getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getVideourl() {
            return videourl;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPlaycount() {
            return playcount;
        }
    }

    public static class TeacherListBean implements Serializable {
        private String name;
        private String education;

        public String getName() {
            return name;
        }

        public String getEducation() {
            return education;
        }
    }
}
