/*
 * Holds two mutable static strings shared app-wide, empty until assigned.
 */
package com.telnonia.baselib.utils;

public class StringConfig {
    public static String pasterEcgAddress = "";
    public static String pasterEcgUserId = "";
}
