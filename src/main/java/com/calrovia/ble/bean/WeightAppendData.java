// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

/** Body composition worked out from weight, height and the 50 kHz impedance (LsBleManager.parseAdiposeData). */
public class WeightAppendData {
    private final double bmi, bodyFatRatio, bodyWaterRatio, muscleMass, basalMetabolism;

    public WeightAppendData(double bmi, double bodyFatRatio, double bodyWaterRatio, double muscleMass, double basalMetabolism) {
        this.bmi = bmi;
        this.bodyFatRatio = bodyFatRatio;
        this.bodyWaterRatio = bodyWaterRatio;
        this.muscleMass = muscleMass;
        this.basalMetabolism = basalMetabolism;
    }

    public double getBmi() { return bmi; }
    public double getBodyFatRatio() { return bodyFatRatio; }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "{bmi:%.1f,fat:%.1f,water:%.1f,muscle:%.1f,bmr:%.0f}",
                bmi, bodyFatRatio, bodyWaterRatio, muscleMass, basalMetabolism);
    }
}
