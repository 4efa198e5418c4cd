/*
 * Wraps one page of questions or answers; the entity's sugSuggestList holds SugSuggestBean items,
 * the same type ReplyListBean uses for its question.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of a user's questions or answers (app/suggest/questionAndAnswer). */
public class QABean {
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
         * Null when the answer omits it; check before iterating.
         */
        private List<SugSuggestBean> sugSuggestList;

        public List<SugSuggestBean> getSugSuggestList() {
            return sugSuggestList;
        }
    }
}
