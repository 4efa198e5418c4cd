/*
 * Stores and loads recorded sample data under the app's external cache directory and shows short
 * messages in the UI. Writes append byte arrays only after a free-space check of at least 5 MB.
 * Report and data files are built from FileCaseModel fields as FileNode records concatenated in a
 * fixed order. Samples are packed four into six bytes for writing and read back from 13-byte
 * records that each yield eight samples plus a flag. Streams, the flag array and the reading
 * switch are static fields, so all callers share them, and closeStreams or clearing reading can
 * end work started elsewhere.
 */
package com.cynenix.mirhythm.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.StatFs;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.RencareInstance;
import com.cynenix.mirhythm.algthm.DataProgress;
import com.cynenix.mirhythm.bean.FileNode;
import com.cynenix.mirhythm.bean.model.FileCaseModel;
import com.cynenix.mirhythm.exception.InsufficientStorageException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

public class EcgFileUtil {

	/**
	 * Resolved once by getCacheDir and reused for the life of the process.
	 */
	private static String cacheDir;
	private static Toast toast;
	/**
	 * Filled by readSamples alongside its returned array: entry i is 1 when sample i came from a
	 * record whose last byte is non-zero, else 0. It is replaced on each read.
	 */
	public static short[] sampleFlags;
	/**
	 * Set true when readSamples starts. Setting it false from elsewhere makes the running read
	 * stop and return null.
	 */
	public static boolean reading;

	static String getCacheDir() {
		// Requires mounted external storage, because getExternalCacheDir returns null otherwise.
		// The Mirhythm subdirectory is created on first use.
		if (null == cacheDir) {
			cacheDir = RencareInstance.getInstance().getAppInstance().getExternalCacheDir().getAbsolutePath() + File.separator+"Mirhythm";
			File root = new File(cacheDir);
			if(!root.exists())root.mkdirs();
		}
		return cacheDir;
	}

	private static long getAvailableSpaceMb() {
		StatFs statFs = new StatFs(getCacheDir());
		long blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks();
		// Free bytes in whole megabytes, rounded down, computed in long so it cannot overflow. For
		// example, 3000 free blocks of 4096 bytes is 12,288,000 bytes, which gives 11 MB.
		long availableSpace = availableBlocks * blockSize / 1024 / 1024;
		return availableSpace;
	}
	
	private static boolean hasEnoughSpace() {
		Long avalSpace = getAvailableSpaceMb();
		// The 5 MB limit is inclusive: exactly 5 MB passes.
		if (avalSpace >= 5) return true;
		return false;
	}

