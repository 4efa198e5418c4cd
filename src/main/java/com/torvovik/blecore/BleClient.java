/*
 * Singleton that passes notify, write and read requests unchanged to the BleManager singleton, so
 * they share its per-device connections and operation queue.
 */
package com.torvovik.blecore;

import com.torvovik.blecore.callback.BleNotifyCallback;
import com.torvovik.blecore.callback.BleReadCallback;
import com.torvovik.blecore.callback.BleWriteCallback;
import com.torvovik.blecore.data.BleDevice;

/**
 * The newer models' name for the BLE core: the same connection and operations as {@link BleManager}.
 */
public class BleClient {
    /**
     * Created eagerly. It holds no state of its own, since every call is delegated.
     */
    private static final BleClient INSTANCE = new BleClient();

    public static BleClient getInstance() {
        return INSTANCE;
    }

    /**
     * The device must already be connected through BleManager. Otherwise the lookup finds nothing
     * and the callback receives a posted failure.
     */
    public void startNotify(BleDevice device, String service, String characteristic, BleNotifyCallback callback) {
        BleManager.getInstance().notify(device, service, characteristic, callback);
    }

    public void write(BleDevice device, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        BleManager.getInstance().write(device, service, characteristic, data, callback);
    }

    public void read(BleDevice device, String service, String characteristic, BleReadCallback callback) {
        BleManager.getInstance().read(device, service, characteristic, callback);
    }
}
