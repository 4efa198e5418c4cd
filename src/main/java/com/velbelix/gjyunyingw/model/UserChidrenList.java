/*
 * Wraps one list of ChildrenBean entries, stored in a field named UserChildrenList and replaced
 * only through its setter.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

public class UserChidrenList {


    private List<ChildrenBean> UserChildrenList;

    public List<ChildrenBean> getUserChildrenList() {
        return UserChildrenList;
    }

    public void setUserChildrenList(List<ChildrenBean> userChildrenList) {
        UserChildrenList = userChildrenList;
    }

}
