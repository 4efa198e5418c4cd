/*
 * Shares one Gson instance for turning objects into JSON and back; dates are written and read with
 * the pattern set below.
 */
package com.telnonia.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json 转换工具类
 */
public class JsonUtils2 {

    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cla) {
        return gson.fromJson(json, cla);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cla) {
        // Builds the runtime type List of cla, so the elements come back as cla objects rather
        // than generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cla).getType());
    }
}
