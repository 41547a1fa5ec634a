package cn.com.elrotor.mobile.base.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON to and from objects with one shared Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Parses JSON kept or built on the device, the same way as {@link #fromJson}.
     */
    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /**
     * Null or malformed text gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
