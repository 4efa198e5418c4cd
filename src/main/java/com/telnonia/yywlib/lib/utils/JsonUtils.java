/*
 * Converts between JSON text, Gson trees and Java objects through one shared Gson instance, and
 * flattens objects into String maps. decode and encode hand straight to Gson and let its
 * exceptions propagate, while getList parses a JSON array and decodes it element by element. The
 * flat-map helpers encode a bean to JSON and then read only its top-level keys with org.json. They
 * keep only values whose text has no braces, and jsonToMap also requires no square brackets.
 */
package com.telnonia.yywlib.lib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telnonia.baselib.utils.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 工具类
 *
 */

public class JsonUtils {

	/**
	 * Built with default Gson settings and shared by every method. Gson instances are thread-safe,
	 * so concurrent calls can use this one.
	 */
	private static final Gson GSON = new GsonBuilder().create();

	/**
	 * 把 jsonString 转换成 beanClass 对象。如果转换失败，则抛出  RuntimeException
	 *
	 * @param jsonString jsonString
	 * @param beanClass  需要转换的类
	 */
	public static <T> T decode(String jsonString, Class<T> beanClass) throws RuntimeException {
		return GSON.fromJson(jsonString, beanClass);
	}


	/**
	 * 把bean转换成json，如果转换失败，则抛出  RuntimeException
	 *
	 * @param bean object bean
	 * @return 返回jsonString
	 */
	public static String encode(Object bean) throws RuntimeException {
		return GSON.toJson(bean);
	}

	/**
	 * json格式字符串转List<T>
	 *
	 * @param jsonString 字符串
	 * @param cls        T.class
	 * @return list
	 */
	public static <T> List<T> getList(String jsonString, Class<T> cls) {
		// A null input gives an empty list. A string that is not a JSON array, or any element that
		// fails to decode, gives null, so callers must handle both results.
		List<T> list = new ArrayList<>();
		if (jsonString == null) {
			return list;
		}
		try {
			JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
			for (JsonElement elem : array) {
				// elem is a JsonElement, so this call resolves to decode(Object, Type): the
				// element is written back to JSON text and then parsed as cls.
				list.add(decode(elem, cls));
			}
		} catch (Exception e) {
			return null;
		}
		return list;
	}

	/**
	 * 把json数据，转换成Map
	 *
	 * @param json json数据
	 * @return json -> Map
	 */
	//只保留不含对象的单层数据
	public static HashMap<String,String> jsonToDnhMap(String json) {
		HashMap<String, String> stringObjectHashMap = new HashMap<>();
		// Empty or null input returns an empty map without any parsing.
		if (TextUtils.isEmpty(json)) return stringObjectHashMap;
		// A JSONException from malformed input is ignored, which leaves the map empty instead of
		// throwing.
		try {
			JSONObject jsonObject = new JSONObject(json);
			Iterator<String> iterator = jsonObject.keys();
			String key;
			String value;
			while (iterator.hasNext()) {
				key = iterator.next();
				// getString returns a nested object or array as its JSON text, which is what lets
				// the brace test below detect it.
				value = jsonObject.getString(key);
				// Keeps arrays of primitives. For {"a":"1","b":[1,2],"c":{"d":2}} the result is
				// a=1 and b=[1,2]. The entry c is dropped, as is an array of objects or any string
				// value that contains a brace.
				if(!TextUtils.isEmpty(value) && !value.contains("{") && !value.contains("}")){
					stringObjectHashMap.put(key, value);
				}
			}
		} catch (JSONException ignored) {

		}
		return stringObjectHashMap;
	}

	public static HashMap<String, String> jsonToMap(String json) {
		HashMap<String, String> stringObjectHashMap = new HashMap<>();
		if (TextUtils.isEmpty(json)) return stringObjectHashMap;
		try {
			JSONObject jsonObject = new JSONObject(json);
			Iterator<String> iterator = jsonObject.keys();
			String key;
			String value;
			while (iterator.hasNext()) {
				key = iterator.next();
				value = jsonObject.getString(key);
				// Also rejects square brackets, so for the same sample only a=1 survives. Unlike
				// jsonToDnhMap, this method drops arrays.
				if(!TextUtils.isEmpty(value) && !value.contains("{") && !value.contains("}") && !value.contains("[")
						&& !value.contains("]")){
					stringObjectHashMap.put(key, value);
				}
			}
		} catch (JSONException ignored) {

		}
		return stringObjectHashMap;
	}

	@Deprecated
	private static void jsonToMapFilterNull(String key, String json, Map<String, String> map) {
		try {
			if (json.contains("{") || json.contains("}")) {// 作为JSON格式处理
				JSONObject object = new JSONObject(json);
				Iterator<String> iterator = object.keys();
				String tempKey;
				while (iterator.hasNext()) {
					tempKey = iterator.next();
					jsonToMapFilterNull(tempKey, object.getString(tempKey), map);
				}
			} else {// 作为非JSON格式处理
				if (!TextUtils.isEmpty(json)) map.put(key, json);
			}
		} catch (JSONException ignored) {
		}
	}

	//把object对象转换成单层Map，保留数组数据
	public static Map<String, String> toDnhFlatMap(Object bean) {
		Map<String, String> flatMap = new HashMap<>();
		try {
			// Keys are the JSON names Gson writes for the bean's fields. An OutOfMemoryError
			// during encoding or parsing is logged, and the empty map is returned.
			String json = encode(bean);
			flatMap = jsonToDnhMap(json);
		}catch (OutOfMemoryError error){
			AppLogger.info("JsonUtils", error.getMessage());
		}
		return flatMap;
	}
	//把object对象转换成单层Map
	public static Map<String, String> toFlatMap(Object bean) {
		Map<String, String> flatMap = new HashMap<>();
		try {
			String json = encode(bean);
			// Same flow as toDnhFlatMap, but arrays are filtered out by jsonToMap.
			flatMap = jsonToMap(json);
		}catch (OutOfMemoryError error){
			AppLogger.info("JsonUtils", error.getMessage());
		}
		return flatMap;
	}

	/**
	 * 把 jsonString 转换成 Bean 对象，如果转换失败，则抛出  RuntimeException
	 *
	 * @param type 需要转换的类
	 * @return T 对象
	 */
	public static <T> T decode(String jsonString, Type type) throws RuntimeException {
		return GSON.fromJson(jsonString, type);
	}

	public static <T> T decode(Object jsonObject, Type type) throws RuntimeException {
		// Converts between types by round-tripping through JSON text, for example turning a Map or
		// a JsonElement into a bean of the given type.
		return decode(JsonUtils.encode(jsonObject), type);
	}
}
