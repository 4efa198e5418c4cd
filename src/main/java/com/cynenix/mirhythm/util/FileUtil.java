/*
 * Builds per-second data directories under the cache base and maps type codes to file names. It
 * deletes or moves files and then prunes directories that end up empty. Pruning works upward,
 * removing each parent until one still has entries.
 */
package com.cynenix.mirhythm.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;

public class FileUtil {

	public static String getDataDirectory() {
		StringBuffer pathSb = new StringBuffer();
		// Builds base/yyyy/MM/dd/HHmmss from the current time, with the year floored at 2000,
		// giving one directory per clock second. The TimeFormatUtil calls also overwrite that
		// class's static strings.
		Date date = DateUtil.getCurrentDateOrDefault();

		String dateStr = TimeFormatUtil.formatCompactDate(date);
		StringBuffer dateStrSb = new StringBuffer();
		dateStrSb.append(dateStr.substring(0, 4)).append(File.separator).append(dateStr.substring(4, 6)).append(File.separator).append(dateStr.substring(6, 8)).append(File.separator);

		String timeStr = TimeFormatUtil.formatCompactTime(date);
		pathSb.append(FileConstants.rhythmBaseDir).append(File.separator).append(dateStrSb).append(timeStr);

		return pathSb.toString();
	}

	public static String getFileNameByType(int type) {
		String fileName = "";
		// Codes other than 3, 4 and 5 return an empty string.
		switch (type) {
			case 3:
				fileName = FileConstants.ecgInfoFileName;
				break;
			case 4:
				fileName = FileConstants.ecgDataFileName;
				break;
			case 5:
				fileName = FileConstants.pmDataFileName;
				break;
		}

		return fileName;
	}

	public static void deleteRecursively(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			return;
		}

		if (dir.isDirectory()) {
			// Children are removed depth-first, because File.delete does not remove a directory
			// that still has entries.
			File[] children = dir.listFiles();
			for (int i = 0; i < children.length; i++) {
				deleteRecursively(children[i].getAbsolutePath());
			}

			dir.delete();
		} else {
			dir.delete();
		}
	}

	public static void deleteEmptyParents(String path) {
		File dir = new File(path);
		if (!dir.exists() || !dir.isDirectory()) {
			return;
		}

		File[] children = dir.listFiles();
		// Stops at the first ancestor that has entries or does not exist. Each empty one is
		// deleted and its parent checked next.
		if (children.length == 0) {
			dir.delete();
			deleteEmptyParents(path.substring(0, path.lastIndexOf(File.separator)));
		}
	}

	public static void deleteFileAndEmptyParents(String filePath) {
		if (!StringUtils2.isBlank(filePath)) {
			// Deletes the whole directory containing filePath, not just the file. Pruning then
			// starts at that directory's parent: for base/y/m/d/t/f.dat it removes t, then d, m, y
			// and further up while each is empty.
			String dataDirectory = filePath.substring(0, filePath.lastIndexOf(File.separator));
			deleteRecursively(dataDirectory);

			dataDirectory = dataDirectory.substring(0, dataDirectory.lastIndexOf(File.separator));
			deleteEmptyParents(dataDirectory);
		}
	}

	public static void moveFile(String sfile, String dfile) {
		try {
			EcgFileUtil.createParentAndFile(dfile);// 确保文件存在
			try (FileInputStream fis = new FileInputStream(sfile);
					FileOutputStream fos = new FileOutputStream(dfile)) {
				// Copies in chunks of 1,444 bytes. The destination is truncated, not appended to.
				int fileLength = 1444;
				byte[] data = new byte[fileLength];
				int len = 0;
				while ((len = fis.read(data)) != -1) {
					fos.write(data, 0, len);
				}
			}
			// The source is deleted only after the copy finished. Any exception is printed and
			// swallowed, so on failure the source stays and the caller gets no signal.
			File originalFile = new File(sfile);
			originalFile.delete();
			String dataDirectory = sfile.substring(0, sfile.lastIndexOf(File.separator));
			// 删除空的父目录
			deleteEmptyParents(dataDirectory);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
