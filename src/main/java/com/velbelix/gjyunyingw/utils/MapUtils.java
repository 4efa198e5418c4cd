/*
 * Turns an HFilterBean into a map of request parameters. The keys type, currentPage and pageSize
 * are always put, even when their values are null. Each other filter is added only when its getter
 * returns non-null, so an unset filter is absent from the map rather than mapped to null. Keys
 * copy the getter names, including the snake_case ones, and the result is a fresh HashMap, so
 * iteration order is unspecified.
 */
package com.velbelix.gjyunyingw.utils;

import com.velbelix.gjyunyingw.model.HFilterBean;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    public static Map<String, String> keeperMap(HFilterBean hFilterBean) {
        Map<String, String> map = new HashMap<>();
        // These three entries are unconditional, so a caller relying on paging must set them on
        // the bean first.
        map.put("type", hFilterBean.getType());
        map.put("currentPage", hFilterBean.getCurrentPage());
        map.put("pageSize", hFilterBean.getPageSize());
        // From here on every optional filter follows the same null check, so a new filter needs
        // its own guarded put with the exact key the receiver expects.
        if (hFilterBean.getOrderByZH() != null) {
            map.put("orderByZH", hFilterBean.getOrderByZH());
        }
        if (hFilterBean.getOrderByMY() != null) {
            map.put("orderByMY", hFilterBean.getOrderByMY());
        }
        if (hFilterBean.getOrderByPrice() != null) {
            map.put("orderByPrice", hFilterBean.getOrderByPrice());
        }
        if (hFilterBean.getWork_province_id() != null) {
            map.put("work_province_id", hFilterBean.getWork_province_id());
        }
        if (hFilterBean.getWork_city_id() != null) {
            map.put("work_city_id", hFilterBean.getWork_city_id());
        }
        // The service date range is sent as two independent keys, and either bound can be present
        // without the other.
        if (hFilterBean.getServiceStartDate() != null) {
            map.put("serviceStartDate", hFilterBean.getServiceStartDate());
        }
        if (hFilterBean.getServiceEndDate() != null) {
            map.put("serviceEndDate", hFilterBean.getServiceEndDate());
        }
        if (hFilterBean.getDays() != null) {
            map.put("days", hFilterBean.getDays());
        }
        // For salary, work age, height and age, only the lower-bound keys are sent by this method;
        // no matching end keys are added.
        if (hFilterBean.getSalaryStart() != null) {
            map.put("salaryStart", hFilterBean.getSalaryStart());
        }
        if (hFilterBean.getWorkAgeStart() != null) {
            map.put("workAgeStart", hFilterBean.getWorkAgeStart());
        }
        if (hFilterBean.getProvince_id() != null) {
            map.put("province_id", hFilterBean.getProvince_id());
        }
        if (hFilterBean.getCity_id() != null) {
            map.put("city_id", hFilterBean.getCity_id());
        }
        if (hFilterBean.getEducation() != null) {
            map.put("education", hFilterBean.getEducation());
        }
        if (hFilterBean.getBoold() != null) {
            map.put("boold", hFilterBean.getBoold());
        }
        if (hFilterBean.getConstellation_id() != null) {
            map.put("constellation_id", hFilterBean.getConstellation_id());
        }
        if (hFilterBean.getZz_face() != null) {
            map.put("zz_face", hFilterBean.getZz_face());
        }
        if (hFilterBean.getReligion() != null) {
            map.put("religion", hFilterBean.getReligion());
        }
        if (hFilterBean.getEthnic_id() != null) {
            map.put("ethnic_id", hFilterBean.getEthnic_id());
        }
        if (hFilterBean.getDisposition() != null) {
            map.put("disposition", hFilterBean.getDisposition());
        }
        if (hFilterBean.getHeightStart() != null) {
            map.put("heightStart", hFilterBean.getHeightStart());
        }
        if (hFilterBean.getAgeStart() != null) {
            map.put("ageStart", hFilterBean.getAgeStart());
        }
        if (hFilterBean.getZodiac_id() != null) {
            map.put("zodiac_id", hFilterBean.getZodiac_id());
        }

        // A new map is built on each call, so changing it does not alter the bean.
        return map;
    }
}
