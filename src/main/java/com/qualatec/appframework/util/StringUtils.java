/*
 * Decides emptiness by the runtime type of the value, so one call serves text, lists, maps and
 * arrays alike.
 */
package com.qualatec.appframework.util;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks for the values the app passes around: text, lists, maps, arrays and plain
 * objects. Every name here answers through isEmpty or isNull.
 */
public class StringUtils {

    /**
     * Null is empty. Text, collections, maps and arrays are empty when they hold nothing. Any
     * other object is not empty.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            // Only the length counts, so a string of spaces is not empty; StringBuilder and other
            // CharSequences are covered too.
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            // Reflection reads the length of any array type, including primitive arrays such as
            // new int[0].
            return java.lang.reflect.Array.getLength(value) == 0;
        }
        // Numbers and other values are never empty, so Integer 0 or Boolean false return false
        // here.
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean hasValue(Object value) {
        return isNotEmpty(value);
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return isNotEmpty(list);
    }

    public static boolean isTextEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNull(Object value) {
        // Unlike isEmpty, only null counts here, so a zero-length list is not null.
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return !isNull(value);
    }
}
