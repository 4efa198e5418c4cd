/*
 * Forms a three-level tree of province, its cities and their districts. Each level shows its name
 * only through getPickerViewText, which a picker can use as the row's text. No level has setters.
 * A city or district list is null when absent.
 */
package com.telnonia.usercenter.entity;

import java.util.List;

/**
 * A province of the area asset, with its cities and their districts.
 */
public class UcAreaEntity {
    private String name;
    private List<CityBean> city;

    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<DistrictBean> district;

        public String getPickerViewText() {
            return name;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }

        public static class DistrictBean {
            private String name;

            public String getPickerViewText() {
                return name;
            }
        }
    }
}
