/*
 * Holds one child. It is Serializable, so it can be passed between screens. Most fields can be
 * both read and set, so a child can be edited and sent back.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * A child of the user.
 */
public class ChildrenBean implements Serializable {

    /**
     * id can only be read, and user_id can only be written.
     */
    private long id;
    private long user_id;
    private String name;
    /**
     * birthday and create_time are kept as strings; nothing here parses or checks them.
     */
    private String birthday;
    /**
     * gender is a plain int; this class gives its values no meaning.
     */
    private int gender;
    private String img;
    private String create_time;

    public long getId() {
        return id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
