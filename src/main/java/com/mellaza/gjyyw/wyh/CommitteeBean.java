/*
 * Read-only data for one committee entry, filled by Gson and read through getters.
 * CommitteeActivity passes it between screens as a Serializable extra.
 */
package com.mellaza.gjyyw.wyh;

import com.mellaza.gjyyw.base.Bean;
import com.google.gson.annotations.SerializedName;

public class CommitteeBean implements Bean {
    private String code;

    private String createTime;

    private String description;

    /**
     * 职业能力证信息
     */

    @SerializedName(value = "img", alternate = {"certificate_img"})
    private String img;
    /**
     * 入会时间
     */

    private String initiation_time;

    private String introduction;

    private String name;
    /**
     * 网址
     */

    private String url;

    public String getIntroduction() {
        return introduction;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getInitiation_time() {
        return initiation_time;
    }

    public String getCode() {
        return code;
    }
}
