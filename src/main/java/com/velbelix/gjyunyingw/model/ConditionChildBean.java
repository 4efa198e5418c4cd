package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** One option of a keeper filter (salary, work years, age, education...); id "0" means no filter. */
public class ConditionChildBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
