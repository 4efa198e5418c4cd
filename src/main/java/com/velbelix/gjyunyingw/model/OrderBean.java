package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * A booking of a keeper.
 */
public class OrderBean implements Serializable {
    private long id;
    private int state;
    private String type;
    private String housename;
    private String keepname;
    private String balance;
    private String money;
    private String realmoney;
    private String serverstart;
    private String serverend;
    private String duedate;
    private String createtime;
    private String serverdays;
    private String address;
    private String mobile;
    private String username;
    private String requirement;

    public long getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getHousename() {
        return housename;
    }

    public String getKeepname() {
        return keepname;
    }

    public String getBalance() {
        return balance;
    }

    public String getMoney() {
        return money;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public String getServerstart() {
        return serverstart;
    }

    public String getServerend() {
        return serverend;
    }

    public String getDuedate() {
        return duedate;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getServerdays() {
        return serverdays;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    public String getRequirement() {
        return requirement;
    }
}
