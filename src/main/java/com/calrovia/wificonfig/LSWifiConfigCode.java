// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.wificonfig;

public enum LSWifiConfigCode {
    Success, TimeOut, Error
}
