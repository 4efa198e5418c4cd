/*
 * Wraps one page of the user's topics; the entity's topicList holds TopicBean items, which pick
 * their own row layout through getItemType.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of a user's topics (app/user/myTopicList). */
public class MyTopicBean {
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
         * Null when absent; check before use.
         */
        private List<TopicBean> topicList;

        public List<TopicBean> getTopicList() {
            return topicList;
        }
    }
}
