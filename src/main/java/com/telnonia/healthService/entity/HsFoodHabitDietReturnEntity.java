/*
 * Carries a server response whose DataBean payload holds int values in three families keyed by the
 * same meals and nutrients. The families are unprefixed meal totals with totalCal, ci_-prefixed
 * meal and nutrient figures with percentages, and lowercase habit figures. Callers fetch the
 * payload with getData and then read the family they need. Nothing here computes or cross-checks
 * one family from another.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * getData returns null until setData runs or the payload is filled from a response, so callers
 * should check it before reading fields.
 */
public class HsFoodHabitDietReturnEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a primitive int, so a value that is never set reads as 0, the same as a real
     * zero, and fractional figures cannot be stored.
     */
    public static class DataBean {
        /**
         * Meals are declared as breakfast, dinner, lunch, snack, in alphabetical order rather than
         * the order of the day. totalCal is kept separately and is not summed from these four
         * here.
         */
        private int breakfast;
        private int dinner;
        private int lunch;
        private int snack;
        private int totalCal;
        /**
         * The ci_ group repeats the four meals and adds cho, fat and protein amounts, whose
         * percentages follow as ci_choPercent, ci_fatPercent and ci_proteinPercent.
         */
        private int ci_breakfast;
        private int ci_dinner;
        private int ci_lunch;
        private int ci_snack;
        private int ci_cho;
        private int ci_fat;
        private int ci_protein;
        private int ci_choPercent;
        private int ci_fatPercent;
        private int ci_proteinPercent;
        //详细摄入数据
        private int choPercent;
        private int fatPercent;
        private int proteinPercent;
        //习惯数据
        private int habitbreakfast;
        private int habitlunch;
        private int habitdinner;
        private int habitsnack;
        private int habitcho;
        private int habitprotein;
        private int habitfat;

        /**
         * Getters return the stored int unchanged, and setters overwrite it with no range check,
         * so negative values or percentages above 100 are held as given.
         */
        public int getBreakfast() {
            return breakfast;
        }

        public int getDinner() {
            return dinner;
        }

        public int getLunch() {
            return lunch;
        }

        public int getSnack() {
            return snack;
        }

        public int getTotalCal() {
            return totalCal;
        }

        public void setBreakfast(int breakfast) {
            this.breakfast = breakfast;
        }

        public void setDinner(int dinner) {
            this.dinner = dinner;
        }

        public void setLunch(int lunch) {
            this.lunch = lunch;
        }

        public void setSnack(int snack) {
            this.snack = snack;
        }

        public void setTotalCal(int totalCal) {
            this.totalCal = totalCal;
        }

        /**
         * The ci_ accessors keep the underscore in their names, for example getCi_fatPercent,
         * matching the field names exactly.
         */
        public int getCi_breakfast() {
            return ci_breakfast;
        }

        public int getCi_dinner() {
            return ci_dinner;
        }

        public int getCi_lunch() {
            return ci_lunch;
        }

        public int getCi_snack() {
            return ci_snack;
        }

        public int getCi_cho() {
            return ci_cho;
        }

        public int getCi_fat() {
            return ci_fat;
        }

        public int getCi_protein() {
            return ci_protein;
        }

        public int getCi_choPercent() {
            return ci_choPercent;
        }

        public int getCi_fatPercent() {
            return ci_fatPercent;
        }

        public int getCi_proteinPercent() {
            return ci_proteinPercent;
        }

        public void setCi_breakfast(int ci_breakfast) {
            this.ci_breakfast = ci_breakfast;
        }

        public void setCi_dinner(int ci_dinner) {
            this.ci_dinner = ci_dinner;
        }

        public void setCi_lunch(int ci_lunch) {
            this.ci_lunch = ci_lunch;
        }

        public void setCi_snack(int ci_snack) {
            this.ci_snack = ci_snack;
        }

        public void setCi_cho(int ci_cho) {
            this.ci_cho = ci_cho;
        }

        public void setCi_fat(int ci_fat) {
            this.ci_fat = ci_fat;
        }

        public void setCi_protein(int ci_protein) {
            this.ci_protein = ci_protein;
        }

        public void setCi_choPercent(int ci_choPercent) {
            this.ci_choPercent = ci_choPercent;
        }

        public void setCi_fatPercent(int ci_fatPercent) {
            this.ci_fatPercent = ci_fatPercent;
        }

        public void setCi_proteinPercent(int ci_proteinPercent) {
            this.ci_proteinPercent = ci_proteinPercent;
        }

        public int getChoPercent() {
            return choPercent;
        }

        public int getFatPercent() {
            return fatPercent;
        }

        public int getProteinPercent() {
            return proteinPercent;
        }

        public void setChoPercent(int choPercent) {
            this.choPercent = choPercent;
        }

        public void setFatPercent(int fatPercent) {
            this.fatPercent = fatPercent;
        }

        public void setProteinPercent(int proteinPercent) {
            this.proteinPercent = proteinPercent;
        }

        /**
         * Habit accessors are declared in alphabetical order of their suffix, getters first and
         * then setters, unlike the field order above.
         */
        public int getHabitbreakfast() {
            return habitbreakfast;
        }

        public int getHabitcho() {
            return habitcho;
        }

        public int getHabitdinner() {
            return habitdinner;
        }

        public int getHabitfat() {
            return habitfat;
        }

        public int getHabitlunch() {
            return habitlunch;
        }

        public int getHabitprotein() {
            return habitprotein;
        }

        public int getHabitsnack() {
            return habitsnack;
        }

        public void setHabitbreakfast(int habitbreakfast) {
            this.habitbreakfast = habitbreakfast;
        }

        public void setHabitcho(int habitcho) {
            this.habitcho = habitcho;
        }

        public void setHabitdinner(int habitdinner) {
            this.habitdinner = habitdinner;
        }

        public void setHabitfat(int habitfat) {
            this.habitfat = habitfat;
        }

        public void setHabitlunch(int habitlunch) {
            this.habitlunch = habitlunch;
        }

        public void setHabitprotein(int habitprotein) {
            this.habitprotein = habitprotein;
        }

        public void setHabitsnack(int habitsnack) {
            this.habitsnack = habitsnack;
        }
    }
}
