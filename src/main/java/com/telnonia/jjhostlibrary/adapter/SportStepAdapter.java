/*
 * Binds the single sport card of the home layout, drawing a seven-slot stacked bar chart of daily
 * steps and showing today's step count. The count comes from the fresh home info when present.
 * Otherwise it comes from a value persisted in SettingData, which is only shown if it was saved on
 * the current calendar day, and logged-out users see a dash. The persisted string and time are
 * mirrored in two fields so a later bind without fresh data can reuse them. Tapping the card opens
 * the sport screen after a fast-click check.
 */
package com.telnonia.jjhostlibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.baselib.widget.vlayout.helper.OffsetLayoutHelper;
import com.telnonia.router.RouteNavigator;
import com.telnonia.jjhostlibrary.entity.HomeEntity;
import com.telnonia.jjhostlibrary.widget.HomeSportStepBarChart;

import java.util.ArrayList;
import java.util.List;

public class SportStepAdapter extends LayoutAdapter<HomeEntity.DataBean> {
    /**
     * Last known step string, refreshed from fresh data or reloaded from settings.
     */
    private String stepSum;
    /**
     * Epoch millis when stepSum was saved; it stays 0 until a value is saved or loaded.
     */
    private long saveTime;

    public SportStepAdapter(Context context) {
        super(context, new OffsetLayoutHelper(), R.layout.host_layout_home_item_sport_v2, 1, 1);
    }

