package com.cynenix.mirhythm.bean;

/**
 * Reply of {@code EcgApi.startEcg}: status, message and the hours the token allows.
 */
public class StartEcgBean {
    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int validHours;

        public int getValidHours() {
            return validHours;
        }
    }
}
