/*
 * Lists the stored ECG records in a swipe-refresh list and runs four flows on them through one
 * main-thread Handler keyed by integer codes: importing data files from a reader device, uploading
 * a record over FTP after a custody check, downloading its PDF report, and paying for custody. The
 * device reader and the web-service helpers are handed that Handler, and their results come in as
 * codes this file does not post itself. Shared fields such as selectedRecordId, pendingBytes,
 * retryCount, totalBytes and importSuccess carry state from one message to the next, so each flow
 * relies on its codes arriving in the order the handler cases expect. Taps are ignored while the
 * progress bar is visible or a refresh runs, and restoreViewState unlocks the views again.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.activity.ECGMeasureReportActivity;
import com.cynenix.mirhythm.activity.WSDiagnosedReportActivity;
import com.cynenix.mirhythm.bean.FtpInfosBean;
import com.cynenix.mirhythm.bean.PayJsonResult;
import com.cynenix.mirhythm.bean.WSResponseBean;
import com.cynenix.mirhythm.bean.model.FileCaseModel;
import com.cynenix.mirhythm.callback.ByteArrayListener;
import com.cynenix.mirhythm.command.BleCommands;
import com.cynenix.mirhythm.config.Logger;
import com.cynenix.mirhythm.comm.FtdiReader;
import com.cynenix.mirhythm.exception.InsufficientStorageException;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.util.ArrayUtil;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.ClickGuard;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.FileConstants;
import com.cynenix.mirhythm.util.FileUtil;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.view.adapter.MyLinearLayoutManager;
import com.cynenix.mirhythm.view.adapter.RecordAdapter;
import com.cynenix.mirhythm.view.dialog.CustomDialog;
import com.cynenix.mirhythm.view.popup.ItemPopupMenu;
import com.cynenix.mirhythm.wsoperate.DeleteRecordTask;
import com.cynenix.mirhythm.wsoperate.WsOperator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FragmentHistoryPage extends BaseFragment implements View.OnClickListener, ByteArrayListener {
    private LinearLayout backLayout;
    private ClickCallback clickCallback;

    private TextView importRecordsView;
    private SwipeRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recordsRecyclerView;
    private ProgressBar operatorProgressBar;
    private ProgressDialog progressDialog;

    private RecordAdapter recordsAdapter;
    private FtdiReader dataTransfer = null;
    private DeleteRecordTask deleteRecordTask;

    /**
     * Static, so the value is shared by every instance; it is set just before each web-service
     * call so later handler cases (922, 902, 1000, 1001, 901, 916) can query that same record from
     * the database again.
     */
    public static long selectedRecordId;
    private List<MirhythmRecord> records = new ArrayList<>();
    /**
     * Its pattern is applied in readRecordHeader just before the header date is parsed.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * totalBytes is the size announced for the file being read and transferredBytes the bytes
     * appended so far; onBytes compares the two to decide whether to request another chunk, and
     * dismissProgressDialog zeroes totalBytes.
     */
    private int totalBytes = 0;
    private int transferredBytes = 0;
    /**
     * Resends used for the current command; case 6 allows three resends before aborting, and each
     * stored chunk or finished file type resets it to zero.
     */
    int retryCount = 0;
    /**
     * Folder for imported files; null between imports, set on the first file type that reports
     * data, and checked by beginImport and abortImport to tell whether anything was written.
     */
    private String localDirectory = null;
    /**
     * Name of the file onBytes appends to; case 12 switches it to the type-4 name while the record
     * is saved and then clears it.
     */
    private String fileName = null;
    private List<String> popupItems = new ArrayList<>();
    /**
     * Last command sent to the reader, kept so the resend paths (cases 6, 11 and 4002) can send
     * the same bytes again.
     */
    byte[] pendingBytes = null;
    /**
     * Stays false while an import runs, so error codes 10, 15 and 4001 abort it; beginImport sets
     * it to true so later error codes are ignored and case 14 reports success.
     */
    private boolean importSuccess = false;
    /**
     * Non-null while an alert is open; showAlertDialog drops new requests until one of that
     * alert's buttons clears it.
     */
    private CustomDialog currentDialog;
    /**
     * Blocks the import button from starting a second transfer; it is cleared only by a successful
     * import in case 14 or by an alert's cancel button.
     */
    private boolean isTransferring = false;

    private FileCaseModel caseModel;
    private FtpInfosBean ftpInfo;
    private WSResponseBean responseBean;
    /**
     * Prepay response stored by code 1000; in code 1001 its presence decides between showing the
     * server message and offering the pay-choice dialog.
     */
    private Map<String, String> paymentResponse;

    // Drives the device import, FTP upload/download and custody/payment flows
    private Handler messageHandler = new Handler() {
        // Holds the record looked up by selectedRecordId in the cases that need it.
        MirhythmRecord record;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Starts an import: the old reader reference is dropped and a new one connects.
                // The first command (type 3) is posted rather than sent, so case 2 runs only after
                // this case returns and addListener has registered onBytes.
                case 1:
                    if (dataTransfer != null) {
                        dataTransfer = null;
                    }
                    if (connectDevice()) {
                        isTransferring = true;
                        createProgressDialog(R.string.transffering_files);
                        dataTransfer.startPolling();
                        postHandlerMessage(2, 3, BleCommands.REQUEST_TYPE3);
                        dataTransfer.addListener(FragmentHistoryPage.this);

                    } else {
                        EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.sp_error_connectting));
                        isTransferring = false;
                    }
                    break;
                // Remembers the command so the resend paths can repeat it, and tells the reader
                // which file type (arg1) the reply belongs to.
                case 2:
                    pendingBytes = (byte[]) msg.obj;
                    dataTransfer.setCommandArg(msg.arg1);
                    dataTransfer.send(pendingBytes);
                    break;
                // Capped resend: with retryCount at 0, 1 and 2 the command goes out again and the
                // count rises; the fourth request, at count 3, aborts the whole import.
                case 6:
                    if (3 > retryCount) {
                        dataTransfer.send(pendingBytes);
                        retryCount++;
                    } else {
                        abortImport();
                    }
                    break;
                // One file type is finished. Types are walked in the fixed order 3, 4, 5, and
                // after 5 the import is finalised; retryCount is reset so each type gets its own
                // three resends.
                case 7:
                    retryCount = 0;
                    if (msg.arg1 == 3) {
                        postHandlerMessage(2, 4, BleCommands.REQUEST_TYPE4);
                    } else if (msg.arg1 == 4) {
                        postHandlerMessage(2, 5, BleCommands.REQUEST_TYPE5);
                    } else if (msg.arg1 == 5) {
                        beginImport();
                    }
                    break;
                case 8:
                    pendingBytes = BleCommands.END_TRANSFER;
                    dataTransfer.send(pendingBytes);
                    break;
                // The reply carries the byte count announced for type arg1. A positive size picks
                // that type's file name, opens the progress dialog with that maximum and requests
                // the first chunk. Zero or a negative value skips to the next type by posting 7
                // with the same arg1, so no file or folder is set up for that type.
                case 9:
                    retryCount = 0;
                    byte[] data = (byte[]) msg.obj;
                    totalBytes = ArrayUtil.bytesToInt(data);
                    if (0 < totalBytes) {
                        fileName = FileUtil.getFileNameByType(msg.arg1);

                        if (null == localDirectory) {
                            localDirectory = FileUtil.getDataDirectory();
                        }
                        showProgressDialog(R.string.transffering_files);

                        pendingBytes = BleCommands.READ_DATA;
                        dataTransfer.send(pendingBytes);
                    } else {
                        Message message = obtainMessage();
                        message.what = 7;
                        message.arg1 = msg.arg1;
                        sendMessage(message);
                    }
                    break;
                // Error report for the import; it is ignored once beginImport has set
                // importSuccess.
                case 10:
                    if (!importSuccess) {
                        EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.sp_error_open_port));
                        abortImport();
                    }
                    break;
                // Loads the resend command and reuses case 6, so it counts against the same
                // three-attempt limit; code 4002 does the same but first resets the count.
                case 11:
                    pendingBytes = BleCommands.RESEND;
                    postHandlerMessage(6, 0, null);
                    break;
                // Finalises an import from the header of the type-3 file. An unreadable header or
                // one without a date ends in the fail dialog. Otherwise the user flag is matched
                // against stored record guids: a match updates that record and no match inserts a
                // new one. In both cases the record's path uses the type-4 file name, not the
                // type-3 file the header came from.
                case 12:
                    File dataFile = new File(localDirectory, FileUtil.getFileNameByType(3));
                    if (dataFile.exists()) {
                        Object[] metadata = readRecordHeader(dataFile);
                        if (null == metadata || null == metadata[0]) {
                            importSuccess = false;
                            messageHandler.sendEmptyMessageDelayed(14, 100);
                            break;
                        }
                        fileName = FileUtil.getFileNameByType(4);
                        // With no user flag in the header, metadata[2] is null and findRecordIndex
                        // returns -1, so a new record is inserted with a null guid.
                        int index = findRecordIndex((String) metadata[2]);
                        if (-1 != index) {
                            updateImportedRecord(index, (String) metadata[1]);
                        } else {
                            insertImportedRecord((Date) metadata[0], (String) metadata[1], (String) metadata[2]);
                        }
                        loadRecords(null);
                        disableViews(operatorProgressBar);
                        fileName = null;
                        messageHandler.sendEmptyMessageDelayed(14, 100);
                    } else {
                        messageHandler.sendEmptyMessageDelayed(14, 100);
                    }
                    break;
                case 13:
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_history_continuity_not_import));
                    break;
                // Every import path ends here. Only success clears isTransferring; after a failure
                // the flag stays set until the alert's OK retries the import by posting 1 or its
                // cancel button clears it.
                case 14:
                    localDirectory = null;
                    if (importSuccess) {
                        showAlertDialog(R.string.dialog_message_file_import_success, -1);
                        isTransferring = false;
                    } else {
                        showAlertDialog(R.string.dialog_message_file_import_fail, -1);
                    }
                    importSuccess = false;
                    break;
                case 15:
                    if (!importSuccess) {
                        EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.sp_error_write));
                        abortImport();
                    }
                    break;
                // A record's data file is missing from disk; arg1 is the list position whose flags
                // are reset.
                case 16:
                    resetRecordState(msg.arg1);
                    break;
                case 901:
                    updateRecordStatus(901, null);
                    break;
                // Logged as an FTP upload success, then custody is cancelled for the selected
                // record using its patient name, file path and exam id.
                case 902:
                    Logger.logMessage("LogUtil-history-FTP_UPLOAD_RESULT", "SUCCESS");
                    record = dbHelper.queryRecord(selectedRecordId);
                    connectionManager.cancelCustody(record.getMPatientName(), record.getMFileAbsolutePath(), record.getMExamId());
                    break;
                case 905:
                    Logger.logMessage("LogUtil-history-FTP_UPLOAD_RESULT", "FAIL");
                    dismissProgressDialog();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_datafile_exist_operator_fail));
                    break;
                case 908:
                    restoreViewState();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_datafile_exist_operator_fail));
                    break;
                case 909:
                    restoreViewState();
                    recordsAdapter.notifyDataSetChanged();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_datafile_already_exist));
                    break;
                // Upload approved: the response's FTP details go into ftpInfo, which later
                // downloads can reuse, and the upload starts under a cancellable progress dialog.
                case 910:
                    restoreViewState();
                    recordsAdapter.notifyDataSetChanged();
                    responseBean = (WSResponseBean) msg.obj;
                    ftpInfo = responseBean.getFTP();

                    createProgressDialog(R.string.upload_record_ing);
                    uploadFileToFtp();
                    break;
                // Progress report with arg1 as the total and arg2 as the amount done; ignored when
                // no dialog exists.
                case 911:
                    if (null != progressDialog) {
                        Logger.logMessage("LogUtil-history-FTP_UPLOAD_PROGRESS", msg.arg2 + "");
                        progressDialog.setMax(msg.arg1);
                        progressDialog.setProgress(msg.arg2);
                    }
                    break;
                case 912:
                    dismissProgressDialog();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_cancel_custody_failed));
                    break;
                case 913:
                    restoreViewState();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_download_file_fail));
                    break;
                // Download approved: ftpInfo from an earlier upload is kept when present, and
                // responseBean.getMsg() is later passed on as the name of the file to fetch.
                case 914:
                    restoreViewState();
                    responseBean = (WSResponseBean) msg.obj;
                    if (ftpInfo == null) {
                        ftpInfo = responseBean.getFTP();
                    }
                    createProgressDialog(R.string.download_file_ing);
                    downloadFileFromFtp();
                    break;
                case 915:
                    restoreViewState();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_download_no_file));
                    break;
                case 916:
                    updateRecordStatus(916, msg.obj);
                    break;
                case 917:
                    dismissProgressDialog();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_download_file_fail));
                    break;
                // Sync succeeded: first_open_app is stored as false so later starts load from the
                // database only. Code 919 stores it as true so the next start syncs again; both
                // reload the list.
                case 918:
                    firstOpen = false;
                    AppPreferences2.getInstance().putDefaultValue("first_open_app", firstOpen);
                    loadRecords(null);
                    break;
                case 919:
                    firstOpen = true;
                    AppPreferences2.getInstance().putDefaultValue("first_open_app", firstOpen);
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_download_records));
                    loadRecords(null);
                    break;
                // Pressed the cancel button of the upload or download dialog; the connection is
                // closed on a separate thread.
                case 920:
                    dismissProgressDialog();
                    cancelTransfer();
                    break;
                case 921:
                    dismissProgressDialog();
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.ftp_connect_fail));
                    break;
                // Custody query result. obj is a text reply, and the value between <type> and
                // </type> is the status. With settingFlag set, status "0" ends the flow and any
                // other status submits the record. Without it, status "0" starts custody first,
                // passing the stored retry count, and any other status submits the record
                // directly.
                case 922:
                    String status = StringUtils2.extractBetween((String) msg.obj, "<type>", "</type>");
                    Logger.logMessage("LogUtil-history-CUSTODY_INFO", status);
                    if (settingFlag) {
                        if (status.equals("0")) {
                            restoreViewState();
                            return;
                        }
                        submitCustodyInfo();
                        break;
                    }
                    if (status.equals("0")) {
                        record = dbHelper.queryRecord(selectedRecordId);
                        connectionManager.startCustody(record.getMPatientName(), settingFlag, String.valueOf(AppPreferences2.getInstance().getRetryCount()), record.getMDeviceId());
                        return;
                    }
                    submitCustodyInfo();
                    break;
                case 923:
                    restoreViewState();
                    EcgFileUtil.showSnackbar(recordsRecyclerView, getResources().getString(R.string.connect_net_timeout));
                    break;
                case 924:
                    restoreViewState();
                    EcgFileUtil.showSnackbar(recordsRecyclerView, getResources().getString(R.string.get_custody_info_fail));
                    break;
                // Submits the selected record, the same step case 922 takes directly.
                case 925:
                    submitCustodyInfo();
                    break;
                case 928:
                    restoreViewState();
                    EcgFileUtil.showSnackbar(recordsRecyclerView, getResources().getString(R.string.error_submit_custody_failed));
                    break;
                // Code 100 means the prepay request succeeded, and the prepayid from the response
                // map is saved on the selected record. Any other code unlocks the views, shows the
                // server message and forgets any earlier prepay response.
                case 1000:
                    PayJsonResult jsonResult = (PayJsonResult) msg.obj;
                    if (jsonResult.getCode() == 100) {
                        paymentResponse = (Map<String, String>) jsonResult.getResponse().getCont();
                        MirhythmRecord record = dbHelper.queryRecord(selectedRecordId);
                        record.setMPrepayId(paymentResponse.get("prepayid"));
                        dbHelper.update(record);
                    } else {
                        restoreViewState();
                        EcgFileUtil.showSnackbar(getView(), jsonResult.getMsg());
                        paymentResponse = null;
                    }
                    break;
                // Code 201 starts custody with a retry count of "1". Otherwise a held prepay
                // response means its server message is shown and the views unlocked, while no
                // prepay response asks the user whether to pay, with OK opening the pay-choice
                // dialog. paymentResponse is cleared on every path.
                case 1001:
                    PayJsonResult jsonResult_net = (PayJsonResult) msg.obj;
                    if (jsonResult_net.getCode() == 201) {
                        record = dbHelper.queryRecord(selectedRecordId);
                        connectionManager.startCustody(record.getMPatientName(), settingFlag, "1", record.getMDeviceId());
                    } else {
                        if (paymentResponse != null) {
                            EcgFileUtil.showSnackbar(getView(), jsonResult_net.getMsg());
                            restoreViewState();
                        } else {
                            showAlertDialog(R.string.net_long_custody_or_not, (int) selectedRecordId);
                        }
                    }
                    paymentResponse = null;
                    break;
                case 1002:
                    restoreViewState();
                    EcgFileUtil.showSnackbar(recordsRecyclerView, getResources().getString(R.string.pay_failed));
                    break;
                // Raised by onBytes when a chunk cannot be written; it aborts unless the import
                // has already finished.
                case 4001:
                    if (!importSuccess) {
                        abortImport();
                    }
                    break;
                case 4002:
                    retryCount = 0;
                    pendingBytes = BleCommands.RESEND;
                    postHandlerMessage(6, 0, null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Pull-to-refresh asks the server for records; the outcome comes back as code 918 or 919.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            connectionManager.syncRecords();
        }
    };

    /**
     * Ignored while busy. Web records and downloaded imported records open their PDF report;
     * records not imported only show a notice (code 13); other imported records open the local
     * measurement report.
     */
    RecordAdapter.OnRecordClickListener itemClickListener = new RecordAdapter.OnRecordClickListener() {
        @Override
        public void onRecordClick(int position) {
            if (FragmentHistoryPage.this.operatorProgressBar.getVisibility() != View.VISIBLE
                    && !refreshLayout.isRefreshing()) {
                MirhythmRecord mirhythmRecord = recordsAdapter.getRecord(position);
                if (mirhythmRecord.getIsFromWeb()) {
                    openDiagnosedReport(position);
                } else {
                    if (!mirhythmRecord.getIsImported()) {
                        postHandlerMessage(13, 0, null);
                    } else {
                        if (mirhythmRecord.getIsDownloaded()) {
                            openDiagnosedReport(position);
                        } else {
                            openLocalReport(position);
                        }
                    }
                }
            }
        }
    };

    /**
     * Ignored while busy. The popup is anchored at half the item's width and half its height above
     * the item's top in window coordinates; for example, an item 400 wide and 100 high whose top
     * is at y=300 gives offsets 200 and 250. Action 0 asks to confirm a delete, 1 uploads, and any
     * other value downloads.
     */
    private RecordAdapter.OnRecordLongClickListener itemLongClickListener = new RecordAdapter.OnRecordLongClickListener() {
        @Override
        public void onRecordLongClick(final int position) {
            if (FragmentHistoryPage.this.operatorProgressBar.getVisibility() != View.VISIBLE
                    && !refreshLayout.isRefreshing()) {
                buildPopupItems(position);
                View view = recordsRecyclerView.getLayoutManager().findViewByPosition(position);
                int[] location = new int[2];
                view.getLocationInWindow(location);
                ItemPopupMenu itemPopupMenu = new ItemPopupMenu();
                itemPopupMenu.setup(activity, recordsRecyclerView, popupItems, position
                        , view.getWidth() / 2, location[1] - view.getHeight() / 2, new ItemPopupMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int itemPosition, int action) {
                        if (0 == action) {
                            showAlertDialog(R.string.dialog_message_delete_record, itemPosition);
                        } else if (1 == action) {
                            uploadRecord(itemPosition);
                        } else {
                            downloadRecord(itemPosition);
                        }
                    }
                });
                itemPopupMenu.setTextSize(itemPopupMenu.spToPx(12.0F));
                itemPopupMenu.setTextPadding(itemPopupMenu.dpToPx(10.0F), itemPopupMenu.dpToPx(5.0F),
                        itemPopupMenu.dpToPx(10.0F), itemPopupMenu.dpToPx(5.0F));
                itemPopupMenu.setIndicator(itemPopupMenu.createIndicator(itemPopupMenu.dpToPx(16.0F),
                        itemPopupMenu.dpToPx(8.0F), Color.DKGRAY));
                itemPopupMenu.show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate runs, so they already hold these values
        // during the base class's onCreate.
        useDb = true;
        useBluetooth = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Reloads the list each time the fragment returns to the foreground, once a database
        // helper exists.
        super.onResume();
        if (dbHelper != null) {
            loadRecords(null);
        }
    }

    /**
     * Clears the list at once, then reads all records on an io thread and reassigns records there.
     * On the main thread the new list is handed to the adapter and restoreViewState unlocks the
     * views, which also installs the import button's click listener.
     */
    private void loadRecords(Date examDate) {
        records.clear();
        Observable<String> observable = Observable.just(examDate).map(new Func1<Date, String>() {
            @Override
            public String call(Date date) {
                records = dbHelper.loadAllRecords();
                StringBuffer buffer = new StringBuffer();
                int size = records.size();
                if (0 < size) {
                    buffer.append(activity.getResources().getString(R.string.list_item_query1));
                    buffer.append(size);
                    buffer.append(activity.getResources().getString(R.string.list_item_query2));
                } else {
                    buffer.append(activity.getResources().getString(R.string.history_list_no_items));
                }
                return buffer.toString();
            }
        }).subscribeOn(Schedulers.io());
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                recordsAdapter.setRecords(records);
                restoreViewState();
            }
        });
    }

    /**
     * Today's date as a Date, moved up to year 2000 when the device clock is earlier; for example
     * a year of 1970 gets plusYears(30) and becomes 2000 with the same month and day.
     */
    private Date getDefaultExamDate() {
        LocalDate date = LocalDate.now();
        return (date.getYear() < 2000 ? date.plusYears(2000 - date.getYear()) : date).toDate();
    }

    @Override
    protected void parseArguments(Bundle bundle) {
        setHasOptionsMenu(true);
        deleteRecordTask = new DeleteRecordTask(activity, messageHandler, dbHelper);
        connectionManager = new WsOperator(activity, messageHandler, dbHelper);
        recordsAdapter = new RecordAdapter(itemClickListener, itemLongClickListener, activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initViews() {
        recordsRecyclerView = findView(R.id.history_records_recyclerview);
        refreshLayout = findView(R.id.history_records_recyclerlayout);
        operatorProgressBar = findView(R.id.history_operator_progress);
        importRecordsView = findView(R.id.import_records_tv);
        backLayout=findView(R.id.record_back_ll);
    }

    @Override
    protected void initListeners() {
        recordsRecyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        recordsRecyclerView.setHasFixedSize(true);
        recordsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recordsRecyclerView.setAdapter(recordsAdapter);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(refreshListener);
        recordsRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return operatorProgressBar.getVisibility() == View.VISIBLE || refreshLayout.isRefreshing();
            }
        });
        if (firstOpen) {
            connectionManager.syncRecords();
        } else {
            loadRecords(getDefaultExamDate());
        }
        disableViews(refreshLayout);
        backLayout.setOnClickListener(this);
    }

    /**
     * A missing data file posts code 16 to reset the record's flags. Otherwise the record is
     * wrapped in a FileCaseModel and passed to the measurement report as the Serializable extra
     * "extra_case_model".
     */
    private void openLocalReport(int position) {
        MirhythmRecord record = recordsAdapter.getRecord(position);
        String datExistPath = record.getMFileAbsolutePath();
        File fileDat = new File(datExistPath);
        if (!fileDat.exists()) {
            postHandlerMessage(16, position, null);
        } else {
            caseModel = new FileCaseModel(record);
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_case_model", caseModel);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(getActivity(), ECGMeasureReportActivity.class);
            startActivity(intent);
        }
    }

    /**
     * A blank path means the report exists only remotely. Otherwise the PDF path is the data path
     * with its last datExtension.length() characters replaced by pdfExtension, the same base name
     * beside the data file, which needs the stored path to end with the data extension.
     */
    private void openDiagnosedReport(int position) {
        MirhythmRecord record = recordsAdapter.getRecord(position);
        String datAbsolutePath = record.getMFileAbsolutePath();
        if (StringUtils2.isBlank(datAbsolutePath)) {
            EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.record_has_diagnosed_remote));
        } else {
            String pdfPath = datAbsolutePath.substring(0,
                    datAbsolutePath.length() - FileConstants.datExtension.length()) + FileConstants.pdfExtension;
            File pdfReport = new File(pdfPath);
            if (pdfReport.exists()) {
                Intent intent = new Intent();
                intent.putExtra("pdf_report", pdfPath);
                intent.setClass(getActivity(), WSDiagnosedReportActivity.class);
                startActivity(intent);
            } else {
                EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.record_has_been_deleted));
            }
        }
    }

    /**
     * Takes the first entries of poplist_items: one for a record not yet imported, two once
     * imported, three once also uploaded. The long-press listener maps the action values 0, 1 and
     * others to delete, upload and download.
     */
    private void buildPopupItems(int position) {
        popupItems.clear();
        String[] items = activity.getResources().getStringArray(R.array.poplist_items);

        MirhythmRecord record = recordsAdapter.getRecord(position);
        int count = 0;
        if (record.getIsImported()) {
            count = 2;
            if (record.getIsUploaded()) {
                count = 3;
            }
        } else {
            count = 1;
        }
        for (int i = 0; i < count; i++) {
            popupItems.add(items[i]);
        }
    }

    /**
     * Refuses web records and records already uploaded. An empty or unreadable parent folder posts
     * code 16 instead. A blank device id is refused too, which covers records made by
     * insertImportedRecord, since they store none. Otherwise the views are locked, the id
     * remembered and custody queried, with the answer arriving as code 922.
     */
    private void uploadRecord(int position) {
        MirhythmRecord record = recordsAdapter.getRecord(position);
        if (record.getIsFromWeb() || record.getIsUploaded()) {
            EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.error_datafile_already_exist));
        } else {
            String datAbsolutePath = record.getMFileAbsolutePath();
            File fileDat = new File(datAbsolutePath);
            File parent = fileDat.getParentFile();
            if (null != parent.list() && 0 != parent.list().length) {
                if (StringUtils2.isBlank(record.getMDeviceId())) {
                    EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.record_data_not_match));
                } else {
                    disableViews(operatorProgressBar);
                    selectedRecordId = record.getId();
                    connectionManager.queryCustodyInfo(record.getMPatientName(), record.getMDeviceId());
                }
            } else {
                postHandlerMessage(16, position, null);
            }
        }
    }

    /**
     * Re-reads the record by selectedRecordId and hands it to the operator together with
     * settingFlag.
     */
    private void submitCustodyInfo() {
        MirhythmRecord record = dbHelper.queryRecord(selectedRecordId);
        connectionManager.uploadRecord(record, settingFlag);
    }

    /**
     * Views are locked first, so every branch ends in restoreViewState here or in a handler code
     * that calls it. A web record with no local path is fetched directly. Otherwise the fetch is
     * skipped only when the record is flagged as downloaded and its PDF exists. Before a fetch the
     * flag is stored as false so that a failed download leaves it unset; code 916 sets it again.
     */
    private void downloadRecord(int position) {
        disableViews(operatorProgressBar);
        MirhythmRecord record = recordsAdapter.getRecord(position);
        String datAbsolutePath = record.getMFileAbsolutePath();
        if (record.getIsFromWeb() && StringUtils2.isBlank(datAbsolutePath)) {
            record.setIsDownloaded(false);
            dbHelper.update(record);
            selectedRecordId = record.getId();
            connectionManager.fetchDownloadFile(record.getMWsRecordGuid(), record.getMPatientName(), settingFlag);
        } else {
            String pdfPath = datAbsolutePath.substring(0,
                    datAbsolutePath.length() - FileConstants.datExtension.length()) + FileConstants.pdfExtension;
            File pdfReport = new File(pdfPath);
            if (record.getIsDownloaded() && pdfReport.exists()) {
                restoreViewState();
                EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.download_file_already_exist));
            } else {
                record.setIsDownloaded(false);
                dbHelper.update(record);
                selectedRecordId = record.getId();
                connectionManager.fetchDownloadFile(record.getMWsRecordGuid(), record.getMPatientName(), settingFlag);
            }
        }


    }


    /**
     * Removes the data file with any parent folders left empty, the database row, and the list
     * entry at the same position, which relies on records and the adapter sharing one order, as
     * set by loadRecords.
     */
    private void deleteRecord(int position) {
        MirhythmRecord record = recordsAdapter.getRecord(position);
        FileUtil.deleteFileAndEmptyParents(record.getMFileAbsolutePath());
        dbHelper.deleteRecord(record);
        records.remove(position);
        recordsAdapter.notifyItemRemoved(position);
        int size = records.size();
        StringBuffer buffer = new StringBuffer();
        if (0 < size) {
            buffer.append(activity.getResources().getString(R.string.list_item_query1));
            buffer.append(size);
            buffer.append(activity.getResources().getString(R.string.list_item_query2));
        } else {
            buffer.append(activity.getResources().getString(R.string.history_list_no_items));
        }
    }

    /**
     * Linear scan for the first record whose stored guid equals guid; records with a blank guid
     * are skipped, and -1 means no match.
     */
    private int findRecordIndex(String guid) {
        for (int i = 0; i < records.size(); i++) {
            String wsGuid = records.get(i).getMRecordGuid();
            if (!StringUtils2.isBlank(wsGuid) && wsGuid.equals(guid)) {
                return i;
            }
        }
        return -1;
    }

    // Returns {exam date, time passed, user flag} read from the header lines up to the first blank line
    private Object[] readRecordHeader(File dataFile) {
        // Each key is found by substring, and its value is whatever follows the last '=' on that
        // line, trimmed. Date and time are joined with a space in the order they appear and parsed
        // with DateUtil.datetimePattern; for example "Record Date = D" then "Record Time = T"
        // gives "D T". Missing keys leave their slots null, and a read or parse failure returns
        // null.
        dateFormat.applyPattern(DateUtil.datetimePattern);
        Object[] metadata = new Object[3];
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(dataFile);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            StringBuffer buffer = new StringBuffer();
            String timeElapsed = null;
            String flag = null;
            while (!StringUtils2.isBlank(line = reader.readLine())) {
                if (line.contains("Record Date")) {
                    buffer.append(line.substring(line.lastIndexOf("=") + 1, line.length()).trim());
                    buffer.append(" ");
                }
                if (line.contains("Record Time")) {
                    buffer.append(line.substring(line.lastIndexOf("=") + 1, line.length()).trim());
                }
                if (line.contains("Time passed")) {
                    timeElapsed = line.substring(line.lastIndexOf("=") + 1, line.length()).trim();
                }
                if (line.contains("User Flag")) {
                    flag = line.substring(line.lastIndexOf("=") + 1, line.length()).trim();
                }
            }
            if (!StringUtils2.isBlank(buffer.toString())) {
                metadata[0] = dateFormat.parse(buffer.toString());
            }
            if (!StringUtils2.isBlank(timeElapsed)) {
                metadata[1] = timeElapsed;
            }
            if (!StringUtils2.isBlank(flag)) {
                metadata[2] = flag;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the stream in finally releases the file on every path, including the early
            // null returns.
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return metadata;
    }

    /**
     * Deletes the record's previous data file and any parent folders left empty, then points the
     * record at localDirectory/fileName, marks it imported and stores the time-passed value.
     */
    private void updateImportedRecord(int index, String timeElapsed) {
        MirhythmRecord record = records.get(index);
        record.setMFileName(fileName);
        String filePath = record.getMFileAbsolutePath();
        FileUtil.deleteFileAndEmptyParents(filePath);

        record.setMFileAbsolutePath(localDirectory + File.separator + fileName);

        record.setIsImported(true);
        record.setMTimePassed(timeElapsed);
        dbHelper.update(record);
    }

    /**
     * The display name is the unknown_record text plus the current compact time and ")". Phone and
     * account both take the login state. No device id is stored, so uploadRecord later refuses
     * this record until one is set.
     */
    private void insertImportedRecord(Date dateTime, String timeElapsed, String mRecordGuid) {
        MirhythmRecord record = new MirhythmRecord();
        record.setId(null);
        record.setMPatientId(UUID.randomUUID().toString());
        record.setMPatientName(activity.getResources().getString(R.string.unknown_record) +
                DateUtil.formatCompactTime(DateUtil.getCurrentDateOrDefault()) + ")");
        record.setMPatientPhone(AppPreferences2.getInstance().getLoginState());
        record.setMPatientSex((byte) 0);
        record.setMRecordGuid(mRecordGuid);
        record.setMFileName(fileName);
        record.setMFileAbsolutePath(localDirectory + File.separator + fileName);
        record.setIsDiagnosed(false);
        record.setMAccountName(AppPreferences2.getInstance().getLoginState());
        record.setIsImported(true);
        record.setIsUploaded(false);
        record.setIsDownloaded(false);
        record.setIsFromWeb(false);
        record.setMExamDateTime(dateTime);
        // Cuts the exam time to midnight with the Date(year, month, day) constructor; getYear
        // returns an offset from 1900 and the constructor takes the same offset, so the year
        // survives the round trip.
        record.setMExamDate(new Date(dateTime.getYear(), dateTime.getMonth(), dateTime.getDate()));
        record.setMTimePassed(timeElapsed);
        record.setMDeviceId(null);
        dbHelper.insert(record);
    }

    /**
     * Looks up the record's path on a computation thread, cuts it at the last datExtension to get
     * the base path, and uploads that single entry on an io thread with the ftpInfo from code 910;
     * an IOException posts 905.
     */
    private void uploadFileToFtp() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                MirhythmRecord record = dbHelper.queryRecord(selectedRecordId);
                subscriber.onNext(record.getMFileAbsolutePath());
            }
        }).subscribeOn(Schedulers.computation()).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                return s.substring(0, s.lastIndexOf(FileConstants.datExtension));
            }
        }).observeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                List<String> fileList = new ArrayList<>();
                fileList.add(s);
                try {
                    connectionManager.uploadFiles(fileList, ftpInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                    messageHandler.sendEmptyMessage(905);
                }
            }
        });
    }

    /**
     * The remote name is responseBean.getMsg() from code 914; any exception during the download
     * posts 917, which closes the dialog and shows an error.
     */
    private void downloadFileFromFtp() {
        Observable.just(responseBean.getMsg()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            connectionManager.downloadFile(s, ftpInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            messageHandler.sendEmptyMessage(917);
                        }
                    }
                });
    }

    /**
     * Runs disconnect on a new thread so the main thread is not blocked; a failure is only
     * printed.
     */
    private void cancelTransfer() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    connectionManager.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Closes the progress dialog and updates the selected record: 901 marks it uploaded, 916 marks
     * it downloaded and stores the local path passed in value. The list is redrawn from the
     * adapter afterwards.
     */
    private void updateRecordStatus(int actionType, Object value) {
        dismissProgressDialog();
        MirhythmRecord record = dbHelper.queryRecord(selectedRecordId);
        if (actionType == 901) {
            record.setIsUploaded(true);
            EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.data_file_upload_success));
        } else if (actionType == 916) {
            record.setIsDownloaded(true);
            record.setMFileAbsolutePath((String) value);
            EcgFileUtil.showSnackbar(getView(), getResources().getString(R.string.download_file_success));
        }
        dbHelper.update(record);
        recordsAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the imported, uploaded and downloaded flags of the record at position, saves it and
     * tells the user its file was deleted.
     */
    private void resetRecordState(int position) {
        MirhythmRecord record = recordsAdapter.getRecord(position);
        record.setIsImported(false);
        record.setIsUploaded(false);
        record.setIsDownloaded(false);
        dbHelper.update(record);
        recordsAdapter.notifyDataSetChanged();
        showAlertDialog(R.string.dialog_message_file_deleted, -1);
    }

    /**
     * Each call builds a new reader bound to messageHandler; the caller registers this fragment as
     * its listener afterwards.
     */
    private boolean connectDevice() {
        dataTransfer = new FtdiReader(getActivity(), messageHandler);
        return dataTransfer.connect();
    }

    /**
     * With no dialog, one is created sized to totalBytes. A dialog already showing only gets its
     * maximum changed, and a hidden one is shown again. Progress always restarts at zero for the
     * new file.
     */
    private void showProgressDialog(int titleId) {
        if (null == progressDialog) {
            createProgressDialog(titleId);
            progressDialog.setMax(totalBytes);
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.setMax(totalBytes);
            } else {
                progressDialog.show();
            }
        }
        transferredBytes = 0;
        updateProgress(transferredBytes);
    }

    /**
     * Replaces any earlier reference with a new dialog that back and outside touches cannot close;
     * 999999 is a placeholder maximum until a real size is set. Only the upload and download
     * dialogs get a cancel button, which posts 920.
     */
    private void createProgressDialog(int titleId) {
        progressDialog = new ProgressDialog(activity, R.style.custom_progress);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getResources().getString(titleId));
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(999999);
        progressDialog.setCancelable(false);
        progressDialog.setProgress(0);
        if (titleId == R.string.download_file_ing || titleId == R.string.upload_record_ing) {
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.dialog_cancel_btn),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            messageHandler.sendEmptyMessage(920);
                        }
                    });
        }
        progressDialog.show();
    }

    private void updateProgress(int progress) {
        if (null != progressDialog) {
            progressDialog.setProgress(progress);
        }
    }

    /**
     * Also zeroes totalBytes so the next file starts from a clean count.
     */
    private void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
        progressDialog = null;
        totalBytes = 0;
    }

    /**
     * importSuccess is set before the reader is released, so error codes handled after this point
     * no longer abort. localDirectory is non-null only when at least one type reported a positive
     * size; then the header is parsed, otherwise case 14 follows directly and reports success.
     */
    private void beginImport() {
        importSuccess = true;
        resetTransfer();
        if (null != localDirectory) {
            postHandlerMessage(12, 0, null);
        } else {
            messageHandler.sendEmptyMessageDelayed(14, 100);
        }
    }

    /**
     * Marks failure, releases the reader and deletes the partly written type-3 file along with
     * empty parent folders before the fail dialog is shown through case 14.
     */
    private void abortImport() {
        importSuccess = false;
        resetTransfer();
        if (null != localDirectory) {
            FileUtil.deleteFileAndEmptyParents(new File(localDirectory,
                    FileUtil.getFileNameByType(3)).getAbsolutePath());
        }
        messageHandler.sendEmptyMessageDelayed(14, 100);
    }

    private void resetTransfer() {
        retryCount = 0;
        dismissProgressDialog();
        releaseTransfer();
    }

    /**
     * The listener is removed before disconnecting so no further chunks reach onBytes; the
     * reference itself stays until case 1 replaces it.
     */
    private void releaseTransfer() {
        if (dataTransfer != null) {
            dataTransfer.removeListener(this);
            dataTransfer.disconnect();
        }
    }

    /**
     * Hands both views to the base class enableViews and reinstalls the import listener;
     * ClickGuard's double-click check and isTransferring together stop a second import from
     * starting.
     */
    private void restoreViewState() {
        super.enableViews(operatorProgressBar, refreshLayout);
        importRecordsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTransferring && !ClickGuard.isDoubleClick()) {
                    messageHandler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * position is the list position for the delete prompt and -1 when unused. OK deletes the
     * record, retries a failed import by posting 1, or opens the pay-choice dialog with request
     * code 113, depending on the message.
     */
    private void showAlertDialog(final int titleId, final int position) {
        if (null == currentDialog) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(titleId);
            builder.setTitle(R.string.dialog_title_alert);
            builder.setPositiveButton(R.string.dialog_ok_btn,
                    new android.content.DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            currentDialog = null;

                            if (titleId == R.string.dialog_message_delete_record) {
                                deleteRecord(position);
                            } else if (titleId == R.string.dialog_message_file_import_fail) {
                                messageHandler.sendEmptyMessage(1);
                            } else if (titleId == R.string.net_long_custody_or_not) {
                                BaseDFragment fragment = DFragmentPayChoose.newInstance();
                                fragment.setTargetFragment(FragmentHistoryPage.this, 113);
                                fragment.show(getFragmentManager(), "1");
                            }
                        }
                    });
            // Pure notices (import success, file deleted) show only OK; every other alert also
            // gets a cancel button.
            if (titleId != R.string.dialog_message_file_import_success &&
                    titleId != R.string.dialog_message_file_deleted) {
                builder.setNegativeButton(R.string.dialog_cancel_btn,
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                currentDialog = null;
                                // Cancel clears isTransferring, which lets the import button start
                                // again after a failed import; for the payment question it also
                                // unlocks the views.
                                isTransferring = false;
                                if (titleId == R.string.net_long_custody_or_not) {
                                    restoreViewState();
                                }
                            }
                        });
            }

            currentDialog = builder.create();
            currentDialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113 && Activity.RESULT_OK != resultCode) {
            restoreViewState();
        }
    }

    /**
     * Queues the message instead of handling it at once, so when called from a handler case it
     * runs only after the current case returns.
     */
    private void postHandlerMessage(int what, int arg1, Object obj) {
        Message message = messageHandler.obtainMessage();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onBytes(byte[] bytes) {
        try {
            EcgFileUtil.appendToFile(bytes, localDirectory, fileName);
            retryCount = 0;
            transferredBytes += bytes.length;
        } catch (InsufficientStorageException | IOException ex) {
            ex.printStackTrace();
            postHandlerMessage(4001, 0, null);
            return;
        }
        updateProgress(transferredBytes);
        if (transferredBytes < totalBytes) {
            pendingBytes = BleCommands.READ_DATA;
            dataTransfer.send(pendingBytes);
        } else {
            postHandlerMessage(8, 0, null);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickCallback!=null){
            clickCallback.onBackClick();
        }
    }

    public void setClickCallback(ClickCallback listener) {
        clickCallback = listener;
    }

    /**
     * Implemented by the host to react to the back layout being pressed.
     */
    public interface ClickCallback{
        void onBackClick();
    }
}
