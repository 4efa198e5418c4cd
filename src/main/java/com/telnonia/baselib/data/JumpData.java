package com.telnonia.baselib.data;

/**
 * The "data" extra of a deep link into the SDK: the user's profile and the page to open.
 */
public class JumpData {

    private String phone;
    private String height;
    private String weight;
    private String sex;
    private String birthday;
    private String path;
    private String param;

    public String getPhone() {
        return phone;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPath() {
        return path;
    }

    public String getParam() {
        return param;
    }
}
