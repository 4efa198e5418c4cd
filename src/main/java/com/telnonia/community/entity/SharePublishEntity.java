/*
 * Pairs one file path with a list of group ids for a share request; both start null, and the
 * accessors store and return the exact references given.
 */
package com.telnonia.community.entity;

import java.util.List;

public class SharePublishEntity {

    private String filePath;
    private List<String>  groupId;

    public String getFilePath() {
        return filePath;
    }

    public List<String> getGroupId() {
        return groupId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setGroupId(List<String> groupId) {
        this.groupId = groupId;
    }
}
