/*
 * Connects a simulated single-lead patch through shadow GATT objects, streams a synthetic wave
 * into it, then opens the PDF route with that device and checks the whole path to the cloud.
 * Connection, data start and notifications are driven by hand in that order, each followed by a
 * run of the phone so queued work completes. The test then waits for exactly one PDF in the app's
 * documents folder and for an object with the same bytes under the user's storage key. Finally it
 * polls the server's report list for that key. NativePdf stands in for the platform's native PDF
 * calls so a file can be written at all.
 */
package com.telnonia.torvovik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.healthService.HealthSdk;
import com.telnonia.router.RouteNavigator;
import com.torvovik.ble.TorvovikBleManager;
import com.torvovik.ble.callback.SimpleTorvovikBleDataCallback;
import com.torvovik.ble.callback.TorvovikBleGattCallback;
import com.torvovik.blecore.data.BleDevice;
import com.torvovik.blecore.exception.BleException;
import com.torvovik.device.TorvovikDevice;
import com.torvovik.util.UuidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.UUID;

import stubserver.parts.Oss;

/**
 * NativePdf is installed as the PdfDocument shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN, shadows = ECGPdfViewerTest.NativePdf.class)
public class ECGPdfViewerTest {

    @Test
    public void theReportPageBuildsThePdfOfTheRecordShowsItAndUploadsIt() throws Exception {
        HealthSdk sdk = new HealthSdk();
        sdk.bluetoothOn();
        // The manager is given the application before any device is created or connected.
        TorvovikBleManager.getInstance().init(sdk.phone.app);
        // the single-lead STD patch: service 0xFFB1, notifying wave characteristic 0xFFB2, streaming 16-bit samples
        BluetoothDevice remote = HealthSdk.device("WeCardio STD", "00:11:22:33:44:66");
        TorvovikDevice device = TorvovikDevice.create(new BleDevice(remote, -50, null, 0));
        // The callbacks do nothing; the test observes the outcome through the shadow GATT and
        // later screens instead.
        device.connect(new TorvovikBleGattCallback() {
            @Override public void onStartConnect() {}
            @Override public void onConnectFail(TorvovikDevice d, BleException e) {}
            @Override public void onConnectSuccess(TorvovikDevice d, BluetoothGatt gatt, int status) {}
            @Override public void onDisConnected(boolean active, TorvovikDevice d, BluetoothGatt gatt, int status) {}
        });
        // The first GATT opened on the shadow remote; connect must have opened one, or get(0)
        // throws.
        BluetoothGatt gatt = shadowOf(remote).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UuidUtils.fromShort(0xFFB1), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic wave = new BluetoothGattCharacteristic(UuidUtils.fromShort(0xFFB2),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard client characteristic configuration descriptor, which enabling
        // notifications writes to.
        wave.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(wave);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(wave);
        // Reports the link as up by hand, since no real radio answers.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        sdk.phone.run(java.time.Duration.ofMillis(500));
        // Data is requested only after the connection run above has let discovery of the 0xFFB1
        // service finish.
        device.getData(new SimpleTorvovikBleDataCallback() {
            @Override public void onDataSuccess() {}
            @Override public void onDataFailure(BleException e) {}
            @Override public void onDataProgress(float progress) {}
        });
        sdk.phone.run(java.time.Duration.ofMillis(500));
        byte[] packet = new byte[20];
        // 400 packets of ten samples give 4000 samples in all.
        for (int n = 0; n < 400; n++) { // two seconds at 200 samples a second
            for (int i = 0; i < 10; i++) {
                // A spike of 800 falls on every 200th sample by global index (n * 10 + i), so 20
                // spikes over the run, the rest zero.
                int v = (n * 10 + i) % 200 == 0 ? 800 : 0;
                // Each sample goes out big-endian: 800 is 0x0320, so bytes 3 then 32.
                packet[i * 2] = (byte) (v >> 8);
                packet[i * 2 + 1] = (byte) v;
            }
            wave.setValue(packet);
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, wave);
        }
        sdk.phone.run(java.time.Duration.ofMillis(500));

        // as the measuring screen hands the device on once its record is complete
        Bundle bundle = new Bundle();
        bundle.putParcelable("torvovik_device", device);
        // The device travels in the bundle as a Parcelable under the key the viewer reads.
        RouteNavigator.openPathWithBundle(sdk.phone.top(), "/torvovik/pdf", bundle);
        ECGPdfViewer viewer = sdk.expect(ECGPdfViewer.class);
        File dir = viewer.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // The storage key is "cardecg/", the signed-in user's name and "/", followed by the PDF's
        // file name.
        String key = "cardecg/" + SettingData.getInstance().getCurrentAccount().getUser().getName() + "/";
        Oss oss = sdk.server.part(Oss.class);
        // Polls until there is exactly one file and the object store holds an entry under its key,
        // so both writing and uploading have finished.
        sdk.await(() -> {
            File[] pdfs = dir.listFiles();
            return pdfs != null && pdfs.length == 1 && oss.object(key + pdfs[0].getName()) != null;
        });
        File pdf = dir.listFiles()[0];
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        // Holds because NativePdf writes a text header beginning "%PDF-1.4".
        assertTrue(new String(bytes, 0, 5, StandardCharsets.US_ASCII).startsWith("%PDF"));
        // The uploaded object must be byte-for-byte the local file.
        assertArrayEquals(bytes, oss.object(key + pdf.getName()));
        // The report list is fetched anew on each poll until the server lists the uploaded key.
        sdk.await(() -> reports(sdk).contains(key + pdf.getName()));
    }

    /** Robolectric has no native PDF engine: this plays it, counting the pages it is given and writing a PDF skeleton of them. */
    @Implements(PdfDocument.class)
    public static class NativePdf {
        /**
         * Counts finished pages for this document instance; nativeStartPage is static and cannot
         * reach it, so counting happens on finish.
         */
        private int pages;

        @Implementation
        protected long nativeCreateDocument() {
            // A fixed handle of 1; the later calls ignore the handle they receive.
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
            return 1;
        }

        @Implementation
        protected void nativeFinishPage(long document) {
            // Each finished page adds one to the count that nativeWriteTo prints.
            pages++;
        }

        @Implementation
        protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
            // With three pages finished this writes "%PDF-1.4\n%3 pages\n%%EOF\n"; the chunk
            // buffer is ignored.
            out.write(("%PDF-1.4\n%" + pages + " pages\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void nativeClose(long document) {
        }
    }

    /**
     * Returns the body of the report-list call, or "" on an empty body or any IOException, so a
     * caller polling with await keeps trying instead of failing.
     */
    private static String reports(HealthSdk sdk) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(sdk.server.url() + "cloudservice/ecg/fetchcardhisecgreport").openConnection();
            post.setRequestMethod("POST");
            post.setRequestProperty("_token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
            // The "\A" delimiter matches only at the start of input, so the first token is the
            // whole body.
            try (Scanner s = new Scanner(post.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
