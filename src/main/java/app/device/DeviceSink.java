/*
 * A callback contract for decoded device frames, one method per frame kind. Fields arrive already
 * split into ints, floats, strings and ProtocolMessage objects, so a sink never sees raw bytes.
 * Every method returns void, so an implementation can record or act on a value but cannot reject a
 * frame or steer parsing.
 */
package app.device;

import app.core.ProtocolMessage;

import java.util.List;

/**
 * Receives what {@link FrameParser} reads from each frame, one callback per frame kind.
 */
public interface DeviceSink {
    void onAck();

    void onBcdValues(int first, int second, byte flags);

    void onSerialCode(String code);

    void onDeviceName(String name);

    void onFirmwareInfo(String firstVersion, String secondVersion, int powerVersion, int powerType);

    void onStatusCode(byte code);

    void onPanelCommand(byte command);

    void onPowerStatus(int status);

    /**
     * onRangeE1, onRange41, onRange54 and onRange71 share one five-int signature. An
     * implementation can route them to one handler, telling them apart only by which method was
     * called.
     */
    void onRangeE1(int now, int lowHigh, int lowTenth, int highHigh, int highTenth);

    void onRange41(int now, int lowHigh, int lowTenth, int highHigh, int highTenth);

    void onRange54(int now, int lowHigh, int lowTenth, int highHigh, int highTenth);

    void onRange71(int now, int lowHigh, int lowTenth, int highHigh, int highTenth);

    void onTimeValue(float value, int mode, int unit);

    void onTemperatureValue(float value, int unit);

    void onDurationValue(float value, int unit);

    void onMachineState(int status);

    void onVersions(String first, String second);

    /**
     * The schedule carries its own mutable segment list, so an implementation that keeps it holds
     * whatever the caller later changes in it.
     */
    void onSchedule(ProtocolMessage.Schedule schedule, int state, boolean looping, int maxValue);

    void onRunState(int torque, int runFlag);

    void onWordValue(int word, int sign);

    void onShutdown();

    void onLockCode(byte code);

    void onKeyValue(boolean pressed, int key);

    void onBloodPressure(boolean done, int time, int count, int pressure, int start, int maxLevel, int code);

    void onResetState(int state);

    void onSegments(List<ProtocolMessage.Segment> segments);

    void onMotionData(int sign, int distance, float speed, boolean moving, int level);

    void onModeState(int mode);

    void onBodyTemperature(boolean normal, boolean celsius, float value, int model, int kind);
}
