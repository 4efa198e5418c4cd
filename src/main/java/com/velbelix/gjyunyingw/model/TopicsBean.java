/*
 * Wraps one page of recommended topics; the entity's allTopicList holds TopicBean items, each
 * choosing its row type through getItemType.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of recommended topics (app/getAllTopic/recommend). */
public class TopicsBean {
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
         * Null when absent; check before adding to a list.
         */
        private List<TopicBean> allTopicList;

        public List<TopicBean> getAllTopicList() {
            return allTopicList;
        }
    }
}
