/*
 * Carries a single list of ChildrenBean; the capitalized field name lets the setter assign without
 * this.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

public class ChildBeanList {

    private List<ChildrenBean> UserChildrenList;

    public List<ChildrenBean> getUserChildrenList() {
        return UserChildrenList;
    }

    public void setUserChildrenList(List<ChildrenBean> userChildrenList) {
        UserChildrenList = userChildrenList;
    }

}
