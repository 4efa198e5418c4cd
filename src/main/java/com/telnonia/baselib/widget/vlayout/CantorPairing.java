/*
 * Packs two non-negative numbers into one with the Cantor pairing function, and unpacks it again.
 */
package com.telnonia.baselib.widget.vlayout;

public class CantorPairing {

    public static long pair(long l, long t) {
        long sum = l + t;
        return sum * (sum + 1) / 2 + t;
    }

    public static void unpair(long z, long[] arr) {
        if (arr == null || arr.length < 2) {
            arr = new long[2];
        }
        // w is the diagonal index. For z=8, floor(sqrt(65)-1)=7, halved to 3, so t=8-6=2 and the
        // pair is (1,2).
        long w = (long) ((Math.floor(Math.sqrt(8 * z + 1) - 1) / 2));
        long t = z - (w * w + w) / 2;
        arr[0] = w - t;
        arr[1] = t;
    }
}
