/*
 * Keeps process-wide values, the user id and the current device bean, in one map behind a lazily
 * created singleton.
 */
package com.cynenix.mirhythm.bean;

import java.util.HashMap;

public class DataManager {
    private static volatile DataManager INSTANCE = null;
    private HashMap<String, Object> infoMap;

    private DataManager() {
        infoMap=new HashMap<>();
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static DataManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataManager();
                }
            }
        }
        return INSTANCE;
    }
    //用户id userId
    public void setUserId(long userId) {
        if (infoMap != null) {
            infoMap.put("user_id", userId);
        }
    }
    /**
     * setUserId stores a boxed Long, so the cast holds. 0 is returned when no id has been set.
     */
    public long getUserId() {
        if (infoMap != null) {
            Object userId = infoMap.get("user_id");
            if (userId != null) {
                return (Long) userId;
            }
        }
        return 0;
    }
    //设备信息
    public void setBleDeviceBean(BleDeviceBean deviceBean) {
        if (infoMap != null) {
            infoMap.put("extra_device_bean", deviceBean);
        }
    }
    public BleDeviceBean getBleDeviceBean() {
        if (infoMap != null) {
            return (BleDeviceBean) infoMap.get("extra_device_bean");
        }
        return null;
    }
}
