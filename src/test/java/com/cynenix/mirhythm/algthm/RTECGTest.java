package com.cynenix.mirhythm.algthm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

public class RTECGTest {

    /** Filtered samples with an R peak every {@code rr} samples. */
    private static short[] beats(int seconds, int... rrs) {
        short[] data = new short[seconds * 128];
        int next = 10, i = 0;
        while (next < data.length) {
            data[next] = 600;
            next += rrs[i++ % rrs.length];
        }
        return data;
    }

    @Test
    public void aRegularRhythmIsNormalWithItsRate() {
        RTECG.initDiagnose(128, 2.6564f, (short) 1);
        ArrayList<Short> rates = new ArrayList<>();
        ArrayList<SegmentEvent> events = new ArrayList<>();
        RTECG.diagnoseReport(beats(10, 128), null, rates, events);
        assertTrue(rates.size() >= 8);
        assertEquals(Short.valueOf((short) 60), rates.get(0));
        assertTrue(events.isEmpty());
        assertEquals(0, RTECG.getUserHealthIndex());
    }

    @Test
    public void fastSlowPausedAndIrregularRhythmsAreNamed() {
        ArrayList<SegmentEvent> events = new ArrayList<>();
        RTECG.diagnoseReport(beats(10, 50), null, new ArrayList<Short>(), events);
        assertEquals(RTECG.EVENT_FAST, events.get(0).getEventType());
        assertEquals(RTECG.EVENT_FAST, RTECG.getUserHealthIndex());

        events.clear();
        RTECG.diagnoseReport(beats(20, 200), null, new ArrayList<Short>(), events);
        assertEquals(RTECG.EVENT_SLOW, events.get(0).getEventType());

        events.clear();
        RTECG.diagnoseReport(beats(20, 128, 128, 400), null, new ArrayList<Short>(), events);
        boolean paused = false;
        for (SegmentEvent e : events) {
            paused |= e.getEventType() == RTECG.EVENT_PAUSE;
        }
        assertTrue(paused);

        events.clear();
        RTECG.diagnoseReport(beats(20, 100, 140), null, new ArrayList<Short>(), events);
        assertEquals(RTECG.EVENT_IRREGULAR, events.get(0).getEventType());
    }

    @Test
    public void samplesFlaggedWithBodyMotionAreNotDiagnosed() {
        short[] data = beats(10, 50);
        short[] flags = new short[data.length];
        java.util.Arrays.fill(flags, (short) 1);
        ArrayList<Short> rates = new ArrayList<>();
        RTECG.diagnoseReport(data, flags, rates, new ArrayList<SegmentEvent>());
        assertTrue(rates.isEmpty());
        assertEquals(-1, RTECG.getUserHealthIndex());
    }
}
