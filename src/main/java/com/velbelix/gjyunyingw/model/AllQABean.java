/*
 * Holds one answer of the question list: a success flag, a message, and an entity with the page's
 * questions and the list of question tags. Fields are only read through getters.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/** One page of questions with the question tags (app/suggest/suggestList). */
public class AllQABean {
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
        private List<SugSuggestBean> sugSuggestList;
        private List<SugSuggestTagsListBean> sugSuggestTagsList;

        public List<SugSuggestBean> getSugSuggestList() {
            return sugSuggestList;
        }

        public List<SugSuggestTagsListBean> getSugSuggestTagsList() {
            return sugSuggestTagsList;
        }

        /**
         * The tag is Serializable so it can be put into an Intent or a Bundle; it carries only an
         * id and a name.
         */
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
