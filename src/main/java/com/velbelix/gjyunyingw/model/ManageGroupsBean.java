/*
 * Wraps a response made of a message, a success flag and an entity whose only content is a list of
 * group entries. Callers reach an entry by going through getEntity(), then getManageGroupList(),
 * then indexing the list; the entity and the list are both null until set, so each step needs a
 * null check. Entries are plain mutable holders with no validation, and nothing here checks that
 * success agrees with message or entity.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

public class ManageGroupsBean {

    private String message;
    /**
     * success defaults to false, so a wrapper whose flag was never set reads as a failure.
     */
    private boolean success;
    private EntityBean entity;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored entity reference itself, so changes made through it are visible from this
     * wrapper.
     */
    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested, so it can be created without an outer ManageGroupsBean; the list getter
     * returns the very reference passed to the setter, so adding to it changes what this entity
     * holds.
     */
    public static class EntityBean {
        private List<ManageGroupListBean> manageGroupList;

        public List<ManageGroupListBean> getManageGroupList() {
            return manageGroupList;
        }

        public void setManageGroupList(List<ManageGroupListBean> manageGroupList) {
            this.manageGroupList = manageGroupList;
        }

        /**
         * Static nested entry type; each instance is one element of manageGroupList.
         */
        public static class ManageGroupListBean {

            /**
             * id and groupId are separate long fields while cusId is an int; nothing ties an
             * entry's id to its groupId.
             */
            private long id;
            private long groupId;
            private int cusId;
            private String addTime;
            private int jobType;
            private String avatar;
            /**
             * activityCounts and topicCounts are stored as given and read 0 when unset; nothing
             * recomputes them.
             */
            private int activityCounts;
            private int topicCounts;
            private String groupName;
            /**
             * queryLimit is only stored and returned; no code here applies it to a query.
             */
            private int queryLimit;
            private String imageUrl;
            /**
             * memberNum and joinNum are independent ints, and nothing checks how they relate to
             * each other.
             */
            private int memberNum;
            private int joinNum;
            private int ifAudit;
            /**
             * showname and showName differ only in case but are two distinct fields with two
             * accessor pairs, so a value set through setShowname is not returned by getShowName
             * and the reverse.
             */
            private String showname;
            private String showName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getGroupId() {
                return groupId;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public int getCusId() {
                return cusId;
            }

            public void setCusId(int cusId) {
                this.cusId = cusId;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getJobType() {
                return jobType;
            }

            public void setJobType(int jobType) {
                this.jobType = jobType;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getActivityCounts() {
                return activityCounts;
            }

            public void setActivityCounts(int activityCounts) {
                this.activityCounts = activityCounts;
            }

            public int getTopicCounts() {
                return topicCounts;
            }

            public void setTopicCounts(int topicCounts) {
                this.topicCounts = topicCounts;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public int getQueryLimit() {
                return queryLimit;
            }

            public void setQueryLimit(int queryLimit) {
                this.queryLimit = queryLimit;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getMemberNum() {
                return memberNum;
            }

            public void setMemberNum(int memberNum) {
                this.memberNum = memberNum;
            }

            public int getJoinNum() {
                return joinNum;
            }

            public void setJoinNum(int joinNum) {
                this.joinNum = joinNum;
            }

            public int getIfAudit() {
                return ifAudit;
            }

            public void setIfAudit(int ifAudit) {
                this.ifAudit = ifAudit;
            }

            /**
             * Reads the lower-case showname field only.
             */
            public String getShowname() {
                return showname;
            }

            public void setShowname(String showname) {
                this.showname = showname;
            }

            /**
             * Reads the camel-case showName field only.
             */
            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }
        }
    }
}
