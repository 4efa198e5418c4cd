/*
 * Carries a weight and a resistance reading, both as Strings, for an upload request. The
 * constructor sets both values, and the setters can replace either one later.
 */
package com.telnonia.lsweight.lsdevices.data;

public class LsUploadWeightRequest {
    private String weight;
    private String resistance50k;

    public LsUploadWeightRequest(String weight, String resistance50k) {
        this.weight = weight;
        this.resistance50k = resistance50k;
    }

    public String getResistance50k() {
        return resistance50k;
    }

    public String getWeight() {
        return weight;
    }

    public void setResistance50k(String resistance50k) {
        this.resistance50k = resistance50k;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
