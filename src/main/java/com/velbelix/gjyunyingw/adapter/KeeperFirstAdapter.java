/*
 * Binds the single header form of the keeper filter: open city, due date, service days, address
 * and service start and end dates, all read from and written to the adapter's HFilterBean.
 * bindData caches the views in fields, fills them from the bean, and shows either the due-date and
 * days rows or the start and end date rows by type. Tapping a field opens a PickerUtils picker
 * with that field's view id; the picker callback gets the id back, writes the matching bean fields
 * and updates the cached view, so callbacks rely on bindData having run first.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseDelegateAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.AreaBean;
import com.velbelix.gjyunyingw.model.CityBean;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.model.ConditionChildBean;
import com.velbelix.gjyunyingw.model.HFilterBean;
import com.velbelix.gjyunyingw.model.ProvinceBean;
import com.velbelix.gjyunyingw.utils.PickerContract;
import com.velbelix.gjyunyingw.utils.PickerUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;

public class KeeperFirstAdapter extends BaseDelegateAdapter<HFilterBean> implements View.OnClickListener, PickerContract.IAddressPicker, PickerContract.IDatePicker, PickerContract.ISinglePicker {

    /**
     * Assigned in bindData and reused by the picker callbacks to show picked values.
     */
    private TextView openCity;
    private TextView edcText;
    private TextView days;
    private TextView address;
    private TextView mStartDate;
    private TextView mEndDate;

    private View edcLayout;
    /**
     * Supplies the option lists: open cities, service day choices and the full province list.
     */
    private ConditionBean conditionBean;
    private View dateStart;
    private View serveDays;
    private View dateEnd;


    public KeeperFirstAdapter(Context context, HFilterBean data, int layoutId, ConditionBean chooseData, LayoutHelper helper) {
        super(context, data, layoutId, helper);
        this.conditionBean = chooseData;
    }

    @Override
    protected void bindData(BaseViewHolder holder, HFilterBean data, int position) {

        openCity = holder.getView(R.id.h_open_city);
        edcText = holder.getView(R.id.h_edc_text);
        days = holder.getView(R.id.h_days_text);
        address = holder.getView(R.id.h_address);
        mStartDate = holder.getView(R.id.h_start_date);
        mEndDate = holder.getView(R.id.h_end_date);
        edcLayout = holder.getView(R.id.edc_date);
        dateStart = holder.getView(R.id.date_start);
        serveDays = holder.getView(R.id.serve_days);
        dateEnd = holder.getView(R.id.date_end);

        mEndDate.setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        openCity.setOnClickListener(this);
        edcText.setOnClickListener(this);
        days.setOnClickListener(this);
        address.setOnClickListener(this);

        // Type "1" shows the due-date and days rows and hides the date range; any other value,
        // null included, does the reverse.
        if ("1".equals(data.getType())) {
            edcLayout.setVisibility(View.VISIBLE);
            serveDays.setVisibility(View.VISIBLE);

            dateStart.setVisibility(View.GONE);
            dateEnd.setVisibility(View.GONE);
        } else {
            edcLayout.setVisibility(View.GONE);
            serveDays.setVisibility(View.GONE);
            dateStart.setVisibility(View.VISIBLE);
            dateEnd.setVisibility(View.VISIBLE);
        }

        // Both "0" and null show the prompt text instead of a date.
        if ("0".equals(data.getServiceStartDate()) || data.getServiceStartDate() == null) {
            mStartDate.setText("请选择");
        } else {
            mStartDate.setText(data.getServiceStartDate());
        }

        if ("0".equals(data.getServiceEndDate()) || data.getServiceEndDate() == null) {
            mEndDate.setText("请选择");
        } else {
            mEndDate.setText(data.getServiceEndDate());
        }

        // The default label is used only when a work province id is set but matches no open city;
        // with a null id the view's text is left as it was.
        String open = "北京市北京辖区";
        if (data.getWork_province_id() != null) {
            // Finds the province by id, then a city inside it; if no city matches, the label is
            // the province name alone.
            for (ProvinceBean openCity : conditionBean.getEntity().getOpenCity()) {
                if (openCity.getId().equals(data.getWork_province_id())) {
                    open = openCity.getName();
                    for (CityBean city : openCity.getCity()) {
                        if (city.getId().equals(data.getWork_city_id())) {
                            open = open + city.getName();
                            break;
                        }
                    }
                    break;
                }
            }
            this.openCity.setText(open);
        }

        // The due-date row shows serviceStartDate because the due-date picker writes that same
        // field.
        if (data.getServiceStartDate() != null) {
            edcText.setText(data.getServiceStartDate());
        }

        // Days is joined with the "天" suffix, so 30 shows as "30天".
        days.setText(String.valueOf(data.getDays() + "天"));
        // Province "0" gets a fixed label with no lookup; an id found in no open city leaves the
        // text empty.
        if (data.getProvince_id() != null) {
            String add = "";
            if (data.getProvince_id().equals("0")) {
                add = "全部";
            } else {
                for (ProvinceBean openCity : conditionBean.getEntity().getOpenCity()) {
                    if (openCity.getId().equals(data.getProvince_id())) {
                        add = openCity.getName();
                        for (CityBean city : openCity.getCity()) {
                            if (city.getId().equals(data.getCity_id())) {
                                add = add + city.getName();
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            address.setText(add);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case passes its own view id to the picker; the callback receives it back as resId
        // to know which field to fill.
        switch (v.getId()) {

            case R.id.h_open_city:
                // The open-city picker opens only when the list has entries; an empty list shows a
                // toast instead.
                if (conditionBean.getEntity().getOpenCity().size() > 0) {
                    PickerUtils.initAddressPicker(context, conditionBean.getEntity().getOpenCity(),
                            R.id.h_open_city, 2, "服务城市", this, false);
                } else {
                    RxToast.normal("暂无其他开放城市");
                }
                break;

            case R.id.h_start_date:
                PickerUtils.initYearMonthDayPicker(context, null, null, null,
                        "服务开始日期", R.id.h_start_date, this);
                break;

            case R.id.h_end_date:
                PickerUtils.initYearMonthDayPicker(context, null, null, null,
                        "服务结束日期", R.id.h_end_date, this);
                break;

            case R.id.h_edc_text:
                PickerUtils.initYearMonthDayPicker(context, null, null, null,
                        "预产期", R.id.h_edc_text, this);
                break;

            case R.id.h_days_text:
                PickerUtils.initSinglePicker(context, conditionBean.getEntity().getDays(), "天",
                        "服务天数", R.id.h_days_text, this);
                break;

            case R.id.h_address:
                // The address picker draws on the full province list from getCityList, not the
                // open-city list used for work city.
                PickerUtils.initAddressPicker(context, conditionBean.getEntity().getCityList().getProvince(),
                        R.id.h_address, 2, "服务城市", this, true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onAddressPicked(ProvinceBean province, CityBean city, AreaBean area, int resId) {

        // For the address, a province id of "0" shows only the province name; other ids show
        // province and city names joined.
        switch (resId) {
            case R.id.h_address:
                data.setProvince_id(province.getId());
                data.setCity_id(city.getId());
                if ("0".equals(province.getId())) {
                    address.setText(String.valueOf(province.getName()));
                } else {
                    address.setText(String.valueOf(province.getName() + city.getName()));
                }
                break;

            case R.id.h_open_city:
                // Work province and city ids are stored separately from the address ids set above.
                data.setWork_province_id(province.getId());
                data.setWork_city_id(city.getId());
                openCity.setText(String.valueOf(province.getName() + city.getName()));
                break;
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day, int resId) {
        // Year, month and day are joined with hyphens exactly as the picker delivers them; no
        // padding is added here.
        String s = year + "-" + month + "-" + day;
        switch (resId) {
            case R.id.h_end_date:
                data.setServiceEndDate(s);
                mEndDate.setText(s);
                break;
            case R.id.h_start_date:
                data.setServiceStartDate(s);
                mStartDate.setText(s);
                break;
            // The due date is stored as serviceStartDate, matching how bindData fills edcText.
            case R.id.h_edc_text:
                data.setServiceStartDate(s);
                edcText.setText(s);
                break;
        }
    }

    @Override
    public void onSinglePicked(ConditionChildBean data, int resId) {
        if (resId == R.id.h_days_text) {
            // The parameter data shadows the field, so this.data is needed to reach the bean; the
            // option's name, not its id, becomes days.
            this.data.setDays(data.getName());
            days.setText(String.valueOf(data.getName() + "天"));
        }
    }
}
