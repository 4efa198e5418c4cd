package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/**
 * A video course.
 */
public class CourseBean implements Serializable {
    private long id;
    private String name;
    private String title;
    private String logo;
    private String mobileLogo;
    private int playcount;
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

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public static class CourseKpointListBean implements Serializable {
        private String videourl;
        private long courseId;
        private String name;
        private int pageCount;
        private int playcount;

        public String getVideourl() {
            return videourl;
        }

        public long getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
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
