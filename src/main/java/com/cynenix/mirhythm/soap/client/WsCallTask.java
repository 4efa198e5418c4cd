/*
 * Performs one blocking SOAP 1.2 call with ksoap2, built from a WsConfiguration, and returns the
 * reply as a string; WsClient runs it on a worker thread through call().
 */
package com.cynenix.mirhythm.soap.client;

import java.util.Map;
import java.util.concurrent.Callable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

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
            // Each request parameter becomes one SOAP property under the configured namespace and
            // method, and a null map sends none.
            SoapObject request = new SoapObject(config.getNameSpace(), config.getMethodName());
            // request param
            if (config.getRequestParam() != null) {
                Map<String, String> properties = config.getRequestParam();
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    request.addProperty(entry.getKey(), entry.getValue());
                }
            }
            // env bind
            SoapSerializationEnvelope envbind = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            // The ksoap2 dotNet flag changes how the envelope is encoded, so it must match what
            // the service expects.
            envbind.dotNet = true;
            envbind.bodyOut = request;
            // network connection
            HttpTransportSE ht = new HttpTransportSE(config.getServerUrl(), 18000);
            ht.debug = true;
            // The SOAP action is the namespace and method name joined with nothing between them,
            // so the namespace must end with its own separator.
            ht.call(config.getNameSpace() + config.getMethodName(), envbind);
            // A response that is not a SoapPrimitive throws ClassCastException, which the catch
            // below handles.
            SoapPrimitive obj = (SoapPrimitive) envbind.getResponse();
            return obj.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Every failure, whether a network error or a bad reply, comes back as the string
            // "msg" instead of an exception; BaseService checks for that string.
            return "msg";
        }
    }


}
