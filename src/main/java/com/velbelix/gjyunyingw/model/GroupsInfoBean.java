package com.velbelix.gjyunyingw.model;

import java.util.List;

/** A group's topics and the user's role in it (app/group/groupInfo); jobType 0 = not a member. */
public class GroupsInfoBean {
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
