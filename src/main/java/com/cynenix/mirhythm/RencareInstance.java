/*
 * Process-wide singleton that holds the Application, a lazily built greenDAO session and the
 * account-creation flow. setInstance must run first, because it stores the Application that
 * createAccount needs to build its AccountService. createAccount copies its arguments into static
 * fields and runs the web-service call on a new thread. It then parses the XML reply on the main
 * thread, saves the returned server id to persistent preferences and reports to the listener. The
 * remaining methods read or write those same persistent preference values.
 */
package com.cynenix.mirhythm;

import android.app.Application;
import android.content.Context;

import com.cynenix.mirhythm.soap.client.AccountService;
import com.cynenix.mirhythm.soap.client.XmlObjectParser;
import com.cynenix.mirhythm.bean.EAgeUnit;
import com.cynenix.mirhythm.bean.WSResponseBean;
import com.cynenix.mirhythm.config.ConfigLoader;
import com.cynenix.mirhythm.config.Logger;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.RsaCipher;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.exception.UnknownWebServiceException;
import com.cynenix.mirhythm.greendao.DaoMaster;
import com.cynenix.mirhythm.greendao.DaoSession;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RencareInstance {

    public final String DB_NAME = "cynenix.db";
    /**
     * Static so that the static createAccount path can build the AccountService from it; it is
     * null until setInstance runs.
     */
    private static Application application;

    /**
     * Created eagerly; the private constructor does nothing, so all setup happens in setInstance.
     */
    private static RencareInstance sInstance = new RencareInstance();
    /**
     * This and the static fields below it hold request state that createAccount writes and that
     * excuteCreateAccount and persistAccountInfo later read on other threads; a second
     * createAccount call overwrites them for any call still in flight.
     */
    private static String mPatientName;
    private static String mGender;
    private static String mPhoneNum;
    private static int mAge;
    private static int mWeight;
    private static int mHeight;
    private static int mTimeLimit;
    private static String mRegistUserId;
    private static WSResponseBean mResponseBean;
    private static CreateAccountFinishListener mListener;
    private static int mLimitDay;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper mHelper;

    private RencareInstance() {

    }


    public Application getAppInstance() {
        return application;
    }


    public static RencareInstance getInstance() {
        return sInstance;
    }

    public static void setInstance(Application application) {
        try {
            // A missing native library is tolerated; the catch lets startup continue.
            System.loadLibrary("rtecg");
        } catch (UnsatisfiedLinkError e) {
            // Without the native library the algthm classes' Java implementations run.
        }
        RencareInstance.application = application;
        AppPreferences2.init(application);
        ConfigLoader.loadConfig("global_config", RencareInstance.application);
        // Runs after loadConfig so that the logger is set up from the configuration just loaded.
        Logger.initFromConfig();
        DBHelper.getInstance(RencareInstance.application);
    }

    /**
     * On first use, creates the open-helper and a DaoMaster over its writable database, then
     * returns the cached instance; once it is cached, the context argument is ignored.
     */
    private DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    /**
     * Lazily creates one DaoSession and reuses it for every later call, whatever context is
     * passed.
     */
    public DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster(context);
            }
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    public static void createAccount(String patientName, String gender, String registId, String phone, int age, int weight, int height, int timeLimit, CreateAccountFinishListener listener) {
        mPatientName = patientName;
        mGender = gender;
        mRegistUserId = registId;
        mPhoneNum = phone;
        mAge = age;
        mWeight = weight;
        mHeight = height;
        mTimeLimit = timeLimit;
        mListener = listener;
        // Receives the raw reply on the main thread; failures from the call, from the
        // blank-response check or from parsing all end in mListener.onError.
        final Subscriber<String> calLallback = new Subscriber<String>() {
            @Override
            public void onNext(String s) {
                parseResponse(s);
            }

            @Override
            public void onError(Throwable e) {
                mListener.onError(e);
            }

            @Override
            public void onCompleted() {

            }

            // Takes the first parsed bean; an empty list, or a reply with no serverid element,
            // throws, and the catch turns that into onError.
            public void parseResponse(String result) {
                XmlObjectParser<WSResponseBean> xmlObjectParserUtil = new XmlObjectParser<>(WSResponseBean.class);
                try {
                    List<WSResponseBean> beans = xmlObjectParserUtil.parseByRootTag(result);
                    mResponseBean = beans.get(0);
                    if (mResponseBean.getCode() != 0) {
                        onError(new UnknownWebServiceException());
                    } else {
                        // Plain string splitting, not XML parsing: for a reply containing
                        // "<serverid>42</serverid>" this yields "42".
                        String serverId = result.split("<serverid>")[1].split("</serverid>")[0];
                        // Saved before the listener is told, so the preferences already hold the
                        // id when onCompleted runs.
                        persistAccountInfo(serverId);
                        mListener.onCompleted(serverId);
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }
        };
        Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            // Blocking network call, made on the new thread that subscribeOn
                            // selects below.
                            String result = excuteCreateAccount();
                            subscriber.onNext(result);
                        } catch (TimeoutException e) {
                            subscriber.onError(e);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }).filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // A blank response is turned into an error here, so the listener's
                        // onError is called for it.
                        if (StringUtils2.isBlank(s)) {
                            throw new IllegalStateException("Blank response");
                        }
                        return true;
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(calLallback);
    }

    /**
     * Writes the server id as the login state, together with the patient name and the time limit
     * taken from the static fields that createAccount set.
     */
    private static void persistAccountInfo(String serverId) {
        AppPreferences2.getInstance().putPersistValue("persist_login_state", serverId);
        AppPreferences2.getInstance().putPersistValue("persist_login_code_name", mPatientName);
        AppPreferences2.getInstance().putPersistValue("time_limit", mTimeLimit);
    }

    /**
     * Builds the request parameters from the static patient fields and the current time, then
     * calls the InsertExamMasterR operation synchronously.
     */
    private static String excuteCreateAccount() throws Exception {
        String orderDateTime = DateUtil.formatDate(new Date(), DateUtil.datetimePattern);
        AccountService service = new AccountService(application);
        // LinkedHashMap keeps insertion order, so the service receives the parameters in the order
        // they are put here.
        Map<String, String> secretInfo = new LinkedHashMap<>();
        // The key is the current timestamp encrypted with the RSA public key, so each call sends a
        // different value.
        String secretKey = RsaCipher.encryptWithPublicKey(DateUtil.formatNow(DateUtil.datetimePattern));
        secretInfo.put("key", secretKey);
        secretInfo.put("examItem", "12");
        String examInfoUniqueNum = DateUtil.formatDate(new Date(), DateUtil.minutePattern);
        // The patient id comes from the current time at minute precision, padded by padDateParts
        // and stripped of spaces, so it depends only on the current minute.
        secretInfo.put("patientId", DateUtil.padDateParts(examInfoUniqueNum).replace(" ", ""));
        secretInfo.put("patientName", mPatientName);
        secretInfo.put("sex", mGender);
        secretInfo.put("phoneNumber", mPhoneNum);
        secretInfo.put("age", String.valueOf(mAge));
        secretInfo.put("ageUnit", EAgeUnit.Y.getCode());
        secretInfo.put("bodyHeight", String.valueOf(mHeight));
        secretInfo.put("bodyHeightUnit", "cm");
        secretInfo.put("bodyWeight", String.valueOf(mWeight));
        secretInfo.put("bodyWeightUnit", "kg");
        secretInfo.put("visitId", "201912001");
        secretInfo.put("registUserId", mRegistUserId);
        secretInfo.put("orderDateTime", orderDateTime);
        // A random UUID gives each request its own filename.
        secretInfo.put("filename", UUID.randomUUID().toString());
        return (String) service.callService(secretInfo, "InsertExamMasterR");
    }


    public void clearPersist() {
        AppPreferences2.getInstance().clearPersistPrefs();
    }


    /**
     * Stores an existing server id and name under the same keys that persistAccountInfo uses,
     * without calling the web service.
     */
    public void initData(String serverId, String patientName) {
        AppPreferences2.getInstance().putPersistValue("persist_login_state", serverId);
        AppPreferences2.getInstance().putPersistValue("persist_login_code_name", patientName);
    }

    /**
     * True only when both the login code name getter and the login state getter return non-null
     * values.
     */
    public boolean isHaveServiceCode() {
        return AppPreferences2.getInstance().getLoginCodeName() != null && AppPreferences2.getInstance().getLoginState() != null;
    }


    public void setIPAddress(String address) {
        AppPreferences2.getInstance().putPersistValue("persist_web_address", address);
    }

    /**
     * Callbacks for createAccount, delivered on the Android main thread through observeOn.
     */
    public static interface CreateAccountFinishListener {
        void onCompleted(String serverId);


        void onError(Throwable e);
    }
}
