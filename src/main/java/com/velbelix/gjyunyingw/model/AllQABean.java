package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/**
 * The question list with its tags.
 */
public class AllQABean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<SugSuggestBean> sugSuggestList;
        private List<SugSuggestTagsListBean> sugSuggestTagsList;

        public List<SugSuggestBean> getSugSuggestList() {
            return sugSuggestList;
        }

        public List<SugSuggestTagsListBean> getSugSuggestTagsList() {
            return sugSuggestTagsList;
        }

        public static class SugSuggestTagsListBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
