/*
 * Keeps one shared greenDAO session and caches the DAOs for records, accounts, users and abnormal
 * rhythms, then wraps them in simple insert, update, delete and query calls. getInstance must be
 * called first; it builds the helper once and hands back the same object afterwards. Record and
 * user lists are limited to the logged-in account, read from AppPreferences2's login state. When
 * the protocol version is "2", the lists are also limited to rows whose patient name equals the
 * login code name. Single-row lookups return the first match, or null when nothing matches.
 */
package com.cynenix.mirhythm.greendao;

import android.content.Context;

import com.cynenix.mirhythm.RencareInstance;
import com.cynenix.mirhythm.util.AppPreferences2;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * MIO之GreenDao使用Helper类
 */

public class DBHelper {
    private static final String TAG = DBHelper.class.getSimpleName();
    /**
     * Volatile makes a thread that reads a non-null value also see every DAO field set before the
     * assignment at the end of getInstance.
     */
    private static volatile DBHelper mInstance;
    /**
     * Holds the application context rather than the caller's own context, so this static field
     * does not keep an Activity alive.
     */
    private static Context mAppContext;
    private DaoSession mDaoSession;

    private AccountDao mAccountDao;
    private MirhythmRecordDao mMirhythmRecordDao;
    private UserDao mUserDao;
    private AbNormalRhythmDao mAbNormalRhythmDao;

    private DBHelper() {
    }

    public static DBHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBHelper.class) {
                if (mInstance == null) {
                    // The helper is filled in a local variable and published only once all DAOs
                    // are set, so the unlocked null check never sees a half-built object.
                    DBHelper helper = new DBHelper();
                    if (mAppContext == null) {
                        mAppContext = context.getApplicationContext();
                    }
                    helper.mDaoSession = RencareInstance.getInstance().getDaoSession(context);
                    helper.mMirhythmRecordDao = helper.mDaoSession.getMirhythmRecordDao();
                    helper.mAccountDao = helper.mDaoSession.getAccountDao();

                    helper.mUserDao = helper.mDaoSession.getUserDao();
                    helper.mAbNormalRhythmDao = helper.mDaoSession.getAbNormalRhythmDao();
                    mInstance = helper;
                }
            }
        }
        return mInstance;
    }

    public List<MirhythmRecord> loadAllRecords() {


        QueryBuilder<MirhythmRecord> queryBuilder = mMirhythmRecordDao.queryBuilder();
        // Newest exam first, capped at 100 rows; for example, with 150 records under the account,
        // only the 100 most recent come back.
        queryBuilder.where(MirhythmRecordDao.Properties.MAccountName.eq(AppPreferences2.getInstance().getLoginState()))
                .orderDesc(MirhythmRecordDao.Properties.MExamDateTime).limit(100);

        // greenDAO ANDs successive where calls, so this narrows the account filter rather than
        // replacing it.
        if(AppPreferences2.getInstance().getProtocolVersion().equals("2")) {
            queryBuilder.where(MirhythmRecordDao.Properties.MPatientName.eq(AppPreferences2.getInstance().getLoginCodeName()));
        }


        return queryBuilder.list();
    }

    public List<User> loadAllUsers() {
        QueryBuilder<User> qb = mUserDao.queryBuilder();

        // Users come back highest id first, with no row cap, unlike the record list.
        qb.where(UserDao.Properties.MAccountName.eq(AppPreferences2.getInstance().getLoginState()))
                .orderDesc(UserDao.Properties.Id);

        if(AppPreferences2.getInstance().getProtocolVersion().equals("2")) {
            qb.where(UserDao.Properties.MPatientName.eq(AppPreferences2.getInstance().getLoginCodeName()));
        }


        return qb.list();
    }

    public void insert(MirhythmRecord mirhythmRecord) {
        mMirhythmRecordDao.insert(mirhythmRecord);
    }

    public void insert(AbNormalRhythm abNormalRhythm) {
        mAbNormalRhythmDao.insert(abNormalRhythm);
    }

    public void insert(User user) {
        mUserDao.insert(user);
    }

    public void update(MirhythmRecord mirhythmRecord) {
        mMirhythmRecordDao.update(mirhythmRecord);
    }

    public void update(Account account) {
        mAccountDao.update(account);
    }

    public void update(User user) {
        mUserDao.update(user);
    }

    public MirhythmRecord queryRecord(Long RecordId) {
        QueryBuilder<MirhythmRecord> queryBuilder = mMirhythmRecordDao.queryBuilder();

        // Both conditions must hold, so a record with this id that belongs to another account
        // yields null.
        queryBuilder.where(MirhythmRecordDao.Properties.Id.eq(RecordId), MirhythmRecordDao.Properties.MAccountName.eq(AppPreferences2.getInstance().getLoginState()))
                .orderDesc(MirhythmRecordDao.Properties.MExamDateTime).limit(1);

        List<MirhythmRecord> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }

    }

    public MirhythmRecord queryRecord(String wsRecordGuid, String patientName) {
        QueryBuilder<MirhythmRecord> queryBuilder = mMirhythmRecordDao.queryBuilder();
        // Matches either the web record guid or the patient name, within the current
        // account. There is no ordering, so if several rows match, which one comes back is not
        // fixed.
        queryBuilder.where(queryBuilder.or(MirhythmRecordDao.Properties.MWsRecordGuid.eq(wsRecordGuid), MirhythmRecordDao.Properties.MPatientName.eq(patientName)), MirhythmRecordDao.Properties.MAccountName.eq(AppPreferences2.getInstance().getLoginState())).limit(1);

        List<MirhythmRecord> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }

    }


    public User queryUser(String patientName) {
        QueryBuilder<User> queryBuilder = mUserDao.queryBuilder();

        // No ordering is set, so if the account has two users with the same patient name, which
        // one is returned is not fixed.
        queryBuilder.where(UserDao.Properties.MPatientName.eq(patientName), UserDao.Properties.MAccountName.eq(AppPreferences2.getInstance().getLoginState()))
                .limit(1);

        List<User> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }

    }


    /**
     * Takes a primitive long, so it cannot be called with null, unlike the Long record lookup
     * above.
     */
    public User queryUser(long userId) {
        QueryBuilder<User> queryBuilder = mUserDao.queryBuilder();
        queryBuilder.where(UserDao.Properties.Id.eq(userId), UserDao.Properties.MAccountName.eq(AppPreferences2.getInstance().getLoginState()))
                .limit(1);

        List<User> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }

    }

    public void deleteRecord(MirhythmRecord mirhythmRecord) {
        mMirhythmRecordDao.delete(mirhythmRecord);
    }

    public void deleteUser(User user) {
        mUserDao.delete(user);
    }

    public void deleteAbNormals(User user,String macAddress) {
        // Deletes each abnormal rhythm linked to the user, one row at a time; the user row itself
        // is left in place.
        List<AbNormalRhythm> abNormalRhythms = user.getUserToAbNormals();
        for(int i = 0; i < abNormalRhythms.size(); i ++) {
            AbNormalRhythm a = abNormalRhythms.get(i);
            mAbNormalRhythmDao.delete(a);
        }

    }
}
