package com.cynenix.mirhythm.bean;

/**
 * Reply of {@code EcgApi.endEcg}.
 */
public class EndEcgBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
