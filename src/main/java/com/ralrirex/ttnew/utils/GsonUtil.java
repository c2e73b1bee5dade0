/*
 * Wraps one shared Gson instance for turning objects into JSON and parsing JSON back.
 */
package com.ralrirex.ttnew.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T json2Bean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The TypeToken keeps the element type that erasure would lose, so entries parse as T instead
     * of generic maps.
     */
    public static <T> List<T> json2List(String json, TypeToken<List<T>> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }
}
