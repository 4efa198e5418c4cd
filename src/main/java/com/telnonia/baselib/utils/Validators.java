/*
 * Holds format checks; isMobile applies PhoneUtils' mainland mobile-number rule.
 */
package com.telnonia.baselib.utils;

/**
 * 格式校验
 */
public class Validators {

    public static class Validator {

        public static boolean isMobile(String mobile) {
            return PhoneUtils.isValidPhone(mobile);
        }
    }
}
