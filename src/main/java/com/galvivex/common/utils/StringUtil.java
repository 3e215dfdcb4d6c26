package com.galvivex.common.utils;

/**
 * 字符串处理
 */
public class StringUtil {

    /**
     * 判断是否为整数(可带正负号)
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        // Only digits after one optional sign are allowed. Length is not limited, so a true result
        // may not fit an int.
        return str != null && str.matches("[+-]?\\d+");
    }

    /**
     * 判断是否为空(null、空串或全为空白)
     * @param str
     * @return
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
