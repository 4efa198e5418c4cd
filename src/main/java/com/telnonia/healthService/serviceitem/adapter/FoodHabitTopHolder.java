/*
 * Renders one page of a pager header for diet data. createView inflates the page and caches its
 * views in fields, and onBind needs those fields; it shows one of three panels by page position
 * and wires the edit and assessment taps. Position 0 shows a pie of the three nutrient percentages
 * plus the per-meal and summed kcal texts. Position 1 shows a four-group bar chart only when the
 * current account's user info reports both the health-plan and the diet flag, and shows the plan
 * panel otherwise. Each bind overwrites the chart data and listeners left by the previous bind.
 */
package com.telnonia.healthService.serviceitem.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.widget.multigroupbar.HistogramEntry;
import com.telnonia.baselib.widget.multigroupbar.HistogramGroup;
import com.telnonia.baselib.widget.multigroupbar.MultiGroupHistogramView;
import com.telnonia.baselib.widget.ultraviewpager.PageViewHolder;
import com.telnonia.router.RouteNavigator;
import com.telnonia.healthService.entity.HsFoodHabitDietReturnEntity;

import java.util.ArrayList;
import java.util.List;

public class FoodHabitTopHolder implements PageViewHolder<HsFoodHabitDietReturnEntity.DataBean> {

    /**
     * After a bind at position 0 or 1 exactly one of these three panels is visible. For any other
     * position, onBind leaves their visibility as it was.
     */
    private View pieLayout;
    private View barLayout;
    private View planLayout;

    private ImageView editButton;
    private ImageView editOpenButton;
    private MultiGroupHistogramView histogramView;

    private PieChart pieChart;
    private TextView kcalText;

    private TextView breakfastText;
    private TextView lunchText;
    private TextView dinnerText;
    private TextView snackText;

    private LinearLayout imgBgLayout;

    @Override
    public View createView(Context context) {
        // Inflated with no parent. Every field below is looked up inside this returned root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_food_top, null);

        pieLayout = view.findViewById(R.id.layout_pie);
        barLayout = view.findViewById(R.id.layout_bar);
        planLayout =  view.findViewById(R.id.layout_plan);
        editButton = view.findViewById(R.id.iv_edit);
        editOpenButton = view.findViewById(R.id.iv_edit_open);
        histogramView = view.findViewById(R.id.multiGroupHistogramView);
        pieChart = view.findViewById(R.id.pieChart);
        TextView eatTitle = view.findViewById(R.id.tv_kcal);
        kcalText = view.findViewById(R.id.tv_food_value);
        breakfastText = view.findViewById(R.id.tv_food_value1);
        lunchText = view.findViewById(R.id.tv_food_value2);
        dinnerText = view.findViewById(R.id.tv_food_value3);
        snackText = view.findViewById(R.id.tv_food_value4);
        imgBgLayout = view.findViewById(R.id.ll_img_bg);

        return view;
    }

    @Override
    public void onBind(Context context, int position, HsFoodHabitDietReturnEntity.DataBean data) {
        // Position 0 is the pie page, and 1 is the bar or plan page. Other positions change no
        // visibility but still get the click listeners set below.
        if (position == 0) {
            pieLayout.setVisibility(View.VISIBLE);
            barLayout.setVisibility(View.GONE);
            planLayout.setVisibility(View.GONE);

            bindPieChart(context, data);

        }else if (position == 1) {

            // Both flags are read fresh from the current account on every bind. Plan true with
            // diet true gives the bar chart. Plan true with diet false, or plan false, gives the
            // plan panel, so the histogram is filled only in the first case.
            if (SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()) {
                if (SettingData.getInstance().getCurrentAccount().getUserInfo().isDietStatus()) {
                    pieLayout.setVisibility(View.GONE);
                    planLayout.setVisibility(View.GONE);
                    barLayout.setVisibility(View.VISIBLE);

                    bindHistogram(context, data);

                } else {
                    pieLayout.setVisibility(View.GONE);
                    planLayout.setVisibility(View.VISIBLE);
                    barLayout.setVisibility(View.GONE);
                }
            }else {
                pieLayout.setVisibility(View.GONE);
                planLayout.setVisibility(View.VISIBLE);
                barLayout.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind and replace those from the previous bind, so they
        // capture this bind's context. Both edit icons open the same route.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openPath(context, "/healthService/foodHabit");
            }
        });

        editOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openPath(context, "/healthService/foodHabit");
            }
        });

        imgBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openPath(context, "/usercenter/assess/healthAssess");
            }
        });
    }


    private void bindPieChart(Context context,HsFoodHabitDietReturnEntity.DataBean data ){
        // Entries carry the percentages as given, so the chart draws them without converting to
        // percent. It shows no description, legend or slice labels, only the values.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(10, 5, 10, 10);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationAngle(-90);

        // 触摸旋转
        pieChart.setRotationEnabled(false);

        // The animation restarts on each bind, running 1400 ms along the Y axis.
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        // 设置的提示
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        pieChart.setDrawEntryLabels(false);


        // Entry order is protein, fat, then cho, from the getters. This order must match the
        // colour order below, because colours are applied to slices by index.
        ArrayList<PieEntry> dienEntries = new ArrayList<>();
        //蛋白质,脂肪,碳水化合物
        dienEntries.add(new PieEntry(data.getCi_proteinPercent(), "蛋白质"));
        dienEntries.add(new PieEntry(data.getCi_fatPercent(), "脂肪"));
        dienEntries.add(new PieEntry(data.getCi_choPercent(), "碳水化合物"));

        PieDataSet dataSet = new PieDataSet(dienEntries, "");
        //饼图块的间距
        dataSet.setSliceSpace(1f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // 5AD8A6       D7E1E7        5B8FF9
        colors.add(context.getResources().getColor(R.color.base_color_5AD8A6));
        colors.add(context.getResources().getColor(R.color.base_color_D7E1E7));
        colors.add(context.getResources().getColor(R.color.base_color_5B8FF9));

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        // DefaultValueFormatter(0) prints each value with no decimal places, so a slice value of
        // 30.0 is drawn as "30".
        pieData.setValueFormatter(new DefaultValueFormatter(0));
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);

        // invalidate makes the chart redraw with the data just set.
        pieChart.invalidate();

        // The four per-meal values are added inside the parentheses, and the trailing "" turns the
        // result into text. The four lines below show each value alone, so kcalText stays equal to
        // their total.
        String kcals = (data.getCi_breakfast()+ data.getCi_lunch()+
                data.getCi_dinner()+
                data.getCi_snack())+"";
        kcalText.setText(kcals);

        breakfastText.setText(data.getCi_breakfast()+"");
        lunchText.setText(data.getCi_lunch()+"");
        dinnerText.setText(data.getCi_dinner()+"");
        snackText.setText(data.getCi_snack()+"");
    }

    /**
     * Builds four groups in the order of the blocks below: breakfast, lunch, dinner, other. Each
     * group holds two unnamed bars, first the meal value and then its habit counterpart, for
     * example getBreakfast() followed by getHabitbreakfast().
     */
    private void bindHistogram(Context context, HsFoodHabitDietReturnEntity.DataBean data){
        List<HistogramGroup> list = new ArrayList<>();

        {
            //早餐
            HistogramGroup group = new HistogramGroup();
            List<HistogramEntry> datas = new ArrayList<>();
            group.setGroupName("早餐");

            HistogramEntry entry = new HistogramEntry();
            entry.setName("");
            entry.setValue(data.getBreakfast());
            datas.add(entry);

            HistogramEntry entry1 = new HistogramEntry();
            entry1.setName("");
            entry1.setValue(data.getHabitbreakfast());
            datas.add(entry1);

            group.setEntries(datas);
            list.add(group);
        }

        {
            //午餐
            HistogramGroup group = new HistogramGroup();
            List<HistogramEntry> datas = new ArrayList<>();
            group.setGroupName("午餐");

            HistogramEntry entry = new HistogramEntry();
            entry.setName("");
            entry.setValue(data.getLunch());
            datas.add(entry);

            HistogramEntry entry1 = new HistogramEntry();
            entry1.setName("");
            entry1.setValue(data.getHabitlunch());
            datas.add(entry1);

            group.setEntries(datas);
            list.add(group);
        }

        {
            //晚餐
            HistogramGroup group = new HistogramGroup();
            List<HistogramEntry> datas = new ArrayList<>();
            group.setGroupName("晚餐");

            HistogramEntry entry = new HistogramEntry();
            entry.setName("");
            entry.setValue(data.getDinner());
            datas.add(entry);

            HistogramEntry entry1 = new HistogramEntry();
            entry1.setName("");
            entry1.setValue(data.getHabitdinner());
            datas.add(entry1);

            group.setEntries(datas);
            list.add(group);
        }

        {
            //其他
            HistogramGroup group = new HistogramGroup();
            List<HistogramEntry> datas = new ArrayList<>();
            group.setGroupName("其他");

            HistogramEntry entry = new HistogramEntry();
            entry.setName("");
            entry.setValue(data.getSnack());
            datas.add(entry);

            HistogramEntry entry1 = new HistogramEntry();
            entry1.setName("");
            entry1.setValue(data.getHabitsnack());
            datas.add(entry1);

            group.setEntries(datas);
            list.add(group);
        }

        // Data is handed over before the colours. fc and sc each repeat one colour twice, making
        // them two-element arrays, the same length as each group's entry list.
        histogramView.setDataList(list);

        int[] fc = {Color.parseColor("#6DC8EC"),Color.parseColor("#6DC8EC")};
        int[] sc = {Color.parseColor("#498DE2"),Color.parseColor("#498DE2")};

        histogramView.setHistogramColor(fc,sc);

    }

}
