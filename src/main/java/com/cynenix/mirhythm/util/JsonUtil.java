/*
 * Converts objects to and from JSON with Gson, creating a new Gson instance on each call.
 */
package com.cynenix.mirhythm.util;

import com.google.gson.Gson;

/**
 * @ClassName: JsonUtil 
 */
public class JsonUtil {
	
	public static String toJson(Object t) {
        Gson gson = new Gson();
        String s = null;
        // A null object returns null rather than the text "null" that Gson would produce.
        if (t == null) {
        	return null;
        }
        s = gson.toJson(t);

        return s;
    }

    public static  <T> T fromJson(String content, Class<T> clazz) {

        Gson gson = new Gson();
        T t = gson.fromJson(content, clazz);

        return t;
    }
}
