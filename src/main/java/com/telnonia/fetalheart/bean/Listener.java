package com.telnonia.fetalheart.bean;

import java.util.Locale;

/**
 * Time text and the per-slot values of a fetal-heart trace.
 */
public class Listener {

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * One 250 ms slot: heart rate (bpm), movement and toco waves, whether a movement was marked
     * (beatZd), whether toco was reset (tocoResetBmp), and the status bits of the live view.
     */
    public static class TimeData {
        public int heartRate;
        public int afmWave;
        public int tocoWave;
        public int beatZd;
        public int tocoResetBmp;
        public int status1;

        public TimeData() {
        }

        public TimeData(int heartRate, int tocoWave) {
            this.heartRate = heartRate;
            this.tocoWave = tocoWave;
        }
    }
}
