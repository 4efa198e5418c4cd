/*
 * Wraps a recorded-meals response whose DataBean payload pairs each of four meals with a String
 * total and a list of HsRecipesEntity.DataBean.FoodBean items. It also holds one MealsintakeBean,
 * the same type used by HsRecipesEntity and HsFoodRequest. Callers take the payload through
 * getData and then read the per-meal lists and totals.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class HsFoodRecordEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The meal totals are separate strings and are not derived from the lists here, so a list and
     * its total can disagree if only one is set.
     */
    public static class DataBean {
        private String breakfastTotal;
        private String dinnerTotal;
        private String lunchTotal;
        /**
         * This is the same MealsintakeBean type that HsFoodRequest carries, so a value read here
         * can be passed straight to its newInstance overloads.
         */
        private HsRecipesEntity.DataBean.MealsintakeBean mealsintake;
        private String snackTotal;
        /**
         * Each list stays null until set, so callers reading a meal should handle null as well as
         * an empty list.
         */
        private List<HsRecipesEntity.DataBean.FoodBean> breakfast;
        private List<HsRecipesEntity.DataBean.FoodBean> dinner;
        private List<HsRecipesEntity.DataBean.FoodBean> lunch;
        private List<HsRecipesEntity.DataBean.FoodBean> snack;

        public String getBreakfastTotal() {
            return breakfastTotal;
        }

        public String getDinnerTotal() {
            return dinnerTotal;
        }

        public String getLunchTotal() {
            return lunchTotal;
        }

        public HsRecipesEntity.DataBean.MealsintakeBean getMealsintake() {
            return mealsintake;
        }

        public String getSnackTotal() {
            return snackTotal;
        }

        public List<HsRecipesEntity.DataBean.FoodBean> getBreakfast() {
            return breakfast;
        }

        public List<HsRecipesEntity.DataBean.FoodBean> getDinner() {
            return dinner;
        }

        public List<HsRecipesEntity.DataBean.FoodBean> getLunch() {
            return lunch;
        }

        public List<HsRecipesEntity.DataBean.FoodBean> getSnack() {
            return snack;
        }

        public void setBreakfastTotal(String breakfastTotal) {
            this.breakfastTotal = breakfastTotal;
        }

        public void setDinnerTotal(String dinnerTotal) {
            this.dinnerTotal = dinnerTotal;
        }

        public void setLunchTotal(String lunchTotal) {
            this.lunchTotal = lunchTotal;
        }

        public void setMealsintake(HsRecipesEntity.DataBean.MealsintakeBean mealsintake) {
            this.mealsintake = mealsintake;
        }

        public void setSnackTotal(String snackTotal) {
            this.snackTotal = snackTotal;
        }

        /**
         * List setters keep the reference they are given without copying, so later changes to the
         * caller's list show through the getters.
         */
        public void setBreakfast(List<HsRecipesEntity.DataBean.FoodBean> breakfast) {
            this.breakfast = breakfast;
        }

        public void setDinner(List<HsRecipesEntity.DataBean.FoodBean> dinner) {
            this.dinner = dinner;
        }

        public void setLunch(List<HsRecipesEntity.DataBean.FoodBean> lunch) {
            this.lunch = lunch;
        }

        public void setSnack(List<HsRecipesEntity.DataBean.FoodBean> snack) {
            this.snack = snack;
        }

    }
}
