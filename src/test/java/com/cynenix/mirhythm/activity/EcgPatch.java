/*
 * Acts as the patch for tests that call serve repeatedly from a wait loop. Until the app has
 * opened a GATT connection to the device, serve does nothing. The first call after that builds the
 * data, command and device-information services, makes them discoverable and reports the
 * connection. Later calls read the latest bytes the app wrote, record the command code and answer
 * through the app's callback with a checksummed reply. streamPacket is separate: it uses only the
 * running sample and sequence counters and the beatEvery interval, which a test may change
 * mid-stream.
 */
package com.cynenix.mirhythm.activity;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.cynenix.mirhythm.algthm.DataProgress;
import com.cynenix.mirhythm.ble.BleCommands;
import com.cynenix.mirhythm.ble.GattUuids;

import java.util.ArrayList;
import java.util.List;

/**
 * The ECG patch played over Robolectric's GATT shadows: offers its services (the battery level sits in the
 * device-information service beside manufacturer, serial and versions) once the app connects, answers
 * each command the app writes (state query, start of the wave stream) and streams 15-byte wave packets of a
 * 60/min rhythm.
 */
class EcgPatch {
    static final String SERIAL = "RC0001";
    private final BluetoothDevice remote;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic wave;
    private BluetoothGattCharacteristic command;
    /**
     * serve compares against this by reference, so the same array is never answered twice, while a
     * new write with equal bytes still counts.
     */
    private byte[] lastCommand;
    /**
     * Records the second byte of each accepted write in arrival order, and tests check both
     * membership and order.
     */
    final List<Byte> commands = new ArrayList<>();
    /** Samples between R waves: 128 is 60/min. */
    int beatEvery = 128;
    /**
     * Never reset, so the rhythm runs on across packets and across a change of beatEvery.
     */
    private int sample;
    /**
     * Only its low 8 bits go into a packet, so 256 is written as 0.
     */
    private int sequence;

    EcgPatch(BluetoothDevice remote) {
        this.remote = remote;
    }

    /**
     * Every characteristic gets read and write permission plus the notification descriptor, then
     * is added to the given service.
     */
    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, java.util.UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(GattUuids.notificationDescriptorUuid, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }

    /**
     * This is the callback the app passed when connecting. Replies and wave packets reach the app
     * as characteristic-changed calls on the caller's thread.
     */
    private BluetoothGattCallback app() {
        return shadowOf(gatt).getGattCallback();
    }

    /** One step of the patch: connects when the app has called, answers a new command. */
    void serve() {
        if (gatt == null) {
            // No connection attempt yet: the step is a no-op, and the next call checks again.
            if (shadowOf(remote).getBluetoothGatts().isEmpty()) {
                return;
            }
            gatt = shadowOf(remote).getBluetoothGatts().get(0);
            BluetoothGattService data = new BluetoothGattService(GattUuids.dataServiceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            wave = characteristic(data, GattUuids.dataCharUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            BluetoothGattCharacteristic step = characteristic(data, GattUuids.stepCharUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            BluetoothGattService control = new BluetoothGattService(GattUuids.commandServiceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            command = characteristic(control, GattUuids.commandCharUuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
            BluetoothGattService info = new BluetoothGattService(GattUuids.deviceInfoServiceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic level = characteristic(info, GattUuids.batteryCharUuid, BluetoothGattCharacteristic.PROPERTY_READ);
            // The battery level is a single byte, 80.
            level.setValue(new byte[]{80});
            String[][] about = {{GattUuids.manufacturerCharUuid.toString(), "RenCare"}, {GattUuids.serialCharUuid.toString(), SERIAL},
                    {GattUuids.hardwareVersionCharUuid.toString(), "1.0"}, {GattUuids.firmwareVersionCharUuid.toString(), "2.1"}};
            for (String[] entry : about) {
                characteristic(info, java.util.UUID.fromString(entry[0]), BluetoothGattCharacteristic.PROPERTY_READ).setValue(entry[1]);
            }
            for (BluetoothGattCharacteristic c : new BluetoothGattCharacteristic[]{wave, step, command}) {
                shadowOf(gatt).allowCharacteristicNotification(c);
            }
            shadowOf(gatt).addDiscoverableService(data);
            shadowOf(gatt).addDiscoverableService(control);
            shadowOf(gatt).addDiscoverableService(info);
            // The services are registered before the connection is reported, so they are already
            // in place when the app learns it is connected.
            shadowOf(gatt).notifyConnection(remote.getAddress());
            // The connecting step answers no command; writes are looked at from the next call on.
            return;
        }
        byte[] written = shadowOf(gatt).getLatestWrittenBytes();
        // Only the latest write is visible, so if the app writes twice between calls, the earlier
        // write is never recorded. A write is handled only if it is new, at least 2 bytes long and
        // begins with HEAD.
        if (written != null && written != lastCommand && written.length > 1 && written[0] == BleCommands.HEAD) {
            lastCommand = written;
            commands.add(written[1]);
            // The state query gets REPLY_STATE with result 0, and every other command gets
            // REPLY_ACK with result 1.
            if (written[1] == BleCommands.CODE_QUERY_STATE) {
                reply(BleCommands.REPLY_STATE, 0, 0);
            } else {
                reply(BleCommands.REPLY_ACK, 0, 1);
            }
        }
    }

    private void reply(byte kind, int flags, int result) {
        // Builds 10 bytes: reply head, echoed command code, 6, kind, flags, result and four zeros.
        // The last zero is then overwritten by BleCommands.sum(value, 9).
        byte[] value = {BleCommands.REPLY_HEAD, lastCommand[1], 6, kind, (byte) flags, (byte) result, 0, 0, 0, 0};
        value[9] = BleCommands.sum(value, 9);
        command.setValue(value);
        app().onCharacteristicChanged(gatt, command);
    }

    /** The next wave packet: 8 samples, an R wave every {@link #beatEvery} samples. */
    void streamPacket() {
        // Samples sit at 2048, and the one whose counter modulo beatEvery equals 64 modulo
        // beatEvery gets +500. With 128 the peaks fall at 64, 192, 320 and so on; with 50 they
        // fall at 14, 64, 114 and so on.
        short[] samples = new short[8];
        for (int i = 0; i < 8; i++, sample++) {
            samples[i] = (short) (2048 + (sample % beatEvery == 64 % beatEvery ? 500 : 0));
        }
        // The first four samples are converted into bytes 0 to 5, byte 6 stays 0, the last four go
        // into bytes 7 to 12, then come the sequence byte and the checksum from
        // BleCommands.sum(packet, 14).
        byte[] packet = new byte[15];
        System.arraycopy(DataProgress.convShortsToBytes(java.util.Arrays.copyOfRange(samples, 0, 4)), 0, packet, 0, 6);
        System.arraycopy(DataProgress.convShortsToBytes(java.util.Arrays.copyOfRange(samples, 4, 8)), 0, packet, 7, 6);
        packet[13] = (byte) sequence++;
        packet[14] = BleCommands.sum(packet, 14);
        wave.setValue(packet);
        app().onCharacteristicChanged(gatt, wave);
    }
}
