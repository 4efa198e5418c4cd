/*
 * Wraps a question's detail: the entity pairs the SugSuggestBean question with a list of ReplyBean
 * answers, so one answer carries both.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** A question with one page of its answers (app/suggestInfor/{id}). */
public class ReplyListBean {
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
        private SugSuggestBean sugSuggest;
        /**
         * May be null when there are no answers; check before iterating.
         */
        private List<ReplyBean> replyList;

        public SugSuggestBean getSugSuggest() {
            return sugSuggest;
        }

        public List<ReplyBean> getReplyList() {
            return replyList;
        }
    }
}
