package com.callerix.kit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers. Despite the name they run on Gson; the shared instance is open for direct use.
 */
public final class FastjsonUtils {

    public static Gson gson = new Gson();

    private FastjsonUtils() {
    }

    /**
     * Null or empty json gives null; malformed json throws JsonSyntaxException.
     */
    public static <T> T toObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Null or empty json gives an empty list; malformed json throws JsonSyntaxException.
     */
    public static <T> List<T> toList(String json, Class<T> cls) {
        List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list != null ? list : new ArrayList<>();
    }

    public static String toString(Object obj) {
        return gson.toJson(obj);
    }
}
