// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

/** One reading of an A6 scale (frame 0x4802 / 0x4902). */
public class WeightData_A3 {
    private final String macAddress;
    private final double weight, impedance;
    private final boolean realtimeData;
    private final long utc;

    public WeightData_A3(String macAddress, double weight, double impedance, boolean realtimeData, long utc) {
        this.macAddress = macAddress;
        this.weight = weight;
        this.impedance = impedance;
        this.realtimeData = realtimeData;
        this.utc = utc;
    }

    public double getWeight() { return weight; }
    public double getImpedance() { return impedance; }
    public boolean isRealtimeData() { return realtimeData; }

    @Override
    public String toString() {
        return "{mac:" + macAddress + ",weight:" + weight + ",impedance:" + impedance + ",realtime:" + realtimeData + ",utc:" + utc + "}";
    }
}
