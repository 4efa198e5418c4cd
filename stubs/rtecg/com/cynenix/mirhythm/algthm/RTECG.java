// Stand-in for the native rtecg library (com.cynenix.mirhythm.algthm, vendor, not served): plain Java in its place, RencareInstance loads the native library only where it exists.
package com.cynenix.mirhythm.algthm;

import java.util.ArrayList;

/**
 * Stand-in for the native {@code rtecg} diagnosis: finds R peaks in filtered samples with an adaptive
 * threshold, gives the heart rate of each beat, and names rhythm events by their index in
 * {@code abnormal_rhythm_names}: 1 fast (over 120/min), 2 slow (under 50/min), 3 pause (no beat for 2 s),
 * 4 irregular (an RR interval off the previous by more than a quarter). The report code indexes
 * {@code result_levels_arr}: 0 normal, then the most frequent event type.
 */
public class RTECG {
    public static final short EVENT_FAST = 1;
    public static final short EVENT_SLOW = 2;
    public static final short EVENT_PAUSE = 3;
    public static final short EVENT_IRREGULAR = 4;

    private static int sampleRate = 128;
    private static float accuracy = 2.6564f;
    private static long index;
    private static long lastBeat = -1;
    private static int lastRr;
    private static float peak;
    private static float threshold = 300;
    private static boolean rising;
    private static boolean paused;
    private static short healthIndex = -1;

    public static synchronized void initDiagnose(int rate, float microvoltsPerUnit, short leads) {
        sampleRate = rate;
        accuracy = microvoltsPerUnit;
        index = 0;
        lastBeat = -1;
        lastRr = 0;
        peak = 0;
        threshold = 300;
        rising = false;
        paused = false;
    }

    /**
     * Takes one filtered sample; returns true on a beat. heartRate[0] gets the rate, noise[0] is set and
     * event filled when the sample ends a rhythm event. Samples flagged with body motion are skipped.
     */
    public static synchronized boolean diagnose(short[] data, short[] motion, short[] heartRate, boolean idle,
                                                boolean[] noise, SegmentEvent event) {
        long i = index++;
        if (motion != null && motion.length > 0 && motion[0] != 0) {
            return false;
        }
        float uv = data[0] * accuracy;
        peak = Math.max(peak * 0.999f, uv);
        threshold = Math.max(150, peak * 0.5f);
        if (lastBeat >= 0 && !paused && i - lastBeat > 2L * sampleRate) {
            paused = true;
            mark(noise, event, EVENT_PAUSE, 3, i);
        }
        if (!rising && uv > threshold && (lastBeat < 0 || i - lastBeat > sampleRate / 4)) {
            rising = true;
            int rr = lastBeat < 0 ? 0 : (int) (i - lastBeat);
            lastBeat = i;
            paused = false;
            if (rr > 0) {
                short rate = (short) (60 * sampleRate / rr);
                heartRate[0] = rate;
                if (!idle) {
                    if (rate > 120) {
                        mark(noise, event, EVENT_FAST, rate > 150 ? 2 : 1, i);
                    } else if (rate < 50) {
                        mark(noise, event, EVENT_SLOW, rate < 40 ? 2 : 1, i);
                    } else if (lastRr > 0 && Math.abs(rr - lastRr) * 4 > lastRr) {
                        mark(noise, event, EVENT_IRREGULAR, 1, i);
                    }
                }
                lastRr = rr;
            }
            return true;
        }
        if (uv < threshold / 2) {
            rising = false;
        }
        return false;
    }

    private static void mark(boolean[] noise, SegmentEvent event, short type, int level, long position) {
        if (noise != null && noise.length > 0) {
            noise[0] = true;
        }
        if (event != null) {
            event.eventType = type;
            event.eventLevel = level;
            event.position = (int) position;
        }
    }

    /** Diagnoses a whole record: one heart rate per beat into heartRates, each event into events. */
    public static synchronized void diagnoseReport(short[] data, short[] flags, ArrayList<Short> heartRates,
                                                   ArrayList<SegmentEvent> events) {
        initDiagnose(sampleRate, accuracy, (short) 1);
        short[] one = new short[1];
        short[] motion = new short[1];
        short[] rate = new short[1];
        boolean[] noise = new boolean[1];
        int[] counts = new int[5];
        for (int i = 0; i < data.length; i++) {
            one[0] = data[i];
            motion[0] = flags != null && i < flags.length ? flags[i] : 0;
            SegmentEvent event = new SegmentEvent();
            noise[0] = false;
            if (diagnose(one, motion, rate, false, noise, event) && rate[0] > 0) {
                heartRates.add(rate[0]);
            }
            if (noise[0]) {
                events.add(event);
                counts[event.eventType]++;
            }
        }
        short code = 0;
        for (short t = 1; t < counts.length; t++) {
            if (counts[t] > counts[code] || (code == 0 && counts[t] > 0)) {
                code = t;
            }
        }
        healthIndex = heartRates.isEmpty() ? -1 : code;
    }

    public static synchronized short getUserHealthIndex() {
        return healthIndex;
    }

    /** Energy of a walk: kcal = weight kg x 0.0005 x steps x stride factor of the height, plus rest of the time. */
    public static double getCalorieForData(float weight, int height, int steps, int seconds) {
        double strideKm = height * 0.415 / 100000.0;
        return weight * steps * strideKm * 1.036 + weight * 1.0 * seconds / 3600.0;
    }
}
