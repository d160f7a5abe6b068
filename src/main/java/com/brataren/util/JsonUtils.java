/*
 * Wraps one shared Gson for converting objects to and from JSON. toJson and fromJson are static
 * but use the gson field, which only the private constructor sets, so getInstance must be called
 * first.
 */
package com.brataren.util;

import com.google.gson.Gson;

public class JsonUtils {
    private static JsonUtils instance = null;
    private static Gson gson = null;

    /**
     * Json工具类
     */
    private JsonUtils() {
        gson = new Gson();
    }

    public static JsonUtils getInstance() {
        if (instance == null) {
            instance = new JsonUtils();
        }
        return instance;
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static Object fromJson(String json, Class classOfT) {
        return gson.fromJson(json, classOfT);
    }

}
