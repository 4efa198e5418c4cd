package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of articles found.
 */
public class SearchBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<ArticlesBean.ArticleListBean> articleList;

        public List<ArticlesBean.ArticleListBean> getArticleList() {
            return articleList;
        }
    }
}
