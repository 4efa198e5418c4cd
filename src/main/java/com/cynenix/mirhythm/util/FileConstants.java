/*
 * Gathers file names, extensions and a version tag as mutable statics, plus final paths for three
 * binaries directly under EcgFileUtil's cache directory. Loading this class resolves that
 * directory, creating it if absent.
 */
package com.cynenix.mirhythm.util;

public class FileConstants {
	
	public static String timeFormatPattern = "ddHHmmss";

	public static String ecgInfoFileName = "RKeXECG.inf";
	public static String ecgDataFileName = "RKeXECG.dat";
	public static String pmDataFileName = "RKeXPM.dat";
	
	public static String datExtension = ".dat";
	public static String atrExtension = ".atr";
	public static String pdfExtension = ".pdf";
	public static String infExtension = ".inf";
	public static String versionTag = "RENCARE:1.0";
	
	public static final String rhythmBaseDir = com.cynenix.mirhythm.util.EcgFileUtil.getCacheDir();
	public static final String rhythmBinPath = rhythmBaseDir+"/mi_rhythm.bin";
	public static final String bootBinPath = rhythmBaseDir+"/mi_boot.bin";
	public static final String dfuPackagePath = rhythmBaseDir+"/app_dfu_pkg.zip";
}
