package com.velbelix.gjyunyingw.model;

import java.util.List;

/** The home feed (app/gotoindex): courses, articles, groups, topics, committee, great events and experts. */
public class HomeBean {
    private List<CourseBean> video;
    private List<ArticlesBean> articles;
    private List<GroupBean> groups;
    private List<TopicBean> topics;
    private List<com.mellaza.gjyyw.wyh.WyhBean> wyh;
    private List<ArticlesBean> greatEvents;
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

    public List<ArticlesBean> getGreatEvents() {
        return greatEvents;
    }

    public List<com.mellaza.gjyyw.home.ExpertBean> getExpertBeans() {
        return expertBeans;
    }

    /** An article of the home feed: the same fields as an article of the lists. */
    public static class ArticlesBean extends com.velbelix.gjyunyingw.model.ArticlesBean.ArticleListBean {
    }
}
