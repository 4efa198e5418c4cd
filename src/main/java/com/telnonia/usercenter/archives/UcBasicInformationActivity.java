/*
 * Displays and edits the current account's health archive (birth date, sex, height and weight),
 * plus a waist label. Values are read from the account held by SettingData, and loadArchives
 * replaces that account from the server and redraws the labels. Clicking a row opens either a date
 * picker or a bottom options picker; onClick first records pickerType and pickerTitle in fields
 * that the options builder and its shared select listener read later. Each confirmed change is
 * written into the account's archive entity, shown in its label and sent by saveArchives, except
 * waist, which only updates its label.
 */
package com.telnonia.usercenter.archives;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsArchivesResponse;
import com.telnonia.baselib.entity.BsHealthArchivesEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.NumberFormatUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.entity.event.ArchivesFinishEvent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UcBasicInformationActivity extends BaseActivity {

    @BindView(R2.id.tv_userId)
    TextView mTvUserId;
    @BindView(R2.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R2.id.tv_sex)
    TextView mTvSex;
    @BindView(R2.id.tv_height)
    TextView mTvHeight;
    @BindView(R2.id.tv_weight)
    TextView mTvWeight;
    @BindView(R2.id.tv_waist)
    TextView mTvWaist;

    /**
     * Filled in initData with "100" to "300", one entry per centimetre, so an entry's index is its
     * height minus 100.
     */
    private String[] heightOptions = new String[201];
    /**
     * Filled in initData with "20" to "300" and shared by the weight and waist pickers, so an
     * entry's index is its value minus 20.
     */
    private String[] valueOptions = new String[281];
    /**
     * These strings are what gets stored in the archive, and the sex picker's default index relies
     * on this order.
     */
    private String[] sexOptions = {"男", "女"};

    /**
     * Set by onClick before an options picker opens and read in its select listener: 0 height, 1
     * weight, 2 sex, 3 waist. The birthday row leaves it unchanged.
     */
    private int pickerType;
    /**
     * Read by showOptionsPicker when the picker is built, so it has to be set before that call.
     */
    private String pickerTitle;

    @Override
    protected int getTitleResId() {
        return R.string.uc_basic_information_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_basic_information;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Entry i holds i + 100, so index 0 is "100" and index 200 is "300".
        for (int i=0; i<heightOptions.length; i++) {
            heightOptions[i] = Integer.toString(i + 100);
        }

        for (int i=0; i<valueOptions.length; i++) {
            valueOptions[i] = Integer.toString(i + 20);
        }

        // Runs after both arrays are filled; a successful response replaces the cached account and
        // redraws the labels.
        loadArchives();
    }

    @Override
    protected void initViews() {
        showArchives();
    }

    @OnClick({R2.id.ll_birthday, R2.id.ll_sex, R2.id.ll_height, R2.id.ll_weight, R2.id.ll_waist})
    public void onClick(View v) {
        int viewId = v.getId();
        // Stays null for the birthday row, which makes the options-picker call below skip it.
        String[] options = null;
        int defaultPosition = 0;
        if (viewId == R.id.ll_birthday) {
            showBirthdayPicker();
            pickerTitle = getString(R.string.uc_select_birthday);
        }
        else if (viewId == R.id.ll_height) {
            pickerType = 0;
            options = heightOptions;
            pickerTitle = getString(R.string.uc_select_height);
            // Default index is the stored height truncated to an int minus the first entry:
            // "175.5" gives 175 - 100 = 75, the "175" entry.
            defaultPosition = (int) AppUtils.parseDoubleSafe(SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHeight()) - AppUtils.parseIntSafe(heightOptions[0]);
        }
        else if (viewId == R.id.ll_weight) {
            pickerType = 1;
            options = valueOptions;
            pickerTitle = getString(R.string.uc_select_weight);
            // Same rule for weight: "60" gives 60 - 20 = 40, the "60" entry.
            defaultPosition = (int) AppUtils.parseDoubleSafe(SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getWeight()) - AppUtils.parseIntSafe(valueOptions[0]);
        }
        else if (viewId == R.id.ll_sex) {
            pickerType = 2;
            options = sexOptions;
            pickerTitle = getString(R.string.uc_select_sex);
            // Any stored value that is not exactly the first option, null included, preselects
            // index 1.
            defaultPosition = !TextUtils.equals("男", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getSextype()) ? 1 : 0;
        }
        else if (viewId == R.id.ll_waist) {
            pickerType = 3;
            options = valueOptions;
            // No stored waist is read here, so the picker opens at index 0, the "20" entry.
            pickerTitle = getString(R.string.uc_select_waist);
        }

        if (options != null) {
            showOptionsPicker(Arrays.asList(options), defaultPosition);
        }
    }

    /**
     * Redraws every label from the cached account, with units appended to height and weight; the
     * waist label gets only its unit.
     */
    private void showArchives() {
        mTvUserId.setText(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName());
        mTvBirthday.setText(SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getBorndate());
        mTvSex.setText(SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getSextype());
        mTvHeight.setText(SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHeight() + "cm");
        mTvWeight.setText(SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getWeight() + "Kg");
        mTvWaist.setText("cm");
    }

    private void loadArchives() {
        // On success the entire account is replaced by the response data before redrawing; status
        // errors are ignored and the cached values stay on screen.
        ApiClient.getInstance().fetchArchives(this, new BaseSubscriber<BsArchivesResponse>(mActivity, true) {
            @Override
            protected void onSuccess(BsArchivesResponse response) {
                SettingData.getInstance().setCurrentAccount(response.getData());
                showArchives();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    private void showBirthdayPicker() {

        // The picker starts at the date currently shown, parsed as yyyy-MM-dd, so the label has to
        // keep that format.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(DateUtil.parseDateWithPattern(mTvBirthday.getText().toString(), "yyyy-MM-dd"));
        Calendar startCal = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here and month 11 below are January and
        // December.
        startCal.set(1900,0,1);
        Calendar endCal = Calendar.getInstance();
        endCal.set(2019,11,28);

        // Only the year, month and day columns are shown; hour, minute and second are off.
        boolean[] types = {true, true, true, false, false, false};
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date goes into the archive entity and is sent before the label changes; the
                // label uses the same yyyy-MM-dd format that this method parses next time.
                BsHealthArchivesEntity entity = SettingData.getInstance().getCurrentAccount().getmArchivesEntity();
                entity.setBorndate(DateUtil.formatDateWith(date, new SimpleDateFormat("yyyy-MM-dd")));
                saveArchives(entity);
                mTvBirthday.setText(DateUtil.formatDateWith(date, new SimpleDateFormat("yyyy-MM-dd")));
            }
        }).setType(types)
                .isCenterLabel(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.black_4A))
                .setSubmitColor(getResources().getColor(R.color.black_4A))
                .setRangDate(startCal, endCal).setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .isDialog(false).setItemOffset(0).build();

        // The back key does not dismiss this picker.
        pvTime.setKeyBackCancelable(false);
        Dialog mDialog = pvTime.getDialog();
        // Only when the picker provides a dialog is its container laid out full width along the
        // bottom, with a slide animation.
        if(mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime.show();
    }

    /**
     * Builds a single-column picker over items with defaultPosition preselected. The listener maps
     * the chosen index back through the array that matches pickerType, not through items, so items
     * has to hold that same array in order.
     */
    public void showOptionsPicker(final List<String> items, int defaultPosition) {

        OptionsPickerView options =
                new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        BsHealthArchivesEntity entity = SettingData.getInstance().getCurrentAccount().getmArchivesEntity();
                        // The stored value is the option string itself; for example, index 75 in
                        // the height picker stores "175".
                        switch (pickerType) {
                            case 0:
                                entity.setHeight(heightOptions[options1]);
                                mTvHeight.setText(heightOptions[options1] + "cm");
                                saveArchives(entity);
                                break;
                            case 1:
                                entity.setWeight(valueOptions[options1]);
                                mTvWeight.setText(valueOptions[options1] + "Kg");
                                saveArchives(entity);
                                break;
                            case 2:
                                entity.setSextype(sexOptions[options1]);
                                mTvSex.setText(sexOptions[options1]);
                                saveArchives(entity);
                                break;
                            // Waist changes only the label; nothing is written to the entity or
                            // sent.
                            case 3:
                                mTvWaist.setText(valueOptions[options1]);
                                break;
                        }
                    }
                })
                .setSelectOptions(defaultPosition)
                .isCenterLabel(true)
                .setTitleText(pickerTitle)
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.black_4A))
                .setSubmitColor(getResources().getColor(R.color.black_4A))
                .setCyclic(false)
                .setLabels("", "", "")
                .setItemOffset(0)
                .build();

        Dialog mDialog = options.getDialog();
        if(mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            options.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                // Sets the dialog window to the full screen width as well as the container.
                lp.width = ScreenUtils.getScreenWidth(mActivity);
                mDialog.getWindow().setAttributes(lp);

                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        options.setPicker(items);
        options.show();
    }

    /**
     * Sends the whole archive rather than only the changed field, so every edit resubmits sex,
     * birth date, height, weight and both disease lists.
     */
    private void saveArchives(BsHealthArchivesEntity entity) {
        Map<String, Object> params = new HashMap<>();
        getIntent().getParcelableArrayListExtra("homedieases");
        params.put("sex", entity.getSextype());
        params.put("bornDate", entity.getBorndate());
        // Height goes through NumberFormatUtils.formatDecimal, while weight is sent as stored.
        params.put("height", NumberFormatUtils.formatDecimal(entity.getHeight()));
        params.put("weight", entity.getWeight());
        params.put("homedieases", entity.getHomedieases());
        params.put("dieases", entity.getDieases());
        // On success a toast is shown and ArchivesFinishEvent is posted on RxBus for other
        // subscribers. On a status error the labels are redrawn from the cached account.
        UserCenterRequests.getInstance().improveArchiveWithActivity(params, mActivity, new BaseSubscriber<LibBaseEntity>(this, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                ToastUtils.showCustomToast("提交成功");
                RxBus.getInstance().post(new ArchivesFinishEvent());
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                showArchives();
            }
        });
    }
}
