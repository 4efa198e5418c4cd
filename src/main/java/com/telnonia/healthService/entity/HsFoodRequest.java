/*
 * Builds the body of a meal upload. Each newInstance overload turns one meal's selected foods into
 * a list of DataBean entries holding id, weight and unit, and stores it under the breakfast,
 * lunch, dinner or snack field. It then writes the meal-intake bean and the current date. The
 * overloads fill the object they are called on and return it, so state accumulates across calls on
 * one instance.
 */
package com.telnonia.healthService.entity;

import android.text.TextUtils;

import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HsFoodRequest {

    private String mdate;
    private HsRecipesEntity.DataBean.MealsintakeBean mealsintake;
    /**
     * Each meal list stays null until a newInstance call targets that meal; no overload clears the
     * other three.
     */
    private List<DataBean> breakfast;
    private List<DataBean> lunch;
    private List<DataBean> dinner;
    private List<DataBean> snack;
    /**
     * Only the overload that takes a type argument writes this field; the other two leave any
     * earlier value in place.
     */
    private String type;

    public List<DataBean> getBreakfast() {
        return breakfast;
    }

    public List<DataBean> getDinner() {
        return dinner;
    }

    public List<DataBean> getLunch() {
        return lunch;
    }

    public String getMdate() {
        return mdate;
    }

    public HsRecipesEntity.DataBean.MealsintakeBean getMealsintakeBean() {
        return mealsintake;
    }

    public List<DataBean> getSnack() {
        return snack;
    }

    public String getType() {
        return type;
    }

    /**
     * Picks the meal from the entity's title. For example, a title of 午餐 with two foods sets lunch
     * to two entries and leaves breakfast, dinner and snack as they were. getmData must be
     * non-null because the loop calls size on it.
     */
    public HsFoodRequest newInstance(HsFoodEntity hsFoodEntity,HsRecipesEntity.DataBean.MealsintakeBean mealsintakeBean) {
        List<DataBean> breakfast_lunch_dinner=new ArrayList<>();
        String total="";
        for (int i = 0; i < hsFoodEntity.getmData().size(); i++) {
            breakfast_lunch_dinner.add(new DataBean(hsFoodEntity.getmData().get(i).getId(),hsFoodEntity.getmData().get(i).getFoodWeight(),hsFoodEntity.getmData().get(i).getUnit()));
            total=NumberFormatUtils.formatDecimal(""+BigDecimalUtils.add(AppUtils.parseDoubleSafe(total),AppUtils.parseDoubleSafe(hsFoodEntity.getmData().get(i).getFoodEnergy())));
        }
        // TextUtils.equals is null-safe, so a null or unknown title matches no branch and no meal
        // list is set, though the intake bean and date below are still written.
        if (TextUtils.equals("早餐",hsFoodEntity.getmTitle())){
            setBreakfast(breakfast_lunch_dinner);
        }else if (TextUtils.equals("午餐",hsFoodEntity.getmTitle())){
            setLunch(breakfast_lunch_dinner);
        }else if (TextUtils.equals("晚餐",hsFoodEntity.getmTitle())){
            setDinner(breakfast_lunch_dinner);
        }else if (TextUtils.equals("其他",hsFoodEntity.getmTitle())){
            setSnack(breakfast_lunch_dinner);
        }
        setMealsintakeBean(mealsintakeBean);//饭量
        // The date is the device's current day at call time, formatted with the yyyy-MM-dd
        // pattern, not a date carried by the entity.
        setMdate(DateUtil.formatDate(new Date(),"yyyy-MM-dd"));
        return this;
    }

    /**
     * Runs the same steps as the title-based overload and then also records type. Calling it after
     * another overload on the same object overwrites the intake bean, date and type but keeps
     * earlier meal lists.
     */
    public HsFoodRequest newInstance(HsFoodEntity hsFoodEntity,String type,HsRecipesEntity.DataBean.MealsintakeBean mealsintakeBean) {
        List<DataBean> breakfast_lunch_dinner=new ArrayList<>();
        String total="";
        for (int i = 0; i < hsFoodEntity.getmData().size(); i++) {
            breakfast_lunch_dinner.add(new DataBean(hsFoodEntity.getmData().get(i).getId(),hsFoodEntity.getmData().get(i).getFoodWeight(),hsFoodEntity.getmData().get(i).getUnit()));
            total=NumberFormatUtils.formatDecimal(""+BigDecimalUtils.add(AppUtils.parseDoubleSafe(total),AppUtils.parseDoubleSafe(hsFoodEntity.getmData().get(i).getFoodEnergy())));
        }
        if (TextUtils.equals("早餐",hsFoodEntity.getmTitle())){
            setBreakfast(breakfast_lunch_dinner);
        }else if (TextUtils.equals("午餐",hsFoodEntity.getmTitle())){
            setLunch(breakfast_lunch_dinner);
        }else if (TextUtils.equals("晚餐",hsFoodEntity.getmTitle())){
            setDinner(breakfast_lunch_dinner);
        }else if (TextUtils.equals("其他",hsFoodEntity.getmTitle())){
            setSnack(breakfast_lunch_dinner);
        }
        setMealsintakeBean(mealsintakeBean);//饭量
        setMdate(DateUtil.formatDate(new Date(),"yyyy-MM-dd"));
        setType(type);
        return this;
    }



    public void setBreakfast(List<DataBean> breakfast) {
        this.breakfast = breakfast;
    }

    public void setDinner(List<DataBean> dinner) {
        this.dinner = dinner;
    }

    public void setLunch(List<DataBean> lunch) {
        this.lunch = lunch;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }
    public void setMealsintakeBean(HsRecipesEntity.DataBean.MealsintakeBean mealsintake) {
        this.mealsintake = mealsintake;
    }

    public void setSnack(List<DataBean> snack) {
        this.snack = snack;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The only constructor takes three arguments, so there is no no-argument constructor. Entries
     * are built from a food's id, foodWeight and unit, in that order.
     */
    public static class DataBean {
        public DataBean(String foodid, String weight, String unit) {
            this.foodid = foodid;
            this.weight = weight;
            this.unit = unit;
        }

        public String getFoodid() {
            return foodid;
        }

        public String getUnit() {
            return unit;
        }

        public String getWeight() {
            return weight;
        }

        public void setFoodid(String foodid) {
            this.foodid = foodid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        private String foodid;
        private String unit;
        private String weight;


    }

    /**
     * Chooses the meal by index instead of title: 0 is breakfast, 1 lunch, 2 dinner and 3 snack.
     * For example, position 3 with one item sets snack to one entry. Any other position falls
     * through the switch and sets no list, while the intake bean and date are still written.
     */
    public HsFoodRequest newInstance(List<HsFoodSelectEntityV1.ItemBean> hsFoodEntity,int position, HsRecipesEntity.DataBean.MealsintakeBean mealsintakeBean) {
        List<DataBean> breakfast_lunch_dinner = new ArrayList<>();
        String total = "";
        for (int i = 0; i < hsFoodEntity.size(); i++) {
            breakfast_lunch_dinner.add(new DataBean(hsFoodEntity.get(i).getId(), hsFoodEntity.get(i).getFoodWeight(), hsFoodEntity.get(i).getUnit()));
            total = NumberFormatUtils.formatDecimal("" + BigDecimalUtils.add(AppUtils.parseDoubleSafe(total), AppUtils.parseDoubleSafe(hsFoodEntity.get(i).getFoodEnergy())));
        }
        switch (position) {
            case 0:
                setBreakfast(breakfast_lunch_dinner);
                break;
            case 1:
                setLunch(breakfast_lunch_dinner);
                break;
            case 2:
                setDinner(breakfast_lunch_dinner);
                break;
            case 3:
                setSnack(breakfast_lunch_dinner);
                break;
        }
        setMealsintakeBean(mealsintakeBean);//饭量
        setMdate(DateUtil.formatDate(new Date(), "yyyy-MM-dd"));

        return this;
    }
}
