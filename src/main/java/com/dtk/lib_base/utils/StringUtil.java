/*
 * Tells whether a string is null or has no characters.
 */
package com.dtk.lib_base.utils;

public class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
