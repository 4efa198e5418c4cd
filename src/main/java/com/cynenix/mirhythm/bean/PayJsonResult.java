package com.cynenix.mirhythm.bean;

/**
 * Result of a pay request handed to the history page: code, message and the response content.
 */
public class PayJsonResult {
    private int code;
    private String msg;
    private Response response;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private Object cont;

        public Object getCont() {
            return cont;
        }
    }
}
