/*
 * Shows one meal's food picks either as an empty placeholder row with an add icon or as a
 * two-column grid of chosen foods, and turns those picks into a calorie total and update records.
 * Both rows are inflated once in the constructor and stacked vertically, and stay hidden until
 * bind or clear picks which one is visible. bind stores the list that getData, getTotleKcal and
 * getUpDateData read later, and clear drops it again. The host attaches its own handlers to the
 * plus and arrow icons built here.
 */
package com.telnonia.healthService.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.healthService.entity.FoodHabitUpdateEntity;
import com.telnonia.healthService.entity.HsRecipesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食习惯
 */
public class FoodHabitItemLay extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Holds titleView, requiredHintView and addIcon.
     */
    private View addView; //暂无数据
    /**
     * Holds the content title, its hint, the arrow and the food grid; it is shown when bind gets a
     * non-empty list.
     */
    private View selectedView;

    private ImageView addIcon;

    private ImageView arrowIcon;

    private JJBaseAdapter foodAdapter;

    private TextView titleView;
    private TextView requiredHintView;
    private TextView contentRequiredHintView;
    private TextView contentTitleView;
    private String title;
    private boolean required;

    /**
     * Set only by bind with a non-empty list, reset to null by clear, and read by the three
     * getters.
     */
    private List<HsRecipesEntity.DataBean.FoodBean> selectedFoods; //已选数据

    private RecyclerView recyclerView;



    public FoodHabitItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Both rows and their child views exist once this returns, so bind and the click-listener
        // setters can be called right after construction.
        init();

    }

    private void init() {

        setOrientation(VERTICAL);

        addView = createAddView();
        selectedView = createSelectedView();

        addView(addView); //暂无数据
        addView(selectedView);
        // Neither row shows until bind or clear chooses one.
        addView.setVisibility(GONE);
        selectedView.setVisibility(GONE);
    }

    /**
     * 饮食项布局
     */
    private View createSelectedView() {
        View view = inflater.inflate(R.layout.hs_item_food_habit_selected,null);

        contentTitleView = view.findViewById(R.id.tv_contentitle);
        contentRequiredHintView = view.findViewById(R.id.tv_contentBitian);

        arrowIcon = view.findViewById(R.id.iv_arrow);
        recyclerView = view.findViewById(R.id.rcView);
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));

        foodAdapter = new JJBaseAdapter<HsRecipesEntity.DataBean.FoodBean>(R.layout.hs_item_food_habit) {
            @Override
            protected void convert(BaseViewHolder holder, HsRecipesEntity.DataBean.FoodBean info) {
                super.convert(holder, info);
                // Each cell reads as the name, a slash, the energy value in large accent-colored
                // headline type, then a smaller "kcal"; a food named Rice with energy "120" shows
                // Rice/120kcal.
                holder.setText(R.id.tv_content, new SpanUtil()
                        .append(info.getFoodname() + "/")
                        .append(info.getEnergy()).setFontSize(22, true).setTypeface(FontUtils.getHeadlineTypeface()).setForegroundColor(getResources().getColor(R.color.base_color_01CCA1))
                        .append("kcal").setFontSize(12, true).setTypeface(FontUtils.getHeadlineTypeface()).setForegroundColor(getResources().getColor(R.color.base_color_01CCA1))
                        .create());
                ((JingjueImageView) holder.getView(R.id.iv_food)).setImageURL(info.getPicture());
            }
        };

        recyclerView.setAdapter(foodAdapter);

        return view;
    }

    /**
     * 空布局
     */
    private View createAddView() {
        View view = inflater.inflate(R.layout.hs_item_food_habit_noselect,null);
        titleView = view.findViewById(R.id.tv_title);
        requiredHintView = view.findViewById(R.id.tv_bitian);
        addIcon = view.findViewById(R.id.iv_add);
        return view;
    }

    /**
     * Title and required hint go to both rows, so the right text shows whichever row ends up
     * visible.
     */
    public void bind(String title, boolean required, List<HsRecipesEntity.DataBean.FoodBean> data) {
        this.title = title;
        this.required = required;

        titleView.setText(title);
        requiredHintView.setVisibility(required ? VISIBLE : GONE);

        contentTitleView.setText(this.title);
        contentRequiredHintView.setVisibility(required ? VISIBLE : GONE);

        // Null or empty data shows the placeholder; selectedFoods is replaced only in the other
        // branch, so an earlier list stays stored here.
        if (data == null || data.size() <= 0) {
            addView.setVisibility(VISIBLE);
            selectedView.setVisibility(GONE);

        } else {
            this.selectedFoods = data;
            addView.setVisibility(GONE);
            selectedView.setVisibility(VISIBLE);

            foodAdapter.setNewData(data);
        }
    }

    /**
     * 获取含有的所有数据
     */
    public List<HsRecipesEntity.DataBean.FoodBean> getData() {
        return selectedFoods;
    }

    /**
     * 获取含有的所有数据的总热量
     */
    public float getTotleKcal() {
        // Adds up each stored food's energy string parsed as a float, so "120" and "80.5" give
        // 200.5; with no stored list the result is 0, and a non-numeric string makes parseFloat
        // throw NumberFormatException.
        float totleKcal = 0;
        if (selectedFoods != null && selectedFoods.size() > 0) {
            for (HsRecipesEntity.DataBean.FoodBean foodBean : selectedFoods
            ) {
                totleKcal += Float.parseFloat(foodBean.getEnergy());
            }
        }
        return totleKcal;
    }

    /**
     * Builds one Meal per stored food from its id, its unit and its weight string parsed as a
     * float; returns null, not an empty list, when nothing is stored.
     */
    public List<FoodHabitUpdateEntity.Meal> getUpDateData() {

        if (selectedFoods != null && selectedFoods.size() > 0) {
            List<FoodHabitUpdateEntity.Meal> meals = new ArrayList<>();
            for (HsRecipesEntity.DataBean.FoodBean food : selectedFoods
            ) {
                FoodHabitUpdateEntity.Meal meal = new FoodHabitUpdateEntity.Meal();
                meal.setFoodid(food.getFoodid());
                meal.setWeight(Float.parseFloat(food.getFoodweight()));
                meal.setUnit(food.getUnit());
                meals.add(meal);
            }
            return meals;
        }
        return null;
    }

    /**
     * 加号点击事件监听器
     */
    public void setIvAddClickListener(OnClickListener listener) {
            addIcon.setOnClickListener(listener);
    }

    /**
     * 箭头点击事件监听器
     */
    public void setIvArrowClickListener(OnClickListener listener) {
        arrowIcon.setOnClickListener(listener);
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Resets only the stored list and which row is visible; the adapter keeps its last items
        // while their row is hidden.
        selectedFoods = null;
        addView.setVisibility(VISIBLE);
        selectedView.setVisibility(GONE);
    }
}
