package com.telnonia.sport.chart;

import com.telnonia.sport.modle.GainCountItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/** Prepares gain items for the chart markers: each day's value is kept to two decimals. */
public class GainItemUtil {

    public static void process(List<GainCountItem> items) {
        for (GainCountItem item : items) {
            if (item.getValuePerDay() != null) {
                item.setValuePerDay(BigDecimal.valueOf(item.getValuePerDay()).setScale(2, RoundingMode.HALF_UP).doubleValue());
            }
        }
    }
}
