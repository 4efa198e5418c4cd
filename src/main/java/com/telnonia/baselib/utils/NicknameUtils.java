package com.telnonia.baselib.utils;

import java.util.regex.Pattern;

/**
 * Checks a nickname's characters: Chinese, English letters, digits, underscore and hyphen. The
 * length is checked by the caller.
 */
public class NicknameUtils {

    private static final Pattern VALID = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9_-]+");

    public static boolean isValidNickname(String nickname) {
        return nickname != null && VALID.matcher(nickname).matches();
    }
}
