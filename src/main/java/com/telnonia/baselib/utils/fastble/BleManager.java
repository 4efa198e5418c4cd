/*
 * Runs one shared BLE client. scan collects devices over a set time, and connect opens a GATT
 * connection per MAC address and keeps it in connections. notify, write and the remove methods
 * look that entry up by the device's MAC. GATT callbacks from the platform are handed to the main
 * thread before user callbacks run, and notify and write callbacks are matched to replies by
 * lowercase characteristic UUID. A connection counts as up only after its services are discovered;
 * failures before that are retried until the retries run out. Without init, adapter() yields null,
 * so scan and connect by MAC report failure.
 */
package com.telnonia.baselib.utils.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telnonia.baselib.utils.fastble.callback.BleGattCallback;
import com.telnonia.baselib.utils.fastble.callback.BleNotifyCallback;
import com.telnonia.baselib.utils.fastble.callback.BleScanCallback;
import com.telnonia.baselib.utils.fastble.callback.BleWriteCallback;
import com.telnonia.baselib.utils.fastble.data.BleDevice;
import com.telnonia.baselib.utils.fastble.exception.BleException;
import com.telnonia.baselib.utils.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 低功耗蓝牙: scans, connects, and reads and writes characteristics through the platform's GATT
 * API. Every callback comes on the main thread. A lost connection is retried reConnectCount times.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    /**
     * The descriptor that notify writes ENABLE_NOTIFICATION_VALUE to; a characteristic without it
     * is treated as already notifying.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager instance = new BleManager();

    /**
     * All user callbacks, timeouts and retries are posted here, so they run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Keyed by MAC, so it holds at most one Connection per device. An entry is replaced on each
     * connect and removed on final failure or disconnect.
     */
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    /**
     * Copied into a Connection when it is created, so changing it later leaves the retry budget of
     * existing connections unchanged.
     */
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    /**
     * Non-null while a scan runs; scan refuses to start a second scan during that time.
     */
    private ScanCallback platformScan;
    private Runnable scanTimeout;

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        context = application;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** Scans for scanTimeOut ms; each device is reported once to onScanning, and all of them at the end. */
    public void scan(final BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        // Null when the adapter is missing or switched off, which makes the scan report
        // onScanStarted(false).
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null || platformScan != null) {
            callback.onScanStarted(false);
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        platformScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // The device is built on the platform's callback thread and then posted, so found
                // is only touched on the main thread.
                final BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
                main.post(() -> {
                    // onLeScan sees every advertisement, repeats included; the return below skips
                    // a MAC already in found, so onScanning sees each device once.
                    callback.onLeScan(device);
                    for (BleDevice known : found) {
                        if (known.getMac().equals(device.getMac())) return;
                    }
                    found.add(device);
                    callback.onScanning(device);
                });
            }
        };
        scanner.startScan(platformScan);
        callback.onScanStarted(true);
        scanTimeout = () -> {
            stopScan();
            callback.onScanFinished(found);
        };
        // When the scan rule's time runs out, the scan stops and found goes to onScanFinished.
        main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    /** Stops the scan at once; its end is still reported. */
    public void cancelScan() {
        if (scanTimeout != null) {
            main.removeCallbacks(scanTimeout);
            // Running the timeout stops the scanner and sends onScanFinished with the devices
            // found so far; when no scan is running, nothing is reported.
            scanTimeout.run();
        }
    }

    private void stopScan() {
        BluetoothAdapter adapter = adapter();
        if (platformScan != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(platformScan);
        }
        // Clearing both fields lets the next scan start and makes a later cancelScan do nothing.
        platformScan = null;
        scanTimeout = null;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = adapter();
        // A malformed MAC or a missing adapter still gets onStartConnect first, so callers see the
        // same start-then-fail order as in a real attempt; null is returned.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onStartConnect();
            callback.onConnectFail(null, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not available"));
            return null;
        }
        return connect(new BleDevice(adapter.getRemoteDevice(mac)), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        // An earlier connection to the same MAC is closed without any callback before the new one
        // opens.
        Connection old = connections.remove(bleDevice.getMac());
        if (old != null) old.close();
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        connection.open();
        // The gatt of the first attempt; after a retry the connection uses a new gatt, and this
        // one has been closed.
        return connection.gatt;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection != null) {
            // Set first, so the coming disconnect is reported as active and fail() neither retries
            // nor reports onConnectFail.
            connection.activeDisconnect = true;
            if (connection.connected) {
                // The entry stays in connections until onConnectionStateChange receives the
                // disconnect and reports onDisConnected.
                connection.gatt.disconnect();
            } else {
                // Not connected yet: the pending attempt is dropped at once and reported as an
                // active disconnect with GATT_SUCCESS.
                connections.remove(bleDevice.getMac());
                connection.close();
                if (connection.callback != null) connection.callback.onDisConnected(true, connection.device, connection.gatt, BluetoothGatt.GATT_SUCCESS);
            }
        }
    }

    public void destroy() {
        // Closes every connection without callbacks; cancelScan still reports onScanFinished if a
        // scan is running.
        for (Connection connection : connections.values()) connection.close();
        connections.clear();
        cancelScan();
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, characteristicUuid);
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found"));
            return;
        }
        // Stored in lowercase because replies look it up by UUID.toString(), which prints
        // lowercase hex. The callback is registered before the descriptor write so that
        // onDescriptorWrite can find it.
        connection.notifyCallbacks.put(characteristicUuid.toLowerCase(), callback);
        connection.gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            callback.onNotifySuccess();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // If the write is accepted, success or failure arrives later in onDescriptorWrite.
        if (!connection.gatt.writeDescriptor(descriptor)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "descriptor write refused"));
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, characteristicUuid);
        // Turns off local delivery only; the remote descriptor is not rewritten, and the callback
        // stays registered until removeNotifyCallback.
        return characteristic != null && connection.gatt.setCharacteristicNotification(characteristic, false);
    }

    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, characteristicUuid);
        // A missing connection, service, characteristic or data each fail at once, without
        // touching the gatt.
        if (characteristic == null || data == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic not found"));
            return;
        }
        // Registered before writing so onCharacteristicWrite can find it. There is one callback
        // per characteristic, so a second write sent before the reply replaces the first write's
        // callback.
        connection.writeCallbacks.put(characteristicUuid.toLowerCase(), callback);
        characteristic.setValue(data);
        if (!connection.gatt.writeCharacteristic(characteristic)) {
            // A refused write gets no reply, so its callback is removed here.
            connection.writeCallbacks.remove(characteristicUuid.toLowerCase());
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write refused"));
        }
    }

    public void removeConnectGattCallback(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        // Every connection report checks for null, so the connection keeps running without
        // reports.
        if (connection != null) connection.callback = null;
    }

    public void removeNotifyCallback(BleDevice bleDevice, String characteristicUuid) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection != null && characteristicUuid != null) connection.notifyCallbacks.remove(characteristicUuid.toLowerCase());
    }

    public void clearCharacterCallback(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection != null) {
            // Replies on these characteristics, pending or future, are dropped from now on.
            connection.notifyCallbacks.clear();
            connection.writeCallbacks.clear();
        }
    }

    private void log(String message) {
        if (log) Log.d("FastBle", message);
    }

    /** One device's GATT connection and the callbacks waiting on it. */
    private class Connection extends BluetoothGattCallback {

        final BleDevice device;
        BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        int retriesLeft = reConnectCount;
        /**
         * Synchronized because GATT callbacks read and remove entries on the platform's callback
         * thread while main-thread calls add them.
         */
        final Map<String, BleNotifyCallback> notifyCallbacks = Collections.synchronizedMap(new HashMap<>());
        final Map<String, BleWriteCallback> writeCallbacks = Collections.synchronizedMap(new HashMap<>());
        /**
         * Held as one object so close can remove it from main.
         */
        final Runnable reopen = this::open;
        /**
         * Fires connectOverTime ms after each open, unless services have been discovered by then.
         */
        final Runnable timeout = () -> {
            if (!connected) fail(BleException.ERROR_CODE_TIMEOUT, "connect timeout");
        };

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            // With autoConnect false, the platform makes a direct connection attempt now.
            gatt = device.getDevice().connectGatt(context, false, this);
            // Reposted on each retry, since fail() removes it first.
            main.postDelayed(timeout, connectOverTime);
        }

        void close() {
            // The pending timeout and retry are removed, so a closed connection cannot reopen.
            main.removeCallbacks(timeout);
            main.removeCallbacks(reopen);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            // Null when the gatt, either UUID or the service is missing; a malformed UUID string
            // throws from UUID.fromString.
            BluetoothGattService service = gatt == null || serviceUuid == null ? null : gatt.getService(UUID.fromString(serviceUuid));
            return service == null || characteristicUuid == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        private void fail(int code, String message) {
            main.removeCallbacks(timeout);
            // After disconnect() has been called, failures end quietly, with no retry and no
            // onConnectFail.
            if (activeDisconnect) return;
            // With reConnectCount 2, the first two failures each close the gatt and reopen after
            // reConnectInterval; the third removes the entry and reports onConnectFail.
            if (retriesLeft > 0) {
                retriesLeft--;
                if (gatt != null) gatt.close();
                main.postDelayed(reopen, reConnectInterval);
                return;
            }
            connections.remove(device.getMac());
            if (gatt != null) gatt.close();
            if (callback != null) callback.onConnectFail(device, new BleException(code, message));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, final int status, int newState) {
            log("connection state " + newState + " status " + status);
            // Posted so that state only changes on the main thread.
            main.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Not yet reported as connected: connected is set only once service discovery
                    // succeeds.
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop after success is a disconnect, reported once and never retried; a
                    // drop before success is a failed attempt and goes to fail().
                    if (connected) {
                        connected = false;
                        connections.remove(device.getMac());
                        g.close();
                        if (callback != null) callback.onDisConnected(activeDisconnect, device, g, status);
                    } else {
                        fail(BleException.ERROR_CODE_GATT, "connect failed, status " + status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, final int status) {
            main.post(() -> {
                // Ignores repeated discoveries once the connection is up, so onConnectSuccess is
                // sent only once.
                if (connected) return;
                main.removeCallbacks(timeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    if (callback != null) callback.onConnectSuccess(device, g, status);
                } else {
                    fail(BleException.ERROR_CODE_GATT, "service discovery failed, status " + status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            // Without a registered callback, for example after removeNotifyCallback, the result is
            // dropped.
            final BleNotifyCallback notify = notifyCallbacks.get(descriptor.getCharacteristic().getUuid().toString());
            if (notify == null) return;
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) notify.onNotifySuccess();
                else notify.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "notify failed, status " + status));
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            final BleNotifyCallback notify = notifyCallbacks.get(characteristic.getUuid().toString());
            // The value is read now, before posting, so a later notification cannot overwrite what
            // this callback reports.
            final byte[] value = characteristic.getValue();
            if (notify != null) main.post(() -> notify.onCharacteristicChanged(value));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            // Removed, so each write gets a single reply; notify callbacks, by contrast, stay
            // registered.
            final BleWriteCallback write = writeCallbacks.remove(characteristic.getUuid().toString());
            final byte[] value = characteristic.getValue();
            if (write == null) return;
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) write.onWriteSuccess(1, 1, value);
                else write.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write failed, status " + status));
            });
        }
    }
}
