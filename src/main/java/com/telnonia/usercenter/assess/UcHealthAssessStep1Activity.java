/*
 * Collects eight health measurements for an assessment batch, each entered through a bottom picker
 * dialog rather than typed. A click on a row sets selectType and selectTitle. showPicker then uses
 * selectType twice: to preselect that row's default value, and, in its selection listener, to
 * decide which TextView receives the picked text. Waist and the two pressure rows use one wheel of
 * whole numbers, while the five lab rows use two wheels, a whole part 0 to 9 and a two-digit
 * fraction. The next-step button checks that every row has a value, uploads them with the batchNo
 * intent extra and, on success, marks the stored account's health plan as done and opens the
 * report screen.
 */
package com.telnonia.usercenter.assess;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.event.RefreshUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.widget.SoftInputAdjuster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc    : evaluate step1
 * </pre>
 */
public class UcHealthAssessStep1Activity extends BaseActivity {

    @BindView(R2.id.tv_value4)
    TextView mTvValue4;//腰围
    @BindView(R2.id.tv_value5)
    TextView mTvValue5;//收缩压
    @BindView(R2.id.tv_value6)
    TextView mTvValue6;//舒张压
    @BindView(R2.id.tv_value7)
    TextView mTvValue7;//空腹血糖
    @BindView(R2.id.tv_value8)
    TextView mTvValue8;//总胆固醇
    @BindView(R2.id.tv_value9)
    TextView mTvValue9;//甘油三酯
    @BindView(R2.id.tv_value10)
    TextView mTvValue10;//高密度脂蛋白
    @BindView(R2.id.tv_value11)
    TextView mTvValue11;//低密度脂蛋白
    @BindView(R2.id.nestedScrollView)
    ScrollView mScrollView;

    /**
     * Shared by onClick, showPicker and the picker listener: 3 fills mTvValue4, 4 fills mTvValue5,
     * 5 fills mTvValue6, and 6 to 10 fill mTvValue7 to mTvValue11. The listener reads it when a
     * choice is confirmed, so it must still hold the value set by the click that opened the
     * picker.
     */
    private int selectType;
    private String selectTitle;
    /**
     * Filled in initData: index i holds i + 50, so the 251 entries run from "50" to "300".
     */
    private String[] waistOptions = new String[251];
    /**
     * Index i holds i + 1, giving "1" to "300"; both pressure rows share this list.
     */
    private String[] pressureOptions = new String[300];
    /**
     * Fraction wheel: index i holds "." plus i padded to two digits, e.g. 5 gives ".05" and 42
     * gives ".42". It runs from ".00" to ".99", so an entry's index equals its hundredths value.
     */
    private String[] decimalOptions = new String[100];
    /**
     * Second-wheel data: one list for each entry of integerOptions, each holding the same 100
     * fractions, because the two-level picker takes a child list for every first-level item.
     */
    private List<List<String>> pairOptions = new ArrayList<>();
    /**
     * Whole part of a lab value, "0" to "9", so a picked lab value lies between 0.00 and 9.99.
     */
    private String[] integerOptions = new String[10];

