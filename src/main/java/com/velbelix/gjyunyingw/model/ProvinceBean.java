package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/** One province in the address picker, with its cities; id "0" stands for 全部. The picker shows its name. */
public class ProvinceBean implements Serializable {
    private String id;
    private String name;
    private List<CityBean> city;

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

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    @Override public String toString() { return name; }
}
