/*
 * Gson data for one committee: a name, a description and two image paths. The getters turn the
 * paths into full urls by prefixing IMAGE_HOST.
 */
package com.mellaza.gjyyw.wyh;

import android.text.TextUtils;

import com.mellaza.gjyyw.base.Bean;

public class WyhBean implements Bean {
    /** The picture host, read through server.url (without its closing slash: the paths start with one). */
    private static final String IMAGE_HOST = System.getProperty("server.url", "http://static.example/").replaceFirst("/$", "");
    /**
     * Public; WyhDetailActivity sends it on as a String extra.
     */
    public int id;
    private String name;
    private String description;
    private String certificate_img;    //职业能力证信息
    private String contract_img;
    private String create_time;
    private String update_time;
    private String introduction;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return description;
    }

    public String getImage2() {
        // Null or empty paths are returned as they are, without the host prefix.
        if (!TextUtils.isEmpty(contract_img)) {
            return IMAGE_HOST + contract_img;
        }
        return contract_img;
    }

    public String getImage1() {
        if (!TextUtils.isEmpty(certificate_img)) {
            return IMAGE_HOST + certificate_img;
        }
        return certificate_img;
    }
}
