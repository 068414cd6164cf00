/*
 * Holds shared static state for filtering repeated messages, and picks the request language from
 * the default locale.
 */
package com.dorlavex.yaokansdk;

import java.util.Locale;

/**
 * SDK常量；lastString/lastTime 记录上一条设备消息，用于过滤一秒内的重复消息
 */
public class Contants {

    public static String lastString = "";
    public static long lastTime = 0;

    /**
     * 请求头中的语言，中文为 zh，其他为 en
     */
    public static String getAppLanguage() {
        return Locale.getDefault().getLanguage().startsWith("zh") ? "zh" : "en";
    }
}
