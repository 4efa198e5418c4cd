package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of a user's topics.
 */
public class MyTopicBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<TopicBean> topicList;

        public List<TopicBean> getTopicList() {
            return topicList;
        }
    }
}
