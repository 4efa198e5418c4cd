/*
 * Keeps one GATT connection per device MAC address and runs each connection's GATT operations
 * through a queue. A read, write or descriptor write starts only after the previous one's Android
 * callback has arrived or after the previous one failed to start. connect registers a Connection
 * that is also the BluetoothGattCallback; once linked it discovers services and only then marks
 * itself connected. notify, write and read look up the characteristic on that connection and
 * enqueue a task that stores its pending callback. The matching GATT event posts the result to the
 * main-thread Handler and calls done to start the next task. init must run before connect.
 */
package com.torvovik.blecore;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torvovik.blecore.callback.BleGattCallback;
import com.torvovik.blecore.callback.BleNotifyCallback;
import com.torvovik.blecore.callback.BleReadCallback;
import com.torvovik.blecore.callback.BleWriteCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.blecore.exception.OtherException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK's BLE core: one GATT connection per device, its operations queued one at a time (the radio takes
 * one outstanding operation), every callback delivered on the main thread. Writes go out in 20-byte packets.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    /**
     * This is the Client Characteristic Configuration descriptor. Writing the enable value to it
     * asks the device to send notifications.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    /**
     * Application context from init. It stays null until init runs, and connect fails while it is
     * null.
     */
    private Context context;
    /**
     * GATT callbacks arrive off the main thread, so post() uses this handler to move results onto
     * the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Keyed by MAC and guarded by this manager's lock through its synchronized methods. A later
     * connect to the same MAC replaces the entry.
     */
    private final Map<String, Connection> connections = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    /**
     * onStartConnect runs on the caller's thread before anything else.
     */
    public synchronized void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        // Any earlier connection to the same MAC is removed and its GATT closed first, so a device
        // never has two live handles here.
        Connection old = connections.remove(device.getMac());
        if (old != null && old.gatt != null) {
            old.gatt.close();
        }
        // Checked after the old entry is closed, so an uninitialized manager still drops a stale
        // connection. This failure is reported directly on the caller's thread, not posted.
        if (context == null) {
            callback.onConnectFail(device, new OtherException("BleManager not initialized"));
            return;
        }
        Connection connection = new Connection(device, callback);
        connections.put(device.getMac(), connection);
        BluetoothDevice remote = device.getDevice();
        // autoConnect false asks for a direct connection attempt. The outcome arrives in the
        // Connection's onConnectionStateChange.
        connection.gatt = remote.connectGatt(context, false, connection);
    }

    /**
     * Registers callback under the characteristic's UUID and turns on local delivery. It then
     * writes the CCCD so the device starts sending notifications.
     */
    public void notify(BleDevice device, String service, String characteristic, final BleNotifyCallback callback) {
        final Connection c = connection(device);
        final BluetoothGattCharacteristic chr = c == null ? null : c.find(service, characteristic);
        // A missing connection, an undiscovered service and an unknown characteristic all end
        // here. The failure is posted, not thrown.
        if (chr == null) {
            post(() -> callback.onNotifyFailure(new OtherException("this characteristic not support notify!")));
            return;
        }
        // Runs inside the queue, so it starts only after the earlier operations on this device
        // have finished.
        c.enqueue(() -> {
            // Registered before the descriptor write, so notifications that arrive before
            // onDescriptorWrite are already delivered.
            c.notifyCallbacks.put(chr.getUuid(), callback);
            c.gatt.setCharacteristicNotification(chr, true);
            BluetoothGattDescriptor descriptor = chr.getDescriptor(CCCD);
            // Without a CCCD there is no GATT round trip to wait for. The task therefore releases
            // the queue itself and reports success at once.
            if (descriptor == null) {
                c.done();
                post(callback::onNotifySuccess);
                return;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // onDescriptorWrite takes this to report the result. Only one descriptor write can be
            // pending, because the queue runs one task at a time.
            c.pendingNotify = callback;
            // If the write cannot start, no GATT event will come. The task must then call done
            // itself, or every later operation on this device would wait forever.
            if (!c.gatt.writeDescriptor(descriptor)) {
                c.pendingNotify = null;
                c.done();
                post(() -> callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail")));
            }
        });
    }

    /**
     * Splits data into 20-byte packets and queues one write per packet. Each success reports the
     * packet's 1-based index, the packet count and the bytes sent.
     */
    public void write(BleDevice device, String service, String characteristic, byte[] data, final BleWriteCallback callback) {
        final Connection c = connection(device);
        final BluetoothGattCharacteristic chr = c == null ? null : c.find(service, characteristic);
        // A null payload is refused, like a missing characteristic, before anything is queued.
        if (chr == null || data == null) {
            post(() -> callback.onWriteFailure(new OtherException("this characteristic not support write!")));
            return;
        }
        // This is ceiling division by 20. For example, 45 bytes give (45+19)/20 = 3 packets of 20,
        // 20 and 5 bytes, while an empty array gives 0, so nothing is queued and callback is never
        // called.
        final int total = (data.length + 19) / 20;
        for (int i = 0; i < total; i++) {
            final int index = i + 1;
            // Each packet is copied when it is enqueued, so later changes to data do not reach
            // queued writes. With 45 bytes and i = 2, it copies bytes 40 to 44.
            final byte[] packet = java.util.Arrays.copyOfRange(data, i * 20, Math.min(data.length, i * 20 + 20));
            // Each packet is its own queue task, so anything queued afterwards waits until every
            // packet is done. A packet that fails reports the failure, and the remaining packets
            // still run.
            c.enqueue(() -> {
                chr.setValue(packet);
                // The index and total are stored on the connection because onCharacteristicWrite
                // has no other way to know which packet finished.
                c.pendingWrite = callback;
                c.writeIndex = index;
                c.writeTotal = total;
                if (!c.gatt.writeCharacteristic(chr)) {
                    c.pendingWrite = null;
                    c.done();
                    post(() -> callback.onWriteFailure(new OtherException("gatt writeCharacteristic fail")));
                }
            });
        }
    }

    /**
     * Queues one read. The value arrives in onCharacteristicRead and is posted to callback.
     */
    public void read(BleDevice device, String service, String characteristic, final BleReadCallback callback) {
        final Connection c = connection(device);
        final BluetoothGattCharacteristic chr = c == null ? null : c.find(service, characteristic);
        if (chr == null) {
            post(() -> callback.onReadFailure(new OtherException("this characteristic not support read!")));
            return;
        }
        c.enqueue(() -> {
            c.pendingRead = callback;
            if (!c.gatt.readCharacteristic(chr)) {
                c.pendingRead = null;
                c.done();
                post(() -> callback.onReadFailure(new OtherException("gatt readCharacteristic fail")));
            }
        });
    }

    /**
     * Only asks the link to drop. The entry and its GATT stay in the map until releaseDevice or a
     * new connect for the same MAC.
     */
    public void disconnect(BleDevice device) {
        Connection c = connection(device);
        if (c != null && c.gatt != null) {
            // Set before disconnect() so that onConnectionStateChange reports the drop as one the
            // host asked for.
            c.activeDisconnect = true;
            c.gatt.disconnect();
        }
    }

    /**
     * Removes the entry and closes its GATT. Later notify, write or read calls for this device
     * then fail the lookup.
     */
    public synchronized void releaseDevice(BleDevice device) {
        Connection c = connections.remove(device.getMac());
        if (c != null && c.gatt != null) {
            c.gatt.close();
        }
    }

    /**
     * Returns true only after service discovery has succeeded and until a disconnect event. A
     * connection that is still discovering services reports false.
     */
    public synchronized boolean isConnected(BleDevice device) {
        Connection c = connections.get(device.getMac());
        return c != null && c.connected;
    }

    /**
     * A null device gives null, so callers report a posted failure instead of throwing.
     */
    private synchronized Connection connection(BleDevice device) {
        return device == null ? null : connections.get(device.getMac());
    }

    /**
     * Apart from the two direct calls in connect, every result callback reaches the host through
     * this method.
     */
    private void post(Runnable runnable) {
        main.post(runnable);
    }

    /**
     * Holds per-device state and also serves as the device's BluetoothGattCallback, so each GATT
     * event lands on the connection it belongs to.
     */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        /**
         * Notify listeners keyed by characteristic UUID. notify tasks fill this map and
         * onCharacteristicChanged reads it.
         */
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        /**
         * Pending GATT tasks in the order they arrived.
         */
        final LinkedList<Runnable> queue = new LinkedList<>();
        /**
         * True from the moment a task starts until done() runs. While it is true, enqueue only
         * appends.
         */
        boolean busy;
        /**
         * The callback of the operation in flight, one slot per kind. A task sets it, and the
         * matching GATT event clears it before posting the result.
         */
        BleNotifyCallback pendingNotify;
        BleWriteCallback pendingWrite;
        BleReadCallback pendingRead;
        /**
         * Packet index and count of the write in flight, copied out in onCharacteristicWrite.
         */
        int writeIndex;
        int writeTotal;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        /**
         * Returns null until connectGatt has returned a handle, or when the service or
         * characteristic is not among the discovered services. Both strings must be valid UUIDs,
         * or UUID.fromString throws.
         */
        BluetoothGattCharacteristic find(String service, String characteristic) {
            if (gatt == null) {
                return null;
            }
            BluetoothGattService s = gatt.getService(UUID.fromString(service));
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
        }

        /**
         * Starts the task at once when the connection is idle. Otherwise the task waits for
         * done().
         */
        synchronized void enqueue(Runnable op) {
            queue.add(op);
            if (!busy) {
                next();
            }
        }

        /**
         * The task runs while this lock is held. A task that fails to start calls done() from
         * inside itself, which re-enters next on the same thread.
         */
        synchronized void next() {
            Runnable op = queue.poll();
            // An empty queue leaves busy false, so the next enqueue starts its task immediately.
            busy = op != null;
            if (op != null) {
                op.run();
            }
        }

        /**
         * Called once for each task: either by the GATT event that finishes it, or by the task
         * itself when its request could not start or needed no round trip.
         */
        synchronized void done() {
            busy = false;
            next();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Services are discovered as soon as the link is up. Success is reported only from
            // onServicesDiscovered, so a host never gets a connection before its services are
            // known.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // connected becomes true only after discovery succeeds, so this tells a dropped
                // link apart from a connection attempt that failed.
                boolean wasConnected = connected;
                connected = false;
                // Queued tasks are dropped because their GATT calls can no longer complete. Their
                // callbacks receive nothing.
                synchronized (this) {
                    queue.clear();
                    busy = false;
                }
                // Reported as a disconnect when the link was up or the host asked for it.
                // Otherwise it is reported as a failed connect carrying the GATT status.
                if (wasConnected || activeDisconnect) {
                    post(() -> callback.onDisConnected(activeDisconnect, device, g, status));
                } else {
                    post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT,
                            "Gatt Exception Occurred! status " + status)));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // Set before the post, so isConnected already returns true when onConnectSuccess runs.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                post(() -> callback.onConnectSuccess(device, g, status));
            } else {
                // Removes the entry only if it is still this connection, because a newer connect
                // to the same MAC may have replaced it. The manager's lock matches its
                // synchronized methods.
                synchronized (BleManager.this) {
                    if (connections.get(device.getMac()) == this) {
                        connections.remove(device.getMac());
                    }
                }
                // The link is dropped and closed here, and the failure is posted directly, not
                // through the disconnect path.
                g.disconnect();
                g.close();
                post(() -> callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_GATT,
                        "discover services fail " + status)));
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The pending callback is cleared before posting, so each pending callback is answered
            // at most once.
            final BleNotifyCallback cb = pendingNotify;
            pendingNotify = null;
            if (cb != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    post(cb::onNotifySuccess);
                } else {
                    post(() -> cb.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "notify fail " + status)));
                }
            }
            // done() runs even when no notify was pending, so the queue moves on after every
            // descriptor write event.
            done();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic chr, int status) {
            final BleWriteCallback cb = pendingWrite;
            // Copied into locals because the posted task runs later, when the next packet may
            // already have overwritten these fields.
            final int current = writeIndex, total = writeTotal;
            // Read now, while the characteristic still holds this packet, because the next queued
            // write calls setValue on the same characteristic.
            final byte[] value = chr.getValue();
            pendingWrite = null;
            if (cb != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    post(() -> cb.onWriteSuccess(current, total, value));
                } else {
                    post(() -> cb.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write fail " + status)));
                }
            }
            done();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic chr, int status) {
            final BleReadCallback cb = pendingRead;
            final byte[] value = chr.getValue();
            pendingRead = null;
            if (cb != null) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    post(() -> cb.onReadSuccess(value));
                } else {
                    post(() -> cb.onReadFailure(new BleException(BleException.ERROR_CODE_GATT, "read fail " + status)));
                }
            }
            done();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic chr) {
            // Notifications bypass the queue and the pending fields. The listener is looked up by
            // UUID, and changes on a characteristic with no listener are dropped.
            final BleNotifyCallback cb = notifyCallbacks.get(chr.getUuid());
            final byte[] value = chr.getValue();
            if (cb != null) {
                post(() -> cb.onCharacteristicChanged(value));
            }
        }
    }
}
