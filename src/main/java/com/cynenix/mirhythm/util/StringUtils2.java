/*
 * Static string helpers, a blank test that treats null and whitespace-only text as blank and a tag
 * extractor used to parse key text.
 */
package com.cynenix.mirhythm.util;

public class StringUtils2 {

    public static boolean isBlank(String string) {
        return string == null || "".equals(string.trim());
    }

    // 取出最外层起止标记之间的内容，递归去掉嵌套的同名标记
    public static String extractBetween(String _key, String startToken, String endToken ) {
           _key = _key.replaceAll("\r", "").replaceAll("\n", "");
            if (_key.contains(startToken) && _key.contains(endToken)) {
                // Example: "a<M>x</M>b" gives "x"; text lacking either token returns unchanged,
                // minus line breaks.
                return extractBetween(_key.substring(_key.indexOf(startToken) + startToken.length(), _key.lastIndexOf(endToken)),startToken, endToken);
            } else {
                return _key;
            }
    }

}
