/*
 * Holds one health-report entry as a mutable trio of an int image value, a name and a jump URL. It
 * is filled either by the three-argument constructor or by the empty constructor followed by the
 * setters, with no checks on any value.
 */
package com.telnonia.usercenter.entity;

public class HealthReportDetailsEntity {
    private int img;
    private String name;
    private String jumpUrl;

    public int getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HealthReportDetailsEntity(int img, String name, String jumpUrl) {
        this.img = img;
        this.name = name;
        this.jumpUrl = jumpUrl;
    }

    public HealthReportDetailsEntity() {
    }

}
