// Stand-in for a calrovia A6 weight/fat scale (a device, not rebuilt): plays the scale over the app's Bluetooth objects, answering the SDK's frames.
package stubdevices;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Advertises service A602 with manufacturer data {@code [type][flags]} (company 0x00A6), serves notify A621, write
 * A624 and ack A625. Frames: {@code [0x10 data|0x20 ack][seq 4 BE][cmd 2 BE][len][payload][xor]}. After the app
 * enables notifications during pairing, it sends its device id (0x0002); a register (0x0003) is answered with a
 * pairing confirm request (0x0004); the confirm (0x0005) with the pair result (0x0006, 0 = paired). A reading
 * (0x4802) is {@code [flags bit0 realtime][kg×100 BE][impedance BE][utc BE]}. Its device information service answers reads. It acks every data frame it takes,
 * unless told to stay silent. Answers are posted on the main looper, as a radio would deliver them later.
 */
public class CalroviaScale extends BluetoothGattCallback {
    static final UUID SERVICE = uuid(0xA602), NOTIFY = uuid(0xA621), WRITE = uuid(0xA624), ACK = uuid(0xA625), CCCD = uuid(0x2902);
    private final int type;
    private final byte[] deviceId;
    private final boolean registered;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private int sequence;
    private boolean pairing, acking = true;
    /** Data frames the scale took (acks left out), as written. */
    public final List<byte[]> received = new ArrayList<>();
    public int acksReceived;

    public CalroviaScale(int type, byte[] deviceId, boolean registered) {
        this.type = type;
        this.deviceId = deviceId;
        this.registered = registered;
    }

    private static UUID uuid(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /** The advertisement a scan sees from this scale under the given radio device. */
    public ScanResult advertisement(BluetoothDevice device, String name) {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        byte[] n = name.getBytes();
        ad.write(n.length + 1);
        ad.write(0x09);
        ad.write(n, 0, n.length);
        ad.write(new byte[] { 3, 0x03, 0x02, (byte) 0xA6 }, 0, 4);
        ad.write(new byte[] { 5, (byte) 0xFF, (byte) 0xA6, 0x00, (byte) type, (byte) (registered ? 1 : 0) }, 0, 6);
        return new ScanResult(device, ScanRecord.parseFromBytes(ad.toByteArray()), -50, System.nanoTime());
    }

    /** The scale's device information service (model, serial, firmware, hardware), for the radio to offer. */
    public BluetoothGattService deviceInformation(String model, String serial, String firmware, String hardware) {
        BluetoothGattService s = new BluetoothGattService(uuid(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        String[] values = { model, serial, firmware, hardware };
        for (int i = 0; i < values.length; i++) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(0x2A24 + i), BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            c.setValue(values[i]);
            s.addCharacteristic(c);
        }
        return s;
    }

    /** The scale's GATT service, for the radio to offer on discovery. */
    public BluetoothGattService service() {
        BluetoothGattService s = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(notify);
        s.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        s.addCharacteristic(new BluetoothGattCharacteristic(ACK, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return s;
    }

    /** Sits between the radio and the app's callback: returns the callback the radio should call. */
    public BluetoothGattCallback attach(BluetoothGatt gatt, BluetoothGattCallback app, boolean pairing) {
        this.gatt = gatt;
        this.app = app;
        this.pairing = pairing;
        return this;
    }

    public void setAcking(boolean acking) {
        this.acking = acking;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        app.onServicesDiscovered(g, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        app.onCharacteristicRead(g, c, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
        app.onDescriptorWrite(g, d, status);
        if (pairing) {
            later(0x0002, deviceId);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
        byte[] v = c.getValue().clone();
        app.onCharacteristicWrite(g, c, status);
        if (v.length < 9 || v[7] != v.length - 9) {
            return;
        }
        if (v[0] == 0x20) {
            acksReceived++;
            return;
        }
        received.add(v);
        if (!acking) {
            return;
        }
        final byte[] ack = frame(0x20, 0, new byte[] { v[1], v[2], v[3], v[4] });
        main.post(new Runnable() {
            @Override
            public void run() {
                notifyApp(ack);
            }
        });
        int cmd = ((v[5] & 0xFF) << 8) | (v[6] & 0xFF);
        if (cmd == 0x0003) {
            later(0x0004, new byte[0]);
        } else if (cmd == 0x0005) {
            later(0x0006, new byte[] { (byte) (v[8] == 1 ? 0 : 1) });
        }
    }

    /** Steps on the scale: sends a reading. */
    public void weigh(double kg, int impedance, boolean realtime) {
        int w = (int) Math.round(kg * 100);
        long utc = System.currentTimeMillis() / 1000;
        later(0x4802, new byte[] { (byte) (realtime ? 1 : 0), (byte) (w >> 8), (byte) w, (byte) (impedance >> 8), (byte) impedance,
                (byte) (utc >>> 24), (byte) (utc >>> 16), (byte) (utc >>> 8), (byte) utc });
    }

    /** Sends raw bytes on the notify characteristic, as a damaged or foreign frame would arrive. */
    public void sendRaw(byte[] bytes) {
        notifyApp(bytes);
    }

    private void later(int cmd, byte[] payload) {
        final byte[] f = frame(0x10, cmd, payload);
        main.post(new Runnable() {
            @Override
            public void run() {
                notifyApp(f);
            }
        });
    }

    private byte[] frame(int kind, int cmd, byte[] payload) {
        int seq = kind == 0x20 ? 0 : ++sequence;
        byte[] b = new byte[9 + payload.length];
        b[0] = (byte) kind;
        b[1] = (byte) (seq >>> 24);
        b[2] = (byte) (seq >>> 16);
        b[3] = (byte) (seq >>> 8);
        b[4] = (byte) seq;
        b[5] = (byte) (cmd >> 8);
        b[6] = (byte) cmd;
        b[7] = (byte) payload.length;
        System.arraycopy(payload, 0, b, 8, payload.length);
        for (int i = 0; i < b.length - 1; i++) {
            b[b.length - 1] ^= b[i];
        }
        return b;
    }

    private void notifyApp(byte[] bytes) {
        notify.setValue(bytes);
        app.onCharacteristicChanged(gatt, notify);
    }
}
