/*
 * Holds one page of articles. Each ArticleListBean is Serializable, so a single article can be
 * handed to another screen whole. Every field except createTime has a setter, so an article can be
 * changed locally.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of articles.
 */
public class ArticlesBean {

    private List<ArticleListBean> articleList;

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public static class ArticleListBean implements Serializable {
        /**
         * The article id is a long, not an int.
         */
        private long id;
        private String title;
        /**
         * Has a setter, so a shown view count can be updated locally without reloading the page.
         */
        private int clickTimes;
        /**
         * Both times are kept as the strings received; nothing here parses them.
         */
        private String updateTime;
        private String createTime;
        private String picture;
        private String description;
        private String content;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getClickTimes() {
            return clickTimes;
        }

        public void setClickTimes(int clickTimes) {
            this.clickTimes = clickTimes;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
