// Stand-in for MPAndroidChart v3.1.0 (not served): the members this project calls, with plain drawing of its own.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import java.text.NumberFormat;
import java.util.Locale;

public class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getSDKInt() { return android.os.Build.VERSION.SDK_INT; }

    /** Formats with the given decimal digits, grouping thousands when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat f = NumberFormat.getNumberInstance(Locale.US);
        f.setMaximumFractionDigits(digitCount);
        f.setMinimumFractionDigits(digitCount);
        f.setGroupingUsed(separateThousands);
        return f.format(number);
    }
}
