/*
 * Lets the user pick a weight and a time and posts them to the server as a new weight record.
 * initViews fills in the current time and builds the weight list. onClick sends each tap to the
 * weight picker, the time picker or submitWeight. Both pickers write their choice back into the
 * two TextViews, and submitWeight reads those TextViews as its only input: it strips the "kg"
 * suffix and turns the time text back into milliseconds before calling insertWeightInfo, then
 * closes the screen on success.
 */
package com.telnonia.lsweight.lsdevices;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.baselib.widget.pickerview.view.TimePickerView;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.lsweight.api.WeightApiClient;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 乐心 - 添加体重;
 */
public class LsAddWeightActivity extends BaseActivity {

    @BindView(R.id.tv_weight) TextView mTvWeight;
    @BindView(R.id.tv_time) TextView mTvTime;

    /**
     * Holds the picker entries "20" through "200", filled in initViews, so a picker index maps
     * straight to an array slot.
     */
    private String[] weightOptions = new String[181];

    @Override
    protected int getTitleResId() {
        return R.string.ls_add_weight_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_add_weight;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // The default time uses the same "yyyy-MM-dd HH:mm" pattern that submitWeight parses, so
        // the two patterns must stay identical.
        mTvTime.setText(DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm"));

        // Each entry is its index plus 20, so index 0 becomes "20" and index 180 becomes "200".
        for (int i = 0; i < weightOptions.length; i++) {
            weightOptions[i] = Integer.toString(i + 20);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * The binding class routes taps on all three ids to this one method, which tells them apart by
     * view id.
     */
    @OnClick({R.id.ll_weight,R.id.ll_time,R.id.tv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_weight) {
            showWeightPicker();
        }else if (view.getId() == R.id.ll_time) {
            showTimePicker();
        }else if (view.getId() == R.id.tv_add) {
            submitWeight();
        }
    }
    /**
     * 日期选择
     */
    private void showTimePicker() {
        // The picker opens at the current moment, and its range runs from the start of 2000 up to
        // now, so a future time cannot be picked.
        Calendar selectedCalendar = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 1 - 1 selects January.
        startDate.set(2000, 1 - 1, 1);

        Calendar endDate = Calendar.getInstance();

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // setType shows year through minute and hides seconds, so formatting without
                // seconds drops nothing the user chose.
                mTvTime.setText(DateUtil.formatDate(date,"yyyy-MM-dd HH:mm"));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isCyclic(true).isDialog(false).setBgColor(Color.WHITE).setSubmitColor(getResources().getColor(R.color.base_color_33)).setCancelColor(getResources().getColor(R.color.base_color_33)).setRangDate(startDate, endDate).setDate(selectedCalendar).setLabel("", "", "", "", "", "").isCenterLabel(false).setOutSideColor(Color.TRANSPARENT).build();
        pvTime.setCancelable(false);

        //设置Dailog左右距离
        Dialog mDialog = pvTime.getDialog();
        // This block runs only when the picker has a dialog, and this picker is built with
        // isDialog(false).
        if( null != mDialog ) {
            // Makes the container full width with no side margins and anchors it to the bottom,
            // matching the window gravity set below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime.show();
    }

    /**
     * 选择体重
     */
    private void showWeightPicker(){
        //体重选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes weightOptions, so index 50 shows "70kg"; submitWeight later
                // removes the "kg" again.
                mTvWeight.setText(weightOptions[options1] + "kg");
            }
        }).isDialog(true).setTitleText("选择体重").setTitleSize(20).setDividerColor(Color.LTGRAY).setBgColor(Color.WHITE).setSubmitColor(getResources().getColor(R.color.base_color_33)).setCancelColor(getResources().getColor(R.color.base_color_33)).isCenterLabel( false).setLabels("", "", "").setOutSideColor(Color.TRANSPARENT).build();

        //设置Dailog宽度和左右距离
        Dialog mDialog = pvOptions.getDialog();
        if( null != mDialog ) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                // Stretches the dialog window to the full screen width, since the container layout
                // alone does not size the window.
                lp.width = ScreenUtils.getScreenWidth(mActivity); // 宽度
                dialogWindow.setAttributes(lp);

                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // The selection is reset to the first entry on every opening, so the picker starts at 20
        // rather than at the last chosen weight.
        pvOptions.setSelectOptions(0);
        pvOptions.setPicker(Arrays.asList(weightOptions));
        pvOptions.show();
    }
    /**
     * Checks both fields, converts them, and sends the weight record; nothing is sent when either
     * field's text is empty.
     */
    private void submitWeight() {
        String weight = mTvWeight.getText().toString();//kg
        if (TextUtils.isEmpty(weight)) {
            ToastUtils.showCustomToast("请选择添加体重");
            return;
        }
        String time = mTvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showCustomToast("请选择添加时间");
            return;
        }
        // Turns the displayed "70kg" into "70" for the "weight" parameter.
        String weightValue = weight.replaceAll("kg", "");
        Map<String,String> map = new HashMap<>();
        map.put("weight",weightValue);
        // Parses the displayed time with the same pattern it was written in and sends the epoch
        // milliseconds as a string.
        map.put("currentDate",DateUtil.parseMillis(time,"yyyy-MM-dd HH:mm") + "");
        WeightApiClient.getInstance().insertWeightInfo(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LibBaseEntity data) {
                // The screen closes only after the server reports success; the toast is shown
                // after finish.
                finish();
                ToastUtils.showCustomToast("添加成功");
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }
}
