package com.telnonia.baselib.utils;

/**
 * Process-wide mutable strings; every reader sees the latest assignment.
 */
public class AppConstants {

	public static String textValueA = "";
	public static String textValueB = "";
	public static String textValueC = "";

}
