package com.torvovik.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Order statistics of sample amplitudes.
 */
public class StatUtils {
    /** The k-th smallest value (0-based), clamped to the list. */
    public static int kthValue(List<Integer> values, int k) {
        if (values.isEmpty()) {
            return 0;
        }
        List<Integer> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        return sorted.get(Math.max(0, Math.min(k, sorted.size() - 1)));
    }
}
