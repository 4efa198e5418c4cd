/*
 * Holds the app's server base addresses, intent and bundle key strings, and integer request and
 * result codes as static constants that the networking and screen code read directly. Three of the
 * base addresses can be replaced at startup through one JVM system property.
 */
package com.velbelix.gjyunyingw.net;

public class ApiConstants {

    /**
     * Read once when the class loads. If the server.url property is set, its value replaces this,
     * BASE_CERTIFICATE_URL and BASE_WX_URL alike, so all three then point at the same address.
     */
    public static final String BASE_URL = System.getProperty("server.url", "http://mobile.appserver.example/");
    public static final String BASE_MALL_URL = "https://h5.mallserver.example";
    public static final String BASE_CERTIFICATE_URL = System.getProperty("server.url", "http://web.cert.certserver.example/");
    public static final String BASE_INSURANCE_URL = "http://insurance.insureserver.example";
    public static final String BASE_WX_URL = System.getProperty("server.url", "https://pay.payserver.example/");
    public static final String BASE_IMAGE_URL = "http://static.appserver.example";
    public static final String BASE_YOUJIAOLIANHE_URL = "file:///android_asset/youjiao/index.html";
    public static final String MEILIYUNMA_URL = "https://web.partner.example/beauty-web/pages/index/index";
    public static final String GRAPH_CODE_URL = BASE_URL + "graphical/genericRandomCode";

    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String BEAN = "bean";
    public static final String COMPANY_BEAN = "companyBean";

    public static final int REQUEST_CODE = 111;
    public static final int REFRESH_OK = 110;
    public static final int REFRESH_NO = -110;
    public static final int REQUEST_IMAGE = 112;

    public static final String SERIALIZABLE_EXTRA = "serializableExtra";

    public static final String ID_LABEL = "id_label";
    public static final String STRING_LABEL = "string_label";
    public static final String ONE_TO_THREE = "one_to_three";
    public static final String THREE_TO_SIX = "three_to_six";


    //孩子管理
    public static final String AGE = "age";
    public static final int BABY_ADD = 2;
    public static final int BABY_MOD = 3;
}
