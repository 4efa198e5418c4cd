/*
 * Tests whether a recorded signal is flat enough, gated by a static flag shared by the whole
 * process that starts as true. Each check takes a reference level and counts the samples lying at
 * least 0.02 × 9333 (about 186.7) away from it. It passes when those samples are no more than 1%
 * of the total. With the flag off, both checks return false.
 */
package com.torvovik.device;

import android.util.SparseArray;

import com.torvovik.util.ByteUtils;
import com.torvovik.util.StatUtils;

import java.util.ArrayList;
import java.util.List;

public class ExperimentUtils {
    private static boolean experimentMode = true;

    public static boolean isEXPERIMENT() {
        return experimentMode;
    }

    public static void setEXPERIMENT(boolean experiment) {
        experimentMode = experiment;
    }

    public static boolean isStraightForLTS(SparseArray<byte[]> data) {
        if (experimentMode) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                byte[] bytes = data.get(data.keyAt(i));
                // Reads three bytes from the start of each six-byte group, so a 12-byte packet
                // gives 2 values.
                for (int j = 0; j < bytes.length; j += 6) {
                    list.add(ByteUtils.bytesToInt(bytes[j], bytes[j + 1], bytes[j + 2]));
                }
            }
            // The reference is what StatUtils.kthValue returns at index two thirds of the count;
            // for 300 values, k is 200.
            float average = StatUtils.kthValue(list, list.size() * 2 / 3);
            int errorCount = 0;
            for (int i = 0; i < list.size(); i++) {
                float radio = Math.abs(list.get(i) - average) / 9333;
                if (radio >= 0.02F) {
                    errorCount++;
                }
            }
            return errorCount <= list.size() * 0.01F;
        }
        return false;
    }

    public static boolean isStraightForPlus(DataProvider provider) {
        if (experimentMode) {
            float average = 0F;
            List<int[]> list = provider.getPointLists().get(2);
            if (list == null) {
                return false;
            }
            for (int i = 0; i < list.size(); i++) {
                int[] points = list.get(i);
                for (int point : points) {
                    average += point;
                }
            }
            // The divisor counts three points per stored array, so 10 arrays give 30.
            average = average / (list.size() * 3);
            int errorCount = 0;
            for (int i = 0; i < list.size(); i++) {
                int[] points = list.get(i);
                for (int point : points) {
                    float radio = Math.abs(point - average) / 9333;
                    if (radio >= 0.02F) {
                        errorCount++;
                    }
                }
            }
            // With 10 arrays the limit is 0.3, so a single outlier fails the check. An empty list
            // passes, because its loops never run and 0 <= 0.
            return errorCount <= list.size() * 3 * 0.01F;
        }
        return false;
    }
}
