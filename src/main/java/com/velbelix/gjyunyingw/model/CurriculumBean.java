/*
 * Holds one course line of a certificate read-only; period and score are doubles, so fractional
 * values keep their decimals.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** A course on a training certificate. */
public class CurriculumBean implements Serializable {
    private String memo;
    private double period;
    private double score;

    public String getMemo() {
        return memo;
    }

    public double getPeriod() {
        return period;
    }

    public double getScore() {
        return score;
    }
}
