// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight) and the protocol facts of this package.
package com.calrovia.ble;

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
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.calrovia.android.api.callback.AuthorizationCallback;
import com.calrovia.android.api.enums.AuthorizationResult;
import com.calrovia.android.api.model.DeviceAuthorizeRequest;
import com.calrovia.android.authorization.biz.network.AppAuthorizeRequest;
import com.calrovia.android.authorization.biz.network.AppAuthorizeResponse;
import com.calrovia.weidong.lzsimplenetlibs.net.invoker.JsonResponse;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.ble.bean.SportNotifyConfirm;
import com.calrovia.ble.bean.WeightAppendData;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.WeightUserInfo;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceRegisterState;
import com.calrovia.ble.bean.constant.DeviceType;
import com.calrovia.ble.bean.constant.ManagerStatus;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.ble.bean.constant.ProtocolType;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.protocol.frame.ParsedFrame;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The scale SDK's entry: searches A6 scales, pairs them and receives their readings over GATT. A scale advertises
 * service {@link #SERVICE} and manufacturer data {@code [device type][flags: bit0 registered]} under company
 * {@link #COMPANY_ID}; it notifies frames ({@link ParsedFrame}) on {@link #NOTIFY_CHAR}, takes commands on
 * {@link #WRITE_CHAR} and acks on {@link #ACK_CHAR}. Every non-ack frame is acked; every command is resent every
 * 3 s until the scale acks it.
 */
@SuppressLint("MissingPermission")
public class LsBleManager {
    /**
     * 16-bit ids expanded into the Bluetooth base UUID by uuid(). 0x2902 is the standard client
     * characteristic configuration descriptor, and 0x180A the Device Information service whose
     * 0x2A24 to 0x2A28 characteristics give model, serial, firmware, hardware and software
     * strings.
     */
    public static final UUID SERVICE = uuid(0xA602), NOTIFY_CHAR = uuid(0xA621), WRITE_CHAR = uuid(0xA624),
            ACK_CHAR = uuid(0xA625), CCCD = uuid(0x2902), DEVICE_INFO = uuid(0x180A), MODEL = uuid(0x2A24), SERIAL = uuid(0x2A25),
            FIRMWARE = uuid(0x2A26), HARDWARE = uuid(0x2A27), SOFTWARE = uuid(0x2A28);
    /**
     * Key for the manufacturer data in the scan record; an advertisement with nothing under it is
     * never reported.
     */
    public static final int COMPANY_ID = 0x00A6;
    /**
     * onFrame dispatches on LOGIN, CONFIRM_REQUEST, PAIR_RESULT, WEIGHT and FAT. REGISTER,
     * CONFIRM, BIND_USER, SPORT_CONFIRM, USER_INFO and UTC go out through Session.send.
     */
    public static final int CMD_LOGIN = 0x0002, CMD_REGISTER = 0x0003, CMD_CONFIRM_REQUEST = 0x0004, CMD_CONFIRM = 0x0005,
            CMD_PAIR_RESULT = 0x0006, CMD_BIND_USER = 0x0008, CMD_SPORT_CONFIRM = 0x0010, CMD_USER_INFO = 0x1000,
            CMD_UTC = 0x1100, CMD_WEIGHT = 0x4802, CMD_FAT = 0x4902;
    /**
     * Both the delay before the first resend and the gap between later ones. An unacked command is
     * rewritten every 3000 ms while its session stays the current one for its MAC.
     */
    static final long RESEND_MS = 3000;
    private static final String TAG = "LsBleManager";
    /**
     * Created lazily by the synchronized getInstance, so two threads cannot each make one.
     */
    private static LsBleManager instance;

    private Context context;
    /**
     * Sent with every authorisation request; initialize stores it even when it rejects it.
     */
    private String appKey;
    /**
     * Runs resend timers, reconnect attempts and server authorisation results on the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ManagerStatus status = ManagerStatus.FREE;
    /**
     * Kept so stopSearch can stop this very scan.
     */
    private ScanCallback scanCallback;
    /**
     * Insertion-ordered by MAC, so startDataReceiveService opens sessions in the order devices
     * were added. Re-adding a MAC replaces the value but keeps its place.
     */
    private final Map<String, LsDeviceInfo> measureDevices = new LinkedHashMap<>();
    /**
     * Keyed by MAC; read when a session first finishes enabling notifications, to send
     * CMD_USER_INFO.
     */
    private final Map<String, WeightUserInfo> userInfos = new HashMap<>();
    /**
     * One entry per MAC; open puts and close removes. Resend timers and the reconnect check
     * compare against this map to tell whether a session is still the current one.
     */
    private final Map<String, Session> sessions = new HashMap<>();
    private ReceiveDataCallback receiveCallback;

    public static synchronized LsBleManager getInstance() {
        if (instance == null) {
            instance = new LsBleManager();
        }
        return instance;
    }

    private static UUID uuid(int shortId) {
        // For example, 0xA602 becomes 0000a602-0000-1000-8000-00805f9b34fb; %04x pads to four
        // lower-case hex digits.
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }

    public boolean initialize(Application application, String appKey) {
        context = application.getApplicationContext();
        this.appKey = appKey;
        // Only the key decides the result: a null or empty key returns false, yet the context and
        // key are stored either way.
        return appKey != null && !appKey.isEmpty();
    }

    private BluetoothAdapter adapter() {
        // A null context (initialize not called yet) or no Bluetooth service gives a null adapter.
        // isSupportLowEnergy and isOpenBluetooth turn that into false.
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isSupportLowEnergy() {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && adapter() != null;
    }

    public boolean isOpenBluetooth() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    public ManagerStatus getLsBleManagerStatus() {
        return status;
    }

    public void setLogMessage(String msg) {
        Log.d(TAG, msg);
    }

    // ---- search ----

    public boolean searchLsDevice(final SearchCallback callback, final List<DeviceType> types, BroadcastType broadcastType) {
        // Refused while any scan, pairing or receive is under way, because status must be FREE.
        // The types list is iterated, so it must not be null.
        if (!isOpenBluetooth() || callback == null || status != ManagerStatus.FREE) {
            return false;
        }
        final List<String> wanted = new ArrayList<>();
        for (DeviceType t : types) {
            wanted.add(t.getValue());
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                LsDeviceInfo info = toDeviceInfo(result);
                // No deduplication: the same scale is reported again on each of its
                // advertisements.
                if (info != null && wanted.contains(info.getDeviceType())) {
                    callback.onSearchResults(info);
                }
            }
        };
        // The scan has no filters or settings; all filtering happens in toDeviceInfo and the type
        // check above.
        adapter().getBluetoothLeScanner().startScan(scanCallback);
        status = ManagerStatus.SCANNING;
        return true;
    }

    /** The scale this advertisement names, or null when it is no A6 scale. */
    static LsDeviceInfo toDeviceInfo(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] data = record == null ? null : record.getManufacturerSpecificData(COMPANY_ID);
        List<ParcelUuid> uuids = record == null ? null : record.getServiceUuids();
        // Needs at least two manufacturer bytes (type and flags) and the A602 service in the
        // advertised list; lacking either, the result is null.
        if (data == null || data.length < 2 || uuids == null || !uuids.contains(new ParcelUuid(SERVICE))) {
            return null;
        }
        LsDeviceInfo info = new LsDeviceInfo();
        String mac = result.getDevice().getAddress();
        info.setMacAddress(mac);
        // AA:BB:CC:11:22:33 becomes AABBCC112233.
        info.setBroadcastID(mac.replace(":", ""));
        // Prefers the advertised name and falls back to the name the system has for the device.
        info.setDeviceName(record.getDeviceName() != null ? record.getDeviceName() : result.getDevice().getName());
        // The unsigned first byte in decimal, at least two digits: 0x05 gives "05", and 0xC8 gives
        // "200".
        info.setDeviceType(String.format("%02d", data[0] & 0xFF));
        info.setProtocolType(ProtocolType.A6.toString());
        // Only bit 0 counts: flags 0x03 give 1, and 0x02 give 0.
        info.setRegisterStatus(data[1] & 1);
        if ((data[1] & 1) == 1) {
            info.setDeviceId(info.getBroadcastID()); // a registered scale carries the id the app registered: its colon-free MAC
        }
        return info;
    }

    public void stopSearch() {
        if (scanCallback != null && adapter() != null) {
            adapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
        // Only a SCANNING state drops to FREE, so calling this during pairing or receiving keeps
        // that state.
        if (status == ManagerStatus.SCANNING) {
            status = ManagerStatus.FREE;
        }
    }

    // ---- pairing ----

    public void pairingWithDevice(LsDeviceInfo info, PairCallback callback) {
        // Any scan is stopped first. While the session's pairCallback is set, state changes and
        // device info skip receiveCallback.
        stopSearch();
        status = ManagerStatus.PAIRING;
        Session s = open(info);
        s.pairCallback = callback;
    }

    public void registeringDeviceID(String mac, String deviceId, DeviceRegisterState state) {
        Session s = sessions.get(mac);
        if (s != null) {
            s.info.setDeviceId(deviceId);
            // The id goes out as raw bytes decoded from hex: "0A1B" sends 0x0A 0x1B. With no
            // session for the MAC, nothing is sent.
            s.send(CMD_REGISTER, hexToBytes(deviceId));
        }
    }

    public void inputOperationCommand(String mac, OperationCommand cmd, Object value) {
        Session s = sessions.get(mac);
        // Only CMD_PAIRED_CONFIRM with a PairedConfirmInfo value is acted on; other commands or
        // values do nothing.
        if (s != null && cmd == OperationCommand.CMD_PAIRED_CONFIRM && value instanceof PairedConfirmInfo) {
            PairedConfirmInfo confirm = (PairedConfirmInfo) value;
            s.info.setDeviceUserNumber(confirm.getUserNumber());
            // Payload is [1 if PAIRING_SUCCESS else 0, user number as one byte]; a success for
            // user 2 sends 01 02.
            s.send(CMD_CONFIRM, new byte[] { (byte) (confirm.getState() == PairedConfirmState.PAIRING_SUCCESS ? 1 : 0), (byte) confirm.getUserNumber() });
        }
    }

    public void bindDeviceUser(String mac, int userNumber, String name) {
        Session s = sessions.get(mac);
        if (s != null) {
            // The name must not be null.
            byte[] n = name.getBytes(StandardCharsets.UTF_8);
            byte[] p = new byte[1 + n.length];
            p[0] = (byte) userNumber;
            // The user byte is followed by the UTF-8 name, with no length or terminator. User 1
            // named "Al" gives 01 41 6C.
            System.arraycopy(n, 0, p, 1, n.length);
            s.info.setDeviceUserNumber(userNumber);
            s.send(CMD_BIND_USER, p);
        }
    }

    // ---- data receiving ----

    public void setMeasureDevice(LsDeviceInfo info) {
        // Null clears every device. Otherwise the device is added or replaced by MAC with no
        // server request, unlike addMeasureDevice.
        if (info == null) {
            measureDevices.clear();
        } else {
            measureDevices.put(info.getMacAddress(), info);
        }
    }

    /**
     * Adds a device once the vendor's licence server has authorised this app key for it: an
     * {@link AppAuthorizeRequest} to the server the setting {@code calrovia.auth.url} names. That server is not
     * rebuilt here; with no server, or no authorised answer, the device is refused and not added.
     */
    public void addMeasureDevice(final LsDeviceInfo info, final AuthorizationCallback callback) {
        final String server = System.getProperty("calrovia.auth.url");
        final AppAuthorizeRequest request = new AppAuthorizeRequest(new DeviceAuthorizeRequest("scale", "1", info.getMacAddress(),
                info.getModelNumber()), appKey, context == null ? "" : context.getPackageName());
        // The callback rides on the request, so authorized() can reach it from either path.
        request.callback = callback;
        if (server == null || server.isEmpty()) {
            // With no server, authorized runs at once on the caller's thread, not on the main
            // looper.
            authorized(request, info, false);
            return;
        }
        // execute returns the response directly, so it runs on its own thread; any exception
        // counts as a refusal.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    JsonResponse response = request.execute(server);
                    // A response of another type, or one with a code other than 200, refuses.
                    ok = response instanceof AppAuthorizeResponse && ((AppAuthorizeResponse) response).isAuthorized();
                } catch (Exception e) {
                    ok = false;
                }
                final boolean result = ok;
                // The outcome is posted to the main looper, so measureDevices is changed and the
                // callback runs there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        authorized(request, info, result);
                    }
                });
            }
        }, "LsAuthorize").start();
    }

    private void authorized(AppAuthorizeRequest request, LsDeviceInfo info, boolean ok) {
        // Only a success adds the device, yet the callback is told either way, as SUCCESS or
        // UNAUTHORIZED.
        if (ok) {
            measureDevices.put(info.getMacAddress(), info);
        }
        if (request.callback != null) {
            request.callback.callback(ok ? AuthorizationResult.SUCCESS : AuthorizationResult.UNAUTHORIZED);
        }
    }

    public void setProductUserInfo(WeightUserInfo userInfo) {
        // Entries without a MAC are dropped. A later info for the same MAC replaces the earlier
        // one.
        if (userInfo != null && userInfo.getMacAddress() != null) {
            userInfos.put(userInfo.getMacAddress(), userInfo);
        }
    }

    public void registerDataSyncCallback(ReceiveDataCallback callback) {
        receiveCallback = callback;
    }

    public boolean startDataReceiveService(ReceiveDataCallback callback) {
        // Fails with no devices or with Bluetooth off. Otherwise it opens a session only for
        // devices lacking one, so a repeat call connects just the newly added ones.
        if (measureDevices.isEmpty() || !isOpenBluetooth()) {
            return false;
        }
        // Replaces any callback set by registerDataSyncCallback.
        receiveCallback = callback;
        status = ManagerStatus.DATA_RECEIVE;
        for (LsDeviceInfo info : measureDevices.values()) {
            if (!sessions.containsKey(info.getMacAddress())) {
                open(info);
            }
        }
        return true;
    }

    public void stopDataReceiveService() {
        // Iterates a copy, because close removes each session from the map.
        for (Session s : new ArrayList<>(sessions.values())) {
            s.close();
        }
        status = ManagerStatus.FREE;
    }

    public DeviceConnectState checkDeviceConnectState(String mac) {
        // A null or unknown MAC reports UNKNOWN, not DISCONNECTED.
        Session s = mac == null ? null : sessions.get(mac);
        return s == null ? DeviceConnectState.UNKNOWN : s.state;
    }

    public void pushDeviceMessage(String mac, SportNotifyConfirm confirm, OnSettingListener listener) {
        Session s = sessions.get(mac);
        // Only a session whose notifications are on takes the message. Otherwise the listener gets
        // DISCONNECTED's ordinal as its failure code.
        if (s == null || s.state != DeviceConnectState.CONNECTED_SUCCESS) {
            listener.onFailure(DeviceConnectState.DISCONNECTED.ordinal());
            return;
        }
        s.send(CMD_SPORT_CONFIRM, confirm.toBytes());
        // Success is reported once the frame is queued, not when the scale acks it.
        listener.onSuccess(mac);
    }

    /**
     * Body composition from a weighing: BMI; with an impedance, fat-free mass from the 50 kHz resistance
     * (FFM = a + b·H²/R + c·W + 0.02·R, H in cm), else body fat from BMI, age and sex; basal metabolism by
     * Mifflin-St Jeor.
     */
    public WeightAppendData parseAdiposeData(SexType sex, double resistance50, double heightM, int age, double weightKg, boolean hasResistance) {
        // Example: male, 1.75 m, 70 kg, age 30, R=500. BMI is 22.86; FFM is -10.68+39.81+18.2+10 =
        // 57.33, so fat is 18.1%. Without impedance, fat is 27.43+6.9-10.8-5.4 = 18.13.
        boolean male = sex == SexType.MALE;
        double cm = heightM * 100;
        // A height or weight of 0 gives non-finite values, since double division does not throw.
        double bmi = weightKg / (heightM * heightM);
        double fat;
        if (hasResistance && resistance50 > 0) {
            double ffm = male ? -10.68 + 0.65 * cm * cm / resistance50 + 0.26 * weightKg + 0.02 * resistance50
                    : -9.53 + 0.69 * cm * cm / resistance50 + 0.17 * weightKg + 0.02 * resistance50;
            // Math.min stops the fat from going negative when the formula's FFM exceeds the
            // weight.
            fat = (weightKg - Math.min(ffm, weightKg)) / weightKg * 100;
        } else {
            fat = 1.2 * bmi + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4;
        }
        fat = Math.max(0, fat);
        // FFM is recomputed from the clamped fat. It equals the formula's value unless that
        // exceeded the weight, in which case it equals the weight.
        double ffm = weightKg * (1 - fat / 100);
        // For the example: 0.73*57.33/70*100 ≈ 59.8, then 0.95*57.33 ≈ 54.5, and basal
        // 700+1093.75-150+5 = 1648.75.
        return new WeightAppendData(bmi, fat, 0.73 * ffm / weightKg * 100, ffm * 0.95, 10 * weightKg + 6.25 * cm - 5 * age + (male ? 5 : -161));
    }

    static byte[] hexToBytes(String hex) {
        // Two hex digits per byte in either case; an odd last digit is dropped ("ABC" gives one
        // byte 0xAB), and a non-hex pair throws NumberFormatException.
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private Session open(LsDeviceInfo info) {
        Session s = new Session(info);
        // Registered in sessions before connecting, so callbacks and timers can find it by MAC.
        // autoConnect false makes one direct attempt.
        sessions.put(info.getMacAddress(), s);
        s.state = DeviceConnectState.CONNECTING;
        BluetoothDevice device = adapter().getRemoteDevice(info.getMacAddress());
        s.gatt = device.connectGatt(context, false, s);
        return s;
    }

    private void stateChanged(Session s, DeviceConnectState state) {
        // The state is always stored, but it is reported to receiveCallback only outside pairing.
        s.state = state;
        if (s.pairCallback == null && receiveCallback != null) {
            receiveCallback.onDeviceConnectStateChange(state, s.info.getMacAddress());
        }
    }

    /** One connection to a scale: a GATT operation at a time, sequenced frames resent until acked. */
    class Session extends BluetoothGattCallback {
        final LsDeviceInfo info;
        BluetoothGatt gatt;
        PairCallback pairCallback;
        DeviceConnectState state = DeviceConnectState.UNKNOWN;
        /**
         * Incremented before use, so the first frame carries 1; an ack naming it removes the frame
         * from unacked.
         */
        private int sequence;
        /**
         * Synchronized because send's caller, onFrame on the GATT callback thread, and the resend
         * timer on the main looper all touch it.
         */
        private final Map<Integer, byte[]> unacked = Collections.synchronizedMap(new LinkedHashMap<Integer, byte[]>());
        /**
         * Android's BluetoothGatt takes one pending operation at a time. An op starts only when
         * busy is false and ends by calling done, either at once when it cannot start or from its
         * GATT callback.
         */
        private final ArrayDeque<Runnable> ops = new ArrayDeque<>();
        private boolean busy, closed;

        Session(LsDeviceInfo info) {
            this.info = info;
        }

        private BluetoothGattCharacteristic characteristic(UUID id) {
            BluetoothGattService service = gatt == null ? null : gatt.getService(SERVICE);
            return service == null ? null : service.getCharacteristic(id);
        }

        private synchronized void enqueue(Runnable op) {
            ops.add(op);
            next();
        }

        private synchronized void next() {
            if (!busy && !ops.isEmpty()) {
                busy = true;
                // The op runs under the session lock. An op that calls done at once re-enters next
                // on the same thread, since Java locks are reentrant, and starts the following op.
                ops.poll().run();
            }
        }

        private synchronized void done() {
            busy = false;
            next();
        }

        private void write(final UUID charId, final byte[] bytes) {
            enqueue(new Runnable() {
                @Override
                public void run() {
                    BluetoothGattCharacteristic c = characteristic(charId);
                    // A missing characteristic or a refused write frees the queue at once;
                    // otherwise onCharacteristicWrite calls done.
                    if (c == null) {
                        done();
                        return;
                    }
                    c.setValue(bytes);
                    if (!gatt.writeCharacteristic(c)) {
                        done();
                    }
                }
            });
        }

        void send(int command, byte[] payload) {
            final int seq = ++sequence;
            final byte[] frame = ParsedFrame.build(ParsedFrame.DATA, seq, command, payload);
            // The frame is stored before its first write, and the timer keeps the same bytes, so
            // every resend is identical.
            unacked.put(seq, frame);
            write(WRITE_CHAR, frame);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops once an ack removed the sequence, or once the session was closed or
                    // replaced for this MAC. Otherwise it writes again and reschedules itself.
                    if (unacked.containsKey(seq) && sessions.get(info.getMacAddress()) == Session.this) {
                        write(WRITE_CHAR, frame);
                        handler.postDelayed(this, RESEND_MS);
                    }
                }
            }, RESEND_MS);
        }

        void close() {
            // closed makes a second call a no-op, so the state change is reported once.
            if (closed) {
                return;
            }
            closed = true;
            // Leaving the map, and clearing unacked just below, stops every pending resend timer
            // at its next check.
            sessions.remove(info.getMacAddress());
            unacked.clear();
            // Cleared under the lock that enqueue and next take, so no op starts halfway through.
            synchronized (this) {
                ops.clear();
            }
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            if (state != DeviceConnectState.DISCONNECTED) {
                stateChanged(this, DeviceConnectState.DISCONNECTED);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Events that arrive after close are ignored.
            if (closed) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // During pairing, a drop ends it: the session closes, the manager is FREE again,
                // and the pair callback gets -1.
                if (pairCallback != null) {
                    PairCallback cb = pairCallback;
                    close();
                    LsBleManager.this.status = ManagerStatus.FREE;
                    cb.onPairResults(info, -1);
                } else {
                    close();
                    // Reconnects only while receiving, while the MAC is still a measure device,
                    // and while no newer session exists for it. stopDataReceiveService or clearing
                    // the devices therefore ends the retries.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String mac = info.getMacAddress();
                            if (LsBleManager.this.status == ManagerStatus.DATA_RECEIVE && measureDevices.containsKey(mac)
                                    && !sessions.containsKey(mac)) {
                                open(measureDevices.get(mac));
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            final BluetoothGattCharacteristic notify = characteristic(NOTIFY_CHAR);
            // Without the notify or the write characteristic, the link is dropped and the
            // disconnect branch of onConnectionStateChange follows.
            if (status != BluetoothGatt.GATT_SUCCESS || notify == null || characteristic(WRITE_CHAR) == null) {
                g.disconnect();
                return;
            }
            // Queued first, so notifications are on before the info reads. The CCCD write's
            // callback marks the session connected.
            enqueue(new Runnable() {
                @Override
                public void run() {
                    gatt.setCharacteristicNotification(notify, true);
                    BluetoothGattDescriptor d = notify.getDescriptor(CCCD);
                    if (d == null) {
                        done();
                        return;
                    }
                    d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (!gatt.writeDescriptor(d)) {
                        done();
                    }
                }
            });
            BluetoothGattService dis = g.getService(DEVICE_INFO);
            // Each characteristic present is read one at a time, in this order.
            for (UUID id : new UUID[] { MODEL, SERIAL, FIRMWARE, HARDWARE, SOFTWARE }) {
                final BluetoothGattCharacteristic c = dis == null ? null : dis.getCharacteristic(id);
                if (c != null) {
                    enqueue(new Runnable() {
                        @Override
                        public void run() {
                            if (!gatt.readCharacteristic(c)) {
                                done();
                            }
                        }
                    });
                }
            }
            if (dis != null) {
                // This last op runs only after every queued read called done, so
                // onReceiveDeviceInfo sees every string read.
                enqueue(new Runnable() {
                    @Override
                    public void run() {
                        if (pairCallback == null && receiveCallback != null) {
                            receiveCallback.onReceiveDeviceInfo(info);
                        }
                        done();
                    }
                });
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // A failed read stores null. trim strips every leading and trailing char up to U+0020,
            // including padding NULs.
            String value = status == BluetoothGatt.GATT_SUCCESS && c.getValue() != null ? new String(c.getValue(), StandardCharsets.UTF_8).trim() : null;
            UUID id = c.getUuid();
            if (MODEL.equals(id)) {
                info.setModelNumber(value);
            } else if (SERIAL.equals(id)) {
                info.setDeviceSn(value);
            } else if (FIRMWARE.equals(id)) {
                info.setFirmwareVersion(value);
            } else if (HARDWARE.equals(id)) {
                info.setHardwareVersion(value);
            } else if (SOFTWARE.equals(id)) {
                info.setSoftwareVersion(value);
            }
            done();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            // Runs whatever the write status. The first time outside pairing, it marks the session
            // connected and sends the user info, then the time.
            if (pairCallback == null && state != DeviceConnectState.CONNECTED_SUCCESS) {
                stateChanged(this, DeviceConnectState.CONNECTED_SUCCESS);
                sendUserInfo();
                long now = System.currentTimeMillis() / 1000;
                // Unix seconds, big-endian in four bytes, keeping the low 32 bits: 258 s gives 00
                // 00 01 02.
                send(CMD_UTC, new byte[] { (byte) (now >>> 24), (byte) (now >>> 16), (byte) (now >>> 8), (byte) now });
            }
            // The sends above queued behind this op while busy was set, so they run next.
            done();
        }

        private void sendUserInfo() {
            WeightUserInfo u = userInfos.get(info.getMacAddress());
            if (u != null) {
                send(CMD_USER_INFO, u.toBytes());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            // Frees the queue for writes to both WRITE_CHAR and ACK_CHAR, whatever the status; an
            // unacked command is still rewritten by send's timer.
            done();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Notifications from other characteristics are ignored.
            if (NOTIFY_CHAR.equals(c.getUuid())) {
                onFrame(ParsedFrame.parse(c.getValue()));
            }
        }

        void onFrame(ParsedFrame f) {
            if (f == null) {
                // A null frame is dropped without an ack.
                return;
            }
            if (f.isAck()) {
                // Removing the sequence stops send's resend timer for that command.
                unacked.remove(f.getAckedSequence());
                return;
            }
            // Every other frame is acked by its sequence before the CRC check, so a frame failing
            // the check is still acked and then dropped.
            write(ACK_CHAR, ParsedFrame.buildAck(f.getSequence()));
            if (!f.isCrcValid()) {
                Log.w(TAG, "check error " + f);
                return;
            }
            byte[] p = f.getPayload();
            switch (f.getCommandValue()) {
                case CMD_LOGIN:
                    if (pairCallback != null) {
                        pairCallback.onDeviceOperationCommandUpdate(info.getMacAddress(), OperationCommand.CMD_DEVICE_ID, f.getData());
                    }
                    break;
                case CMD_CONFIRM_REQUEST:
                    if (pairCallback != null) {
                        pairCallback.onDeviceOperationCommandUpdate(info.getMacAddress(), OperationCommand.CMD_PAIRED_CONFIRM, null);
                    }
                    break;
                case CMD_PAIR_RESULT:
                    if (pairCallback != null) {
                        PairCallback cb = pairCallback;
                        // The first payload byte is the result, 0 meaning paired; an empty payload
                        // gives -1, the same value a dropped connection reports.
                        int result = p.length > 0 ? p[0] : -1;
                        if (result == 0) {
                            info.setPairStatus(1);
                            info.setRegisterStatus(1);
                        }
                        // close runs while pairCallback is still set, so its DISCONNECTED report
                        // skips receiveCallback.
                        close();
                        pairCallback = null;
                        LsBleManager.this.status = ManagerStatus.FREE;
                        cb.onPairResults(info, result);
                    }
                    break;
                case CMD_WEIGHT:
                case CMD_FAT:
                    if (p.length >= 9 && receiveCallback != null) {
                        // The payload holds a flags byte (bit 0 passed on), weight in hundredths
                        // of a kilogram, impedance, and UTC seconds, all big-endian. Bytes 1B 58
                        // give 7000/100 = 70.00 kg.
                        double kg = (((p[1] & 0xFF) << 8) | (p[2] & 0xFF)) / 100.0;
                        int impedance = ((p[3] & 0xFF) << 8) | (p[4] & 0xFF);
                        // The first byte is widened to long before shifting, so a top bit set does
                        // not make the time negative.
                        long utc = ((long) (p[5] & 0xFF) << 24) | ((p[6] & 0xFF) << 16) | ((p[7] & 0xFF) << 8) | (p[8] & 0xFF);
                        receiveCallback.onReceiveWeightData_A3(new WeightData_A3(info.getMacAddress(), kg, impedance, (p[0] & 1) != 0, utc));
                    }
                    break;
                default:
                    // Other commands are only logged; they were already acked above.
                    Log.w(TAG, "untreated frame " + f);
            }
        }
    }
}
