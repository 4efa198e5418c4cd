/*
 * Collects what a connected device produces and passes events on to listeners. Code in this
 * package pushes raw packets, decoded points and keyed packets into stores kept per passage, and
 * callers read them back through the getters. The getters return the live SparseArray fields, so
 * any change a caller makes is seen here too. Each notify method forwards to one listener field
 * and does nothing while that field is null, so an event sent before its listener is set is
 * dropped. clearData and clearListeners are independent: a full reset needs both calls.
 */
package com.torvovik.device;

import android.util.SparseArray;

import com.torvovik.device.callback.BloodOxygenListener;
import com.torvovik.device.callback.BloodPressureListener;
import com.torvovik.device.callback.BloodSugarListener;
import com.torvovik.device.callback.BodyFatScaleListener;
import com.torvovik.device.callback.DataPartTwoListener;
import com.torvovik.device.callback.OfflineECGListener;
import com.torvovik.device.callback.OnAddPointListener;
import com.torvovik.device.data.BloodOxygenData;
import com.torvovik.device.data.BloodPressureData;
import com.torvovik.device.data.BloodPressureError;
import com.torvovik.device.data.BloodSugarData;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {
    /**
     * 每个通道列表的初始容量
     */
    private final int listCapacity = 1500 * 100;
    // key: passage, value: point arrays
    private final SparseArray<List<int[]>> pointLists = new SparseArray<>();

    // key: passage, value: raw packets
    private final SparseArray<List<byte[]>> bytePackets = new SparseArray<>();

    // key: passage, value: packets by key
    private final SparseArray<SparseArray<byte[]>> keyedPackets = new SparseArray<>();
    // 获取数据保存的原始数据
    private byte[] recordData;

    private OnAddPointListener pointListener;

    private BloodOxygenListener bloodOxygenListener;

    private DataPartTwoListener dataPartTwoListener;

    private BloodPressureListener bloodPressureListener;

    private BloodSugarListener bloodSugarListener;

    private OfflineECGListener offlineECGListener;

    private BodyFatScaleListener bodyFatScaleListener;

    /**
     * Package-private, so only code in com.torvovik.device creates it.
     */
    DataProvider() {
    }

    /**
     * Appends the packet under its passage and creates that passage's list on first use. The array
     * reference is stored as given, so a later change by the sender shows up here. Packets pile up
     * until clearData.
     */
    void addBytePacket(byte[] packet, int passage) {
        List<byte[]> list = bytePackets.get(passage);
        if (list == null) {
            list = new ArrayList<>(listCapacity);
            bytePackets.put(passage, list);
        }
        list.add(packet);
    }

    /**
     * Stores the points and notifies, the same as calling addPoints with keep set to true.
     */
    void addPoints(int[] points, int passage) {
        addPoints(points, passage, true);
    }

    /**
     * keep only decides whether the array is stored; the listener is called in both cases. It gets
     * one call per point in array order, so an array of 3 points gives 3 onAddPoint calls with the
     * same passage. An empty array is stored as an empty entry and makes no calls.
     */
    void addPoints(int[] points, int passage, boolean keep) {
        if (keep) {
            List<int[]> list = pointLists.get(passage);
            if (list == null) {
                list = new ArrayList<>(listCapacity);
                pointLists.put(passage, list);
            }
            list.add(points);
        }
        if (pointListener != null) {
            for (int point : points) {
                pointListener.onAddPoint(point, passage);
            }
        }
    }

    /**
     * Stores the packet under key in the passage's own SparseArray, which is created on first use.
     * A second packet with the same key and passage replaces the first, whereas addBytePacket
     * keeps every packet.
     */
    void putKeyedPacket(int key, byte[] packet, int passage) {
        SparseArray<byte[]> array = keyedPackets.get(passage);
        if (array == null) {
            array = new SparseArray<>();
            keyedPackets.put(passage, array);
        }
        array.put(key, packet);
    }

    SparseArray<SparseArray<byte[]>> getKeyedPackets() {
        return keyedPackets;
    }

    byte[] getRecordData() {
        return recordData;
    }

    void setRecordData(byte[] recordData) {
        this.recordData = recordData;
    }

    /**
     * Returns the live store. ExperimentUtils.isStraightForPlus reads passage 2 from it and gets
     * null if nothing was added there.
     */
    SparseArray<List<int[]>> getPointLists() {
        return pointLists;
    }

    SparseArray<List<byte[]>> getBytePackets() {
        return bytePackets;
    }

    /**
     * Both overloads feed the same listener: this one passes the previous and last raw packets,
     * the next one a decoded BloodOxygenData.
     */
    void notifyBloodOxygenData(byte[] previous, byte[] last) {
        if (bloodOxygenListener != null) {
            bloodOxygenListener.onBloodOxygenDataChanged(previous, last);
        }
    }

    void notifyBloodOxygenData(BloodOxygenData data) {
        if (bloodOxygenListener != null) {
            bloodOxygenListener.onBloodOxygenDataChanged(data);
        }
    }

    void notifyPartTwoStart() {
        if (dataPartTwoListener != null) {
            dataPartTwoListener.onDataStart();
        }
    }

    void notifyPartTwoProgress(float progress) {
        if (dataPartTwoListener != null) {
            dataPartTwoListener.onDataProgress(progress);
        }
    }

    void notifyPartTwoEnd(boolean isSuccess) {
        if (dataPartTwoListener != null) {
            dataPartTwoListener.onDataEnd(isSuccess);
        }
    }

    void notifyBodyFatChecking() {
        if (bodyFatScaleListener != null) {
            bodyFatScaleListener.onChecking();
        }
    }

    void notifyBodyFatResult(float result) {
        if (bodyFatScaleListener != null) {
            bodyFatScaleListener.onResult(result);
        }
    }

    void notifyBloodPressureReady() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onDeviceReady();
        }
    }

    void notifyBloodPressureRequestStart() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onDeviceRequestStart();
        }
    }

    void notifyBloodPressureStart() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onDeviceStart();
        }
    }

    void notifyBloodPressureChanged(int pressure, int errorCode) {
        if (bloodPressureListener != null) {
            bloodPressureListener.onBloodPressureChanged(pressure, errorCode);
        }
    }

    void notifyBloodPressureResult(BloodPressureData data) {
        if (bloodPressureListener != null) {
            bloodPressureListener.onBloodPressureResult(data);
        }
    }

    void notifyBloodPressureError(BloodPressureError error) {
        if (bloodPressureListener != null) {
            bloodPressureListener.onError(error);
        }
    }

    void notifyBloodPressureStop() {
        if (bloodPressureListener != null) {
            bloodPressureListener.onDeviceStop();
        }
    }

    void notifyBloodSugarSuccess(BloodSugarData data) {
        if (bloodSugarListener != null) {
            bloodSugarListener.onSuccess(data);
        }
    }

    void notifyBloodSugarError(int code) {
        if (bloodSugarListener != null) {
            bloodSugarListener.onError(code);
        }
    }

    /**
     * The offline ECG notifications follow the part-two pattern of start, progress and end, with
     * two differences: a count arrives through notifyOfflineECGNumber, and the end carries a time
     * and bytes instead of a success flag.
     */
    void notifyOfflineECGNumber(int number) {
        if (offlineECGListener != null) {
            offlineECGListener.onOfflineNumber(number);
        }
    }

    void notifyOfflineECGStart() {
        if (offlineECGListener != null) {
            offlineECGListener.onDataStart();
        }
    }

    void notifyOfflineECGProgress(float progress) {
        if (offlineECGListener != null) {
            offlineECGListener.onDataProgress(progress);
        }
    }

    void notifyOfflineECGEnd(long time, byte[] bytes) {
        if (offlineECGListener != null) {
            offlineECGListener.onDataEnd(time, bytes);
        }
    }

    /**
     * Each setter replaces the earlier listener of its kind, and passing null silences that kind
     * of event.
     */
    void setBloodOxygenListener(BloodOxygenListener listener) {
        bloodOxygenListener = listener;
    }

    void setPointListener(OnAddPointListener pointListener) {
        this.pointListener = pointListener;
    }

    void setDataPartTwoListener(DataPartTwoListener dataPartTwoListener) {
        this.dataPartTwoListener = dataPartTwoListener;
    }

    void setBloodPressureListener(BloodPressureListener bloodPressureListener) {
        this.bloodPressureListener = bloodPressureListener;
    }

    void setBloodSugarListener(BloodSugarListener bloodSugarListener) {
        this.bloodSugarListener = bloodSugarListener;
    }

    void setOfflineECGListener(OfflineECGListener offlineECGListener) {
        this.offlineECGListener = offlineECGListener;
    }

    void setBodyFatScaleListener(BodyFatScaleListener bodyFatScaleListener) {
        this.bodyFatScaleListener = bodyFatScaleListener;
    }

    /**
     * Drops every stored packet, point array and the record data, but leaves the listeners
     * attached.
     */
    void clearData() {
        bytePackets.clear();
        pointLists.clear();
        recordData = null;
        keyedPackets.clear();
    }

    /**
     * Detaches every listener but keeps the stored data, so later notifications go nowhere while
     * the getters still return what was collected.
     */
    void clearListeners() {
        bloodOxygenListener = null;
        pointListener = null;
        dataPartTwoListener = null;
        bloodPressureListener = null;
        bloodSugarListener = null;
        offlineECGListener = null;
        bodyFatScaleListener = null;
    }
}
