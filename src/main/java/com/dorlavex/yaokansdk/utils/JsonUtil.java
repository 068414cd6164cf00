/*
 * Parses JSON into the given Type with one shared Gson instance. Null or whitespace-only input,
 * e.g. "  ", returns null without calling Gson.
 */
package com.dorlavex.yaokansdk.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON解析；空串解析为 null，格式错误时抛出异常由调用方处理
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T parseObjecta(String json, Type type) {
        if (Utility.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, type);
    }
}
