/*
 * Static helpers for the fetal heart files. init sets the data folder name to the current
 * account's login name and builds the Pregnant info used by RecordListLoader. getDataDir resolves
 * that folder under external storage and creates it if needed. The other helpers check device
 * names and convert byte order. init must run before records are loaded, because pregnant stays
 * null until then.
 */
package com.telnonia.fh.util;

import android.content.Context;
import android.os.Environment;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.fetalheart.bean.Pregnant;

import java.io.File;

//胎心语音及数据存储
public class  FhStorage {
    public static String rootFolderName = "jingjuehealth";
    public static String dataFolderName = "fetalheartdata";
    public static String deviceName = null;
    public static Pregnant pregnant;//产妇信息

    public static void init(Context context) {
        // Until init runs, dataFolderName keeps its default value.
        dataFolderName = SettingData.getInstance().getCurrentAccount().getLoginInfo().getName();
        pregnant = new Pregnant(context);
    }

    /**
     * 返回文件存储目录
     * @return
     */
    public static File getDataDir() {
        // The root folder is created first because mkdir makes only one level; the data folder is
        // then created inside it.
        File fRootFolderName = new File(Environment.getExternalStorageDirectory(), rootFolderName);
        if (!fRootFolderName.isDirectory())
            fRootFolderName.mkdir();

        File dataDir = new File(fRootFolderName, dataFolderName);
        if (!dataDir.isDirectory())
            dataDir.mkdir();

        return dataDir;
    }

    /**
     * 该设备名是否胎心仪
     * @param deviceName
     * @return
     */
    public static boolean isMonitorName(String deviceName) {
        // Matching is case-sensitive against three fixed prefixes, and deviceName must not be
        // null.
        return deviceName.startsWith("LC") || deviceName.startsWith("iFM") || deviceName.startsWith("L8D");
    }

    public static int swapIntBytes(int value) {
        // Reverses the four bytes; for example, 0x11223344 becomes 0x44332211. Masking each piece
        // with 0xff keeps sign extension from negative values out of the result.
        int i0 = (value & 0xff) << 24;
        int i1 = ((value >> 8) & 0xff) << 16;
        int i2 = ((value >> 16) & 0xff) << 8;
        int i3 = (value >> 24) & 0xff;

        return i0 | i1 | i2 | i3;
    }

    public static short swapShortBytes(short value) {
        // Swaps the two bytes; for example, 0x1234 becomes 0x3412. The 0xff masks keep the sign
        // bits of a negative short out of the result.
        short i0 = (short) ((value & 0xff) << 8);
        short i1 = (short) ((value >> 8) & 0xff);

        return (short) (i0 | i1);
    }

    /**
     * Copies totalAllFrameCount shorts starting at hFrmCount as little-endian byte pairs. The
     * range must lie within the array, or the method returns null. Example: length 10,
     * hFrmCount 2 and count 8 gives 16 bytes, while count 9 gives null.
     */
    public static byte[] shortsToBytes(short[] shorts, int hFrmCount, int totalAllFrameCount) {
        if (hFrmCount >= shorts.length)
            return null;
        if (hFrmCount + totalAllFrameCount > shorts.length)
            return null;

        byte[] bytes = new byte[totalAllFrameCount * 2];
        int i;
        for (i = 0; i < totalAllFrameCount; i++) {
            bytes[i * 2] = (byte) (shorts[hFrmCount + i] & 0xff);
            bytes[i * 2 + 1] = (byte) ((shorts[hFrmCount + i] >> 8) & 0xff);
        }

        return bytes;
    }

    public static void ignoreMessage(String msg) {

    }
}
