/*
 * Screen for entering one baby growth record (date, height, weight, head circumference and bust),
 * then adding, updating or deleting it on the server. initView shows today's date, or decodes the
 * optional "data" extra into mBabyGrowingData and fills the five TextViews from it, and builds the
 * number lists the pickers draw from. Tapping a row opens either a date picker or a two-column
 * whole-plus-decimal picker, and mIndex tells the shared callback which TextView receives the
 * choice. The TextViews' text is the only store of the values: it sets each picker's start
 * position and is what submit() checks and sends.
 */
package com.telnonia.yywlib.growthrecord;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BabyGrowingDataBean;
import com.telnonia.yywlib.lib.data.BabyGrowingParam;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.utils.ScreenUtils;
import com.telnonia.yywlib.lib.utils.TimeUtil;
import com.telnonia.yywlib.lib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditGrowingActivity extends BaseActivity<ApiServices> implements View.OnClickListener {

    @BindView(R2.id.tv_value)
    TextView mTvValue;
    @BindView(R2.id.tv_value1)
    TextView mTvValue1;
    @BindView(R2.id.tv_value2)
    TextView mTvValue2;
    @BindView(R2.id.tv_value3)
    TextView mTvValue3;
    @BindView(R2.id.tv_value4)
    TextView mTvValue4;
    /**
     * Whole-number labels "1" to "110": entry i holds i + 1, so each value row takes a slice by
     * index.
     */
    private String[] mListValue = new String[110];
    /**
     * Decimal suffixes ".0" to ".9", where the index equals the digit, so whole label "52" plus
     * index 3 reads back as "52.3".
     */
    private String[] mListDecimal = new String[10];
    /**
     * Second picker column: 110 separate copies of the decimal list, one per whole-number index,
     * passed to every value row whatever the length of its first column.
     */
    private List<List<String>> mListValue1 = new ArrayList<>();
    /**
     * Birthday from the "birthday" extra in yyyy-MM-dd form; it is the earliest date the date
     * picker offers.
     */
    private String mBabyBirthday;

    private String mSelectTitle;//选择标题
    /**
     * Non-null only after the "data" extra decodes; submit() then updates instead of adding, and
     * updateInfo and delete read its id.
     */
    private BabyGrowingDataBean mBabyGrowingData;//当前宝宝信息
    /**
     * Set to 1 to 4 by onClick before a value picker opens; the picker callback reads it at
     * selection time to choose mTvValue1 to mTvValue4, and any other value makes a selection do
     * nothing.
     */
    private int mIndex;//当前点击

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_edit_growing;
    }

    @Override
    protected int getTitleResId() {
        return R.string.edit_growing;
    }

    @Override
    public void initView() {
        // Default date for a new record; an existing record's date replaces it below.
        mTvValue.setText(TimeUtil.date2String(new Date(), "yyyy-MM-dd"));
        mBabyBirthday = getIntent().getStringExtra("birthday");
        String mData = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(mData)){
            // Any exception here is logged and otherwise ignored. Views filled before the failing
            // line keep their text, and mBabyGrowingData stays set if decoding succeeded, so
            // submit() will still update.
            try{
                mBabyGrowingData = JsonUtils.decode(mData, BabyGrowingDataBean.class);
                // The title bar's right image becomes the delete button only for an existing
                // record, with clicks going to onClick.
                mTitleView.getShareView().setVisibility(View.VISIBLE);
                mTitleView.getShareView().setImageResource(R.drawable.yy_ic_delete_white);
                mTitleView.getShareView().setOnClickListener(this);
                mTvValue.setText(mBabyGrowingData.getToday_date());
                // floatValue() + "" gives text such as "52.3", or "52.0" for a whole number, so
                // the dot that onClick splits on is present.
                mTvValue1.setText(mBabyGrowingData.getHeight().floatValue() + "");
                mTvValue2.setText(mBabyGrowingData.getWeight().floatValue() + "");
                mTvValue3.setText(mBabyGrowingData.getHead_circumference().floatValue() + "");
                mTvValue4.setText(mBabyGrowingData.getBust().floatValue() + "");
            }catch (Exception e){
                AppLogger.warn("EditGrowingActivity: failed to load record data: " + e);
            }
        }

        // Must run before the loop below, which copies these strings into every second-column row.
        for (int i = 0; i < mListDecimal.length; i++) {
            mListDecimal[i] = "." + i ;
        }
        // For example, i = 0 stores "1" and i = 109 stores "110", each paired with its own ".0" to
        // ".9" list.
        for (int i = 0; i < mListValue.length; i++) {
            mListValue[i] = Integer.toString(i + 1);

            List<String> list = new ArrayList<>();
            for (int j = 0; j < mListDecimal.length; j++) {
                list.add(j, mListDecimal[j]);
            }
            mListValue1.add(i, list);

        }
    }

    /**
     * Whole months from the "birthday" extra to the date in mTvValue: the month difference plus
     * twelve times the year difference, less one when the record's day of month is earlier than
     * the birthday's. For example, birthday month 1 day 20 and record month 3 day 10 of the same
     * year give 2 + 0 * 12 = 2, and because 10 - 20 < 0 the result is 1. submit() sends this as
     * the month value.
     */
    public int getMonthDifference(){
        String birthday = getIntent().getStringExtra("birthday");
        String nowDay = mTvValue.getText().toString();
        Calendar birthdayCal = Calendar.getInstance();
        Calendar nowDayCal = Calendar.getInstance();
        birthdayCal.setTime(TimeUtil.string2Date(birthday, "yyyy-MM-dd"));
        nowDayCal.setTime(TimeUtil.string2Date(nowDay, "yyyy-MM-dd"));

        int resultA = nowDayCal.get(Calendar.MONTH) - birthdayCal.get(Calendar.MONTH);
        int resultB = nowDayCal.get(Calendar.YEAR) - birthdayCal.get(Calendar.YEAR);
        int result = resultA + resultB * 12;
        // Same month and year give 0 without checking the days.
        if (nowDayCal.get(Calendar.MONTH) == birthdayCal.get(Calendar.MONTH) && nowDayCal.get(Calendar.YEAR) == birthdayCal.get(Calendar.YEAR)){
            System.out.println(Math.abs(result));
            return result;
        }else {
            int resultC = nowDayCal.get(Calendar.DATE) - birthdayCal.get(Calendar.DATE);
            if (resultC >=0 ){
                System.out.println(Math.abs(result));
                return result;
            }else {
                int months = Math.abs(result);
                System.out.println(months - 1);
                System.out.println(months);
                return result - 1;
            }
        }
    }

    /**
     * Date picker limited to the range from the birthday to today; a chosen day is written to
     * mTvValue in the same yyyy-MM-dd form that getMonthDifference and submit parse.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(TimeUtil.string2Date(mBabyBirthday, "yyyy-MM-dd"));
        // Calendar.compareTo returns 1 when the birthday is later than now; the end and initial
        // dates then move to the birthday so the range does not end before it starts.
        if (startDate.compareTo(selectedDate) == 1) {
            selectedDate.setTime(startDate.getTime());
        }
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvValue.setText(TimeUtil.date2String(date, "yyyy-MM-dd"));
            }
        })
                .setTitleText("请选择日期")
                .setTitleColor(getResources().getColor(R.color.color_29))
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(R.color.color_29))
                .setCancelColor(getResources().getColor(R.color.color_29))
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT);
        TimePickerView pickerView = builder.build();
        pickerView.setKeyBackCancelable(false);
        // In dialog mode the picker fills the width and sits at the bottom with a slide animation;
        // the null checks skip this styling when there is no dialog or window.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pickerView.show();
    }

    /**
     * Opens a value picker over options1Items, with options2Items as a dependent second column
     * when non-null, starting at indexes option1 and option2. The callback rebuilds the text from
     * the chosen whole label and mListDecimal[options2], e.g. "52" and index 3 give "52.3".
     */
    public void toSelectValue(final List<String> options1Items, List<List<String>> options2Items, int option1, int option2){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (mIndex){
                    case 1:
                        mTvValue1.setText(options1Items.get(options1) + mListDecimal[options2]);
                        break;
                    case 2:
                        mTvValue2.setText(options1Items.get(options1) + mListDecimal[options2]);
                        break;
                    case 3:
                        mTvValue3.setText(options1Items.get(options1) + mListDecimal[options2]);
                        break;
                    case 4:
                        mTvValue4.setText(options1Items.get(options1) + mListDecimal[options2]);
                        break;
                }
            }
        })
                .isDialog(true)
                .setTitleText(mSelectTitle)
                .setTitleColor(getResources().getColor(R.color.color_29))
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(R.color.color_29))
                .setCancelColor(getResources().getColor(R.color.color_29))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setOutSideColor(Color.TRANSPARENT)
                .build();

        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // This picker also forces the window width to the screen width, which the date
                // picker does not.
                lp.width = ScreenUtils.getScreenWidth(activity);
                dialogWindow.setAttributes(lp);

                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // onClick always passes mListValue1 here, so its calls take the two-column branch.
        if (options2Items == null){
            pvOptions.setSelectOptions(option1);
            pvOptions.setPicker(options1Items);
        }else {
            pvOptions.setSelectOptions(option1, option2);
            pvOptions.setPicker(options1Items, options2Items);
        }
        pvOptions.show();
    }

    /**
     * Shared handler for confirm, the date row, the four value rows and the delete image. Confirm,
     * delete and the date row leave mList null, so only the value rows reach the picker call at
     * the end.
     */
    @Override
    @OnClick({R2.id.tv_confirm, R2.id.ll_parent, R2.id.ll_parent1, R2.id.ll_parent2, R2.id.ll_parent3, R2.id.ll_parent4})
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (AppUtils.isFastClick()) return;
        List<String> mList = null;
        List<List<String>> mListValue2 = null;
        int option1 = 0, option2 = 0;
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            submit();
        } else if (id == R.id.lib_iv_right_img) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("删除后将无法恢复数据，请确认是否删除？").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            delete();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).show();
        } else if (id == R.id.ll_parent) {
            initTimePicker();
        } else if (id == R.id.ll_parent1) {
            mIndex = 1;
            mSelectTitle = "请选择身长(CM)";
            mList = new ArrayList<>();
            // Indices 39 to 109 give "40" to "110" (71 entries). A shown "52.3" splits at the dot
            // into "52", found at index 12, and ".3", found at index 3.
            for (int i = 39; i < mListValue.length; i++) {
                mList.add(mListValue[i]);
            }
            mListValue2 = mListValue1;
            String mString = mTvValue1.getText().toString();
            if (!TextUtils.isEmpty(mString)){
                AppLogger.warn(mString.substring(0, mString.indexOf(".")) + "----");
                option1 = mList.indexOf(mString.substring(0, mString.indexOf(".")));
                option2 = Arrays.asList(mListDecimal).indexOf(mString.substring(mString.indexOf(".")));
            }
        } else if (id == R.id.ll_parent2) {
            mIndex = 2;
            mSelectTitle = "请选择体重(KG)";
            mList = new ArrayList<>();
            // Indices 1 to 19 give "2" to "20".
            for (int i = 1; i < 20; i++) {
                mList.add(mListValue[i]);
            }
            mListValue2 = mListValue1;
            String mString = mTvValue2.getText().toString();
            if (!TextUtils.isEmpty(mString)){
                option1 = mList.indexOf(mString.substring(0, mString.indexOf(".")));
                option2 = Arrays.asList(mListDecimal).indexOf(mString.substring(mString.indexOf(".")));
            }
        } else if (id == R.id.ll_parent3) {
            mIndex = 3;
            mSelectTitle = "请选择头围(CM)";
            mList = new ArrayList<>();
            // Indices 29 to 59 give "30" to "60".
            for (int i = 29; i < 60; i++) {
                mList.add(mListValue[i]);
            }
            mListValue2 = mListValue1;

            String mString = mTvValue3.getText().toString();
            if (!TextUtils.isEmpty(mString)){
                option1 = mList.indexOf(mString.substring(0, mString.indexOf(".")));
                option2 = Arrays.asList(mListDecimal).indexOf(mString.substring(mString.indexOf(".")));
            }
        } else if (id == R.id.ll_parent4) {
            mIndex = 4;
            mSelectTitle = "请选择胸围(CM)";
            mList = new ArrayList<>();
            // Indices 29 to 79 give "30" to "80".
            for (int i = 29; i < 80; i++) {
                mList.add(mListValue[i]);
            }
            mListValue2 = mListValue1;

            String mString = mTvValue4.getText().toString();
            if (!TextUtils.isEmpty(mString)){
                option1 = mList.indexOf(mString.substring(0, mString.indexOf(".")));
                option2 = Arrays.asList(mListDecimal).indexOf(mString.substring(mString.indexOf(".")));
            }
        }
        if (mList != null){
            AppLogger.warn(option1 + "---" + option2);
            // A shown value outside the row's range makes indexOf return -1, which is clamped to 0
            // so the picker opens on its first entry.
            toSelectValue(mList, mListValue2, (option1 < 0 ? 0 : option1), (option2 < 0 ? 0 : option2));
        }

    }

    /**
     * Builds a BabyGrowingParam from the date, the month age and the four value texts. The checks
     * stop at the first empty value with a toast, in the order height, weight, head circumference,
     * bust, so nothing is sent until all four are filled.
     */
    private void submit() {
        String childId = getIntent().getStringExtra("baby_id");
        // The date text becomes epoch milliseconds in the same yyyy-MM-dd format that the pickers
        // write.
        long todayStamp = TimeUtil.string2Millis(mTvValue.getText().toString(), "yyyy-MM-dd");
        String monthPar = getMonthDifference() + "";
        BabyGrowingParam mGrowingParam = new BabyGrowingParam();
        String height = mTvValue1.getText().toString();
        String weight = mTvValue2.getText().toString();
        String headCircumference = mTvValue3.getText().toString();
        String bust = mTvValue4.getText().toString();
        if (TextUtils.isEmpty(height)){
            ToastUtil.showToast("请选择宝宝身高");
            return;
        }
        if (TextUtils.isEmpty(weight)){
            ToastUtil.showToast("请选择宝宝体重");
            return;
        }
        if (TextUtils.isEmpty(headCircumference)){
            ToastUtil.showToast("请选择宝宝头围");
            return;
        }
        if (TextUtils.isEmpty(bust)){
            ToastUtil.showToast("请选择宝宝胸围");
            return;
        }
        mGrowingParam.setBaby_id(childId);
        mGrowingParam.setTodaytime(todayStamp);
        mGrowingParam.setMouth(monthPar);
        // The values are sent as the shown strings, e.g. "52.3", not as parsed numbers.
        mGrowingParam.setHeight(height);
        mGrowingParam.setWeight(weight);
        mGrowingParam.setBust(bust);
        mGrowingParam.setHead_circumference(headCircumference);
        // A decoded record means the screen is editing, so the record is updated by its id;
        // otherwise a new record is added.
        if (mBabyGrowingData == null){
            addInfo(mGrowingParam);
        }else{
            updateInfo(mGrowingParam);
        }

    }

    /**
     * Posts a new record with this activity passed to HttpObserver; on success a toast is shown
     * and the screen closes. start and complete only call the base observer.
     */
    private void addInfo(BabyGrowingParam mGrowingParam) {
        httpService.addBabyGrowingInfo(mGrowingParam).subscribe(new HttpObserver<Result<BabyGrowingDataBean>>(this) {
                    @Override
                    protected void complete() {
                        super.complete();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void success(Result<BabyGrowingDataBean> value) {
                        super.success(value);
                        ToastUtil.showToast("添加成功");
                        finish();
                    }
                });
    }

    /**
     * Same flow as addInfo, but the edited values are sent under the decoded record's id.
     */
    private void updateInfo(BabyGrowingParam mGrowingParam) {
        httpService.updateBabyGrowingInfo(mBabyGrowingData.getId(), mGrowingParam).subscribe(new HttpObserver<Result<Object>>(this) {
                    @Override
                    protected void complete() {
                        super.complete();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void success(Result<Object> value) {
                        super.success(value);
                        ToastUtil.showToast("修改成功");
                        finish();
                    }
                });
    }

    /**
     * Deletes by the id of mBabyGrowingData, which initView decodes before wiring the delete
     * image.
     */
    private void delete() {
        httpService.deleteBabyGrowingInfo(mBabyGrowingData.getId()).subscribe(new HttpObserver<Result<Object>>(this) {
                    @Override
                    protected void complete() {
                        super.complete();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void success(Result<Object> value) {
                        super.success(value);
                        ToastUtil.showToast("删除成功");
                        finish();
                    }
                });
    }

}
