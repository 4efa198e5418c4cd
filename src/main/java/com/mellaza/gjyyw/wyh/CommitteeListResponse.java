/*
 * Gson wrapper for a committee list reply: an id, a message and the list of entries.
 */
package com.mellaza.gjyyw.wyh;

import com.mellaza.gjyyw.base.Bean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommitteeListResponse implements Bean {

    public String committeid;
    public String msg;

    /**
     * Accepts either councliList or memberList as the JSON key for the same list.
     */
    @SerializedName(value = "councliList", alternate = {"memberList"})
    public List<CommitteeBean> councliList;

}
