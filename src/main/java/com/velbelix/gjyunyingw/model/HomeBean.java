package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/** The home feed (app/gotoindex): courses, articles, groups, topics, committee, great events and experts. */
public class HomeBean {
    private List<CourseBean> video;
    private List<ArticlesBean> articles;
    private List<GroupBean> groups;
    private List<TopicBean> topics;
    private List<com.mellaza.gjyyw.wyh.WyhBean> wyh;
    private List<com.velbelix.gjyunyingw.model.ArticlesBean.ArticleListBean> greatEvents;
    private List<com.mellaza.gjyyw.home.ExpertBean> expertBeans;

    public List<CourseBean> getVideo() {
        return video;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public List<com.mellaza.gjyyw.wyh.WyhBean> getWyh() {
        return wyh;
    }

    public List<com.velbelix.gjyunyingw.model.ArticlesBean.ArticleListBean> getGreatEvents() {
        return greatEvents;
    }

    public List<com.mellaza.gjyyw.home.ExpertBean> getExpertBeans() {
        return expertBeans;
    }

    public static class ArticlesBean implements Serializable {
        private long id;
        private String title;
        private String content;
        private String description;
        private String picture;
        private int clickTimes;
        private String updateTime;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getPicture() {
            return picture;
        }

        public int getClickTimes() {
            return clickTimes;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
