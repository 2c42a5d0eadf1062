package com.galvetia.common.util;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the maker's string helpers (com.galvetia.common.util.StringUtil):
 * only the members this project calls, handed on to commons-lang3.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    public static boolean equals(String str1, String str2) {
        return StringUtils.equals(str1, str2);
    }

    public static boolean notEquals(String str1, String str2) {
        return !StringUtils.equals(str1, str2);
    }

    public static boolean equalsIgnoreCase(String str1, String str2) {
        return StringUtils.equalsIgnoreCase(str1, str2);
    }

    public static boolean contains(String str, String searchStr) {
        return StringUtils.contains(str, searchStr);
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        return StringUtils.defaultIfEmpty(str, defaultStr);
    }
}
