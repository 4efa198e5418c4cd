/*
 * Models a food-selection response: data is a list of categories, and each category has a code, a
 * name and a list of foods. ItemBean serves three row kinds in one list, a category header, a
 * total row or a plain food row, and getItemType tells them apart from the isHeader and totalType
 * flags. DataBean also carries select and count state, which this code does not link to its foods
 * list. Nutrient, weight and energy values are all kept as strings, so any arithmetic needs
 * parsing first.
 */
package com.telnonia.baselib.entity;

import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;

import java.util.List;

public class HsFoodSelectEntityV1 extends BaseEntity{
    /**
     * Stays null until set; nothing here creates an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category group. Its foods are ItemBean rows, but DataBean itself reports no row type.
     */
    public static class DataBean{

        private String categoryName;
        private String categoryCode;
        private List<ItemBean> foods;
        /**
         * mIsSelect and mCount are exposed as isSelect and getCount, names that differ from the
         * fields. Neither is derived from foods, so a count has to be kept in step by whoever
         * changes the selection.
         */
        private boolean mIsSelect;
        private int mCount;
        public boolean isSelect() {
            return mIsSelect;
        }

        public void setSelect(boolean isSelect) {
            this.mIsSelect = isSelect;
        }
        public int getCount() {
            return mCount;
        }

        public void setCount(int count) {
            this.mCount = count;
        }
        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public List<ItemBean> getFoods() {
            return foods;
        }

        public void setFoods(List<ItemBean> foods) {
            this.foods = foods;
        }

    }

    /**
     * Implements MultiItemEntity so that each instance reports a row type through getItemType.
     */
    public static class ItemBean implements MultiItemEntity {

        private String foodEnergy;
        private String unit;
        private String everyHandred;
        private String fullImageUrl;
        private String foodWeight;
        private String danbaizhi;
        private String tshhw;
        private String zhifang;
        private String unitName;
        private String id;
        private String water;
        private String unitWeight;
        private String foodName;
        private String currentFoodWeight;
        private String tuInfo;
        private String imgUrl;
        private String remark;
        private String lhbz;
        private String fullLhbz;
        private String energyQk; //缺口能量
        private String tuItemInfo;
        /**
         * isHeader and totalType are the only inputs to getItemType; every other field is plain
         * data.
         */
        private boolean isHeader;

        private String categoryName;
        /**
         * Starts false explicitly, so rows made by either constructor count as non-total until
         * setTotalType(true) is called.
         */
        private boolean totalType = false;

        /**
         * Builds a header row: only categoryName and isHeader are set, and all food fields stay
         * null with totalType false. Passing false here gives a food row that carries only a
         * category name.
         */
        public ItemBean(String categoryName, boolean isHeader) {
            this.categoryName = categoryName;
            this.isHeader = isHeader;
        }

        /**
         * Leaves every field at its default, with isHeader and totalType both false, so the row
         * types as 2, a plain food row, unless the flags are set later.
         */
        public ItemBean() {
            super();
        }
        public boolean isTotalType() {
            return totalType;
        }

        public void setTotalType(boolean totalType) {
            this.totalType = totalType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
        // 摄取量 - 缺口量
        public String getEnergyQk() {
            return energyQk;
        }

        public void setEnergyQk(String energyQk) {
            this.energyQk = energyQk;
        }

        /**
         * energyQj is declared further down, after its accessors. Field position has no effect in
         * Java, so it is a normal instance field like energyQk.
         */
        public String getEnergyQj() {
            return energyQj;
        }

        public void setEnergyQj(String energyQj) {
            this.energyQj = energyQj;
        }

        // 需求量 - 摄取量
        private String energyQj;
        public String getFoodEnergy() {
            return foodEnergy;
        }

        public void setFoodEnergy(String foodEnergy) {
            this.foodEnergy = foodEnergy;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getEveryHandred() {
            return everyHandred;
        }

        public void setEveryHandred(String everyHandred) {
            this.everyHandred = everyHandred;
        }

        public String getFullImageUrl() {
            return fullImageUrl;
        }

        public void setFullImageUrl(String fullImageUrl) {
            this.fullImageUrl = fullImageUrl;
        }

        public String getFoodWeight() {
            return foodWeight;
        }

        public void setFoodWeight(String foodWeight) {
            this.foodWeight = foodWeight;
        }

        public String getDanbaizhi() {
            return danbaizhi;
        }

        public void setDanbaizhi(String danbaizhi) {
            this.danbaizhi = danbaizhi;
        }

        public String getTshhw() {
            return tshhw;
        }

        public void setTshhw(String tshhw) {
            this.tshhw = tshhw;
        }

        public String getZhifang() {
            return zhifang;
        }

        public void setZhifang(String zhifang) {
            this.zhifang = zhifang;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWater() {
            return water;
        }

        public void setWater(String water) {
            this.water = water;
        }

        public String getUnitWeight() {
            return unitWeight;
        }

        public void setUnitWeight(String unitWeight) {
            this.unitWeight = unitWeight;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public String getCurrentFoodWeight() {
            return currentFoodWeight;
        }

        public void setCurrentFoodWeight(String currentFoodWeight) {
            this.currentFoodWeight = currentFoodWeight;
        }

        public String getTuInfo() {
            return tuInfo;
        }

        public void setTuInfo(String tuInfo) {
            this.tuInfo = tuInfo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLhbz() {
            return lhbz;
        }

        public void setLhbz(String lhbz) {
            this.lhbz = lhbz;
        }

        public String getTuItemInfo() {
            return tuItemInfo;
        }

        public void setTuItemInfo(String tuItemInfo) {
            this.tuItemInfo = tuItemInfo;
        }
        public String getFullLhbz() {
            return fullLhbz;
        }

        public void setFullLhbz(String fullLhbz) {
            this.fullLhbz = fullLhbz;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        /**
         * mGroupPosition is declared after these accessors and starts at 0. Nothing in this class
         * changes it except setmGroupPosition.
         */
        public int getmGroupPosition() {
            return mGroupPosition;
        }

        public void setmGroupPosition(int mGroupPosition) {
            this.mGroupPosition = mGroupPosition;
        }

        private int mGroupPosition;

        @Override
        public int getItemType() {
            // Header wins over total: when isHeader is true this returns 0, whatever totalType
            // holds. Otherwise totalType true returns 1, and a row with both flags false returns
            // 2. For example, ItemBean("Fruit", true) followed by setTotalType(true) still reports
            // 0.
            return isHeader ? 0 : isTotalType() ? 1 : 2;
        }
    }
}
