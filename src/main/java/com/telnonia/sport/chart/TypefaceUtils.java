package com.telnonia.sport.chart;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The headline font of the step figures (the asset FontUtils also uses), loaded once.
 */
public class TypefaceUtils {
    private static Typeface typeface;

    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/HeadlineA.ttf");
        }
        return typeface;
    }
}
