package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * Hot groups and the groups a user joined.
 */
public class JoinGroupsBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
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
