/*
 * Validates phone-number strings with a whole-string regular expression; null input throws.
 */
package com.ralrirex.ttnew.utils;

import java.util.regex.Pattern;

public class AppStringUtils {

    /**
     * 是否为大陆手机号：11 位，1 开头，第二位 3-9
     */
    public static boolean isPhoneNumber(String mobile) {
        return Pattern.matches("1[3-9]\\d{9}", mobile);
    }
}
