/*
 * Holds a food payload: the outer class carries one DataBean, which groups summary values, two
 * MealsintakeBean objects and four FoodBean lists named after meals. planintake and mealsintake
 * share the MealsintakeBean type, so the two line up field by field (breakfast, lunch, dinner,
 * snack, total) and can be compared meal by meal. The classes only store and return values; unset
 * fields default to null, or to 0 for balance.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Adds only the data field to what BaseEntity declares; getData returns null until setData runs.
 */
public class HsRecipesEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * intake, begindate and lampText are text, not numbers or dates, so callers parse them
         * before any arithmetic or date handling.
         */
        private String intake;
        private MealsintakeBean planintake;
        private MealsintakeBean mealsintake;
        /**
         * balance is the only int in DataBean and reads 0 when unset, which looks the same as a
         * real 0.
         */
        private int balance;
        private String begindate;
        private String lampText;
        /**
         * Four lists, one for each meal key also used in MealsintakeBean; each is null until set
         * and is returned without copying, so an absent meal must be null-checked and edits
         * through a getter change this bean.
         */
        private List<FoodBean> breakfast;
        private List<FoodBean> lunch;
        private List<FoodBean> dinner;
        private List<FoodBean> snack;

        public String getIntake() {
            return intake;
        }

        public void setIntake(String intake) {
            this.intake = intake;
        }

        public MealsintakeBean getPlanintake() {
            return planintake;
        }

        public void setPlanintake(MealsintakeBean planintake) {
            this.planintake = planintake;
        }

        public MealsintakeBean getMealsintake() {
            return mealsintake;
        }

        public void setMealsintake(MealsintakeBean mealsintake) {
            this.mealsintake = mealsintake;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getBegindate() {
            return begindate;
        }

        public void setBegindate(String begindate) {
            this.begindate = begindate;
        }

        public String getLampText() {
            return lampText;
        }

        public void setLampText(String lampText) {
            this.lampText = lampText;
        }

        public List<FoodBean> getBreakfast() {
            return breakfast;
        }

        public void setBreakfast(List<FoodBean> breakfast) {
            this.breakfast = breakfast;
        }

        public List<FoodBean> getLunch() {
            return lunch;
        }

        public void setLunch(List<FoodBean> lunch) {
            this.lunch = lunch;
        }

        public List<FoodBean> getDinner() {
            return dinner;
        }

        public void setDinner(List<FoodBean> dinner) {
            this.dinner = dinner;
        }

        public List<FoodBean> getSnack() {
            return snack;
        }

        public void setSnack(List<FoodBean> snack) {
            this.snack = snack;
        }

        /**
         * Shared shape for planintake and mealsintake: one String per meal plus total. total is
         * stored as given, not derived from the four meal values, so it holds only what was set.
         */
        public static class MealsintakeBean {

            private String breakfast;
            private String lunch;
            private String dinner;
            private String snack;
            private String total;

            public String getBreakfast() {
                return breakfast;
            }

            public void setBreakfast(String breakfast) {
                this.breakfast = breakfast;
            }

            public String getLunch() {
                return lunch;
            }

            public void setLunch(String lunch) {
                this.lunch = lunch;
            }

            public String getDinner() {
                return dinner;
            }

            public void setDinner(String dinner) {
                this.dinner = dinner;
            }

            public String getSnack() {
                return snack;
            }

            public void setSnack(String snack) {
                this.snack = snack;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * One food item in a meal list; every field is a String, including the numeric-looking
         * weight, foodweight and energy, so callers parse before doing any math.
         */
        public static class FoodBean {

            private String foodid;
            /**
             * imgUrl and picture are both kept; neither replaces the other when null.
             */
            private String imgUrl;
            private String picture;
            private String foodname;
            /**
             * weight, unit and unitName sit beside foodweight and foodweightShow; the class keeps
             * all five separately and derives none from the others.
             */
            private String weight;
            private String unit;
            private String unitName;
            private String foodweightShow;
            private String energy;
            private String foodweight;

            public String getFoodid() {
                return foodid;
            }

            public void setFoodid(String foodid) {
                this.foodid = foodid;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getFoodname() {
                return foodname;
            }

            public void setFoodname(String foodname) {
                this.foodname = foodname;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getFoodweightShow() {
                return foodweightShow;
            }

            public void setFoodweightShow(String foodweightShow) {
                this.foodweightShow = foodweightShow;
            }

            public String getEnergy() {
                return energy;
            }

            public void setEnergy(String energy) {
                this.energy = energy;
            }

            public String getFoodweight() {
                return foodweight;
            }

            public void setFoodweight(String foodweight) {
                this.foodweight = foodweight;
            }
        }
    }
}
