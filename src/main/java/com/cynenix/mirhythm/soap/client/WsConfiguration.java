/*
 * Mutable holder for one SOAP call's settings: WsConfigManager fills in the namespace and server
 * URL, WsClient sets the method name and parameters before each call, and WsCallTask reads all
 * four.
 */
package com.cynenix.mirhythm.soap.client;

import java.util.Map;

/**
 * Web service configuration
 * 
 */
public class WsConfiguration {

    private String nameSpace; // web service namespace
    private String serverUrl; // web service address
    private String methodName; // method name of web service
    /**
     * Maps parameter names to values; each entry is sent as one SOAP property, and null sends
     * none.
     */
    private Map<String, String> requestParam;


    public String getNameSpace() {
        return nameSpace;
    }


    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }


    public String getServerUrl() {
        return serverUrl;
    }


    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }


    public String getMethodName() {
        return methodName;
    }


    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }


    public Map<String, String> getRequestParam() {
        return requestParam;
    }


    public void setRequestParam(Map<String, String> requestParam) {
        this.requestParam = requestParam;
    }


    @Override
    public String toString() {
        return "WsConfiguration [nameSpace=" + nameSpace + ", serverUrl=" + serverUrl + ", methodName=" + methodName
                + ", requestParam=" + requestParam + "]";
    }

}
