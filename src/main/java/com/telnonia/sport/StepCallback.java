/*
 * Receives step events from the sensor listeners: a reset of the daily increment, and running
 * totals.
 */
package com.telnonia.sport;

public interface StepCallback {
    /**
     * 增量重置
     */
    void onReset();

    /**
     * 计步传感器
     */
    void onCounterStep(int currentSteps);

    /**
     * 加速度传感器
     */
    void onAccelerometerStep(int currentSteps);

    /**
     * 加速度传感器拿到的步数
     */
    void onGravityStep(int currentSteps);
}
