package com.telnonia.baselib.utils;

/**
 * Process-wide mutable strings; every reader sees the latest assignment.
 */
public class AppConstants {

	public static String cardEcgHost = "";
	public static String cardEcgAppId = "";
	public static String cardEcgSecret = "";
	/** Base of the ECG cloud's Retrofit client, whose calls name full URLs; read through server.url. */
	public static String BASE_URL = System.getProperty("server.url", "https://api.example/");

}
