/*
 * Wraps the my-groups answer: one entity carries two GroupBean lists, the hot groups and the ones
 * the user joined.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** The groups a user joined and the hot groups (app/mygroup/group). */
public class JoinGroupsBean {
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
         * Either list may be null if the answer omits it; each getter returns the field as held.
         */
        private List<GroupBean> hotGroupList;
        private List<GroupBean> joinGroupList;

        public List<GroupBean> getHotGroupList() {
            return hotGroupList;
        }

        public List<GroupBean> getJoinGroupList() {
            return joinGroupList;
        }
    }
}
