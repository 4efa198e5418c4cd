/*
 * Tests a single-lead BLE patch end to end on Robolectric's Bluetooth shadows, and separately the
 * LTS converter's record layout. The streaming test fakes the patch's GATT table, fakes each stack
 * callback (connected, characteristic changed, disconnected) through the shadow, and drains the
 * main looper before each check. Samples and callback order are captured in lists and asserted.
 * The LTS test feeds keyed packets straight into a DataProvider and checks which source packet
 * lands at given record offsets.
 */
package com.torvovik.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.torvovik.ble.TorvovikBleManager;
import com.torvovik.ble.callback.SimpleTorvovikBleDataCallback;
import com.torvovik.ble.callback.TorvovikBleGattCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.util.UuidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class TorvovikDeviceTest {
    /**
     * Callback order recorded as strings; assertions compare the whole list's string form, so both
     * order and count matter.
     */
    private final List<String> events = new ArrayList<>();

    /** The single-lead STD patch: a notifying characteristic 0xFFB2 in service 0xFFB1. */
    public static BluetoothGattCharacteristic stdPatch(BluetoothGatt gatt) {
        // Builds the table on the shadow so that service discovery after connection finds it;
        // 0x2902 is the standard client characteristic configuration descriptor, through which
        // notifications are switched on.
        BluetoothGattService service = new BluetoothGattService(UuidUtils.fromShort(0xFFB1), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic wave = new BluetoothGattCharacteristic(UuidUtils.fromShort(0xFFB2),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        wave.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(wave);
        shadowOf(gatt).addDiscoverableService(service);
        // Without this the shadow refuses to enable notifications on the characteristic, and
        // getData would not reach "notifying".
        shadowOf(gatt).allowCharacteristicNotification(wave);
        return wave;
    }

    private static void idle() {
        // Runs everything queued on the main looper. Each check on events or samples follows a
        // call to this, since those checks rely on work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void streamsTheStdPatchSamplesAndKeepsTheRecord() {
        // The manager is initialised with the application before any device is created or
        // connected.
        TorvovikBleManager.getInstance().init(RuntimeEnvironment.getApplication());
        BluetoothDevice remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(remote).setName("WeCardio STD");
        TorvovikDevice device = TorvovikDevice.create(new BleDevice(remote, -50, null, 0));
        // The test expects create, given a remote with this name, to report 200 samples per second
        // and one lead.
        assertEquals(200, device.getSampling());
        assertEquals(1, device.getPassageNumbers());
        List<Integer> samples = new ArrayList<>();
        // The lead index is ignored here because there is only one lead.
        device.setOnAddPointListener((point, passage) -> samples.add(point));

        device.connect(new TorvovikBleGattCallback() {
            @Override
            public void onStartConnect() {
                events.add("start");
            }

            @Override
            public void onConnectFail(TorvovikDevice d, BleException e) {
                events.add("fail");
            }

            @Override
            public void onConnectSuccess(TorvovikDevice d, BluetoothGatt gatt, int status) {
                events.add("connected " + d.equals(device));
            }

            @Override
            public void onDisConnected(boolean active, TorvovikDevice d, BluetoothGatt gatt, int status) {
                events.add("disconnected " + active);
            }
        });
        // The connect call made the shadow record a GATT object; services are installed on it
        // before the connected state is reported, so discovery sees them.
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic wave = stdPatch(gatt);
        // Plays the stack reporting a successful connection.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        // "connected true" shows the callback receives the very device that connected.
        assertEquals("[start, connected true]", events.toString());

        device.getData(new SimpleTorvovikBleDataCallback() {
            @Override
            public void onDataSuccess() {
                events.add("notifying");
            }

            @Override
            public void onDataFailure(BleException e) {
                events.add("data failed " + e);
            }

            @Override
            public void onDataProgress(float progress) {
            }
        });
        idle();
        assertTrue(events.toString(), events.contains("notifying"));

        // two 20-byte packets of ten 16-bit samples each, most significant byte first
        byte[] packet = new byte[20];
        // Sample i is i*100 split big-endian, e.g. i=3 gives 300 = 0x01 0x2C.
        for (int i = 0; i < 10; i++) {
            packet[i * 2] = (byte) ((i * 100) >> 8);
            packet[i * 2 + 1] = (byte) (i * 100);
        }
        // Overwrites sample 9 with 0xFF38, which as a signed 16-bit value is 65336 - 65536 = -200,
        // so the decoding must be signed.
        packet[18] = (byte) 0xFF;
        packet[19] = (byte) 0x38;
        // The same packet is delivered twice, giving 2 × 10 = 20 samples and 2 × 20 = 40 record
        // bytes.
        for (int n = 0; n < 2; n++) {
            wave.setValue(packet);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, wave);
        }
        idle();
        assertEquals(20, samples.size());
        assertEquals(Integer.valueOf(300), samples.get(3));
        assertEquals(Integer.valueOf(-200), samples.get(9));
        byte[] record = device.getRecordData();
        assertEquals(40, record.length);
        // The second half of the record equals the raw packet, so the record keeps the received
        // bytes unchanged and in arrival order.
        assertArrayEquals(packet, java.util.Arrays.copyOfRange(record, 20, 40));

        device.disConnect();
        // active is expected to be true because the app asked for this disconnect before the stack
        // reported it.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();
        assertEquals("disconnected true", events.get(events.size() - 1));
        device.close();
        // The assertion expects no record for a device created afresh for the same remote once the
        // first device is closed.
        assertEquals(null, TorvovikDevice.create(new BleDevice(remote, -50, null, 0)).getRecordData());
    }

    /** LTS: each lead-1 packet k pairs with the two lead-2/3 packets 2k and 2k+1 of part two. */
    @Test
    public void theLtsRecordTakesTwoPartTwoPacketsPerPartOnePacket() {
        // The third argument of putKeyedPacket selects part one (lead 1) or part two (leads 2 and
        // 3); the key is the packet index.
        DataProvider provider = new DataProvider();
        for (int k = 0; k < 25; k++) {
            provider.putKeyedPacket(k, filled(k), 1);
        }
        for (int k = 0; k < 50; k++) {
            provider.putKeyedPacket(k, filled(100 + k), 2);
        }
        byte[] record = new WeCardioLTSConverter().getRecordData(provider);
        // The expected record is five units of 54 bytes each.
        assertEquals(5 * 54, record.length);
        // Byte 0 of unit 1 (offset 54) comes from part-one packet 1.
        assertEquals(1, record[54]);
        // Byte 3 of unit 1 comes from part-two packet 2 (value 100 + 2), and byte 27 + 3 of that
        // unit comes from packet 3, its partner 2k+1.
        assertEquals(102, record[54 + 3]);
        assertEquals(103, record[54 + 27 + 3]);
    }

    /**
     * An 18-byte packet with every byte set to the value, so any record byte identifies its source
     * packet.
     */
    private static byte[] filled(int value) {
        byte[] packet = new byte[18];
        java.util.Arrays.fill(packet, (byte) value);
        return packet;
    }
}
