/*
 * Computes an MD5 digest of a string and renders it as lowercase hexadecimal, two characters per
 * byte, giving 32 characters. If hashing throws, for example on an unknown charset name, the copy
 * of the input is returned instead. If the input itself is null, the result is null.
 */
package com.velbelix.gjyunyingw.utils;

import java.security.MessageDigest;

public class MD5Util {
    private static final String[] hexDigits = { "0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
    //return byte 转16进制字符串
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }
    //return byte 转16进制字符串
    private static String byteToHexString(byte b) {
        // Java bytes are signed, so negative values are shifted into 0..255. For example, -1
        // becomes 255, giving d1 15 and d2 15, which is "ff".
        int n = b;
        if (n < 0) {
            n += 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     *
     *
     * @param origin  原字符串
     * @param charsetname 字符集编码
     * @return MD5摘要的十六进制字符串
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            //MD5加密
            if (charsetname == null || "".equals(charsetname))
                //String 转化为MD5加密后的 字符串   getBytes()获取真实的byte[]
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception e) {
        }
        //返回字符串
        return resultString;
    }
}
