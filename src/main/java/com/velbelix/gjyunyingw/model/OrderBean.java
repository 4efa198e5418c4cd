/*
 * Holds one booking read-only: its state code, keeper and house names, money fields, service
 * period, contact data and requirement. It is Serializable, so it can be written out whole with
 * Java serialization.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** A homemaking booking. state: 1 待接单 2 待联系 3 待面试 4 待签单 40 待确认 50 待支付 5 待服务 6 服务中 7 服务完成 8 已评价 -1 已取消. */
public class OrderBean implements Serializable {
    private long id;
    /**
     * Compare against the codes in the class comment; a booking whose state is absent reads 0,
     * which matches none of them.
     */
    private int state;
    private String type;
    private String housename;
    private String keepname;
    /**
     * balance, money and realmoney are strings as received; parse them before any arithmetic,
     * since joining strings with + would concatenate rather than add.
     */
    private String balance;
    private String money;
    private String realmoney;
    /**
     * Start, end and due date are held as strings as well, not as parsed dates.
     */
    private String serverstart;
    private String serverend;
    private String duedate;
    /**
     * Service length as an int, held apart from the start and end strings; nothing here checks
     * that they agree.
     */
    private int serverdays;
    private String createtime;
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

    public int getServerdays() {
        return serverdays;
    }

    public String getCreatetime() {
        return createtime;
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
