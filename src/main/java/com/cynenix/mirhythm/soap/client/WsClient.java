/*
 * Runs a SOAP call on a separate thread with a time limit, using a configuration that
 * WsConfigManager builds when the client is constructed with a Context.
 */
package com.cynenix.mirhythm.soap.client;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Web Service Client.
 * 
 */
public class WsClient {

    private WsConfiguration configuration = null;


    /**
     * Leaves configuration null, so executeRequest would throw NullPointerException.
     */
    public WsClient() {

    }

    public WsClient(Context context) {
        WsConfigManager configManager = WsConfigManager.getInstance(context);
        this.configuration = configManager.buildConfiguration();
    }
    

    /**
     * Execute soap request
     */
    public String executeRequest(String methodName, Map<String, String> requestParam) throws InterruptedException,
            ExecutionException, TimeoutException {
        // The task reads the method and parameters from this configuration object, so both must be
        // set before the task is submitted.
        configuration.setMethodName(methodName);
        configuration.setRequestParam(requestParam);
        // create thread pool for each requesting.
        ExecutorService exec = Executors.newFixedThreadPool(5);
        Future future = exec.submit(new WsCallTask(configuration));
        exec.shutdown();
        // Waits at most 18000 ms; when that runs out, TimeoutException propagates while the task
        // may still be running.
        String result = (String)future.get(18000L, TimeUnit.MILLISECONDS);
        return result;
    }
}
