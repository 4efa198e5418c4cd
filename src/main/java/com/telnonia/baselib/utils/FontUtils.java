/*
 * Loads the headline font from the application's assets, building a new Typeface on every call.
 */
package com.telnonia.baselib.utils;

import android.graphics.Typeface;

public class FontUtils {

    public static Typeface getHeadlineTypeface() {
        String fName = "fonts/HeadlineA.ttf";
        Typeface typeface = Typeface.createFromAsset(AppUtils.getApplication().getAssets(), fName);
        return typeface;
    }

}
