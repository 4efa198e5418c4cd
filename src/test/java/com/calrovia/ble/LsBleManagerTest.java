/*
 * Drives the LsBleManager singleton against a stub scale on Robolectric's shadow Bluetooth stack.
 * Each test adds a scan result and lets the SDK search, pair or connect. The test then plays the
 * radio: it hands the SDK's newest GATT to a CalroviaScale and signals a connection or a loss.
 * Events and readings collect in lists shared by the helper callbacks, and many steps idle the
 * main looper so that work the SDK posted there has run. Other tests check the licence query
 * against a local HTTP server, and check body-fat and frame arithmetic directly.
 */
package com.calrovia.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calrovia.android.api.enums.AuthorizationResult;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.calrovia.ble.bean.PairedConfirmInfo;
import com.calrovia.ble.bean.WeightAppendData;
import com.calrovia.ble.bean.WeightData_A3;
import com.calrovia.ble.bean.constant.SexType;
import com.calrovia.ble.bean.constant.BroadcastType;
import com.calrovia.ble.bean.constant.DeviceConnectState;
import com.calrovia.ble.bean.constant.DeviceRegisterState;
import com.calrovia.ble.bean.constant.DeviceType;
import com.calrovia.ble.bean.constant.OperationCommand;
import com.calrovia.ble.bean.constant.PairedConfirmState;
import com.calrovia.ble.protocol.frame.ParsedFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubdevices.CalroviaScale;

