package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A group's topics and the user's place in it (jobType 0 = not a member).
 */
public class GroupsInfoBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private int jobType;
        private List<TopicBean> topicList;

        public int getJobType() {
            return jobType;
        }

        public List<TopicBean> getTopicList() {
            return topicList;
        }
    }
}
