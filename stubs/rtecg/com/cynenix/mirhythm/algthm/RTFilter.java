// Stand-in for the native rtecg library (com.cynenix.mirhythm.algthm, vendor, not served): plain Java in its place, RencareInstance loads the native library only where it exists.
package com.cynenix.mirhythm.algthm;

/**
 * Stand-in for the native {@code rtecg} filter: removes the baseline with a one-pole high-pass at the given
 * cut-off and smooths with a moving average a mains period long, in place.
 */
public class RTFilter {
    private static float alpha = 0.97f;
    private static int window = 3;
    private static float lastIn;
    private static float lastOut;
    private static boolean started;
    private static float[] ring = new float[window];
    private static int ringIndex;

    public static synchronized void initFilter(int leads, int sampleRate, short mode, float highPass, int mains, int lowPass) {
        float rc = (float) (1.0 / (2 * Math.PI * highPass));
        float dt = 1.0f / sampleRate;
        alpha = rc / (rc + dt);
        window = Math.max(1, Math.round(sampleRate / (float) mains));
        ring = new float[window];
        ringIndex = 0;
        started = false;
    }

    public static synchronized void filter(short[] data) {
        for (int i = 0; i < data.length; i++) {
            float x = data[i];
            if (!started) {
                lastIn = x;
                lastOut = 0;
                started = true;
            }
            lastOut = alpha * (lastOut + x - lastIn);
            lastIn = x;
            ring[ringIndex] = lastOut;
            ringIndex = (ringIndex + 1) % window;
            float sum = 0;
            for (float v : ring) {
                sum += v;
            }
            data[i] = (short) Math.round(sum / window);
        }
    }
}