	public static void showToast(Context context, String message, int duration, int gravity) {
		// One Toast is reused, so a new message replaces the text of the one showing instead of
		// queueing another. The context and duration from the first call are kept for all later
		// calls.
		if (toast == null) {
			toast = Toast.makeText(context, "", duration);
		}
		toast.setText(message);
		// Text toasts of apps targeting Android 11+ have no view to style.
		if (toast.getView() != null) {
		toast.getView().setPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_dimen_8),
				context.getResources().getDimensionPixelSize(R.dimen.dp_dimen_8), context.getResources().getDimensionPixelSize(R.dimen.dp_dimen_8), context.getResources().getDimensionPixelSize(R.dimen.dp_dimen_8));
		toast.setGravity(gravity, 0, 0);
		toast.getView().setBackground(context.getResources().getDrawable(R.drawable.toast_background_drawable));
		TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
		textView.setTextColor(Color.WHITE);
		}
		toast.show();
	}
	
	public static void showSnackbar(View v, String msg) {
		Snackbar snackBar = Snackbar.make(v, msg, Snackbar.LENGTH_SHORT);
		View view = snackBar.getView();
		Resources res = v.getContext().getResources();
		view.setBackgroundColor(res.getColor(R.color.color_jingjue));
		// Finds the Material snackbar's own text view by id to recolour it. Bounds must be set
		// first, because setCompoundDrawables draws the icon at the size its bounds give.
		TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
		tv.setTextColor(res.getColor(R.color.color_white));
		Drawable iconDrawable = res.getDrawable(R.drawable.ic_alert_circle_outline_white_24dp);
		iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
		tv.setCompoundDrawables(iconDrawable, null, null, null);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		snackBar.show();
	}

	public static int getScaledScreenWidth(Context context) {
		ScreenUtils2 screenUtils = new ScreenUtils2(context);
		// Divides the pixel width by the scale factor and truncates, e.g. 1080 px at scale 3.0
		// gives 360.
		return (int) (screenUtils.getScreenWidth() / screenUtils.getDpScale());
	}

	/**
	 * Shared by appendToFile and writeFile so closeStreams can close whichever stream was opened
	 * last.
	 */
	private static FileOutputStream outputStream;

	/**
	 * Appends to path/name. Directories and the file are created after the space check. Write
	 * errors and errors while closing propagate. The stream is kept in a static
	 * so closeStreams can close it.
	 */
	public static void appendToFile(byte[] data, String path, String name) throws IOException, InsufficientStorageException {
		// Checking before creating anything means no empty file is left behind when space is
		// short.
		if (!hasEnoughSpace()) throw new InsufficientStorageException();
		createFileIfMissing(path, name);
		BufferedOutputStream bfout = null;
		try {
			File file = new File(path, name);
			// Opened in append mode on each call and closed again afterwards, so repeated calls
			// add to the end of the file.
			outputStream = new FileOutputStream(file, true);
			bfout = new BufferedOutputStream(outputStream);
			bfout.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Flush and close run only if both streams were opened. An IOException from them
			// propagates and takes the place of any exception thrown by write.
			if (bfout != null && outputStream != null) {
				bfout.flush();
				bfout.close();
				outputStream.close();
			}
		}
	}

	public static void writeFile(String pathName, byte[] data) throws InsufficientStorageException, IOException {
		// Unlike appendToFile, the file is created before the space check, so it exists even when
		// InsufficientStorageException is thrown. Opening in append mode keeps any existing
		// content.
		createParentAndFile(pathName);
		File file = new File(pathName);
		if (!hasEnoughSpace()) throw new InsufficientStorageException();
		BufferedOutputStream bfout = null;
		try {
			outputStream = new FileOutputStream(file, true);
			bfout = new BufferedOutputStream(outputStream);
			bfout.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (bfout != null) {
					bfout.flush();
					bfout.close();
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	public static byte[] buildDataFileBytes(FileCaseModel model) {
		// Each field's value is stored as its decimal text in a FileNode under an integer tag. The
		// output order is exactly the concatenation order below.
		FileNode channelNode = new FileNode(2097157, String.valueOf(model.getmChannels()));
		FileNode sampleRateNode = new FileNode(2097159, String.valueOf(model.getmSampleRate()));
		short[] data = model.getmData();
		int dataLength = data.length;
		// The sample count written is the array length, not a value read from the model.
		FileNode samplesNumNode = new FileNode(2097160, String.valueOf(dataLength));
		FileNode mSampleAccuracyNode = new FileNode(2097161, String.valueOf(model.getmSampleAccuracy()));
		FileNode adNode = new FileNode(2097166, String.valueOf(model.getmAD()));
		FileNode baseLineNode = new FileNode(2097167, String.valueOf(model.getmBaseLine()));
		// The samples themselves go last, as one record holding the raw shorts.
		FileNode ecgSampleNode = new FileNode(3145729, data);

		return concatBytes(channelNode.toByteArr(), sampleRateNode.toByteArr(), samplesNumNode.toByteArr(), mSampleAccuracyNode.toByteArr(), adNode.toByteArr(), baseLineNode.toByteArr(), ecgSampleNode.toByteArr());
	}

	public static byte[] buildReportFileBytes(FileCaseModel model) {
		FileNode versionNode = new FileNode(1, model.getVersion());
		FileNode reportTypeNode = new FileNode(1048596, String.valueOf(model.getEventType()));
		FileNode tapeOrIdNode = new FileNode(2, model.getSegmentGUID());
		FileNode userNameNode = new FileNode(1048577, model.getPatient_name());
		FileNode userIdNode = new FileNode(1048578, model.getPatient_id());
		FileNode sexNode;
		// Only 1 maps to "F"; every other value, including 0 or unset, is written as "M".
		if(1 == model.getSex()) {
			sexNode = new FileNode(1048579, "F");
		}else {
			sexNode = new FileNode(1048579, "M");
		}
		FileNode ageNode = null;
		try {
			// A blank or unparseable birthday parses to null, which getAgeInYears turns into 0, so
			// the age becomes "00Y". A valid age of 45 becomes "045Y".
			Date brithday = DateUtil.parseDate(model.getmBrithday(), DateUtil.datePattern);
			int age = TimeFormatUtil.getAgeInYears(brithday);
			String ageStr = age + "Y";
			if(age < 100)ageStr = "0" + ageStr;
			ageNode = new FileNode(1048580, ageStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Height and weight are truncated to whole numbers and get one leading zero below 100,
		// e.g. 172.6 gives "172cm" and 65.9 gives "065kg".
		int height = (int)model.getmHeight();
		String heightStr = height + "cm";
		if(height < 100) heightStr = "0" + heightStr;
		FileNode heightNode = new FileNode(1048581, heightStr);
		int weight = (int)model.getmWeight();
		String weightStr = weight + "kg";
		if(weight < 100) weightStr = "0" + weightStr;
		FileNode weightNode = new FileNode(1048582, weightStr);

		Date examTime = model.getExam_dateTime();
		// Date and time come from the same Date as yyyyMMdd and HHmmss strings.
		FileNode reportDateNode = new FileNode(2097153, DateUtil.formatCompactDate(examTime));
		FileNode reportTimeNode = new FileNode(2097154, DateUtil.formatCompactTime(examTime));
		FileNode reportSwNode = new FileNode(2097156, "7");
		FileNode reportEOFNode = new FileNode(3, "EOF");

		return concatBytes(versionNode.toByteArr(), reportTypeNode.toByteArr(), tapeOrIdNode.toByteArr(), userNameNode.toByteArr(), userIdNode.toByteArr(), sexNode.toByteArr(),
				ageNode.toByteArr(), heightNode.toByteArr(), weightNode.toByteArr(), reportDateNode.toByteArr(), reportTimeNode.toByteArr(),
				reportSwNode.toByteArr(), reportEOFNode.toByteArr());
	}

	/**
	 * Output is six bytes per four samples, sized as 1.5 times the input length, truncated. For 10
	 * samples that is 15 bytes: two full groups fill bytes 0–11, and the 2 leftover samples give
	 * finalLen 3, copied to bytes 12–14.
	 */
	public static byte[] packSamples(short[] data) {
		int count = 0;
		int dataLen = data.length;
		int rawLen = (int) (dataLen * 1.5);
		byte[] pack = new byte[rawLen];
		short[] dtemps = new short[4];
		for (int i = 0; i < dataLen; i++) {
			dtemps[count++] = data[i];
			if (4 == count) {
				count = 0;
				byte[] dd = DataProgress.convShortsToBytes(dtemps);
				System.arraycopy(dd, 0, pack, (i / 4) * 6, 6);
				// A fresh array is used for each group, so slots the last partial group never
				// fills are zero when it is converted.
				dtemps= new short[4];
			}
		}
		if (count != 0) {
			int finalLen = (int) (count * 1.5);
			byte[] finaltData = DataProgress.convShortsToBytes(dtemps);
			// Only the first finalLen bytes of the last converted group are kept, placed at the
			// end of the output.
			System.arraycopy(finaltData, 0, pack, rawLen - finalLen, finalLen);
		}
		return pack;
	}

	private static FileInputStream inputStream;

	public static short[] readSamples(String file) {
		reading = true;
		try {
			inputStream = new FileInputStream(file);
			int available = inputStream.available();
			// Sample capacity is 8 per 13-byte record, e.g. 1,300 bytes give 800 samples. It is
			// capped at 11,059,200 samples.
			int runs = available * 8 / 13;
			if (runs > 11059200) runs = 11059200;
			short[] ecg = new short[runs];
			sampleFlags = new short[runs];
			// 748,800 bytes is exactly 57,600 records of 13 bytes, so a full buffer ends on a
			// record boundary.
			byte[] buff = new byte[748800];
			int len = 0;
			int index = 0;
			while ((len = inputStream.read(buff)) != -1) {
				// A read shorter than one record is skipped without being decoded.
				if (len < 13) continue;
				byte[] flag = new byte[13];
				short[] data;
				for(int i=0;i<len;i+=13) {
					// Checked before every record, so clearing reading stops the read within one
					// record. The finally block still closes the stream.
					if (!reading) return null;
					System.arraycopy(buff,i,flag,0,flag.length);
					data = DataProgress.forReportData(flag);
					short badFlag = (short) (flag[12] != 0 ? 1 : 0);
					for (int j = 0; j < 8; j++) {
						// Samples beyond the capacity are dropped, so neither array can overflow.
						// If the file is shorter than expected, trailing entries stay zero.
						if (index < ecg.length) {
							ecg[index] = data[j];
							sampleFlags[index] = badFlag;
							index++;
						}
					}
				}
			}
			return ecg;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Runs after every read, whether it returned samples, null or failed.
			System.gc();
		}
	}

	/**
	 * Creates the directory chain and an empty file only when they are missing. An existing file
	 * is left untouched.
	 */
	public static void createFileIfMissing(String pathName, String file) throws IOException {
		File path = new File(pathName);
		File fileFinal = new File(pathName, file);
		if (!path.isDirectory()) {
			path.mkdirs();
		}
		if (!fileFinal.exists()) {
			fileFinal.createNewFile();
		}
	}

	/**
	 * pathAndFile must name a parent directory, because its parent is created before the file.
	 */
	public static void createParentAndFile(String pathAndFile) throws IOException {
		File fileFinal = new File(pathAndFile);
		File path = fileFinal.getParentFile();
		if (!path.exists()) {
			path.mkdirs();
		}
		if (!fileFinal.exists()) {
			fileFinal.createNewFile();
		}
	}

	public static void closeStreams() {
		try {
			// Each stream is closed and then nulled, so a second call does nothing. A close
			// failure is swallowed.
			if (null != outputStream) {
				outputStream.close();
				outputStream = null;
			}
			if (null != inputStream) {
				inputStream.close();
				inputStream = null;
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Sizes the result once from all lengths, copies first, then appends each rest array in order.
	 * Lengths 3, 2 and 4 give 9 bytes, with the second array at offset 3 and the third at offset
	 * 5.
	 */
	public static byte[] concatBytes(byte[] first, byte[]... rest) {
		int totalLength = first.length;
		for (byte[] array : rest) {
			totalLength += array.length;
		}
		byte[] result = Arrays.copyOf(first, totalLength);
		int offset = first.length;
		for (byte[] array : rest) {
			System.arraycopy(array, 0, result, offset, array.length);
			offset += array.length;
		}
		return result;
	}

	public static byte computeChecksum(byte[] src) {
		int sum = 0;

		// Adds every byte except the last, the slot the checksum occupies, modulo 256. For 0x80,
		// 0x90 and a checksum slot the result is 0x110 & 0xFF = 0x10. A one-byte array gives 0.
		for (int i = 0; i < src.length - 1; i++) {
			int value = (int) (src[i]) & 0x00ff;

			sum = (sum & 0x00ff) + (value & 0x00ff);
		}
		return (byte) (sum & 0x00ff);
	}

	public static boolean verifyChecksum(byte[] src) {
		int sum = 0;

		for (int i = 0; i < src.length - 1; i++) {
			int value = (int) (src[i]) & 0x00ff;

			sum = (sum & 0x00ff) + (value & 0x00ff);
		}
		// Byte compared with byte, so a sum of 0x80 or more still matches its signed stored value.
		// src must hold at least one byte.
		return (byte) (sum & 0x00ff) == src[src.length - 1];
	}

}
