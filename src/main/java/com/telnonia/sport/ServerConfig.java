/*
 * Holds the upload server host and path as mutable global settings.
 */
package com.telnonia.sport;

public class ServerConfig {
    public static String serverHost = "https://api.example";
    public static String uploadPath = "/cloudservice/jjsport/uploadsportdata";
}
