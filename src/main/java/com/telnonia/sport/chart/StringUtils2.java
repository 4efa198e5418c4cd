package com.telnonia.sport.chart;

/**
 * Whitespace-only text counts as empty.
 */
public class StringUtils2 {
    /**
     * 判断字符串是否为null或全为空格
     * @param s 待校验字符串
     * @return {@code true}: null或全空格<br> {@code false}: 不为null且不全空格
     */
    public static boolean isEmpty(String s) {
        return s == null || "".equals(s.trim());
    }

    /**
     * 判断字符串是否不为null且不全为空格
     * @param s 待校验字符串
     * @return {@code true}: 不为null且不全空格<br> {@code false}: null或全空格
     */
    public static boolean isNotEmpty(String s) {
        return s != null && !"".equals(s.trim());
    }

    /**
     * 判断对象是否不为null且其字符串不全为空格
     * @param obj 待校验对象
     * @return {@code true}: 不为null且不全空格<br> {@code false}: null或全空格
     */
    public  static boolean  hasContent(Object obj) {
        // Judges the object by its toString text, so an object whose text is blank counts as
        // empty.
        return obj != null && StringUtils2.isNotEmpty(obj.toString());
    }
}
