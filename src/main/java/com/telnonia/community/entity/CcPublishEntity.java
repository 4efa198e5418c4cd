/*
 * Collects the values for one publish request: text content, a list of picture addresses, one
 * video address, a resource type string and a list of group ids. Nothing here is validated.
 * groupId can be filled either whole through setGroupId or one id at a time through addGroupId.
 */
package com.telnonia.community.entity;

import java.util.ArrayList;
import java.util.List;

public class CcPublishEntity {
    
    private String    content;
    private List<String>  addressPicture;
    private String    addressVedio;
    private String    resourceType;
    private List<String> groupId;

    public void addGroupId(String id) {
        // The list is created on the first add, so addGroupId("a") then addGroupId("b") on a fresh
        // object gives [a, b]; after setGroupId, ids are appended to that same list, and
        // duplicates and null ids are kept.
        if (groupId == null) {
            groupId = new ArrayList<>();
        }
        groupId.add(id);
    }

    public List<String> getAddressPicture() {
        return addressPicture;
    }

    public String getAddressVedio() {
        return addressVedio;
    }

    public String getContent() {
        return content;
    }

    public List<String> getGroupId() {
        return groupId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setAddressPicture(List<String> addressPicture) {
        this.addressPicture = addressPicture;
    }

    public void setAddressVedio(String addressVedio) {
        this.addressVedio = addressVedio;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(List<String> groupId) {
        this.groupId = groupId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
