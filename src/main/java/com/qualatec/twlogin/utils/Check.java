package com.qualatec.twlogin.utils;

import java.util.Collection;

/**
 * Null and emptiness checks used throughout the login SDK.
 */
public class Check {

    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    public static boolean isNotEmpty(Collection<?> value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
