/*
 * Wraps the created-groups answer as success, message and an entity holding the group list. None
 * of its types implements Serializable, so it cannot be written with Java serialization as is.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** The groups a user created (app/create/{userId}). */
public class CreateGroupsBean {
    /**
     * False when the answer carries no value, as a boolean field defaults to false.
     */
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
        private List<GroupListBean> groupList;

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public static class GroupListBean {
            private String name;
            private String imageUrl;

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