/**
 * Robolectric supplies Android classes and shadows for API level 35, where scanning and connecting
 * need the runtime permissions granted in setUp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LsBleManagerTest {
    /**
     * The scale's address. The pairing host registers it without colons, as C47C8D6A1122, for the
     * device ID.
     */
    private static final String MAC = "C4:7C:8D:6A:11:22";
    /**
     * The six-byte ID the stub scale reports, which the host sees as CMD_DEVICE_ID:010203040506.
     */
    private final byte[] scaleId = { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06 };
    private BluetoothAdapter adapter;
    /**
     * These lists are filled by the helper callbacks and cleared between phases of one test. JUnit
     * builds a new instance for each test, so every test starts with empty lists.
     */
    private final List<String> events = new ArrayList<>();
    private final List<WeightData_A3> readings = new ArrayList<>();
    private LsBleManager sdk;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // getInstance returns one shared object, so a test's leftover state would carry into the
        // next. tearDown therefore stops searching and receiving and clears the measure device.
        sdk = LsBleManager.getInstance();
        // This key reappears as appId=key in the licence query.
        assertTrue(sdk.initialize(app, "key"));
    }

    @After
    public void tearDown() {
        sdk.stopSearch();
        sdk.stopDataReceiveService();
        sdk.setMeasureDevice(null);
    }

    private void idle() {
        // Runs the tasks already due on the main looper, which delivers callbacks the SDK has
        // posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The radio connects the GATT the SDK opened to the scale. */
    private CalroviaScale connect(CalroviaScale scale, boolean pairing) {
        // The SDK must already have opened a GATT to this address, by pairing or by starting the
        // receive service. Taking the newest GATT means a reconnect's fresh one is used.
        BluetoothDevice remote = adapter.getRemoteDevice(MAC);
        List<BluetoothGatt> gatts = shadowOf(remote).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = scale.service();
        shadowOf(gatt).addDiscoverableService(service);
        // These model, serial, firmware and hardware strings are what the tests later read back
        // from LsDeviceInfo and onReceiveDeviceInfo.
        shadowOf(gatt).addDiscoverableService(scale.deviceInformation("LS202-B", "SN0042", "A6.1.3", "HW2"));
        // Lets the SDK enable notifications on NOTIFY_CHAR, which carries the scale's frames.
        shadowOf(gatt).allowCharacteristicNotification(service.getCharacteristic(LsBleManager.NOTIFY_CHAR));
        // The GATT's callback becomes whatever scale.attach builds from the callback the SDK
        // registered, given the pairing flag.
        shadowOf(gatt).setGattCallback(scale.attach(gatt, shadowOf(gatt).getGattCallback(), pairing));
        // Signals the link as up, then idles so the SDK's reaction has run before the caller
        // asserts.
        shadowOf(gatt).notifyConnection(MAC);
        idle();
        return scale;
    }

    private LsDeviceInfo search(CalroviaScale scale) {
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(scale.advertisement(adapter.getRemoteDevice(MAC), "LS202-B"));
        final List<LsDeviceInfo> found = new ArrayList<>();
        assertTrue(sdk.searchLsDevice(found::add, Arrays.asList(DeviceType.FAT_SCALE, DeviceType.WEIGHT_SCALE), BroadcastType.ALL));
        sdk.stopSearch();
        // The list is read right after stopSearch without idling, so this relies on the SDK
        // reporting the device while searchLsDevice runs. Null means nothing matched.
        return found.isEmpty() ? null : found.get(0);
    }

    /** What the host's pairing screen does: register the colon-free MAC, confirm as user 1. */
    private final PairCallback hostPairing = new PairCallback() {
        @Override
        public void onDeviceOperationCommandUpdate(String mac, OperationCommand cmd, Object info) {
            // Each command is logged as command:info, e.g. CMD_DEVICE_ID:010203040506 or
            // CMD_PAIRED_CONFIRM:null.
            events.add(cmd + ":" + info);
            // C4:7C:8D:6A:11:22 is registered as C47C8D6A1122. The scale later receives those six
            // bytes as the payload of its first frame.
            if (cmd == OperationCommand.CMD_DEVICE_ID) {
                sdk.registeringDeviceID(mac, mac.replace(":", ""), DeviceRegisterState.NORMAL_UNREGISTER);
            } else {
                // Every other command, CMD_PAIRED_CONFIRM in these tests, gets a successful
                // confirmation for user number 1, which onPairResults later reports.
                PairedConfirmInfo confirm = new PairedConfirmInfo(PairedConfirmState.PAIRING_SUCCESS);
                confirm.setUserNumber(1);
                sdk.inputOperationCommand(mac, cmd, confirm);
            }
        }

        @Override
        public void onPairResults(LsDeviceInfo info, int state) {
            events.add("paired:" + state + ":" + info.getDeviceId() + ":" + info.getDeviceUserNumber());
        }
    };

    /**
     * Shared receive callback: connection states are logged by name, device info as
     * model/firmware/hardware, and weighings go to readings.
     */
    private final ReceiveDataCallback receiver = new ReceiveDataCallback() {
        @Override
        public void onDeviceConnectStateChange(DeviceConnectState state, String mac) {
            events.add(state.name());
        }

        @Override
        public void onReceiveDeviceInfo(LsDeviceInfo info) {
            events.add(info.getModelNumber() + "/" + info.getFirmwareVersion() + "/" + info.getHardwareVersion());
        }

        @Override
        public void onReceiveWeightData_A3(WeightData_A3 data) {
            readings.add(data);
        }
    };

    @Test
    public void searchPairThenReceiveWeighing() {
        // Type 2 in the stub appears as device type "02" in the search result.
        CalroviaScale scale = new CalroviaScale(2, scaleId, false);
        LsDeviceInfo info = search(scale);
        assertEquals("02", info.getDeviceType());
        assertEquals("A6", info.getProtocolType());
        assertEquals(0, info.getRegisterStatus());

        sdk.pairingWithDevice(info, hostPairing);
        connect(scale, true);
        // Pairing runs in this order: the ID request, the paired confirmation, then result 0 with
        // the registered ID and user number 1.
        assertEquals(Arrays.asList("CMD_DEVICE_ID:010203040506", "CMD_PAIRED_CONFIRM:null", "paired:0:C47C8D6A1122:1"), events);
        // The first frame the scale received is the register command, whose payload is the MAC as
        // the six bytes C4 7C 8D 6A 11 22.
        assertArrayEquals(new byte[] { (byte) 0xC4, 0x7C, (byte) 0x8D, 0x6A, 0x11, 0x22 }, ParsedFrame.parse(scale.received.get(0)).getPayload());
        // The pairing connection also filled the info object from the device-information service
        // given in connect.
        assertEquals("SN0042 A6.1.3 HW2", info.getDeviceSn() + " " + info.getFirmwareVersion() + " " + info.getHardwareVersion());

        events.clear();
        CalroviaScale sameScale = new CalroviaScale(2, scaleId, true);
        sdk.setMeasureDevice(info);
        assertTrue(sdk.startDataReceiveService(receiver));
        // Starting the receive service already reports CONNECTING before any link exists.
        assertEquals(DeviceConnectState.CONNECTING, sdk.checkDeviceConnectState(MAC));
        connect(sameScale, false);
        assertEquals(DeviceConnectState.CONNECTED_SUCCESS, sdk.checkDeviceConnectState(MAC));
        // Weight 72.35 and impedance 512, sent as not realtime, must arrive as exactly one
        // WeightData_A3 after idling.
        sameScale.weigh(72.35, 512, false);
        idle();
        assertEquals(1, readings.size());
        assertEquals(72.35, readings.get(0).getWeight(), 1e-9);
        assertEquals(512, readings.get(0).getImpedance(), 1e-9);
        assertFalse(readings.get(0).isRealtimeData());
        // The connection is reported before the device info.
        assertEquals(Arrays.asList("CONNECTED_SUCCESS", "LS202-B/A6.1.3/HW2"), events);
    }

    @Test
    public void everyDataFrameIsAckedAndUnackedCommandsAreResent() {
        CalroviaScale scale = new CalroviaScale(2, scaleId, false);
        sdk.pairingWithDevice(search(scale), hostPairing);
        // With acking off, the stub leaves commands unanswered, so the register command waits.
        scale.setAcking(false);
        connect(scale, true);
        assertEquals(1, scale.acksReceived); // the login frame was acked
        assertEquals(1, scale.received.size()); // the register command, not answered
        // After one RESEND_MS of looper time, the same register frame goes out again byte for
        // byte.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LsBleManager.RESEND_MS));
        assertEquals(2, scale.received.size());
        assertArrayEquals(scale.received.get(0), scale.received.get(1));
        // Once the stub acks again, any pending resend is answered. After that, three more resend
        // periods must add no frames.
        scale.setAcking(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LsBleManager.RESEND_MS));
        idle();
        int taken = scale.received.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * LsBleManager.RESEND_MS));
        assertEquals("no more resends once acked", taken, scale.received.size());
    }

    @Test
    public void linkLostEndsPairingAsFailedAndReportsDisconnection() {
        CalroviaScale scale = new CalroviaScale(2, scaleId, false);
        sdk.pairingWithDevice(search(scale), new PairCallback() {
            @Override
            public void onPairResults(LsDeviceInfo info, int state) {
                events.add("paired:" + state);
            }
        });
        connect(scale, true);
        // Losing the link mid-pairing reports state -1 at once, without idling.
        shadowOf(lastGatt()).notifyDisconnection(MAC);
        assertEquals(Arrays.asList("paired:-1"), events);

        events.clear();
        sdk.setMeasureDevice(search(scale));
        sdk.startDataReceiveService(receiver);
        connect(new CalroviaScale(2, scaleId, true), false);
        shadowOf(lastGatt()).notifyDisconnection(MAC);
        // With no weighing before the loss, DISCONNECTED is reported and the address then reads
        // UNKNOWN.
        assertEquals("DISCONNECTED", events.get(events.size() - 1));
        assertEquals(DeviceConnectState.UNKNOWN, sdk.checkDeviceConnectState(MAC));
    }

    @Test
    public void aScaleThatSleptAfterAWeighingIsReconnectedForTheNextOne() {
        CalroviaScale scale = new CalroviaScale(2, scaleId, true);
        sdk.setMeasureDevice(search(scale));
        assertTrue(sdk.startDataReceiveService(receiver));
        connect(scale, false);
        scale.weigh(70.1, 0, false);
        shadowOf(lastGatt()).notifyDisconnection(MAC); // the scale sleeps
        idle();
        // Unlike the loss in the test above, this one follows a weighing and the looper is idled.
        // The SDK is expected to be reconnecting.
        assertEquals(DeviceConnectState.CONNECTING, sdk.checkDeviceConnectState(MAC));

        // The newest GATT is the one the SDK opened to reconnect, and a fresh stub answers on it.
        CalroviaScale awake = connect(new CalroviaScale(2, scaleId, true), false);
        awake.weigh(70.4, 0, false);
        idle();
        // Both weighings arrive, the second from the new link.
        assertEquals(2, readings.size());
        assertEquals(70.4, readings.get(1).getWeight(), 1e-9);
    }

    /**
     * Returns the newest GATT the SDK opened to the scale's address.
     */
    private BluetoothGatt lastGatt() {
        List<BluetoothGatt> gatts = shadowOf(adapter.getRemoteDevice(MAC)).getBluetoothGatts();
        return gatts.get(gatts.size() - 1);
    }

    @Test
    public void damagedOrForeignFramesAreNotTakenAsReadings() {
        CalroviaScale scale = new CalroviaScale(1, scaleId, true);
        LsDeviceInfo info = search(scale);
        // Type 1 appears as "01". The search helper asks for both scale types, so this scale is
        // still found.
        assertEquals("01", info.getDeviceType());
        sdk.setMeasureDevice(info);
        sdk.startDataReceiveService(receiver);
        connect(scale, false);
        // A CMD_WEIGHT data frame whose payload bytes 0x1C 0x5C make 7260, expected back as weight
        // 72.6.
        byte[] good = ParsedFrame.build(ParsedFrame.DATA, 9, LsBleManager.CMD_WEIGHT, new byte[] { 0, 0x1C, 0x5C, 0, 0, 0, 0, 0, 0 });
        byte[] bad = good.clone();
        bad[9] ^= 0x40; // payload changed, check byte not
        scale.sendRaw(bad);
        scale.sendRaw(Arrays.copyOf(good, 8)); // cut short
        // Neither the altered frame nor the eight-byte cut gives a reading; this is checked
        // without idling.
        assertTrue(readings.isEmpty());
        scale.sendRaw(good);
        // The intact frame sent after the damaged ones is still taken.
        assertEquals(72.6, readings.get(0).getWeight(), 1e-9);
    }

    @Test
    public void searchReportsOnlyWantedTypesAndNeedsBluetooth() {
        CalroviaScale scale = new CalroviaScale(2, scaleId, false);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(scale.advertisement(adapter.getRemoteDevice(MAC), "LS202-B"));
        List<LsDeviceInfo> found = new ArrayList<>();
        // A type-2 scale is found when FAT_SCALE is among the wanted types, but left out when only
        // WEIGHT_SCALE is wanted.
        sdk.searchLsDevice(found::add, Arrays.asList(DeviceType.WEIGHT_SCALE), BroadcastType.ALL);
        assertTrue(found.isEmpty());
        sdk.stopSearch();
        shadowOf(adapter).setEnabled(false);
        // With the adapter off, the search is refused and returns false.
        assertFalse(sdk.searchLsDevice(found::add, Arrays.asList(DeviceType.FAT_SCALE), BroadcastType.ALL));
    }

    @Test
    public void addMeasureDeviceIsRefusedWithoutTheLicenceServer() {
        final List<AuthorizationResult> results = new ArrayList<>();
        LsDeviceInfo info = new LsDeviceInfo();
        info.setMacAddress(MAC);
        // No calrovia.auth.url is set. UNAUTHORIZED is expected before addMeasureDevice returns,
        // with no idling.
        sdk.addMeasureDevice(info, results::add);
        assertEquals(Arrays.asList(AuthorizationResult.UNAUTHORIZED), results);
        // An unauthorised device leaves the receive service unable to start.
        assertFalse(sdk.startDataReceiveService(receiver));
    }

    @Test
    public void addMeasureDeviceAsksTheLicenceServerAndTakesItsRefusal() throws Exception {
        final List<String> queries = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back for the property below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rbac-web/auth/app", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // Every request gets status 200 with authorized false, so a well-formed refusal must
            // become UNAUTHORIZED.
            byte[] body = "{\"code\":200,\"data\":{\"authorized\":false}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the SDK at the local server. The property is cleared in finally so later tests
        // run without it.
        System.setProperty("calrovia.auth.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            final List<AuthorizationResult> results = new ArrayList<>();
            LsDeviceInfo info = new LsDeviceInfo();
            info.setMacAddress(MAC);
            info.setModelNumber("LS202");
            sdk.addMeasureDevice(info, results::add);
            // The answer comes back on another thread. The loop polls up to 100 times at 50 ms,
            // about 5 s, idling the main looper each time.
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals(Arrays.asList(AuthorizationResult.UNAUTHORIZED), results);
            // The query must carry the setUp key as appId, the MAC URL-encoded with %3A for each
            // colon, and the model. The assertion message shows the query actually sent.
            assertTrue(queries.get(0), queries.get(0).matches("artifactId=.+&appId=key&serviceId=scale&serviceVersion=1&mac=C4%3A7C%3A8D%3A6A%3A11%3A22&model=LS202&platform=2"));
            assertFalse(sdk.startDataReceiveService(receiver));
        } finally {
            System.clearProperty("calrovia.auth.url");
            server.stop(0);
        }
    }

    @Test
    public void bodyFatFromImpedanceOrElseFromBmi() {
        // The formulas below take impedance 500, height 1.75 m, age 30 and weight 70. BMI is 70 /
        // 1.75² = 70 / 3.0625 = 22.857.
        WeightAppendData bia = sdk.parseAdiposeData(SexType.MALE, 500, 1.75, 30, 70, true);
        assertEquals(22.857, bia.getBmi(), 1e-3);
        // FFM is -10.68 + 39.8125 + 18.2 + 10 = 57.3325, so fat is (70 - 57.3325) / 70 = 18.10 %.
        assertEquals(18.10, bia.getBodyFatRatio(), 0.01); // FFM = -10.68 + 0.65*175²/500 + 0.26*70 + 0.02*500
        WeightAppendData bmiOnly = sdk.parseAdiposeData(SexType.FEMALE, 500, 1.75, 30, 70, false);
        // With the last argument false (female here), the BMI formula is expected: 1.2 × 22.857 +
        // 6.9 - 5.4 = 28.93.
        assertEquals(28.93, bmiOnly.getBodyFatRatio(), 0.01); // 1.2*BMI + 0.23*age - 5.4
    }

    @Test
    public void ackFrameCarriesTheAckedSequence() {
        // An ack built for 0x01020304 parses back as an ack with a valid check value and the same
        // sequence.
        ParsedFrame ack = ParsedFrame.parse(ParsedFrame.buildAck(0x01020304));
        assertTrue(ack.isAck());
        assertTrue(ack.isCrcValid());
        assertEquals(0x01020304, ack.getAckedSequence());
        // This nine-byte array is expected to give null rather than a frame.
        assertNull(ParsedFrame.parse(new byte[] { 0x10, 0, 0, 0, 1, 0x48, 0x02, 5, 0 }));
    }
}
