/*
 * Data holder for one group as listed in the UI: id, name, image address, leader name and id, the
 * current user's id and a selection flag. GroupListEntity carries a list of these.
 */
package com.telnonia.sport.modle;

public class GroupLayer {
    private String groupId;
    private String groupName;
    private String groupUrl;
    /**
     * Selection flag read by isSelect and written by setSelect; it defaults to false.
     */
    private boolean isSelect;
    /**
     * currentUserId and leaderId are both Strings, so comparing them needs equals rather than ==,
     * which compares references.
     */
    private String currentUserId;
    private String leader;
    private String leaderId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }
}
