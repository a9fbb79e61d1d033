/*
 * Converts objects to and from JSON through one shared Gson instance. Lists take a TypeToken,
 * because the element type would otherwise be erased and Gson could not rebuild the elements.
 */
package cn.solnolia.manager.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static Gson gson = new Gson();

    public static String setBeanToJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T getBeanFromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> getListFromJson(String json, TypeToken<List<T>> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }
}
