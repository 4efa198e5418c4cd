/*
 * Wraps a food selection response whose payload is a list of DataBean items, one per food, each
 * holding nineteen String fields read and written through plain accessors. HsFoodEntity keeps
 * these items as a meal's foods. HsFoodRequest.newInstance copies each item's id, foodWeight and
 * unit into a request entry.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * getData is null until set. An empty list passed on through HsFoodEntity yields an empty meal
 * list in HsFoodRequest rather than null.
 */
public class HsFoodSelectEntity extends BaseEntity{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so weights and energies stay text, and nothing here parses, rounds
     * or range-checks them; fields are declared alphabetically, not by topic.
     */
    public static class DataBean {



        private String danbaizhi;
        private String energyQj;
        private String energyQk;
        private String everyHandred;
        private String foodEnergy;
        private String foodName;
        /**
         * foodWeight, not foodweightShow, is the weight copied into a request entry; the two are
         * independent fields, and setting one leaves the other unchanged.
         */
        private String foodWeight;
        private String foodweightShow;
        /**
         * fullImageUrl and imgUrl, like fullLhbz and lhbz, are separate stored strings; neither is
         * built from the other here.
         */
        private String fullImageUrl;
        private String fullLhbz;
        /**
         * id becomes foodid in HsFoodRequest.DataBean, so a null id here is carried into that
         * entry as a null foodid.
         */
        private String id;
        private String imgUrl;
        private String lhbz;
        private String tshhw;
        /**
         * unit, not unitName or unitWeight, is the value copied into a request entry.
         */
        private String unit;
        private String unitName;
        private String unitWeight;
        private String water;
        private String zhifang;


        /**
         * Getters hand back the stored string as is, including null for any field never set.
         */
        public String getDanbaizhi() {
            return danbaizhi;
        }

        public String getEnergyQj() {
            return energyQj;
        }

        public String getEnergyQk() {
            return energyQk;
        }

        public String getEveryHandred() {
            return everyHandred;
        }

        public String getFoodEnergy() {
            return foodEnergy;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFoodWeight() {
            return foodWeight;
        }

        public String getFoodweightShow() {
            return foodweightShow;
        }

        public String getFullImageUrl() {
            return fullImageUrl;
        }

        public String getFullLhbz() {
            return fullLhbz;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLhbz() {
            return lhbz;
        }

        public String getTshhw() {
            return tshhw;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitWeight() {
            return unitWeight;
        }

        public String getWater() {
            return water;
        }

        public String getZhifang() {
            return zhifang;
        }

        /**
         * Setters overwrite with no checks, so an empty or malformed string is kept as given.
         */
        public void setDanbaizhi(String danbaizhi) {
            this.danbaizhi = danbaizhi;
        }

        public void setEnergyQj(String energyQj) {
            this.energyQj = energyQj;
        }

        public void setEnergyQk(String energyQk) {
            this.energyQk = energyQk;
        }

        public void setEveryHandred(String everyHandred) {
            this.everyHandred = everyHandred;
        }

        public void setFoodEnergy(String foodEnergy) {
            this.foodEnergy = foodEnergy;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFoodWeight(String foodWeight) {
            this.foodWeight = foodWeight;
        }

        public void setFoodweightShow(String foodweightShow) {
            this.foodweightShow = foodweightShow;
        }

        public void setFullImageUrl(String fullImageUrl) {
            this.fullImageUrl = fullImageUrl;
        }

        public void setFullLhbz(String fullLhbz) {
            this.fullLhbz = fullLhbz;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLhbz(String lhbz) {
            this.lhbz = lhbz;
        }

        public void setTshhw(String tshhw) {
            this.tshhw = tshhw;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitWeight(String unitWeight) {
            this.unitWeight = unitWeight;
        }

        public void setWater(String water) {
            this.water = water;
        }

        public void setZhifang(String zhifang) {
            this.zhifang = zhifang;
        }

    }
}