    /**
     * Defaults appear only as hints and as the picker's starting position and are never written
     * into the TextViews, so validateInput fails until the user picks a value. Each default must
     * exist in its option list, because showPicker finds its position with indexOf, which returns
     * -1 for a missing entry.
     */
    private int defaultWaist = 85;
    private int defaultSbp = 115;
    private int defaultDbp = 75;
    private String defaultGlu = "5.00";
    private String defaultTc = "4.10";
    private String defaultTg = "1.07";
    private String defaultHdlc = "1.35";
    private String defaultLdlc = "2.16";

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_assess;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < waistOptions.length; i++) {
            waistOptions[i] = Integer.toString(i + 50);
        }

        for (int i = 0; i < pressureOptions.length; i++) {
            pressureOptions[i] = Integer.toString(i + 1);
        }

        for (int i = 0; i < decimalOptions.length; i++) {
            if (i < 10) {
                decimalOptions[i] = ".0" + i;
            } else {
                decimalOptions[i] = "." + i;
            }
        }

        // Each pass adds a new list of the same 100 fractions, so pairOptions ends with 10 lists,
        // one per whole number.
        for (int i = 0; i < integerOptions.length; i++) {
            integerOptions[i] = Integer.toString(i);
            List<String> childList = new ArrayList<>();
            for (int j = 0; j < decimalOptions.length; j++) {
                childList.add(j, decimalOptions[j]);
            }
            pairOptions.add(i, childList);
        }

        // Hints show the defaults while a row is empty; getText does not return the hint, so a
        // hint never counts as input.
        mTvValue4.setHint("默认值:" + defaultWaist);
        mTvValue5.setHint("默认值:" + defaultSbp);
        mTvValue6.setHint("默认值:" + defaultDbp);
        mTvValue7.setHint("默认值:" + defaultGlu);
        mTvValue8.setHint("默认值:" + defaultTc);
        mTvValue9.setHint("默认值:" + defaultTg);
        mTvValue10.setHint("默认值:" + defaultHdlc);
        mTvValue11.setHint("默认值:" + defaultLdlc);
    }

    @Override
    protected void initViews() {
        SoftInputAdjuster.attach(this);
        // Posted to the view's message queue, so the change runs after the current setup has
        // finished rather than during initViews.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams linearParams = mScrollView.getLayoutParams(); //取控件当前的布局参数
                ViewGroup.MarginLayoutParams marginLayoutParams = null; //创建布局参数
                // Margins can only be set through MarginLayoutParams, so any other parameter type
                // is wrapped; that constructor keeps the width and height.
                if (linearParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) linearParams;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(linearParams);
                }
                // A negative top margin equal to the status bar height pulls the scroll view up
                // under the status bar.
                marginLayoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(mActivity), 0, 0);
                mScrollView.setLayoutParams(marginLayoutParams);
            }
        });
        getIntent().getStringExtra("batchNo");
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_assess_step1;
    }

    /**
     * Single handler for the eight rows and the next-step button. Each row picks its option list,
     * selectType and title, and the lab rows also pass pairOptions to get a second wheel. The
     * next-step button leaves pickerOptions null, so it submits without opening a picker.
     */
    @OnClick({R2.id.ll_content4, R2.id.ll_content5, R2.id.ll_content6, R2.id.ll_content7, R2.id.ll_content8, R2.id.ll_content9, R2.id.ll_content10, R2.id.ll_content11, R2.id.tv_next_step})
    public void onClick(View view) {
        String[] pickerOptions = null;
        List<List<String>> options2Items = null;
        if (view.getId() == R.id.ll_content4) {
            selectType = 3;
            pickerOptions = waistOptions;
            selectTitle = getString(R.string.uc_select_waist);
        } else if (view.getId() == R.id.ll_content5) {
            selectType = 4;
            pickerOptions = pressureOptions;
            selectTitle = getString(R.string.uc_select_ssy);
        } else if (view.getId() == R.id.ll_content6) {
            selectType = 5;
            pickerOptions = pressureOptions;
            selectTitle = getString(R.string.uc_select_szy);
        } else if (view.getId() == R.id.ll_content7) {
            selectType = 6;
            pickerOptions = integerOptions;
            options2Items = pairOptions;
            selectTitle = getString(R.string.uc_select_kfxt);
        } else  if (view.getId() == R.id.ll_content8) {
            selectType = 7;
            pickerOptions = integerOptions;
            options2Items = pairOptions;
            selectTitle = getString(R.string.uc_select_zdgc);
        }else  if (view.getId() == R.id.ll_content9) {
            selectType = 8;
            pickerOptions = integerOptions;
            options2Items = pairOptions;
            selectTitle = getString(R.string.uc_select_gysz);
        }else  if (view.getId() == R.id.ll_content10) {
            selectType = 9;
            pickerOptions = integerOptions;
            options2Items = pairOptions;
            selectTitle = getString(R.string.uc_select_gmdzdb);
        } else  if (view.getId() == R.id.ll_content11) {
            selectType = 10;
            pickerOptions = integerOptions;
            options2Items = pairOptions;
            selectTitle = getString(R.string.uc_select_dmdzdb);
        } else if (view.getId() == R.id.tv_next_step) {
            submitAssess();
        }

        // Arrays.asList wraps the array without copying, so the picker shows the same strings that
        // the listener later indexes by position.
        if(pickerOptions!=null) {
            showPicker(Arrays.asList(pickerOptions), options2Items);
        }
    }

    /**
     * Checks rows in screen order and stops at the first problem, so one toast shows per tap. The
     * whole-number rows only need text, since their lists have no zero. The lab rows also reject
     * "0.00", which the two wheels produce when both sit at index 0.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mTvValue4.getText().toString())) {
            ToastUtils.showCustomToast("请选择腰围");
            return false;
        }

        if (TextUtils.isEmpty(mTvValue5.getText().toString())) {
            ToastUtils.showCustomToast("请选择收缩压");
            return false;
        }

        if (TextUtils.isEmpty(mTvValue6.getText().toString())) {
            ToastUtils.showCustomToast("请选择舒张压");
            return false;
        }

        if (TextUtils.isEmpty(mTvValue7.getText().toString()) || TextUtils.equals("0.00", mTvValue7.getText().toString())) {
            ToastUtils.showCustomToast("空腹血糖填写不规范");
            return false;
        }

        if (TextUtils.isEmpty(mTvValue8.getText().toString()) || TextUtils.equals("0.00", mTvValue8.getText().toString())) {
            ToastUtils.showCustomToast("总胆固醇填写不规范");
            return false;
        }

        if (TextUtils.isEmpty(mTvValue9.getText().toString()) || TextUtils.equals("0.00", mTvValue9.getText().toString())) {
            ToastUtils.showCustomToast("甘油三酯填写不规范");
            return false;
        }

        if (TextUtils.isEmpty(mTvValue10.getText().toString()) || TextUtils.equals("0.00", mTvValue10.getText().toString())) {
            ToastUtils.showCustomToast("高密度脂蛋白填写不规范");
            return false;
        }

        if (TextUtils.isEmpty(mTvValue11.getText().toString()) || TextUtils.equals("0.00", mTvValue11.getText().toString())) {
            ToastUtils.showCustomToast("低密度脂蛋白填写不规范");
            return false;
        }

        return true;
    }

    /**
     * Values are sent exactly as displayed, e.g. "85" for waist or "5.07" for a lab value, under
     * the keys below; batchNo is read from the intent again here.
     */
    private void submitAssess() {
        if (!validateInput()) {
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("batchNo", getIntent().getStringExtra("batchNo"));
        paramsMap.put("kb", mTvValue4.getText().toString());
        paramsMap.put("sbp", mTvValue5.getText().toString());
        paramsMap.put("dbp", mTvValue6.getText().toString());
        paramsMap.put("glu", mTvValue7.getText().toString());
        paramsMap.put("tc", mTvValue8.getText().toString());
        paramsMap.put("tg", mTvValue9.getText().toString());
        paramsMap.put("hdlc", mTvValue10.getText().toString());
        paramsMap.put("ldlc", mTvValue11.getText().toString());
        UserCenterRequests.getInstance().uploadQuestionBody(paramsMap, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            // The cached account is updated and saved before RefreshUserInfoEvent is posted, so
            // subscribers that reload from SettingData see the new health plan status. The
            // activity then opens the report route and finishes, so back does not return to this
            // form.
            @Override
            protected void onSuccess(LibBaseEntity beanBase) {
                ToastUtils.showCustomToast("提交成功");
                UserDataEntity user = SettingData.getInstance().getCurrentAccount();
                user.getUserInfo().setHealthPlanStatus(true);
                SettingData.getInstance().setCurrentAccount(user);
                RxBus.getInstance().post(new RefreshUserInfoEvent());
                RouteNavigator.openPath(UcHealthAssessStep1Activity.this, "/usercenter/assess/healthReport");
                UcHealthAssessStep1Activity.this.finish();
            }

            @Override
            protected void onStatusError(HttpStatus statusInfo) {

            }
        });
    }

    /**
     * Opens the picker for the row chosen in onClick, first turning that row's default into wheel
     * positions. For whole-number rows, option1 is the default's position in the list: waist 85 in
     * 50..300 is index 35, and systolic 115 in 1..300 is index 114.
     */
    public void showPicker(List<String> leftOptions, List<List<String>> options2Items) {
        int option1 = 0;
        int option2 = 0;
        switch (selectType) {
            case 3:
                option1 = leftOptions.indexOf(String.valueOf(defaultWaist));
                break;
            case 4:
                option1 = leftOptions.indexOf(String.valueOf(defaultSbp));
                break;
            case 5:
                option1 = leftOptions.indexOf(String.valueOf(defaultDbp));
                break;
            case 6:
                // Lab defaults are split at the dot. For "4.10", the part before the dot, "4", is
                // index 4 in integerOptions, and the part from the dot on, ".10", is index 10 in
                // decimalOptions.
                option1 = leftOptions.indexOf(defaultGlu.substring(0, defaultGlu.indexOf(".")));
                option2 = Arrays.asList(decimalOptions).indexOf(defaultGlu.substring(defaultGlu.indexOf(".")));
                break;
            case 7:
                option1 = leftOptions.indexOf(defaultTc.substring(0, defaultTc.indexOf(".")));
                option2 = Arrays.asList(decimalOptions).indexOf(defaultTc.substring(defaultTc.indexOf(".")));
                break;
            case 8:
                option1 = leftOptions.indexOf(defaultTg.substring(0, defaultTg.indexOf(".")));
                option2 = Arrays.asList(decimalOptions).indexOf(defaultTg.substring(defaultTg.indexOf(".")));
                break;
            case 9:
                option1 = leftOptions.indexOf(defaultHdlc.substring(0, defaultHdlc.indexOf(".")));
                option2 = Arrays.asList(decimalOptions).indexOf(defaultHdlc.substring(defaultHdlc.indexOf(".")));
                break;
            case 10:
                option1 = leftOptions.indexOf(defaultLdlc.substring(0, defaultLdlc.indexOf(".")));
                option2 = Arrays.asList(decimalOptions).indexOf(defaultLdlc.substring(defaultLdlc.indexOf(".")));
                break;
            default:
                break;
        }

        // Maps the confirmed positions back to strings. On a lab row, option1 5 and option2 7
        // write "5" + ".07" = "5.07"; options3 is ignored because at most two wheels are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (selectType) {
                    case 3:
                        mTvValue4.setText(waistOptions[options1]);
                        break;
                    case 4:
                        mTvValue5.setText(pressureOptions[options1]);
                        break;
                    case 5:
                        mTvValue6.setText(pressureOptions[options1]);
                        break;
                    case 6:
                        mTvValue7.setText(integerOptions[options1] + decimalOptions[options2]);
                        break;
                    case 7:
                        mTvValue8.setText(integerOptions[options1] + decimalOptions[options2]);
                        break;
                    case 8:
                        mTvValue9.setText(integerOptions[options1] + decimalOptions[options2]);
                        break;
                    case 9:
                        mTvValue10.setText(integerOptions[options1] + decimalOptions[options2]);
                        break;
                    case 10:
                        mTvValue11.setText(integerOptions[options1] + decimalOptions[options2]);
                        break;
                    default:
                        break;
                }
            }
        }).isDialog(true).setTitleText(selectTitle)
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.black_4A))
                .setTextColorCenter(getResources().getColor(R.color.black_4A))
                .setCyclic(false)
                .setLabels("", "", "")
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        // The dialog's content is stretched to full width and pinned to the bottom, and its window
        // is widened to screen width, bottom-aligned and given a slide animation, so the picker
        // appears as a bottom sheet.
        final Dialog dialog = pvOptions.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            final Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = ScreenUtils.getScreenWidth(mActivity);
                window.setAttributes(wlp);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }

        // One wheel for waist and pressure rows, two for lab rows; the positions worked out in the
        // switch are passed in the matching form.
        if (options2Items == null) {
            pvOptions.setSelectOptions(option1);
            pvOptions.setPicker(leftOptions);
        } else {
            pvOptions.setSelectOptions(option1, option2);
            pvOptions.setPicker(leftOptions, options2Items);
        }
        pvOptions.show();
    }
}
