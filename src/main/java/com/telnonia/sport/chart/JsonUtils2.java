/*
 * Converts objects to and from JSON through one shared Gson instance, built once when the class
 * loads.
 */
package com.telnonia.sport.chart;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * json 转换工具类
 */
public class JsonUtils2 {

    private static Gson gson;

    static {
        // Dates are written and read in yyyy-MM-dd HH:mm:ss form, so both directions agree.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    }

    /**
     * 对象转json
     *
     * @throws JsonSyntaxException
     */
    public static String toJson(Object object) throws JsonSyntaxException {
        return gson.toJson(object);
    }

    /**
     * json转对象
     *
     * @return 转换的对象
     */
    public static <T> T fromJson(String jsonstring, Class<T> cla) {
        return gson.fromJson(jsonstring, cla);
    }
}
