// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.ble.bean;

import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.UnitType;

/** The user profile written to a scale (frame 0x1000) so it can compute body composition. */
public class WeightUserInfo {
    int age, athleteActivityLevel, productUserNumber;
    float height, goalWeight, weight;
    UnitType unit = UnitType.UNIT_KG;
    SexType sex = SexType.MALE;
    boolean athlete;
    String macAddress, deviceId;

    public void setAge(int age) { this.age = age; }
    public void setHeight(float height) { this.height = height; }
    public void setGoalWeight(float goalWeight) { this.goalWeight = goalWeight; }
    public void setWeight(float weight) { this.weight = weight; }
    public void setUnit(UnitType unit) { this.unit = unit; }
    public void setSex(SexType sex) { this.sex = sex; }
    public void setAthlete(boolean athlete) { this.athlete = athlete; }
    public void setAthleteActivityLevel(int level) { this.athleteActivityLevel = level; }
    public void setProductUserNumber(int number) { this.productUserNumber = number; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getMacAddress() { return macAddress; }

    /** Payload of the user-info frame: user number, sex (1 male, 2 female), age, height cm, goal kg×100 BE, activity level. */
    public byte[] toBytes() {
        int heightCm = Math.round(height * 100);
        int goal = Math.round(goalWeight * 100);
        return new byte[] { (byte) productUserNumber, (byte) (sex == SexType.MALE ? 1 : 2), (byte) age, (byte) heightCm,
                (byte) (goal >> 8), (byte) goal, (byte) (athlete ? athleteActivityLevel : 0) };
    }
}
