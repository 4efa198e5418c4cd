/*
 * Tests the sub-app's home screen as the host opens it. The cases are: patient upload to the
 * service and recovery after a fresh install, listing the patient of a newly created exam account,
 * leaving the history view and then the activity with back, and binding a scanned patch with
 * EcgPatch answering over GATT. setUp gives each test fresh server state, a logged-in account
 * "1000", an emptied database and Bluetooth LE reported as a system feature. open() builds the
 * activity from the intent the host would send. Each test sets first_open_app before opening, and
 * only a true value leads the screen to fetch patients from the service.
 */
package com.cynenix.mirhythm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.mirhythm.EcgServers;
import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.RencareInstance;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.service.BluetoothLeService;
import com.cynenix.mirhythm.util.AppPreferences2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RenCareActivityTest {
    /**
     * Uses the same store the activity reads, so tests insert, query and delete patients directly.
     */
    private DBHelper db;

    @Before
    public void setUp() {
        String address = EcgServers.start();
        RencareInstance.setInstance(RuntimeEnvironment.getApplication());
        RencareInstance.getInstance().setIPAddress(address);
        RencareInstance.getInstance().initData("1000", "张三");
        db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        // The database lives for the whole process, so rows from earlier tests must be removed
        // here.
        EcgServers.clearDatabase();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    /** What the host's AppUtils.startRenCareActivity starts. */
    private RenCareActivity open() {
        // This network_address is a fixed loopback URL, separate from the server address
        // setIPAddress received in setUp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenCareActivity.class)
                .putExtra("_token", "token-1").putExtra("network_address", "http://127.0.0.1/");
        return Robolectric.buildActivity(RenCareActivity.class, intent).setup().get();
    }

    /**
     * Tests use the item count of the home page patient list as the sign that the screen has
     * loaded its patients.
     */
    private static RecyclerView.Adapter<?> patients(RenCareActivity activity) {
        RecyclerView list = activity.findViewById(R.id.home_page_users_recyclerview);
        return list.getAdapter();
    }

    @Test
    public void patientsAreSyncedToTheServiceAndComeBackOnAFreshInstall() throws Exception {
        // With false the screen starts from the local store: it lists the patient inserted below
        // and uploads it.
        AppPreferences2.getInstance().putDefaultValue("first_open_app", false);
        User patient = new User();
        patient.setMPatientName("张三");
        patient.setMAccountName("1000");
        patient.setMPatientHeight(160);
        patient.setMPatientWeight(55);
        patient.setMPatientSex((byte) 1);
        patient.setMPatientBirthday("1990-01-01");
        // Marks the patient as not yet on the service, which is why the screen uploads it. The
        // assertion after the wait checks that the upload turned isSynchronoused to true.
        patient.setIsSynchronoused(false);
        patient.setIsExistInWeb(false);
        db.insert(patient);

        RenCareActivity first = open();
        assertEquals("token-1", AppPreferences2.getInstance().getToken());
        EcgServers.await(() -> patients(first).getItemCount() == 1);
        assertTrue(db.queryUser("张三").getIsSynchronoused());

        // a fresh install: nothing stored, first open pulls the account's patients from the service
        db.deleteUser(db.queryUser("张三"));
        // The local row is gone, so a listed patient can only have come from the service. Height
        // and weight are then checked to show the fields survived the round trip.
        AppPreferences2.getInstance().putDefaultValue("first_open_app", true);
        RenCareActivity second = open();
        EcgServers.await(() -> patients(second).getItemCount() == 1);
        User back = db.queryUser("张三");
        assertEquals(Integer.valueOf(160), back.getMPatientHeight());
        assertEquals(Integer.valueOf(55), back.getMPatientWeight());
        RecyclerView list = second.findViewById(R.id.home_page_users_recyclerview);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView name = list.getChildAt(0).findViewById(R.id.home_page_user_name);
        assertEquals("张三", name.getText().toString());
    }

    @Test
    public void aNewExamAccountListsThePatientItWasOpenedFor() throws Exception {
        // The listener does nothing; completion is detected below through the stored login name
        // instead.
        RencareInstance.createAccount("李四", "F", "13800000000", "13800000000", 30, 55, 160, 3, new RencareInstance.CreateAccountFinishListener() {
            @Override
            public void onCompleted(String serverId) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        // The name appears in preferences once the account has been created and logged in.
        EcgServers.await(() -> "李四".equals(AppPreferences2.getInstance().getLoginCodeName()));
        AppPreferences2.getInstance().putDefaultValue("first_open_app", true);
        RenCareActivity home = open();
        EcgServers.await(() -> patients(home).getItemCount() == 1);
        // The height of 160 passed to createAccount comes back on the patient that the first open
        // fetched from the service.
        assertEquals(Integer.valueOf(160), db.queryUser("李四").getMPatientHeight());
    }

    @Test
    public void backLeavesTheHistoryForHomeAndHomeForTheHost() {
        AppPreferences2.getInstance().putDefaultValue("first_open_app", false);
        RenCareActivity activity = open();
        activity.findViewById(R.id.records_tv).performClick();
        // Idling runs the posted work that swaps in the history list.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.history_records_recyclerview));

        // The first back replaces the history list with the home list and leaves the activity
        // running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.history_records_recyclerview));
        assertNotNull(activity.findViewById(R.id.home_page_users_recyclerview));
        assertFalse(activity.isFinishing());

        // The second back finishes the activity, and first_open_app reads true again even though
        // this test set it to false.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertTrue("default settings are cleared", AppPreferences2.getInstance().getFlag("first_open_app"));
    }

    @Test
    public void bindsTheScannedPatchAndKeepsIt() throws Exception {
        AppPreferences2.getInstance().putDefaultValue("first_open_app", false);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RenCareActivity activity = open();
        activity.findViewById(R.id.home_page_bind_device).performClick();
        // Runs tasks due within 200 ms, after which exactly one scan callback must be registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        assertEquals(1, scanner.getScanCallbacks().size());

        BluetoothDevice patch = adapter.getRemoteDevice("00:25:DB:00:00:01");
        shadowOf(patch).setName("RenCare-01");
        // Delivers one result for the named patch with RSSI -50 and no scan record; the dialog's
        // list must then hold exactly that device.
        scanner.getScanCallbacks().iterator().next().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(patch, null, -50, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The scan dialog is looked up by its fragment tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("scan_key_change_device");
        ListView devices = dialog.getDialog().findViewById(R.id.devices_listview);
        assertEquals(1, devices.getAdapter().getCount());
        int type = devices.getAdapter().getItemViewType(0);
        // ListView recycling needs every view type to lie between 0 and getViewTypeCount() - 1.
        assertTrue("view type " + type, type >= 0 && type < devices.getAdapter().getViewTypeCount());
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        TextView name = devices.getChildAt(0).findViewById(R.id.device_name);
        assertEquals("RenCare-01", name.getText().toString());

        // The service is bound before the patch is picked, so the screen's bindService receives
        // this instance's binder.
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothLeService.class), service.onBind(new Intent()));
        // The patch is created before the pick, so serve() in the loop below finds the GATT
        // connection that the pick opens.
        EcgPatch device = new EcgPatch(patch);
        dialog.getDialog().findViewById(R.id.device_scan_btn).performClick(); // stop scanning, then pick the patch
        shadowOf(Looper.getMainLooper()).idle();
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        TextView serial = activity.findViewById(R.id.home_page_device_serial);
        // Each pass advances the looper by 100 ms and runs one patch step. The serial view
        // becoming visible marks the end of binding.
        EcgServers.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            device.serve();
            return serial.getVisibility() == View.VISIBLE;
        });
        // The view shows the MAC address, while the patch's serial number read over GATT is stored
        // in preferences.
        assertEquals("00:25:DB:00:00:01", serial.getText().toString());
        assertEquals(EcgPatch.SERIAL, AppPreferences2.getInstance().getString(activity.getString(R.string.about_serial_key), null));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("scan_key_change_device"));

        // A second activity shows the same address, so the binding was persisted rather than held
        // only by the first screen.
        TextView kept = open().findViewById(R.id.home_page_device_serial);
        assertEquals("00:25:DB:00:00:01", kept.getText().toString());
    }
}
