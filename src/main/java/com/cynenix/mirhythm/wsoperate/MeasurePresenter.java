/*
 * Presenter for the ECG measurement screen; the constructor casts the context to
 * ECGMeasureActivity, so any other context throws ClassCastException. It writes case data files
 * and record rows, stores abnormal-rhythm samples as comma-separated text and loads them back into
 * a popup, binds BLE devices in preferences, and reads the menu and authorization settings.
 * Database work runs on RxJava io or computation schedulers, and UI effects are posted back to the
 * main thread. mUser and MACAddress are fixed at construction and scope every abnormal query and
 * deletion. AppPreferences2.init must have run before bindDevice or either bottom-menu method is
 * called.
 */
package com.cynenix.mirhythm.wsoperate;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.activity.ECGMeasureActivity;
import com.cynenix.mirhythm.bean.BleDeviceBean;
import com.cynenix.mirhythm.bean.model.FileCaseModel;
import com.cynenix.mirhythm.exception.InsufficientStorageException;
import com.cynenix.mirhythm.fragment.BaseDFragment;
import com.cynenix.mirhythm.fragment.DFragmentPayChoose;
import com.cynenix.mirhythm.fragment.WarnListFragment;
import com.cynenix.mirhythm.greendao.AbNormalRhythm;
import com.cynenix.mirhythm.greendao.DBHelper;
import com.cynenix.mirhythm.greendao.MirhythmRecord;
import com.cynenix.mirhythm.greendao.User;
import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.DateUtil;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.FileConstants;
import com.cynenix.mirhythm.util.JsonUtil;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.view.menu.BottomMenuItem;
import com.cynenix.mirhythm.view.popup.AbnormalPopup;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MeasurePresenter implements Serializable {

    private static final long serialVersionUID = 1L;
    private ECGMeasureActivity mContext;
    private BaseDFragment mPayChooseDFragment;
    private DBHelper mDBManager;
    private User mUser;

    private WarnListFragment mWarnListFragment;
    private String MACAddress;

    /**
     * Blocks overlapping loadAbNormal calls; it is cleared in onError, onCompleted and showPopup.
     */
    boolean isLoading = false;

    public MeasurePresenter(Context context, User user, String MAC) {
        mContext = ((ECGMeasureActivity) context);
        mDBManager = DBHelper.getInstance(mContext);
        mUser = user;
        this.MACAddress = MAC;
    }

    /**
     * Mutates the model: the exam time and segment GUID are set before either file's bytes are
     * built, and one timestamp serves both the path and the GUID. The returned path has no
     * extension; the .dat and .atr files share it. If the second write fails, the first file stays
     * on disk. saveRecord needs the exam time set here.
     */
    public String exportCaseFiles(FileCaseModel fileCaseModel) throws IOException, InsufficientStorageException {
        Date currentDate = DateUtil.getCurrentDateOrDefault();
        fileCaseModel.setExam_dateTime(currentDate);
        String timeStamp = DateUtil.formatDate(currentDate, FileConstants.timeFormatPattern);
        // The parts are concatenated as they are, with no separator added here.
        StringBuilder caseFilePath = new StringBuilder()
                .append(FileConstants.rhythmBaseDir)
                .append(fileCaseModel.getFtpFilePath())
                .append(timeStamp);
        // The segment GUID is the web-service record GUID followed directly by the same timestamp
        // string used in the file path.
        fileCaseModel.setSegmentGUID(fileCaseModel.getWsRecordGuid() + timeStamp);

        // create and write file
        byte[] datBytes = EcgFileUtil.buildDataFileBytes(fileCaseModel);
        EcgFileUtil.writeFile(caseFilePath + FileConstants.datExtension, datBytes);
        byte[] atrBytes = EcgFileUtil.buildReportFileBytes(fileCaseModel);
        EcgFileUtil.writeFile(caseFilePath + FileConstants.atrExtension, atrBytes);
        return caseFilePath.toString();
    }

    public void saveRecord(FileCaseModel fileCaseModel) {
        MirhythmRecord mirhythmRecord = new MirhythmRecord();
        // A null id leaves key assignment to the database on insert.
        mirhythmRecord.setId(null);
        mirhythmRecord.setMPatientPhone(fileCaseModel.getPhoneNumber());
        mirhythmRecord.setMPatientName(fileCaseModel.getPatient_name());
        mirhythmRecord.setMPatientSex(fileCaseModel.getSex());
        mirhythmRecord.setMPatientId(fileCaseModel.getPatient_id());
        mirhythmRecord.setMRecordGuid(fileCaseModel.getRecordGuid());
        mirhythmRecord.setMWsRecordGuid(fileCaseModel.getWsRecordGuid());
        mirhythmRecord.setMExamId(fileCaseModel.getExamId());
        mirhythmRecord.setMDeviceId(fileCaseModel.getDeviceId());

        // strip time part
        Date currentDateTime = fileCaseModel.getExam_dateTime();
        mirhythmRecord.setMExamDateTime(currentDateTime);
        // Keeps the year, month and day and drops the time, giving local midnight: an exam at
        // 14:35 is stored with an exam date of 00:00 the same day. A model whose exam time was
        // never set throws NullPointerException here.
        Date currentDate = new Date(currentDateTime.getYear(), currentDateTime.getMonth(), currentDateTime.getDate());
        mirhythmRecord.setMExamDate(currentDate);

        mirhythmRecord.setMAccountName(fileCaseModel.getAccount());

        // Each new local record starts with every status flag false.
        mirhythmRecord.setIsDiagnosed(false);
        mirhythmRecord.setIsImported(false);
        mirhythmRecord.setIsUploaded(false);
        mirhythmRecord.setIsDownloaded(false);
        mirhythmRecord.setIsFromWeb(false);
        // The user's current record GUID is updated and saved before the record row is inserted.
        mUser.setRecordGUID(fileCaseModel.getRecordGuid());
        mDBManager.update(mUser);
        mDBManager.insert(mirhythmRecord);
    }

    /**
     * Runs fire-and-forget and returns before the insert. The CSV is built on the calling thread,
     * because just and the first map run during subscribe; the entity is then filled on the
     * computation scheduler and inserted on the io scheduler. The passed entity is mutated later,
     * off the caller's thread.
     */
    public void saveAbNormalRhythm(final AbNormalRhythm abNormalRhythm, short[] abNormalSrc) {
        Observable.just(abNormalSrc)
                .map(new Func1<short[], String>() {
                    @Override
                    public String call(short[] data) {
                        return toCsv(data);
                    }

                    // Example: {12, -3, 7} becomes "12,-3,7", and an empty array becomes "".
                    public String toCsv(short[] data) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < data.length; i++) {
                            sb.append(data[i]);
                            if (i < data.length - 1) {
                                sb.append(",");
                            }
                        }
                        return sb.toString();
                    }
                })
                .observeOn(Schedulers.computation())        // 切换线程
                .map(new Func1<String, AbNormalRhythm>() { // 附加属性
                    @Override
                    public AbNormalRhythm call(String s) {
                        return attachSource(s);
                    }

                    public AbNormalRhythm attachSource(String s) {
                        abNormalRhythm.setMAbNormalSrc(s);
                        return abNormalRhythm;
                    }
                })
                .observeOn(Schedulers.io()) //切换io线程
                .subscribe(new Action1<AbNormalRhythm>() { // io线程插入数据
                    @Override
                    public void call(AbNormalRhythm abNormalRhythm) {
                        insertRhythm(abNormalRhythm);

                    }

                    public void insertRhythm(AbNormalRhythm abNormalRhythm) {
                        mDBManager.insert(abNormalRhythm);
                    }
                });
    }

    /**
     * Shows the bar even when the call is turned away because a load is running; that running load
     * hides it when it finishes. Loads the user's abnormal entry at index, emits it only when its
     * MAC matches this presenter's, and otherwise completes with no popup.
     */
    public void loadAbNormal(final int index, final View view, final ProgressBar bar) {
        if (bar != null) bar.setVisibility(View.VISIBLE);
        if (isLoading) return;
        isLoading = true;
        Observable.create(new Observable.OnSubscribe<AbNormalRhythm>() {
            @Override
            public void call(Subscriber<? super AbNormalRhythm> subscriber) {
                fetchRhythm(subscriber);
            }

            public void fetchRhythm(Subscriber<? super AbNormalRhythm> subscriber) {
                List<AbNormalRhythm> abs = mUser.getUserToAbNormals();
                try {
                    // An index out of range throws here and reaches onError, which hides the bar
                    // and clears isLoading.
                    AbNormalRhythm abNormalRhythm = abs.get(index);
                    // A MAC mismatch skips onNext, so onCompleted only hides the bar.
                    if (abNormalRhythm.getMAbNormalMAC().equals(MACAddress))
                        subscriber.onNext(abNormalRhythm);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io()) // 切换线程
                .observeOn(Schedulers.computation())
                .filter(new Func1<AbNormalRhythm, Boolean>() { // 过滤nonNull
                    @Override
                    public Boolean call(AbNormalRhythm abNormalRhythm) {
                        return nonNull(abNormalRhythm);
                    }

                    public Boolean nonNull(AbNormalRhythm abNormalRhythm) {
                        return abNormalRhythm != null;
                    }
                })
                .map(new Func1<AbNormalRhythm, String>() { // 提取source
                    @Override
                    public String call(AbNormalRhythm abNormalRhythm) {
                        return extractSource(abNormalRhythm);
                    }

                    public String extractSource(AbNormalRhythm abNormalRhythm) {
                        return abNormalRhythm.getMAbNormalSrc();
                    }
                })
                .map(new Func1<String, short[]>() { // 转换为数组
                    @Override
                    public short[] call(String s) {
                        return parseSamples(s);
                    }

                    // Reverses toCsv: "12,-3,7" becomes {12, -3, 7}. An empty source splits into
                    // one empty part, and Short.valueOf throws NumberFormatException on it, as it
                    // does on non-numeric or out-of-range parts; the error ends in onError.
                    public short[] parseSamples(String s) {
                        String[] parts = s.split(",");
                        int len = parts.length;
                        short[] abNormalSrcs = new short[len];
                        for (int i = 0; i < len; i++) {
                            abNormalSrcs[i] = Short.valueOf(parts[i].trim());
                        }
                        return abNormalSrcs;
                    }
                })
                .map(new Func1<short[], AbnormalPopup>() {
                    @Override
                    public AbnormalPopup call(short[] shorts) {
                        return buildPopup(shorts);
                    }

                    public AbnormalPopup buildPopup(short[] shorts) {
                        // 生成波形
                        return new AbnormalPopup(mContext).setSamples(shorts);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //切换主线程
                .subscribe(new Subscriber<AbnormalPopup>() {
                    @Override
                    public void onCompleted() {
                        if (bar != null) {
                            bar.setVisibility(View.GONE);
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bar != null) {
                            bar.setVisibility(View.GONE);
                        }
                        isLoading = false;
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(AbnormalPopup abnormalPopup) {
                        showPopup(abnormalPopup);
                    }

                    // Clears isLoading before showing, so a new load may start while the popup is
                    // open. The popup goes at x 0 and y equal to the dp_dimen_180 dimension in
                    // pixels, measured from the top-left of the window that holds view.
                    public void showPopup(AbnormalPopup abnormalPopup) {
                        if (bar != null) {
                            bar.setVisibility(View.GONE);
                        }
                        isLoading = false;
                        float width = mContext.getResources().getDimension(R.dimen.dp_dimen_180);
                        abnormalPopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, (int) width);
                    }
                });
    }

    /**
     * Each call builds a new fragment, replaces the field and shows it under the tag "2".
     */
    public void showPayDialog() {
        mPayChooseDFragment = DFragmentPayChoose.newInstance();
        mPayChooseDFragment.show(mContext.getSupportFragmentManager(), "2");
    }

    /**
     * The checks run in order: above -60 is full, above -80 is middle, exactly -999 is empty, and
     * anything else is weak. Example: -70 gives middle, -85 gives weak, and -999 fails both
     * threshold checks to reach empty.
     */
    public int getBleSignalIcon(int rssi) {
        int signalId = R.drawable.ic_ble_weak;
        if (-60 < rssi) {
            signalId = R.drawable.ic_ble_full;
        } else if (-80 < rssi) {
            signalId = R.drawable.ic_ble_middle;
        } else if (-999 == rssi) {
            signalId = R.drawable.ic_ble_empty;
        }
        return signalId;
    }

    //保存蓝牙设备
    public void bindDevice(BleDeviceBean bleDeviceBean, User user) {
        String deviceGUID = "";
        String addressID = bleDeviceBean.getAddress();
        int deviceType = bleDeviceBean.getType();
        // Type 1 stores the serial number and uses the address as the device GUID. Type -1 clears
        // the serial and keeps the GUID "". Any other type gives null, which putValue does not
        // store, so that key keeps its earlier value.
        if (deviceType == 1) {
            user.setMSerialNum(bleDeviceBean.getSerialNum());
            deviceGUID = addressID;
        } else if (deviceType == -1) {
            user.setMSerialNum("");
        } else {
            deviceGUID = null;
        }
        mDBManager.update(user);
        // The key is account name, patient name and device address joined with no separator.
        String deviceKey = user.getMAccountName() + user.getMPatientName() + addressID;
        AppPreferences2.getInstance().putPersistValue(deviceKey, deviceGUID);
        //保存全局设备
        AppPreferences2.getInstance().putPersistValue("persist_device", JsonUtil.toJson(bleDeviceBean));

    }

    /**
     * Deletes the user's abnormal entries for this MAC on the io scheduler. The activity's
     * resumeSample then runs on the main thread, only after the deletion has finished.
     */
    public void deleteAbNormalsAndResume() {
        Observable.just(mUser)
                .subscribeOn(Schedulers.io())  // 切换到io线程
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        deleteAbNormalsFor(user);
                    }

                    public void deleteAbNormalsFor(User user) {
                        mDBManager.deleteAbNormals(user, MACAddress);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        resumeSample(user);
                    }

                    public void resumeSample(User user) {
                        mContext.resumeSample();
                    }
                });
    }

    /**
     * Same deletion as deleteAbNormalsAndResume, with nothing done afterwards.
     */
    public void deleteAbNormals() {
        Observable.just(mUser)
                .subscribeOn(Schedulers.io())  // 切换到io线程
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        deleteAbNormalsFor(user);
                    }

                    public void deleteAbNormalsFor(User user) {
                        mDBManager.deleteAbNormals(user, MACAddress);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        onDeleted(user);
                    }

                    public void onDeleted(User user) {
                    }
                });
    }

    public boolean isAuthorized(String custodyType, String timeLimit) {
        // "1" always authorizes; a null custodyType throws NullPointerException.
        if (custodyType.equals("1")) {
            return true;
        }

        // Otherwise timeLimit must parse with slashDatetimePattern and lie in the future. Text that
        // does not parse gives false.
        Date then = DateUtil.parseDate(timeLimit, DateUtil.slashDatetimePattern);
        // A limit equal to the current millisecond counts as expired.
        return then != null && then.after(new Date());
    }

    public BottomMenuItem getSelectedBottomMenu() {
        // getString reads the default store, the same store getDefaultBottomMenu writes to through
        // putDefaultValue. A blank value falls back to menu entry 0 and saves it, so the next call
        // parses the saved JSON.
        String selectedMenuJson = AppPreferences2.getInstance().getString("persist_selected_bottom_menu", null);
        BottomMenuItem selectedMenuItem;
        if (StringUtils2.isBlank(selectedMenuJson)) {
            selectedMenuItem = getDefaultBottomMenu(0);
        } else {
            selectedMenuItem = JsonUtil.fromJson(selectedMenuJson, BottomMenuItem.class);
        }

        return selectedMenuItem;
    }

    public BottomMenuItem getDefaultBottomMenu(int bottom) {
        // Each array entry is comma-separated, and its first two fields become the item's
        // constructor arguments. An entry with fewer than two fields, or a bottom index outside
        // the array, throws ArrayIndexOutOfBoundsException.
        String[] menuItems = mContext.getResources().getStringArray(R.array.bottom_menu_array)[bottom].split(",");
        BottomMenuItem selected = new BottomMenuItem(menuItems[0], menuItems[1]);
        selected.setState(BottomMenuItem.State.SELECTED);
        AppPreferences2.getInstance().putDefaultValue("persist_selected_bottom_menu", JsonUtil.toJson(selected));
        return selected;
    }

}
