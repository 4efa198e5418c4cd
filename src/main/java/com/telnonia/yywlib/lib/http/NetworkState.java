package com.telnonia.yywlib.lib.http;

/**
 * 网络类型
 */
public enum  NetworkState {
    /** 无网络 */
    NETWORK_NONE,
    /** Mobile 网络类型 */
    NETWORK_MOBILE,
    /** Wifi 网络类型 */
    NETWORK_WIFI,
}
