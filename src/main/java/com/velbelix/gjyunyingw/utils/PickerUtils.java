/*
 * Builds and shows wheel-style popup pickers for a date, for one item from a list, and for a two-
 * or three-level province/city/area address, all in the accent color with the custom popup
 * animation. The date and single pickers cast the Context to Activity, so callers must pass an
 * Activity there. Each method turns the caller's data into wheel data, shows the picker at once,
 * and its listener maps the picked positions back to the caller's objects. The result goes to a
 * PickerContract callback together with the caller's type or which value, so one handler can tell
 * several pickers apart.
 */
package com.velbelix.gjyunyingw.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.AreaBean;
import com.velbelix.gjyunyingw.model.CityBean;
import com.velbelix.gjyunyingw.model.ConditionChildBean;
import com.velbelix.gjyunyingw.model.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class PickerUtils {
    /**
     * start and end are [year, month, day] lists. A null start means today, and a null end means
     * the date DateUtils.getNextDay gives 3660 days after today. The type value is handed back
     * unchanged with the pick.
     */
    public static void initYearMonthDayPicker(Context context, List<Integer> start, List<Integer> end,
                                              List<Integer> date, String title, final int type,
                                              final PickerContract.IDatePicker iDatePicker){
        List<Integer> startDate = start;
        List<Integer> endDate = end;
        if (startDate == null) {
            startDate = DateUtils.getDateList(DateUtils.getStringDateShort());
        }
        if (endDate == null) {
            endDate = DateUtils.getDateList(DateUtils.getNextDay(DateUtils.getStringDateShort(), String.valueOf(3660)));
        }
        // A Context that is not an Activity throws ClassCastException here.
        DatePicker picker = new DatePicker((Activity) context);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(startDate.get(0), startDate.get(1), startDate.get(2));//开始范围
        picker.setRangeEnd(endDate.get(0), endDate.get(1), endDate.get(2));//结束范围
        // The wheel opens on the first day of the allowed range.
        picker.setSelectedItem(startDate.get(0), startDate.get(1), startDate.get(2));//默认选中开始日期
        picker.setWeightEnable(true);
        picker.setTextSize(18);
        picker.setTitleText(title);
        picker.setCancelTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        DatePicker.OnYearMonthDayPickListener listener = new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker reports year, month and day as strings, and they are passed on
                // without parsing.
                iDatePicker.onDatePicked(year,month,day,type);
            }
        };
        picker.setOnDatePickListener(listener);
        picker.show();
    }

    /**
     * Shows each bean's name in list order and hands the whole chosen ConditionChildBean back.
     * This works because wheel position i is always beans.get(i).
     */
    public static void initSinglePicker(Context context, List<ConditionChildBean> conditionChildBeans,
                                        String label, String title, final int type,
                                        PickerContract.ISinglePicker iSinglePicker) {
        final List<ConditionChildBean> beans = conditionChildBeans;
        final List<String> nameList = new ArrayList<>();
        for (ConditionChildBean childBean : beans) {
            nameList.add(childBean.getName());
        }
        SinglePicker<String> picker = new SinglePicker<>((Activity) context, nameList);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Both single-picker overloads start on the same fixed index.
        picker.setSelectedIndex(13);
        picker.setWheelModeEnable(true);
        picker.setLabel(label);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setTitleText(title);
        picker.setCancelTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        OnItemPickListener listener = new OnItemPickListener<String>(){
            @Override
            public void onItemPicked(int index, String item) {
                // index is a position in nameList. nameList was filled in the same order as beans,
                // so beans.get(index) is the bean whose name was shown. For example, index 2
                // returns the third bean.
                iSinglePicker.onSinglePicked(beans.get(index),type);
            }
        };
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * Like the bean overload, but the strings are shown as given and the chosen string itself is
     * returned with type.
     */
    public static void initSinglePicker(Context context, List<String> lists,
                                        String label, String title, final int type,
                                        PickerContract.ISinglePickerString iSinglePickerString) {
        final List<String> items = lists;
        // The wheel shows nameList, a copy, while the listener reads items, the caller's list. The
        // picked entry matches what was shown only while the caller leaves its list unchanged.
        final List<String> nameList = new ArrayList<>();
        for (String item : items) {
            nameList.add(item);
        }
        SinglePicker<String> picker = new SinglePicker<>((Activity) context, nameList);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(13);
        picker.setWheelModeEnable(true);
        picker.setLabel(label);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setTitleText(title);
        picker.setCancelTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        picker.setSubmitTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        picker.setSelectedTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        OnItemPickListener listener = new OnItemPickListener<String>(){
            @Override
            public void onItemPicked(int index, String item) {
                iSinglePickerString.onSinglePicked(items.get(index),type);
            }
        };
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    /**
     * list holds provinces, each with its cities, each with its areas. grade 2 shows province and
     * city, and grade 3 adds area. which is handed back with the pick. With isAllAdd the caller's
     * own list gets a "全部" entry inserted at index 0, so the list must not be empty and must allow
     * adding.
     */
    public static void initAddressPicker(Context context, List<ProvinceBean> list, int which, final int grade,
                                         String title, final PickerContract.IAddressPicker iAddressPicker,
                                         boolean isAllAdd) {

        // 在列表首位添加"全部"选项
        if (isAllAdd){
            // An id of "0" in the first slot means the "全部" entry is already there. Calling again
            // with the same list therefore does not add a second one.
            if (!"0".equals(list.get(0).getId())){
                ProvinceBean bean = new ProvinceBean();
                List<CityBean> listCity = new ArrayList<>();
                CityBean cityBean = new CityBean();
                cityBean.setId("0");
                cityBean.setName("全部");
                listCity.add(cityBean);
                bean.setName("全部");
                bean.setId("0");
                bean.setCity(listCity);
                list.add(0,bean);
            }
        }

        final List<ProvinceBean> provinceBeanList = list;
        // options2Items.get(i) is the city list of province i, and options3Items.get(i).get(j) is
        // the area list of city j in province i. The listener depends on these parallel indexes.
        // For example, options1=2 and option2=1 resolve to
        // provinceBeanList.get(2).getCity().get(1).
        final List<List<CityBean>> options2Items = new ArrayList<>();
        final List<List<List<AreaBean>>> options3Items = new ArrayList<>();

        for (int i = 0; i < provinceBeanList.size(); i++) {//遍历省份
            List<List<AreaBean>> cityAreaList = new ArrayList<>();//该省各城市的地区列表（第三级）
            options2Items.add(provinceBeanList.get(i).getCity());
            for (int j = 0; j < provinceBeanList.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                cityAreaList.add(provinceBeanList.get(i).getCity().get(j).getArea());//添加城市下面的所有地区
            }
            options3Items.add(cityAreaList);//添加地区
        }

        OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                if (grade == 2){
                    iAddressPicker.onAddressPicked(provinceBeanList.get(options1),
                            options2Items.get(options1).get(option2),
                            null,which);
                }
                if (grade == 3){
                    iAddressPicker.onAddressPicked(provinceBeanList.get(options1),
                            options2Items.get(options1).get(option2),
                            options3Items.get(options1).get(option2).get(option3),which);
                }
            }
        };
        // Tapping outside does not dismiss the picker, so it closes only through the layout's own
        // buttons.
        OptionsPickerView pvOptsion = new OptionsPickerView.Builder(context, listener)
                .setTitleText(title)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(ContextCompat.getColor(context, R.color.colorAccent))//设置选中项的颜色
                .setTitleSize(18)
                .setSubCalSize(16)
                .setLayoutRes(R.layout.custom_pickerview_options, null)
                .setContentTextSize(16)
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setOutSideCancelable(false)
                .build();

        // The number of levels given here must match grade, because the listener reads exactly
        // that many indexes.
        if (grade == 2){
            pvOptsion.setPicker(provinceBeanList, options2Items);
        }
        if (grade == 3){
            pvOptsion.setPicker(provinceBeanList, options2Items, options3Items);
        }
        pvOptsion.show();
    }
}
