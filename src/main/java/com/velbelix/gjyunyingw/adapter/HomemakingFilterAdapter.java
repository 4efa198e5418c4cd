/*
 * Collects search criteria for domestic-service staff into an HFilterBean, then opens the results
 * list with that filter and the options in conditionBean. Three tab images set state and the
 * filter type to 1, 2 or 3. Type 1 shows a due-date row and a service-days row; types 2 and 3 show
 * start and end date rows, and the swap is animated. Pickers report back through the three picker
 * interfaces. Each result is routed by the id of the view that opened the picker, then written
 * into both the filter and that view's text. setConditionBean builds the two salary lists that are
 * chosen per type before the salary picker or the search button is used.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.AreaBean;
import com.velbelix.gjyunyingw.model.CityBean;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.model.ConditionChildBean;
import com.velbelix.gjyunyingw.model.HFilterBean;
import com.velbelix.gjyunyingw.model.ProvinceBean;
import com.velbelix.gjyunyingw.module.housewifery.HomemakingListActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.PickerContract;
import com.velbelix.gjyunyingw.utils.PickerUtils;
import com.velbelix.gjyunyingw.utils.ViewAnimationUtils;
import com.velbelix.gjyunyingw.widgets.RxToast;

import java.util.ArrayList;
import java.util.List;

public class HomemakingFilterAdapter extends BaseNestingAdapter<ProvinceBean> implements PickerContract.IDatePicker, PickerContract.ISinglePicker, PickerContract.IAddressPicker, View.OnClickListener {
    /**
     * Matches the filter type: 1, 2 or 3.
     */
    private int state = 1;
    private View edcDate;
    private View startDate, endDate;
    private View serveDays, btnLayout;
    private TextView edcText, daysText;
    private TextView address;
    private TextView mOpenCity, mCompensation;
    private TextView mWorkingAge;
    private TextView mStartDate, mEndDate;
    private View mTick1, mTick2, mTick3;
    /**
     * These are kept as fields because onClick starts them on tab changes after bindData has
     * created them.
     */
    private Animation rightOut, leftOut;
    private HFilterBean filter;
    private ConditionBean conditionBean;
    /**
     * listBean1 is the salary list without its second entry and is used for type 1. listBean2 is
     * the full list, used for types 2 and 3.
     */
    private List<ConditionChildBean> listBean1, listBean2;

    public HomemakingFilterAdapter(Context context, ConditionBean conditionBean, int layoutId, LayoutHelper helper) {
        // No data list is passed in; the section is driven by conditionBean and filter instead.
        super(context, null, layoutId, helper);
        this.conditionBean = conditionBean;
        filter = new HFilterBean();
        // The defaults match type 1: the service start date is today and there is no end date.
        filter.setType("1");
        filter.setWork_province_id("2");
        filter.setWork_city_id("33");
        filter.setServiceStartDate(DateUtils.getStringDateShort());
        filter.setServiceEndDate(null);
        filter.setDays("26");
        // Province and city id "0" is the value onAddressPicked treats as "province only".
        filter.setProvince_id("0");
        filter.setCity_id("0");
        filter.setOrderByZH("desc");
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<ProvinceBean> list, int position) {
        /*到预产期动画*/
        rightOut = AnimationUtils.loadAnimation(context, R.anim.right_out);
        // Separate instances are loaded so two views can animate at the same time without sharing
        // one Animation.
        Animation endOut = AnimationUtils.loadAnimation(context, R.anim.right_out);
        leftOut = AnimationUtils.loadAnimation(context, R.anim.left_out);
        Animation serveOut = AnimationUtils.loadAnimation(context, R.anim.left_out);
        Animation serveIn = AnimationUtils.loadAnimation(context, R.anim.left_in);
        Animation startIn = AnimationUtils.loadAnimation(context, R.anim.right_in);

        // Runs when switching back to type 1. Start and end date slide out together. At the end,
        // the due-date and service-days rows take their place and slide in.
        rightOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // endDate and the other view fields are assigned further down in this method. The
                // listeners only read them once an animation runs, which is after binding.
                endDate.startAnimation(endOut);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startDate.setVisibility(View.GONE);
                endDate.setVisibility(View.GONE);
                edcDate.setVisibility(View.VISIBLE);  //到预产期
                serveDays.setVisibility(View.VISIBLE);  //服务天数
                edcDate.startAnimation(serveIn);
                serveDays.startAnimation(serveIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Runs when leaving type 1. The due-date and service-days rows slide out, then the start
        // and end date rows replace them.
        leftOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                serveDays.startAnimation(serveOut);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startDate.setVisibility(View.VISIBLE);
                endDate.setVisibility(View.VISIBLE);
                edcDate.setVisibility(View.GONE);  //到预产期
                serveDays.setVisibility(View.GONE);  //服务天数
                startDate.startAnimation(startIn);
                endDate.startAnimation(startIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        View filterImg1 = holder.getView(R.id.h_filter_img1);
        View filterImg2 = holder.getView(R.id.h_filter_img2);
        View filterImg3 = holder.getView(R.id.h_filter_img3);
        edcDate = holder.getView(R.id.edc_date);
        startDate = holder.getView(R.id.date_start);
        serveDays = holder.getView(R.id.serve_days);
        endDate = holder.getView(R.id.date_end);
        mTick1 = holder.getView(R.id.h_tick_1);
        mTick2 = holder.getView(R.id.h_tick_2);
        mTick3 = holder.getView(R.id.h_tick_3);

        edcText = (TextView) holder.getView(R.id.h_edc_text);
        daysText = (TextView) holder.getView(R.id.h_days_text);
        address = (TextView) holder.getView(R.id.h_address);
        mOpenCity = (TextView) holder.getView(R.id.h_open_city);   //开放城市
        mCompensation = (TextView) holder.getView(R.id.h_compensation);   //薪资范围
        mWorkingAge = (TextView) holder.getView(R.id.working_age);
        mStartDate = (TextView) holder.getView(R.id.h_start_date);
        mEndDate = (TextView) holder.getView(R.id.h_end_date);
        btnLayout = holder.getView(R.id.button_layout);
        ImageView buttonBg = (ImageView) holder.getView(R.id.button_bg);
        if (BaseApp.stateBean.isWomen()) {
            buttonBg.setImageResource(R.mipmap.register_button);
        } else {
            buttonBg.setImageResource(R.mipmap.register_button_blue);
        }

        // The shown due date matches the default start date set in the constructor.
        edcText.setText(DateUtils.getStringDateShort());
        startDate.setTag(DateUtils.getStringDateShort());
        endDate.setTag(DateUtils.getStringDateShort());

        // Every control goes through onClick, which tells them apart by view id.
        filterImg1.setOnClickListener(this);
        filterImg2.setOnClickListener(this);
        filterImg3.setOnClickListener(this);
        btnLayout.setOnClickListener(this);
        edcText.setOnClickListener(this);
        daysText.setOnClickListener(this);
        mCompensation.setOnClickListener(this);
        mWorkingAge.setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        mEndDate.setOnClickListener(this);
        address.setOnClickListener(this);
        mOpenCity.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Until a conditionBean exists, every click is passed to onItemClickListener as position 0
        // instead of being handled here.
        if (conditionBean != null) {
            switch (view.getId()) {
                case R.id.button_layout:
                    ViewAnimationUtils.buttonAn(context, btnLayout);
                    if (state == 1) {
                        // This replaces the entity's salary list with the one for the current
                        // type. Because listBean1 and listBean2 are copies, both stay available
                        // for later switches.
                        conditionBean.getEntity().setSalaryStart(listBean1);
                    } else {
                        conditionBean.getEntity().setSalaryStart(listBean2);
                    }
                    HomemakingListActivity.actionStart(context, filter, conditionBean);
                    break;
                case R.id.h_filter_img1:
                    // Nothing happens if type 1 is already selected, so the animation cannot
                    // replay over rows already shown.
                    if (state != 1) {
                        state = 1;
                        filter.setType("1");
                        filter.setServiceStartDate(DateUtils.getStringDateShort());
                        // The end date becomes "0" here, whereas the constructor sets it to null.
                        filter.setServiceEndDate("0");
                        edcText.setText(DateUtils.getStringDateShort());
                        // rightOut's listener does the actual row swap when the animation ends.
                        startDate.startAnimation(rightOut);
                        mTick1.setVisibility(View.VISIBLE);
                        mTick2.setVisibility(View.GONE);
                        mTick3.setVisibility(View.GONE);
                    }
                    break;
                case R.id.h_filter_img2:
                    if (state != 2) {
                        // Only a change from type 1 needs the row swap. Types 2 and 3 show the
                        // same rows.
                        if (state == 1) {
                            edcDate.startAnimation(leftOut);
                        }
                        state = 2;
                        filter.setType("2");
                        // Both dates and their texts are cleared and filled only from the start
                        // and end date pickers.
                        filter.setServiceStartDate(null);
                        filter.setServiceEndDate(null);
                        mStartDate.setText("");
                        mEndDate.setText("");
                        mTick1.setVisibility(View.GONE);
                        mTick2.setVisibility(View.VISIBLE);
                        mTick3.setVisibility(View.GONE);
                    }
                    break;
                case R.id.h_filter_img3:
                    // This works the same as type 2 apart from the type value and which tick is
                    // shown.
                    if (state != 3) {
                        if (state == 1) {
                            edcDate.startAnimation(leftOut);
                        }
                        state = 3;
                        filter.setType("3");
                        filter.setServiceStartDate(null);
                        filter.setServiceEndDate(null);
                        mStartDate.setText("");
                        mEndDate.setText("");
                        mTick1.setVisibility(View.GONE);
                        mTick2.setVisibility(View.GONE);
                        mTick3.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.h_edc_text: //预产期
                    // The view id is passed through so onDatePicked knows which field the date
                    // belongs to.
                    PickerUtils.initYearMonthDayPicker(context, null, null, null, "预产期", view.getId(), this);
                    break;
                case R.id.h_days_text: //服务天数
                    PickerUtils.initSinglePicker(context, conditionBean.getEntity().getDays(), "天", "服务天数", view.getId(), this);
                    break;
                case R.id.h_compensation: //薪资范围
                    // The salary list is swapped in before the picker opens, so type 1 offers the
                    // list without its second entry.
                    if (state == 1) {
                        conditionBean.getEntity().setSalaryStart(listBean1);
                    } else {
                        conditionBean.getEntity().setSalaryStart(listBean2);
                    }
                    PickerUtils.initSinglePicker(context, conditionBean.getEntity().getSalaryStart(), "", "薪资范围", view.getId(), this);
                    break;
                case R.id.working_age: //工作年限
                    PickerUtils.initSinglePicker(context, conditionBean.getEntity().getWorkAgeStart(), "", "工作年限", view.getId(), this);
                    break;
                case R.id.h_start_date: //服务开始时间
                    PickerUtils.initYearMonthDayPicker(context, null, null, null, "服务开始时间", view.getId(), this);
                    break;
                case R.id.h_end_date:  //服务结束时间
                    PickerUtils.initYearMonthDayPicker(context, null, null, null, "服务结束时间", view.getId(), this);
                    break;
                case R.id.h_address: //籍贯
                    PickerUtils.initAddressPicker(context, conditionBean.getEntity().getCityList().getProvince(), view.getId(), 2, "籍贯", this, true);
                    break;
                case R.id.h_open_city: //开放城市
                    // The picker opens only when there is at least one open city; otherwise a
                    // toast is shown.
                    if (conditionBean.getEntity().getOpenCity().size() > 0) {
                        PickerUtils.initAddressPicker(context, conditionBean.getEntity().getOpenCity(), view.getId(), 2, "服务城市", this, false);
                    } else {
                        RxToast.normal("暂无其他开放城市");
                    }
                    break;
            }
        } else {
            // onItemClickListener comes from the base adapter.
            onItemClickListener.onItemClickListener(view, 0);
        }
    }

    /**
     * conditionBean and its entity must not be null. The salary list needs at least two entries,
     * because remove(1) takes out the entry at index 1. For example [a, b, c] gives listBean1 [a,
     * c] and listBean2 [a, b, c].
     */
    public void setConditionBean(ConditionBean conditionBean) {
        this.conditionBean = conditionBean;
        listBean1 = new ArrayList<>();
        listBean2 = new ArrayList<>();
        listBean1.addAll(conditionBean.getEntity().getSalaryStart());
        listBean1.remove(1);
        listBean2.addAll(conditionBean.getEntity().getSalaryStart());
    }

    @Override
    public void onDatePicked(String year, String month, String day, int viewId) {
        // The parts are joined with hyphens as given, with no padding added here.
        String dateString = year + "-" + month + "-" + day;
        switch (viewId) {
            case R.id.h_edc_text: //预产期
                // In type 1 the due date is stored as the service start date.
                filter.setServiceStartDate(dateString);
                edcText.setText(dateString);
                break;
            case R.id.h_start_date: //服务开始时间
                filter.setServiceStartDate(dateString);
                mStartDate.setText(dateString);
                break;
            case R.id.h_end_date: //服务结束时间
                filter.setServiceEndDate(dateString);
                mEndDate.setText(dateString);
                break;
        }
    }

    /**
     * Native place and work city are stored in separate id pairs of the filter.
     */
    @Override
    public void onAddressPicked(ProvinceBean province, CityBean city, AreaBean area, int viewId) {
        switch (viewId) {
            case R.id.h_address: //籍贯
                filter.setProvince_id(province.getId());
                filter.setCity_id(city.getId());
                // For province id "0" only the province name is shown, with no city name after it.
                if ("0".equals(province.getId())) {
                    address.setText(province.getName() + "");
                } else {
                    address.setText(province.getName() + city.getName());
                }
                break;
            case R.id.h_open_city: //开放城市
                filter.setWork_province_id(province.getId());
                filter.setWork_city_id(city.getId());
                mOpenCity.setText(province.getName() + city.getName());
                break;
        }
    }

    /**
     * Service days stores the choice's name, while salary and work age store its id.
     */
    @Override
    public void onSinglePicked(ConditionChildBean childBean, int viewId) {
        switch (viewId) {
            case R.id.h_days_text: //服务天数
                filter.setDays(childBean.getName());
                daysText.setText(childBean.getName());
                break;
            case R.id.h_compensation: //薪资范围
                filter.setSalaryStart(childBean.getId());
                mCompensation.setText(childBean.getName());
                break;
            case R.id.working_age: //工作年限
                filter.setWorkAgeStart(childBean.getId());
                mWorkingAge.setText(childBean.getName());
                break;
        }
    }
}
