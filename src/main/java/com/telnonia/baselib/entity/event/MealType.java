/*
 * Lists four meals, each paired with a text label equal to its constant name, and maps text back
 * to a constant.
 */
package com.telnonia.baselib.entity.event;

public enum MealType {
    Breakfast("Breakfast"),
    Lunch("Lunch"),
    Dinner("Dinner"),
    Snack("Snack");

    private String text;

    MealType(String x) {
        text = x;
    }

    /**
     * Matching ignores case, so "lunch" and "LUNCH" both give Lunch. Null input, or text such as
     * "Brunch", returns null, so callers must check the result.
     */
    public static MealType fromString(String text) {
        if (text != null) {
            for (MealType b : MealType.values()) {
                if (text.equalsIgnoreCase(b.text)) {
                    return b;
                }
            }
        }
        return null;
    }
    public String getText()
    {
        return text;
    }
}
