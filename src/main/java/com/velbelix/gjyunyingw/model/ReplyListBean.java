package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A question with its answers.
 */
public class ReplyListBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private SugSuggestBean sugSuggest;
        private List<ReplyBean> replyList;

        public SugSuggestBean getSugSuggest() {
            return sugSuggest;
        }

        public List<ReplyBean> getReplyList() {
            return replyList;
        }
    }
}
