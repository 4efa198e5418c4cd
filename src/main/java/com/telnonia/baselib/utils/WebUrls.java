/*
 * Builds the addresses of the H5 pages. The host comes from a system property when that is set,
 * otherwise from hostIndex, and is followed by "#/" and a page path. Account data of the signed-in
 * user is added as query parameters. The mall base URL set through setPendingUrl is kept
 * separately and gets the account's Yyw token rather than the regular token.
 */
package com.telnonia.baselib.utils;

import android.text.TextUtils;

import com.telnonia.api.ApiConfig;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LoginInfoEntity;
import com.telnonia.baselib.entity.UserDataEntity;

/**
 * H5 页面地址. hostIndex picks the H5 host the way ApiConfig.environment picks the API host (1 = alternate);
 * the replacement-server setting points both at that server.
 */
public class WebUrls {

    private static final String[] HOSTS = {"https://h5-main.example/", "https://h5-alt.example/"};

    /**
     * Only 1 selects the alternate host; any other value falls back to index 0.
     */
    public static int hostIndex = 0;
    /** Base URL of the mall pages handed in by the host app. */
    private static String pendingUrl;

    public static final String protocolPath = "protocol";
    public static final String planBabyManagePath = "planBabyManage";
    public static final String babyPayCheckPath = "babyPayCheck";
    public static final String babyPayCardiacResultPath = "babyPayCardiacResult";
    public static final String caregiversPath = "caregivers";
    public static final String eventDetailsPath = "eventDetails";
    public static final String confusedAnswerPath = "confusedAnswer";
    public static final String lexinDevPath = "lexinDev";
    public static final String lexinWeightPath = "lexinWeight";
    public static final String shareSportPushPath = "shareSportPush";

    public static String currentHost() {
        // The system property, when set, wins over hostIndex. For example, with hostIndex 1 and no
        // property, buildUrl("caregivers") gives the alternate host followed by "#/caregivers".
        return System.getProperty(ApiConfig.SERVER_PROPERTY, HOSTS[hostIndex == 1 ? 1 : 0]) + "#/";
    }

    public static String buildUrl(String path) {
        return currentHost() + path;
    }

    public static String getPendingUrl() {
        return pendingUrl;
    }

    public static void setPendingUrl(String url) {
        pendingUrl = url;
    }

    public static String pendingUrlWithToken() {
        // Returns null or an empty string unchanged when no mall URL has been set.
        return appendParam(pendingUrl, "token", loginInfo() == null ? "" : loginInfo().getYywToken());
    }

    /** Adds the mobile number of the current account. */
    public static String appendMobile(String url) {
        return appendParam(url, "mobile", loginInfo() == null ? "" : loginInfo().getMobile());
    }

    /** Adds the token and the mobile number of the current account. */
    public static String appendAccountInfo(String url) {
        // The token goes on first, so the result ends in ?token=...&mobile=...; with no signed-in
        // account both values are empty.
        return appendMobile(appendParam(url, "token", loginInfo() == null ? "" : loginInfo().getToken()));
    }

    public static String appendAccountInfoWithId(String path, Object id) {
        // Gives path?id=<id>&token=...&mobile=...; a null id becomes the text "null".
        return appendAccountInfo(appendParam(buildUrl(path), "id", String.valueOf(id)));
    }

    public static String protocolUrl() {
        return buildUrl(protocolPath);
    }

    public static String babyPayCardiacResultUrl() {
        return appendAccountInfo(buildUrl(babyPayCardiacResultPath));
    }

    public static String tcmReportUrl() {
        return appendAccountInfo(buildUrl("tcmReport"));
    }

    public static String strokeReportUrl() {
        return appendAccountInfo(buildUrl("strokeReport"));
    }

    public static String heartReportUrl() {
        return appendAccountInfo(buildUrl("heartReport"));
    }

    public static String metabolicReportUrl() {
        return appendAccountInfo(buildUrl("metabolicReport"));
    }

    public static String healthReportUrl() {
        return appendAccountInfo(buildUrl("healthReport"));
    }

    public static String diseaseReportUrl() {
        return appendAccountInfo(buildUrl("diseaseReport"));
    }

    public static String healthAnalysisReportUrl() {
        return appendAccountInfo(buildUrl("healthAnalysisReport"));
    }

    private static LoginInfoEntity loginInfo() {
        // Null when no account is current or it has no login info; callers then send empty values.
        UserDataEntity account = SettingData.getInstance().getCurrentAccount();
        return account == null ? null : account.getLoginInfo();
    }

    private static String appendParam(String url, String name, String value) {
        if (TextUtils.isEmpty(url)) return url;
        // Uses "&" once the URL already has a query. The value is added as given, with null turned
        // into an empty string, so "a?x=1" with token t becomes "a?x=1&token=t".
        return url + (url.contains("?") ? "&" : "?") + name + "=" + (value == null ? "" : value);
    }
}
