package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * The groups a user created.
 */
public class CreateGroupsBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<GroupListBean> groupList;

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public static class GroupListBean {
            private long id;
            private String name;
            private String imageUrl;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
