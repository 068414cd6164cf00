/*
 * Static JSON helpers around one shared Gson, plus builders for generic List and Map types so that
 * generic collections can be parsed despite type erasure.
 */
package lib.json.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * JSON to and from objects through one shared Gson.
 */
public final class JsonUtils {

    /**
     * Gson instances are thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Use this overload with getListType or getMapType; a Class cannot carry type arguments.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** The type List&lt;elementType&gt;. */
    public static Type getListType(Type elementType) {
        // Example: getListType(Foo.class) gives List<Foo>, so fromJson(json,
        // getListType(Foo.class)) yields Foo elements, whereas List.class alone would yield maps.
        return TypeToken.getParameterized(java.util.List.class, elementType).getType();
    }

    /** The type Map&lt;keyType, valueType&gt;. */
    public static Type getMapType(Type keyType, Type valueType) {
        return TypeToken.getParameterized(java.util.Map.class, keyType, valueType).getType();
    }
}
