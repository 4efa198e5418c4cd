/*
 * Holds two String identifiers, groupId and targerUId, that travel together. Both start as null
 * and are read and written only through plain accessors.
 */
package com.telnonia.community.entity;

public class CcGoodEntity {
   private String groupId;
   private String targerUId;

    public String getGroupId() {
        return groupId;
    }

    public String getTargerUId() {
        return targerUId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTargerUId(String targerUId) {
        this.targerUId = targerUId;
    }
}
