package com.cynenix.mirhythm.soap.client;

import java.util.Map;
import java.util.concurrent.Callable;

import org.a.a.j;
import org.a.a.k;
import org.a.a.l;
import org.a.b.b_2;

/**
 * Web Service Call Task. <br/>
 * Every call is a single task.
 * Used by WsClient
 * 
 */
public class WsCallTask implements Callable {

    private WsConfiguration config = null;


    @Override
    public Object call() throws Exception {
        return sendRequest();
    }


    public WsCallTask(WsConfiguration config) {
        this.config = config;
    }


    /**
     * Send soap request
     */
    public String sendRequest() throws Exception {
        try {
            j request = new j(config.getNameSpace(), config.getMethodName());
            // request param
            if (config.getRequestParam() != null) {
                Map<String, String> properties = config.getRequestParam();
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    request.b(entry.getKey(), entry.getValue());
                }
            }
            // env bind
            l envbind = new l(120);
            envbind.o = true;
            envbind.b = request;
            // network connection
            b_2 ht = new b_2(config.getServerUrl(), 18000);
            ht.d = true;
            ht.a(config.getNameSpace() + config.getMethodName(), envbind);
            k obj = (k) envbind.a();
            return obj.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "msg";
        }
    }


}