    /**
     * Stack colours in entry order: the first paints the valid-steps segment, the second paints
     * the remainder.
     */
    private int[] chartColors() {
        return new int[]{Color.parseColor("#3DABEE"),Color.parseColor("#EEEEEE")};
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void bindItem(LayoutViewHolder holder, HomeEntity.DataBean item) {
        super.bindItem(holder, item);
        HomeEntity.DataBean.HomeInfoBean homeInfo = null;
        // A null item still draws the chart, using empty placeholder bars.
        if(item != null) {
            homeInfo = item.getHomeInfo();
            setupBarChart((HomeSportStepBarChart) holder.getView(R.id.lc_bar_sport), item.getSportCountDto());
        }else{
            setupBarChart((HomeSportStepBarChart) holder.getView(R.id.lc_bar_sport),null);
        }
        String todayStep;
        // An empty token is treated as logged out, so no step count is shown.
        if(!TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())){
            if (homeInfo != null && !TextUtils.isEmpty(homeInfo.getmTodayStep())) {
                todayStep = homeInfo.getmTodayStep();
                stepSum = homeInfo.getmTodayStep();
                // Fresh data is saved together with the current time so the fallback below can
                // tell which day it belongs to.
                saveTime = System.currentTimeMillis();
                SettingData.getInstance().setString("HomeFragment_stepSum", stepSum);
                SettingData.getInstance().setLong("HomeFragment_stepSum_saveTime", saveTime);
            } else {
                if (!TextUtils.isEmpty(SettingData.getInstance().getString("HomeFragment_stepSum"))) {
                    stepSum = SettingData.getInstance().getString("HomeFragment_stepSum");
                }
                if (SettingData.getInstance().getLong("HomeFragment_stepSum_saveTime", -1) != -1) {
                    saveTime = SettingData.getInstance().getLong("HomeFragment_stepSum_saveTime", -1);
                }

                // Days are compared as yyyy-MM-dd strings, so a value saved yesterday, or a
                // saveTime still at 0, gives a different day and shows a dash.
                if (TextUtils.equals(DateUtil.formatMillis(saveTime, "yyyy-MM-dd"),
                        DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"))
                        && !TextUtils.isEmpty(stepSum)) {
                    todayStep = stepSum;
                } else {
                    todayStep = "-";
                }
            }
        }else{
            todayStep = "-";
        }
        AppLogger.warn(todayStep);

        holder.setTypeface(FontUtils.getHeadlineTypeface(),R.id.tv_sport_today_value).setText(R.id.tv_sport_today_value,todayStep);
        holder.getView(R.id.ll_sport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()){
                    return;
                }
                // The cast needs the adapter to have been built with an Activity context.
                RouteNavigator.openSportOrAssess((Activity) context);
            }
        });
    }
    private void setupBarChart(HomeSportStepBarChart chart, List<HomeEntity.DataBean.SportCountDtoBean> data) {
        // Null or empty input is replaced by seven default beans so the seven-slot axis still gets
        // a bar and a label in each slot.
        if (data == null || data.size() == 0){
            // seven empty bars when there is no data
            data = new ArrayList<>();
            data.add(new HomeEntity.DataBean.SportCountDtoBean());
            data.add(new HomeEntity.DataBean.SportCountDtoBean());
            data.add(new HomeEntity.DataBean.SportCountDtoBean());
            data.add(new HomeEntity.DataBean.SportCountDtoBean());
            data.add(new HomeEntity.DataBean.SportCountDtoBean());
            data.add(new HomeEntity.DataBean.SportCountDtoBean());
            data.add(new HomeEntity.DataBean.SportCountDtoBean());
        }
        chart.setNoDataText("");
        chart.setVisibility(View.VISIBLE);

        Description description = new Description();
        description.setText("");
        chart.setExtraBottomOffset(10);
        chart.setExtraTopOffset(10f);
        chart.setDescription(description);
        chart.setDrawGridBackground(false);

        chart.setTouchEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        chart.setDrawBarShadow(false);
        chart.setScaleEnabled(false);
        chart.setDragEnabled(false);

        Legend legend = chart.getLegend();

        //图例不显示
        legend.setEnabled(false);

        //coordinate x
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.base_white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The range -0.5 to 6.5 centres seven bars on x = 0..6, with half a slot of margin at each
        // end.
        xAxis.setAxisMaximum(6.5f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(7);
        xAxis.setDrawLabels(true);
        // Reassigning data above stops it being effectively final, so the anonymous formatter
        // captures this copy instead.
        List<HomeEntity.DataBean.SportCountDtoBean> chartData = data;
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The axis value is truncated to an index. Out-of-range indexes give no label, and
                // a missing date gives the 1-based slot, so x = 2 shows "3".
                int x = (int) v;
                if (chartData.size() == 0)
                    return "";
                if (x >= chartData.size() || x < 0)
                    return "";
                if (TextUtils.isEmpty(chartData.get(x).getShowMdate()))
                    return x + 1 + "";
                else
                    return chartData.get(x).getShowMdate();
            }
        });
        // This later call replaces the white label colour set above.
        xAxis.setTextColor(Color.parseColor("#979797"));
        xAxis.setAxisLineColor(Color.parseColor("#EEEEEE"));

        //coordinate y
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setEnabled(false);
        yAxisLeft.setTextColor(ContextCompat.getColor(context, R.color.base_white));
        yAxisLeft.setDrawGridLines(true);
        // Both y axes are hidden, but their minimum of 0 keeps the bars anchored at the baseline.
        yAxisLeft.setAxisMinimum(0f);

        //coordinate y
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisRight.setAxisMinimum(0f);

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each bar stacks valid steps under the rest, so 8000 total with 5000 valid gives
            // [5000, 3000].
            float y1 = data.get(i).getTotalSteps() - data.get(i).getValidSteps();
            float y2 = data.get(i).getValidSteps();
            entries.add(new BarEntry(i, new float[]{y2, y1}));
        }

        // On rebind, the existing dataset gets the new entries and the chart is told to refresh,
        // keeping its styling; a chart without data gets a newly styled dataset.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            BarDataSet set1;
            set1 = new BarDataSet(entries, "");

            set1.setColors(chartColors());

            set1.setDrawValues(false);
            set1.setValueTextSize(9);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData barData = new BarData(dataSets);
            // Bars take 0.3 of each one-unit x slot.
            barData.setBarWidth(0.3f);

            chart.setData(barData);
        }
    }
}
