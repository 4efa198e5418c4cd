// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.wificonfig;

public interface LSWifiConfigDelegate {
    void wifiConfigCallBack(LSWifiConfig config, LSWifiConfigCode code);
}
