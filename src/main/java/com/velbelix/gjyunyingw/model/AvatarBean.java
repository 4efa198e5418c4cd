/*
 * Holds one avatar string for a person, null until the setter stores one.
 */
package com.velbelix.gjyunyingw.model;

public class AvatarBean {
    private String personAvatar;

    public String getPersonAvatar() {
        return personAvatar;
    }

    public void setPersonAvatar(String personAvatar) {
        this.personAvatar = personAvatar;
    }
}
