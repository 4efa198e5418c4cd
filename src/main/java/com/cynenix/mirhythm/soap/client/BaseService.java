/*
 * Shared base for the entity services: it turns the entity type and an action name into a
 * configured SOAP method and sends the call through WsClient.
 */
package com.cynenix.mirhythm.soap.client;

import android.content.Context;

import com.cynenix.mirhythm.exception.NetworkConnectException;
import com.cynenix.mirhythm.util.TypeArgumentUtils;

import java.util.Map;

/**
 * Web service interaction.
 * 
 */
public class BaseService<T> {

    protected Context context;

    /**
     * This initializer runs on the subclass instance, so getClass() is the subclass and each
     * subclass supplies its own entity class.
     */
    protected Class<?> entityClass = TypeArgumentUtils.getTypeArgument(getClass());


    public Object callService(Map<String, String> params, String actionType) throws Exception {
        WsClient wsClient = new WsClient(context);
        // For example, entity class Account and action "Login" give the config key
        // "Account_Login", whose value is the SOAP method name; a key that is missing yields null.
        String methodName = entityClass.getSimpleName() + "_" + actionType;
        String result = wsClient.executeRequest(WsConfigManager.getInstance(context).getProperty(methodName), params);
        // WsCallTask returns "msg" for any failed call, so that result becomes
        // NetworkConnectException here.
        if ("msg".equals(result)) {
            throw new NetworkConnectException();
        }
        return result;
    }
}
