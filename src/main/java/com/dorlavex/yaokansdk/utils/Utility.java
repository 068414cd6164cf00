/*
 * Emptiness checks: a string is empty when it is null or only whitespace, so " " counts as empty.
 * A collection is empty when it is null or has size zero.
 */
package com.dorlavex.yaokansdk.utils;

import java.util.Collection;

public class Utility {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
