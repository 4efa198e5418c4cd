// Stand-in for the native rtecg library (com.cynenix.mirhythm.algthm, vendor, not served): plain Java in its place, RencareInstance loads the native library only where it exists.
package com.cynenix.mirhythm.algthm;

/**
 * Stand-in for the native {@code rtecg} library's event record: the rhythm event the last diagnosis found
 * (type indexes {@code R.array.abnormal_rhythm_names}) and its level (1 mild to 3 severe).
 */
public class SegmentEvent {
    short eventType;
    int eventLevel;
    int position;

    public short getEventType() {
        return eventType;
    }

    public int getEventLevel() {
        return eventLevel;
    }
}
