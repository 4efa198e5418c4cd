/*
 * Holds the relative endpoint paths used in ApiServices annotations, plus the network timeout
 * values. Every member is a compile-time constant, which annotation values require. Paths
 * containing {babyId} or {guardianId} work only with a matching @Path argument on the method. The
 * private constructor throws, so the class cannot be instantiated.
 */
package com.telnonia.yywlib.lib.http;

public class Constant {
    public static final String PREFIXURL = "wenyi-user-service/";
    public static final String HOME_INFO = "cloudbaby/baby/homeinfo";
    /**
     * Same value as initbabydata; either name resolves to the same route.
     */
    public static final String INIT_BABY_DATA = "cloudbaby/baby/initbabydata";
    public static final String initbabydata = "cloudbaby/baby/initbabydata";
    public static final String login = "cloudbaby/access/loginbymobile";
    public static final String GET_BABY_ARCHIVES = "cloudbaby/baby/fetchbabyrecord";
    public static final String updatebaby = "cloudbaby/baby/updatebaby/{babyId}";
    public static final String fetchsettingdata = "cloudbaby/baby/fetchsettingdata";
    public static final String deleteyguardian = "cloudbaby/guardians/deleteguardian/{guardianId}";
    public static final String modifyguardian = "cloudbaby/guardians/modifyguardian/{guardianId}";
    public static final String updateLies = "cloudbaby/guardians/liesUpdateBaby";
    public static final String newguardian = "cloudbaby/guardians/newguardian";
    public static final String loadBabyGroup = "cloudbaby/guardians/loadBabyGroup";
    public static final String pinlessInsertBaby = "cloudbaby/guardians/pinlessInsertBaby";
    public static final String newbaby = "cloudbaby/baby/newbaby";
    public static final String GET_BABY_GROWING_INFO = "cloudbaby/baby/fetchbabydata/{babyId}";
    public static final String GET_BABY_STANDARD = "cloudbaby/baby/selbabystandard";
    public static final String ADD_BABY_GROWING_INFO = "cloudbaby/baby/addbabydata";
    public static final String fetchconsults = "cloudbaby/commonknowledge/fetchconsults";
    public static final String fetchactives = "cloudbaby/commonknowledge/fetchactives";

    /**
     * Plain int values with no unit attached in this class.
     */
    public static final int TIMEOUT_CONNECTION = 25;
    public static final int TIMEOUT_READ = 25;
    public static final int TIMEOUT_WRITE =25;

    /**
     * Private and throwing, so neither ordinary code nor reflection with setAccessible can produce
     * an instance; the message ends with the class's own name.
     */
    private Constant() {
        throw new SecurityException("can not init this class" + Constant.class);
    }
}
