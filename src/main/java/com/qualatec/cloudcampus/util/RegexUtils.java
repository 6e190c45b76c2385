/*
 * Wraps java.util.regex whole-string matching and applies it to alphanumeric text and phone
 * numbers.
 */
package com.qualatec.cloudcampus.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式的常用工具类
 *
 */
public class RegexUtils {


    /**
     * 判断字符串是否符合正则表达式的规则
     *
     * @param regex 正则表达式的字符串
     * @param str   要匹配的字符串
     * @return true 表示合法
     */
    public static boolean matches(String regex, String str) {
        // The pattern is compiled anew on every call. Matcher.matches requires the whole string to
        // match, not a substring.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public static boolean isAlphanumeric(String str) {
        String regex = "[A-Z,a-z,0-9]*";
        return matches(regex, str);
    }


    public static boolean isPhoneNumber(String phone) {
        // 11 位手机号码
        String regex = "^[1]([3|5|8]{1}[0-9]{1}|59|58|88|89)[0-9]{8}$";
        return matches(regex, phone);
    }


}
