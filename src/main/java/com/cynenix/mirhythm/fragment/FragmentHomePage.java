/*
 * Shows the home screen: a list of locally stored users, the bound ECG device, and the entry point
 * to start a measurement for a tapped user. onResume restores the persisted device, then either
 * asks WsOperator to sync users with the server or loads them straight from the database.
 * WsOperator and BluetoothChecker report back through messageHandler, whose message codes trigger
 * reloads, deletion, Bluetooth enabling or a measurement retry. loadUsers reads the database on an
 * io thread and pushes unsynchronised users to the web service before refreshing the adapter on
 * the main thread. The device picker dialog returns through onActivityResult with request code
 * 112, resuming a pending measurement when it was opened for that.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.activity.ECGMeasureActivity;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.bean.DataManager;
import com.cynenix.mirhythm.bean.WSResponseBean;
import com.cynenix.mirhythm.comm.BluetoothChecker;
import com.cynenix.mirhythm.soap.client.UserService;
import com.cynenix.mirhythm.soap.client.XmlObjectParser;
import com.cynenix.mirhythm.soap.xml.UserInfoRequest;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.ClickGuard;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.JsonUtil;
import com.cynenix.mirhythm.util.RsaCipher;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.wsoperate.WsOperator;
import com.cynenix.mirhythm.view.adapter.MyLinearLayoutManager;
import com.cynenix.mirhythm.view.adapter.UserAdapter;
import com.cynenix.mirhythm.view.popup.ItemPopupMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FragmentHomePage extends BaseFragment implements View.OnClickListener {

    private SwipeMenuRecyclerView userListView;
    private SwipeRefreshLayout refreshLayout;
    private Button bindDeviceButton;
    private ProgressBar progressBar;
    private TextView bindStateText;
    private TextView serialText;
    private TextView recordsText;
    private LinearLayout finishLayout;

    private UserAdapter userAdapter;

    private List<User> users = new ArrayList<User>();
    private User selectedUser;
    private int selectedPosition;

    private List<String> userMenuItems;
    private boolean measureRequested;
    private int pendingDeletePosition;
    private String pendingScanKey;
    private OnHomeActionListener homeActionListener;
    private boolean bluetoothReceiverRegistered;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees both flags during its own
        // setup.
        useBluetooth = true;
        useDb = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        setHasOptionsMenu(true);
        // WsOperator gets messageHandler, so its outcomes arrive as the messages handled at the
        // end of this class.
        connectionManager =new WsOperator(activity, messageHandler, dbHelper);
        String[] menuItems = activity.getResources().getStringArray(R.array.poplist_edit_user_items);
        userMenuItems = new ArrayList<String>();
        userMenuItems.addAll(Arrays.asList(menuItems));
        // The click listener fields are assigned by field initializers, which run before this
        // method, so the adapter receives non-null listeners.
        userAdapter = new UserAdapter(this.userClickListener, this.userLongClickListener, activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initViews() {
        userListView = (SwipeMenuRecyclerView) findView(R.id.home_page_users_recyclerview);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.home_page_users_recyclerlayout);
        bindDeviceButton = (Button) findView(R.id.home_page_bind_device);
        progressBar = (ProgressBar) findView(R.id.home_update_list_progress);
        bindStateText = (TextView) findView(R.id.home_page_bind_state);
        serialText = (TextView) findView(R.id.home_page_device_serial);
        recordsText = (TextView) findView(R.id.records_tv);
        finishLayout = (LinearLayout) findView(R.id.finish_rencare_ll);
    }

    @Override
    protected void initListeners() {
        userListView.setLayoutManager(new MyLinearLayoutManager(activity));
        userListView.setHasFixedSize(true);
        userListView.setItemAnimator(new DefaultItemAnimator());
        userListView.setAdapter(userAdapter);
    }

    @Override
    protected void initData() {
        bindDeviceButton.setOnClickListener(bindClickListener);
        // Pull-to-refresh is switched off: there is no listener and the layout is disabled.
        refreshLayout.setOnRefreshListener(null);
        refreshLayout.setEnabled(false);
        userListView.setOnTouchListener(null);
        recordsText.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
    }

    private void updateDeviceInfo(){
        // Writes the current device as JSON before updating the labels, including when it is null.
        AppPreferences2.getInstance().putPersistValue("persist_device", JsonUtil.toJson(bleDevice));
        if(bleDevice == null){
            bindStateText.setText(activity.getResources().getString(R.string.home_page_no_device));
            serialText.setVisibility(View.GONE);
        }else {
            bindStateText.setText(activity.getResources().getString(R.string.home_page_current_device));
            serialText.setText(bleDevice.getSerialNum());
            serialText.setVisibility(View.VISIBLE);
            // A device of type 1 gets the record_on background; every other type gets a plain
            // white background.
            if(bleDevice.getType()==1){
                serialText.setBackground(getResources().getDrawable(R.drawable.record_on_background));
            }else{
                serialText.setBackgroundColor(getResources().getColor(R.color.color_white));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 112 is the request code that showDeviceDialog sets on the picker. On OK, the chosen
        // device is read from DataManager. If the picker was opened by startMeasure (key
        // scan_key_add_device), measuring continues; for the change-device flow only a success
        // snackbar appears.
        if(requestCode == 112){
            if(Activity.RESULT_OK == resultCode) {
                bleDevice = DataManager.getInstance().getBleDeviceBean();
                updateDeviceInfo();
               if((pendingScanKey!=null) && pendingScanKey.equals("scan_key_add_device")){
                    startMeasure();
                }else{
                    EcgFileUtil.showSnackbar(userListView,
                            getResources().getString(R.string.ble_bind_device_success));
                }
            }
        }
        else if(requestCode == 111){
            // A successful result under request code 111 reloads users from the database and shows
            // the loading state.
            if(Activity.RESULT_OK == resultCode){
                loadUsers();
                updateLoadingState();
            }
        }
    }

    private void loadUsers(){
        // The pipeline runs as follows: read every user on an io thread, drop a null list, emit
        // users one at a time, and try to sync each unsynchronised one. Once all are processed,
        // onCompleted hands the list to the adapter on the main thread. retry() resubscribes after
        // any upstream error, which reruns the database read from the start.
        Observable.create(new Observable.OnSubscribe<List<User>>() {
            @Override
            public void call(Subscriber<? super List<User>> subscriber) {
                // The users field is replaced by the database list; onCompleted later gives this
                // same object to the adapter.
                users.clear();
                users = dbHelper.loadAllUsers();
                subscriber.onNext(users);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .filter(new Func1<List<User>, Boolean>() {

                  @Override
                  public Boolean call(List<User> items) {
                     // A null list is filtered out here, so Observable.from is never given null.
                     if(items!=null) {
                         return true;
                     }else{
                         return false;
                     }
                  }
               })
                .flatMap(new Func1<List<User>, Observable<? extends User>>() {

                @Override
                public Observable<? extends User> call(List<User> items) {
                    // Flattens the list into one emission per user so the sync step sees each user
                    // separately.
                    return Observable.from(items);
                }
            })
                .retry()
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Only unsynchronised users are sent. Response code 0 or 2 marks the user
                        // as existing on the web and synchronised, and saves that, so later loads
                        // skip them. Any exception is logged and the user stays unsynchronised for
                        // the next attempt.
                        if(!user.getIsSynchronoused()){
                            try{
                                String result = requestUserSync(user, false);
                                if(!StringUtils2.isBlank(result)){
                                    XmlObjectParser<WSResponseBean> parser = new XmlObjectParser<WSResponseBean>(WSResponseBean.class);
                                    try {
                                        // Only the first element parsed under the root tag is
                                        // examined.
                                        WSResponseBean responseBean = parser.parseByRootTag(result).get(0);
                                        if ((0 == responseBean.getCode()) || (2 == responseBean.getCode())) {
                                            user.setIsExistInWeb(true);
                                            user.setIsSynchronoused(true);
                                            dbHelper.update(user);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        // Runs once after every user has passed through the sync step;
                        // enableControls undoes the disabling done by updateLoadingState.
                        userAdapter.setUsers(users);
                        userAdapter.notifyDataSetChanged();
                        enableControls();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(User item) {
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-blank persisted device is decoded and published to DataManager; otherwise
        // bleDevice keeps its current value.
        String persistDevice = AppPreferences2.getInstance().getPersistDevice();
        if(!StringUtils2.isBlank(persistDevice)){
            bleDevice = JsonUtil.fromJson(persistDevice, BleDeviceBean.class);
            DataManager.getInstance().setBleDeviceBean(bleDevice);
        }
        updateDeviceInfo();
        // On first open, the server sync runs and its outcome arrives as message 907 or 906, both
        // of which call loadUsers. Otherwise users are loaded straight from the database.
        if(firstOpen) {
            connectionManager.syncUsers();
        }else{
            loadUsers();
        }
        updateLoadingState();
    }

    @Override
    public void onDestroy() {
        // The flag check matters because unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        unregisterBluetoothReceiver();
        super.onDestroy();
    }

    private void unregisterBluetoothReceiver(){
        if(bluetoothReceiverRegistered){
            activity.unregisterReceiver(bluetoothStateReceiver);
            bluetoothReceiverRegistered = false;
        }
    }

    private void showDeviceDialog(String key){
        // The key is remembered so onActivityResult can tell which flow opened the picker, and it
        // is also the dialog's fragment tag. Setting this fragment as target with 112 routes the
        // picker's result back here.
        pendingScanKey = key;
        parentDialog = DFragmentDeviceList.newInstance();
        parentDialog.setTargetFragment(this, 112);
        parentDialog.show(getFragmentManager(), key);
    }

    private void startMeasure(){
        // Measurement is gated in order: Bluetooth on, then a bound device, then the user's own
        // serial number. Each failure either reroutes (enable Bluetooth, pick a device) or shows a
        // message instead of starting.
        measureRequested = true;
        if(!bluetoothAdapter.isEnabled()){
            // BluetoothChecker answers through messageHandler. Message 1 enables the adapter and
            // waits for STATE_ON in bluetoothStateReceiver, which calls startMeasure again;
            // message 3 retries directly.
            new BluetoothChecker(activity, messageHandler, bluetoothAdapter).checkBluetooth();
        }else{
            if(bleDevice == null) {
                EcgFileUtil.showToast(activity, getResources().getString(R.string.device_address_need_first), Toast.LENGTH_SHORT, Gravity.BOTTOM);
                showDeviceDialog("scan_key_add_device");
            }else{
                // selectedPosition was stored by userClickListener before it called this method.
                selectedUser = userAdapter.getUser(selectedPosition);
                String serialNum = selectedUser.getMSerialNum();
                // A user with no serial number starts at once on a type -1 device; on other types
                // they must be paired with the device and the network must be up. A user with a
                // serial number can only measure on the device with that serial; otherwise the
                // other serial is shown.
                if(StringUtils2.isBlank(serialNum)) {
                    if(bleDevice.getType()==-1){
                        startEcgActivity(selectedUser.getId());
                    }else {
                        if(isUserPaired(selectedUser)) {
                            if (!helper.isNetworkAvailable()) {
                                EcgFileUtil.showSnackbar(userListView,
                                        getResources().getString(R.string.error_no_net));
                            } else {
                                startEcgActivity(selectedUser.getId());
                            }
                        }else {
                            EcgFileUtil.showSnackbar(userListView,
                                    getResources().getString(R.string.device_user_measure_not_paired));
                        }
                    }
                }else if(serialNum.equals(bleDevice.getSerialNum())){
                   startEcgActivity(selectedUser.getId());
                }else{
                   String info = getResources().getString(R.string.user_recording_on_another_device);
                   EcgFileUtil.showSnackbar(userListView, info + serialNum);
                }
            }
        }
    }

    /**
     * Runs on the io thread inside loadUsers. The key parameter is the current time formatted with
     * datetimePattern and RSA-encrypted with the public key. LinkedHashMap keeps key before xml in
     * insertion order. The service reply is cast to String and returned unparsed.
     */
    private String requestUserSync(User user, boolean forceUpdate) throws Exception{
        UserInfoRequest request = new UserInfoRequest();
        request.populate(user, forceUpdate);
        UserService service = new UserService(activity);

        Map<String, String> params = new LinkedHashMap<String, String>();
        String key = DateUtil.formatNow(DateUtil.datetimePattern);
        params.put("key", RsaCipher.encryptWithPublicKey(key));
        String xml = request.toXml();
        params.put("xml", xml);

        return (String) service.callService(params, "sync_users");
    }

    /**
     * Publishes the user id through DataManager, then resets the measurement state before
     * launching, so returning to this screen starts clean.
     */
    private void startEcgActivity(long userId){
        Intent intent = new Intent();
        intent.setClass(activity, ECGMeasureActivity.class);
        DataManager.getInstance().setUserId(userId);
        enableControls();
        measureRequested = false;
        selectedUser = null;
        startActivity(intent);
    }

    private boolean isUserPaired(User user){
        String strBleAddr = bleDevice.getAddress();
        // The preference key joins login state, patient name and device address. The user counts
        // as paired only if the stored value matches the address ignoring case; for example, a
        // stored "aa:bb" matches a device address "AA:BB".
        String key = AppPreferences2.getInstance().getLoginState() + user.getMPatientName() + strBleAddr;
        String storedAddr = AppPreferences2.getInstance().getPersistString(key);

        if(StringUtils2.isBlank(storedAddr) || !storedAddr.equalsIgnoreCase(strBleAddr)){
            return false;
        }else {
            return true;
        }
    }

    public void setHomeActionListener(OnHomeActionListener listener){
        this.homeActionListener = listener;
    }

    /** Deletes the user at the given list position from the database and the list. */
    private void deleteUserAt(int index){
        // The user is deleted from the database first, then removed from the adapter's own list.
        // notifyItemRemoved animates only that row, so index must still point at the same user.
        User item = userAdapter.getUser(index);
        dbHelper.deleteUser(item);
        userAdapter.getUsers().remove(index);
        userAdapter.notifyItemRemoved(index);
    }

    /**
     * measureRequested chooses which views the base class disables: the progress bar while a
     * measurement is starting, or the refresh layout during a list load.
     */
    private void updateLoadingState() {
        if(measureRequested){
            super.disableViews(bindDeviceButton, progressBar);
        }else{
            super.disableViews(bindDeviceButton, refreshLayout);
        } ;
    }

    /**
     * Re-enables all three views regardless of which pair updateLoadingState disabled.
     */
    private void enableControls() { super.enableViews(bindDeviceButton, progressBar, refreshLayout); };

    /**
     * Implemented by the host to handle taps on the records text and the finish layout.
     */
    public interface OnHomeActionListener {
        void onRecordsClick();
        void onFinishClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.records_tv:{
                if(homeActionListener != null){
                    homeActionListener.onRecordsClick();
                }
                break;
            }
            case R.id.finish_rencare_ll:{
                if(homeActionListener != null){
                    homeActionListener.onFinishClick();
                }
                break;
            }
        }

    }
    //******************************** event listener begin **********************************
    View.OnClickListener bindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ClickGuard swallows rapid repeat taps. The change-device key makes a successful bind
            // show a snackbar rather than start measuring.
            if(!ClickGuard.isDoubleClick()) {
                showDeviceDialog("scan_key_change_device");
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener(){
        @Override
        public void onRefresh() {
            connectionManager.syncUsers();
            updateLoadingState();
        }
    };

    UserAdapter.OnUserClickListener userClickListener = new UserAdapter.OnUserClickListener(){
        @Override
        public void onUserClick(int userPosition) {
            // Taps are ignored while the list is loading, which protects selectedPosition from
            // changing mid-load.
            if(!isLoading(progressBar, refreshLayout)) {
                selectedPosition = userPosition;
                startMeasure();
            }
        }
    };

    UserAdapter.OnUserLongClickListener userLongClickListener = new UserAdapter.OnUserLongClickListener() {
        @Override
        public void onUserLongClick(int userPosition) {
            // Long press works only when nothing is loading and the inherited settingFlag is true.
            // The popup is anchored at the row's horizontal centre and half a row height above its
            // top in window coordinates; a row at y=400 that is 100 px tall gives y=350.
            if(!isLoading(progressBar, refreshLayout) && settingFlag) {
                View view = userListView.getLayoutManager().findViewByPosition(userPosition);
                int[] outLocation = new int[2];
                view.getLocationInWindow(outLocation);
                ItemPopupMenu popupMenu = new ItemPopupMenu();
                popupMenu.setup(activity, userListView, userMenuItems, userPosition, view.getWidth() / 2, outLocation[1] - view.getHeight() / 2, new ItemPopupMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int userPosition, int menuIndex) {
                        User user = userAdapter.getUser(userPosition);
                        // Menu item 0 refuses to delete a user paired with the bound device.
                        // Otherwise it records the position that message 903 later deletes.
                        if (menuIndex == 0) {
                            if (bleDevice != null && isUserPaired(user)) {
                                EcgFileUtil.showSnackbar(userListView,
                                        getResources().getString(R.string.device_user_delete_not_paired));
                            } else {
                                pendingDeletePosition = userPosition;
                            }
                        } else if (1 == menuIndex) {
                            Bundle args = new Bundle();
                            args.putLong("user_info_id", user.getId());
                        }
                    }
                });
                // The popup's text size, padding and arrow are given in sp or dp and converted to
                // pixels here.
                popupMenu.setTextSize(popupMenu.spToPx(12));
                popupMenu.setPadding(popupMenu.dpToPx(10), popupMenu.dpToPx(5), popupMenu.dpToPx(10), popupMenu.dpToPx(5));
                popupMenu.setArrow(popupMenu.createArrow(popupMenu.dpToPx(16), popupMenu.dpToPx(8),activity.getResources().getColor(R.color.color_light_black)));
                popupMenu.show();
            }
        }
    };

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to STATE_ON. It unregisters itself first so later state changes cannot
            // start a second measurement.
            if(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON){
                unregisterBluetoothReceiver();
                startMeasure();
            }
        }
    };

    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:{
                    // The receiver is registered once, before enabling, so the STATE_ON broadcast
                    // is not missed. If enable() returns false, no state change is coming, so it
                    // is removed again.
                    if(!bluetoothReceiverRegistered){
                        activity.registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
                        bluetoothReceiverRegistered = true;
                    }
                    if(!bluetoothAdapter.enable()){
                        unregisterBluetoothReceiver();
                    }
                    break;
                }
                case 3:{
                    startMeasure();
                    break;
                }
                case 903:{
                    // Removes the row recorded by the long-press menu, then re-enables the
                    // controls.
                    deleteUserAt(pendingDeletePosition);
                    enableControls();
                    break;
                }
                case 904:{
                    EcgFileUtil.showSnackbar(userListView,
                            getResources().getString(R.string.error_delete_user_failed));
                    enableControls();
                    break;
                }
                case 907:{
                    // Message 907 sets firstOpen to true and message 906 sets it to false; both
                    // reload the list from the database.
                    firstOpen = true;
                    loadUsers();
                    break;
                }
                case 906:{
                    firstOpen = false;
                    loadUsers();
                    break;
                }
            }
        }
    };
    //********************************* event listener end ***********************************
}
