/*
 * Wraps one page of search results; its items are ArticlesBean.ArticleListBean, the same article
 * type that HomeBean.ArticlesBean extends.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of articles matching a search (app/search/index). */
public class SearchBean {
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
        /**
         * Null when the answer omits it; treat that like an empty page.
         */
        private List<ArticlesBean.ArticleListBean> articleList;

        public List<ArticlesBean.ArticleListBean> getArticleList() {
            return articleList;
        }
    }
}
