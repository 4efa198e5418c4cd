/*
 * Plain data holder for one day's food-habit update. It holds a date string, a meal-intake summary
 * reused from the recipes entity, and four lists of food entries, one per meal slot. Each entry is
 * a Meal carrying a food id, a unit string and a weight. No logic runs here: callers fill the
 * object through the setters, and the getters return the stored list references themselves, so
 * changes made through a returned list are visible to every holder of it.
 */
package com.telnonia.healthService.entity;

import java.util.List;

public class FoodHabitUpdateEntity {

    private String mdate;
    private HsRecipesEntity.DataBean.MealsintakeBean mealsintake;
    private List<Meal> breakfast;
    private List<Meal> lunch;
    private List<Meal> dinner;
    private List<Meal> snack;

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public HsRecipesEntity.DataBean.MealsintakeBean getMealsintake() {
        return mealsintake;
    }

    public void setMealsintake(HsRecipesEntity.DataBean.MealsintakeBean mealsintake) {
        this.mealsintake = mealsintake;
    }

    public List<Meal> getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(List<Meal> breakfast) {
        this.breakfast = breakfast;
    }

    public List<Meal> getLunch() {
        return lunch;
    }

    public void setLunch(List<Meal> lunch) {
        this.lunch = lunch;
    }

    public List<Meal> getDinner() {
        return dinner;
    }

    public void setDinner(List<Meal> dinner) {
        this.dinner = dinner;
    }

    public List<Meal> getSnack() {
        return snack;
    }

    public void setSnack(List<Meal> snack) {
        this.snack = snack;
    }

    /**
     * One food entry within a meal slot; weight is a primitive float, so an entry that was never
     * set reads as 0, not null.
     */
    public static class Meal {

        private String foodid;
        private String unit;
        private float weight;

        public String getFoodid() {
            return foodid;
        }

        public void setFoodid(String foodid) {
            this.foodid = foodid;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
