package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of recommended topics.
 */
public class TopicsBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<TopicBean> allTopicList;

        public List<TopicBean> getAllTopicList() {
            return allTopicList;
        }
    }
}
