/*
 * Holds the app key, message secret and channel name for the Umeng SDK, plus credential pairs for
 * two device-vendor push channels, as compile-time string constants.
 */
package com.mellaza.lib_umeng;

public class UMengConstants {

    public static final String APP_KEY="YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET="YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "umeng";

    //小米
    public static final String MI_ID="YOUR_MI_APP_ID";
    public static final String MI_KEY="YOUR_MI_APP_KEY";

    //OPPO
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";


}
